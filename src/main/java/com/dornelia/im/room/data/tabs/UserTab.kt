/*
 * Caches a user profile as one row of the Room table user, keyed by uId. cacheTime is stamped with
 * the creation time unless one is passed, and toResp converts the row back into a
 * SimpleUserInfoResp.
 */
package com.dornelia.im.room.data.tabs

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

@Entity(tableName = "user")
data class UserTab(
    @PrimaryKey(autoGenerate = false)
    val uId: Long,
    val id: Long,
    val nickname: String,
    val avatar: String,
    val gender: Short,
    val birthday: String,
    val signature: String,
    val tag: String,
    val banned: Short,
    val updateTime: Long,
    val cacheTime: Long = System.currentTimeMillis(),
) {

    companion object {
        const val GENDER_MALE: Short =1  // 男
        const val GENDER_FEMALE: Short =2 // 女
    }

    fun toResp(): SimpleUserInfoResp {
        return SimpleUserInfoResp(
            uId = uId,
            id = id,
            nickName = nickname,
            headimgUrl = avatar,
            gender = if(gender.toInt() ==1) {
                 "M"
            }else if(gender.toInt() ==2){
                 "F"
            }else ""
            ,
            birthday = birthday,
            signature = signature,
            tag = tag,
            banned = banned,
            updateTime = updateTime,
        )
    }


}
