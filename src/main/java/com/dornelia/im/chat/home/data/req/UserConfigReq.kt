/*
 * Request keyed by toUId, with updateTime defaulting to zero when omitted.
 */
package com.dornelia.im.chat.home.data.req

data class UserConfigReq(
    val toUId:Long,
    val updateTime:Long = 0
    )
