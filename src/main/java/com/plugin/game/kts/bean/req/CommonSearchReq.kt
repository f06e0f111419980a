/*
 * Paged search body that adds a keyword to the page data PageReq carries.
 */
package com.plugin.game.kts.bean.req

import com.dornelia.base.page.MyPage
import com.dornelia.base.page.PageReq

class CommonSearchReq(
    page: MyPage,
    val keyword: String,
) : PageReq(page) {

}
