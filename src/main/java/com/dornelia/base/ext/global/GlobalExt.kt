/*
 * Top-level helpers that turn numbers into pixel sizes using the system display density and screen
 * width, scale numbers into byte counts, read string resources and wrap calls that may throw.
 */
package com.dornelia.base.ext.global

import android.content.res.Resources

import androidx.annotation.StringRes

import com.dornelia.base.utils.AppUtil

/**
 * 包含全局的扩展
 */

/**
 * dp
 */
val Number.dp get() = (this.toFloat() * Resources.getSystem().displayMetrics.density + 0.5F).toInt()

/**
 * Unlike dp, this does no rounding: 2.dpF at a density of 2.75 gives 5.5F, while 2.dp adds 0.5 and
 * truncates to 6.
 */
val Number.dpF get() = this.toFloat() * Resources.getSystem().displayMetrics.density

/**
 * 屏幕宽度
 */
val SCREEN_WIDTH = Resources.getSystem().displayMetrics.widthPixels

/**
 * Both screen sizes are read once, when the file's properties are initialized, so later changes to
 * the display metrics do not show up here or in screenWidthRatio.
 */
val SCREEN_HEIGHT = Resources.getSystem().displayMetrics.heightPixels

/**
 * 基于屏幕宽度的比例值，单位为像素
 * - 0.5f.screenWidthRatio 为屏幕宽度的一半
 */
val Number.screenWidthRatio get() = (this.toFloat() * SCREEN_WIDTH).toInt()

val Number.screenWidthRatioF get() = this.toFloat() * SCREEN_WIDTH

/**
 * 资源中的字符串
 */
val @receiver:StringRes Int.resString
    get() = AppUtil.getInstance().context.getString(this)


/**
 * 尝试运行，捕获异常并打印异常日志，失败时返回null
 */
fun <T> runCatchingPrint(block: () -> T): T? {
    // Throwable is caught, so errors end here as well as exceptions; a block that returns null
    // looks the same to the caller as a failure.
    return try {
        //调用提供的block泛型函数
        block()
    } catch (e: Throwable) {
        //异常则打印
        e.printStackTrace()
        null
    }
}

val currentMillis get() = System.currentTimeMillis()

val nanoTime get() = System.nanoTime()


/**
 * The multiplication happens in Float before the conversion, so 1.5.KB gives 1536.
 */
val Number.KB get() = (toFloat() * 1024L).toLong()

val Number.MB get() = (this.toFloat()* 1024L * 1024L).toLong()

val Number.GB get() = (this.toFloat() * 1024L * 1024L * 1024L).toLong()

val Number.KBF get() = this.toFloat() * 1024F

val Number.MBF get() = this.toFloat()* 1024F * 1024F

val Number.GBF get() = this.toFloat() * 1024F * 1024F * 1024F
