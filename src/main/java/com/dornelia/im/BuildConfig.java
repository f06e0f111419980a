package com.dornelia.im;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.im";
  public static final String BUILD_TYPE = "release";
  public static final Boolean TEST_ATTIRE = false;
  public static final int IM_SDK_APP_ID = 0;
  public static final String IM_SECRET_KEY = "YOUR_IM_SECRET_KEY";
  public static final long BUILD_TIME = 1701741571939L;
}
