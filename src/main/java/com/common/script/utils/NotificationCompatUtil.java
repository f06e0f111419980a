package com.common.script.utils;

import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dornelia.im.base.R;

public class NotificationCompatUtil {

    /**
     * An empty or null title falls back to app_name from com.dornelia.im.base resources. The builder is
     * returned unbuilt and unposted.
     */
    public static NotificationCompat.Builder getBuilder(boolean ongoing, String title, String content, String channelId) {
        return new NotificationCompat.Builder(ApplicationUtil.getInstance().getContext(), channelId)
                .setOngoing(ongoing)
                //设置通知小图标
                .setSmallIcon(com.common.script.R.mipmap.ic_app_logo)
                //设置通知标题
                .setContentTitle(TextUtils.isEmpty(title) ? ApplicationUtil.getInstance().getContext().getString(R.string.app_name) : title)
                //设置通知内容
                .setContentText(content);
    }
}
