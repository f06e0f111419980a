/*
 * Shared constants: the SharedPreferences name, cache and audio-record path segments, and two
 * mutable static settings.
 */
package com.common.script.utils;

public class ConfigUtil {
    /**
     * SharedPreferences name
     */
    public final static String AUTO_SP_NAME = "seaScript";
    /**
     * 根目录缓存路径
     */
    public final static String CACHE = "/scriptCache";
    public final static String RECORD_AUDIO = "/audioRecord";
    public static String scriptResFile;
    public static int MAX_IMG_SIZE = 9;
}
