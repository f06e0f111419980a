/*
 * Tracks network reachability in a LiveData that is fed by a connectivity callback, registered
 * when the backing field is first initialized. One-off checks are answered from that cached value
 * or from the system's active network.
 */
package com.dornelia.base.ext.global

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.getSystemService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.utils.AppUtil

private val _onNetworkStatusChanged = MutableLiveData<Boolean>().apply {
    val connectivityManager = AppUtil.getInstance().context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // 注册网络回调，监听网络状态变化
    val networkRequest = android.net.NetworkRequest.Builder().build()
    // Each network reports separately, so the posted value stays true while any reported
    // network is still connected.
    val availableNetworks = mutableSetOf<android.net.Network>()
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) {
            // 网络可用的回调
            availableNetworks.add(network)
            this@apply.smartPost(true)
        }

        override fun onLost(network: android.net.Network) {
            // 网络不可用的回调
            availableNetworks.remove(network)
            // With Wi-Fi and cellular both reported, losing Wi-Fi leaves one network in the set
            // and posts true; losing cellular afterwards posts false.
            this@apply.smartPost(availableNetworks.isNotEmpty())
        }
    }

    // 向系统注册回调
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
}

val onNetworkStatusChanged: LiveData<Boolean> = _onNetworkStatusChanged

/**
 * 判断当前网络是否可用
 */
fun isAvailableNetwork(): Boolean {
    // 判断当前网络状态值是否已经有可用网络，若有则返回true
    if (_onNetworkStatusChanged.value == true) return true
    // This path runs when the cached value is not true, for example before any callback has
    // arrived. Only a network the system has validated counts, and a null manager gives false.
    val manager = AppUtil.getInstance().context.getSystemService<ConnectivityManager>()
    return manager?.getNetworkCapabilities(manager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
}
