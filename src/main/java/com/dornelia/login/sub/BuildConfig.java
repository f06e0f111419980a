package com.dornelia.login.sub;

/**
 * 自动生成的类，定义一些全局常量。
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.dornelia.login.sub";
    public static final Boolean TEST_ATTIRE = false;
    public static final long BUILD_TIME = 1701741574235L;
}
