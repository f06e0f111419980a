/*
 * Describes List<clazz> for reflection-based parsers. It has one type argument, the Kotlin List
 * class as raw type (java.util.List at runtime), and no owner type.
 */
package com.dornelia.base.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * List<[clazz]>的类型，用于Gson解析数组时保留元素类型
 */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)

    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null
}
