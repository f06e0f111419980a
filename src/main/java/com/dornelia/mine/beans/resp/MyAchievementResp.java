/*
 * Getters only. total counts records across all pages, and list holds this page's entries. Each
 * entry gives the series and chapter, a coin amount, a time and the heads of both users.
 */
package com.dornelia.mine.beans.resp;

import java.util.List;

/**
 * 旦旦币（成就币）收支记录（分页）。
 */
public class MyAchievementResp {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String seriesName;
        private String chapterName;
        /**
         * Here coin is an int, unlike the String coin of the trade and wallet beans, so it can be
         * used in arithmetic directly.
         */
        private int coin;
        /**
         * 时间，毫秒
         */
        private long createTime;
        private String userHeadUrl;
        /**
         * 对方头像
         */
        private String otherUserHeadUrl;

        public String getSeriesName() {
            return seriesName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getCoin() {
            return coin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getOtherUserHeadUrl() {
            return otherUserHeadUrl;
        }
    }
}
