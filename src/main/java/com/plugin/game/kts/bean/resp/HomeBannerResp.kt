/*
 * Banner item that adds a cover image URL to the fields inherited from OpenJumpResp.
 */
package com.plugin.game.kts.bean.resp

import com.dornelia.jump.bean.resp.OpenJumpResp

class HomeBannerResp(
  val coverUrl: String = "",
) : OpenJumpResp()
