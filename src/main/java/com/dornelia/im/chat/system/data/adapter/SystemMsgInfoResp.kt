/*
 * Holds one system message response. It turns the response into a SystemInfoTab row for the
 * logged-in user, or into a SystemMessageBean whose content is typed by contentType. The list
 * preview text comes from that bean. The send state passed to the parent is always 1.
 */
package com.dornelia.im.chat.system.data.adapter

import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp
import com.dornelia.im.room.data.tabs.SystemInfoTab
import com.dornelia.interact.login.loginUserUId
import com.dornelia.jump.bean.resp.IBaseJumpBean

/**
 * 系统消息
 */
class SystemMsgInfoResp(
    msgId: Long = 0,
    content: String = "",
    contentType: Short = 0,
    readState: Short = 0,
    override val jumpValue: String = "",
    override val jumpType: Int = -1,
    sendTime: Long = 0L,
) : AbsMsgInfoResp(msgId, content, contentType, readState, sendTime, 1),
    IBaseJumpBean {
    /**
     * Stores the row under the current loginUserUId, so each saved message belongs to whoever is
     * logged in when this runs.
     */
    fun toSysTab() = SystemInfoTab(
        msgId,
        loginUserUId,
        content,
        contentType,
        jumpValue,
        jumpType,
        readState,
        sendTime
    )

    override fun toTypeBean(): SystemMessageBean<*> {
        return try {
            when (contentType.toInt()) {
                // Types 5, 1 and 2 keep their content as a plain string.
                5, 1, 2 -> {
                    SystemMessageBean(this, content)
                }

                // 图文消息，内容为 JSON
                3 -> {
                    // If the JSON does not parse, the error goes to the catch block below.
                    SystemMessageBean(this, Json.fromJson(content, SystemPictureTextBean::class.java))
                }

                else -> {
                    val msg = "未知的类型${contentType.toInt()}"
                    // Debug builds fail at once on an unknown type. Release builds keep the raw
                    // string and mark it with type -9.
                    if (AppUtil.getInstance().isDebug) {
                        throw IllegalArgumentException(msg)
                    } else {
                        SystemMessageBean(this, content, -9)
                    }
                }
            }
        } catch (e: Throwable) {
            // This also catches the exception thrown above for unknown types, so debug builds
            // rethrow it wrapped as a parse error.
            if (AppUtil.getInstance().isDebug) {
                throw IllegalArgumentException("数据解析出错", e)
            } else {
                e.printStackTrace()
            }
            // Release builds never fail here; they fall back to the raw string with type -9.
            SystemMessageBean(this, content, -9)
        }
    }

    /**
     * Builds a fresh bean on every call, so type-3 content is parsed again each time.
     */
    override fun getListSimpleString(): String {
        val bean = toTypeBean()
        return when (bean.content) {
            is String -> bean.content
            is SystemPictureTextBean -> bean.content.title.ifEmpty { bean.content.content }
                .ifEmpty { "[图片]" }

            else -> {
                // Debug builds throw on any other content. Release builds show an empty preview.
                val msg = "未知的类型${bean.content}"
                if (AppUtil.getInstance().isDebug) {
                    throw IllegalArgumentException(msg)
                } else {
                    ""
                }
            }
        }
    }
}
