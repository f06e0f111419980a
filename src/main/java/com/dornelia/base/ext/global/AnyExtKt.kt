package com.dornelia.base.ext.global

import com.dornelia.base.bean.BaseResp
import com.dornelia.base.json.Json
import com.google.gson.JsonPrimitive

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
        """{"code":$code,"msg":${JsonPrimitive(realMessage)}}"""
    } else {
        Json.toJson(this)
    }
}
