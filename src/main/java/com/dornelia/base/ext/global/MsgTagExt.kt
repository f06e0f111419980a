/*
 * Each function is a one-line forward, so any change in behaviour belongs in the receiver forms
 * they call.
 */
package com.dornelia.base.ext.global

/**
 * Call forms with the message first and the tag second, as `log("...", TAG)`; they do what the
 * receiver forms in StringExtKt.kt do.
 */
fun log(msg: String, secondTag: String = "") = msg.log(secondTag)

fun toast(msg: CharSequence) = msg.toast()

fun toastAndLogDebug(msg: CharSequence, secondTag: String = "") = msg.toastAndLogDebug(secondTag)
