/*
 * Shared helpers for custom Gson number adapters. readNumber parses one value, treats null-like
 * input as null, and converts strings and other primitives through the caller's two lambdas.
 * Failures go through tryThrow and throwE, which wrap them in MyJsonParseException naming the
 * reader path and the value.
 */
package com.dornelia.base.json.typeAdapter

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader

inline fun <T : Number> TypeAdapter<out Number>.readNumber(
    inReader: JsonReader?,
    typeName: String,
    onToNumber: String.() -> T?,
    onAsNumber: JsonElement.() -> T?
): T? {
    val json = Streams.parse(inReader)
    if (json is JsonNull) {
        return null
    }
    if (json is JsonPrimitive) {
        return if (json.isString) {
            val value = json.asString
            //空串及各种写法的null都按null处理
            when (value) {
                // So "", "null" and "NULL" yield null, while "12" is handed to onToNumber.
                null, "", "NULL", "Null", "null" -> null
                else -> tryThrow(inReader, json, typeName) {
                    value.onToNumber()
                }
            }
        } else {
            // Numbers and booleans go to onAsNumber.
            tryThrow(inReader, json, typeName) {
                json.onAsNumber()
            }
        }
    }
    // Objects and arrays cannot become numbers, so they always fail.
    return throwE(inReader, json, typeName)
}

@Suppress("UNCHECKED_CAST")
inline fun <T> TypeAdapter<*>.tryThrow(
    inReader: JsonReader?,
    json: Any?,
    typeName: String,
    call: () -> T,
): T {
    try {
        return call()
    } catch (e: Exception) {
        e.printStackTrace()
        return throwE(inReader, json, typeName, e)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> TypeAdapter<*>.throwE(
    inReader: JsonReader?,
    json: Any?,
    typeName: String,
    e: Throwable? = null
): T {
    // Always throws; the generic return type lets callers use the call as an expression.
    throw MyJsonParseException(
        "key：${inReader?.path}，value：${json}，无法转换为${typeName}",
        e
    )
}
