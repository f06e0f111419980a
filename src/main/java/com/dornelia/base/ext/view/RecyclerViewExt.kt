/*
 * Helpers for RecyclerView: click detection from raw touches, class-based decoration replacement,
 * lambda scroll callbacks, turning scrolling on and off, lazy adapter and layout manager setup,
 * and grid span sizes. The click and scroll-blocking helpers keep their installed touch listener
 * in a view tag (R.id.tag_rv_click, R.id.tag_rv_scrollable_intercept), so a later call can find
 * and remove it. isScrollable only reads the scroll tag, so it stays correct only while
 * setScrollable is the one writing it.
 */
package com.dornelia.base.ext.view

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.utils.SpacesItemDecoration
import com.dornelia.im.base.R
import kotlin.math.abs

/**
 * Delivers clicks on the RecyclerView itself by watching touches: a short tap that
 * moves less than 10dp is reported through [performClick].
 */
fun RecyclerView.setOnClickListenerByTouch(listener: View.OnClickListener?) {
    // The previous listener is read from the tag and removed, so repeated calls replace it rather
    // than firing several clicks per tap.
    val oldListener = getTag(R.id.tag_rv_click) as RecyclerView.OnItemTouchListener?
    if (oldListener != null) {
        removeOnItemTouchListener(oldListener)
    }
    // performClick later calls whatever is set here; passing null clears it and installs no touch
    // listener.
    setOnClickListener(listener)
    if (listener == null) {
        return
    }
    val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var downMillis = 0L

        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            event: MotionEvent,
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    downMillis = System.currentTimeMillis()
                }

                MotionEvent.ACTION_UP -> {
                    val upX = event.x
                    val upY = event.y
                    val downTime = System.currentTimeMillis()
                    // The slop is 10dp rounded to pixels, e.g. density 2.75 gives 28.0, so 28px;
                    // the tap must also end within 1000 ms of ACTION_DOWN.
                    if (abs(upX - downX) < (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        && abs(upY - downY) < (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        && downTime - downMillis < 1000
                    ) {
                        performClick()
                    }
                }
            }
            // Never intercepting leaves scrolling and child views receiving the full gesture.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
    addOnItemTouchListener(onItemTouchListener)
    setTag(R.id.tag_rv_click, onItemTouchListener)
}

/**
 * Removes decorations of the same class as [decor] and adds [decor];
 * does nothing if [decor] is already attached.
 */
fun RecyclerView.replaceItemDecorationWithClass(decor: RecyclerView.ItemDecoration) {
    if (itemDecorationCount > 0) {
        // Walking from the end keeps unvisited indices valid after removeItemDecorationAt; if
        // decor is found, same-class decorations at higher indices have already been removed.
        for (i in (itemDecorationCount - 1) downTo 0) {
            val oldDecor = getItemDecorationAt(i)
            if (oldDecor == decor) {
                return
            } else if (oldDecor::class.java == decor::class.java) {
                removeItemDecorationAt(i)
            }
        }
    }
    addItemDecoration(decor)
}

fun RecyclerView.setAdapterSpacesItemDecoration(space: Int, isLastSpace: Boolean = true) {
    // Any SpacesItemDecoration already attached is dropped in favour of this new one.
    replaceItemDecorationWithClass(SpacesItemDecoration(space, isLastSpace))
}

fun RecyclerView.addOnScrollListener(
    onStateChangedCall: (
        scrollListener: RecyclerView.OnScrollListener,
        newState: Int,
    ) -> Unit = { _, _ -> },
    onScrolledCall: (
        scrollListener: RecyclerView.OnScrollListener,
        dx: Int,
        dy: Int,
    ) -> Unit = { _, _, _ -> },
) {
    // Each callback gets the anonymous listener itself, which it can pass to
    // removeOnScrollListener to detach.
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onStateChangedCall.invoke(this, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrolledCall.invoke(this, dx, dy)
            }
        }
    )
}

fun RecyclerView.isScrollable(): Boolean {
    // The list counts as scrollable exactly when no blocking listener is stored in the tag.
    return getTag(R.id.tag_rv_scrollable_intercept) == null
}

fun RecyclerView.setScrollable(value: Boolean) {
    if (value) {
        val old = getTag(R.id.tag_rv_scrollable_intercept) as RecyclerView.OnItemTouchListener?
        if (old != null) {
            removeOnItemTouchListener(old)
            setTag(R.id.tag_rv_scrollable_intercept, null)
        }
    } else {
        // Already blocked, so no second intercepting listener is added.
        if (!isScrollable(

            )) {
            return
        }
        // Intercepts every touch so the list can no longer be scrolled.
        val callback = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent,
            ): Boolean {
                // Taking every gesture also stops touches from reaching item views, not just
                // scrolling.
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        addOnItemTouchListener(callback)
        setTag(R.id.tag_rv_scrollable_intercept, callback)
    }
}

inline fun <reified T : RecyclerView.Adapter<*>> RecyclerView.getAdapterOrCreate(createCallback: () -> T): T {
    // An existing adapter of another type is replaced by a newly created one and assigned.
    return adapter as? T ?: createCallback.invoke().also { adapter = it }
}

inline fun <reified T : RecyclerView.LayoutManager> RecyclerView.getLayoutManagerOrCreate(createCallback: () -> T): T {
    // Same pattern as getAdapterOrCreate: a layout manager that isn't a T is replaced.
    return layoutManager as? T ?: createCallback.invoke().also { layoutManager = it }
}

/**
 * The cast throws if layoutManager is null or not a GridLayoutManager; the lambda maps an adapter
 * position to its span count.
 */
fun RecyclerView.setGridLayoutManagerSpanSizeLookup(createCallback: (position: Int) -> Int) {
    (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return createCallback(position)
        }
    }
}
