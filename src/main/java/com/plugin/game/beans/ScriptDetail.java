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
    public SeriesScript drameInfoResult;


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
