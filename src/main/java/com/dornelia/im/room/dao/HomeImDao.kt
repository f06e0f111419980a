/*
 * Builds the rows of the home message list. It combines contact data from msg_user joined with
 * msg_user_config with each contact's latest message, read through MsgInfoDao, and adds a separate
 * system-message row. The default methods run plain queries and stitch the results together in
 * memory. Every query is scoped to the login user's uid. The red-point queries return bare uid
 * arrays.
 */
package com.dornelia.im.room.dao

import android.util.LongSparseArray
import androidx.room.Dao
import androidx.room.Query
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.chat.home.data.HomeMsgListData
import com.dornelia.im.room.ImDatabase
import com.dornelia.im.room.data.temp.GetAllContactInfoListTemp1
import com.dornelia.interact.login.getLoginUserUId
import kotlin.math.min

@Dao
interface HomeImDao {
    /**
     * Indexes contacts by uid in a LongSparseArray, then walks the latest messages, keeps only
     * those that have a contact and sorts them newest first. For example, contacts 5 and 7 with
     * last messages for 7 and 9 give one row, for 7. Debug builds throw when the two list sizes
     * differ, while release builds just drop the unmatched entries.
     */
    fun getAllContactInfoList(loginUId: Long = getLoginUserUId()): List<HomeMsgListData> {
        val simpleList = innerGetSimpleListInfo()
        val msg = ImDatabase.instance.msgInfoDao.innerGetAllLastMsgs()
        if (msg.size != simpleList.size && AppUtil.instance.isDebug) {
            throw IllegalArgumentException("未知错误数据出现不一致")
        }
        // A capacity hint only; the list still grows past it when more messages match.
        val min = min(msg.size, simpleList.size)
        val res = ArrayList<HomeMsgListData>(min)
        val simpleMap = LongSparseArray<GetAllContactInfoListTemp1>(min)
        for (i in simpleList) {
            simpleMap.put(i.targetUId, i)
        }
        for (i in msg) {
            val t = simpleMap.get(i.targetUId) ?: continue
            res.add(
                HomeMsgListData(
                    i.targetUId, t.nickname, t.icon, i.toResp(),
                    t.unreadCount, t.msgType,
                    t.userCacheTime, t.configCacheTime,
                    t.userUpdateTime, t.configUpdateTime
                )
            )
        }
        res.sortByDescending {
            it.lastMsgResp.sendTime
        }
        return res
    }

    fun getContactInfo(
        targetUId: Long,
        loginUId: Long = getLoginUserUId(),
    ): HomeMsgListData? {
        // Returns null unless both the contact row and at least one message for that uid exist.
        val simpleItem = innerGetContactInfo(targetUId) ?: return null
        val msgItem = ImDatabase.instance.msgInfoDao.innerGetLastMsgsWithUId(targetUId) ?: return null
        return HomeMsgListData(
            targetUId, simpleItem.nickname, simpleItem.icon, msgItem.toResp(),
            simpleItem.unreadCount, simpleItem.msgType,
            simpleItem.userCacheTime, simpleItem.configCacheTime,
            simpleItem.userUpdateTime, simpleItem.configUpdateTime
        )
    }


    fun getSystemInfo(loginUId: Long = getLoginUserUId()): HomeMsgListData? {
        val systemInfoDao = ImDatabase.instance.systemInfoDao

        val systemMsg = systemInfoDao.innerGetSystemLastMsg()

        // A system row is produced only when both the last system message and its unread count
        // exist; if either is missing the result is null.
        return if (systemMsg != null) {
            val systemUnreadCount = systemInfoDao.innerGetSystemUnreadCount()
            if (systemUnreadCount != null) {
                HomeMsgListData.createSystemListItem(systemMsg.toResp(), systemUnreadCount)
            } else {
                null
            }
        } else {
            null
        }

    }

    /**
     * The inner join leaves out contacts that have no msg_user_config row, so such a uid gives
     * null here and no entry in the home list.
     */
    @Query(
        """
        select msg_user.uid as targetUId
        ,nickname as nickname
        ,icon as icon
        ,read_time as unreadCount
        ,cache_time as userCacheTime
        ,update_time as userUpdateTime
        ,msg_user_config.cache_time as configCacheTime
        ,msg_user_config.update_time as  configUpdateTime
        ,msg_user_config.msg_type_flag as msgTypeFlag,msg_user_config.black as msgTypeFlag
        from msg_user
         inner join msg_user_config on msg_user.uid = msg_user_config.uid
        where targetUId = (:targetUId) and msg_user.login_uid = (:loginUId)
        """
    )
    fun innerGetContactInfo(
        targetUId: Long, loginUId: Long = getLoginUserUId(),
    ): GetAllContactInfoListTemp1?

    @Query(
        """
        select msg_user.uid as targetUId
        ,nickname as nickname
        ,icon as icon
        ,read_time as unreadCount
        ,cache_time as userCacheTime
        ,update_time as userUpdateTime
        ,msg_user_config.cache_time as configCacheTime
        ,msg_user_config.update_time as  configUpdateTime
        ,msg_user_config.msg_type_flag as msgTypeFlag,msg_user_config.black as msgTypeFlag
        from msg_user

         inner join msg_user_config on msg_user.uid = msg_user_config.uid

        where msg_user.login_uid = (:loginUId)
    """
    )
    fun innerGetSimpleListInfo(
        loginUId: Long = getLoginUserUId(),
    ): List<GetAllContactInfoListTemp1>

    /**
     * Uids of contacts with a positive redpoint_count; the next query narrows the same set to rows
     * whose type is 1.
     */
    @Query(
        """
        select uid  from msg_user
        where redpoint_count > 0 and login_uid = (:loginUId)
    """
    )
    fun getAllTargetUIds(loginUId: Long = getLoginUserUId()): LongArray

    @Query(
        """
        select uid  from msg_user
        where redpoint_count > 0 and type = 1 and login_uid = (:loginUId)
    """
    )
    fun getAllStrangerTargetUIds(loginUId: Long = getLoginUserUId()): LongArray
}
