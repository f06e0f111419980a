package com.dornelia.interact.game.bean.resp

data class ImGameInvitationScriptRoomBean(
    val authorName: String, //作者
    val dsId: Int,//系列id
    val seriesBrief: String, //系列简介
    val seriesCoverUrl: String, //系列封面
    val seriesName: String, //系列名称
    val seriesType:Int,//系列分类 1：双人组队，2：长文，3：冒险
    val roomId: String,//剧本房间号
) {
    /**
     * seriesType above holds one of these values. Any other value matches none of them.
     */
    companion object {
        //系列分类 1：双人组队，2：长文，3：冒险
        const val SERIES_TYPE_DOUBLE: Int = 1
        //系列分类 1：双人组队，2：长文，3：冒险
        const val SERIES_TYPE_TALES= 2
        //系列分类 1：双人组队，2：长文，3：冒险
        const val SERIES_TYPE_ADVENTURE = 3
    }
}
