/*
 * Boolean handle; a missing key reads as false.
 */
package com.dornelia.base.sp

class SpBoolean(key: String) : SpBase<Boolean>(key) {
    override fun getSpValueInternal(): Boolean = MySpUtils.getBoolean(key)
}
