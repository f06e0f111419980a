/*
 * Thin wrapper over Android SharedPreferences that writes and reads values by key, either in a
 * named file or in a default file whose name depends on an optional prefix. The put methods
 * dispatch on the runtime type of the value and the get methods on the type of the default, so
 * writer and reader must agree on the type. Every write is its own edit, committed asynchronously
 * with apply().
 */
package com.common.script.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Set;

public class SPUtil {

    /**
     * With null the default file is named plain "seaScript"; a prefix of "abc" gives
     * "abc_seaScript".
     */
    private static String cachePrefix = null;

    /**
     * Calls made before and after a change use different default files, so set this before the
     * first read or write.
     */
    public static void setAutoPrefix(String cachePrefix) {
        SPUtil.cachePrefix = cachePrefix;
    }

    private static SharedPreferences getSp(String spName) {
        // A null or empty name selects the default file, so the short put and get overloads and
        // clearSp(null) all share it.
        if (TextUtils.isEmpty(spName)) {
            return ApplicationUtil.getInstance().getContext().getSharedPreferences(getAutoSPName(), Context.MODE_PRIVATE);
        }
        return ApplicationUtil.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private static String getAutoSPName() {
        return cachePrefix == null ? "seaScript" : cachePrefix + "_" + "seaScript";
    }

    public static void putValue(String spName, String key, Object value) {
        // A null value is ignored and leaves any stored value in place; remove is the way to
        // delete a key.
        if (value == null) {
            return;
        }
        SharedPreferences sp = getSp(spName);

        if (value instanceof String) {
            sp.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Long) {
            sp.edit().putLong(key, (Long) value).apply();
        } else if (value instanceof Float) {
            sp.edit().putFloat(key, (Float) value).apply();
        } else {
            // Any other type is stored as its toString() text, so it must be read back with
            // getString, and the original type is not restored.
            sp.edit().putString(key, value.toString()).apply();
        }
    }

    public static void putSetString(String spName, String key, Set<String> values) {
        if (values == null) {
            return;
        }
        getSp(spName).edit().putStringSet(key, values).apply();
    }

    /**
     * The default's runtime type selects the getter; a key stored with a different type makes
     * SharedPreferences throw ClassCastException. A null or unsupported default is returned
     * without reading storage.
     */
    public static Object get(String spName, String key, Object defaultValue) {
        SharedPreferences sp = getSp(spName);

        //获取不到给默认值
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static @Nullable
    Set<String> getSetString(String spName, String key, @Nullable Set<String> defaultValues) {
        SharedPreferences sp = getSp(spName);
        // A missing key yields defaultValues, which may be null.
        return sp.getStringSet(key, defaultValues);
    }

    public static void putString(String key, String value) {
        putValue(null, key, value);
    }

    public static void putInt(String key, int value) {
        putValue(null, key, value);
    }

    public static void putFloat(String key, float value) {
        putValue(null, key, value);
    }

    public static void putBoolean(String key, boolean value) {
        putValue(null, key, value);
    }

    public static void putLong(String key, long value) {
        putValue(null, key, value);
    }

    public static void putSetString(String key, Set<String> values) {
        putSetString(null, key, values);
    }

    public static String getString(String key, String defaultValue) {
        // Replacing null with "" keeps get in its String branch; a null default would skip the
        // lookup and return null.
        defaultValue = defaultValue == null ? "" : defaultValue;
        return (String) get(null, key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        // The Integer from get is unboxed here; the primitive argument always boxes to Integer, so
        // get takes that branch.
        return (int) get(null, key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return (float) get(null, key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return (boolean) get(null, key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return (long) get(null, key, defaultValue);
    }

    public static @Nullable
    Set<String> getSetString(String key, @Nullable Set<String> defaultValues) {
        return getSetString(null, key, defaultValues);
    }

    public static void clearSp(String spName) {
        // Empties the whole file; with a null or empty name that is the default file used by the
        // short overloads.
        getSp(spName).edit().clear().apply();
    }

    public static void remove(String spName, String key) {
        getSp(spName).edit().remove(key).apply();
    }
}
