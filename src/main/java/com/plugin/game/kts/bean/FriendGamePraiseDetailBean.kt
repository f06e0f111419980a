/*
 * Pairs one praise-detail response with a simple user info response for display together.
 */
package com.plugin.game.kts.bean

import com.plugin.game.kts.bean.resp.FriendGamePraiseDetailResp
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

data class FriendGamePraiseDetailBean(
    val resp: FriendGamePraiseDetailResp,
    val userInfo: SimpleUserInfoResp
)
