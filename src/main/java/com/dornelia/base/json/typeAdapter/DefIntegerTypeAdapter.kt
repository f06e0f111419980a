/*
 * Reads a JSON int with Streams.parse, turning JSON null and null-like strings into null. Quoted
 * integers are parsed from their text; unquoted numbers go through asInt, and objects, arrays or
 * failed conversions go to throwE with the type name int.
 */
package com.dornelia.base.json.typeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

import java.io.IOException

class DefIntegerTypeAdapter : TypeAdapter<Int>() {

    private val typeName = "int"

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader): Int? {
        val element = Streams.parse(inReader)
        return when (element) {
            is JsonNull -> null
            is JsonPrimitive -> if (element.isString) {
                when (val asString = element.asString) {
                    // Quoted "", "NULL", "Null" or "null" give null; any other casing is parsed
                    // and fails.
                    null, "", "NULL", "Null", "null" -> null
                    else -> try {
                        // Quoted text must be a plain integer: "12" gives 12, but "12.0" fails in
                        // toInt and goes to throwE.
                        asString.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace();throwE(inReader, element, typeName, e)
                    }
                }
            } else {
                try {
                    // asInt truncates an unquoted fraction, so 12.7 gives 12; a boolean fails here
                    // and is caught.
                    element.asInt
                } catch (e: Exception) {
                    e.printStackTrace();throwE(inReader, element, typeName, e)
                }
            }
            else -> throwE(inReader, element, typeName)
        }
    }
}
