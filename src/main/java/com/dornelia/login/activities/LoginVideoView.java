/*
 * FrameLayout that loops the raw login_video resource behind a placeholder image. Each of the four
 * constructors runs the same setup: it adds the VideoView and then the image, points the video at
 * an android.resource URI, and starts playback. 500 ms after the player reports it is prepared,
 * the image is hidden. Completion restarts the video, and playback is started again whenever the
 * window becomes visible.
 */
package com.dornelia.login.activities;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dornelia.login.R;

public class LoginVideoView extends FrameLayout {

    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * set when this VideoView is built.
     */
    private final VideoView video = new VideoView(getContext());
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view; it only runs
     * the delayed placeholder-hiding task.
     */
    private final Handler handler = new Handler();

    public LoginVideoView(@NonNull Context context) {
        super(context);
        // The video is added first and fills the frame; the image added next comes later in child
        // order, so the FrameLayout draws it after the video.
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

//        添加一张图片，用于视频加载流程体验
        AppCompatImageView loadingImg = new AppCompatImageView(getContext());
        loadingImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingImg.setImageResource(R.drawable.login_video_start);
        // Full width, with height set by the drawable's own size rather than filling the frame.
        addView(loadingImg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 本地视频文件地址
        String videoUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.login_video;
        // Gives the video a transparent background before playback starts.
        video.setBackgroundResource(com.common.script.R.color.transparent);
        video.setVideoPath(videoUrl); // 设置视频文件地址
        video.setZOrderOnTop(true);
        video.start(); // 开始播放视频
        // Once the player is prepared, the 500 ms delay runs before the placeholder is removed and
        // setZOrderOnTop is applied again.
        video.setOnPreparedListener(player -> {
            handler.postDelayed(() -> {
                video.setZOrderOnTop(true);
                loadingImg.setVisibility(GONE);
            }, 500);
        });
        // Restarting on completion makes the clip loop for as long as the view exists.
        video.setOnCompletionListener(player -> video.start());
    }

    /**
     * Same setup as the one-argument constructor; a change in one of the four constructors has to
     * be made in all of them.
     */
    public LoginVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

//        添加一张图片，用于视频加载流程体验
        AppCompatImageView loadingImg = new AppCompatImageView(getContext());
        loadingImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingImg.setImageResource(R.drawable.login_video_start);
        addView(loadingImg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 本地视频文件地址
        String videoUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.login_video;
        video.setBackgroundResource(com.common.script.R.color.transparent);
        video.setVideoPath(videoUrl); // 设置视频文件地址
        video.setZOrderOnTop(true);
        video.start(); // 开始播放视频
        video.setOnPreparedListener(player -> {
            handler.postDelayed(() -> {
                video.setZOrderOnTop(true);
                loadingImg.setVisibility(GONE);
            }, 500);
        });
        video.setOnCompletionListener(player -> video.start());
    }

    /**
     * Same setup again, with defStyleAttr passed to FrameLayout.
     */
    public LoginVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

//        添加一张图片，用于视频加载流程体验
        AppCompatImageView loadingImg = new AppCompatImageView(getContext());
        loadingImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingImg.setImageResource(R.drawable.login_video_start);
        addView(loadingImg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 本地视频文件地址
        String videoUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.login_video;
        video.setBackgroundResource(com.common.script.R.color.transparent);
        video.setVideoPath(videoUrl); // 设置视频文件地址
        video.setZOrderOnTop(true);
        video.start(); // 开始播放视频
        video.setOnPreparedListener(player -> {
            handler.postDelayed(() -> {
                video.setZOrderOnTop(true);
                loadingImg.setVisibility(GONE);
            }, 500);
        });
        video.setOnCompletionListener(player -> video.start());
    }

    /**
     * Same setup, with both style arguments passed to FrameLayout.
     */
    public LoginVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

//        添加一张图片，用于视频加载流程体验
        AppCompatImageView loadingImg = new AppCompatImageView(getContext());
        loadingImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingImg.setImageResource(R.drawable.login_video_start);
        addView(loadingImg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 本地视频文件地址
        String videoUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.login_video;
        video.setBackgroundResource(com.common.script.R.color.transparent);
        video.setVideoPath(videoUrl); // 设置视频文件地址
        video.setZOrderOnTop(true);
        video.start(); // 开始播放视频
        video.setOnPreparedListener(player -> {
            handler.postDelayed(() -> {
                video.setZOrderOnTop(true);
                loadingImg.setVisibility(GONE);
            }, 500);
        });
        video.setOnCompletionListener(player -> video.start());
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // When the window becomes visible again, for example after returning to the screen, start
        // is posted to the message queue so playback resumes after the visibility callback.
        if (visibility == VISIBLE) {
            post(video::start);
        }
    }
}
