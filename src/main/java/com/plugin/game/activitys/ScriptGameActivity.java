/*
 * Entry screen for the script game. If the user is not logged in, it logs them out through
 * ILoginInteract and closes. Otherwise its two buttons open JoinRoomActivity and
 * ScriptListActivity, and JoinAnOngoingGame.reJoinGame runs on each onCreate.
 */
package com.plugin.game.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.common.script.bases.BaseActivity;
import com.plugin.game.databinding.ActivityScriptGameBinding;
import com.plugin.game.services.JoinAnOngoingGame;
import com.dornelia.interact.login.ILoginInteract;

/**
 * <p>类描述：剧本杀
 */
public class ScriptGameActivity extends BaseActivity<ActivityScriptGameBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!ILoginInteract.Companion.isLogin()) {
            ILoginInteract.Companion.businessCallLoginOut();
            // Finishing in this branch means no listeners are set and no rejoin is attempted.
            finish();
        } else {
            viewBinding.tvJoinGame.setOnClickListener(view -> {
                startActivity(new Intent(this, JoinRoomActivity.class));
            });
            viewBinding.tvScriptList.setOnClickListener(view -> {
                startActivity(new Intent(this, ScriptListActivity.class));
            });

            new JoinAnOngoingGame().reJoinGame();
        }
    }
}
