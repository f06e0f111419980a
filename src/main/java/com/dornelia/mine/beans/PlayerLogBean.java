/*
 * Getters only, with no setters or constructor. size covers all records, while list holds only the
 * entries of this page.
 */
package com.dornelia.mine.beans;

import java.util.List;

/**
 * 玩家战绩日志（分页）。
 */
public class PlayerLogBean {

    /**
     * 记录总数
     */
    private int size;
    private List<ListBean> list;

    /**
     * Because size counts every record, it can exceed getList().size(). Comparing the two tells
     * whether further pages exist.
     */
    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 对局id
         */
        private String gameId;
        private String seriesName;
        private String coverUrl;
        /**
         * 对局时间，毫秒
         */
        private long createTime;

        public String getGameId() {
            return gameId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * With no initialiser, an absent time reads as 0.
         */
        public long getCreateTime() {
            return createTime;
        }
    }
}
