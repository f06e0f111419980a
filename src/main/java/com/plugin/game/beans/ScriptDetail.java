/*
 * Bean pairing a script's info with its role list; the roles sit behind a getter, while
 * drameInfoResult is a public field read directly.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * The detail of a script: its info and its roles.
 */
public class ScriptDetail {
    private List<DrameRoles> drameRoles;

    public List<DrameRoles> getDrameRoles() {
        return drameRoles;
    }
    /**
     * Public and without a getter, unlike drameRoles above.
     */
    public DrameInfoResult drameInfoResult;


    public static class DrameInfoResult {
        private String title;
        private String coverUrl;
        private String classify;
        /**
         * The role count and the duration arrive as strings and are kept as text, not numbers.
         */
        private String roleNum;
        private String duration;
        private String brief;

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getClassify() {
            return classify;
        }

        public String getRoleNum() {
            return roleNum;
        }

        public String getDuration() {
            return duration;
        }

        public String getBrief() {
            return brief;
        }
    }
    /**
     * Each role carries only a name and a head image URL.
     */
    public static class DrameRoles {
        private String name;
        private String headImgUrl;

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
