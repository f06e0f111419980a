/*
 * Declares a chainable, Serializable list of arbitrary values that renders as a JSON array;
 * newInstance returns a JsonListImpl.
 */
package com.dornelia.base.json.coll

import java.io.Serializable

/**
 * Json数组
 * Gson化的ArrayList
 */
interface IJsonList : Serializable {

    fun add(obj: Any?): IJsonList

    fun contains(obj: Any?): Boolean

    fun get(index: Int): Any?

    fun toList(): List<Any?>

    fun toJson(): String

    fun getSize(): Int

    companion object {

        @JvmStatic
        fun newInstance(): IJsonList = JsonListImpl()

    }
}
