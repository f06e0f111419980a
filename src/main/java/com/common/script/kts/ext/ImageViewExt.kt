package com.common.script.kts.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.script.R
import com.common.script.utils.ImageLoad

/**
 * Loads a picture with Glide; a null or empty url, or a failed load, shows the default picture.
 */
fun ImageView.loadUrl(url: String?) {
    load(url, 0, R.drawable.defulat_img)
}

/**
 * For avatars: the default header shows while loading and when there is no picture.
 */
fun ImageView.loadUrlDefaultHeaderImg(url: String?) {
    load(url, R.drawable.script_ic_default_header, R.drawable.script_ic_default_header)
}

/**
 * For script covers: the script placeholder shows while loading and when there is no picture.
 */
fun ImageView.loadUrlDefaultScriptImg(url: String?) {
    load(url, R.drawable.common_ic_script_img_error, R.drawable.common_ic_script_img_error)
}

/**
 * For banners and other large pictures: the default picture shows while loading and when there is
 * no picture.
 */
fun ImageView.loadUrlImg(url: String?) {
    load(url, R.drawable.defulat_img, R.drawable.defulat_img)
}

/**
 * @param placeholder 0 keeps the current picture while loading
 */
private fun ImageView.load(url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
    // Glide refuses to start a load for a destroyed activity, and a finishing one has no use for it.
    val activity = findActivity(context)
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
        return
    }
    if (url.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        setImageResource(error)
        return
    }
    var request = Glide.with(this)
        .load(ImageLoad.encodeUrl(url))
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    if (placeholder != 0) {
        request = request.placeholder(placeholder)
    }
    request.into(this)
}

private fun findActivity(context: Context?): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}
