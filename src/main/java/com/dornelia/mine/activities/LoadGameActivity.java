/*
 * Hosts the game save fragment from IGameInteract inside the frame_my_logs container. The top back
 * icon does the same as the system back button.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.script.bases.BaseActivity;
import com.dornelia.interact.game.IGameInteract;
import com.dornelia.mine.R;
import com.dornelia.mine.databinding.ActivityLoadGameBinding;

public class LoadGameActivity extends BaseActivity<ActivityLoadGameBinding> {

    private Fragment scriptGameArchiveFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scriptGameArchiveFragment = IGameInteract.Companion.getSaveFragment();
        // The fragment comes from the interact layer rather than from this module, and is added to
        // the container as soon as the view exists.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_my_logs, scriptGameArchiveFragment).commit();

        viewBinding.ivOutScriptDetail.setOnClickListener(this::onBackHome);
    }

    private void onBackHome(View v) {
        onBackPressed();
    }


    /**
     * Builds a fragment by reflection from a class name, using its public constructor without
     * arguments. Any exception, such as a missing class, no such constructor or a wrong type,
     * returns an empty Fragment instead of propagating.
     */
    private Fragment getFragmentByName(String name) {
        try {
            return (Fragment) Class.forName(name).getConstructor().newInstance();
        } catch (Exception e) {
            // 创建失败时返回空的 Fragment
            return new Fragment();
        }
    }
}
