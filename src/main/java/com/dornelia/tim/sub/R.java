package com.dornelia.tim.sub;

public final class R {
  private R() {}
}
