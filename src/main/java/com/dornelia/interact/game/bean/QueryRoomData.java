/*
 * Holds the result of looking up a user's room: game and room identifiers, the creator type, a
 * status code and the users in the room. Plain getters and setters fill and read it, and two
 * checks derive answers from createType and status rather than from stored flags.
 */
package com.dornelia.interact.game.bean;

import java.util.List;

/**
 * 关于“查询用户房间”数据 的类
 */
public class QueryRoomData {

  /**
   * 查询时没有房间的错误码
   */
  public static final int CODE_NO_ROOM = 20011;

  private long uId;
  /**
   * Stored on its own: setPublished does not change status, and hasPublished does not read this
   * field.
   */
  private boolean published;
  private int diId;

  private int dsId;

  /**
   * 游戏id
   */
  private String gameId;

  /**
   * 房间id
   */
  private String roomId;

  /**
   * 游戏房间id
   */
  private String gameRoomId;
  /**
   * 房间号
   */
  private String roomNo;
  /**
   * 创建类型，"2" 表示 QYMate
   */
  private String createType;
  /**
   * 当前房间的状态，4 表示已发布
   */
  private short status;

  /**
   * 房间用户列表
   */
  private List<RoomUser> roomUserList;

  public long getuId() {
    return uId;
  }

  public void setuId(long uId) {
    this.uId = uId;
  }

  public boolean isPublished() {
    return published;
  }

  public void setPublished(boolean published) {
    this.published = published;
  }

  public int getDiId() {
    return diId;
  }

  public String getRoomNo() {
    return roomNo;
  }

  public void setRoomNo(String roomNo) {
    this.roomNo = roomNo;
  }

  public void setDiId(int diId) {
    this.diId = diId;
  }

  public int getDsId() {
    return dsId;
  }

  public void setDsId(int dsId) {
    this.dsId = dsId;
  }

  public String getGameId() {
    return gameId;
  }

  public void setGameId(String gameId) {
    this.gameId = gameId;
  }

  public String getRoomId() {
    return roomId;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  public short getStatus() {
    return status;
  }

  public void setStatus(short status) {
    this.status = status;
  }

  /**
   * Returns the stored list itself, so callers share the same instance; it is null until
   * setRoomUserList is called.
   */
  public List<RoomUser> getRoomUserList() {
    return roomUserList;
  }


  public String getGameRoomId() {
    return gameRoomId;
  }

  public void setGameRoomId(String gameRoomId) {
    this.gameRoomId = gameRoomId;
  }

  public String getCreateType() {
    return createType;
  }

  public void setCreateType(String createType) {
    this.createType = createType;
  }

  public void setRoomUserList(List<RoomUser> roomUserList) {
    this.roomUserList = roomUserList;
  }

  /**
   * Calling equals on the constant means a null createType gives false instead of throwing; only
   * the exact string "2" matches, not " 2" or "02".
   */
  public boolean isQYMate() {
    return "2".equals(createType);
  }


  /**
   * Based only on status: for example, status 3 gives false and 4 gives true.
   */
  public boolean hasPublished() {
    return status == 4;
  }
}
