/*
 * Read-only apart from one setter. total counts the series across all pages, and list holds only
 * the current page.
 */
package com.dornelia.mine.beans;

import java.util.List;

/**
 * 用户拥有的剧本（分页）。
 */
public class ScriptBean {

    /**
     * 总条数
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 系列名
         */
        private String seriesName;
        /**
         * 系列封面
         */
        private String seriesCoverUrl;
        /**
         * 集数
         */
        private int chapterCount;

        public String getSeriesName() {
            return seriesName;
        }

        /**
         * seriesName is the only field with a setter, so the shown name can be rewritten after the
         * response arrives. The cover and chapter count stay as received.
         */
        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getSeriesCoverUrl() {
            return seriesCoverUrl;
        }

        public int getChapterCount() {
            return chapterCount;
        }
    }
}
