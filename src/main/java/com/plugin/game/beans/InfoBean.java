/*
 * Holds a game's descriptive fields, such as its name, author, version, type, ids and total phase
 * count, as plain fields with getters and setters and no checks. Unset ints read 0, createtime
 * reads 0L, and strings read null.
 */
package com.plugin.game.beans;

public class InfoBean {

    /**
     * name : 8
     * root : 8
     * phaseTotalNum : 6
     * gameid : 52
     * gametype : USER
     * createtime : 1514107085410
     * project_id : 109
     * diId : 22
     * pdiId : 12
     * dsiId : null
     */

    private String name;
    private String author;
    private String root;
    /**
     * phaseTotalNum is only stored; nothing here ties it to any count of phases held elsewhere.
     */
    private int phaseTotalNum;
    private int gameid;
    private String gametype;
    /**
     * createtime is a long, which is wide enough for millisecond timestamps; nothing here converts
     * or checks it.
     */
    private long createtime;
    /**
     * project_id keeps its underscore in the accessor names getProject_id and setProject_id,
     * unlike the camel-case fields around it.
     */
    private int project_id;
    private int diId;
    private int pdiId;
    /**
     * dsiId is typed Object, so any value type can be stored and the getter's result needs a cast;
     * it is null until set.
     */
    private Object dsiId;
    /**
     * version is kept as text, so any comparison of versions made on this field is a string
     * comparison, not a numeric one.
     */
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public int getPhaseTotalNum() {
        return phaseTotalNum;
    }

    public void setPhaseTotalNum(int phaseTotalNum) {
        this.phaseTotalNum = phaseTotalNum;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getDiId() {
        return diId;
    }

    public void setDiId(int diId) {
        this.diId = diId;
    }

    public int getPdiId() {
        return pdiId;
    }

    public void setPdiId(int pdiId) {
        this.pdiId = pdiId;
    }

    public Object getDsiId() {
        return dsiId;
    }

    public void setDsiId(Object dsiId) {
        this.dsiId = dsiId;
    }
}
