/*
 * Getters only, and no field is initialised. An absent URL or list therefore reads as null, and an
 * absent lowerValue or rvalue reads as 0.
 */
package com.dornelia.mine.beans.resp;

import java.util.List;

/**
 * 一档挚友：挚友值下限、这一档的背景/标题/头像框/等级图，以及这一档的好友。
 */
public class MyFriendResp {

    /**
     * 这一档的挚友值下限
     */
    private int lowerValue;
    private String bigBgUrl;
    private String bgUrl;
    /**
     * 头像框
     */
    private String imgUrl;
    /**
     * 等级图
     */
    private String gradeUrl;
    /**
     * Holds only the friends of this one tier.
     */
    private List<ListBean> list;

    public int getLowerValue() {
        return lowerValue;
    }

    public String getBigBgUrl() {
        return bigBgUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGradeUrl() {
        return gradeUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickName;
        private String headimgUrl;
        /**
         * 挚友值
         */
        private int rvalue;

        public String getNickName() {
            return nickName;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public int getRvalue() {
            return rvalue;
        }
    }
}
