/*
 * Set handle; each read builds a new HashSet from the stored list.
 */
package com.dornelia.base.sp

class SpSet<T : Any>(key: String, private val clazz: Class<T>) : SpBase<Set<T>>(key) {
    override fun getSpValueInternal(): HashSet<T> = MySpUtils.getSet(key, clazz)
}
