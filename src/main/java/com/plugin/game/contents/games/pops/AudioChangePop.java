/*
 * Full-screen popup with two SeekBars that set device volumes: sbV drives the music stream,
 * sbSpeak the voice-call stream, or stream 6 while Bluetooth SCO is on. The constructor switches
 * the audio mode, reads both streams into the bars and writes them back once. show registers an
 * observer with the room's HallDataManager and dismiss unregisters it. While registered, each
 * notification rereads the system volumes into any bar not being dragged. The two touch flags keep
 * user drags and refreshes from overwriting each other.
 */
package com.plugin.game.contents.games.pops;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import com.plugin.game.contents.games.managers.HallDataManager;
import com.plugin.game.databinding.DialogAudioChangeBinding;
import com.plugin.game.gamedata.CacheData;
import com.simple.log.SLog;

public class AudioChangePop {
    private static final String TAG = "AudioChangeDialog";
    private final PopupWindow changeVoice;
    private final DialogAudioChangeBinding changeBinding;
    private final AudioManager audioManager;
    private final String roomId;
    /**
     * True only while the user drags the matching bar; they gate the volume writes in
     * onProgressChanged and the refreshes in initVolume.
     */
    private boolean isMusicTouch = false;
    private boolean isPhoneTouch = false;
    private int maxPhone;
    /**
     * The Integer it receives is ignored; it rereads volumes only when neither bar is being
     * dragged, so outside volume changes show up without disturbing a drag.
     */
    private final Observer<Integer> observer = integer -> {
        if (!isMusicTouch && !isPhoneTouch) {
            initVolume();
        }
    };//防止用户主动变化音量

    public AudioChangePop(Activity activity, String roomId) {
        changeVoice = new PopupWindow();
        changeVoice.setOutsideTouchable(true);
        changeBinding = DialogAudioChangeBinding.inflate(activity.getLayoutInflater());
        // -1 is MATCH_PARENT, so the popup covers the whole screen and a tap on body anywhere
        // outside the panel dismisses it.
        changeVoice.setHeight(-1);
        changeVoice.setWidth(-1);
        this.roomId = roomId;
        changeVoice.setContentView(changeBinding.getRoot());
        changeBinding.body.setOnClickListener(view -> cancel());
        //获得音频管理器
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // MODE_IN_COMMUNICATION changes audio routing for the device; this class never sets the
        // mode back.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        //设置改变监听
        changeBinding.sbV.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes only while this bar is being dragged, so setProgress calls from
                // initVolume do not feed back into setStreamVolume.
                if (isMusicTouch)
                    setMusicVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isMusicTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isMusicTouch = false;
            }
        });
        changeBinding.sbSpeak.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isPhoneTouch)
                    setPhoneVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isPhoneTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isPhoneTouch = false;
            }
        });
        // The empty listener consumes taps on the panel, so they never reach body and do not close
        // the popup.
        changeBinding.clChangeBg.setOnClickListener(view -> {});//屏蔽
        // Pairs with registerVolume in show; the manager is looked up again by roomId and may be
        // null.
        changeVoice.setOnDismissListener(() -> {
            final HallDataManager hallManager = CacheData.getHallManager(roomId);
            if (hallManager != null)
                hallManager.unRegisterVolume(observer);
        });
        // Reads the current levels first, then writes them back, so the voice level read from
        // STREAM_VOICE_CALL is applied to stream 6 if Bluetooth SCO is on.
        initVolume();
        setPhoneVolume(currentPhone);
        setMusicVolume(currentMusic);
    }

    public void cancel() {
        changeVoice.dismiss();
    }

    private int maxMusic;
    private int currentMusic;
    private int currentPhone;

    /**
     * 设定音量
     */
    private void setMusicVolume(int value) {
        // maxMusic is only used in the log, shown as 1 when zero; value goes to setStreamVolume
        // unchanged, and FLAG_PLAY_SOUND plays a feedback tone.
        int i = maxMusic;
        SLog.d(TAG, "music : " + (i == 0 ? 1 : i) + "  " + value);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * The target stream depends on Bluetooth SCO, but the bar's range always comes from
     * STREAM_VOICE_CALL in initVolume.
     */
    private void setPhoneVolume(int value) {
        int i = maxPhone;
        SLog.d(TAG, "call : " + (i == 0 ? 1 : i) + "  " + value);
        // 6: 蓝牙通话音量流
        audioManager.setStreamVolume(audioManager.isBluetoothScoOn() ? 6 : AudioManager.STREAM_VOICE_CALL, value, AudioManager.FLAG_PLAY_SOUND);
    }

    private void registerVolume() {
        final HallDataManager hallManager = CacheData.getHallManager(roomId);
        if (hallManager != null)
            hallManager.registerVolume(observer);
    }

    /**
     * 获取最大音量与当前音量
     */
    private void initVolume() {
        // Each bar refreshes only while not dragged. setMax runs before setProgress so the new
        // level is not clamped to the old maximum. Example: max 15 and current 9 give a 0–15 range
        // at position 9.
        if (!isMusicTouch) {
            maxMusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentMusic = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            changeBinding.sbV.setMax(maxMusic);
            changeBinding.sbV.setProgress(currentMusic);
            SLog.d(TAG, "init music 最大值: " + maxMusic + "  ;当前音量:" + currentMusic + " 是否连接了蓝牙:" + audioManager.isBluetoothScoOn());
        }
        if (!isPhoneTouch) {
            maxPhone = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            currentPhone = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            changeBinding.sbSpeak.setMax(maxPhone);
            changeBinding.sbSpeak.setProgress(currentPhone);
            SLog.d(TAG, "init phone 最大值: " + maxPhone + "  ;当前语音:" + currentPhone + " 是否连接了蓝牙:" + audioManager.isBluetoothScoOn());
        }
    }

    /**
     * Registers before showing; the observer is removed only on dismiss.
     */
    public void show(View view) {
        registerVolume();
        changeVoice.showAtLocation(view, Gravity.END | Gravity.TOP, 0, 0);
    }
}
