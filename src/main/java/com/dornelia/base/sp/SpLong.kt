/*
 * Long handle; a missing key reads as -1.
 */
package com.dornelia.base.sp

class SpLong(key: String) : SpBase<Long>(key) {
    override fun getSpValueInternal(): Long = MySpUtils.getLong(key)
}
