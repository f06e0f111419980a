package com.dornelia.socket

import com.dornelia.interact.login.ILoginInteract
import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract
import com.dornelia.interact.upload.IUploadInteract
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.logInOnSocket
import com.dornelia.script.waitFor
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import standin.RestStandIn
import standin.SocketStandIn

@RunWith(AppTestRunner::class)
class SocketUploadTest {

    private lateinit var rest: RestStandIn
    private lateinit var server: SocketStandIn
    /**
     * A getter, so every read goes to ISocketInteract.globalSocket as it is at that moment.
     */
    private val socket get() = ISocketInteract.globalSocket

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        server = SocketStandIn.start(rest)
    }

    /**
     * Scans a copy of the frames taken now, and is true once any frame has both the given uid and
     * the given msgType.
     */
    private fun fromApp(uid: Long, msgType: Int) = server.received.toList()
        .any { it.get("uid").asLong == uid && it.get("msgType").asInt == msgType }

    private fun toApp(uid: Long, msgType: Int) = server.sent.toList()
        .any { it.get("uid").asLong == uid && it.get("msgType").asInt == msgType }

    @Test
    fun afterLoginTheSocketLogsInAndItsHeartbeatIsAnswered() {
        val uid = logInOnSocket("13800000001")
        assertEquals(ISocket.CONNECTED, socket.status.value?.status)
        val token = rest.usersByUid[uid]!!.get("token").asString
        // cmd is read with ?. because a JsonObject gives null for a missing member. The frame
        // sought has cmd 10001 and the user's REST token as its body.
        assertTrue(server.received.toList().any { it.get("cmd")?.asInt == 10001 && it.get("body").asString == token })

        // Waits up to 20 s for message type 1 in both directions, then checks that the connection
        // is still CONNECTED.
        waitFor(20_000) { fromApp(uid, 1) && toApp(uid, 1) }
        assertTrue(fromApp(uid, 1))
        assertTrue(toApp(uid, 1))
        assertEquals(ISocket.CONNECTED, socket.status.value?.status)
    }

    @Test
    fun aPushReachesTheCommandRegisteredForIt() {
        val uid = logInOnSocket("13800000002")
        var invitation: String? = null
        socket.addGlobalMsgObserver(ISocket.GLOBAL_TYPE_ROOM_INVITATION) { invitation = it }
        // A tip with notifyType 2 is expected to reach the room-invitation observer carrying only
        // its content value.
        server.push(uid, ISocket.CMD_PUSH_GLOBAL_TIP, """{"notifyType":2,"content":"room 8"}""")
        waitFor { invitation != null }
        assertEquals("room 8", invitation)
    }

    @Test
    fun aKickLogsTheUserOut() {
        val uid = logInOnSocket("13800000003")
        server.kick(uid)
        // The app's login flag must be cleared and the server must drop the uid.
        waitFor { !ILoginInteract.isLogin() && !server.isOnline(uid) }
        assertFalse(ILoginInteract.isLogin())
        assertFalse(server.isOnline(uid))
        assertEquals(ISocket.DISCONNECT, socket.status.value?.status)
    }

    @Test
    fun anUploadedFileComesBackAsAUrlServingItsContent() {
        // Plain logIn is enough, because the upload goes over REST and not the socket.
        val uid = logIn("13800000004")
        // The bytes vary in a repeating pattern, so the comparison below catches reordered or
        // dropped chunks, not just a wrong length.
        val bytes = ByteArray(200_000) { (it % 251).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(bytes) }
        val progress = mutableListOf<Int>()
        var url: String? = null
        CoroutineScope(Dispatchers.IO).launch {
            val channel = Channel<Int>()
            val deferred = IUploadInteract.upload.uploadMsgPictureAsync(this, file.path, 7L, channel)
            // The loop ends only when the upload closes the channel; until then url stays null and
            // the wait below runs out.
            for (p in channel) progress += p
            url = deferred.await()
        }
        waitFor { url != null }
        // The URL must sit under files/ on the REST server and hold the uid and the 7 passed
        // above, e.g. msg/img/42-7- for uid 42.
        assertTrue(url!!, url!!.startsWith(rest.baseUrl() + "files/") && url!!.contains("msg/img/$uid-7-"))
        assertArrayEquals(bytes, URL(url).readBytes())
        assertEquals(100, progress.last())
        // More than one report, ending in 100, shows the progress was streamed and not only sent
        // at the end.
        assertTrue(progress.size > 1)
    }
}
