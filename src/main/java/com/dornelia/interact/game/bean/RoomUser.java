/*
 * Describes one member of a room as listed by QueryRoomData: an identifier, the user id, host and
 * ready flags, a display name and an avatar URL, all exposed through plain getters and setters.
 */
package com.dornelia.interact.game.bean;

public class RoomUser {
 private int drId;
 /**
  * 是否为主播
  */
 private boolean host;
 /**
  * 用户是否准备好
  */
 private boolean prepared;
 private long uId;

 /**
  * 头像
  */
 private String headImgUrl;
 /**
  * 名称
  */
 private String name;

 public int getDrId() {
  return drId;
 }

 public void setDrId(int drId) {
  this.drId = drId;
 }

 public boolean isHost() {
  return host;
 }

 public void setHost(boolean host) {
  this.host = host;
 }

 /**
  * Both this flag and host are primitive booleans, so each reads false until its setter is called.
  */
 public boolean isPrepared() {
  return prepared;
 }

 public void setPrepared(boolean prepared) {
  this.prepared = prepared;
 }

 public long getuId() {
  return uId;
 }

 public void setuId(long uId) {
  this.uId = uId;
 }

 public String getHeadImgUrl() {
  return headImgUrl;
 }

 public void setHeadImgUrl(String headImgUrl) {
  this.headImgUrl = headImgUrl;
 }

 public String getName() {
  return name;
 }

 public void setName(String name) {
  this.name = name;
 }

}
