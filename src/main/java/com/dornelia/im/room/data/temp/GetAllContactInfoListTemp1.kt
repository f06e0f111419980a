/*
 * Carries one contact row: target user, nickname, icon, unread count, message type, and user and
 * config cache and update times.
 */
package com.dornelia.im.room.data.temp

class GetAllContactInfoListTemp1(
        val targetUId:Long,
        val nickname: String?,
        val icon: String?,
        val unreadCount: Int,
        val msgType: Short,
        val userCacheTime: Long,
        val configCacheTime: Long,
        val userUpdateTime: Long,
        val configUpdateTime: Long
)
