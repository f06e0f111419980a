/*
 * Keeps values in a private ArrayList while posing as a Gson JsonElement, so Gson can serialize it
 * as an array; its JSON text and tree both come from Json.
 */
package com.dornelia.base.json.coll

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.dornelia.base.ext.global.toJsonTree
import com.dornelia.base.json.Json

import java.io.Serializable

class JsonListImpl() : JsonElement(), Serializable, IJsonList {
    private val list = ArrayList<Any?>()

    override fun add(obj: Any?): JsonListImpl {
        list.add(obj)
        return this
    }

    override fun contains(obj: Any?): Boolean {
        return list.contains(obj)
    }

    override fun get(index: Int): Any? {
        // An index outside 0 until size returns null instead of throwing, e.g. get(5) on a
        // three-item list.
        return list.getOrNull(index)
    }

    override fun getSize(): Int {
        return list.size
    }

    override fun getAsJsonArray(): JsonArray {
        return Json.toJsonTree(list) as JsonArray
    }

    override fun deepCopy(): JsonArray {
        return getAsJsonArray()
    }

    override fun toString(): String {
        return toJson()
    }

    override fun toJson(): String {
        return Json.toJson(list)
    }

    override fun toList(): List<Any?> {
        // Returns the backing list itself, so changes made through it show up in later toJson
        // calls.
        return list
    }

    //Gson序列化时按Json数组输出
    override fun isJsonArray(): Boolean {
        return true
    }
}
