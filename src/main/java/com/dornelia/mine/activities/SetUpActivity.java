/*
 * Builds the settings screen: title and back button, links to the about, account and privacy
 * screens, a logout button guarded by a confirmation dialog, the installed version name and a
 * cache-size row. initData fills the cache row by summing the app cache directory recursively with
 * getDirSize and formatting the total with formatSize. Tapping clear deletes the files under that
 * directory and calls initData again to show the new size.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.common.script.bases.DefFullBackgroundActivity;
import com.common.script.dialogs.CustomDialog;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.databinding.ActivitySetUpBinding;

import java.io.File;

/**
 * Description 设置界面
 */
public class SetUpActivity extends DefFullBackgroundActivity<ActivitySetUpBinding> {
    private static final String TAG = "SetUpActivity";
    /**
     * Created on the first logout tap and reused on later taps.
     */
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.title.autoTitle.setText("设置");
        viewBinding.title.icBack.setOnClickListener(view -> finish());

        //数据
        initData();
        //关于
        viewBinding.myAbout.setOnClickListener(this::openAbout);
        //退出登录
        viewBinding.btnExitAccount.setOnClickListener(this::clearLoginInfo);
        //账号管理
        viewBinding.tvAccount.setOnClickListener(view1 -> {
            startActivity(new Intent(SetUpActivity.this, MySettingAccountActivity.class));
        });
        //隐私设置
        viewBinding.tvPrivacySetting.setOnClickListener(view1 -> {
            startActivity(new Intent(SetUpActivity.this, MyPrivacySettingActivity.class));
        });

        //清除缓存按钮
        viewBinding.clear.setOnClickListener(this::clearCache);

        //获取当前的版本
        PackageInfo packageInfo;
        try {
            // Reads the versionName of this app's own package; a NameNotFoundException is only
            // logged and leaves the version text unchanged.
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            getVb().tvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "onCreate: " + e);
        }

    }

    /**
     * 退出当前登录、弹窗
     */
    private void clearLoginInfo(View view) {
        if (customDialog == null) {
            customDialog = new CustomDialog(getContext());
        }
        // Content and confirm listener are set on every tap; confirming clears the stored user and
        // opens the login screen.
        customDialog.setContent("确认退出当前账号吗？");
        customDialog.show();
        customDialog.setConfirmListener(view1 -> {
            ILoginInteract.Companion.clearUser();

            ILoginInteract.Companion.startLoginActivity(this);
        });
    }

    private void clearCache(View view) {
        // Deletes only files, so emptied subdirectories remain; initData then re-measures and the
        // row shows whatever is left.
        clearCache(getApplicationContext().getCacheDir());

        initData();
    }

    /**
     * 打开关于
     */
    private void openAbout(View view) {
        startActivity(new Intent(SetUpActivity.this, AboutActivity.class));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String size = formatSize(getDirSize(getApplicationContext().getCacheDir()));
        viewBinding.tvCacheCount.setText(size);
    }

    /**
     * Recurses into subdirectories and adds up file lengths. A missing directory, or one whose
     * listing returns null, contributes 0.
     */
    public long getDirSize(File dir) {
        long size = 0;
        if (dir.exists()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        size += getDirSize(child);
                    } else {
                        size += child.length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Picks the largest unit whose value exceeds 1 and shows two decimals. For example, 1,572,864
     * bytes is 1536 KB and 1.5 MB, so it prints "1.50 MB"; exactly 1024 bytes is not over 1 KB and
     * prints "1024 B".
     */
    public String formatSize(long size) {
        double kiloByte = size / 1024.0;
        double megaByte = kiloByte / 1024.0;
        double gigaByte = megaByte / 1024.0;

        if (gigaByte > 1) {
            return String.format("%.2f GB", gigaByte);
        } else if (megaByte > 1) {
            return String.format("%.2f MB", megaByte);
        } else if (kiloByte > 1) {
            return String.format("%.2f KB", kiloByte);
        } else {
            return String.format("%d B", size);
        }
    }

    public long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else if (file.isDirectory()) {
                    size += getFolderSize(file);
                }
            }
        }
        return size;
    }

    /**
     * Walks the tree depth-first and deletes each file; files that cannot be deleted remain and
     * are counted again by the next initData.
     */
    public void clearCache(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    clearCache(file);
                }
            }
        }
    }
}
