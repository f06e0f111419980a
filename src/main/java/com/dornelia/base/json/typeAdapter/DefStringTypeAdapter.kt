/*
 * Reads any JSON value as a String: null stays null, scalars give their text, and objects or
 * arrays give their compact JSON text; anything else goes to throwE.
 */
package com.dornelia.base.json.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.io.IOException

class DefStringTypeAdapter : TypeAdapter<String>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader): String? {
        val element = Streams.parse(inReader)
        // Numbers keep their source text, so 1.50 reads as "1.50" and true reads as "true".
        return when (element) {
            is JsonNull -> null
            is JsonPrimitive -> element.asString
            is JsonObject, is JsonArray -> element.toString()
            else -> throwE(inReader, element, "String")
        }
    }
}
