/*
 * Stages that netLaunch reports for a request through its callback.
 */
package com.dornelia.base.vm

/**
 * 网络状态
 */
enum class NetState{
    LOADING,
    SUCCESS,
    EMPTY,
    FAIL
}
