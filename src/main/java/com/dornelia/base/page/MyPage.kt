/*
 * Keeps a page cursor for paged list loading: nextPage, previousPage, reset and reInit move a raw
 * counter, changeState routes an enum value to them, and toPageReq copies the derived page number
 * and size into a PageReq. isInit stays true until the next nextPage, so toUiState reports INIT
 * first, then REFRESH on page 1, otherwise MORE.
 */
package com.dornelia.base.page

import com.dornelia.base.vm.UiState
import java.io.Serializable

class MyPage(private val defPageSize: Int = 10, private val isAuto: Boolean = true) :
    Serializable {

    /**
     * Raw counter starting at 1; previousPage never takes it below 1, while pageNum and pageSize
     * give the values actually sent.
     */
    private var defPageNum = 1
    var isInit: Boolean = true

    val isFirstPage: Boolean
        get() = defPageNum == 1

    /**
     * 自动模式下页码超过8时，每减少4页，每页数量翻倍（最多为默认的8倍）
     */
    val pageNum
        get() = if (!isAuto) {
            defPageNum
        } else {
            var beginPageNum = defPageNum
            var pageSize = defPageSize
            // Example with defPageSize 10: counter 13 goes to (9, 20) then (5, 40), giving page 5
            // of size 40; counter 21 stops at (9, 80) because the size reached the 8x cap.
            while (beginPageNum > 8 && pageSize < defPageSize * 8) {
                beginPageNum -= 4
                pageSize *= 2
            }
            beginPageNum
        }

    /**
     * 与 pageNum 相同的换算，返回换算后的每页数量
     */
    val pageSize
        get() = if (!isAuto) {
            defPageSize
        } else {
            var beginPageNum = defPageNum
            var pageSize = defPageSize
            // Must stay identical to the loop in pageNum, or a PageReq would pair a number and
            // size from different splits.
            while (beginPageNum > 8 && pageSize < defPageSize * 8) {
                beginPageNum -= 4
                pageSize *= 2
            }
            pageSize
        }

    fun reset(): MyPage {
        defPageNum = 1
        return this
    }

    fun reInit(): MyPage {
        isInit = true
        return reset()
    }

    /**
     * 获取下一页
     */
    fun nextPage(): MyPage {
        defPageNum++
        isInit = false
        return this
    }

    /**
     * 获取上一页
     */
    fun previousPage() {
        if (defPageNum > 1) defPageNum--
    }

    fun changeState(state: MyPageState?): MyPage {
        when (state) {
            MyPageState.STATE_RESET -> this.reset()
            MyPageState.STATE_RE_INIT -> this.reInit()
            MyPageState.STATE_NEXT_PAGE -> this.nextPage()
            MyPageState.STATE_PREVIOUS_PAGE -> this.previousPage()
            else -> {
            }
        }
        return this
    }

    fun toUiState(): UiState {
        return when {
            isInit -> UiState.INIT
            isFirstPage -> UiState.REFRESH
            else -> UiState.MORE
        }
    }

    fun toPageReq(): PageReq {
        return PageReq(this)
    }

}
