package com.dornelia.login.sub;

/**
 * 替代 Android Resource 系统中 R 类的一个类。
 */
public final class R {
    private R() {
    }
}
