/*
 * Shell screen that hosts GameRecordDetailFragment: start packs a game id into the intent under
 * "gameId", and onCreate copies that extra into the fragment's arguments under the same key before
 * placing the fragment in frame_shell.
 */
package com.plugin.game.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.script.bases.BaseActivity;
import com.plugin.game.R;
import com.plugin.game.databinding.ActivityShellBinding;
import com.plugin.game.fragments.GameRecordDetailFragment;

/**
 * <p>类描述：游戏记录详情
 */
public class GameRecordDetailActivity extends BaseActivity<ActivityShellBinding> {

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameRecordDetailActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GameRecordDetailFragment fragment = new GameRecordDetailFragment();
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // If the extra is missing, getStringExtra returns null and a null string is stored, rather
        // than an error being raised here.
        bundle.putString("gameId", intent.getStringExtra("gameId"));
        fragment.setArguments(bundle);

        // commitNow applies the transaction synchronously, so the fragment is attached before
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_shell, fragment).commitNow();
    }
}
