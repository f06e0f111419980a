package com.dornelia.base

import org.robolectric.RuntimeEnvironment
import com.dornelia.base.utils.AppUtil

/**
 * Robolectric makes a new Application for every test but keeps static state, and AppUtil may be set only once:
 * point it at this test's Application.
 */
fun resetAppUtil(isDebug: Boolean = false) {
    AppUtil::class.java.getDeclaredField("_ins").apply { isAccessible = true }.set(null, null)
    val app = RuntimeEnvironment.getApplication()
    AppUtil.setInstance(app, isDebug, "release", 0L, "com.dornelia.script.kts.home.HomeKtActivity", 0)
}
