/*
 * Handle bound to one key: writes go through MySpUtils.put, reads use each subclass's typed
 * getter, and getSpValueDefault returns def when the key is absent.
 */
package com.dornelia.base.sp

sealed class SpBase<T>(val key: String) {

    var spValue: T
        set(value) {
            MySpUtils.put(key, value)
        }
        get() = getSpValueInternal()

    fun containsKey() = MySpUtils.containsKey(key)

    fun removeKey() {
        MySpUtils.removeKey(key)
    }

    protected abstract fun getSpValueInternal(): T

    fun getSpValueDefault(def: T): T {
        return if (containsKey()) {
            spValue
        } else {
            def
        }
    }
}
