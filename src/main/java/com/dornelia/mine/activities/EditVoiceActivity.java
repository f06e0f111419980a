/*
 * Records, previews, uploads and deletes the user's voice clip. InitData picks one of two panels
 * from the 'audio' extra: a play panel for an existing clip, or a start panel for recording. After
 * a tap on the header goes through PermissionBox, MediaRecordUtil (capped at 15) reports progress
 * into count, and its completion callback stores the finished clip in voice. saveVoice uploads
 * voice and writes the returned url and count to the profile. Deleting the existing clip sets
 * updateBack, after which both back paths open a dialog that can delete the clip on the server.
 */
package com.dornelia.mine.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.common.script.dialogs.CustomDialog;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.CommonMediaPlayer;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.base.permission.PermissionBox;
import com.dornelia.base.utils.voice.MediaRecordUtil;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.interact.upload.IUploadInteract;
import com.dornelia.interact.upload.UploadExtKt;
import com.dornelia.mine.R;
import com.dornelia.mine.databinding.ActivityMyVoiceBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 语音编辑
 */
public class EditVoiceActivity extends DefFullBackgroundKtActivity<ActivityMyVoiceBinding> {

        private static final String TAG = "MyVoiceActivity";


    /**
     * Latest progress value from MediaRecordUtil; it drives the timer text, the 3-second minimum
     * checks and the audioTime sent on save.
     */
    private int count = 0;


    /**
     * Clip handed back by the recorder's completion callback, played by openVideo and uploaded by
     * saveVoice; while empty, openVideo does nothing.
     */
    private String voice = "";

    /**
     * Existing clip from the 'audio' extra; it is null if the extra is absent, which
     * TextUtils.isEmpty treats the same as "".
     */
    private String audio = "";

    private String audioTime = "";

    private MediaRecordUtil util;

    private CommonMediaPlayer player;

    /**
     * Set once the existing clip is deleted on screen; from then on the title back icon and the
     * back key open the save dialog instead of finishing.
     */
    private boolean updateBack = false;

    /**
     * Created on the first call to edit and reused by later calls.
     */
    private CustomDialog customDialog;

    @Override
    protected void init(Bundle savedInstanceState) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("声音录制");

        getVb().title.icBack.setOnClickListener((v) -> {
            if(updateBack){
                this.edit();
            }else{
                finish();
            }
        });

        Intent intent = getIntent();
        audio = intent.getStringExtra("audio");
        audioTime = intent.getStringExtra("audioTime");

        // Must run after audio is read from the Intent, because it chooses the visible panel from
        // it.
        InitData();


        getVb().voiceImgContent.setImageResource(R.drawable.my_voice_mic);


        getVb().imgDelete.setOnClickListener(this::openDemoDelete);
        getVb().layoutVoicePlay.setOnClickListener(this::playerVoice);

        ViewExtKt.setOnFastClickListener(getVb().voiceImgHeader, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View imageView) {
                changeCircleView();
                return null;
            }
        });

        ViewExtKt.setOnFastClickListener(getVb().voiceImgContentEnd,(v)->{
            openVideo();
            return null;
        });

        ViewExtKt.setOnFastClickListener(getVb().voiceImgReload,(v)->{
            opneReload();
            return null;
        });

        ViewExtKt.setOnFastClickListener(getVb().voiceImgFinish,(v)->{
            saveVoice();
            return null;
        });


        //最长15秒
        util = new MediaRecordUtil(getLifecycle(), 15, (value)->{
            // With the 15 cap, leftZero keeps the text between 00:00 and 00:15; for example a
            // value of 7 shows "00:07" followed by two quote marks.
            count = value;
            getVb().tvNumber.setText("00:" + leftZero(String.valueOf(count)) + "\u2018\u2018");
            return null;
        }, (msg) -> {
            Log.d(TAG, "fail: " + msg);
            return null;
        }, ((voice, duration) -> {
            // 录制完成回调

            this.voice = voice;
            // Completion path: the circle animation is cancelled and the recorder finished before
            // the end panel is shown.
            getVb().circleView.cancel();


            util.finish();

            //录音超过三秒才进入完成状态
            if (count > 3) {
                // This path requires count above 3, while the manual stop in
                // getRecordAudioPermission accepts 3 or more; both reach FinishVoice.
                FinishVoice();
            }

            Log.d(TAG, "invoke: " + voice);

            return null;
        }));
    }

    /**
     * Toggles playback of the existing clip. The player is created on first use and shared with
     * openVideo and the delete and reload handlers.
     */
    private void playerVoice( View v){
        if(TextUtils.isEmpty(audio)){ return ;  }
        if(player == null){ player = new CommonMediaPlayer(false); }
        if(player.isPlaying()){
            player.pause();
            getVb().ivSR.pauseAnimation();
            getVb().imgVoice.setImageResource(R.drawable.my_voice_small_stop);
        }else{
            player.play(audio);
            getVb().ivSR.playAnimation();
            getVb().imgVoice.setImageResource(R.drawable.my_voice_small_play);
        }

        // The completion listener is set again on every tap, replacing any listener openVideo set
        // on the same player.
        player.setCompletionListener(player -> {
            getVb().ivSR.pauseAnimation();
            getVb().imgVoice.setImageResource(R.drawable.my_voice_small_stop);
        });
    }

    /**
     * Shows the play panel with the saved duration when audio is present, otherwise the recording
     * intro and start panel.
     */
    private void InitData(){
        if(!TextUtils.isEmpty(audio)){
            getVb().tvVoiceText.setText(this.audioTime + "’’");
            getVb().tvContentTitle.setVisibility(View.GONE);
            getVb().tvContent.setVisibility(View.GONE);

            getVb().layoutVoicePlay.setVisibility(View.VISIBLE);
            getVb().layoutVoiceStart.setVisibility(View.GONE);
        }else{
            getVb().tvContentTitle.setVisibility(View.VISIBLE);
            getVb().tvContent.setVisibility(View.VISIBLE);

            getVb().layoutVoiceStart.setVisibility(View.VISIBLE);
            getVb().layoutVoicePlay.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the clip only on screen and sets updateBack; the server-side removal happens later,
     * in edit's confirm path.
     */
    private void openDemoDelete(View view){
        updateBack = true;
        this.audio = "";

        if(player == null){ player = new CommonMediaPlayer(false); }
        if(player.isPlaying()){
            player.pause();
            getVb().ivSR.pauseAnimation();
        }

        InitData();
    }


    @Override
    protected void onDestroy() {
        if (player != null) {
            // Stops playback when the screen goes away; the recorder is given the lifecycle in
            // onCreate.
            player.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void bindData() {



    }

    /**
     * Uploads the recorded clip; only the last lambda, which receives the uploaded url, acts, and
     * the first one only returns Unit.
     */
    private void saveVoice() {
        // 上传声音
        UploadExtKt.uploadUserVoiceWithJava(IUploadInteract.Companion.getUpload(), EditVoiceActivity.this, voice, (s) -> {
            return Unit.INSTANCE;
        }, null, (url) -> {
            UserInfoBean userInfoBean = new UserInfoBean();

            userInfoBean.setAudio(url);
            // audioTime is taken from count, the last progress value, not from the duration passed
            // to the completion callback.
            userInfoBean.setAudioTime(String.valueOf(count));

            MyRequest.updateUserInfo(userInfoBean, new DataCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean data) {
                    Toast.makeText(getApplicationContext(), "录制成功", Toast.LENGTH_SHORT).show();

                    finish();
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Covers only a failed profile update; the upload's own failure is not handled
                    // here.
                    Toast.makeText(getApplicationContext(), "录制失败", Toast.LENGTH_SHORT).show();
                }
            });

            return null;
        });
    }

    /**
     * Returns the screen to the start panel and pauses any playback. voice and count stay
     * unchanged until the next recording overwrites them.
     */
    private void opneReload () {


        if(player == null){ player = new CommonMediaPlayer(false); }
        if(player.isPlaying()){
            player.pause();
        }

        getVb().voiceImgContentEnd.setImageResource(R.drawable.my_voice_play);
        getVb().layoutVoiceStart.setVisibility(View.VISIBLE);
        getVb().layoutVoiceEnd.setVisibility(View.GONE);
        getVb().tvNumber.setText("00:00");
        getVb().voiceImgContent.setImageResource(R.drawable.my_voice_mic);
        getVb().circleView.setBackgroundResource(R.drawable.my_voice_border_start);

        getVb().tvText.setText("点击录音");
    }

    /**
     * Toggles preview of the new recording and swaps the end-panel icon between play and stop.
     */
    private void openVideo(){

        if(TextUtils.isEmpty(voice)){ return ;  }
        if(player == null){ player = new CommonMediaPlayer(false); }
        if(player.isPlaying()){
            player.pause();
            getVb().voiceImgContentEnd.setImageResource(R.drawable.my_voice_play);
        }else{
            player.play(this.voice);
            getVb().voiceImgContentEnd.setImageResource(R.drawable.my_voice_stop);
        }

        player.setCompletionListener(player -> {
            getVb().voiceImgContentEnd.setImageResource(R.drawable.my_voice_play);
        });
    }

    /**
     * Pads a one-character string with a leading zero: "7" becomes "07", and "12" is unchanged.
     */
    private String leftZero ( String v){
            return v.length() == 1 ? "0" + v : v;
        }

        private void changeCircleView () {
            // Every tap on the header goes through the permission request, so both starting and
            // stopping run inside its callback.
            getRecordAudioPermission();
        }

        private void FinishVoice () {

            getVb().layoutVoiceStart.setVisibility(View.GONE);

            getVb().layoutVoiceEnd.setVisibility(View.VISIBLE);

            // Copies the last timer text, such as "00:09''", onto the end panel.
            getVb().tvNumberEnd.setText(getVb().tvNumber.getText());

        }

        private void getRecordAudioPermission () {
            PermissionBox.Companion.with(this).setRequestPermission(Manifest.permission.RECORD_AUDIO).startRequest(new Function0<Unit>() {
                @Override
                public Unit invoke() {


                    // circleView's recording flag decides the action: idle starts recording,
                    // recording stops it.
                    if (getVb().circleView.isRecordIng()) {
                        // A take shorter than 3 is discarded: the animation and recorder stop, and
                        // the timer, icon, border and label go back to their idle state.
                        if (count < 3) {// 最低三秒
                            Toast.makeText(EditVoiceActivity.this, "录音时间不能低于3秒噢~", Toast.LENGTH_SHORT).show();
                            getVb().circleView.cancel();
                            getVb().tvNumber.setText("00:00");
                            util.finish();

                            getVb().voiceImgContent.setImageResource(R.drawable.my_voice_mic);
                            getVb().circleView.setBackgroundResource(R.drawable.my_voice_border_start);
                            getVb().tvText.setText("点击录音");

                        } else {
                            getVb().circleView.cancel();
                            util.finish();
                            FinishVoice();
                        }
                    } else {

                        // The animation and the recorder start together, and the border, icon and
                        // label switch to the stop state.
                        getVb().circleView.start();
                        util.start();
                        getVb().circleView.setBackgroundResource(R.drawable.my_voice_border_finish);

                        getVb().voiceImgContent.setImageResource(R.drawable.my_voice_stop);
                        getVb().tvText.setText("点击停止");
                    }

                    return null;
                }

            });
        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When updateBack is set, the back key opens the save dialog, and super is skipped, so the
        // default back handling that would finish the screen does not run.
        if(updateBack && event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            edit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirm deletes the server clip, then sends an empty UserInfoBean to updateUserInfo and
     * finishes on success. Cancel finishes without touching the server.
     */
    private void edit(){
        if (customDialog == null) {
            customDialog = new CustomDialog(getContext());
        }

        customDialog.setContent("是否要保存编辑？");
        customDialog.setConfirmString("保存");
        customDialog.show();

        customDialog.setConfirmListener((v)->{
            MyRequest.deleteAudio(new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // 移除完成 直接保存

                    MyRequest.updateUserInfo(new UserInfoBean(), new DataCallBack<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean data) {
                            EditVoiceActivity.this.finish();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFailed(int code, String msg) {
                    Log.d(TAG, "onFailed: " + msg);
                    Toast.makeText(EditVoiceActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        });
        customDialog.setCancelListener((v)->{
            EditVoiceActivity.this.finish();
        });
    }


}
