/*
 * Looks up phone region entries in a world region list that is fetched once through
 * LoginConnection and cached in a shared instance. Both lookups and list reads trigger the lazy
 * fetch first. clear drops the instance and the cached list, so the next use fetches again.
 */
package com.dornelia.login.utils;

import android.text.TextUtils;

import com.common.script.utils.ApplicationUtil;
import com.dornelia.login.net.LoginConnection;
import com.service.access.beans.WorldRegion;

import java.util.List;

/**
 * 区号 - prefix
 */
public class RegionPrefixUtil {
    private static volatile RegionPrefixUtil prefixUtil;
    private final Object lock = new Object();
    private volatile WorldRegion worldRegion;

    private RegionPrefixUtil() {
    }

    public static RegionPrefixUtil getInstance() {
        if (prefixUtil == null) {
            prefixUtil = new RegionPrefixUtil();
        }
        return prefixUtil;
    }

    /**
     * 通过国家code获取国家区号
     *
     * @param country 国家短code、国家名字或英文名
     */
    public WorldRegion.RegionPhone getCountryPrefix(String country) {
        if (TextUtils.isEmpty(country)) return null;
        initWordCountry();
        List<WorldRegion.RegionPhone> list = worldRegion.getList();
        for (WorldRegion.RegionPhone item : list) {
            // Short code and English name are lowercased before comparing, so those must be passed
            // in lowercase, while the country name must match exactly. The first matching entry
            // wins, e.g. "cn" matches short code "CN".
            if (item.getShortC().toLowerCase().equals(country) || item.getCountryName().equals(country) || item.getEn().toLowerCase().equals(country)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取世界地区列表
     */
    public WorldRegion getWorldCountry() {
        initWordCountry();
        return worldRegion;
    }

    private void initWordCountry() {
        if (worldRegion == null) {
            worldRegion = LoginConnection.getInstance().getWorldPhone(ApplicationUtil.getInstance().getContext());
        }
    }

    /**
     * 清空地区对象实例，prefixUtil
     */
    public void clear() {
        prefixUtil = null;
        worldRegion = null;
    }
}
