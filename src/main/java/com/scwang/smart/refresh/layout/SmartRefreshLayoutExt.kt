/*
 * The three properties read the protected fields directly but write through the public setters, so
 * the layout runs its own update logic on every change. loadMoreNow and autoLoadMoreByCount start
 * a load only when the layout is idle, load-more is switched on and more data remains.
 */
package com.scwang.smart.refresh.layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.constant.RefreshState

/*
 * The app's own extensions on SmartRefreshLayout. They sit in the library's package to read and write its
 * protected switches (mEnableRefresh, mEnableLoadMore, mFooterNoMoreData).
 */

var SmartRefreshLayout.isEnabledRefresh: Boolean
    get() = mEnableRefresh
    set(value) {
        setEnableRefresh(value)
    }

var SmartRefreshLayout.isEnabledLoadMore: Boolean
    get() = mEnableLoadMore
    set(value) {
        setEnableLoadMore(value)
    }

var SmartRefreshLayout.isNoMoreData: Boolean
    get() = mFooterNoMoreData
    set(value) {
        setNoMoreData(value)
    }

/**
 * 立刻触发加载更多（没有等待动画）
 */
fun SmartRefreshLayout.loadMoreNow() {
    if (state == RefreshState.None && mEnableLoadMore && !mFooterNoMoreData) setStateDirectLoading(true)
}

/**
 * 列表滑到离末尾不足[count]条时自动加载更多
 */
fun SmartRefreshLayout.autoLoadMoreByCount(rv: RecyclerView, count: Int) {
    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls made while the layout is idle count; upward scrolls, and
            // scrolls during a running refresh or load, never trigger a load.
            if (dy <= 0 || !mEnableLoadMore || mFooterNoMoreData || state != RefreshState.None) return
            val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val total = recyclerView.adapter?.itemCount ?: return
            // With 20 items and a count of 5, loading starts once item 15 is visible.
            if (lm.findLastVisibleItemPosition() >= total - count) loadMoreNow()
        }
    })
}
