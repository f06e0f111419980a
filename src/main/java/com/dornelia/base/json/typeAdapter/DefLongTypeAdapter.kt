/*
 * Converts one JSON value, read with Streams.parse, into a Long or null. Null and null-like
 * strings give null, quoted digits are parsed with toLong, and unquoted numbers use asLong.
 * Objects, arrays and failed conversions go to throwE with the type name long.
 */
package com.dornelia.base.json.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

import java.io.IOException

class DefLongTypeAdapter : TypeAdapter<Long>() {

    private val typeName = "long"

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Long?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader): Long? {
        val element = Streams.parse(inReader)
        return when (element) {
            is JsonNull -> null
            is JsonPrimitive -> if (element.isString) {
                when (val asString = element.asString) {
                    // Quoted "", "NULL", "Null" or "null" give null; any other casing is parsed
                    // and fails.
                    null, "", "NULL", "Null", "null" -> null
                    else -> try {
                        // Quoted text must be a whole number: "1.5" fails in toLong and goes to
                        // throwE.
                        asString.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace();throwE(inReader, element, typeName, e)
                    }
                }
            } else {
                try {
                    // asLong drops an unquoted fraction, so 1.5 gives 1; a boolean fails here and
                    // is caught.
                    element.asLong
                } catch (e: Exception) {
                    e.printStackTrace();throwE(inReader, element, typeName, e)
                }
            }
            else -> throwE(inReader, element, typeName)
        }
    }
}
