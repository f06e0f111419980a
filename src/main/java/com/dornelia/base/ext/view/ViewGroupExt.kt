/*
 * Returns default layout params for any ViewGroup, using the RecyclerView layout manager's or a
 * match-parent/wrap-content fallback.
 */
package com.dornelia.base.ext.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Looked up once; isAccessible allows calling the protected method from here.
 */
private val dlpMethod =
    ViewGroup::class.java.getDeclaredMethod("generateDefaultLayoutParams").apply {
        isAccessible = true
    }

/**
 *  支持获取RV的默认值
 */
fun ViewGroup.getDefLayoutParams() =
    if (this is RecyclerView) layoutManager?.generateDefaultLayoutParams()
        ?: RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    else dlpMethod.invoke(this) as ViewGroup.LayoutParams
