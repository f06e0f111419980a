/*
 * Shared constants for script playback: the running node's highlight colour, a debug switch for
 * the player's user interface, and the start and end markers.
 */
package com.plugin.game.services;

/**
 * 默认设置
 */
public class ScriptConfig {

    /**
     * 节点运行时的背景高亮颜色
     */
    public static final String NODE_LIGHT_COLOR = "#FF4A351C";

    /**
     * 播放端 是否显示用户操作界面 (调试)
     */
    public static final boolean SHOW_PLAYER = false;

    /**
     * 开始/结束标志
     */
    public static final String ST_START = "&ust";
    public static final String ST_END = "&uet";
}
