package com.dornelia.base.ext.global

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.dornelia.base.json.Json
import com.dornelia.base.json.ParameterizedTypeImpl

/**
 * 序列化（反序列化）相关扩展
 */


/**
 * 安全的获取对应key的值,若没有key对应的属性或其不是基本类型则返回null
 */
fun JsonObject?.getString(key: String) = (this?.get(key) as? JsonPrimitive)?.asString

/**
 * 将JsonElement转成T
 */
fun <T> Json.fromJson(je: JsonElement?, clazz: Class<T>) = singleInstance.fromJson(je, clazz)


/**
 * 使用类型令牌解决泛型擦除的问题
 */
fun <T> Json.fromJson(je: String?, tt: TypeToken<T>) = singleInstance.fromJson(je, tt)



/**
 * 将JsonElement转成List<T>，为空时返回空列表
 */
fun <T> Json.fromJsonArray(je: JsonElement?, clazz: Class<T>): List<T> =
    singleInstance.fromJson<List<T>?>(je, ParameterizedTypeImpl(clazz)) ?: emptyList()

/**
 * 将obj转成JsonElement
 */
fun Json.toJsonTree(obj: Any?): JsonElement =
    singleInstance.toJsonTree(obj)
