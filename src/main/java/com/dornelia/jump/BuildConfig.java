package com.dornelia.jump;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.jump";
  public static final long BUILD_TIME = 1701741572219L;
  public static final Boolean TEST_ATTIRE = false;
  public static final String BUILD_TYPE = "release";
}
