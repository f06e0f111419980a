/*
 * Millisecond constants plus Long timestamp formatting and day-comparison helpers.
 */
package com.dornelia.base.ext.global

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val HOUR_MILLIS: Int = 60 * 60 * 1000

const val DAY_MILLIS: Int = 60 * 60 * 1000 * 24

val YMDHMS: String = "yyyy-MM-dd HH:mm:ss"

val YMDHMSS: String = "yyyy-MM-dd HH:mm:ss.SSS"

val YMDHM_C: String = "yyyy年MM月dd日 HH:mm"

/**
 * The receiver is truncated by toLong, so 2.5.hourMillis gives 2 × 3,600,000 = 7,200,000.
 */
val Number.hourMillis get() = HOUR_MILLIS * this.toLong()

val Number.daysMillis get() = DAY_MILLIS * this.toLong()

fun Long.toDateString(pattern: String = YMDHMS): String {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault(Locale.Category.FORMAT))
    return simpleDateFormat.format(Date(this))
}

fun Long.getDayDifferent(): Int {
    // Days are counted in UTC epoch buckets: with now at 10.5 days and this at 12 days, the result
    // is 12 − 10 = 2.
    return (this.div(DAY_MILLIS)).minus((System.currentTimeMillis().div(DAY_MILLIS))).toInt()
}

fun Long.isToday(): Boolean {
    // Unlike getDayDifferent, this compares calendar dates in the default time zone.
    return this.toDateString("yyyyMMdd") == System.currentTimeMillis().toDateString("yyyyMMdd")
}

fun Long.toSuggestDateDesc(): String {
    // Today's times show only hours and minutes; other days use the full date pattern.
    val simpleDateFormat = SimpleDateFormat(if (this.isToday()) "HH:mm" else YMDHM_C, Locale.getDefault(Locale.Category.FORMAT))
    return simpleDateFormat.format(Date(this))
}
