package com.dornelia.base.ext.global

import com.dornelia.base.bean.BaseResp
import com.dornelia.base.json.Json

/**
 * 任意对象转JSON串
 *
 * @receiver Any
 * @return String
 */
fun Any.toJson(): String {
    return Json.toJson(this)
}

/**
 * 专门处理 BaseResp 对象转换为 JSON 字符串，msg 字段使用 realMessage
 *
 * @receiver BaseResp
 * @return String
 */
fun BaseResp.toJson(): String {
    // Only an exact BaseResp gets the handwritten form; subclasses go through Json so their extra
    // fields are kept.
    return if (this::class.java == BaseResp::class.java) {
        """{"code":$code,"msg":"${jsonEscape(realMessage)}"}"""
    } else {
        Json.toJson(this)
    }
}

private fun jsonEscape(s: String): String {
    val sb = StringBuilder(s.length)
    for (c in s) {
        when {
            c == '"' -> sb.append("\\\"")
            c == '\\' -> sb.append("\\\\")
            c == '\n' -> sb.append("\\n")
            c == '\r' -> sb.append("\\r")
            c == '\t' -> sb.append("\\t")
            c < ' ' -> sb.append(String.format("\\u%04x", c.code))
            else -> sb.append(c)
        }
    }
    return sb.toString()
}
