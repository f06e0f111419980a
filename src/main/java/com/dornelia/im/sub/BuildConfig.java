package com.dornelia.im.sub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.im.sub";
  public static final long BUILD_TIME = 1701741574114L;
  public static final Boolean TEST_ATTIRE = false;
  public static final String BUILD_TYPE = "release";
}
