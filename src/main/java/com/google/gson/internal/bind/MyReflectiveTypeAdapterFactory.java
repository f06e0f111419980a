/*
 * Narrows Gson's reflective adapter to plain app classes. Gson asks each registered factory in
 * turn. create answers null for the types it leaves alone, which makes Gson try the next factory.
 * Any other type goes to a ReflectiveTypeAdapterFactory built from the same settings Gson's own
 * reflective factory takes.
 */
package com.google.gson.internal.bind;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The app's reflective bean parsing, registered ahead of Gson's built-in one (see Json.kt). It parses the
 * app's own bean classes through Gson's reflective adapter; every other type (collections, maps, arrays,
 * enums, platform classes, classes with @JsonAdapter) is left to Gson's own factories.
 */
public final class MyReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Does the actual field-by-field reading and writing; this class only decides which types
     * reach it.
     */
    private final ReflectiveTypeAdapterFactory delegate;

    public MyReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                          FieldNamingStrategy fieldNamingPolicy,
                                          Excluder excluder,
                                          JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory,
                                          List<ReflectionAccessFilter> reflectionFilters) {
        delegate = new ReflectiveTypeAdapterFactory(constructorConstructor, fieldNamingPolicy, excluder,
                jsonAdapterFactory, reflectionFilters);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // isAssignableFrom also catches subclasses, so a custom ArrayList or HashMap subclass
        // still goes to the other factories.
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                || Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                || raw.isAnnotationPresent(JsonAdapter.class) || isPlatformType(raw.getName())) {
            return null;
        }
        return delegate.create(gson, type);
    }

    private static boolean isPlatformType(String name) {
        // Matches on the class name prefix: java.util.Date gives true, while an app bean or a
        // nested class such as CustomPage$Position gives false and is parsed reflectively.
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.") || name.startsWith("com.google.gson.");
    }
}
