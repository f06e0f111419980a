/*
 * Each nested type holds only a nickname. Whether an account is bound is read from whether its
 * outer field is null, and the nickname is what can be shown for a bound one.
 */
package com.dornelia.mine.beans.resp;

/**
 * 第三方账号绑定状态。未绑定时对应的信息为 null。
 */
public class MyThirdBindResp {

    private AliUserInfoDO aliUserInfoDO;
    private WxUserInfoDO wxUserInfoDO;

    public AliUserInfoDO getAliUserInfoDO() {
        return aliUserInfoDO;
    }

    public WxUserInfoDO getWxUserInfoDO() {
        return wxUserInfoDO;
    }

    public static class AliUserInfoDO {
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }

    public static class WxUserInfoDO {
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
