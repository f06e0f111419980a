/*
 * Helpers for Robolectric tests that run the app against RestStandIn and SocketStandIn. waitFor
 * pumps the main looper while it polls a condition. logIn walks the app's SMS login through
 * LoginRequest. logInOnSocket builds on logIn and also waits for the long connection to come up.
 */
package com.dornelia.script

import android.os.Looper
import com.service.access.interfaces.DataCallBack
import com.dornelia.interact.mine.bean.UserInfoBean
import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract
import com.dornelia.login.net.LoginRequest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.RestStandIn
import standin.SocketStandIn

/** Runs the main looper until done() holds or the time is up. */
fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
    // waitFor returns quietly when time runs out, so callers assert the condition again
    // afterwards; with the default 10 s and 20 ms sleeps it polls at most about 500 times.
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Logs a user in as the app does, with an SMS code that the REST stand-in issues; a nickname makes the user one
 * who has finished onboarding (with a nickname and a gender). Returns the uid.
 */
fun logIn(phone: String, nickName: String? = null): Long {
    val rest = RestStandIn.start()
    // The properties go onto the user's record before any request is made, so the login answer
    // already carries them.
    nickName?.let {
        rest.userOfPhone(phone).addProperty("nickName", it)
        rest.userOfPhone(phone).addProperty("gender", "M")
    }
    var user: UserInfoBean? = null
    LoginRequest.getMobileCode(phone, object : DataCallBack<String> {
        override fun onSuccess(data: String) {
            // The login call runs only after the code request succeeds, using the code recorded
            // for this phone. A failure in either step is dropped, so it shows up as the assertion
            // below once the wait runs out.
            LoginRequest.businessToLogin(phone, rest.smsCodes[phone], object : DataCallBack<UserInfoBean> {
                override fun onSuccess(data: UserInfoBean) {
                    user = data
                }

                override fun onFailed(code: Int, message: String) {}
            })
        }

        override fun onFailed(code: Int, message: String) {}
    })
    waitFor { user != null }
    assertNotNull("login through the stand-in", user)
    return user!!.uid
}

/** Logs a user in as logIn does and waits until the app has logged in on the long connection. Returns the uid. */
fun logInOnSocket(phone: String, nickName: String? = null): Long {
    val uid = logIn(phone, nickName)
    val server = SocketStandIn.start(RestStandIn.start())
    // Both sides must agree: the app's socket reports CONNECTED and the server counts the uid as
    // online.
    waitFor(20_000) { ISocketInteract.globalSocket.status.value?.status == ISocket.CONNECTED && server.isOnline(uid) }
    assertTrue("the app is not on the socket stand-in (port ${SocketStandIn.PORT} held by another process?)", server.isOnline(uid))
    return uid
}
