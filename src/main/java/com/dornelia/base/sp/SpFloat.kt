/*
 * Float handle; a missing key reads as -1f.
 */
package com.dornelia.base.sp

class SpFloat(key: String) : SpBase<Float>(key) {
    override fun getSpValueInternal(): Float = MySpUtils.getFloat(key)
}
