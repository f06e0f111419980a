/*
 * Carries one user's online state and skill-label status, and plugs into the poll cache through
 * IPollCacheData, keyed by uid.
 */
package com.dornelia.im.chat.home.data.resp

import com.dornelia.base.utils.IPollCacheData

data class MsgOnlineStateResp(
    val uid: Long = 0,
    /* 在线状态描述（例如：在聊天、在直播、在游戏） */
    val onlineStatusDesc: String = "",
    /* 在线状态，0:不在线，1:在线 */
    val onlineStatus: Short = 0,
    /* 认证标识，0:没有技能标签，1:技能审核通过，2:技能审核中，3:技能还没申请，4:审核失败 */
    val status: Short = 3,
) : IPollCacheData {

    override val pollDataId = uid

    /**
     * Marked transient, so serializers that honour the modifier leave it out. It starts at 0.
     */
    @Transient
    override var cacheMillis = 0L

    companion object {

        fun initCreate(uid: Long): MsgOnlineStateResp {
            return MsgOnlineStateResp(uid = uid)
        }

    }

}
