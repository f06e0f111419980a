/*
 * Lifecycle contract for setting up, resuming and releasing an authorization page.
 */
package com.dornelia.login.config;

public interface AuthPageConfig {

    void configAuthPage(String pageName);

    /**
     * 页面恢复时调用
     */
    void onResume();

    /**
     * 释放资源
     */
    void release();
}
