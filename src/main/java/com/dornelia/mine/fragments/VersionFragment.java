/*
 * Shows the app's version name, read from the package manager for the app's own package. Tapping
 * the back icon finishes the host activity.
 */
package com.dornelia.mine.fragments;

import android.content.pm.PackageManager;
import android.util.Log;

import com.common.script.bases.BaseFragment;
import com.dornelia.mine.databinding.FragmentVersionInfoBinding;

public class VersionFragment extends BaseFragment<FragmentVersionInfoBinding> {
    @Override
    public void iniData() {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            String versionName = packageManager.getPackageInfo(getActivity().getPackageName(), 0).versionName;
            viewBinding.tvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionFragment",e.getMessage());
        }
        viewBinding.icBack.setOnClickListener(view -> getActivity().finish());

    }
}
