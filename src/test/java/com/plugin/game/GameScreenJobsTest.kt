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

    @After
    fun tearDown() {
        HallPopManager.getInstance().removePop()
    }

    private fun logInOnSocket(phone: String, nickName: String? = null): Long {
        if (ILoginInteract.isLogin()) {
            ILoginInteract.businessCallLoginOut()
            waitFor { ISocketInteract.globalSocket.status.value?.status != ISocket.CONNECTED }
        }
        val uid = logIn(phone, nickName)
        waitFor { ISocketInteract.globalSocket.status.value?.status == ISocket.CONNECTED && socket.isOnline(uid) }
        return uid
    }

    /** A call of another user's app to the room server, with that user's token. */
    private fun callAs(phone: String, path: String, body: String) {
        val user = rest.usersByPhone[phone]!!
        val token = rest.usersByToken.entries.first { it.value === user }.key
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
        return Robolectric.buildActivity(GameHallActivity::class.java, intent).setup().get()
    }

    private fun GameHallActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun GameHallActivity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    @Test
    fun theLobbyShowsTheScriptAndBothPlayersOnceASecondUserJoins() {
        logIn("13900000021", "小满")
        logInOnSocket("13900000020", "阿青")
        val hall = openLobby()
        waitFor { hall.text(R.id.character_two_name) == "邮差" }
        assertEquals("雾港来信 第一集-第一集", hall.text(R.id.script_name))
        assertEquals("灯塔看守", hall.text(R.id.character_one_name))
        assertTrue(hall.shown(R.id.left_selected))
        assertTrue(!hall.shown(R.id.right_selected))

        val roomId = hall.intent.getStringExtra("roomId")
        callAs("13900000021", "/drama-play-server/room/joinRoom", """{"roomId":"$roomId","type":"ENTER"}""")
        waitFor { hall.shown(R.id.right_selected) }
        assertTrue(hall.shown(R.id.right_selected))
        assertTrue(hall.shown(R.id.left_selected))
    }
}
