package com.dornelia.login.interfaces;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Contract for a code-entry screen. The view receives results, and the presenter receives the
 * input widgets and the code.
 */
public interface ICodeInput {

    interface ICodeView {
        // code input finished
        void onCodeFinish(boolean finished, String  code);
        /**
         * Reports the outcome of ICodePresenter.joinRoom.
         */
        void onJoinRoom(boolean success, String msg);
        void onCodeType(boolean code);
    }

    interface ICodePresenter {
        /**
         * join room
         * @param code code
         */
        void joinRoom(String code);
        /**
         *
         * @param edtText widget is edittext
         */
        void setCodeView(EditText edtText, TextView[] edtViews);

        /**
         *
         * @param codeType 字体种类
         */
        void setCodeType(int codeType);
    }
}
