package com.dornelia.im.sub;

public final class R {
  private R() {}
}
