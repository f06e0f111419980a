/*
 * List handle; reads parse the stored JSON array into clazz.
 */
package com.dornelia.base.sp

class SpList<T : Any>(key: String, private val clazz: Class<T>) : SpBase<List<T>>(key) {
    override fun getSpValueInternal(): List<T> = MySpUtils.getList(key, clazz)
}
