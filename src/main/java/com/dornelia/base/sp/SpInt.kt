/*
 * Int handle; a missing key reads as -1.
 */
package com.dornelia.base.sp

class SpInt(key: String) : SpBase<Int>(key) {
    override fun getSpValueInternal(): Int = MySpUtils.getInt(key)
}
