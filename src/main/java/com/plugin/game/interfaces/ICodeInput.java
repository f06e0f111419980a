package com.plugin.game.interfaces;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Contract between the room code input screen and its presenter. The view gets results only
 * through the ICodeView callbacks.
 */
public interface ICodeInput {
    interface ICodePresenter {
        /**
         * 设置 code 输入框
         * @param et 输入框 EditText
         * @param tvArray code 输入框的字符显示 view
         */
        void setCodeView(EditText et, TextView[] tvArray);

        /**
         * 设置加入 code 的类型
         * @param type 剧本 or 玩家类型
         */
        void setCodeType(int type);

        void joinRoom(String code);
    }

    interface ICodeView {
        void onCodeType(boolean isPlayType);

        void onCodeFinish(boolean needVibrator, String code);

        void onJoinRoom(boolean isSuccess, String code);
    }
}
