/*
 * Holds one user's profile and presence fields, stored as given with plain getters and setters and
 * no checks. Unset ints read 0 and unset strings read null.
 */
package com.plugin.game.beans;

public class GameSearchUserListResp {
    /**
     * mutualTag : 回转舞阶下
     * rlevel : 5
     * onlineStatus : 1
     * audio : null
     * audioTime : 3
     * gender : 0
     * status : 1
     * levelDesc : 5级·看透春叁·槐序第壹章
     */

    private String mutualTag;
    /**
     * uid is a long, so ids beyond the int range fit; compare it as a long, not after a cast to
     * int.
     */
    private long uid;
    private String nickName;
    private String headimgUrl;
    /**
     * rlevel is a number and levelDesc is separate text, so setting one does not update the other.
     */
    private int rlevel;
    private int onlineStatus;
    /**
     * Nothing ties audioTime to audio, so either can be set without the other.
     */
    private String audio;
    private int audioTime;
    /**
     * gender is a String here, while CharactersBean keeps sex as an int, so the two cannot be
     * compared directly.
     */
    private String gender;
    private int status;
    private String levelDesc;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public String getMutualTag() {
        return mutualTag;
    }

    public void setMutualTag(String mutualTag) {
        this.mutualTag = mutualTag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getRlevel() {
        return rlevel;
    }

    public void setRlevel(int rlevel) {
        this.rlevel = rlevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
