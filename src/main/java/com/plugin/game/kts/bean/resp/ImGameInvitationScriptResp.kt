/*
 * Describes one script series offered in a game invitation, with defaulted fields and a mutable
 * selection flag; seriesType takes the companion constants.
 */
package com.plugin.game.kts.bean.resp

import com.dornelia.base.bean.ISelectedListBean

data class ImGameInvitationScriptResp(
    val authorName: String = "",
    val dsId: Int = 0,

    /**
     * 该故事简介
     * */
    val seriesBrief: String = "",

    val seriesCoverUrl: String = "",
    val seriesName: String = "",

    /**
     * 系列类型
     * 1-双人剧本
     * 2-故事派
     * 3-冒险派
     * */
    val seriesType: Int = 0,
) : ISelectedListBean {
    /**
     * As a body property it stays outside equals, hashCode and copy.
     */
    override var isSelected: Boolean = false

    companion object {
        const val SERIES_TYPE_DOUBLE = 1
        const val SERIES_TYPE_TALES = 2
        const val SERIES_TYPE_ADVENTURE = 3
    }
}
