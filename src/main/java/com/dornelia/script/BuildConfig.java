package com.dornelia.script;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dornelia.script";
  public static final String BUILD_TYPE = "release";
  public static final long BUILD_TIME = 1701741570449L;
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "3.0.2.3";
  public static final String ALI_APP_KEY = "YOUR_ALI_APP_KEY";
  public static final String ALI_APP_SECRET = "YOUR_ALI_APP_SECRET";
  public static final String ALI_SOPHIX_STURSA_SECRET = "YOUR_ALI_SOPHIX_RSA_SECRET";
  public static final Boolean TEST_ATTIRE = false;
}
