package com.dornelia.script

import com.common.script.utils.DomainUtil
import com.dornelia.base.utils.AppUtil
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import standin.RestStandIn
import java.lang.reflect.Method

/**
 * Robolectric keeps static state across the tests of a sandbox but makes MyApplication anew for each, and
 * AppUtil may be set only once: before each app is made, AppUtil is cleared, the REST stand-in forgets what
 * the last test sent, and the app is pointed at the stand-in.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.bootstrappedClass<Any>(InSandbox::class.java).getMethod("prepare").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    object InSandbox {
        @JvmStatic
        fun prepare() {
            AppUtil::class.java.getDeclaredField("_ins").apply { isAccessible = true }.set(null, null)
            val standIn = RestStandIn.start()
            standIn.reset()
            DomainUtil.currentDomain = DomainUtil.defDomains[0].copy("stand-in", standIn.baseUrl())
        }
    }
}
