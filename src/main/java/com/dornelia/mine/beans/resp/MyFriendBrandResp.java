/*
 * Getters only. total counts friends across all pages, and list holds this page. Each friend
 * carries a nested list that pairs a series cover with an int imprint value.
 */
package com.dornelia.mine.beans.resp;

import java.util.List;

/**
 * 好友印记（分页）：每个好友和他在各系列留下的印记值。
 */
public class MyFriendBrandResp {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickName;
        private String userHeadUrl;
        /**
         * As a primitive boolean, this reads as false when absent from the response.
         */
        private boolean onlineState;
        /**
         * Nothing here initialises the lists, so any one of them is null rather than empty when
         * the response leaves it out.
         */
        private List<ImprintCoinInfoDTOSBean> imprintCoinInfoDTOS;

        public String getNickName() {
            return nickName;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public boolean isOnlineState() {
            return onlineState;
        }

        public List<ImprintCoinInfoDTOSBean> getImprintCoinInfoDTOS() {
            return imprintCoinInfoDTOS;
        }

        public static class ImprintCoinInfoDTOSBean {
            private String seriesCoverUrl;
            private int imprintCoins;

            public String getSeriesCoverUrl() {
                return seriesCoverUrl;
            }

            public int getImprintCoins() {
                return imprintCoins;
            }
        }
    }
}
