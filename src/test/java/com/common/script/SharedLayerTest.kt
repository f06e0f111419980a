/*
 * Exercises shared pieces under Robolectric: a two-button dialog hosted by a minimal
 * BaseKtActivity, a Retrofit API built by ConnectManager against a local HttpServer, and
 * CheckUtil's phone check. setUp starts the server on a free port before each test and tearDown
 * stops it. Because the port changes, the API test reads it from server.address rather than using
 * a fixed one. The server's two contexts serve a success envelope and a refusal envelope whose
 * code is a quoted string.
 */
package com.common.script

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.common.script.kts.widget.SimpleTwoButtonDialog
import com.common.script.utils.CheckUtil
import com.dornelia.base.activities.BaseKtActivity
import com.dornelia.script.AppTestRunner
import com.dornelia.script.waitFor
import com.dornelia.im.base.databinding.BaseViewDefLoadingEmptyBinding
import com.service.access.ConnectManager
import com.service.access.beans.QueryBody
import com.service.access.interfaces.QueryCallBack
import com.service.access.interfaces.SeaService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.http.GET
import java.net.InetSocketAddress

@RunWith(AppTestRunner::class)
class SharedLayerTest {

    /**
     * Only gives the dialog a real activity window to attach to, so both hooks are left empty.
     */
    class HostActivity : BaseKtActivity<BaseViewDefLoadingEmptyBinding>() {
        override fun init(savedInstanceState: Bundle?) {}
        override fun bindData() {}
    }

    /**
     * Both calls map to the contexts that setUp registers, and they share the one envelope type.
     */
    interface UserApi : SeaService {
        @GET("user/info")
        fun info(): Call<QueryBody<Map<String, String>>>

        @GET("user/banned")
        fun banned(): Call<QueryBody<Map<String, String>>>
    }

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, so repeated runs don't collide; a backlog of 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/user/info") { reply(it, """{"code":200,"msg":"ok","data":{"nickName":"Ann"}}""") }
            // The code arrives as the string "601" and the text under message rather than msg; the
            // callback must still report the number 601 with that text.
            createContext("/user/banned") { reply(it, """{"code":"601","message":"账号已封禁"}""") }
            start()
        }
    }

    @After
    fun tearDown() = server.stop(0)

    private fun reply(exchange: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // Declares the exact body length before writing, and closing the response stream in use
        // ends the exchange.
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun twoButtonDialogShowsItsTitleAndAnswersItsButtons() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var confirmed = 0
        var cancelled = 0
        val dialog = SimpleTwoButtonDialog.create(activity, title = "退出登录", content = "确定要退出吗？",
            onCancelListener = { cancelled++ }, onConfirmListener = { confirmed++ })
        dialog.show()
        // Runs the queued main-looper work so that show completes before the latest dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ShadowDialog.getLatestDialog()
        assertEquals(dialog, shown)
        assertEquals("退出登录", dialog.vb.tvTitle.text)
        assertEquals(View.VISIBLE, dialog.vb.tvContent.visibility)
        // Confirm must call only its own listener and must dismiss the dialog.
        dialog.vb.tvConfirm.performClick()
        assertEquals(1, confirmed)
        assertEquals(0, cancelled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun queryCallBackGetsTheDataOrTheServersCode() {
        val api = ConnectManager.getInstance()
            .getManager("http://127.0.0.1:${server.address.port}/", null)
            .create(UserApi::class.java)
        var data: Map<String, String>? = null
        var failure: Pair<Int, String>? = null
        val callBack = object : QueryCallBack<Map<String, String>>() {
            override fun onSuccess(d: Map<String, String>?) { data = d }
            override fun onFailed(code: Int, msg: String) { failure = code to msg }
        }
        api.info().enqueue(callBack)
        // enqueue is asynchronous, so the test waits for the callback before asserting on its
        // data.
        waitFor { data != null }
        assertEquals("Ann", data!!["nickName"])

        api.banned().enqueue(callBack)
        waitFor { failure != null }
        assertEquals(601 to "账号已封禁", failure)
    }

    @Test
    fun phoneNumbersAreCheckedByCountry() {
        assertTrue(CheckUtil.checkPhoneNumber("86", "13800138000"))
        // Ten digits, a leading 2 and an empty string must all be rejected for code 86.
        assertFalse(CheckUtil.checkPhoneNumber("86", "1380013800"))
        assertFalse(CheckUtil.checkPhoneNumber("86", "23800138000"))
        assertFalse(CheckUtil.checkPhoneNumber("86", ""))
    }
}
