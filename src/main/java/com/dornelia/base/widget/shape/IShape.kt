/*
 * Contract for views drawn through a ShapeBuilder, covering size hints, drawing and drawable
 * verification.
 */
package com.dornelia.base.widget.shape

import android.graphics.Canvas
import android.graphics.drawable.Drawable

interface IShape{

    fun getSuggestedMinimumWidth(): Int

    fun getSuggestedMinimumHeight(): Int

    fun onDraw(canvas: Canvas)

    fun buildShape(): ShapeBuilder

    fun verifyDrawable(who: Drawable): Boolean

}
