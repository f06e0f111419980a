/*
 * String handle; a missing key reads as "".
 */
package com.dornelia.base.sp

class SpString(key: String) : SpBase<String>(key) {
    override fun getSpValueInternal(): String = MySpUtils.getString(key)
}
