/*
 * Shows a queue screen while head images are generated, polling the server until a result list
 * arrives. A null list schedules another poll five seconds later, tied to this activity's
 * lifecycle. A non-null list opens `MyHeadMakeFinishActivity`, and its callback is converted into
 * this screen's own result before finishing. Alternatively, the join-queue button finishes at once
 * with `JoinQueue=true` and a user kind chosen by nickname presence.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.global.HandlerExtKt;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.base.json.Json;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.beans.resp.MyHeadImgResp;
import com.dornelia.mine.databinding.ActivityMyHeadMakeLoadingBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public class MyHeadMakeLoadingActivity extends DefFullBackgroundKtActivity<ActivityMyHeadMakeLoadingBinding> {
    private static final String TAG = "MyHeadMakeLoadingActivi";
    /**
     * Read from the launching intent; forwarded to the finish screen and to the old-user
     * join-queue result.
     */
    private Boolean isNext;

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        getVb().title.autoTitle.setText("头像生成");
        getVb().title.icBack.setOnClickListener(v-> finish());
        Intent intent = getIntent();
        // `size` must be a decimal integer string, since it is parsed directly.
        String size = intent.getStringExtra("size");
        isNext = intent.getBooleanExtra("isNext", false);

        // 排队人数小于10时只提示人数较少，否则按十位取整显示
        if(Integer.parseInt(size) < 10) {
            getVb().tvQueuePeople.setText("排队人数较少");
        }else {
            // For 10 or more, the last digit is dropped and replaced by "0+": "37" shows 30+, and
            // "125" shows 120+.
            if(size.length() > 1){
                String substring = size.substring(0, size.length() - 1);
                getVb().tvQueuePeople.setText("排队人数" + substring + "0+");
            }
        }

        // 判断不同的用户情况，加入排队是不同的跳转请求
        if(!TextUtils.isEmpty(ILoginInteract.Companion.getNickname())){
            // 老用户
            ViewExtKt.setOnFastClickListener(getVb().tvJoinQueue, view -> {
                // Only the nickname branch includes `isNext` in its result.
                Intent intent1 = new Intent();
                intent1.putExtra("isNext", isNext);
                intent1.putExtra("JoinQueue", true);
                intent1.putExtra("UserFinish", "OldUserFinish");
                setResult(RESULT_OK, intent1);
                finish();
                return null;
            });
        }else {
            // 新用户
            ViewExtKt.setOnFastClickListener(getVb().tvJoinQueue, view -> {
                Intent intent1 = new Intent();
                intent1.putExtra("JoinQueue", true);
                intent1.putExtra("UserFinish", "NewUserFinish");
                setResult(RESULT_OK, intent1);
                finish();
                return null;
            });
        }

        // Polling starts immediately on creation; the join-queue button does not stop it.
        pollingImages();

    }

    private void pollingImages() {
        // 实现轮询的方式检测是否完成
        MyRequest.pollingImages(new DataCallBack<List<MyHeadImgResp>>() {
            @Override
            public void onSuccess(List<MyHeadImgResp> myHeadImgList) {
                Log.d(TAG, "onSuccess: " + myHeadImgList);
                // A null list means generation is not done yet. The delayed retry is bound to this
                // activity's lifecycle.
                if(myHeadImgList == null)
                    HandlerExtKt.postMainDelayedLifecycle(MyHeadMakeLoadingActivity.this, 5 * 1000L, () -> pollingImages());
                else {
                    // 实现结果逻辑处理
                    MyHeadMakeFinishActivity.start(MyHeadMakeLoadingActivity.this, Json.toJson(myHeadImgList), isNext, (userFinish, imgSelect, nextFlag, changePicture) -> {
                        // 实现接收返回的回调处理，回传到排队页面
                        Intent intent = new Intent();
                        // Rebuilds the result for this screen's caller. New users receive the
                        // selected URL, and old users receive the next and change-picture flags.
                        // The screen finishes in both cases.
                        if (userFinish.equals("NewUserFinish")) {
                            intent.putExtra("UserFinish", "NewUserFinish");
                            intent.putExtra("imgSelect", imgSelect);
                            setResult(RESULT_OK, intent);
                        }
                        if (userFinish.equals("OldUserFinish")) {
                            intent.putExtra("isNext", nextFlag);
                            intent.putExtra("UserFinish", "OldUserFinish");
                            intent.putExtra("changePicture", changePicture);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                        return null;
                    });
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // A failed poll only shows the message; no further poll is scheduled from here.
                Log.d(TAG, "onFailed: " + s);
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
