/*
 * Bean for the bookmark list; each row ties a character and a phase to a ScriptNodeBean record.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * The bookmarked story nodes of a game: the count and one page of rows.
 */
public class GameCollectBean {
    private int count;
    private List<RowsBean> rows;

    public int getCount() {
        return count;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        /**
         * A snake-case field with no SerializedName, so the JSON key must be character_id exactly.
         */
        private String character_id;
        private int phase;
        /**
         * Kept as text, unlike the long times in other beans.
         */
        private String createtime;
        private ScriptNodeBean record;

        public int getId() {
            return id;
        }

        public String getCharacter_id() {
            return character_id;
        }

        public int getPhase() {
            return phase;
        }

        public String getCreatetime() {
            return createtime;
        }

        public ScriptNodeBean getRecord() {
            return record;
        }
    }
}
