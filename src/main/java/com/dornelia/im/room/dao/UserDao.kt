/*
 * Caches user rows by uId, with inserts replacing existing rows. cacheTime records when each row
 * was stored. getUpdateTimeByUIds returns that stamp as updateTime, so rows map onto UserReq.
 */
package com.dornelia.im.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornelia.im.chat.home.data.req.UserReq
import com.dornelia.im.room.data.tabs.UserTab

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: List<UserTab>)


    /**
     * The default timestamp is taken when the call is made; ids not in the table are ignored.
     */
    @Query("UPDATE user SET cacheTime = :cacheTime WHERE uId IN (:uIds)")
    fun updateCacheTime(uIds: LongArray,cacheTime: Long = System.currentTimeMillis())


    @Query("SELECT * FROM user WHERE uId = :uId")
    fun getUsersByUId(uId: Long): UserTab?


    @Query("SELECT * FROM user WHERE uId IN (:uIds)")
    fun getUsersByUIds(uIds: LongArray): List<UserTab>

    /**
     * Aliasing cacheTime to updateTime lets Room fill UserReq by column name. Requested ids with
     * no row give no entry.
     */
    @Query("SELECT uId,cacheTime as updateTime FROM user WHERE uId IN (:uIds)")
    fun getUpdateTimeByUIds(uIds: LongArray): List<UserReq>

}
