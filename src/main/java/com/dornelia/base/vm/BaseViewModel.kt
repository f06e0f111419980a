/*
 * Base ViewModel that runs network coroutines in viewModelScope through netLaunch and turns each
 * NetStateData into a UiNetStateData posted to a LiveData, by default _defLoadingState. When a
 * state carries info, its message is toasted; in debug builds the tag and both codes are added and
 * logged. A 403 in either code also posts to the global logout LiveData. The intercept variant
 * lets callers consume a state before any of this happens.
 */
package com.dornelia.base.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException.Companion.NET_LOGIN_OUT_CODE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 简单的网络请求自带枚举状态的 vm
 */
open class BaseViewModel : ViewModel() {

    /**
     * Default target for launchLiveData, both loading functions and forceSendEmptyEvent.
     */
    protected val _defLoadingState = MutableLiveData<UiNetStateData>()
    val defLoadingState: LiveData<UiNetStateData> = _defLoadingState

    /**
     * 默认DefLoadingState
     */
    protected fun launchDef(
        tag: String,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launch(tag, createDefLoadingFun(), block)

    /**
     * 自定义LiveData
     */
    protected fun launchLiveData(
        tag: String,
        uiState: UiState,
        ld: MutableLiveData<UiNetStateData> = _defLoadingState,
        block: suspend CoroutineScope.() -> Unit,
    ) = launch(tag, createLiveDataLoadingFun(uiState, ld), block)

    /**
     * 最基本的 netLaunch协程
     */
    fun launch(
        tag: String,
        state: (netState: NetStateData) -> Unit,
        block: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.netLaunch(tag, state, block)

    /**
     * 返回一个处理网络状态的函数
     */
    protected fun createLiveDataLoadingFun(
        uiState: UiState,
        ld: MutableLiveData<UiNetStateData> = _defLoadingState
    ): (netState: NetStateData) -> Unit {
        return {
            // Every state is posted first; info handling follows only when info is present.
            ld.smartPost(UiNetStateData(uiState, it))
            it.info?.let { info ->
                if (AppUtil.getInstance().isDebug) {
                    "${info.msg}，${it.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                } else {
                    info.msg.toast()
                }

                // Either code equal to 403 triggers the logout event, e.g. code 500 with netCode
                // 403 still posts.
                if (info.code == NET_LOGIN_OUT_CODE || info.netCode == NET_LOGIN_OUT_CODE) {
                    vmCallLoginOut.smartPost(Unit)
                }
            }
        }
    }

    /**
     * 返回一个处理网络状态的函数
     */
    protected fun createLiveDataLoadingFun(
        uiState: UiState,
        ld: MutableLiveData<UiNetStateData> = _defLoadingState,
        intercept: ((netState: NetStateData) -> Boolean)
    ): (netState: NetStateData) -> Unit {
        return {
            // If intercept returns true, the state is consumed: nothing is posted, toasted or sent
            // to logout.
            val b = intercept(it)
            if (!b) {
                ld.smartPost(UiNetStateData(uiState, it))
            }
            if (!b) {
                it.info?.let { info ->
                    if (AppUtil.getInstance().isDebug) {
                        "${info.msg}，${it.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                    } else {
                        info.msg.toast()
                    }
                    if (info.code == NET_LOGIN_OUT_CODE || info.netCode == NET_LOGIN_OUT_CODE) {
                        vmCallLoginOut.smartPost(Unit)
                    }
                }
            }
        }
    }

    /**
     * 强制刷新为折成 empty 事件
     */
    fun forceSendEmptyEvent(ld: MutableLiveData<UiNetStateData> = _defLoadingState) {
        // Keeps an initial load as INIT; any other current value, including null, becomes REFRESH.
        val value = ld.value
        ld.smartPost(
            UiNetStateData(
                if (value?.uiState == UiState.INIT) UiState.INIT else UiState.REFRESH,
                NetState.EMPTY, "强制刷新为空", null
            )
        )
    }

}
