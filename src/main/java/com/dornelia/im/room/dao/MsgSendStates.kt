/*
 * Named integer codes for message state columns; MSG_SEND_STATE_1_READ and
 * MSG_SEND_STATE_1_UN_SEND share the value 1.
 */
package com.dornelia.im.room.dao

// Send states named in the MsgInfoDao queries (0 target's message unread, 1 read / not sent yet,
// 2 sent, 4 my message unread by the target).
const val MSG_SEND_STATE_0_UNREAD = 0
const val MSG_SEND_STATE_1_READ = 1
const val MSG_SEND_STATE_1_UN_SEND = 1
const val MSG_SEND_STATE_2_SENDED_SUCCESS = 2
const val MSG_SEND_STATE_4_UNREAD = 4
