/*
 * Room DAO for per-contact local operation records, one row per logged-in user and target user
 * pair. Callers insert a record, flag it as deleted or read, or remove it. The login id defaults
 * to the current user at call time.
 */
package com.dornelia.im.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornelia.im.room.data.tabs.NativeOperationTab
import com.dornelia.interact.login.getLoginUserUId

@Dao
interface NativeOperationDao {

    /**
     * IGNORE keeps an existing row for the same loginUId/targetUId key, so flags already set on it
     * are not reset by a later insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(insertData: NativeOperationTab)

    /**
     * 添加删除标记
     */
    @Query("UPDATE native_operation SET deleteState = 1 WHERE targetUId = :targetUId and loginUId = :loginUId")
    fun addDeleteTag(targetUId: Long, loginUId: Long = getLoginUserUId())

    /**
     * 删除
     */
    @Query("DELETE FROM native_operation WHERE targetUId = :targetUId and loginUId = :loginUId")
    fun delete(targetUId: Long, loginUId: Long = getLoginUserUId())

    /**
     * This is an UPDATE, not an upsert: if no record exists for the pair, nothing changes and no
     * row is created.
     */
    @Query("UPDATE native_operation SET readState = 1 WHERE targetUId = :targetUId and loginUId = :loginUId")
    fun addUnreadTag(targetUId: Long, loginUId: Long = getLoginUserUId())


    /**
     * Each id runs its own UPDATE with the default login id; an empty array issues no query.
     */
    fun addAllUnreadTag(targetUIds:LongArray) {
        targetUIds.forEach {
            addUnreadTag(it)
        }
    }

}
