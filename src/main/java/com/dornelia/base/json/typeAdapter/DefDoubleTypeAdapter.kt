/*
 * Reads a JSON double leniently: the whole value is parsed with Streams.parse, and null or a
 * null-like string gives null. Quoted numbers are parsed from their text, while objects, arrays
 * and unparseable values go to throwE with the type name double.
 */
package com.dornelia.base.json.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

import java.io.IOException

class DefDoubleTypeAdapter : TypeAdapter<Double>() {

    private val typeName = "double"

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader): Double? {
        val element = Streams.parse(inReader)
        return when (element) {
            is JsonNull -> null
            is JsonPrimitive -> if (element.isString) {
                when (val asString = element.asString) {
                    null, "", "NULL", "Null", "null" -> null
                    else -> try {
                        asString.toDouble()
                    } catch (e: Exception) {
                        e.printStackTrace();throwE(inReader, element, typeName, e)
                    }
                }
            } else {
                try {
                    // Unquoted numbers convert directly, while a boolean such as true fails inside
                    // asDouble and is caught.
                    element.asDouble
                } catch (e: Exception) {
                    e.printStackTrace();throwE(inReader, element, typeName, e)
                }
            }
            else -> throwE(inReader, element, typeName)
        }
    }
}
