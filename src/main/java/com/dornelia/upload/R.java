package com.dornelia.upload;

public final class R {
  private R() {}
}
