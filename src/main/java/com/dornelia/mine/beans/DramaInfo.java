/*
 * Holds a series name and its list of chapters, each chapter with an int id and a name.
 * TradeDetailAdapter parses a trade body into this type and joins the chapter names after the
 * series name.
 */
package com.dornelia.mine.beans;

import java.util.List;

public class DramaInfo {
    private String series_name;
    /**
     * Null when never set; TradeDetailAdapter checks for that before joining chapter names.
     */
    private List<DramaInfoBean> drama_info;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public List<DramaInfoBean> getDrama_info() {
        return drama_info;
    }

    public void setDrama_info(List<DramaInfoBean> drama_info) {
        this.drama_info = drama_info;
    }

    /**
     * A static nested class, so chapter entries can be created without an enclosing DramaInfo.
     */
    public static class DramaInfoBean {
        private int di_id;
        private String chapter_name;

        public int getDi_id() {
            return di_id;
        }

        public void setDi_id(int di_id) {
            this.di_id = di_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }
    }
}
