package com.service.access;

public final class R {
  private R() {}

  public static final class string {
    public static final int net_exception = 2131755275;

    public static final int parameters_exception = 2131755311;

    public static final int service_exception = 2131755373;

    private string() {}
  }
}
