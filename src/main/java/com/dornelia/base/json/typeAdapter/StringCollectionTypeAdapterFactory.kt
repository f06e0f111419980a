/*
 * Lets Gson read collection fields that arrive as a JSON string holding an array by wrapping the
 * normal collection adapter. The factory claims only Collection types and returns an adapter that
 * unwraps string tokens before delegating. Writing is left to the delegate, so output stays a
 * plain array.
 */
package com.dornelia.base.json.typeAdapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringReader

//兼容以字符串形式下发的集合
class StringCollectionTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val typeClass = typeToken.rawType
        // Returning null makes Gson move on to the next factory for every non-collection type.
        if (!Collection::class.java.isAssignableFrom(typeClass)) {
            return null
        }
        // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
        // otherwise pick rather than itself.
        val delegateAdapter =
            gson.getDelegateAdapter(this, typeToken) as TypeAdapter<Collection<*>>
        return MyStringCollectionTypeAdapter(delegateAdapter) as TypeAdapter<T>
    }

    private class MyStringCollectionTypeAdapter<E>(
        private val delegateAdapter: TypeAdapter<Collection<E>>
    ) : TypeAdapter<Collection<E>>() {

        override fun write(out: JsonWriter, value: Collection<E>?) {
            delegateAdapter.write(out, value)
        }

        override fun read(inReader: JsonReader): Collection<E>? {
            val peek = inReader.peek()
            // A string such as "[1,2]" is reparsed from its own reader and gives [1,2]; an empty
            // string gives null.
            if (peek == JsonToken.STRING) {
                val value = inReader.nextString()
                if (value.isNullOrEmpty()) {
                    return null
                }
                val newJsonReader = JsonReader(StringReader(value))
                return delegateAdapter.read(newJsonReader)
            }
            return delegateAdapter.read(inReader)
        }
    }

}
