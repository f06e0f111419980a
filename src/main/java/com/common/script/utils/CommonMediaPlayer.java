/*
 * Wraps one MediaPlayer that play(url) creates lazily and stop() tears down, nulling it so the
 * next play(url) builds a fresh one. play(), pause() and stop() act on whatever player exists and
 * do nothing when there is none. A Lifecycle passed to the constructor triggers stop() on destroy,
 * and completion events go to the listener field as it is at callback time.
 */
package com.common.script.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.dornelia.base.ext.obs.LifecycleExtKt;

import java.util.Objects;

public class CommonMediaPlayer {

    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer mediaPlayer;
    /**
     * Reapplied to the player by play(url) and play(), because pause() and stop() switch looping
     * off.
     */
    private boolean isLooper;
    private String currentUrl;

    /**
     * @param isLooper 是否循环播放
     */
    public CommonMediaPlayer(boolean isLooper) {
        this(null, isLooper);
    }

    /**
     * @param isLooper 是否循环播放
     */
    public CommonMediaPlayer(Lifecycle lifecycle, boolean isLooper) {
        this.isLooper = isLooper;
        if (lifecycle != null) {
            LifecycleExtKt.doOnDestroyed(lifecycle, this::stop);
        }
    }

    private void init() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    public boolean hasInit() {
        return mediaPlayer != null;
    }

    /**
     * @param url 资源路径（网络地址或本地路径）
     */
    public synchronized void play(String url) {
        try {
            Log.d("CommonMediaPlayer", url);
            if (mediaPlayer == null) {
                init();
            }
            if (url.startsWith("http")) {
                currentUrl = url.replaceAll(" ", "%20");
            } else {
                currentUrl = url;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.reset();
            if (currentUrl.startsWith("http")) {
                mediaPlayer.setDataSource(ApplicationUtil.getInstance().getContext(), Uri.parse(currentUrl));
            } else {
                mediaPlayer.setDataSource(currentUrl);
            }
            mediaPlayer.setLooping(isLooper);
            //设置声音类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Sound starts only from this callback, so play(url) returns before anything is heard.
            mediaPlayer.setOnPreparedListener(player -> {
                //开始
                mediaPlayer.start();
            });
            mediaPlayer.setOnCompletionListener(player -> {
                // Copying the field to a local keeps the null check and the call on the same
                // listener even if it is swapped meanwhile.
                MediaPlayer.OnCompletionListener listener = completionListener;
                if (listener != null) {
                    listener.onCompletion(player);
                }
            });
            //异步准备资源
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Failures are only logged; currentUrl may already hold the new value even though
            // nothing plays.
            Log.e("CommonMediaPlayer", "play fail :" + e.getMessage());
        }
    }

    public void togglePlay(String url) {
        // The same URL while playing pauses; anything else, including the same URL while paused,
        // reloads it through play(url) from the start.
        if (Objects.equals(currentUrl, url) && isPlaying()) {
            pause();
        } else {
            play(url);
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Resumes the existing player without reloading; does nothing before the first play(url) or
     * after stop().
     */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(isLooper);
        mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.setLooping(false);
            mediaPlayer.pause();
        }
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(false);
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
            try {
                // An IllegalStateException, for example before preparation finished, is logged so
                // that reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.e("CommonMediaPlayer", "stop fail :" + e.getMessage());
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        currentUrl = "";
        mediaPlayer = null;
    }

    /**
     * 获取进度
     *
     * @param info [0]:总时长(毫秒),[1]:当前进度(毫秒)
     */
    public void getProgress(int[] info) {
        // Callers pass a reusable two-slot array; any other length, or null, throws, and both
        // slots are 0 when there is no player.
        if (info == null || info.length != 2) {
            throw new RuntimeException("info length error");
        }
        info[0] = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        info[1] = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
