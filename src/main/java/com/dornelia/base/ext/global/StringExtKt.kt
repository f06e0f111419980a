/*
 * Extension helpers for strings and other character sequences, used across the app. They cover
 * debug-only logging, toasts that work from any thread, lenient number parsing that falls back to
 * a default, clipboard copying, shortening text with an ellipsis, JSON decoding through Json, and
 * opening a URL in a browser. Everything reads its context and debug flag from the shared
 * AppUtil.instance.
 */
@file:JvmName("StringExtKt")

package com.dornelia.base.ext.global

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.Toast
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil

private const val TAG = "seaLog"

/**
 * This top-level value is built once, when the file's class is first initialized, so AppUtil's
 * context must already be set before any function here is first called.
 */
val baseAuthorProviderSt = AppUtil.instance.context.packageName + ".base.AuthorProvider"
@JvmOverloads
fun String.log(secondTag: String = "") = logI(secondTag)
@JvmOverloads
fun String.logI(secondTag: String = "") {
    if (AppUtil.instance.isDebug) {
        Log.i(TAG, "$secondTag:$this")
    }
}

@JvmOverloads
fun String.logD(secondTag: String = "") {
    if (AppUtil.instance.isDebug) {
        Log.d(TAG, "$secondTag:$this")
    }
}

/**
 * Unlike logI and logD, this joins the tag and the text with a space rather than a colon.
 */
@JvmOverloads
fun String.logE(secondTag: String = "") {
    if (AppUtil.instance.isDebug) {
        Log.e(TAG, "$secondTag $this")
    }
}


fun CharSequence.toast() {
    // Toasts must be shown from the main looper, so calls from other threads are handed to
    // postMain.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(AppUtil.instance.context, this, Toast.LENGTH_SHORT).show()
    } else {
        postMain {
            Toast.makeText(AppUtil.instance.context, this, Toast.LENGTH_SHORT).show()
        }
    }
}

@JvmOverloads
fun CharSequence?.toSafeInt(defValue: Int = 0): Int {
    val toStr = this?.trim()
    // A null or blank input, or the literal word null in any of three casings, returns defValue.
    if (toStr.isNullOrBlank() || toStr == "null" || toStr == "Null" || toStr == "NULL" || toStr == "") {
        return defValue
    }
    if (this == null) return defValue
    return try {
        // Only the part before the first dot is parsed, so "12.7" gives 12 and "-3.9" gives -3.
        // Text that is not a number or is too large for an Int throws, and the catch returns
        // defValue.
        Integer.parseInt(toStr.split(".").get(0))
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

@JvmOverloads
fun CharSequence?.toSafeLong(defValue: Long = 0L): Long {
    val toStr = this?.trim()
    if (toStr.isNullOrBlank()
        || toStr == "null"
        || toStr == "Null"
        || toStr == "NULL"
        || toStr == ""
    ) {
        return defValue
    }
    if (this == null) return defValue
    return try {
        // This keeps the integer part in the same way as toSafeInt, so "99.5" gives 99.
        java.lang.Long.parseLong(toStr.split(".").get(0))
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

@JvmOverloads
fun CharSequence?.toSafeDouble(newScale: Int = -1, defValue: Double = 0.0): Double {
    if (this.isNullOrBlank()) return defValue
    if (this == null
        || this == "null"
        || this == "Null"
        || this == "NULL"
        || this == ""
    ) {
        return defValue
    }
    var toStr = this
    // A bare dot at either end is padded so it parses: "5." becomes "5.0" and ".5" becomes "0.5".
    val endWithDot = toStr.endsWith(".")
    if (endWithDot) {
        toStr = "${toStr}0"
    } else if (toStr.startsWith(".")) {
        toStr = "0${toStr}"
    }
    return try {
        // A non-negative newScale truncates without rounding. For "3.14159" with newScale 2,
        // dotIndex is 1 and subEndIndex is 4, giving 3.14. With newScale 0 the cut is at the dot,
        // giving 3.0. If fewer digits exist than requested, the whole text is parsed.
        if (newScale >= 0) {
            val dotIndex = toStr.indexOf(".")
            if (dotIndex >= 0) {
                var subEndIndex = dotIndex
                if (newScale > 0) {
                    subEndIndex = dotIndex + newScale + 1
                }
                if (subEndIndex <= toStr.length) {
                    java.lang.Double.parseDouble(toStr.subSequence(0, subEndIndex).toString())
                } else {
                    java.lang.Double.parseDouble(toStr.toString())
                }
            } else {
                java.lang.Double.parseDouble(toStr.toString())
            }
        } else {
            java.lang.Double.parseDouble(toStr.toString())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}


@JvmOverloads
fun CharSequence?.clipboardAndToast(toastText: CharSequence = "已复制到剪切板") {
    // Null or empty text leaves the clipboard untouched and shows no toast.
    if (this.isNullOrEmpty()) return
    (AppUtil.instance.context
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("AppCopy", this)
        )
    toastText.toast()
}


val CharSequence?.isNotNullNotEmpty: Boolean get() = !isNullOrEmpty()

fun String.formatToEllipsize(
    newMaxLength: Int,
    newEllipsize: TextUtils.TruncateAt
): String {
    var newString = this
    // Text at most one character longer than newMaxLength is returned unchanged.
    if (length == 0 || newMaxLength <= 0 || length <= newMaxLength + 1) {
        return newString
    }
    val middle = newMaxLength / 2
    // For "abcdefghij" with newMaxLength 5, START gives "…fghij", MIDDLE gives "ab…hij", and every
    // other mode gives "abcde…". Each result is newMaxLength plus one characters long.
    when (newEllipsize) {
        TextUtils.TruncateAt.START -> {
            val subStr = substring(length - newMaxLength, length)
            newString = "\u2026$subStr"
        }
        TextUtils.TruncateAt.MIDDLE -> {
            val subStr1 = substring(0, middle)
            val subStr2 = substring(length - (newMaxLength - middle), length)
            newString = "$subStr1\u2026$subStr2"
        }
        else -> {
            newString = "${substring(0, newMaxLength)}\u2026"
        }
    }
    return newString
}

inline fun <reified T> String.fromJson():T{
    // The reified T supplies the runtime class to Json, so generic arguments of T are erased.
    val jsonClass = T::class.java as java.lang.Class<T>
    return Json.fromJson<T>(this,jsonClass) as T
}

inline fun <reified T> String.fromJsonArray():List<T> {
    val jsonArrayClass = T::class.java as java.lang.Class<T>
    return Json.fromJsonArray<T>(this,jsonArrayClass)
}

/**
 * The receiver string becomes the exception message, and e becomes its cause.
 */
inline fun String.throwIf(e: Throwable? = null, check: () -> Boolean){
    if(check()){
        throw java.lang.IllegalArgumentException(this,e)
    }
}


fun CharSequence.toastAndLogDebug(secondTag: String = "") {
    if (AppUtil.instance.isDebug) {
        val ss = SpannableString(if(secondTag.isEmpty()) this else "$secondTag:$this")
        // In debug builds the whole message is toasted in a fixed color, and it is also logged
        // with a tag prefixed "td:".
        ss.setSpan(ForegroundColorSpan(0xFFff9900.toInt()),0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.toast()
        this.toString().logE("td:$secondTag")
    }
}

/**
 * Because check defaults to true, a bare call throws in debug builds and does nothing in release
 * builds.
 */
inline fun String.throwIfDebug(e: Throwable? = null, check: ()-> Boolean = {true}){
    if(AppUtil.instance.isDebug && check()){
        throw java.lang.IllegalArgumentException(this,e)
    }
}

/**
 * 空字符串，则使用 to 的值
 */
@Suppress("UNCHECKED_CAST")
infix inline fun <T: CharSequence?> T.emptyThen(to: T):T {
    // Only null or empty text is replaced, so whitespace-only text is kept.
    return if (this == null || this.isEmpty()) to else this
}

/**
 * RMB('¥')  ¥10.00
 */
fun String.addRmb() = "¥$this"
fun String.addSubRmb() = "-¥$this"


/**
 * Because this is a prefix test, "https" URLs also match, and null gives false.
 */
inline val String?.isHttp
    get()= this?.startsWith("http") ?: false



/**
 * An endIndex beyond the length returns the whole string, and endIndex must not be negative.
 */
fun String.substringEnd(endIndex:Int):String{
    return if(endIndex > this.length){
        this
    }else{
        this.substring(0,endIndex)
    }
}

val String?.isFemale: Boolean
    inline get() = this == "F" || this == "0"

val String?.isMale: Boolean
    inline get() = this == "M" || this == "1"


fun String.startWebBrowser() {
    val url =  this
    try {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a context that is
        // not an activity.
        AppUtil.instance.context.startActivity(Intent(
            Intent.ACTION_VIEW,Uri.parse(url)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }catch (e: Throwable){
        // On failure the user sees a toast, and debug builds rethrow the error wrapped with the
        // URL as the message.
        e.printStackTrace()
        "打开浏览器失败".toast()
        url.throwIfDebug(e)
    }
}
