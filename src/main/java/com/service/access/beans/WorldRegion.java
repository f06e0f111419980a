/*
 * Holds the parsed region list, which stays null if it was never set. Only RegionPhone is
 * Serializable, so a single region can go into an Intent but WorldRegion itself cannot. Every
 * field is read-only once parsed, and nothing here checks or formats tel or shortC.
 */
package com.service.access.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 世界各地区的电话区号，读自 assets/regions.json。
 */
public class WorldRegion {

    private List<RegionPhone> list;

    public List<RegionPhone> getList() {
        return list;
    }

    /**
     * 一个地区。Serializable，以便放进 Intent 传给选择地区的页面。
     */
    public static class RegionPhone implements Serializable {
        /**
         * 中文名
         */
        private String countryName;
        /**
         * 英文名
         */
        private String en;
        /**
         * 电话区号，不带 "+"，如 "86"
         */
        private String tel;
        /**
         * 地区简码，如 "CN"
         */
        private String shortC;

        public String getCountryName() {
            return countryName;
        }

        public String getEn() {
            return en;
        }

        public String getTel() {
            return tel;
        }

        public String getShortC() {
            return shortC;
        }
    }
}
