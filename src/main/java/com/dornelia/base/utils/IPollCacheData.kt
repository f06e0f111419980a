package com.dornelia.base.utils

/**
 * 用于轮询刷新【最近一次刷新】的时间戳缓存
 */
interface IPollCacheData {
    /**
     * 轮询缓存数据ID
     */
    val pollDataId: Long

    /**
     * 轮询刷新缓存时间
     */
    var cacheMillis: Long
}
