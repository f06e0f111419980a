/*
 * Parsed server data with getters only, and no value is derived or checked. A null tagList, an
 * empty name or an audioTime of 0 therefore reaches callers unchanged, and so does no, which a
 * caller needs when it asks for the next page.
 */
package com.plugin.game.contents.mate.bean;

import java.util.List;

/**
 * A room waiting for a role, with its creator; no is its place in the list, the cursor of the next page.
 */
public class HasCreateRoom {
    private int no;
    private String roomId;
    private String nickName;
    private String gender;
    private String headimgUrl;
    private String roleHeadimgUrl;
    private String audioUrl;
    private int audioTime;
    private List<String> tagList;

    public int getNo() {
        return no;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getRoleHeadimgUrl() {
        return roleHeadimgUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
