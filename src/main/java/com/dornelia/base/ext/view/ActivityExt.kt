/*
 * Returns the activity itself when it already is an IUIContext, otherwise a wrapper created from
 * it.
 */
package com.dornelia.base.ext.view

import androidx.fragment.app.FragmentActivity

import com.dornelia.base.ui.IUIContext

fun FragmentActivity.toUIContext(): IUIContext {
    return if (this is IUIContext) {
        this
    } else {
        IUIContext.createWithActivity(this)
    }
}
