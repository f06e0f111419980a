/*
 * Reads and updates chat messages in msg_info, with every statement filtered by the login user's
 * uid to keep accounts apart in one table. Messages are paged newest first by create_time, and
 * send_state carries each message's state. Each unread pair is a select followed by a matching
 * update that moves the same rows to their next state. The latest-message query feeds the home
 * list built in HomeImDao, and read receipts are applied in bulk inside one transaction.
 */
package com.dornelia.im.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.dornelia.im.chat.home.data.resp.HomeTargetReadTimeResp
import com.dornelia.im.room.data.tabs.MsgInfoTab
import com.dornelia.interact.login.getLoginUserUId

@Dao
interface MsgInfoDao {
    /**
     * A row whose key clashes with a stored one is replaced, and the whole list is written in one
     * transaction.
     */
    @Transaction
    @Insert(onConflict = REPLACE)
    fun insert(msgList: List<MsgInfoTab>)
    /**
     * Pages backwards through one conversation, returning only rows strictly older than
     * lastSendTime, newest first, up to limit rows. The default Long.MAX_VALUE returns the newest
     * page, and passing a page's oldest create_time fetches the page before it.
     */
    @Query(""" select * from msg_info where login_uid = (:loginUId)  and uid = (:targetUId) and create_time < (:lastSendTime) order by create_time desc limit (:limit) """)
    fun getMsgsByUId(
        targetUId: Long,
        loginUId: Long = getLoginUserUId(),
        lastSendTime: Long = Long.MAX_VALUE,
        limit: Int = 1000
    ): List<MsgInfoTab>
    @Query(
        """
        select * from msg_info where login_uid = (:loginUId) and uid = (:targetUId)
        order by create_time desc limit 1
    """
    )
    fun innerGetLastMsgsWithUId(targetUId: Long, loginUId: Long = getLoginUserUId()): MsgInfoTab?

    @Query(""" select * from msg_info where login_uid = (:loginUId) and msg_id = (:msgId) limit 1 """)
    fun getMsgByMsgId(msgId: Long, loginUId: Long = getLoginUserUId()): MsgInfoTab?

    @Query(
        """
        update msg_info
        set msg_id = (:newMsgId), send_state = 2,create_time = (:newSendTime)
        where login_uid = (:loginUId) and msg_id = (:preMsgId)
    """
    )
    /**
     * Moves the message found by preMsgId to its new id and send time and sets send_state to 2. If
     * no row has preMsgId, nothing changes.
     */
    fun updateNewMsgIdAndSendState(
        preMsgId: Long,
        newMsgId: Long,
        newSendTime: Long,
        loginUId: Long = getLoginUserUId()
    )

    @Query(
        """
        update msg_info
        set content = (:content)
        where login_uid = (:loginUId) and msg_id = (:msgId)
    """
    )
    fun updateContentByMsgId(msgId: Long, content: String, loginUId: Long = getLoginUserUId())

    @Query(
        """
        update msg_info
        set send_state = (:sendState) where login_uid = (:loginUId) and msg_id = (:msgId)
    """
    )
    fun updateSendStateByMsgId(msgId: Long, sendState: Short, loginUId: Long = getLoginUserUId())

    /**
     * Call this before updateMy2TargetUnreadStateByUId, because that update moves the same rows
     * out of MSG_SEND_STATE_4_UNREAD and a later select would find none.
     */
    @Query(
        """
        select * from msg_info where login_uid = (:loginUId) and uid = (:targetUId)
        and send_state = $MSG_SEND_STATE_4_UNREAD
        order by create_time asc
    """
    )
    fun getMy2TargetUnreadDatasByUId(targetUId: Long, loginUId: Long = getLoginUserUId()): List<MsgInfoTab>

    @Query(
        """
        update msg_info
        set send_state = $MSG_SEND_STATE_1_UN_SEND
        where login_uid = (:loginUId) and uid = (:targetUId) and send_state = $MSG_SEND_STATE_4_UNREAD
    """
    )
    fun updateMy2TargetUnreadStateByUId(targetUId: Long, loginUId: Long = getLoginUserUId())

    /**
     * Same pairing as above: read these rows before updateTarget2MyUnreadStateByUId moves them
     * from MSG_SEND_STATE_0_UNREAD to MSG_SEND_STATE_1_READ.
     */
    @Query(
        """
        select * from msg_info where login_uid = (:loginUId) and uid = (:targetUId)
        and send_state = $MSG_SEND_STATE_0_UNREAD
        order by create_time asc
    """
    )
    fun getTarget2MyUnreadDatasByUId(targetUId: Long, loginUId: Long = getLoginUserUId()): List<MsgInfoTab>

    @Query(
        """
        update msg_info
        set send_state = $MSG_SEND_STATE_1_READ
        where login_uid = (:loginUId) and uid = (:targetUId) and send_state = $MSG_SEND_STATE_0_UNREAD
    """
    )
    fun updateTarget2MyUnreadStateByUId(targetUId: Long, loginUId: Long = getLoginUserUId())

    /**
     * Collects unread ids across all contacts, oldest first, capped at limit.
     */
    @Query(
        """
        select msg_id from msg_info where login_uid = (:loginUId)
        and send_state = $MSG_SEND_STATE_0_UNREAD
        order by create_time asc limit (:limit)
    """
    )
    fun getTargetUnreadIds(loginUId: Long = getLoginUserUId(), limit: Int = 100): List<Long>

    // Latest message of every contact
    @Query(
        """
        select * from msg_info as m where m.login_uid = (:loginUId)
        and m.create_time = (select max(create_time) from msg_info where login_uid = m.login_uid and uid = m.uid)
    """
    )
    /**
     * The correlated subquery matches each row against the newest create_time for the same
     * contact. Two messages sharing that time therefore both come back, which gives HomeImDao a
     * list longer than its contact list.
     */
    fun innerGetAllLastMsgs(loginUId: Long = getLoginUserUId()): List<MsgInfoTab>

    /**
     * Applies each read receipt in one transaction and sums the rows changed; an empty list
     * returns 0 without touching the table.
     */
    @Transaction
    fun updateUnreadStateByReadTimes(
        list: List<HomeTargetReadTimeResp>,
        loginUId: Long = getLoginUserUId()
    ): Int {
        var res = 0
        for (i in list) {
            res += innerUpdateUnreadStateByReadTime(i.uId, i.readTime)
        }
        return res
    }

    // 实际这里的 (:readTime) 是用msgId，取巧了
    @Transaction
    @Query(
        """
        update msg_info set send_state = $MSG_SEND_STATE_1_READ where send_state in ($MSG_SEND_STATE_2_SENDED_SUCCESS,$MSG_SEND_STATE_0_UNREAD)
        and uId = (:targetUId) and msg_id <= (:readTime) and login_uid = (:loginUId)
    """
    )
    /**
     * Marks as read every row still in the sent-success or unread state whose msg_id is at or
     * below the given value, and returns how many changed. With value 105 and ids 100, 105 and 110
     * in those states, the first two change and 2 is returned.
     */
    fun innerUpdateUnreadStateByReadTime(
        targetUId: Long,
        readTime: Long,
        loginUId: Long = getLoginUserUId()
    ): Int
}
