/*
 * Loads an image into an ImageView with Glide, showing a fallback resource when the URL is empty,
 * while loading and on error. Relative paths are prefixed with baseUrl and a proxy context is
 * unwrapped. Activities that are finishing get no load. Calls made off the main thread are posted
 * to it before Glide runs.
 */
package com.dornelia.base.ext.view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Looper
import android.widget.ImageView

import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.im.base.R

@JvmOverloads
fun ImageView.loadUrl(url: String?, resId: Int = R.drawable.base_ic_load_image_fail, baseUrl: String = "") {
    //判空
    if (url.isNullOrEmpty()) {
        setImageResource(resId)
        return
    }
    //非http协议且非本地绝对路径则拼组fixedUrl
    var fixedUrl = url
    // The "http" prefix also matches "https". Any other value is prefixed: for example,
    // "img/a.png" with baseUrl "cdn/" becomes "cdn/img/a.png".
    if (!fixedUrl.startsWith("http") && !fixedUrl.startsWith("/storage/")) {
        fixedUrl = baseUrl + fixedUrl
    }
    innerLoadUrl(this, fixedUrl, resId)
}

private fun innerLoadUrl(iv: ImageView, fixedUrl: String, resId: Int) {
    var ctx: Context = iv.context
    if (ctx is ContextProxy) {
        ctx = ctx.realContext
    }
    if (ctx is Activity) {
        // Returning here means no Glide request is started for an activity that is already going
        // away.
        if (ctx.isFinishing) {
            return
        }
    }
    //不在主线程线程则体质主线程
    if (Looper.myLooper() == Looper.getMainLooper()) {
        try {
            // The fallback is shown first as a placeholder, and error(resId) shows it again if the
            // load fails.
            iv.setImageResource(resId)
            Glide.with(ctx)
                .load(fixedUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)
                .into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        postMain(Runnable {
            try {
                iv.setImageResource(resId)
                Glide.with(ctx)
                    .load(fixedUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(resId)
                    .into(iv)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }
}

fun ImageView.setTintColorInt(@ColorInt tintColor: Int) {
    val list = ColorStateList.valueOf(tintColor)
    imageTintList = list
}
