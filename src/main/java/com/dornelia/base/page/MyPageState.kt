/*
 * Commands that MyPage.changeState maps onto its cursor methods.
 */
package com.dornelia.base.page

enum class MyPageState {
    STATE_RESET,
    STATE_RE_INIT,
    STATE_NEXT_PAGE,
    STATE_PREVIOUS_PAGE
}
