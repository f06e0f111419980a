/*
 * Starts outside services in two phases: preInit only pre-initialises UAPMUtil with the key, and
 * init starts the hot-update helper, then UAPMUtil, then the game plugin's helper.
 */
package com.dornelia.script.utils;

import com.common.script.utils.UAPMUtil;
import com.plugin.game.util.TencentX5;
import com.dornelia.script.kts.hotfix.SophixHelper;

public class ThreeInitUtil {
    private final static String UM_KEY = "YOUR_UM_APP_KEY";

    /**
     * 统计、性能监控等预初始化
     */
    public static void preInit() {
        //预初始化 统计 性能 bug
        UAPMUtil.preInit(UM_KEY);
    }

    /**
     * 正式初始化
     */
    public static void init() {
        //热更新
        SophixHelper.init();
        UAPMUtil.init(UM_KEY);
        TencentX5.init();
    }
}
