/*
 * Describes one script room on the home list, every field defaulted, and exposes it to
 * IPollCacheData keyed by room number with a creation timestamp.
 */
package com.plugin.game.kts.bean.resp

import com.dornelia.base.utils.IPollCacheData

data class HomeListResp(
    val chapterName: String = "",
    val roleBrief: String = "",
    val diId: Long = 0L,
    val roleHeadImgUrl: String = "",
    val roleLines: List<String> = emptyList(),
    val roleName: String = "",
    val roomId: String = "",
    val roomNo: Long = 0L,
    val title: String = "",
    /** 剧本类型：1双人剧本 2故事派剧本 3冒险派剧本 */
    val type: Int = 0,
    val userHeadImgUrl: String = "",
    val sex: String = "",
    val audioUrl: String = "",
    val audioTime: Int = 0,
) : IPollCacheData {
    /**
     * Taken from roomNo at construction; body properties stay outside data-class equals and copy.
     */
    override val pollDataId: Long = roomNo

    /**
     * Transient, so serializers honouring that modifier skip it; starts at construction time.
     */
    @Transient
    override var cacheMillis: Long = System.currentTimeMillis()

    companion object {
        /** 双人剧本 */
        const val SCRIPT_TYPE_DOUBLE = 1

        /** 故事派剧本 - 自动 */
        const val SCRIPT_TYPE_TALE_AUTO = 2

        /** 冒险派剧本 */
        const val SCRIPT_TYPE_TALE = 3
    }
}
