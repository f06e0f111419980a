/*
 * Lets the user pick one of four generated head images, regenerate the set within a daily quota,
 * and then either pass the choice into the login profile flow or save it as the avatar. onResume
 * first resets the daily counter through reloadTime. It then restores the last set cached in
 * SPUtil under keys suffixed with the gender extra, or fetches a set with pushImages.
 * PictureManage fills the four views and caches the set, while onImageSelect tracks imgSelect and
 * aiId. Saving runs updateUserInfo and then choiceImage, which lowers the quota, clears the cache
 * and finishes with RESULT_OK.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.common.script.R;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.SPUtil;
import com.dornelia.base.ext.global.ColorExtKt;
import com.dornelia.base.ext.view.UIContextExtKt;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.beans.ChoiceImageReq;
import com.dornelia.mine.beans.req.MyTransformReq;
import com.dornelia.mine.beans.resp.MyHeadImgResp;
import com.dornelia.mine.databinding.ActivityMyHeadSelectBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyHeadSelectActivity extends DefFullBackgroundKtActivity<ActivityMyHeadSelectBinding> {

    private static final String TAG = "MyHeadSelectActivity";

    /**
     * Ai ids of the current set, sent with a regeneration request and, minus the selected one, as
     * the other ids when saving; null until a set is loaded from cache or server, so choiceImage
     * relies on initData or PictureManage having run first.
     */
    private List<Integer> aiIdsList;
    /**
     * Ai id of the highlighted image, kept as a string because it is compared with the value
     * cached under "aiId"+gender and parsed back with Integer.parseInt in choiceImage.
     */
    private String aiId = "";
    private MyTransformReq req;

    private List<MyHeadImgResp> imglist = new ArrayList<>();
    private String gender;
    /**
     * Head image URL of the highlighted image; it is forwarded to the make screen and the login
     * info screen, and saved as the avatar.
     */
    private String imgSelect = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns early if the base class already finished the activity, so no listeners are
        // wired.
        if (isFinishing()) return;
        getVb().title.autoTitle.setText("");
        getVb().title.icBack.setOnClickListener(v -> finish());
        getVb().tvChangeOne.setOnClickListener(this::changeImage);
        gender = getIntent().getStringExtra("gender");
        getVb().makeImage.setOnClickListener(this::openMakeImage);

        // An empty nickname marks a user still in onboarding, so the next button forwards the
        // choice to the login info screen; otherwise the button saves the avatar.
        if (TextUtils.isEmpty(ILoginInteract.Companion.getNickname())) {
            ViewExtKt.setOnFastClickListener(getVb().tvNext, view -> {
                SPUtil.remove(null, "aiId");
                openNext();
                return null;
            });
        } else {
            getVb().tvNext.setText("修改头像");
            ViewExtKt.setOnFastClickListener(getVb().tvNext, view -> {
                // Saving is allowed while attempts remain, or at zero only while the lastTime flag
                // set by reloadTime is still true; e.g. selectTime 0 with lastTime false shows the
                // used-up toast.
                int time = Integer.parseInt(SPUtil.getString("selectTime", "0"));
                Boolean lastTime = SPUtil.getBoolean("lastTime", false);
                if (time == 0) {
                    if (lastTime) {
                        onSaveImage();
                    } else {
                        Toast.makeText(this, "今日次数已用完~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onSaveImage();
                }
                return null;
            });
        }
        getVb().imgListOne.setOnClickListener(this::onImageSelect);
        getVb().imgListTwo.setOnClickListener(this::onImageSelect);
        getVb().imgListThree.setOnClickListener(this::onImageSelect);
        getVb().imgListFour.setOnClickListener(this::onImageSelect);
    }

    /*
     * 去形象生成页
     * */
    private void openMakeImage(View view) {
        Intent intent = new Intent(this, MyHeadMakeActivity.class);
        intent.putExtra("gender", gender);
        intent.putExtra("imgSelect", imgSelect);
        // The result handler branches on UserFinish. NewUserFinish continues onboarding with the
        // current selection when JoinQueue is true, or with the returned imgSelect, skipping it if
        // empty. Any other OK result passes RESULT_OK up and closes; the code expects UserFinish
        // to be present whenever data is returned.
        UIContextExtKt.startActivityForResult(this, intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null && result.getData().getStringExtra("UserFinish").equals("NewUserFinish")) {
                    if (result.getData().getBooleanExtra("JoinQueue", false)) {
                        ILoginInteract.Companion.openLoginOtherInfo(this, gender,imgSelect);
                    } else {
                        String imageUrl = result.getData().getStringExtra("imgSelect");
                        if (!TextUtils.isEmpty(imageUrl)) {
                            ILoginInteract.Companion.openLoginOtherInfo(this, gender,imageUrl);
                        }
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
            return null;
        });
    }

    private void changeImage(View view) {
            int selectTime = Integer.parseInt(SPUtil.getString("selectTime", "0"));
            // selectTime + 5 > 5 holds only for a count above zero, so with "0" stored no request
            // is sent.
            if ((selectTime + 5) > 5) { // 今日还有剩余次数
                req = new MyTransformReq(gender, aiIdsList);
                MyRequest.transformImages(req, new DataCallBack<List<MyHeadImgResp>>() {
                    @Override
                    public void onSuccess(List<MyHeadImgResp> list) {
                        Log.d(TAG, "onSuccess: " + list);
                        // 修改头像次数
                        SPUtil.putString("selectTime", String.valueOf((Integer.parseInt(SPUtil.getString("selectTime", "0")) - 1)));
                        // Each successful regeneration costs one attempt, re-read from storage
                        // before it is lowered; e.g. 5 becomes 4 and the label shows 4.
                        getVb().tvRemainTime.setText("今天还剩 " + SPUtil.getString("selectTime", "0") + " 次");
                        // An empty list leaves the current images and selection untouched.
                        if (list.size() != 0) {
                            PictureManage(list);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        Log.d(TAG, "onFailed: " + s);
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "今日次数已用完~", Toast.LENGTH_SHORT).show();
            }
        }

    /*
     * 图片处理
     * */
    private void PictureManage(List<MyHeadImgResp> imglist) {
        // Indexes 0 to 3 are read without a size check, so the list must hold at least four
        // entries; the first image becomes the selection and the set is cached per gender for the
        // next onResume.
        initCheckButton();
        this.imglist = imglist;
        ImageLoad.loadImage(getVb().imgListOne, imglist.get(0).getHeadimgUrl());
        ImageLoad.loadImage(getVb().imgListTwo, imglist.get(1).getHeadimgUrl());
        ImageLoad.loadImage(getVb().imgListThree, imglist.get(2).getHeadimgUrl());
        ImageLoad.loadImage(getVb().imgListFour, imglist.get(3).getHeadimgUrl());

        imgSelect = imglist.get(0).getHeadimgUrl();
        aiId = String.valueOf(imglist.get(0).getAiId());

        // Rebuilt from the new list so the next regeneration request and choiceImage use these
        // ids.
        aiIdsList = new ArrayList<>();
        for (int index = 0; index < imglist.size(); index++) {
            aiIdsList.add(imglist.get(index).getAiId());
        }

        getVb().checkOne.setVisibility(View.VISIBLE);
        getVb().imgListOne.setBorderColor(Color.parseColor("#BC63FA"));

        /*  本地存数据 */
        SPUtil.putString("imglist" + gender, DataConversion.conToString(imglist));
        // Stored as List.toString text, e.g. [3, 7, 9, 12].
        SPUtil.putString("aiIdsList" + gender, aiIdsList.toString());
        SPUtil.putString("aiId" + gender, String.valueOf(imglist.get(0).getAiId()));
    }

    /*
     * 保存选中的头像
     * */
    private void onSaveImage() {
        // The avatar URL is updated first; choiceImage runs only after that call succeeds, and a
        // failure is only logged.
        UserInfoBean req = new UserInfoBean();
        req.setHeadimgUrl(imgSelect);
        MyRequest.updateUserInfo(req, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                choiceImage();
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(TAG, "onFailed: " + s);
            }
        });

    }

    /*
     * 修改形象
     * */
    private void choiceImage() {
        ChoiceImageReq req = new ChoiceImageReq();
        // Drops the selected id so otherAiIds holds the rest; e.g. ids [3, 7, 9, 12] with aiId "7"
        // send aiId 7 and others [3, 9, 12]. This changes aiIdsList itself.
        aiIdsList.removeIf(integer -> String.valueOf(integer).equals(aiId));
        req.setAiId(Integer.parseInt(aiId));
        req.setOtherAiIds(aiIdsList);

        MyRequest.choiceImage(req, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                // 修改头像次数
                int time = Integer.parseInt(SPUtil.getString("selectTime", "0"));
                // Mirrors the gate in onCreate: at zero with lastTime true the save uses up that
                // flag instead of the counter, and in the other cases the counter drops by one.
                Boolean lastTime = SPUtil.getBoolean("lastTime", false);
                if (time == 0) {
                    if (lastTime) {
                        SPUtil.putBoolean("lastTime", false);
                    } else {
                        SPUtil.putString("selectTime", String.valueOf((Integer.parseInt(SPUtil.getString("selectTime", "0")) - 1)));
                    }
                } else {
                    SPUtil.putString("selectTime", String.valueOf((Integer.parseInt(SPUtil.getString("selectTime", "0")) - 1)));
                }
                // Clears the cached sets so the next visit fetches a new one.
                clearData();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int i, String s) {
            }
        });
    }

    /**
     * Removes the cache keys for each gender suffix written by PictureManage and onImageSelect: M,
     * F, and the text null that concatenation produces when the gender extra is absent, plus the
     * plain aiId key.
     */
    private void clearData() {
        SPUtil.remove(null, "aiId");
        SPUtil.remove(null, "imglistM");
        SPUtil.remove(null, "aiIdsListM");
        SPUtil.remove(null, "aiIdM");
        SPUtil.remove(null, "imglistF");
        SPUtil.remove(null, "aiIdsListF");
        SPUtil.remove(null, "aiIdF");
        SPUtil.remove(null, "imglistnull");
        SPUtil.remove(null, "aiIdsListnull");
        SPUtil.remove(null, "aiIdnull");

    }


    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    private void openNext() {
        ILoginInteract.Companion.openLoginOtherInfo(this,gender,imgSelect);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the make screen or opening on a new day reloads
        // the quota and images; the highlight is cleared before initData applies it again.
        initCheckButton();
        initData();
        super.onResume();
    }

    /*
     * 获取图片数据
     * */
    private void pushImages() {
        // Fetches a first set when nothing is cached; only initData calls it.
        MyRequest.pushImages(gender, new DataCallBack<List<MyHeadImgResp>>() {
            @Override
            public void onSuccess(List<MyHeadImgResp> list) {
                Log.d(TAG, "onSuccess: " + list);
                if (list.size() != 0) {
                    PictureManage(list);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(TAG, "onFailed: " + s);
            }
        });
    }

    /*
     * 初始化数据
     * */
    private void initData() {
        reloadTime();
        getVb().tvRemainTime.setText("今天还剩 " + SPUtil.getString("selectTime", "0") + " 次");

        getVb().imgListOne.setOnClickListener(this::onImageSelect);
        getVb().imgListTwo.setOnClickListener(this::onImageSelect);
        getVb().imgListThree.setOnClickListener(this::onImageSelect);
        getVb().imgListFour.setOnClickListener(this::onImageSelect);

        // A cached set takes precedence over a server fetch and is read as holding at least four
        // items.
        imglist = DataConversion.conListData(SPUtil.getString("imglist" + gender, ""), MyHeadImgResp.class);

        if (imglist != null && imglist.size() != 0) {
            ImageLoad.loadImage(getVb().imgListOne, imglist.get(0).getHeadimgUrl());
            ImageLoad.loadImage(getVb().imgListTwo, imglist.get(1).getHeadimgUrl());
            ImageLoad.loadImage(getVb().imgListThree, imglist.get(2).getHeadimgUrl());
            ImageLoad.loadImage(getVb().imgListFour, imglist.get(3).getHeadimgUrl());

            getVb().checkOne.setVisibility(View.VISIBLE);
            getVb().imgListOne.setBorderColor(Color.parseColor("#BC63FA"));

            // Restores the saved selection: the view whose item has the cached aiId is selected
            // through onImageSelect, falling back to the first view when none matches; with
            // repeated ids the last match wins.
            aiId = SPUtil.getString("aiId" + gender, "");
            imglist = DataConversion.conListData(SPUtil.getString("imglist" + gender, ""), MyHeadImgResp.class);
            aiIdsList = DataConversion.conListData(SPUtil.getString("aiIdsList" + gender, ""), Integer.class);
            imgSelect = imglist.get(0).getHeadimgUrl();
            View[] imgViews = {getVb().imgListOne, getVb().imgListTwo, getVb().imgListThree, getVb().imgListFour};
            int selected = 0;
            for (int index = 0; index < imgViews.length; index++) {
                if (String.valueOf(imglist.get(index).getAiId()).equals(aiId)) {
                    selected = index;
                }
            }
            onImageSelect(imgViews[selected]);

        } else {
            pushImages();
        }
    }

    /*
    * 每天重置次数
    * */
    private void reloadTime() {
        // Days are compared as formatted date strings, so the quota resets to 5 with lastTime true
        // on the first run and whenever the stored day differs from today.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        if (TextUtils.isEmpty(SPUtil.getString("nowDataSelect", ""))) {
            SPUtil.putString("nowDataSelect", formatter.format(date));
            SPUtil.putString("selectTime", "5");
            SPUtil.putBoolean("lastTime", true);
        }
        if (!SPUtil.getString("nowDataSelect", "").equals(formatter.format(date))) {
            SPUtil.putString("selectTime", "5");
            SPUtil.putString("nowDataSelect", formatter.format(date));
            SPUtil.putBoolean("lastTime", true);
        }
    }

    /*
     * 初始化选中按钮
     * */
    private void initCheckButton() {
        // Hides all four check marks and clears every border; callers then highlight exactly one.
        getVb().checkOne.setVisibility(View.GONE);
        getVb().checkTwo.setVisibility(View.GONE);
        getVb().checkThree.setVisibility(View.GONE);
        getVb().checkFour.setVisibility(View.GONE);

        getVb().imgListOne.setBorderColor(ColorExtKt.toColorInt(R.color.transparent));
        getVb().imgListTwo.setBorderColor(ColorExtKt.toColorInt(R.color.transparent));
        getVb().imgListThree.setBorderColor(ColorExtKt.toColorInt(R.color.transparent));
        getVb().imgListFour.setBorderColor(ColorExtKt.toColorInt(R.color.transparent));
    }

    /*
    *图片选择
    * */
    private void onImageSelect(View view) {
        // Matches the clicked view by id to index 0 to 3 in imglist, records its URL and aiId,
        // highlights it, and persists aiId under the gender key so initData can restore it.
        initCheckButton();
        if (view.getId() == com.dornelia.mine.R.id.img_list_one) {
            imgSelect = imglist.get(0).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(0).getAiId());
            getVb().checkOne.setVisibility(View.VISIBLE);
            getVb().imgListOne.setBorderColor(Color.parseColor("#BC63FA"));
        }
        if (view.getId() == com.dornelia.mine.R.id.img_list_two) {
            imgSelect = imglist.get(1).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(1).getAiId());
            getVb().checkTwo.setVisibility(View.VISIBLE);
            getVb().imgListTwo.setBorderColor(Color.parseColor("#BC63FA"));
        }
        if (view.getId() == com.dornelia.mine.R.id.img_list_three) {
            imgSelect = imglist.get(2).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(2).getAiId());
            getVb().checkThree.setVisibility(View.VISIBLE);
            getVb().imgListThree.setBorderColor(Color.parseColor("#BC63FA"));
        }
        if (view.getId() == com.dornelia.mine.R.id.img_list_four) {
            imgSelect = imglist.get(3).getHeadimgUrl();
            aiId = String.valueOf(imglist.get(3).getAiId());
            getVb().checkFour.setVisibility(View.VISIBLE);
            getVb().imgListFour.setBorderColor(Color.parseColor("#BC63FA"));
        }
        SPUtil.putString("aiId" + gender, aiId);
    }
}
