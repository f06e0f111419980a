/*
 * Wraps a Context whose wrapped target can be swapped after construction, by writing
 * ContextWrapper's private mBase field through reflection. The field is looked up once in the
 * companion init. The realContext getter follows nested proxies down to the innermost non-proxy
 * context. Its setter unwraps a proxy before storing it, so stored values are never proxies. If
 * the lookup fails, debug builds throw and other builds keep mBaseField null, which turns the
 * setter into a no-op.
 */
package com.dornelia.base.utils.vc

import android.content.Context
import android.content.ContextWrapper
import com.dornelia.base.utils.AppUtil
import java.lang.reflect.Field

/**
 * 包装类，用来代理对应的ctx，直接使用，入参设[setRealContext]，获取[getRealContext]
 */
class ContextProxy(base: Context = AppUtil.getInstance().context) : ContextWrapper(base) {

    companion object {
        //mBase参数
        val mBaseField: Field?

        init {
            var fld: Field? = null
            try {
                // Looked up on ContextWrapper itself because subclasses do not declare mBase.
                val declared = ContextWrapper::class.java.getDeclaredField("mBase")
                declared.isAccessible = true
                fld = declared
            } catch (e: Exception) {
                if (AppUtil.getInstance().isDebug) {
                    // The throw escapes the companion init, so the failure shows up the first time
                    // the class is used.
                    throw IllegalArgumentException("反射出错，这很能是因为api政策限制", e)
                }
            }
            mBaseField = fld
        }
    }

    @Deprecated("见[setRealContext]", ReplaceWith("setRealContext"))
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**包装类的Context，非真实Context，见[getRealContext]*/
    @Deprecated("见[getRealContext]", ReplaceWith("getRealContext"))
    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    /**真实的Context*/
    var realContext: Context
        get() {
            val ctx = baseContext
            // Example: a proxy wrapping another proxy that wraps an Activity returns the Activity.
            return if (ctx is ContextProxy) ctx.realContext else ctx
        }
        @Throws(IllegalAccessException::class)
        set(value) {
            // Storing this would make baseContext point at itself, and the getter would then
            // recurse forever.
            if (mBaseField == null || value == this) {
                return
            }
            mBaseField.set(this, if (value is ContextProxy) value.realContext else value)
        }
}
