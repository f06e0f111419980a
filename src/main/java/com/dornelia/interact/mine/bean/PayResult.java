/*
 * Read-only holder for a diamond balance reply. It has no setters or constructor arguments, so its
 * fields stay null until something fills them from outside, such as a JSON parser.
 */
package com.dornelia.interact.mine.bean;

/**
 * 钻石数量查询结果。数量都按文本保存，服务器发数字也能读入。
 */
public class PayResult {

  /**
   * 当前钻石数量
   */
  private String coin;
  /**
   * 成就币数量
   */
  private String achievementAmount;
  /**
   * 本次订单的钻石数量
   */
  private String orderCoin;

  public String getCoin() {
    return coin;
  }

  public String getAchievementAmount() {
    return achievementAmount;
  }

  public String getOrderCoin() {
    return orderCoin;
  }
}
