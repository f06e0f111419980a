/*
 * Holds the detail of one record: a title, a cover URL, the players with their roles, and a list
 * of text lines. Values are stored and returned as given: each list comes back as the same object
 * that was set, and every field is null until set.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * 历史记录详情
 */

public class HistoryRecordDetail {


    /**
     * title : null
     * coverUrl : null
     * playerRoleVOS : [{"nickName":null,"headimgUrl":null,"roleName":null,
     * "roleHeadUrl":null}]
     */

    private String title;
    private String coverUrl;
    private List<PlayerRoleVOSBean> playerRoleVOS;
    /**
     * dataStrs holds plain strings, and nothing here enforces a format on them.
     */
    private List<String> dataStrs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<PlayerRoleVOSBean> getPlayerRoleVOS() {
        return playerRoleVOS;
    }

    public void setPlayerRoleVOS(List<PlayerRoleVOSBean> playerRoleVOS) {
        this.playerRoleVOS = playerRoleVOS;
    }

    public List<String> getDataStrs() {
        return dataStrs;
    }

    public void setDataStrs(List<String> dataStrs) {
        this.dataStrs = dataStrs;
    }

    /**
     * Pairs one player with a role. openId is a String, but the other four fields are typed
     * Object, so any value type can be stored. Callers must null-check what the getters return and
     * then cast it or call toString.
     */
    public static class PlayerRoleVOSBean {
        /**
         * nickName : null
         * headimgUrl : null
         * roleName : null
         * roleHeadUrl : null
         */

        private String openId;
        private Object nickName;
        private Object headimgUrl;
        private Object roleName;
        private Object roleHeadUrl;

        public Object getRoleName() {
            return roleName;
        }

        public void setRoleName(Object roleName) {
            this.roleName = roleName;
        }

        public Object getRoleHeadUrl() {
            return roleHeadUrl;
        }

        public void setRoleHeadUrl(Object roleHeadUrl) {
            this.roleHeadUrl = roleHeadUrl;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public Object getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(Object headimgUrl) {
            this.headimgUrl = headimgUrl;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
