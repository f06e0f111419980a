/*
 * Builds a string of spaces whose width in this Paint is close to a given pixel gap. It reports
 * that string, together with the font's line height, to a callback.
 */
package com.dornelia.base.ext.view

import android.graphics.Paint

import com.dornelia.base.utils.AppUtil

fun Paint.getSpannableSpace(spacePx: Int, resCallback: (String, Int) -> Unit) {
    val space = "          "
    // Ten spaces are measured and averaged. For example, a space of 4.2px with spacePx 21 gives
    // 21/4.2+0.5 = 5.5, which truncates to 5 spaces.
    val oneSpaceWidth = measureText(space) / 10f
    var spaceSize = (spacePx / oneSpaceWidth + 0.5f).toInt()
    //空格数不能太多，否者会卡死，出现bug第一时间发现和解决
    if (spaceSize > 10000) {
        val exception =
            IllegalArgumentException("传入的宽太大：${spacePx}，oneSpaceWidth：$oneSpaceWidth")
        if (AppUtil.getInstance().isDebug)
            throw exception
        spaceSize = 10000
    }
    val sb = StringBuilder()
    for (i in 0 until spaceSize) sb.append(" ")
    val fontMetrics = fontMetrics
    resCallback(sb.toString(), (fontMetrics.bottom - fontMetrics.top + 0.5f).toInt())
}
