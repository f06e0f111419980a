/*
 * Creates ViewBinding instances by reflection, calling the static inflate method of a binding
 * class. The two getViewBinding overloads look for that class among the generic type arguments of
 * a class's direct superclass. The first starts from an object's runtime class and calls
 * inflate(LayoutInflater). The second starts from a given class and calls inflate(LayoutInflater,
 * ViewGroup, boolean) with false. getBinding skips the lookup and takes the binding class
 * directly; each method wraps reflection exceptions in RuntimeException.
 */
package com.common.script.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;

public class ViewBindUtil {

    /**
     * getViewBinding
     *
     * @param <T> viewBinding type
     */
    public static <T extends ViewBinding> T getViewBinding(Object t, LayoutInflater inflater) {
        // Reads the binding class from the direct superclass's type arguments and calls its
        // inflate(LayoutInflater). Throws RuntimeException when no ViewBinding Class argument is
        // found or reflection fails.
        try {
            // A one-element array lets the lambda below store the match, since locals captured by
            // a lambda must be effectively final.
            final Class<?>[] viewBindingClass = new Class[1];
            // Only the direct superclass is read: if B extends A and A extends Base<XBinding>, B's
            // generic superclass is the plain class A, so nothing is found.
            Class<?> cls = t.getClass();
            if (cls.getGenericSuperclass() instanceof ParameterizedType) {
                // Each ViewBinding Class argument overwrites the previous one, so the last one wins.
                Arrays.stream(((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()).iterator().forEachRemaining(it -> {
                    // Type variables and nested parameterized types fail the instanceof Class test
                    // and are skipped.
                    if (it instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) it)) {
                        viewBindingClass[0] = (Class<?>) it;
                    }
                });
            }
            // Method.invoke ignores its receiver argument for a static method, so passing t works
            // as long as inflate is static.
            if (viewBindingClass[0] != null) {
                //noinspection unchecked
                return (T) viewBindingClass[0].getDeclaredMethod("inflate", LayoutInflater.class)
                        .invoke(t, inflater);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // An exception thrown inside inflate itself arrives here as InvocationTargetException.
            throw new RuntimeException(e);
        }
        // Reached when no type argument of the superclass is a ViewBinding class.
        throw new RuntimeException(t.getClass().getName() + " get viewBinding failed!");
    }


    /**
     * Like the method above, but takes the class itself and inflates into the parent without
     * attaching.
     */
    public static <T extends ViewBinding> T getViewBinding(Class t, LayoutInflater inflater, ViewGroup viewGroup) {
        try {
            final Class<?>[] viewBindingClass = new Class[1];
            // The given class itself is inspected, not its runtime class, so pass the subclass
            // that directly extends the parameterized base.
            if (t.getGenericSuperclass() instanceof ParameterizedType) {
                Arrays.stream(((ParameterizedType) t.getGenericSuperclass()).getActualTypeArguments()).iterator().forEachRemaining(it -> {
                    if (it instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) it)) {
                        viewBindingClass[0] = (Class<?>) it;
                    }
                });
            }

            // Passing false keeps the view out of viewGroup; the parent only supplies layout
            // parameters.
            if (viewBindingClass[0] != null) {
                // clsArr serves only as the receiver of the static invoke below.
                Class<?>[] clsArr = viewBindingClass[0].getInterfaces();
                //noinspection unchecked
                return (T) viewBindingClass[0]
                        .getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(clsArr, inflater, viewGroup, false);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        // Reached when the superclass has no ViewBinding class argument.
        throw new RuntimeException(t.getName() + " get viewBinding failed!");
    }


    /**
     * t must be the binding class itself; a class without the three-argument inflate gives
     * NoSuchMethodException, rethrown as RuntimeException.
     */
    public static <T extends ViewBinding> T getBinding(Class t, LayoutInflater inflater, ViewGroup viewGroup) {
        try {
            Class<?>[] clsArr = t.getInterfaces();
            //noinspection unchecked
            return (T) t
                    .getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(clsArr, inflater, viewGroup, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
