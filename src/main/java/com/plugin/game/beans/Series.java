/*
 * Data holder for a series and its chapter lists, plus one lookup that answers whether a chapter
 * id belongs to the series.
 */
package com.plugin.game.beans;

import android.text.TextUtils;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.contents.games.beans.DramaPorpDTOS;

import java.util.List;

public class Series {

    private int dsId;
    private String seriesName;
    private String seriesCoverUrl;
    private String authorName;
    private String seriesBrief;
    /**
     * Only this list is consulted by isContainsScript.
     */
    private List<SeriesScript> dramaInfoDTOS;
    private int seriesType;
    private List<SeriesScript> indexList;
    private List<DramaPorpDTOS> dramaPorpDTOS;

    public int getDsId() {
        return dsId;
    }

    public void setDsId(int dsId) {
        this.dsId = dsId;
    }

    public String getSeriesName() {
        // Null and empty both come back as an empty string, so callers can show the name without a
        // null check; the other string getters return the raw value.
        return TextUtils.isEmpty(seriesName) ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesCoverUrl() {
        return seriesCoverUrl;
    }

    public void setSeriesCoverUrl(String seriesCoverUrl) {
        this.seriesCoverUrl = seriesCoverUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public List<SeriesScript> getDramaInfoDTOS() {
        return dramaInfoDTOS;
    }

    public void setDramaInfoDTOS(List<SeriesScript> dramaInfoDTOS) {
        this.dramaInfoDTOS = dramaInfoDTOS;
    }

    public String getSeriesBrief() {
        return seriesBrief;
    }

    public void setSeriesBrief(String seriesBrief) {
        this.seriesBrief = seriesBrief;
    }

    public List<SeriesScript> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<SeriesScript> indexList) {
        this.indexList = indexList;
    }

    public int getSeriesType() {
        return seriesType;
    }

    public void setSeriesType(int seriesType) {
        this.seriesType = seriesType;
    }

    public List<DramaPorpDTOS> getDramaPorpDTOS() {
        return dramaPorpDTOS;
    }

    public void setDramaPorpDTOS(List<DramaPorpDTOS> dramaPorpDTOS) {
        this.dramaPorpDTOS = dramaPorpDTOS;
    }

    /**
     * Searches dramaInfoDTOS only, never indexList, comparing each chapter's diId with id. With
     * diIds 3 and 7, an id of 7 returns true at the second element and 5 returns false after the
     * full scan; an empty list returns false without looping.
     */
    public boolean isContainsScript(int id) {
        if (ArrayUtils.isEmpty(getDramaInfoDTOS())) {
            return false;
        }

        for (SeriesScript chapter : getDramaInfoDTOS()) {
            if (chapter.getDiId() == id) {
                return true;
            }
        }

        return false;
    }

}
