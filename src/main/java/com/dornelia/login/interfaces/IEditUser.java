/*
 * View and presenter contract for editing a user: the view shows a UserInfo, and the presenter
 * submits nickname changes.
 */
package com.dornelia.login.interfaces;

import com.dornelia.login.bean.UserInfo;

public interface IEditUser {

    interface IView {
        void setEditInfo(UserInfo bean);
    }

    interface IPresenter {
        /**
         * modify nick name
         */
        void editNickName(UserInfo userInfo);
    }
}
