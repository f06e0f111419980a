/*
 * Shell screen that places a ScriptFragment into frame_shell.
 */
package com.plugin.game.activitys;

import android.os.Bundle;

import com.common.script.bases.BaseActivity;
import com.plugin.game.R;
import com.plugin.game.databinding.ActivityShellBinding;
import com.plugin.game.fragments.ScriptFragment;

/**
 * <p>类描述：剧本杀
 */
public class ScriptListActivity extends BaseActivity<ActivityShellBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScriptFragment scriptFragment = new ScriptFragment();
        // Uses add with an asynchronous commit, so the fragment is attached after onCreate
        // returns, unlike the commitNow in GameRecordDetailActivity.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_shell, scriptFragment).commit();
    }
}
