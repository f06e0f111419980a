/*
 * Keeps string-keyed values in a HashMap while posing as a Gson JsonElement, so Gson can serialize
 * it as an object; JSON text and trees come from Json, and toPathParameter joins the entries into
 * query-style text.
 */
package com.dornelia.base.json.coll

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dornelia.base.ext.global.toJsonTree
import com.dornelia.base.json.Json

import java.io.Serializable

class JsonMapImpl() : JsonElement(), Serializable, IJsonMap {
    val map = HashMap<String, Any?>()

    override fun put(k: String, v: Any?): JsonMapImpl {
        // CharSequence values are stored as their String text, so putting StringBuilder("a")
        // stores "a".
        map[k] = (v as? CharSequence)?.toString() ?: v
        return this
    }

    override fun get(k: String): Any? {
        return map[k]
    }

    override fun containsKey(k: String): Boolean {
        return map.containsKey(k)
    }

    override fun getSize(): Int {
        return map.size
    }

    override fun getAsJsonObject(): JsonObject {
        return Json.toJsonTree(map) as JsonObject
    }

    override fun deepCopy(): JsonObject {
        return getAsJsonObject()
    }

    override fun toString(): String {
        return toJson()
    }

    override fun toJson(): String {
        return Json.toJson(map)
    }

    override fun toMap(): HashMap<String, Any?> {
        return map
    }

    /**
     * Entries follow HashMap order, not insertion order, and keys and values are appended as plain
     * text, so {a=1, b=null} can give a=1&b=null or b=null&a=1.
     */
    override fun toPathParameter(): String {
        if (map.isEmpty()) {
            return ""
        }
        val pathParameter = StringBuilder()
        map.forEach { (key, value) ->
            if (pathParameter.isNotEmpty()) {
                pathParameter.append("&")
            }
            pathParameter.append(key).append("=").append(value)
        }
        return pathParameter.toString()
    }

    //Gson序列化时按Json对象输出
    override fun isJsonObject(): Boolean {
        return true
    }
}
