package com.dornelia.mine.sub;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.mine.sub";
  public static final String BUILD_TYPE = "release";
  public static final Boolean TEST_ATTIRE = false;
  public static final long BUILD_TIME = 1701741574354L;
}
