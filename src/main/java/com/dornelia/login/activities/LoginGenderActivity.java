/*
 * Profile step where the user picks a gender by tapping one of two images. A tap clears both
 * highlights, marks the chosen one, and opens head-image selection with "M" or "F". The back key
 * is kept from the default Activity handling.
 */
package com.dornelia.login.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.interact.mine.IMineInteract;
import com.dornelia.login.R;
import com.dornelia.login.databinding.LoginActivityUserInfoBinding;

public class LoginGenderActivity extends DefFullBackgroundKtActivity<LoginActivityUserInfoBinding> {
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both images share one listener, and onGenderSelect tells them apart by view id.
        getVb().imgMan.setOnClickListener(this::onGenderSelect);
        getVb().imgWomen.setOnClickListener(this::onGenderSelect);
    }



    @Override
    protected void bindData() {

    }

    private void onGenderSelect(View view){
        // Both options are reset first so only one stays highlighted; tapping the man image after
        // the woman image clears the woman border and text colour before marking the man.
        getVb().viewMan.setBackgroundColor(Color.TRANSPARENT);
        getVb().viewWomen.setBackgroundColor(Color.TRANSPARENT);
        getVb().tvWomen.setTextColor(Color.parseColor("#000000"));
        getVb().tvMan.setTextColor(Color.parseColor("#000000"));
        if (view.getId() == R.id.img_man){
            getVb().viewMan.setBackgroundResource(R.drawable.login_border_gender_radius);
            getVb().tvMan.setTextColor(Color.parseColor("#6463FA"));
            // "M" is the gender code sent with the man image; the women branch below sends "F".
            openHeadImgSelect("M");

        }
        if (view.getId() == R.id.img_women){
            getVb().viewWomen.setBackgroundResource(R.drawable.login_border_gender_radius);
            getVb().tvWomen.setTextColor(Color.parseColor("#6463FA"));
            openHeadImgSelect("F");
        }
    }

    /**
     * Passes this activity and the gender code to IMineInteract.openMyHeadSelect, which opens the
     * head-image chooser.
     */
    private void openHeadImgSelect(String gender){
        //跳转到头像选择
        IMineInteract.Companion.openMyHeadSelect(this,gender);
    }

    @Override
    public boolean  onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without calling super, so the default back handling of the base
        // activity is not run for the key press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
