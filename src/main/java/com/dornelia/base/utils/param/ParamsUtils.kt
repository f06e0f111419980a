/*
 * Copies values from an Activity's intent extras or a fragment's arguments into fields marked with
 * BundleParams, using the annotation value as the bundle key. All three entry points end in the
 * same reflective walk.
 */
package com.dornelia.base.utils.param

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornelia.base.fragment.opt.FragmentItem

/**
 * 把Bundle里的值按[BundleParams]的key写入对应字段，没有该key的字段保持原值
 */
object ParamsUtils {

    @JvmStatic
    fun initWithActivity(activity: Activity, intent: Intent?) {
        inject(activity, intent?.extras)
    }

    @JvmStatic
    fun initWithFragment(fragment: Fragment) {
        inject(fragment, fragment.arguments)
    }

    @JvmStatic
    fun initWithFragmentItem(item: FragmentItem) {
        inject(item, item.arguments)
    }

    private fun inject(target: Any, bundle: Bundle?) {
        bundle ?: return
        var c: Class<*>? = target.javaClass
        // Walks the target's class and every superclass below Object, so annotated private fields
        // declared in base classes are filled too.
        while (c != null && c != Any::class.java) {
            c.declaredFields.forEach { field ->
                val key = field.getAnnotation(BundleParams::class.java)?.value ?: return@forEach
                @Suppress("DEPRECATION")
                val value = bundle.get(key) ?: return@forEach
                field.isAccessible = true
                field.set(target, value)
            }
            c = c.superclass
        }
    }
}
