/*
 * Holds one page of list results with paging counts.
 */
package com.dornelia.base.bean

class PageResp<T>(
    val total: Int = 0,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val pages: Int = 0,
    val list: List<T> = listOf()
)
