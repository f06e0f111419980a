package com.dornelia.upload.sub;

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
  public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.upload.sub";
  public static final long BUILD_TIME = 1701741574762L;
}
