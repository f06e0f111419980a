package com.dornelia.script

import android.os.Looper
import com.service.access.interfaces.DataCallBack
import com.dornelia.interact.mine.bean.UserInfoBean
import com.dornelia.login.net.LoginRequest
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import standin.RestStandIn

/** Runs the main looper until done() holds or the time is up. */
fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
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
    nickName?.let {
        rest.userOfPhone(phone).addProperty("nickName", it)
        rest.userOfPhone(phone).addProperty("gender", "M")
    }
    var user: UserInfoBean? = null
    LoginRequest.getMobileCode(phone, object : DataCallBack<String> {
        override fun onSuccess(data: String) {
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
