/*
 * Holds max width and height limits for a view, both starting at -1. The setters request a new
 * layout only when the value actually changes.
 */
package com.dornelia.base.widget.shape

import android.view.View

class MaxWidthHeightData(private val targetView: View) {

    private var _maxWidth = -1
    private var _maxHeight = -1

    var maxWidth: Int
        get() = _maxWidth
        set(value) {
            if (_maxWidth == value) return
            _maxWidth = value
            targetView.requestLayout()
        }

    var maxHeight: Int
        get() = _maxHeight
        set(value) {
            if (_maxHeight == value) return
            _maxHeight = value
            targetView.requestLayout()
        }

    /**
     * Sets both limits without requesting a layout.
     */
    internal fun initWithAttr(maxWidth: Int, maxHeight: Int) {
        _maxWidth = maxWidth
        _maxHeight = maxHeight
    }
}
