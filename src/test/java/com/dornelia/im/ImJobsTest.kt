package com.dornelia.im

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dornelia.im.chat.detail.ChatMessageDetailActivity
import com.dornelia.im.room.ImDatabase
import com.dornelia.interact.app.IAppInteract
import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract
import com.dornelia.script.AppTestRunner
import com.dornelia.script.kts.home.HomeKtActivity
import com.dornelia.script.logIn
import com.dornelia.script.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.Socket
import java.util.Collections
import kotlin.concurrent.thread
import android.app.Activity
import com.dornelia.im.chat.stranger.StrangerChatListActivity
import com.dornelia.im.chat.system.SystemMessageDetailActivity
import com.dornelia.im.chat.manager.IMsgManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.RestStandIn
import standin.SocketStandIn

/** A second user on the socket stand-in: logs in with its token, sends requests and keeps what it is pushed. */
class Peer(rest: RestStandIn, phone: String, nickName: String) {
    val user: JsonObject = rest.userOfPhone(phone).apply { addProperty("nickName", nickName) }
    val uid = user.get("uid").asLong
    private val socket = Socket("127.0.0.1", SocketStandIn.PORT)
    private val got = Collections.synchronizedList(mutableListOf<JsonObject>())
    private var nextId = 1L

    init {
        thread(isDaemon = true) {
            runCatching { socket.getInputStream().bufferedReader().forEachLine { got += JsonParser.parseString(it).asJsonObject } }
        }
        send(SocketStandIn.CMD_LOGIN, user.get("token").asString)
        waitFor { SocketStandIn.start(rest).isOnline(uid) }
    }

    fun send(cmd: Int, body: String) = synchronized(socket) {
        val msg = JsonObject().apply {
            addProperty("msgId", nextId++); addProperty("msgType", 2); addProperty("cmd", cmd); addProperty("body", body)
        }
        socket.getOutputStream().apply { write("$msg\n".toByteArray()); flush() }
    }

    /** Bodies of the pushes of a cmd this user got. */
    fun pushes(cmd: Int) = got.toList().filter { it.get("msgType").asInt == 3 && it.get("cmd").asInt == cmd }.map { it.get("body").asString }

    fun close() = socket.close()
}

/** Every text shown under a view. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(AppTestRunner::class)
class ImJobsTest {

    private lateinit var rest: RestStandIn
    private lateinit var server: SocketStandIn
    private val peers = mutableListOf<Peer>()

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        server = SocketStandIn.start(rest)
        thread { ImDatabase.instance.clearAllTables() }.join()
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Closes the screens of the test, so that their polls stop before the next test's user logs in. */
    @After
    fun tearDown() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        peers.forEach { it.close() }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    private fun peer(phone: String, nickName: String) = Peer(rest, phone, nickName).also { peers += it }

    private fun logInOnSocket(phone: String, nickName: String): Long {
        val uid = logIn(phone, nickName)
        waitFor(20_000) { ISocketInteract.globalSocket.status.value?.status == ISocket.CONNECTED && server.isOnline(uid) }
        assertTrue("the app is not on the socket stand-in (port ${SocketStandIn.PORT} held by another process?)", server.isOnline(uid))
        return uid
    }

    private fun follow(uid: Long, other: Long) =
        rest.usersByUid[uid]!!.add("follows", JsonArray().apply { add(other) })

    private fun chat(target: Long) = open(ChatMessageDetailActivity::class.java,
        Intent().putExtra("targetUId", target))

    private fun listTexts(activity: FragmentActivity) = texts(activity.findViewById(R.id.rvList))

    @Test
    fun aMessageFromAFriendIsListedInTheMessagesTabWithItsUnreadCount() {
        val me = logInOnSocket("13700000001", "Me")
        val alice = peer("13700000002", "Alice")
        follow(me, alice.uid)
        val home = open(HomeKtActivity::class.java,
            Intent().putExtra("tabPosition", IAppInteract.TAB_MSG))

        alice.send(3, """{"content":"hi there","contentType":1,"toUId":$me}""")
        waitFor { listTexts(home).containsAll(listOf("Alice", "hi there", "1")) }
        assertTrue(listTexts(home).toString(), listTexts(home).containsAll(listOf("Alice", "hi there", "1")))
    }

    @Test
    fun aTextTypedInTheChatReachesTheOtherUserAndIsListed() {
        val me = logInOnSocket("13700000011", "Me")
        val bob = peer("13700000012", "Bob")
        val chat = chat(bob.uid)
        waitFor { chat.findViewById<TextView>(R.id.tvNickName).text == "Bob" }
        assertEquals("Bob", chat.findViewById<TextView>(R.id.tvNickName).text)

        chat.findViewById<EditText>(R.id.etMsg).setText("hello bob")
        chat.findViewById<View>(R.id.ivSend).performClick()
        waitFor { bob.pushes(6).isNotEmpty() && listTexts(chat).contains("未读") }
        val got = JsonParser.parseString(bob.pushes(6).single()).asJsonObject
        assertEquals("hello bob", got.get("content").asString)
        assertEquals(me, got.get("fromUId").asLong)
        assertTrue(listTexts(chat).toString(), listTexts(chat).containsAll(listOf("hello bob", "未读")))
    }

    @Test
    fun theOtherUsersReadReceiptMarksMyMessageRead() {
        val me = logInOnSocket("13700000021", "Me")
        val carl = peer("13700000022", "Carl")
        val chat = chat(carl.uid)
        chat.findViewById<EditText>(R.id.etMsg).setText("are you there")
        chat.findViewById<View>(R.id.ivSend).performClick()
        waitFor { carl.pushes(6).isNotEmpty() && listTexts(chat).contains("未读") }

        carl.send(1, "$me")
        waitFor { listTexts(chat).contains("已读") }
        assertTrue(listTexts(chat).toString(), listTexts(chat).contains("已读"))
    }

    @Test
    fun aQuickMessageIsSentWithOneTap() {
        logInOnSocket("13700000031", "Me")
        val dora = peer("13700000032", "Dora")
        val chat = chat(dora.uid)
        val quick = chat.findViewById<ViewGroup>(R.id.rvQuickMessages)
        waitFor { quick.childCount == 3 }
        assertEquals(listOf("你好呀", "一起玩吗？", "在吗"), texts(quick))

        quick.getChildAt(2).performClick()
        waitFor { dora.pushes(6).isNotEmpty() }
        assertEquals("在吗", JsonParser.parseString(dora.pushes(6).single()).asJsonObject.get("content").asString)
    }

    @Test
    fun aMessageFromSomeoneUnknownGoesToTheStrangerList() {
        val me = logInOnSocket("13700000041", "Me")
        val eve = peer("13700000042", "Eve")
        val home = open(HomeKtActivity::class.java,
            Intent().putExtra("tabPosition", IAppInteract.TAB_MSG))
        eve.send(3, """{"content":"who are you","contentType":1,"toUId":$me}""")
        waitFor { listTexts(home).contains("星Hi") }
        assertTrue(listTexts(home).toString(), listTexts(home).containsAll(listOf("星Hi", "who are you")))
        assertTrue(!listTexts(home).contains("Eve"))

        val strangers = open(StrangerChatListActivity::class.java)
        waitFor { listTexts(strangers).contains("Eve") }
        assertTrue(listTexts(strangers).toString(), listTexts(strangers).containsAll(listOf("Eve", "who are you", "1")))
    }

    @Test
    fun aSystemMessageIsListedAndItsLinkOpensItsTarget() {
        val me = logInOnSocket("13700000051", "Me")
        server.push(me, 18, """{"msgId":77,"content":"Your friends miss you","contentType":1,"readState":0,""" +
            """"jumpValue":"","jumpType":4,"sendTime":${System.currentTimeMillis()}}""")
        val system = open(SystemMessageDetailActivity::class.java)
        waitFor { listTexts(system).contains("Your friends miss you") }
        assertTrue(listTexts(system).toString(), listTexts(system).containsAll(listOf("系统通知", "Your friends miss you")))

        val rows = system.findViewById<ViewGroup>(R.id.rvList)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { texts(it).contains("Your friends miss you") }.performClick()
        assertEquals("com.dornelia.mine.activities.FriendActivity", shadowOf(system).nextStartedActivity.component?.className)
    }

    @Test
    fun blockingFromTheChatMenuIsStoredAndShown() {
        val me = logInOnSocket("13700000061", "Me")
        val finn = peer("13700000062", "Finn")
        val chat = chat(finn.uid)
        fun menu(): List<TextView> {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor { chat.findViewById<View>(R.id.ivSetting).performClick(); app.latestPopupWindow?.isShowing == true }
            val root = app.latestPopupWindow.contentView as ViewGroup
            return (0 until root.childCount).map { root.getChildAt(it) as TextView }
        }
        menu().single { it.text == "拉黑" }.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已拉黑" }
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rest.usersByUid[me]!!.getAsJsonObject("imBlacks").get(finn.uid.toString()).asInt)
        waitFor { runBlocking { IMsgManager.getUserConfigInfo(finn.uid) }.blackState == 1.toShort() }
        assertEquals(listOf("取消拉黑"), menu().map { it.text.toString() })
    }

    @Test
    fun picturesStayLockedUntilTheRuleIsMet() {
        logInOnSocket("13700000071", "Me")
        val gail = peer("13700000072", "Gail")
        val chat = chat(gail.uid)
        waitFor { chat.findViewById<TextView>(R.id.tvNickName).text == "Gail" }
        chat.findViewById<ViewGroup>(R.id.mrgAddBottom).getChildAt(1).performClick()
        assertEquals("至少完成一次故事体验才可解锁哦~", ShadowToast.getTextOfLatestToast())
        assertEquals(0, chat.findViewById<ViewGroup>(R.id.flAddBottom).childCount)
    }
}
