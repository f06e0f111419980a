/*
 * Shows the logged-in user's current avatar and opens a selector screen with the user's gender. If
 * the selector returns RESULT_OK, this screen passes RESULT_OK back to its own caller and closes.
 * The avatar load and the click binding run in onResume, so the image is reloaded every time the
 * screen comes back to the front.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.ImageLoad;
import com.dornelia.base.ext.view.UIContextExtKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.databinding.ActivityMyHeadEditBinding;

public class MyHeadEditActivity extends DefFullBackgroundKtActivity<ActivityMyHeadEditBinding> {

    private static final String TAG = "MyHeadEditActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("编辑资料");
        getVb().title.icBack.setOnClickListener(v -> finish());
    }

    private void InitData() {
        Log.d(TAG, "InitData: " + ILoginInteract.Companion.getAvatar());
        // Reads the avatar from ILoginInteract each time, so a change saved elsewhere shows on the
        // next resume.
        ImageLoad.loadImage(getVb().imgHeader, ILoginInteract.Companion.getAvatar());
    }

    private void openSelectHeadImg(View view) {
        Intent intent = new Intent(this, MyHeadSelectActivity.class);
        // The selector gets the gender under the "gender" extra key.
        intent.putExtra("gender", ILoginInteract.Companion.getGender());
        UIContextExtKt.startActivityForResult(this, intent, activityResult -> {
            // Only RESULT_OK is passed on; a cancelled selection leaves this screen open.
            if (activityResult.getResultCode() == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
            return null;
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onResume() {
        // Runs on every resume; setOnClickListener replaces the earlier listener, so repeated
        // resumes do not stack handlers.
        getVb().tvMake.setOnClickListener(this::openSelectHeadImg);
        InitData();
        super.onResume();
    }
}
