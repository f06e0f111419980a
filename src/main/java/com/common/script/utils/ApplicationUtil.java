/*
 * Static helpers for app-level Android actions: opening this app's system details screen, checking
 * whether the app's process is in the foreground, and bringing the app's task to the front. The
 * package name for the settings screen comes from AppUtil's context, not from the caller's.
 * setTopApp calls isRunningForeground first, so an app that is already in the foreground is left
 * alone.
 */
package com.common.script.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dornelia.base.utils.AppUtil;

import java.util.List;

public class ApplicationUtil {

    public static AppUtil getInstance() {
        return AppUtil.getInstance();
    }

    public static void openSettingInfo(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getInstance().getContext().getPackageName(), null);
        intent.setData(uri);
        // The settings screen reports back to this activity's onActivityResult with request code
        // 35.
        activity.startActivityForResult(intent, 35);
    }

    public static void openSettingInfo(Context activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getInstance().getContext().getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static void setTopApp(Context context) {
        if (isRunningForeground(context)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        /**获取Task列表，逐个判断是否属于本应用 */
        List<ActivityManager.RunningTaskInfo> tasksList = activityManager.getRunningTasks(100);
        // Only the first task whose top activity belongs to this package is moved to the front;
        // the break stops after one move, and nothing happens if no listed task matches.
        for (ActivityManager.RunningTaskInfo task : tasksList) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        // Matching uses the application's process name, so a process running under another name
        // does not count; false is returned when no foreground process matches.
        String currentPackageName = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(currentPackageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
