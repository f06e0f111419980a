/*
 * Plays one audio clip at a time for list rows, toggling play and pause and keeping that row's
 * time label and state icon in step. A process-wide instance from audio() owns a lazily created
 * CommonMediaPlayer and remembers the current clip by its bgm key, while the two view lists hold
 * the one row currently attached. A Timer polls progress once a second into info and posts
 * runnable to that row's TextView to update the label. release() tears all of this down and clears
 * the singleton, so the next audio() call builds a fresh one.
 */
package com.plugin.game.services;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.CommonMediaPlayer;
import com.plugin.game.R;
import com.plugin.game.util.GameUtil;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameItemAudio {
    private CommonMediaPlayer media;
    private static volatile GameItemAudio itemUtil;
    private Timer timer;
    private TimerTask timerTask;
    private final List<TextView> playerInfo = new ArrayList<>();
    private final List<ImageView> playState = new ArrayList<>();
    private String currentTag;
    private String currentAudio;
    private String playPager;
    private static final Object objectLock = new Object();
    /**
     * Progress pair filled by media.getProgress on the Timer thread and read by runnable on the UI
     * thread; info[1] is the value the label shows.
     */
    private final int[] info = new int[2];

    public static GameItemAudio audio() {
        // release() nulls itemUtil, so the next call starts over with no media, no tag and empty
        // lists.
        if (itemUtil == null) {
            itemUtil = new GameItemAudio();
        }
        return itemUtil;
    }

    private GameItemAudio() {}

    private void initMedia() {
        if (media == null) {
            media = new CommonMediaPlayer(false);
        }
    }

    public void playAudio(String audioUrl, String bgm, TextView includeView, ImageView imgState, String tag) {
        if (media == null) initMedia();
        playPager = tag;
        // The same bgm key as the current clip toggles playback: it pauses and stops polling, or
        // resumes, loading audioUrl only if no clip url is stored.
        if (bgm.equals(currentTag)) {
            if (isPlaying()) {
                media.pause();
                releaseTimer();
                imgState.setImageResource(R.mipmap.ic_bgm_pause);
            } else {
                if (TextUtils.isEmpty(currentAudio)) {
                    media.play(audioUrl);
                    currentAudio = audioUrl;
                    currentTag = bgm;
                } else {
                    media.play();
                }
                imgState.setImageResource(R.mipmap.ic_bgm_playing);
                initTimer();
            }
        } else {
            if (isPlaying()) {
                media.pause();
                releaseTimer();
            }
            // Switching clips resets the previous row to 00:00 with a pause icon and drops it, so
            // each list keeps at most one entry.
            if (ArrayUtils.isNotEmpty(playerInfo)) {
                playerInfo.get(0).setText("00:00");
                playerInfo.remove(0);
            }
            if (ArrayUtils.isNotEmpty(playState)) {
                playState.get(0).setImageResource(R.mipmap.ic_bgm_pause);
                playState.remove(0);
            }
            playerInfo.add(includeView);
            media.play(audioUrl);
            imgState.setImageResource(R.mipmap.ic_bgm_playing);
            playState.add(imgState);
            currentAudio = audioUrl;
            currentTag = bgm;
            initTimer();
        }
    }

    public void stopPager(String tag) {
        // Only the page that last started playback can stop it, and only while media is playing.
        if (tag.equals(playPager)) {
            if (media != null && media.isPlaying()) {
                release();
            }
        }
    }

    public void release() {
        releaseTimer();
        if (media != null) {
            if (isPlaying()) media.pause();
            media.stop();
        }
        // With the tag cleared, the next playAudio call takes the new-clip path.
        currentTag = null;
        currentAudio = null;
        media = null;
        playerInfo.clear();
        playState.clear();
        itemUtil = null;
    }

    private void initTimer() {
        synchronized (objectLock) {
            // Any earlier timer is cancelled first, so one polling task runs at a time; the lock
            // keeps timer and timerTask consistent when the task itself calls releaseTimer.
            releaseTimer();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (playerInfo.size() > 0) {
                        media.getProgress(info);
                        // The label update is posted so view changes happen on the UI thread, not
                        // on the Timer thread.
                        playerInfo.get(0).post(runnable);
                        // The timer stops once both progress values are equal and non-zero.
                        if (info[0] == info[1] && info[1] != 0) {
                            SLog.d("GameItemAudio", "Completion");
                            releaseTimer();
                        }
                    }
                }
            };
            // First poll runs at once, then every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    private void releaseTimer() {
        synchronized (objectLock) {
            if (timer != null) {
                timer.cancel();
                timerTask.cancel();
                timerTask = null;
                timer = null;
            }
        }
    }

    private final Runnable runnable = () -> {
        String time = GameUtil.getTime(info[1]);
        if (playerInfo.size() > 0) {
            playerInfo.get(0).setText(time);
        }
        // When both progress values match and are non-zero, the icon switches back to pause, and
        // the label keeps the last time shown.
        if (info[0] == info[1] && info[1] != 0 && playState.size() > 0) {
            playState.get(0).setImageResource(R.mipmap.ic_bgm_pause);
        }
    };

    private boolean isPlaying() {
        return media != null && media.isPlaying();
    }
}
