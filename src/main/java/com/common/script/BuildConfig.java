package com.common.script;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final long BUILD_TIME = 1701741571423L;
  public static final String LIBRARY_PACKAGE_NAME = "com.common.script";
  public static final String BUILD_TYPE = "release";
  public static final String[][] DOMAIN_INFOS = {{"正式", "https://server.app.example/", "https://pro-game.app.example"}, {"测试", "http://testserver.app.example/", "https://game.app.example/"}};
  public static final Boolean TEST_ATTIRE = false;
}
