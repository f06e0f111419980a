package com.plugin.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.plugin.game";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  /**
   * 是否是测试版本
   */
  public static final Boolean TEST_ATTIRE = false;
  // Fields from build type: release
  public static final long BUILD_TIME = 1701741573031L;
}
