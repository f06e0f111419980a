/*
 * Static pass-through to the Json helper that parses JSON into an object or a list of a given
 * class, or serializes an object.
 */
package com.common.script.utils;

import com.dornelia.base.json.Json;

import java.util.List;

public class DataConversion {
    private static final String TAG = "DataConversion";


    /**
     * Private, so the class is never instantiated.
     */
    private DataConversion() {

    }

    public static <T> T conversionData(String json, Class<T> clazz) {
        return Json.fromJson(json, clazz);
    }

    public static <T> List<T> conListData(String json, Class<T> clazz) {
        return Json.fromJsonArray(json, clazz);
    }

    public static String conToString(Object obj) {
        return Json.toJson( obj);
    }
}
