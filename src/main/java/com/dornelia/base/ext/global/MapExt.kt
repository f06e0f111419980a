/*
 * Map helpers that treat a null receiver like an empty map: removeIf drops matching entries
 * through the map's iterator, and isNotNullNotEmpty checks both conditions.
 */
package com.dornelia.base.ext.global

/**
 * Map的扩展
 */


/**
 * 按条件移除Map中的元素
 */
fun <K, V> MutableMap<K, V>?.removeIf(filter: (K, V) -> Boolean) {
    if (this == null || this.isEmpty()) return
    //使用迭代器遍历，以便遍历时安全移除
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        //迭代操作
        val entry = iterator.next()
        //当过滤需要移除
        if (filter.invoke(entry.key, entry.value)) {
            iterator.remove()
        }
    }
}

fun Map<*, *>?.isNotNullNotEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}
