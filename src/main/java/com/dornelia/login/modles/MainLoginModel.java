/*
 * Model that reads country prefix data from the RegionPrefixUtil singleton and reports it through
 * DataCallBack synchronously, on the calling thread, before each method returns.
 */
package com.dornelia.login.modles;

import com.dornelia.login.interfaces.IMainLogin;
import com.dornelia.login.utils.RegionPrefixUtil;
import com.service.access.beans.WorldRegion;
import com.service.access.interfaces.DataCallBack;

public class MainLoginModel implements IMainLogin.IMainLoginModel {

    @Override
    public void getCurrentCountry(String cacheA2, DataCallBack<WorldRegion.RegionPhone> back) {
        WorldRegion.RegionPhone phone = RegionPrefixUtil.getInstance().getCountryPrefix(cacheA2);
        if (back != null) {
            // A null lookup is reported as failure code -1 with a null message; with a null
            // callback the result is dropped.
            if (phone == null) {
                back.onFailed(-1,null);
            } else {
                back.onSuccess(phone);
            }
        }
    }

    @Override
    public void getAllCountry(DataCallBack<WorldRegion> back) {
        WorldRegion region = RegionPrefixUtil.getInstance().getWorldCountry();
        if (back != null) {
            if (region == null) {
                back.onFailed(-1,null);
            } else {
                back.onSuccess(region);
            }
        }
    }

    @Override
    public void clear() {
        // Clears state on the shared RegionPrefixUtil instance; this model itself holds no state.
        RegionPrefixUtil.getInstance().clear();
    }
}
