/*
 * Integer codes naming where the app navigates after an event such as pairing, matching or tapping
 * an avatar. The in-app jumps use 0x01 to 0x09, while the local-notification code sits apart at
 * 10001. Each value must stay distinct so code comparing them can tell the targets apart.
 */
package com.common.script.utils;

public class JumpTypes {
    /**
     * 配对成功后跳转到组队 首页当前页不改变
     */
    public final static int JUMP_PAIR_UP_MATCHING = 0x01;
    /**
     * 配对成功后跳转到配对页，首页当前页不改变
     */
    public final static int JUMP_WONDERFUL_MATCHING = 0x02;
    /**
     * 匹配完成后跳转到配对页，首页当前页，并打开多选
     */
    public final static int JUMP_MAKE_FINISH = 0x03;
    /**
     * 跳转弹窗R值登录 登录后需要换到组队页
     */
    public final static int JUMP_R_VALUE = 0x04;
    /**
     * 点击匹配房间内头像和昵称时，跳转主页，并停留在当前tab
     */
    public final static int JUMP_HOME_UNCHANGED = 0x05;
    /**
     * 跳转房间引导引导房间匹配页，首页组队
     */
    public final static int JUMP_HOME_HOME = 0x06;
    /**
     * 点击配对顺位引导等跳转到找好友  首页找好友
     */
    public final static int JUMP_HOME_FIND_FRIEND = 0x07;
    /**
     * 跳转消息页，首页消息
     */
    public final static int JUMP_HOME_MSG = 0x08;
    /**
     * 在消息页将个人头像和昵称，更改为按钮跳转到“我的”tab，我的资料	跳转到“我的”tab
     */
    public final static int JUMP_HOME_MINE = 0x09;

    //本地通知跳转
    //弹窗评价
    public final static int LOCAL_JUMP_PRAISE_DIALOG = 10001;

}
