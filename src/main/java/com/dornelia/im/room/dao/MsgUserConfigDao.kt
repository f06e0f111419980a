/*
 * Stores per-contact settings in msg_user_config, keyed by contact uid and scoped to the login
 * user, along with cache and update timestamps. The batch read and the cache-time update take a
 * uid array that Room expands into the in list. Inserts replace a stored row on key conflict.
 */
package com.dornelia.im.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.dornelia.im.chat.home.data.req.UserConfigReq
import com.dornelia.im.room.data.tabs.MsgUserConfigTab
import com.dornelia.interact.login.getLoginUserUId

@Dao
interface MsgUserConfigDao {
    @Query(
        """
       select uid, cache_time as cacheTime,update_time as updateTime from msg_user_config
       where uid in ( :uIds) and login_uid = (:loginUId)
    """
    )
    /**
     * Returns only the uid and the two timestamps, mapped by column alias into UserConfigReq; uids
     * with no stored row are simply absent.
     */
    fun getUpdateTimeByUIds(uIds: LongArray, loginUId: Long = getLoginUserUId()): List<UserConfigReq>

    @Insert(onConflict = REPLACE)
    fun insert(users: List<MsgUserConfigTab>)

    @Query(
        """
        update msg_user_config set cache_time = (:cacheTime)
        where uid in ( :uIds) and login_uid = (:loginUId)
    """
    )
    /**
     * Stamps the given rows with the current time by default; uids without a row are not created.
     */
    fun updateCacheTime(uIds: LongArray, cacheTime: Long = System.currentTimeMillis(), loginUId: Long = getLoginUserUId())

    @Query(
        """
       select * from msg_user_config where uid in ( :uIds) and login_uid = (:loginUId)
    """
    )
    fun getConfigByUIds(uIds: LongArray, loginUId: Long = getLoginUserUId()): List<MsgUserConfigTab>

    @Query(
        """
        select * from msg_user_config where uid = (:targetUId) and login_uid = (:loginUId) limit 1
    """
    )
    fun getConfigByUId(targetUId: Long, loginUId: Long = getLoginUserUId()): MsgUserConfigTab?

    @Query(
        """
        update msg_user_config set black = (:blackState)
        where uid = (:targetUId) and login_uid = (:loginUId)
    """
    )
    fun updateBlackState(targetUId: Long, blackState: Short, loginUId: Long = getLoginUserUId())
}
