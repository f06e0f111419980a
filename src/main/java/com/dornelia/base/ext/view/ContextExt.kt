/*
 * Unwraps a ContextProxy to the context it holds before use, so inflaters and inflated views are
 * built from that context rather than from the proxy.
 */
package com.dornelia.base.ext.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dornelia.base.utils.vc.ContextProxy

val Context.realContext: Context
    get() {
        val context = if (this is ContextProxy) {
            realContext
        } else {
            this
        }
        return context
    }

fun Context.layoutInflate(): LayoutInflater {
    val context = if (this is ContextProxy) {
        realContext
    } else {
        this
    }
    val inflate = LayoutInflater.from(context)
    return inflate
}

/**
 * With attachToRoot false, vg only supplies layout params. The returned view is the inflated root
 * rather than vg.
 */
fun Context.inflate(id: Int, vg: ViewGroup, attachToRoot: Boolean = false): View {
    val context = if (this is ContextProxy) {
        realContext
    } else {
        this
    }
    val inflate = LayoutInflater.from(context).inflate(id, vg, attachToRoot)
    return inflate
}
