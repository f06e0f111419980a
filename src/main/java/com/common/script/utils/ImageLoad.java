/*
 * Wraps Glide image loading: the loadImage variants fill an ImageView asynchronously, while
 * getBitmapByUrl blocks the calling thread until a Bitmap is ready. Every path passes the URL
 * through encodeUrl first. On failure it falls back to the defulat_img drawable unless the caller
 * supplies another error image. View loads set disk caching to ALL, keeping both source and
 * transformed data.
 */
package com.common.script.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.script.R;

import java.util.concurrent.ExecutionException;

/**
 * 加载图片/异步加载
 */
public class ImageLoad {

    public static void loadImage(ImageView imView, String url) {
        GlideApp.with(imView)
                .load(encodeUrl(url))
                .error(R.drawable.defulat_img)
                //疯狂缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imView);
    }

    /**
     * The defulat argument is only the placeholder shown while loading; a failed load still shows
     * defulat_img.
     */
    public static void loadImage(ImageView imView, String url, int defulat) {
        GlideApp.with(imView)
                .load(encodeUrl(url))
                .placeholder(defulat)
                .error(R.drawable.defulat_img)
                //疯狂缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imView);
    }

    /**
     * override asks Glide to decode to the given width and height target, for example 200 by 200
     * for a thumbnail, instead of the view's own size.
     */
    public static void loadImageSize(ImageView imView, String url, int width, int height) {
        GlideApp.with(imView)
                .load(encodeUrl(url))
                .error(R.drawable.defulat_img)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imView);
    }

    public static void loadImage(ImageView imView, String url, int error, int defulat) {
        GlideApp.with(imView)
                .load(encodeUrl(url))
                .placeholder(defulat)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imView);
    }

    /**
     * 从网络获取图片不可以在主线程中进行
     */
    public static Bitmap getBitmapByUrl(Context mContext, String url) {
        // In debug builds a call from the main thread fails fast with this exception; otherwise
        // the call proceeds and blocks that thread until Glide finishes.
        if (ApplicationUtil.getInstance().isDebug && Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalArgumentException("不允许在主线程获取url资源：" + url);
        }
        try {
            // submit().get() waits for the whole download and decode; on an execution error or an
            // interruption the bundled default drawable is decoded and returned instead.
            return Glide.with(mContext).asBitmap().load(encodeUrl(url)).submit().get();
        } catch (ExecutionException | InterruptedException e) {
            return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.defulat_img);
        }
    }

    public static Bitmap getBitmapByUrl(Context mContext, String url, int width, int height) {
        if (ApplicationUtil.getInstance().isDebug && Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalArgumentException("不允许在主线程获取url资源：" + url);
        }
        try {
            // Same blocking path, with the Bitmap decoded to the width by height target.
            return Glide.with(mContext).asBitmap().override(width, height).load(encodeUrl(url)).submit().get();
        } catch (ExecutionException | InterruptedException e) {
            return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.defulat_img);
        }
    }

    /**
     * 编码url
     */
    public static String encodeUrl(String url) {
        // Every URL is logged at debug level, including null.
        Log.d("ImageLoad","url :" +url);
        // Null passes through unchanged; otherwise only spaces are escaped, so "a b.png" becomes
        // "a%20b.png", and all other characters stay as given.
        if (url == null) {
            return null;
        }
        //空格进行转换
        return url.replaceAll(" ", "%20");
    }

    /**
     * Returns the resource id of the script_ic_default_header drawable.
     */
    public static int headerDefault() {
        return com.common.script.R.drawable.script_ic_default_header;
    }
}
