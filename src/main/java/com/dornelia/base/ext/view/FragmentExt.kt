/*
 * Returns the fragment itself when it already is an IUIContext, otherwise a wrapper built from it.
 */
package com.dornelia.base.ext.view

import androidx.fragment.app.Fragment

import com.dornelia.base.ui.IUIContext

fun Fragment.toUIContext(): IUIContext {
    return if (this is IUIContext) {
        this
    } else {
        IUIContext.createWithFragment(this)
    }
}
