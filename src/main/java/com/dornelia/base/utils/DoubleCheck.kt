/*
 * Reports a double click when a call arrives within clickInterval of the previous call, but
 * reports it only once per burst of rapid calls.
 */
package com.dornelia.base.utils

class DoubleCheck(private val clickInterval: Long = 300) {
    private var lastClickMillis = 0L
    /**
     * 用于标记 [clickInterval] 内，之前是不是已经回调过一次双击了。
     * 如果一直狂点, [isCallDouble] 为true,那肯定只需要回调一次双击
     */
    private var isCallDouble = false
    fun isDoubleClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val isDoubleClick = if (currentTimeMillis - lastClickMillis < clickInterval) {
            //连续点击，可以回调、但是只回调一次双击
            val result = !isCallDouble
            isCallDouble = true
            result
        } else {
            //不连续点, 不回调双击
            isCallDouble = false
            false
        }
        // Every call moves this timestamp, so a burst stays open while gaps remain under
        // clickInterval. With 300 ms, calls at 0, 100 and 200 ms return false, true, false.
        lastClickMillis = currentTimeMillis
        return isDoubleClick
    }
}
