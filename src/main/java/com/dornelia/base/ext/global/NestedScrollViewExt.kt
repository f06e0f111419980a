/*
 * Lets several lambdas receive scroll changes from one NestedScrollView, which holds only a single
 * OnScrollChangeListener. A dispatcher is installed as that listener the first time a lambda is
 * added, and it is kept in a view tag so that later adds and removes reach the same list.
 */
package com.dornelia.base.ext.global

import android.view.View

import androidx.core.widget.NestedScrollView

import com.dornelia.im.base.R

import java.util.ArrayList

fun NestedScrollView.addOnScrollChangeListener(
    listener: (NestedScrollView, Int, Int, Int, Int) -> Unit
) {

    var lister = getTag(R.id.tag_nested_scroll_view_listener)
    if (lister == null) {
        lister = SingleNestedScrollViewListener().also {
            // The dispatcher is installed only once, so any later setOnScrollChangeListener call,
            // including setOnScrollChangeListenerExt, replaces it, and the tagged lambdas stop
            // getting events.
            setOnScrollChangeListener(it)
        }
        // 绑定到 View 上
        setTag(R.id.tag_nested_scroll_view_listener, lister)
    }
    (lister as SingleNestedScrollViewListener)
        .apply {
            // contains compares lambdas by equals, so passing the same lambda reference twice
            // registers it only once.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }

}

fun NestedScrollView.removeOnScrollChangeListener(
    listener: (NestedScrollView, Int, Int, Int, Int) -> Unit
) {
    getTag(R.id.tag_nested_scroll_view_listener)
        ?.let {
            it as SingleNestedScrollViewListener
            // Removing a lambda leaves the dispatcher installed, even after its list becomes
            // empty.
            it.listeners?.remove(listener)
        }
}

@Deprecated("请使用addOnScrollChangeListener")
fun NestedScrollView.setOnScrollChangeListenerExt(listener: (NestedScrollView, Int, Int, Int, Int) -> Unit):NestedScrollView.OnScrollChangeListener {
    val listener1 = NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
        listener.invoke(this@setOnScrollChangeListenerExt, scrollX, scrollY, oldScrollX, oldScrollY)
    }
    setOnScrollChangeListener(listener1)
    return listener1
}

/**
 * 分发滚动事件给多个监听
 */
private class SingleNestedScrollViewListener: NestedScrollView.OnScrollChangeListener {

    val listeners = ArrayList<(NestedScrollView, Int, Int, Int, Int) -> Unit>()

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        listeners.forEach {
            it(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
