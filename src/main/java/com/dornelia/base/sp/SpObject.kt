/*
 * Reads through MySpUtils.getObject with the key held by SpBase and the stored class.
 */
package com.dornelia.base.sp

/**
 * 以Json保存的对象，没有保存过时读到[clazz]无参构造的新实例
 */
class SpObject<T : Any>(key: String, private val clazz: Class<T>) : SpBase<T>(key) {
    override fun getSpValueInternal(): T = MySpUtils.getObject(key, clazz)
}
