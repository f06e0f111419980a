/*
 * Creates a view binding for an object by finding the binding type among the type arguments of its
 * superclass chain, then calling that class's static inflate(LayoutInflater, ViewGroup, boolean)
 * by reflection. getViewBindingInstance finds the class through getViewBindingClass and passes it
 * to getViewBindingInstanceByClass. Callers that already hold the class can call
 * getViewBindingInstanceByClass directly.
 */
package com.dornelia.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 通过泛型参数创建ViewBinding：调用生成类的静态 inflate(LayoutInflater, ViewGroup, boolean)
 */
object ViewBindingHelper {

    /**
     * 沿着父类链找到第一个ViewBinding类型的泛型参数，找不到返回null
     */
    @JvmStatic
    fun getViewBindingClass(clazz: Class<*>): Class<*>? {
        var c: Class<*>? = clazz
        // Only superclasses are examined, nearest first, and the first ViewBinding argument found
        // wins. For class A : Base<ABinding>(), the first pass already returns ABinding.
        while (c != null && c != Any::class.java) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    // A type variable such as VB in an open subclass matches neither case and
                    // gives null, so the loop moves on to the next superclass.
                    val raw = when (it) {
                        is Class<*> -> it
                        is ParameterizedType -> it.rawType as? Class<*>
                        else -> null
                    }
                    if (raw != null && ViewBinding::class.java.isAssignableFrom(raw)) return raw
                }
            }
            c = c.superclass
        }
        return null
    }

    /**
     * 以[owner]类上声明的ViewBinding泛型创建实例
     */
    @JvmStatic
    @JvmOverloads
    fun <VB : ViewBinding> getViewBindingInstance(
        owner: Any,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean = false
    ): VB {
        val clazz = getViewBindingClass(owner.javaClass)
            ?: throw IllegalArgumentException("没有找到类$owner${"的ViewBinding，请检查"}")
        @Suppress("UNCHECKED_CAST")
        return getViewBindingInstanceByClass(clazz as Class<VB>, inflater, parent, attachToParent)
    }

    @JvmStatic
    @JvmOverloads
    fun <VB : ViewBinding> getViewBindingInstanceByClass(
        clazz: Class<VB>,
        inflater: LayoutInflater,
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ): VB {
        // getMethod finds only a public method with exactly these parameter types and throws
        // NoSuchMethodException otherwise. The receiver passed to invoke is null because the
        // method is static.
        val inflate = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return inflate.invoke(null, inflater, parent, attachToParent) as VB
    }
}
