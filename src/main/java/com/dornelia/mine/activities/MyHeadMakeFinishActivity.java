/*
 * Shows a list of generated head images, lets the user pick one and hands the choice back to the
 * screen that opened it. `start` serializes the image list into the intent and turns the activity
 * result into a four-argument callback (user kind, selected URL, next flag, change-picture flag).
 * `onCreate` parses the list and preselects entry 0, and `initData` wires up the four thumbnails
 * and the next button. The next button depends on whether a nickname exists. Without one, the
 * selected URL is returned directly. With one, the head image is saved remotely first, then the
 * choice is reported through `choiceImage` before finishing.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.SPUtil;
import com.dornelia.base.ext.global.ColorExtKt;
import com.dornelia.base.ext.view.UIContextExtKt;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.base.ui.IUIContext;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.R;
import com.dornelia.mine.beans.ChoiceImageReq;
import com.dornelia.mine.beans.resp.MyHeadImgResp;
import com.dornelia.mine.databinding.ActivityMyHeadMakeFinishBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class MyHeadMakeFinishActivity extends DefFullBackgroundKtActivity<ActivityMyHeadMakeFinishBinding> {
    private List<MyHeadImgResp> imglist;
    private String imgSelect;
    /**
     * Every image id from the parsed list; `choiceImage` strips the selected id from it and sends
     * the rest as the other ids.
     */
    private List<Integer> aiIdsList;
    private String aiId;
    /**
     * Set only by the title back icon and the back key, so `onChangePicture` can tell leaving from
     * asking for a new picture.
     */
    private Boolean isBack = false;
    /**
     * Static, so it is shared by every instance; each `onCreate` overwrites it from the `myIsNext`
     * extra.
     */
    private static Boolean myIsNext;

    /**
     * `action` runs only for a RESULT_OK result with a non-null `action`. Its third argument is
     * the `isNext` passed in here, not a value read from the result.
     */
    public static void start(IUIContext context, String imgList, Boolean isNext, Function4<String, String, Boolean, Boolean, Unit> action) {
        Intent intent = new Intent(context.getContext(), MyHeadMakeFinishActivity.class);
        intent.putExtra("imgList", imgList);
        intent.putExtra("myIsNext", isNext);
        UIContextExtKt.startActivityForResult(context, intent, result -> {
            if(result.getResultCode() == RESULT_OK && action != null) {
                action.invoke(result.getData().getStringExtra("UserFinish"), result.getData().getStringExtra("imgSelect"), isNext, result.getData().getBooleanExtra("changePicture", false));
            }
            return null;
        });
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the setup below when the base class is already finishing during creation.
        if (isFinishing()) return;
        getVb().title.autoTitle.setText("生成结果");
        getVb().title.icBack.setOnClickListener(v-> {
            isBack = true;
            onChangePicture();
        });
        getVb().tvChangeOne.setOnClickListener(v->{
            onChangePicture();
        });
        Intent intent = getIntent();
        // `imgList` is the JSON built by `start`; the rest of the class assumes at least four
        // entries (indexes 0–3).
        imglist = DataConversion.conListData(intent.getStringExtra("imgList"), MyHeadImgResp.class);
        myIsNext = intent.getBooleanExtra("myIsNext", false);
        // 新建一个集合，存储所有图片的id
        aiIdsList = new ArrayList<>();
        for(int i = 0; i < imglist.size(); i++) {
            aiIdsList.add(Integer.valueOf(imglist.get(i).getAiId()));
        }
        // 默认选中第一个
        imgSelect = imglist.get(0).getHeadimgUrl();
        // The first image starts selected, and its id is also persisted under `aiId`, matching
        // what `onImageSelect` stores on later taps.
        aiId = String.valueOf(imglist.get(0).getAiId());
        SPUtil.putString("aiId", String.valueOf(imglist.get(0).getAiId()));

        // 初始化ui界面数据
        initData();
    }

    /**
     * `super.onKeyDown` still runs after the result is set, so the default back handling follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key finishes this screen with a changePicture result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            onChangePicture();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always returns `changePicture=true` and a `UserFinish` kind chosen by nickname presence.
     * When `myIsNext` is false, `isNext=false` is added. When it is true and the user went back,
     * `isNext=true` is added. When it is true and the change button was pressed, the result is set
     * without `isNext` and `MyHeadMakeActivity` is brought back via `onReloadImg`.
     */
    private void onChangePicture() {
        Intent intent = new Intent();
        if(TextUtils.isEmpty(ILoginInteract.Companion.getNickname())) {
            intent.putExtra("UserFinish", "NewUserFinish");
        }else{
            intent.putExtra("UserFinish", "OldUserFinish");
        }
        intent.putExtra("changePicture", true);
        if(myIsNext) {
            if (isBack) {
                intent.putExtra("isNext", true);
            } else {
                setResult(RESULT_OK, intent);
                onReloadImg();
            }
        }else {
            intent.putExtra("isNext", false);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing `MyHeadMakeActivity` in the task and removes
     * the activities above it, instead of stacking a new copy.
     */
    private void onReloadImg() {
        Intent intent = new Intent(this, MyHeadMakeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void initData() {
        // Must run before the remaining-count text is read, so a new day's counter of 5 is shown
        // instead of yesterday's value.
        reloadTime();
        getVb().tvRemainTime.setText("今天还剩 " + SPUtil.getString("selectFinishTime", "0") + " 次");
        ImageLoad.loadImage(getVb().imgListOne, imglist.get(0).getHeadimgUrl());
        ImageLoad.loadImage(getVb().imgListTwo, imglist.get(1).getHeadimgUrl());
        ImageLoad.loadImage(getVb().imgListThree, imglist.get(2).getHeadimgUrl());
        ImageLoad.loadImage(getVb().imgListFour, imglist.get(3).getHeadimgUrl());
        // Mirrors the default selection of entry 0 made in `onCreate`.
        getVb().checkOne.setVisibility(View.VISIBLE);
        getVb().imgListOne.setBorderColor(Color.parseColor("#BC63FA"));

        getVb().imgListOne.setOnClickListener(this::onImageSelect);
        getVb().imgListTwo.setOnClickListener(this::onImageSelect);
        getVb().imgListThree.setOnClickListener(this::onImageSelect);
        getVb().imgListFour.setOnClickListener(this::onImageSelect);

        // 实现根据用户状态的不同，情况跳转不同的请求
        if(TextUtils.isEmpty(ILoginInteract.Companion.getNickname())) {
            // 新用户
            ViewExtKt.setOnFastClickListener(getVb().tvNext, view -> {
                // Users without a nickname get the selected URL back without any network call.
                Intent intent = new Intent();
                intent.putExtra("UserFinish", "NewUserFinish");
                intent.putExtra("imgSelect", imgSelect);
                setResult(RESULT_OK, intent);
                finish();
                return null;
            });
        }else {
            // 老用户
            getVb().tvNext.setText("保存头像");
            ViewExtKt.setOnFastClickListener(getVb().tvNext, view -> {
                onSaveImage();
                return null;
            });
        }

    }

    /**
     * Only the `choiceImage` call on success finishes the screen; on failure the server message is
     * toasted and the user stays here.
     */
    private void onSaveImage() {
        // 保存头像
        UserInfoBean info = new UserInfoBean();
        info.setHeadimgUrl(imgSelect);
        MyRequest.updateUserInfo(info, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                choiceImage();
            }

            @Override
            public void onFailed(int i, String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called after the profile update succeeds. It compares ids as strings: with ids [11, 12, 13,
     * 14] and `aiId` "12", the request carries aiId 12 and other ids [11, 13, 14]. The removal
     * changes the field itself. Only a successful response closes the screen with `OldUserFinish`.
     */
    private void choiceImage() {
        ChoiceImageReq choiceImageReq = new ChoiceImageReq();
        // 从集合中移除选中的id，其余的作为其他图片的id提交
        aiIdsList.removeIf(id -> String.valueOf(id).equals(aiId));
        choiceImageReq.setAiId(Integer.parseInt(aiId));
        choiceImageReq.setOtherAiIds(aiIdsList);
        MyRequest.choiceImage(choiceImageReq, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Intent intent = new Intent();
                intent.putExtra("UserFinish", "OldUserFinish");
                setResult(RESULT_OK, intent);
                Toast.makeText(MyHeadMakeFinishActivity.this, "切换头像成功~", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int i, String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears every check mark and border first, then highlights only the tapped thumbnail and
     * updates `imgSelect` and `aiId` from the matching list index.
     */
    private void onImageSelect(View view) {

        initCheckButton();
        if(view.getId() == R.id.img_list_one) {
            imgSelect = imglist.get(0).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(0).getAiId());
            getVb().checkOne.setVisibility(View.VISIBLE);
            getVb().imgListOne.setBorderColor(Color.parseColor("#BC63FA"));
        }
        if(view.getId() == R.id.img_list_two) {
            imgSelect = imglist.get(1).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(1).getAiId());
            getVb().checkTwo.setVisibility(View.VISIBLE);
            getVb().imgListTwo.setBorderColor(Color.parseColor("#BC63FA"));
        }
        if(view.getId() == R.id.img_list_three) {
            imgSelect = imglist.get(2).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(2).getAiId());
            getVb().checkThree.setVisibility(View.VISIBLE);
            getVb().imgListThree.setBorderColor(Color.parseColor("#BC63FA"));
        }
        if(view.getId() == R.id.img_list_four) {
            imgSelect = imglist.get(3).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(3).getAiId());
            getVb().checkFour.setVisibility(View.VISIBLE);
            getVb().imgListFour.setBorderColor(Color.parseColor("#BC63FA"));
        }
        // Persists the latest choice so the stored `aiId` always follows the on-screen selection.
        SPUtil.putString("aiId", aiId);
    }

    private void initCheckButton() {
        getVb().checkOne.setVisibility(View.GONE);
        getVb().checkTwo.setVisibility(View.GONE);
        getVb().checkThree.setVisibility(View.GONE);
        getVb().checkFour.setVisibility(View.GONE);

        // Resolves the transparent color resource once and reuses it for all four borders.
        int transparent = ColorExtKt.toColorInt(com.common.script.R.color.transparent);
        getVb().imgListOne.setBorderColor(transparent);
        getVb().imgListTwo.setBorderColor(transparent);
        getVb().imgListThree.setBorderColor(transparent);
        getVb().imgListFour.setBorderColor(transparent);
    }

    /**
     * Keeps a per-day quota in preferences. When no date is stored, or the stored formatted day
     * differs from today's, the date is replaced and `selectFinishTime` is reset to "5". On the
     * same day the stored count is left untouched, since nothing here decrements it.
     */
    private void reloadTime() {
        // 刷新时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date nowData = new Date(System.currentTimeMillis());
        if (TextUtils.isEmpty(SPUtil.getString("nowDataFinishSelect", ""))){
            SPUtil.putString("nowDataFinishSelect", dateFormat.format(nowData));
            SPUtil.putString("selectFinishTime", "5");
        }
        // Compares formatted day strings, so any change of calendar day triggers the reset,
        // regardless of the time of day.
        if(!SPUtil.getString("nowDataFinishSelect", "").equals(dateFormat.format(nowData))) {
            SPUtil.putString("selectFinishTime", "5");
            SPUtil.putString("nowDataFinishSelect", dateFormat.format(nowData));
        }
    }
}
