package com.dornelia.jump;

public final class R {
  private R() {}
}
