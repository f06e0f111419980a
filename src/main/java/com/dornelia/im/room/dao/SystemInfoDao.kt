/*
 * Reads and writes the current user's system messages. getSystemMsgs pages them newest first, and
 * insert stores batches, replacing conflicting rows. Unread tracking uses systemUnreadState 0.
 * updateSystemUnreadState sets every such row to 1 in a single statement, after which the unread
 * queries return nothing.
 */
package com.dornelia.im.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dornelia.im.room.data.tabs.SystemInfoTab
import com.dornelia.interact.login.getLoginUserUId

@Dao
interface SystemInfoDao {

    /**
     * Keyset paging: pass the sendTime of the last row of the previous page. For example, a page
     * ending at sendTime 500 followed by a call with 500 returns only rows older than 500. Other
     * rows with exactly 500 are skipped because the comparison is strict.
     */
    @Query("SELECT * FROM system_info WHERE loginUId = :loginUId AND sendTime < :lastSendTime ORDER BY sendTime DESC LIMIT :limit")
    @Transaction
    fun getSystemMsgs(
        loginUId: Long = getLoginUserUId(),
        lastSendTime: Long = Long.MAX_VALUE,
        limit: Int = 1000
    ): List<SystemInfoTab>


    /**
     * With REPLACE, a row that conflicts on the table's key is deleted and the new one is written
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(msgList: List<SystemInfoTab>)

    /**
     * 获取所有系统未读数据
     */
    @Query("SELECT * FROM system_info WHERE systemUnreadState = 0 and loginUId = :loginUId")
    fun getSystemUnreadDatas(loginUId: Long = getLoginUserUId()): List<SystemInfoTab>

    /**
     * 更新未读状态
     */
    @Query("UPDATE system_info SET systemUnreadState = 1 WHERE systemUnreadState = 0 and loginUId = :loginUId")
    fun updateSystemUnreadState(loginUId: Long = getLoginUserUId())


    /**
     * 获取最新的一条系统消息
     */
    @Query("SELECT * FROM system_info WHERE loginUId = :loginUId ORDER BY sendTime DESC LIMIT 1")
    fun innerGetSystemLastMsg(
        loginUId: Long = getLoginUserUId()
    ): SystemInfoTab?


    @Query("SELECT count(1) FROM system_info WHERE loginUId = :loginUId AND systemUnreadState = 0")
    fun innerGetSystemUnreadCount(
        loginUId: Long = getLoginUserUId()
    ): Int?

}
