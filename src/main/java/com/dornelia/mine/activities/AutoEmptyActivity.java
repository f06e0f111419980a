/*
 * Reads the launching intent's integer "type" extra, builds the matching fragment and puts it into
 * the binding's bodyContent container with a single replace transaction. Type 3 also copies the
 * intent's "path" extra into the new fragment's arguments.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.common.script.bases.BaseActivity;
import com.dornelia.mine.databinding.ActivityAutoEmptyBinding;
import com.dornelia.mine.fragments.ErrorFileContentFragment;
import com.dornelia.mine.fragments.ErrorFileFragment;
import com.dornelia.mine.fragments.GameCacheFilesFragment;
import com.dornelia.mine.fragments.VersionFragment;

/**
 * Empty host that shows one page chosen by the "type" extra: 1 the crash-file list, 2 the game
 * cache files, 3 one crash file (its "path" extra goes to the page), 4 the version. Any other type
 * leaves the screen empty.
 */
public class AutoEmptyActivity extends BaseActivity<ActivityAutoEmptyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager brings back the fragment it already held, so
        // returning here keeps that instance rather than stacking a fresh one on top of it.
        if (savedInstanceState != null) return;
        Fragment fragment;
        // A missing extra reads as 0, which falls to the default branch.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                fragment = new ErrorFileFragment();
                break;
            case 2:
                fragment = new GameCacheFilesFragment();
                break;
            case 3:
                fragment = new ErrorFileContentFragment();
                Bundle args = new Bundle();
                // A missing "path" extra is passed on as null under the same key.
                args.putString("path", getIntent().getStringExtra("path"));
                fragment.setArguments(args);
                break;
            case 4:
                fragment = new VersionFragment();
                break;
            default:
                return;
        }
        // replace rather than add, so the container ends up holding only this fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(viewBinding.bodyContent.getId(), fragment)
                .commit();
    }
}
