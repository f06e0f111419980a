/*
 * Logs a string under a tag and toasts it; the overload also logs msg.
 */
package com.plugin.game.contents.games.util

import com.dornelia.base.ext.global.toast
import com.simple.log.SLog

fun String.logToast(tag: String){
    SLog.d(tag, this)
    this.toast()
}
fun String.logToast(tag: String, msg: String?){
    SLog.d(tag, "$this : ${msg?:""}")
    this.toast()
}
