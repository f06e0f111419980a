/*
 * Shows another user's profile. It reads the target "uId" from the launching intent, then iniData
 * wires the click handlers and fires four separate requests: user info, the first page of scripts,
 * wall tags and blacklist state. Each callback fills its own part of the binding. The user-info
 * callback stores its result in userInfo and only then starts the in-game status query, because
 * that query's border colour and the voice and copy-id handlers read gender, audio and id from
 * userInfo. blackState mirrors the server's blacklist flag and is refreshed after every toggle;
 * player is created on the first voice tap and released in onDestroy.
 */
package com.dornelia.mine.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import com.common.script.R;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.CommonMediaPlayer;
import com.common.script.utils.ImageLoad;
import com.dornelia.base.ext.global.ColorExtKt;
import com.dornelia.base.ext.global.GlobalExtKt;
import com.dornelia.base.ext.view.TextViewExtKt;
import com.dornelia.interact.game.IGameInteract;
import com.dornelia.interact.im.IIMInteract;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.adapters.ScriptMyAdapter;
import com.dornelia.mine.adapters.TagItemAdapter;
import com.dornelia.mine.beans.ScriptBean;
import com.dornelia.mine.beans.TagItemBean;
import com.dornelia.mine.beans.req.BlackReq;
import com.dornelia.mine.beans.req.PageBean;
import com.dornelia.mine.beans.resp.MyWallTagResp;
import com.dornelia.mine.databinding.ActivityMyUserBinding;
import com.dornelia.mine.databinding.MyFragMyScribeItemBinding;
import com.dornelia.mine.net.MyRequest;
import com.dornelia.mine.util.TagWall;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description 用户信息界面
 */
public class MyUserActivity extends DefFullBackgroundKtActivity<ActivityMyUserBinding> {

    private static final String TAG = "MyUserActivity";

    /**
     * Created lazily on the first voice tap that has audio, reused for later taps, then stopped
     * and cleared in onDestroy.
     */
    private CommonMediaPlayer player;

    private ScriptMyAdapter scriptAdapter;
    private UserInfoBean userInfo = new UserInfoBean();
    private TagItemAdapter tagItemAdapter;
    /**
     * Target user id from the intent extra "uId". It stays 0 when the extra is absent, and every
     * request below uses it.
     */
    private Long uId = 0L;
    /**
     * Blacklist flag as last reported by blackStatue: 0 shows the "拉黑" label and any other value
     * shows "取消拉黑". changeBlackState sends the opposite state based on this value.
     */
    private int blackState = 0;

    /**
     * Both abstract hooks are left empty; all setup runs from onCreate through iniData.
     */
    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPaddingStatusBar(false);

        getVb().icBack.setOnClickListener(v -> {
            finish();
        });

        iniData();

    }

    private void iniData() {
        // The long extra falls back to 0 when the caller did not pass "uId".
        uId = getIntent().getLongExtra("uId", 0);

        // Viewing one's own profile hides the greeting/chat entry.
        if (uId == ILoginInteract.Companion.getUId()) {
            getVb().layoutHellow.setVisibility(View.GONE);
        }

        // The settings button toggles the overlay that holds the blacklist option; tapping the
        // overlay itself closes it.
        getVb().btnSetup.setOnClickListener(v -> {
            if (getVb().layoutQuitDialog.getVisibility() == View.VISIBLE) {
                getVb().layoutQuitDialog.setVisibility(View.GONE);
            } else {
                getVb().layoutQuitDialog.setVisibility(View.VISIBLE);
            }
        });

        getVb().layoutQuitDialog.setOnClickListener(v -> {
            getVb().layoutQuitDialog.setVisibility(View.GONE);
        });

        //本人剧本 点击更多
        getVb().tvMoreScript.setOnClickListener(this::openMoreScript);
        //本人录音
        getVb().layoutVoice.setOnClickListener(this::openVoice);
        //复制ID
        getVb().latyoutId.setOnClickListener(this::copyId);

        getVb().layoutHellow.setOnClickListener(v -> {
            // 跳转到聊天界面
            IIMInteract.Companion.startMsgDetailActivity(this, uId);
            // Closes this profile after opening the chat, so pressing back in the chat does not
            // return here.
            finish();
        });

        // 拉黑或取消拉黑当前用户
        getVb().tvBlackText.setOnClickListener(this::changeBlackState);

        // The four requests are not chained, so their callbacks can arrive in any order. Only
        // queryUserRoomStatus waits for user info, because it is started from that callback.
        userInfo();
        //本人剧本接口
        scriptAssets();
        //墙贴
        wallTagList();
        //是否被拉黑
        blackStatue();
    }

    // 查询用户是否在游戏中
    private void queryUserRoomStatus() {
        // The success callback means the user is in a room: the gaming frame animates with border
        // colour c_4f93ef for gender "M" and c_f15f9f otherwise. The second callback turns the
        // animation off.
        IGameInteract.Companion.queryUserRoomStatus(uId, data -> {
            // 用户在游戏中才显示
            getVb().gaavGaming.setStart(true);
            // 设置边框颜色
            getVb().gaavGaming.setBorderColor(userInfo.getGender().equals("M") ? getResources().getColor(R.color.c_4f93ef) : getResources().getColor(R.color.c_f15f9f));
            Log.d(TAG, "invoke: ");

            return null;
        }, () -> {
            // 用户不在游戏中
            getVb().gaavGaming.setStart(false);
            return null;
        });
    }

    //拉黑解除拉黑
    private void changeBlackState(View view) {
        BlackReq req = new BlackReq();
        req.setToUId(uId);
        // Sends 1 when the current state is 0, and 0 for any other value.
        req.setBlackState(blackState == 0 ? 1 : 0);
        MyRequest.quitBlack(req, new DataCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                // blackState still holds the pre-request value here, because it only changes when
                // blackStatue's response arrives. For example, starting from 0 the toast says
                // "已拉黑" and the local IM record is set to 1.
                String s = blackState == 0 ? "已拉黑" : "已取消拉黑";
                Toast.makeText(MyUserActivity.this, s, Toast.LENGTH_SHORT).show();

                // 更新本地的拉黑状态
                if (blackState == 0){
                    IIMInteract.Companion.updateBlackState(uId, (short) 1);
                }

                if (blackState == 1){
                    IIMInteract.Companion.updateBlackState(uId, (short) 0);
                }

                // Re-reads the flag from the server, which updates blackState and the label and
                // hides the overlay.
                blackStatue();
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void blackStatue() {
        MyRequest.blackStatue(uId, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {

                //保存拉黑信息
                blackState = Integer.parseInt(data);

                if (data.equals("0")) {
                    getVb().tvBlackText.setText("拉黑");
                } else {
                    getVb().tvBlackText.setText("取消拉黑");
                }

                // 隐藏弹窗
                getVb().layoutQuitDialog.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    //墙贴UI排列组合
    private void initScribes(List<MyWallTagResp> tagRespBeansList) {
        //按屏幕宽度计算字号和图片宽度
        int textSize = GlobalExtKt.getScreenWidthRatio(0.028);
        int imgSize = GlobalExtKt.getScreenWidthRatio(0.25);

        // Tag i takes its position, background and text colour from index i of the TagWall tables,
        // so the list is expected to have no more entries than those tables.
        for (int i = 0; i < tagRespBeansList.size(); i++) {
            Point point = TagWall.points[i];
            float fontScale = TagWall.weightsFont(tagRespBeansList.get(i).getPercent());
            MyFragMyScribeItemBinding viewHolder = MyFragMyScribeItemBinding.inflate(getLayoutInflater(), getVb().labelContainerWall, false);
            //设置 控件的位置
            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) viewHolder.getRoot().getLayoutParams();
            // Scales the table coordinates by 1.33 with integer maths: a point at (50, 120) lands
            // at (66, 159), since 6650/100 truncates to 66 and 15960/100 to 159.
            layoutParams.x = point.x * 133 / 100;
            layoutParams.y = point.y * 133 / 100;

            // For example, a base textSize of 30 px with fontScale 1.5 gives 45 px; the cast
            // truncates, so a scale of 1.25 gives 37.
            TextViewExtKt.setTextSizePx(viewHolder.tvItem, ((int) (textSize * fontScale)));

            // The image width uses the same factor as the text, so a heavier-weighted tag grows as
            // a whole.
            viewHolder.imgItem.getLayoutParams().width = ((int) (imgSize * fontScale));
            viewHolder.imgItem.setBackgroundResource(TagWall.backgrounds[i]);
            viewHolder.tvItem.setTextColor(ColorExtKt.toColorInt(TagWall.textColor[i]));
            viewHolder.tvItem.setText(tagRespBeansList.get(i).getTag());

            //把这个标签添加到墙贴容器
            getVb().labelContainerWall.addView(viewHolder.getRoot());
        }
    }

    private void wallTagList() {
        MyRequest.wallTagList(uId, new DataCallBack<List<MyWallTagResp>>() {
            @Override
            public void onSuccess(List<MyWallTagResp> data) {
                // A null list leaves the wall untouched, and an empty list adds no views either.
                if (data != null) {
                    initScribes(data);
                }

                Log.d(TAG, "onSuccess: " + data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private void copyId(View view) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies userInfo's id; until queryUserInfo succeeds, this is the id of the blank
        // UserInfoBean created with the field.
        ClipData clip = ClipData.newPlainText("text", String.valueOf(userInfo.getId()));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "复制id成功", Toast.LENGTH_SHORT).show();
    }

    private void scriptAssets() {
        PageBean req = new PageBean();
        req.setuId(uId);
        // Six entries are requested, but the more link only appears when over five come back. So
        // only a full page of six reveals the link to MyScriptListActivity.
        req.setPageNum(1);
        req.setPageSize(6);

        MyRequest.firstDramaStashs(req, new DataCallBack<ScriptBean>() {
            @Override
            public void onSuccess(ScriptBean data) {

                Log.d(TAG, "onSuccess: " + data);

                // A null or empty result shows the placeholder text and hides the more link.
                if (data == null || data.getList().size() == 0) {
                    getVb().scriptListDefaultText.setVisibility(View.VISIBLE);
                    getVb().tvMoreScript.setVisibility(View.GONE);
                } else {
                    getVb().scriptListDefaultText.setVisibility(View.GONE);
                    if (data.getList().size() > 5)
                        getVb().tvMoreScript.setVisibility(View.VISIBLE);
                }

                // A new adapter is attached on every response, even a null one, and is filled only
                // when data is non-null.
                scriptAdapter = new ScriptMyAdapter();
                getVb().recyclerScrpitList.setAdapter(scriptAdapter);
                if (data != null) {
                    scriptAdapter.notifyDataSetChanged(data.getList());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "onFailed: " + msg);
            }
        });
    }

    private void userInfo() {
        MyRequest.queryUserInfo(uId, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {

                Log.d(TAG, "onSuccess: " + data);
                getVb().layoutUser.setVisibility(View.VISIBLE);
                // Must be assigned before queryUserRoomStatus runs, because its callback reads
                // gender from this field.
                userInfo = data;

                // 查询用户当前是否在游戏中
                queryUserRoomStatus();

                getVb().username.setText(data.getNickName());


                if (!TextUtils.isEmpty(data.getSignature())) {
                    getVb().selfInfo.setVisibility(View.VISIBLE);
                    getVb().selfInfo.setText(data.getSignature());
                } else {
                    getVb().selfInfo.setVisibility(View.GONE);
                }


                getVb().tvId.setText(String.valueOf(data.getId()));
                // The icon uses an "F" check while the voice icons below check "M". A gender that
                // is neither therefore gets the boy icon here and the girl voice icons.
                getVb().imgGender.setImageResource(data.getGender().equals("F") ? R.drawable.my_girl : R.drawable.my_boy);
                getVb().tvVoiceText.setTextColor(Color.parseColor(data.getGender().equals("F") ? "#F15F9F" : "#4F93EF"));


                // The voice row is only made visible when an audio length is present; openVoice
                // separately returns early when the audio itself is empty.
                if (!TextUtils.isEmpty(data.getAudioTime())) {
                    if (data.getGender().equals("M")) {
                        getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_stop_boy);
                    } else {
                        getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_stop_girl);
                    }
                    // For example, an audioTime of "12" is shown as 12“.
                    getVb().tvVoiceText.setText(data.getAudioTime() + "“");
                    getVb().layoutVoice.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(data.getHeadimgUrl())) {
                    ImageLoad.loadImage(getVb().imgHeader, data.getHeadimgUrl());
                }

                if (!TextUtils.isEmpty(data.getTag())) {
                    showTag(data.getTag());
                }
            }

            private void showTag(String tags) {
                // Splits on commas into one tag per piece: "a,,b" yields three tags with an empty
                // middle one, while trailing empty pieces are dropped by String.split.
                String[] split = tags.split(",");
                List<String> tagList = Arrays.asList(split);

                List<TagItemBean> tbs = new ArrayList<>();
                for (int i = 0; i < tagList.size(); i++) {
                    tbs.add(new TagItemBean(tagList.get(i)));
                }

                tagItemAdapter = new TagItemAdapter(tbs);
                getVb().recyclerTagList.setAdapter(tagItemAdapter);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only the empty placeholder appears; layoutUser keeps its initial
                // visibility.
                getVb().emptyUser.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openVoice(View view) {
        // With no audio URL the tap does nothing and no player is created.
        if (TextUtils.isEmpty(userInfo.getAudio())) return;

        if (null == player) {
            player = new CommonMediaPlayer(false);
        }

        //播放和暂停用
        if (player.isPlaying()) {
            player.pause();
            if (userInfo.getGender().equals("M")) {
                getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_stop_boy);
            } else {
                getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_stop_girl);
            }
        } else {
            player.play(userInfo.getAudio());
            if (userInfo.getGender().equals("M")) {
                getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_play_boy);
            } else {
                getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_play_girl);
            }
        }

        // Re-registered on every tap; when playback finishes it restores the stop icon.
        player.setCompletionListener(player -> {
            if (userInfo.getGender().equals("M")) {
                getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_stop_boy);
            } else {
                getVb().tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_stop_girl);
            }
        });
    }


    private void openMoreScript(View view) {
        Intent intent = new Intent(getContext(), MyScriptListActivity.class);
        // Passes the same target uId, so the full list shows this user's scripts.
        intent.putExtra("uId", uId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops and drops the player before the activity is torn down, so audio does not keep
        // playing after leaving the screen.
        if (player != null) {
            player.stop();
            player = null;
        }
        super.onDestroy();
    }
}
