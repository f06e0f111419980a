/*
 * Builds one shared Gson with tolerant adapters for int, short, long, double and String, plus
 * custom collection and reflective factories, and wraps it in null-tolerant helpers. Map and list
 * conversions go through JSON text: toMap, fromMap and fromList call toJson first, then parse that
 * text with fromJson or fromJsonArray. The same instance backs the Retrofit converter.
 */
package com.dornelia.base.json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.google.gson.internal.bind.MyReflectiveTypeAdapterFactory
import com.dornelia.base.json.typeAdapter.DefDoubleTypeAdapter
import com.dornelia.base.json.typeAdapter.DefIntegerTypeAdapter
import com.dornelia.base.json.typeAdapter.DefLongTypeAdapter
import com.dornelia.base.json.typeAdapter.DefShortTypeAdapter
import com.dornelia.base.json.typeAdapter.DefStringTypeAdapter
import com.dornelia.base.json.typeAdapter.StringCollectionTypeAdapterFactory

import kotlin.jvm.JvmStatic

import retrofit2.converter.gson.GsonConverterFactory

/**
 * Json转换
 *
 */
object Json {

    internal val singleInstance: Gson = run {
        val intAdapter = DefIntegerTypeAdapter()
        val shortAdapter = DefShortTypeAdapter()
        val longAdapter = DefLongTypeAdapter()
        val doubleAdapter = DefDoubleTypeAdapter()
        // One ConstructorConstructor, with no instance creators, JDK Unsafe off and no reflection
        // filters, is shared by the reflective and @JsonAdapter factories.
        val constructor = ConstructorConstructor(emptyMap(), false, ArrayList())
        // Number adapters are registered for both primitive and boxed classes because Gson matches
        // a registered adapter by exact type, so int and Integer fields are looked up separately.
        GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, intAdapter)
            .registerTypeAdapter(Int::class.javaObjectType, intAdapter)
            .registerTypeAdapter(Short::class.javaPrimitiveType, shortAdapter)
            .registerTypeAdapter(Short::class.javaObjectType, shortAdapter)
            .registerTypeAdapter(Long::class.javaPrimitiveType, longAdapter)
            .registerTypeAdapter(Long::class.javaObjectType, longAdapter)
            .registerTypeAdapter(Double::class.javaPrimitiveType, doubleAdapter)
            .registerTypeAdapter(Double::class.javaObjectType, doubleAdapter)
            .registerTypeAdapter(String::class.java, DefStringTypeAdapter())
            .registerTypeAdapterFactory(StringCollectionTypeAdapterFactory())
            //自定义的反射解析，优先于Gson内置的反射解析
            .registerTypeAdapterFactory(
                MyReflectiveTypeAdapterFactory(
                    constructor,
                    FieldNamingPolicy.IDENTITY,
                    Excluder.DEFAULT,
                    JsonAdapterAnnotationTypeAdapterFactory(constructor),
                    ArrayList()
                )
            )
            .disableJdkUnsafe()
            .create()
    }

    /**
     * 对象转Json
     */
    @JvmStatic
    fun toJson(src: Any?): String {
        // Null gives an empty string, and a String is returned unquoted: toJson("abc") yields the
        // three characters abc, with no JSON quotes.
        if (src == null) return ""
        if (src is String) return src
        // JsonNull also gives an empty string; every other value, JsonListImpl and JsonMapImpl
        // included, is serialized by singleInstance.
        return when (src) {
            is JsonNull -> return ""
            is JsonElement -> singleInstance.toJson(src)
            else -> singleInstance.toJson(src)
        }
    }

    /**
     * Json转Map
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toMap(json: String?): Map<String, Any?>? = toMap(json as Any?)

    /**
     * 对象转Map
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toMap(src: Any?): Map<String, Any?>? =
        fromJson(if (src is String) src else toJson(src), Map::class.java) as? Map<String, Any?>

    /**
     * Json转对象
     */
    @JvmStatic
    inline fun <reified T : Any> fromJson(json: String?): T? =
        fromJson(json, T::class.java)

    /**
     * Json转对象
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        // Null, empty or whitespace-only text returns null without parsing, so fromMap(null,
        // clazz) traces toJson(null) to an empty string and then to null.
        if (json.isNullOrBlank()) return null
        return singleInstance.fromJson(json, clazz)
    }

    /**
     * Map转对象
     */
    @JvmStatic
    inline fun <reified T : Any> fromMap(src: Map<*, *>?): T? =
        fromMap(src, T::class.java)

    /**
     * Map转对象
     */
    @JvmStatic
    fun <T> fromMap(src: Map<*, *>?, clazz: Class<T>): T? = fromJson(toJson(src), clazz)

    /**
     * Json转List<T>
     */
    @JvmStatic
    inline fun <reified T> fromJsonArray(json: String?): List<T> = fromJsonArray(json, T::class.java)

    /**
     * Json转List<T>
     */
    @JvmStatic
    fun <T> fromJsonArray(json: String?, clazz: Class<T>): List<T> {
        // Blank text gives a fresh empty list, so fromList(null, clazz) also ends here with an
        // empty list.
        if (json.isNullOrBlank()) return ArrayList()
        // ParameterizedTypeImpl carries the element class, which a bare Class cannot express for a
        // List; a null result, as from the text null, also becomes an empty list.
        return singleInstance.fromJson<List<T>>(json, ParameterizedTypeImpl(clazz))
            ?: ArrayList<T>()
    }

    /**
     * List<*>转List<T>
     */
    @JvmStatic
    inline fun <reified T> fromList(src: List<*>?): List<T> = fromList(src, T::class.java)

    /**
     * List<*>转List<T>
     */
    @JvmStatic
    fun <T> fromList(src: List<*>?, clazz: Class<T>): List<T> = fromJsonArray(toJson(src), clazz)

    /**
     * Retrofit bodies parse through singleInstance, so they follow the same number and String
     * rules as the helpers above.
     */
    @JvmStatic
    fun newGsonConvertFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(singleInstance)
    }
}
