/*
 * Declares a chainable, Serializable string-keyed map of arbitrary values that renders as a JSON
 * object or as key=value query text; newInstance returns a JsonMapImpl.
 */
package com.dornelia.base.json.coll

import java.io.Serializable

/**
 * Json对象
 * Gson化的HashMap
 */
interface IJsonMap : Serializable {

    fun put(k: String, v: Any?): IJsonMap

    operator fun get(k: String): Any?

    fun containsKey(k: String): Boolean

    fun toMap(): Map<String, Any?>

    fun toJson(): String

    fun toPathParameter(): String

    fun getSize(): Int

    companion object {

        @JvmStatic
        fun newInstance(): IJsonMap = JsonMapImpl()

    }
}
