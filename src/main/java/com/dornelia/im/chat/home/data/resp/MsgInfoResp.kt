/*
 * Holds one chat message as the server sends it and turns it into the two forms the app works
 * with: a local table row from toMsgTab and a typed ChatMessageBean from toTypeBean. toTypeBean
 * decodes the content by its contentType code. getListSimpleString builds on toTypeBean to give a
 * one-line preview. The target id and the row both use the logged-in user id, read at the moment
 * of the call.
 */
package com.dornelia.im.chat.home.data.resp

import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatSystemBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean
import com.dornelia.im.room.data.tabs.MsgInfoTab
import com.dornelia.interact.login.getLoginUserUId

class MsgInfoResp(
    msgId: Long = 0,
    val fromUId: Long = 0,
    val toUId: Long = 0,
    content: String = "",
    contentType: Short = 0,
    readState: Short = 0,
    sendTime: Long = 0,
    sendState: Short = 1
) : AbsMsgInfoResp(
    msgId = msgId, content = content, contentType = contentType, readState = readState,
    sendTime = sendTime, sendState = sendState
) {

    /**
     * Returns the other party as seen by the logged-in user. With login uid 100, both a message
     * 100→200 and a message 200→100 give 200. If the user is neither sender nor receiver, fromUId
     * is returned.
     */
    fun getTargetUId(): Long {
        return if (getLoginUserUId() == fromUId) {
            toUId
        } else {
            fromUId
        }
    }

    fun toMsgTab(): MsgInfoTab {
        // The row is keyed by the current login uid and always stores deleteState 0, whatever the
        // message's earlier local state was.
        return MsgInfoTab(
            msgId = msgId,
            loginUId = getLoginUserUId(),
            targetUId = getTargetUId(),
            fromUId = fromUId,
            toUId = toUId,
            content = content,
            contentType = contentType,
            readState = readState,
            sendTime = sendTime,
            deleteState = 0,
            sendState = sendState
        )
    }

    override fun toTypeBean(): ChatMessageBean<*> {
        // Any failure in the branches below is caught and gets the same fallback as an unknown
        // type, so a malformed payload never escapes this method.
        try {
            // Content types carried as plain string
            if (contentType == 1.toShort() || contentType == 2.toShort() || contentType == 9.toShort()) {
                return ChatMessageBean(resp = this, content = this.content)
            }
            if (contentType == 5.toShort()) {
                // For type 5 the content is parsed as a JSON array of strings, and any parse
                // failure lands in the catch fallback.
                val imgList = Json.fromJsonArray(this.content, String::class.java)
                return ChatMessageBean(resp = this, content = imgList)
            }
            if (contentType == 7.toShort()) {
                val roomBean = Json.fromJson(this.content, ChatRoomBean::class.java)
                return ChatMessageBean(resp = this, content = roomBean)
            }
            if (contentType == 8.toShort()) {
                val gameBean = Json.fromJson(this.content, ChatGameBean::class.java)
                return ChatMessageBean(resp = this, content = gameBean)
            }
            if (contentType == 4.toShort()) {
                val voiceBean = Json.fromJson(this.content, ChatVoiceBean::class.java)
                return ChatMessageBean(resp = this, content = voiceBean)
            }
            if (contentType == 10.toShort()) {
                val systemBean = Json.fromJson(this.content, ChatSystemBean::class.java)
                return ChatMessageBean(resp = this, content = systemBean)
            }
            // Unrecognised codes, such as 3 or 6, keep the raw string and are tagged with
            // contentType -9 instead of their own code.
            return ChatMessageBean(resp = this, content = this.content, contentType = (-9).toShort())
        } catch (e: Throwable) {
            e.printStackTrace()
            return ChatMessageBean(resp = this, content = this.content, contentType = (-9).toShort())
        }
    }

    override fun getListSimpleString(): String
        {
            // Nothing is cached, so every preview call parses the JSON content again.
            val bean = toTypeBean()
            when (bean.content) {
                is String -> {
                    return bean.content
                }

                is List<*> -> {
                    // Only a list bean tagged with type 5 gets the image label. Any other list
                    // throws in debug builds and otherwise falls through to the empty string.
                    if (bean.contentType == 5.toShort()) {
                        return "[图片]"
                    }
                    val errorMsg = "未知的类型" + bean.content
                    if (AppUtil.getInstance().isDebug) {
                        throw IllegalArgumentException(errorMsg, null)
                    }
                }

                is ChatRoomBean -> {
                    // isMySend picks the sender's wording for the card. Otherwise the receiver's
                    // wording is used.
                    return if (bean.isMySend) {
                        "[卡片]邀请Ta进房"
                    } else {
                        "[卡片]邀请您进房"
                    }
                }

                is ChatGameBean -> {
                    return if (bean.isMySend) {
                        "[卡片]已邀请TA一起玩${bean.content.gameName}"
                    } else {
                        "[卡片]邀请您一起玩${bean.content.gameName}"
                    }
                }

                is ChatVoiceBean -> {
                    return "[语音]"
                }

                is ChatSystemBean -> {
                    return "[提示]${bean.content.content}"
                }

                else -> {
                    val errorMsg = "未知的类型" + bean.content
                    // Debug builds fail loudly on unexpected content, while release builds fall
                    // through and return an empty string.
                    if (AppUtil.getInstance().isDebug) {
                        throw IllegalArgumentException(errorMsg, null)
                    }
                }
            }
            return ""
        }
}
