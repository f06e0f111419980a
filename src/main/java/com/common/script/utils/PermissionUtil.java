package com.common.script.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * Checked against the application context, so no activity is needed.
     */
    public static boolean checkHasPermission(String permission) {
        return ContextCompat.checkSelfPermission(ApplicationUtil.getInstance().getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
