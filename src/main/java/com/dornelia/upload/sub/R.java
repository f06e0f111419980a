package com.dornelia.upload.sub;

public final class R {
  private R() {}
}
