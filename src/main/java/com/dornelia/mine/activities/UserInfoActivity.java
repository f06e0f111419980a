/*
 * Shows and edits the user's profile. onCreate only wires listeners; the data is fetched by
 * initData from onResume, so the fields reload every time the screen returns from one of the
 * editor activities it opens. The fetched UserInfoBean replaces the info field, which every open
 * method and the voice player read, so before the first response they see an empty default bean. A
 * CommonMediaPlayer is created on the first voice tap, and onDestroy stops it and clears the
 * reference.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.script.bases.DefFullBackgroundActivity;
import com.common.script.utils.CommonMediaPlayer;
import com.common.script.utils.ImageLoad;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.R;
import com.dornelia.mine.databinding.ActivityUserInfoBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

/**
 * 个人资料
 */
public class UserInfoActivity extends DefFullBackgroundActivity<ActivityUserInfoBinding> {
    /**
     * Starts as an empty bean so a handler tapped before the first query response reads default
     * values instead of hitting null.
     */
    private UserInfoBean info = new UserInfoBean();
    /**
     * Null until the first play in playerVoice, and set back to null in onDestroy.
     */
    private CommonMediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("编辑资料");
        viewBinding.title.icBack.setOnClickListener(v -> {
            finish();
        });
        // setOnFastClickListener takes a Kotlin function that must return a value, hence the
        // return null in each handler.
        ViewExtKt.setOnFastClickListener(viewBinding.userInfoUsername, d -> {
            openEidtUsername();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.userInfoSign, d -> {
            openEditSign();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.userInfoBirth, d -> {
            openEditBirthday();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.userInfoTag, d -> {
            openEditTag();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.userInfoGender, d -> {
            openGneder();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.userImgHeader, v -> {
            openUpdateHead();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.tvMyHead, view -> {
            openHeadList();
            return null;
        });
        ViewExtKt.setOnFastClickListener(viewBinding.userInfoVoice, d -> {
            openVoice();
            return null;
        });
        viewBinding.layoutVoicePlay.setOnClickListener(this::playerVoice);
        // The voice icon starts in its stopped look; playerVoice and the completion listener
        // switch it afterwards.
        viewBinding.imgVoice.setImageResource(R.drawable.my_voice_small_stop);
    }

    /**
     * Toggles playback: with no audio URL it does nothing; otherwise it pauses if playing, else
     * plays info's audio, keeping the animation and icon in step with the player.
     */
    private void playerVoice(View v) {
        if (TextUtils.isEmpty(info.getAudio())) {
            return;
        }
        if (player == null) {
            player = new CommonMediaPlayer(false);
        }
        if (player.isPlaying()) {
            player.pause();
            viewBinding.ivSR.pauseAnimation();
            viewBinding.imgVoice.setImageResource(R.drawable.my_voice_small_stop);
        } else {
            player.play(info.getAudio());
            viewBinding.ivSR.playAnimation();
            viewBinding.imgVoice.setImageResource(R.drawable.my_voice_small_play);
        }
        // The completion listener is set on every tap; when playback ends it returns the animation
        // and icon to the stopped look.
        player.setCompletionListener(mediaPlayer -> {
            viewBinding.ivSR.pauseAnimation();
            viewBinding.imgVoice.setImageResource(R.drawable.my_voice_small_stop);
        });
    }

    private void openVoice() {
        Intent intent = new Intent(this, EditVoiceActivity.class);
        intent.putExtra("audio", info.getAudio());
        intent.putExtra("audioTime", info.getAudioTime());
        startActivity(intent);
    }

    private void openHeadList() {
        startActivity(new Intent(this, MyHeadHistoryActivity.class));
    }

    private void openUpdateHead() {
        startActivity(new Intent(this, MyHeadEditActivity.class));
    }

    private void initData() {
        // The query is made for the logged-in user's id taken from the login holder.
        MyRequest.queryUserInfo(ILoginInteract.HOLDER.getUId(), new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // Every editor launcher and playerVoice read this field afterwards, so it holds
                // the latest server values.
                info = userInfoBean;
                if (!TextUtils.isEmpty(info.getNickName())) {
                    viewBinding.tvEidtUsername.setText(info.getNickName());
                }
                if (!TextUtils.isEmpty(info.getSignature())) {
                    // Newlines become spaces so the signature stays on one line.
                    String replace = info.getSignature().replace("\n", " ");
                    // Texts over 18 characters are cut to the first 15 plus "...": a 20-character
                    // signature shows 15 characters and the ellipsis, while one of exactly 18
                    // shows in full.
                    if (replace.length() > 18) {
                        replace = replace.substring(0, 15) + "...";
                    }
                    viewBinding.tvEditSign.setText(replace);
                }
                if (!TextUtils.isEmpty(info.getTag())) {
                    String text = info.getTag();
                    // Tags use the same 18/15 cut but keep any newlines.
                    if (text.length() > 18) {
                        text = info.getTag().substring(0, 15) + "...";
                    }
                    viewBinding.tvEditTag.setText(text);
                }
                if (!TextUtils.isEmpty(info.getBirthday())) {
                    viewBinding.tvBirthday.setText(info.getBirthday());
                }
                if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
                    ImageLoad.loadImage(viewBinding.userImgHeader, info.getHeadimgUrl());
                }
                // With audio, the prompt is cleared and the play row shows the duration followed
                // by the ’’ mark; without audio, the prompt returns and the play row is hidden.
                if (!TextUtils.isEmpty(info.getAudio())) {
                    viewBinding.tvVoice.setText("");
                    viewBinding.layoutVoicePlay.setVisibility(View.VISIBLE);
                    viewBinding.tvVoiceText.setText(info.getAudioTime() + "’’");
                } else {
                    viewBinding.tvVoice.setText("用声音介绍你自己");
                    viewBinding.layoutVoicePlay.setVisibility(View.GONE);
                }
                // Only the value "F" shows 女; any other value shows 男.
                viewBinding.tvGender.setText(info.getGender().equals("F") ? "女" : "男");
            }

            @Override
            public void onFailed(int i, String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // initData runs on every resume, before super.onResume, so changes saved in an editor
        // appear when the user comes back.
        initData();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops playback when the screen is destroyed and drops the player so it is not reused.
        if (player != null) {
            player.stop();
            player = null;
        }
        super.onDestroy();
    }

    private void openGneder() {
        Toast.makeText(this, "性别不可更改", Toast.LENGTH_SHORT).show();
    }

    private void openEditTag() {
        Intent intent = new Intent(this, EditTagActivity.class);
        if (!TextUtils.isEmpty(info.getTag())) {
            intent.putExtra("tag", info.getTag());
        }
        startActivity(intent);
    }

    private void openEditBirthday() {
        Intent intent = new Intent(this, EditBirthdayActivity.class);
        if (!TextUtils.isEmpty(info.getBirthday())) {
            intent.putExtra("birth", info.getBirthday());
        }
        startActivity(intent);
    }

    private void openEditSign() {
        // A signature count of 4 or more blocks the editor; below that, the count goes as a string
        // in "time" and the current signature is passed only when non-empty.
        if (info.getSignatureNum() >= 4) {
            Toast.makeText(this, "本月次数已用完，不可修改签名", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, EditSignAtureActivity.class);
            intent.putExtra("time", String.valueOf(info.getSignatureNum()));
            if (!TextUtils.isEmpty(info.getSignature())) {
                intent.putExtra("sign", info.getSignature());
            }
            startActivity(intent);
        }
    }

    private void openEidtUsername() {
        // The nickname count uses the same limit of 4 as openEditSign, with the current nickname
        // passed only when non-empty.
        if (info.getNickNameNum() >= 4) {
            Toast.makeText(this, "本月次数已用完，不可修改昵称", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, EditUserNameActivity.class);
            intent.putExtra("time", String.valueOf(info.getNickNameNum()));
            if (!TextUtils.isEmpty(info.getNickName())) {
                intent.putExtra("nickName", info.getNickName());
            }
            startActivity(intent);
        }
    }

}
