/*
 * Stand-in for the Tencent IM SDK v2 message: a group text message with its sender.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final String groupID;
    private final String sender;
    private final String nickName;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String groupID, String sender, String nickName, String text) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.nickName = nickName;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
