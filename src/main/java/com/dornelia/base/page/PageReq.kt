/*
 * Immutable page number and size, copied from a MyPage's derived values.
 */
package com.dornelia.base.page

open class PageReq(val pageNum: Int, val pageSize: Int) {
    constructor(page: MyPage) : this(pageNum = page.pageNum, pageSize = page.pageSize)
}
