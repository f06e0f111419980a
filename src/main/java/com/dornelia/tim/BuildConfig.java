package com.dornelia.tim;

/**
 * 自动创建的
 */

public final class BuildConfig {

  // Fields from build type: release
  /**
   * 注意 是否为测试环境
   */
  public static final Boolean TEST_ATTIRE = false;
  /**
   * 注意 线上环境是否打印日志，记得修改
   */
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.tim";
  /**
   * 即时通信 IM SDK_SECRET_KEY
   */
  public static final String IM_SECRET_KEY = "YOUR_IM_SECRET_KEY";
  /**
   * 即时通信 IM SDK_APP_ID
   */
  public static final int IM_SDK_APP_ID = 0;
  public static final long BUILD_TIME = 1701741573755L;
}
