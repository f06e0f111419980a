/*
 * A Robolectric runner that wraps every test with setup and teardown code run inside the test's
 * sandbox. beforeTest calls InSandbox.prepare before Robolectric creates the application and calls
 * InSandbox.online after it. afterTest calls InSandbox.logOut before Robolectric's own teardown.
 * InSandbox is reached by reflection through the sandbox's classes, so the static fields it
 * touches are the ones the app in that sandbox uses.
 */
package com.dornelia.script

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.common.script.utils.DomainUtil
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.app.IAppInteract
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.script.kts.interact.AppInteractImpl
import com.plugin.game.contents.games.managers.HallDataManager
import com.plugin.game.gamedata.CacheData
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.internal.bytecode.Sandbox
import standin.RestStandIn
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Robolectric keeps static state across the tests of a sandbox but makes MyApplication anew for each, and
 * AppUtil may be set only once: before each app is made, AppUtil and the activity stack are cleared, the REST stand-in forgets what
 * the last test sent, and the app is pointed at the stand-in; then the device is given a network. After each
 * test its user logs out and the next app is readied for its own app interact.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // prepare has to run before super.beforeTest creates the application, so AppUtil and the
        // stack are empty when the app registers itself; online needs that application's
        // ConnectivityManager and so comes after.
        sandbox.bootstrappedClass<Any>(InSandbox::class.java).getMethod("prepare").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(InSandbox::class.java).getMethod("online").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // afterTest is given no sandbox, so InSandbox is loaded through the class loader of the
        // bootstrapped test method.
        bootstrappedMethod.declaringClass.classLoader.loadClass(InSandbox::class.java.name).getMethod("logOut").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    object InSandbox {
        /**
         * The home screen's visibility, like the activity stack, follows the one app of a process: after the first
         * app (which makes its own), each app gets an app interact of its own, made when the app first asks for it
         * while it is made, so that it registers its activity callbacks on that app and keeps what the app registers.
         */
        private var appInteract: IAppInteract? = null
        /**
         * Each IAppInteract call is forwarded to appInteract, creating an AppInteractImpl on the
         * first call after prepare cleared it, and the target's own exception is rethrown instead
         * of reflection's wrapper.
         */
        private val forApp by lazy {
            Proxy.newProxyInstance(IAppInteract::class.java.classLoader, arrayOf(IAppInteract::class.java)) { _, method, args ->
                try {
                    method.invoke(appInteract ?: AppInteractImpl().also { appInteract = it }, *(args ?: arrayOf()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        }

        @JvmStatic
        fun prepare() {
            // Clearing appInteract makes the next call through forApp build a fresh
            // AppInteractImpl for the app about to be made.
            appInteract = null
            AppUtil::class.java.getDeclaredField("_ins").apply { isAccessible = true }.set(null, null)
            // The activity stack follows the one app of a process: BaseApplication registers it anew on this app.
            val stack = ActivityStackManager::class.java
            stack.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(null, false)
            stack.getDeclaredField("waitStopCount").apply { isAccessible = true }.setInt(null, 0)
            (stack.getDeclaredField("activityStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
            val standIn = RestStandIn.start()
            // The reset lets a test's rest.last calls see its own requests, not the previous
            // test's.
            standIn.reset()
            DomainUtil.currentDomain = DomainUtil.defDomains[0].copy("stand-in", standIn.baseUrl(), standIn.baseUrl() + "game/")
        }

        /** The device has a validated Wi-Fi network with internet, which the app checks before each request. */
        @JvmStatic
        fun online() {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            // As MainActivity does in the app, the login module is first touched on the main thread.
            ILoginInteract.isLogin()
        }

        /** The user of a test logs out, so that the login state and the long connection start anew. */
        @JvmStatic
        fun logOut() {
            // A room that the test's app opened loads its script last (HallScriptInfo.getSeries): that answer is
            // awaited, so that it does not reach the next test's app, and the room is let go.
            @Suppress("UNCHECKED_CAST")
            val halls = CacheData::class.java.getDeclaredField("hallManagers").apply { isAccessible = true }
                .get(null) as MutableMap<String, HallDataManager>
            // Each hall is given up to 2000 ms for its series to arrive before the map is cleared.
            halls.values.toList().forEach { hall -> waitFor(2000) { hall.hallScriptInfo.series != null } }
            halls.clear()
            ILoginInteract.clearUser()
            // Idling runs whatever clearUser left queued on the main looper before the companion
            // is repointed.
            shadowOf(Looper.getMainLooper()).idle()
            // The companion's $$delegate_0 field is pointed at forApp, so the next test's app
            // reaches IAppInteract through the proxy and gets its own AppInteractImpl.
            IAppInteract.Companion::class.java.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }
                .set(IAppInteract.Companion, forApp)
        }
    }
}
