package com.plugin.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.waitFor
import com.plugin.game.contents.games.GameHallActivity
import com.plugin.game.contents.games.managers.HallPopManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.plugin.game.gamedata.CacheData
import org.robolectric.Shadows.shadowOf
import standin.PomeloStandIn
import standin.RestStandIn
import standin.SocketStandIn

/** The room screens (issues 16, 17): the lobby and the game screen of GameHallActivity on the stand-ins. */
@RunWith(AppTestRunner::class)
class GameScreenJobsTest {

    private lateinit var rest: RestStandIn
    private val context get() = RuntimeEnvironment.getApplication()
    private val socket get() = SocketStandIn.start(rest)

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        PomeloStandIn.start(rest)
    }

    private var screen: ActivityController<GameHallActivity>? = null

    @After
    fun tearDown() {
        screen?.get()?.intent?.getStringExtra("roomId")?.let { roomId ->
            screen!!.pause().stop().destroy()
            CacheData.removeHall(roomId)
        }
        HallPopManager.getInstance().removePop()
    }

    /**
     * Logs a user in and onto the long connection. The log-out of an earlier user sometimes reaches the login
     * module only after the next log-in and clears it; the log-in is then repeated.
     */
    private fun logInOnSocket(phone: String, nickName: String? = null): Long {
        var uid = 0L
        for (i in 0 until 3) {
            uid = logIn(phone, nickName)
            waitFor(15_000) { ISocketInteract.globalSocket.status.value?.status == ISocket.CONNECTED && socket.isOnline(uid) }
            waitFor(1000) { !ILoginInteract.isLogin() }
            if (ILoginInteract.isLogin() && socket.isOnline(uid)) break
        }
        assertTrue(ILoginInteract.isLogin() && socket.isOnline(uid))
        return uid
    }

    /** Another user known to the server, with a session of its own (as on a second device). */
    private fun otherUser(phone: String, nickName: String): String {
        val user = rest.userOfPhone(phone)
        user.addProperty("nickName", nickName)
        return user.get("token").asString
    }

    /** A call of another user's app to the room server, with that user's token. */
    private fun callAs(token: String, path: String, body: String) {
        val http = URL(rest.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", token)
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, http.responseCode)
        http.inputStream.close()
    }

    /** Creates a room for the current user through IGameInteract and opens the room screen it starts. */
    private fun openLobby(): GameHallActivity {
        var roomId: String? = null
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IGameInteract.createRoom(from, 31, 3101, 1, true) { roomId = it }
        waitFor { roomId != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(GameHallActivity::class.java.name, intent.component!!.className)
        assertEquals(roomId, intent.getStringExtra("roomId"))
        screen = Robolectric.buildActivity(GameHallActivity::class.java, intent).setup()
        return screen!!.get()
    }

    private fun GameHallActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun GameHallActivity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    @Test
    fun theLobbyShowsTheScriptAndBothPlayersOnceASecondUserJoins() {
        val guest = otherUser("13900000021", "小满")
        logInOnSocket("13900000020", "阿青")
        val hall = openLobby()
        waitFor { hall.text(R.id.character_two_name) == "邮差" }
        assertEquals("雾港来信 第一集-第一集", hall.text(R.id.script_name))
        assertEquals("灯塔看守", hall.text(R.id.character_one_name))
        assertTrue(hall.shown(R.id.left_selected))
        assertTrue(!hall.shown(R.id.right_selected))

        val roomId = hall.intent.getStringExtra("roomId")
        callAs(guest, "/drama-play-server/room/joinRoom", """{"roomId":"$roomId","type":"ENTER"}""")
        waitFor { hall.shown(R.id.right_selected) }
        assertTrue(hall.shown(R.id.right_selected))
        assertTrue(hall.shown(R.id.left_selected))
    }
}
