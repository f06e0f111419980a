/*
 * Groups three DropUpperLimit values, item, achievementCoin and friendImprint, in one object with
 * plain getters and setters; each stays null until its setter is called.
 */
package com.plugin.game.contents.games.beans;

public class DropResult {
  private DropUpperLimit item;
  private DropUpperLimit achievementCoin;
  private DropUpperLimit friendImprint;

  public DropUpperLimit getItem() {
    return item;
  }

  public void setItem(DropUpperLimit item) {
    this.item = item;
  }

  public DropUpperLimit getAchievementCoin() {
    return achievementCoin;
  }

  public void setAchievementCoin(DropUpperLimit achievementCoin) {
    this.achievementCoin = achievementCoin;
  }

  public DropUpperLimit getFriendImprint() {
    return friendImprint;
  }

  public void setFriendImprint(DropUpperLimit friendImprint) {
    this.friendImprint = friendImprint;
  }
}
