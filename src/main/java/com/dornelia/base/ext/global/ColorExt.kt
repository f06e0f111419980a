/*
 * Turns color resource IDs or packed colors into ColorStateList or resolved color ints, using
 * AppUtil's context by default.
 */
package com.dornelia.base.ext.global

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import com.dornelia.base.utils.AppUtil

val Int.colorResToColorStateList: ColorStateList
	get() = ColorStateList.valueOf(ContextCompat.getColor(AppUtil.instance.context, this))

/**
 * The receiver must already be a packed color, not a resource ID.
 */
val Int.colorIntToColorStateList: ColorStateList
	get() = ColorStateList.valueOf(this)

@JvmOverloads
fun Int.toColorInt(context: Context = AppUtil.instance.context): Int = ContextCompat.getColor(context, this)

val Int.toColorInt get() = toColorInt(AppUtil.instance.context)
