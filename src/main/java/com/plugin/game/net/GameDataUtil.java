/*
 * Copies a login result's token, open id, nickname and head image into SPUtil string keys, then
 * stores the current epoch-millisecond time as the last game login.
 */
package com.plugin.game.net;

import com.common.script.beans.LoginBean;
import com.common.script.utils.SPUtil;

public class GameDataUtil {

    public static void saveGame(LoginBean loginBean) {
        SPUtil.putString("gameToken", loginBean.getToken());
        SPUtil.putString("openId", loginBean.getOpenid());
        SPUtil.putString("gameNickName", loginBean.getNickname());
        SPUtil.putString("gameHeadImg", loginBean.getHeadimg());
        SPUtil.putLong("lastLoginGameTime", System.currentTimeMillis());
    }
}
