/*
 * Splits phone-prefix country selection into view, presenter and model. The presenter asks the
 * model for the whole region list or for the region matching a cached code. The model answers
 * through a DataCallBack, and the presenter passes the result to the view setters. Presenter and
 * model each expose clear for teardown.
 */
package com.dornelia.login.interfaces;

import android.widget.EditText;

import com.service.access.beans.WorldRegion;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public interface IMainLogin {

    interface IMainLoginView {
        /**
         * 设置世界各国电话前缀
         */
        void setWorldCountry(WorldRegion region);

        /**
         * 设置住国家当前选中的区号
         */
        void setCurrentCountry(WorldRegion.RegionPhone phone);

        /**
         * Receives a flat list of phone entries, separate from the whole WorldRegion given to
         * setWorldCountry.
         */
        void setCountryPhones(List<WorldRegion.RegionPhone> phones);
    }

    interface IMainLoginPresenter {
        void getAllCountry();

        /**
         * 检测手机号码
         */
        boolean checkPhoneNumber(String curPrefix, String phone);

        /**
         * 获取当前选中的区号
         * @param cacheA2 上次记录的A2
         */
        void getCurrentCountry(String cacheA2);

        void clear();

        void setSearchEdt(EditText edt);
    }

    interface IMainLoginModel {
        void getAllCountry(DataCallBack<WorldRegion> callBack);

        /**
         * 获取当前选中的区号
         * @param cacheA2 上次记录的A2
         */
        void getCurrentCountry(String cacheA2, DataCallBack<WorldRegion.RegionPhone> callBack);

        void clear();
    }
}
