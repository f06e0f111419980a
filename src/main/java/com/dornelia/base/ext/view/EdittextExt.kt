/*
 * Runs onSearch for the search or done IME action, or for a hardware Enter key-down, and returns
 * true to consume the event. Other actions and the Enter key-up return false and fall through to
 * default handling.
 */
package com.dornelia.base.ext.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * 键盘上点击搜索/完成(或回车)时回调
 */
fun EditText.setOnSearchClickListener(onSearch: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        val isEnter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || isEnter) {
            onSearch()
            true
        } else false
    }
}
