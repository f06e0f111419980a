/*
 * Resolves drawable resource IDs through ContextCompat, using the application context from AppUtil
 * unless one is given. A null result is passed on to the caller.
 */
package com.dornelia.base.ext.view

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dornelia.base.utils.AppUtil

@JvmOverloads
fun Int.toDrawable(context: Context = AppUtil.getInstance().context): Drawable? {
    return ContextCompat.getDrawable(context, this)
}

fun Int.tintDrawable(@ColorInt colorInt: Int): Drawable? {
    val drawable: Drawable? = ContextCompat.getDrawable(AppUtil.getInstance().context, this)
    // The tint is set only when the resource resolved; a null drawable is returned as is.
    drawable?.let {
        DrawableCompat.setTint(it, colorInt)
    }
    return drawable
}

val Int.toDrawable: Drawable?
    get() = ContextCompat.getDrawable(AppUtil.getInstance().context, this)
