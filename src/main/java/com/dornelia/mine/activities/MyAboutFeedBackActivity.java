/*
 * Shows the feedback screen with its title and a back icon that finishes it. onCreate wires only
 * these two views, and init and bindData do nothing.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.mine.databinding.ActivityMyAboutFeedBackBinding;

public class MyAboutFeedBackActivity extends DefFullBackgroundKtActivity<ActivityMyAboutFeedBackBinding> {
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("意见反馈");

        getVb().title.icBack.setOnClickListener((v)->{
            finish();
        });

    }


    @Override
    protected void bindData() {

    }

}
