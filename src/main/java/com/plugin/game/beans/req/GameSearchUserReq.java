/*
 * Request bean whose public fields are set directly by the caller before sending.
 */
package com.plugin.game.beans.req;

/**
 * Request body of the in-room user search.
 */
public class GameSearchUserReq {

    public String keyword;
    public int pageNum;
    public int pageSize;

}
