/*
 * Both functions pass their argument unchanged to the layout's own setEnableLoadMore and
 * setNoMoreData.
 */
package com.scwang.smart.refresh.layout

/*
 * The app's setter-style extensions on SmartRefreshLayout, in their own file so that their JVM names do not
 * clash with the property setters of SmartRefreshLayoutExt.kt.
 */

fun SmartRefreshLayout.setEnabledLoadMore(enabled: Boolean) {
    setEnableLoadMore(enabled)
}

fun SmartRefreshLayout.setNoMoreData(noMoreData: Boolean) {
    setNoMoreData(noMoreData)
}
