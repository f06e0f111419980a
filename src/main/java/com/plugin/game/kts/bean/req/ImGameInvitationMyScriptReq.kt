/*
 * Paged body for getMySeriesList that adds seriesType to the page data PageReq carries.
 */
package com.plugin.game.kts.bean.req

import com.dornelia.base.page.MyPage
import com.dornelia.base.page.PageReq

class ImGameInvitationMyScriptReq(
    page: MyPage,
    val seriesType: Int
) : PageReq(page) {


}
