/*
 * Request for user uId, with updateTime defaulting to zero when omitted.
 */
package com.dornelia.im.chat.home.data.req

data class UserReq(val uId:Long,val updateTime:Long = 0)
