/*
 * Routes the user: someone not logged in goes to the login screen, someone logged in goes to
 * LoadGameActivity. It then finishes in either case, so it does not stay on the back stack.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.R;

public class MineActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_main);


        if (!ILoginInteract.Companion.isLogin()) {//未登录
            ILoginInteract.Companion.startLoginActivity(MineActivity.this);
        } else {
            startActivity(new Intent(MineActivity.this, LoadGameActivity.class));
        }
        finish();
    }


}
