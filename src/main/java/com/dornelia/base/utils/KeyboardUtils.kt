/*
 * Shows and hides the soft keyboard and reports changes in its visibility from global layout
 * passes. Visibility is judged by how far the bottom of the root view's visible display frame sits
 * above SCREEN_HEIGHT. The layout listener is kept in a view tag, so a later registration or a
 * removal can find it and detach it.
 */
package com.dornelia.base.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dornelia.base.ext.global.SCREEN_HEIGHT
import com.dornelia.im.base.R

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View) {
        view.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showKeyboard(view: EditText) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setOnKeyboardChangedListener(view: View, onChangedListener: (Boolean) -> Unit) {
        val cacheData = object {
            var mShowInput: Boolean? = null
            var mRect: Rect = Rect()
        }
        // Detaches any listener already stored on this view, so at most one keyboard listener per
        // view is registered through this method.
        removeOnKeyboardChangedListener(view)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            view.post {
                val isShowIng = isKeyboardShowing(view, cacheData.mRect)
                // mShowInput starts as null, so the first layout always reports the current state.
                // After that, only real changes are reported.
                if (cacheData.mShowInput == null || cacheData.mShowInput != isShowIng) {
                    cacheData.mShowInput = isShowIng
                    onChangedListener.invoke(isShowIng)
                }
            }
        }
        view.setTag(R.id.tag_keyboard_tree_listener, listener)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun removeOnKeyboardChangedListener(view: View) {
        val listener = view.getTag(R.id.tag_keyboard_tree_listener) as ViewTreeObserver.OnGlobalLayoutListener?
        if (listener != null) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    private fun isKeyboardShowing(view: View, rect: Rect): Boolean {
        val screenHeight = SCREEN_HEIGHT
        view.rootView.getWindowVisibleDisplayFrame(rect)
        // Example: with SCREEN_HEIGHT 2000 and a frame bottom of 1200, the gap is 800, which is
        // more than 400, so the keyboard counts as shown. A gap of 100 px for a navigation bar
        // counts as hidden.
        return screenHeight - rect.bottom > screenHeight / 5
    }

    fun isKeyboardShowing(view: View): Boolean {
        return isKeyboardShowing(view, Rect())
    }
}
