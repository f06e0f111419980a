/*
 * Typed key-value storage over MMKV's default instance: primitives and strings are written
 * directly, and other non-map objects are stored as JSON strings. getList and getObject parse that
 * JSON and keep the parsed result in an in-memory map. put and removeKey evict from that map, so
 * the next read parses the new value. MMKV is initialized when the object is first touched, before
 * any read or write.
 */
package com.dornelia.base.sp

import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

object MySpUtils {

    /**
     * Parsed results of getList and getObject by key; repeated reads hand back the same instance
     * until a write or clear evicts it.
     */
    private val cacheMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()!!

    init {
        MMKV.initialize(AppUtil.getInstance().context)
    }

    @JvmStatic
    fun put(key: String, obj: Any?) {
        // A null value deletes the key instead of storing a marker.
        if (obj == null) {
            mmkv.remove(key)
        } else if (obj is Boolean) {
            mmkv.putBoolean(key, obj)
        } else if (obj is Int) {
            mmkv.putInt(key, obj)
        } else if (obj is Long) {
            mmkv.putLong(key, obj)
        } else if (obj is Float) {
            mmkv.putFloat(key, obj)
        } else if (obj is CharSequence) {
            mmkv.putString(key, obj.toString())
        } else {
            if (obj is Map<*, *>) {
                throw RuntimeException("目前设计暂不支持map")
            }
            // Other types are stored as JSON, e.g. a List becomes a string starting with "[",
            // which getList checks for.
            mmkv.putString(key, Json.toJson(obj))
        }
        // Without this eviction, a later getList or getObject would return the value parsed before
        // this write.
        cacheMap.remove(key)
    }

    @JvmOverloads
    @JvmStatic
    fun getBoolean(key: String, def: Boolean = false): Boolean {
        return mmkv.getBoolean(key, def)
    }

    @JvmOverloads
    @JvmStatic
    fun getInt(key: String, def: Int = -1): Int {
        return mmkv.getInt(key, def)
    }

    @JvmOverloads
    @JvmStatic
    fun getLong(key: String, def: Long = -1): Long {
        return mmkv.getLong(key, def)
    }

    @JvmOverloads
    @JvmStatic
    fun getFloat(key: String, def: Float = -1f): Float {
        return mmkv.getFloat(key, def)
    }

    @JvmOverloads
    @JvmStatic
    fun getString(key: String, def: String = ""): String {
        // MMKV's getString may return null; that becomes "".
        return mmkv.getString(key, def) ?: ""
    }

    @JvmStatic
    fun <T : Any> getList(key: String, cls: Class<T>): List<T> {
        // On a cache hit the cast is unchecked, so a key read earlier with another cls returns the
        // earlier type.
        val cache = cacheMap[key]
        if (cache != null) {
            return cache as List<T>
        }
        val string = mmkv.getString(key, null)
        // A missing key or a non-array string yields an empty list, which is not cached.
        if (string != null && string.startsWith("[")) {
            val result = Json.fromJsonArray(string, cls)
            cacheMap[key] = result
            return result
        }
        return emptyList()
    }

    @JvmStatic
    fun <T : Any> getSet(key: String, cls: Class<T>): HashSet<T> {
        // Builds a new set on each call; duplicate list entries collapse.
        return HashSet(getList(key, cls))
    }

    @JvmStatic
    fun <T : Any> getObject(key: String, cls: Class<T>): T {
        val cache = cacheMap[key] as T?
        if (cache != null) {
            return cache
        }
        var result: T? = null
        val string = mmkv.getString(key, null)
        if (string != null && string.startsWith("{")) {
            result = Json.fromJson(string, cls)
        }
        // With nothing parsable stored, cls needs a no-arg constructor; that default is cached but
        // not written to storage.
        if (result == null) {
            result = cls.newInstance()
        }
        cacheMap[key] = result
        return result
    }

    @JvmStatic
    fun removeKey(key: String) {
        mmkv.remove(key)
        cacheMap.remove(key)
    }

    @JvmStatic
    fun containsKey(key: String): Boolean {
        // Checks storage only, not the cache.
        return mmkv.containsKey(key)
    }

    /**
     * The parsed cache is always dropped; MMKV's own memory cache is dropped only under severe
     * pressure.
     */
    @JvmStatic
    fun clearMemoryCache(isSeverelyLowMemory: Boolean) {
        cacheMap.clear()
        if (isSeverelyLowMemory) {
            mmkv.clearMemoryCache()
        }
    }
}
