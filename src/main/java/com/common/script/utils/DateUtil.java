package com.common.script.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats epoch milliseconds in the device's time zone.
 */
public class DateUtil {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * For example 2023-05-01 13:05:09.
     */
    public static String getCrashYMDHMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * For example 2023年05月01日.
     */
    public static String getCrashYMDChina(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * For example 2023-05-01.
     */
    public static String getYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * For example 20230501, safe inside a file name.
     */
    public static String getCrashYMD(long time) {
        return format("yyyyMMdd", time);
    }

    /**
     * Turns an ISO-8601 time such as "2023-05-01T05:05:09.000Z" or "2023-05-01T13:05:09+08:00"
     * into local "yyyy-MM-dd HH:mm". Text that cannot be parsed is returned as it is, null as "".
     */
    public static String isoToTime(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return "";
        }
        String[] patterns = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss"
        };
        for (String pattern : patterns) {
            SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
            // Without a zone in the text the time is taken as UTC, as servers send it.
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            parser.setLenient(false);
            try {
                Date date = parser.parse(iso);
                if (date != null) {
                    return format("yyyy-MM-dd HH:mm", date.getTime());
                }
            } catch (ParseException ignored) {
            }
        }
        return iso;
    }
}
