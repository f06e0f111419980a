/*
 * Fills a profile screen from the logged-in user's fields in ILoginInteract.Companion, then starts
 * four asynchronous MyRequest calls. Their callbacks fill the play log list, the script stash
 * list, a positioned tag wall and a friend count. iniData also wires clicks to activity launches,
 * copying the id to the clipboard and voice playback. It runs again on every onResume, so
 * listeners, profile views and adapters are rebuilt each time the page returns. The player field
 * is created on first use by openVoice, shared with its completion listener, and stopped and
 * cleared in onDestroy.
 */
package com.dornelia.mine.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import com.common.script.R;
import com.common.script.bases.BaseFragment;
import com.common.script.dialogs.LoadPreviewImgDialog;
import com.common.script.utils.CommonMediaPlayer;
import com.common.script.utils.ImageLoad;
import com.dornelia.base.ext.global.ColorExtKt;
import com.dornelia.base.ext.global.GlobalExtKt;
import com.dornelia.base.ext.view.TextViewExtKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.activities.FriendActivity;
import com.dornelia.mine.activities.MyFriendBrandActivity;
import com.dornelia.mine.activities.MyScriptListActivity;
import com.dornelia.mine.activities.PlayArchiveActivity;
import com.dornelia.mine.activities.PlayLogsActivity;
import com.dornelia.mine.activities.SetUpActivity;
import com.dornelia.mine.activities.UserInfoActivity;
import com.dornelia.mine.activities.WalletActivity;
import com.dornelia.mine.adapters.PlayerLogsAdapter;
import com.dornelia.mine.adapters.ScriptMyAdapter;
import com.dornelia.mine.adapters.TagItemAdapter;
import com.dornelia.mine.beans.PlayerLogBean;
import com.dornelia.mine.beans.ScriptBean;
import com.dornelia.mine.beans.TagItemBean;
import com.dornelia.mine.beans.req.PageBean;
import com.dornelia.mine.beans.resp.MyFriendResp;
import com.dornelia.mine.beans.resp.MyWallTagResp;
import com.dornelia.mine.databinding.FragmentMyBinding;
import com.dornelia.mine.databinding.MyFragMyScribeItemBinding;
import com.dornelia.mine.net.MyRequest;
import com.dornelia.mine.util.TagWall;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的个人中心
 * 钱包
 * 设置
 * 编辑信息
 * 查看更多
 * 剧本列表
 * 个人印象
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> {

    private static final String TAG = "MyFragment";
    /**
     * Replaced by a new instance on each successful play log response.
     */
    private PlayerLogsAdapter adapter;

    /**
     * Stays null until the voice layout is first tapped, and becomes null again in onDestroy.
     */
    private CommonMediaPlayer player;

    private ScriptMyAdapter scriptAdapter;

    /**
     * Rebuilt by showTag whenever the user's tag string is non-empty.
     */
    private TagItemAdapter tagItemAdapter;

    @Override
    public void iniData() {
        viewBinding.btnWallet.setOnClickListener(this::openWallet);
        viewBinding.btnSetup.setOnClickListener(this::openSetUp);
        viewBinding.btnEditInfo.setOnClickListener(this::openEditInfo);
        viewBinding.tvMoreLogs.setOnClickListener(this::openMoreLogs);
        viewBinding.tvMoreScript.setOnClickListener(this::openMoreScript);
        viewBinding.layoutFriend.setOnClickListener(this::openFriend);
        viewBinding.layoutVoicePlay.setOnClickListener(this::openVoice);
        viewBinding.latyoutId.setOnClickListener(this::copyId);
        viewBinding.imgHeader.setOnClickListener(view ->
          LoadPreviewImgDialog.setImageDialog(getContext(), ILoginInteract.Companion.getAvatar()));


        viewBinding.username.setText(ILoginInteract.Companion.getNickname());
        if (!TextUtils.isEmpty(ILoginInteract.Companion.getSignature())) {
            viewBinding.selfInfo.setText(ILoginInteract.Companion.getSignature());
        }
        viewBinding.tvId.setText(String.valueOf(ILoginInteract.Companion.getId()));
        Log.d(TAG, "iniData: " + ILoginInteract.Companion.getGender());
        // Only the exact value "F" picks the girl drawable; any other gender string picks the boy
        // drawable.
        viewBinding.imgGender.setImageResource(ILoginInteract.Companion.getGender().equals("F") ? R.drawable.my_girl : R.drawable.my_boy);
        // The voice layout is hidden when there is no audio time, so openVoice can only be tapped
        // when the profile has one. The time is shown with a quote mark appended.
        if (!TextUtils.isEmpty(ILoginInteract.Companion.getAudioTime())) {
            viewBinding.layoutVoicePlay.setVisibility(View.VISIBLE);
            viewBinding.tvVoiceText.setText(ILoginInteract.Companion.getAudioTime() + "“");
        } else {
            viewBinding.layoutVoicePlay.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ILoginInteract.Companion.getAvatar())) {
            ImageLoad.loadImage(viewBinding.imgHeader, ILoginInteract.Companion.getAvatar());
        }

        // The comma-separated tag string is split into chips by showTag; when it is empty, the
        // adapter set by an earlier pass stays in place.
        if (!TextUtils.isEmpty(ILoginInteract.Companion.getTag())) {
            showTag(ILoginInteract.Companion.getTag());
        }
        //player
        playerLogs();
        //assets
        scriptAssets();
        //wall
        wallTagList();
        //friend
        friendList();

    }

    /**
     * Clears the wall, then adds one inflated item per response entry. Entry i takes its position,
     * background and text colour from index i of the TagWall arrays, so the list must not be
     * longer than those arrays. Font size and image width are both scaled by the weight TagWall
     * derives from the entry's percent.
     */
    private void initScribes(List<MyWallTagResp> resp) {
        viewBinding.labelContainerWall.removeAllViews();

        // Base sizes for one tag: text height from a 0.028 screen width ratio and image width from
        // 0.25. For example, a base height of 30 with a ratio of 1.5 gives a 45 px text size.
        int heightTmp = GlobalExtKt.getScreenWidthRatio(0.028);
        int widthTmp = GlobalExtKt.getScreenWidthRatio(0.25);

        //widgets
        for (int i = 0; i < resp.size(); i++) {
            Point p = TagWall.points[i];
            float ratio = TagWall.weightsFont(resp.get(i).getPercent());
            MyFragMyScribeItemBinding scriptsViewBinding = MyFragMyScribeItemBinding.inflate(getLayoutInflater(), viewBinding.labelContainerWall, false);
            // The cast holds because the item is inflated with the wall as parent and attachToRoot
            // false. The parent then generates the layout params, so the wall must be an
            // AbsoluteLayout.
            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) scriptsViewBinding.getRoot().getLayoutParams();
            // Stored points are scaled by 133/100 with integer division; a point x of 60 gives
            // 7980 / 100 = 79.
            layoutParams.x = p.x * 133 / 100;
            layoutParams.y = p.y * 133 / 100;
            TextViewExtKt.setTextSizePx(scriptsViewBinding.tvItem, (int) (heightTmp * ratio));

            scriptsViewBinding.imgItem.getLayoutParams().width = (int) (widthTmp * ratio);
            scriptsViewBinding.imgItem.setBackgroundResource(TagWall.backgrounds[i]);
            scriptsViewBinding.tvItem.setTextColor(ColorExtKt.toColorInt(TagWall.textColor[i]));

            scriptsViewBinding.tvItem.setText(resp.get(i).getTag());
            viewBinding.labelContainerWall.addView(scriptsViewBinding.getRoot());
        }
    }


    /**
     * 标签墙
     */
    private void wallTagList() {
        // The tag wall is queried by getUId, while the id shown and copied on screen comes from
        // getId.
        MyRequest.wallTagList(ILoginInteract.Companion.getUId(), new DataCallBack<List<MyWallTagResp>>() {

            @Override
            public void onSuccess(List<MyWallTagResp> list) {
                // A null list leaves the previous wall in place; failures are ignored altogether.
                if (list != null) {
                    initScribes(list);
                }
                Log.d(TAG, "onSuccess: " + list);
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    private void friendList() {
        MyRequest.friendList(new DataCallBack<List<MyFriendResp>>() {

            @Override
            public void onSuccess(List<MyFriendResp> list) {
                if (list != null) {
                    int size = 0;
                    // Counts every entry of every inner list; two groups with 3 and 2 friends show
                    // 5.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getList().size(); j++) {
                            size += 1;
                        }
                    }
                    viewBinding.layoutFriend.setText(String.valueOf(size));
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(TAG, "onFailed: " + s);
            }
        });
    }

    private void copyId(View view) {
        // getActivity must be non-null, so this only works while the fragment is attached.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", String.valueOf(ILoginInteract.Companion.getId()));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "复制id成功", Toast.LENGTH_SHORT).show();

    }

    private void scriptAssets() {
        PageBean pageBean = new PageBean();
        pageBean.setuId(ILoginInteract.Companion.getUId());
        pageBean.setPageNum(1);
        // Requests at most six stash entries. The "more" link is made visible only when more than
        // five arrive; 1 to 5 entries leave its visibility as it was.
        pageBean.setPageSize(6);
        MyRequest.firstDramaStashs(pageBean, new DataCallBack<ScriptBean>() {

            @Override
            public void onSuccess(ScriptBean scriptBean) {
                Log.d(TAG, "onSuccess: " + scriptBean);
                if (scriptBean == null || scriptBean.getList().size() == 0) {
                    viewBinding.scrpitListDefaultText.setVisibility(View.VISIBLE);
                    viewBinding.tvMoreScript.setVisibility(View.GONE);
                } else {
                    viewBinding.scrpitListDefaultText.setVisibility(View.GONE);
                    if (scriptBean.getList().size() > 5) {
                        viewBinding.tvMoreScript.setVisibility(View.VISIBLE);
                    }
                }

                // A fresh adapter is installed on every response, and the rows are passed through
                // the adapter's own notifyDataSetChanged(list) overload.
                scriptAdapter = new ScriptMyAdapter();
                viewBinding.recyclerScrpitList.setAdapter(scriptAdapter);
                // A null response leaves the new adapter without data, next to the default text.
                if (scriptBean != null) {
                    scriptAdapter.notifyDataSetChanged(scriptBean.getList());
                }

            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(TAG, "onFailed: " + s);
            }
        });
    }

    private void openMoreLogs(View view) {
        startActivity(new Intent(getContext(), PlayLogsActivity.class));
    }

    private void skipScriptList() {
        startActivity(new Intent(getContext(), MyScriptListActivity.class));
    }

    /**
     * 加载标签
     */
    private void showTag(String str) {
        // String.split keeps inner empty pieces and drops trailing ones, so "a,,b" gives three
        // tags ("a", "", "b") while "a,b," gives two.
        String[] array = str.split(",");
        List<String> list = Arrays.asList(array);
        List<TagItemBean> tagItemBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tagItemBeans.add(new TagItemBean(list.get(i)));
        }
        tagItemAdapter = new TagItemAdapter(tagItemBeans);
        viewBinding.recyclerTagList.setAdapter(tagItemAdapter);
    }

    /**
     * 玩家日志
     */
    private void playerLogs() {
        // Unlike scriptAssets, no user id is set here; the page asks for the first six log
        // entries.
        PageBean pageBean = new PageBean();
        pageBean.setPageSize(6);
        pageBean.setPageNum(1);
        MyRequest.queryPlayerLog(pageBean, new DataCallBack<PlayerLogBean>() {

            @Override
            public void onSuccess(PlayerLogBean playerLogBean) {
                Log.d(TAG, "onSuccess: " + playerLogBean);
                // The response is used without a null check, and the adapter receives its list
                // directly.
                adapter = new PlayerLogsAdapter(playerLogBean.getList());
                viewBinding.recyclerPlayerLogs.setAdapter(adapter);
                // Visibility follows getSize rather than the list length. A size of 0 shows the
                // default text, and only sizes above 2 reveal the "more" link.
                if (playerLogBean.getSize() == 0) {
                    viewBinding.playerLogsDefalutText.setVisibility(View.VISIBLE);
                    viewBinding.tvMoreLogs.setVisibility(View.GONE);
                } else {
                    viewBinding.playerLogsDefalutText.setVisibility(View.GONE);
                    if (playerLogBean.getSize() > 2) {
                        viewBinding.tvMoreLogs.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    private void openEditInfo(View view) {
        startActivity(new Intent(getContext(), UserInfoActivity.class));
    }

    private void openSetUp(View view) {
        startActivity(new Intent(getContext(), SetUpActivity.class));
    }

    private void openWallet(View view) {
        startActivity(new Intent(getContext(), WalletActivity.class));
    }


    @Override
    public void onResume() {
        // Re-running iniData before super.onResume refreshes the profile fields and repeats all
        // four requests, so changes made in other screens show up on return.
        iniData();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops playback before the reference is dropped, so audio does not continue after the
        // fragment is gone.
        if (player != null) {
            player.stop();
        }
        player = null;
        super.onDestroy();
    }

    private void openFriendBrand(View view) {
        startActivity(new Intent(getContext(), MyFriendBrandActivity.class));
    }

    private void openFriend(View view) {
        startActivity(new Intent(getContext(), FriendActivity.class));
    }

    /**
     * play archive
     */
    private void openArchive(View view) {
        startActivity(new Intent(getContext(), PlayArchiveActivity.class));
    }

    private void openVoice(View view) {
        // Without an audio source the tap does nothing, and no player is created.
        if (TextUtils.isEmpty(ILoginInteract.Companion.getAudio())) {
            return;
        }
        if (player == null) {
            player = new CommonMediaPlayer(false);
        }
        // Each tap toggles playback, keeping the animation and icon in step with the player state.
        if (player.isPlaying()) {
            player.pause();
            viewBinding.ivSR.pauseAnimation();
            viewBinding.tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_small_stop);
        } else {
            player.play(ILoginInteract.Companion.getAudio());
            viewBinding.ivSR.playAnimation();
            viewBinding.tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_small_play);
        }
        // Re-registered on every tap. When playback finishes, the animation and icon are reset to
        // the stopped state so the next tap starts playback again.
        player.setCompletionListener(player -> {
            viewBinding.ivSR.pauseAnimation();
            viewBinding.tvVoice.setImageResource(com.dornelia.mine.R.drawable.my_voice_small_stop);
        });
    }

    private void openMoreScript(View view) {
        skipScriptList();
    }
}
