/*
 * Shows the play-history list: it sets the title and back button, then places the fragment from
 * IGameInteract.getHistoriesFragment into frame_my_logs.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.interact.game.IGameInteract;
import com.dornelia.mine.R;
import com.dornelia.mine.databinding.ActivityPlayLogsBinding;

/**
 * Description 我的游玩记录列表
 */
public class PlayLogsActivity extends DefFullBackgroundActivity<ActivityPlayLogsBinding> {

    private Fragment scriptGameLogsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.title.autoTitle.setText("游玩记录");
        viewBinding.title.icBack.setOnClickListener(view -> finish());

        // The history list itself comes from the game module; this activity only hosts it under
        // its own title.
        scriptGameLogsFragment = IGameInteract.Companion.getHistoriesFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_my_logs, scriptGameLogsFragment).commit();
    }
}
