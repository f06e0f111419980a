/*
 * Shows the save-archive list: it sets the title and back button, then places the fragment
 * returned by IGameInteract.getSaveFragment into frame_my_archive.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.interact.game.IGameInteract;
import com.dornelia.mine.R;
import com.dornelia.mine.databinding.ActivityPlayArchiveBinding;

/**
 * Description 剧本存档列表
 */
public class PlayArchiveActivity extends DefFullBackgroundActivity<ActivityPlayArchiveBinding> {

    private Fragment ScriptGameArchiveFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.title.autoTitle.setText("存档列表");
        viewBinding.title.icBack.setOnClickListener(view -> finish());

        // The list fragment is supplied by the game module, so this screen only provides the title
        // bar and the container.
        ScriptGameArchiveFragment = IGameInteract.Companion.getSaveFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_my_archive, ScriptGameArchiveFragment).commit();
    }

}
