/*
 * Tests the game-room flows against the local REST server (RestStandIn) and its socket side
 * (PomeloStandIn): creating, joining, leaving, swapping roles, recording, the floating bubble, the
 * lobby's find, invite, ready and script-list actions, and a dismissed room. Each test gets a
 * freshly started server, logs in one or more users, then drives ScriptDrameConn, StartHallUtil,
 * IGameInteract or the GameHallActivity views and checks both the requests the server received and
 * the room data it now holds. Callback calls are turned into plain return values by result(), and
 * other users act through Peer or direct HTTP calls in callAs(). tearDown closes peers, destroys
 * any lobby screen, drops its cached hall and removes the bubble, so no state carries into the
 * next test.
 */
package com.plugin.game

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.im.Peer
import com.dornelia.im.texts
import com.dornelia.mine.withText
import com.google.gson.JsonArray
import com.plugin.game.contents.games.dialogs.RoomPlayerInfoDialog
import com.plugin.game.contents.games.dialogs.RoomQuickFindDialog
import com.plugin.game.contents.games.dialogs.SwitchRoleDialog
import com.plugin.game.dialogs.GameInviteFriendDialog
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.logInOnSocket
import com.plugin.game.contents.games.GameHallActivity
import com.plugin.game.gamedata.CacheData
import com.plugin.game.provider.GameInitProvider
import com.dornelia.script.kts.home.HomeKtActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.dornelia.script.waitFor
import com.plugin.game.activitys.ScriptGameActivity
import com.plugin.game.contents.games.managers.HallPopManager
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.games.view.HallPopView
import com.common.script.utils.SPUtil
import com.plugin.game.net.ScriptDrameConn
import com.service.access.interfaces.DataCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.PomeloStandIn
import standin.RestStandIn

/**
 * Game rooms on the REST stand-in, driven through the module's own connection classes and the parts of
 * StartHallUtil that stop before the room screen opens (the room screen itself, playing a game in it and bookmarks:
 * GameScreenJobsTest).
 */
@RunWith(AppTestRunner::class)
class GameRoomJobsTest {

    /**
     * Replaced in every setUp, so each test sees only its own requests in received and last().
     */
    private lateinit var rest: RestStandIn
    /**
     * Read afresh on each use rather than kept, so it always returns the application of the
     * running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        // The socket server is handed rest, so both sides work on the same users and rooms.
        PomeloStandIn.start(rest)
    }

    /**
     * Set by openLobby or directly by a test; tearDown destroys it and uses its roomId extra to
     * clear the cached hall.
     */
    private var screen: ActivityController<GameHallActivity>? = null
    /**
     * Every Peer a test creates is added here so tearDown can close it.
     */
    private val peers = mutableListOf<Peer>()

    /** Creates a room for the current user through IGameInteract and opens the room screen it starts. */
    private fun openLobby(): GameHallActivity {
        // Written by the createRoom callback; it stays null until the server has answered.
        var roomId: String? = null
        // A started plain Activity is needed as the caller, so its shadow can report the intent
        // that createRoom starts.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IGameInteract.createRoom(from, 31, 3101, 1, true) { roomId = it }
        waitFor { roomId != null }
        // The lobby is built from the very intent createRoom started, so its extras, including
        // roomId, are the ones the app passed.
        screen = Robolectric.buildActivity(GameHallActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        return screen!!.get()
    }

    @After
    fun tearDown() {
        peers.forEach { it.close() }
        // Skipped when the test has already destroyed the screen, since destroying a controller's
        // activity twice is not allowed.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Without this the cached hall for the room would still be there when the next test opens
        // a room.
        screen?.get()?.intent?.getStringExtra("roomId")?.let { CacheData.removeHall(it) }
        // Called even when no bubble was shown, so a bubble from one test never shows up in the
        // next.
        HallPopManager.getInstance().removePop()
    }

    /** Runs a call of the module's connection classes; returns its data, or the failure code and message. */
    private fun <T> result(call: (DataCallBack<T>) -> Unit): Pair<T?, String?> {
        // Each of these is set by the callback and read after waitFor returns.
        var done = false
        var data: T? = null
        var failure: String? = null
        call(object : DataCallBack<T> {
            override fun onSuccess(t: T) {
                data = t
                done = true
            }

            override fun onFailed(code: Int, msg: String?) {
                // A failure is kept as code and message in one string; onFailed(500, "x") gives
                // "500 x".
                failure = "$code $msg"
                done = true
            }
        })
        waitFor { done }
        // If waitFor returned without any answer, this fails with "answered" rather than handing
        // back two nulls.
        assertTrue("answered", done)
        // A success gives (data, null) and a failure (null, message), so callers check second for
        // null to assert success.
        return data to failure
    }

    /**
     * The !! fails the test if the query failed or returned no room.
     */
    private fun roomOf(uid: Long) = result<QueryRoomData> { ScriptDrameConn.queryRoomByUid(uid, it) }.first!!

    private fun createRoom(): String {
        // The created room's data is not used; only the absence of a failure is checked.
        assertNull(result<Any> { ScriptDrameConn.createRoom(31, 3101, 1, it) }.second)
        // The room id is read back from queryRoomData for the logged-in user, not from the create
        // call.
        return result<QueryRoomData> { ScriptDrameConn.queryRoomData(it) }.first!!.roomId
    }

    @Test
    fun aCreatedRoomHoldsItsScriptAndHostAndASecondIsRefused() {
        val uid = logIn("13900000001", "阿青")
        val roomId = createRoom()
        val room = roomOf(uid)
        assertEquals(roomId, room.roomId)
        assertEquals(3101, room.diId)
        assertEquals(listOf(uid), room.roomUserList.map { it.getuId() })
        assertTrue(room.roomUserList[0].isHost)
        assertEquals("阿青", room.roomUserList[0].name)

        var error: String? = null
        // The error callback is the only sign the second create was refused; the wait below blocks
        // until it runs.
        StartHallUtil.createHall(context, 31, 3102, 3, {}, true) { error = it }
        waitFor { error != null }
        assertEquals("退出当前所在房间后方可创建", ShadowToast.getTextOfLatestToast())
        // Only the first create reached the server, so the refusal happened before any createRoom
        // request was sent.
        assertEquals(1, rest.received.count { it.path.endsWith("/room/createRoom") })
    }

    @Test
    fun aRecordingStartedWithinTheLastFiftyFiveMinutesIsNotStartedAgainNorMovedOn() {
        logIn("13900000029", "阿青")
        val roomId = createRoom()
        // Fifty minutes before now, which lies inside the 55-minute window the test name gives.
        val started = System.currentTimeMillis() - 50 * 60_000L
        SPUtil.putString("imCloudRooms", roomId)
        SPUtil.putLong("imCloudStartTime", started)
        ScriptDrameConn.openIMCouldRecord(roomId, false)
        // The stored start time is unchanged, so nothing counted this as a new recording.
        assertEquals(started, SPUtil.getLong("imCloudStartTime", 0L))
        // No mix request was sent, so the recording was not started again.
        assertEquals(0, rest.received.count { it.path.endsWith("/tencentStartMix") })
    }

    @Test
    fun aSecondUserJoinsByIdChoosesARoleAndLeaves() {
        val host = logIn("13900000002", "阿青")
        val roomId = createRoom()
        val guest = logIn("13900000003", "小满")

        // No room with this id was created, so the join fails with a toast.
        StartHallUtil.startHallId(context, "12345", 2, {})
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("加入房间失败！请稍后再试", ShadowToast.getTextOfLatestToast())

        // Type 1 is the join here; the following assertion shows the guest added after the host.
        assertNull(result<Any> { ScriptDrameConn.joinOrExitRoom(roomId, 1, it) }.second)
        assertEquals(listOf(host, guest), roomOf(host).roomUserList.map { it.getuId() })

        // A third user tries to join the room that already holds host and guest.
        logIn("13900000004", "路人")
        IGameInteract.joinRoom(context, host)
        waitFor { ShadowToast.getTextOfLatestToast() == "房间已满，不可加入" }
        assertEquals("房间已满，不可加入", ShadowToast.getTextOfLatestToast())

        // Logs the guest in again so the role call below runs as the guest.
        logIn("13900000003")
        assertNull(result<Any> { ScriptDrameConn.callSwitchRoleG(roomId, guest, 2, 0, 0, it) }.second)
        assertEquals(2, roomOf(host).roomUserList.first { it.getuId() == guest }.drId)

        // Type 0 is the exit: afterwards only the host remains.
        assertNull(result<Any> { ScriptDrameConn.joinOrExitRoom(roomId, 0, it) }.second)
        assertEquals(listOf(host), roomOf(host).roomUserList.map { it.getuId() })
    }

    @Test
    fun aRoomTheUserIsInResumesAsAFloatingBubble() {
        logIn("13900000005", "阿青")
        val roomId = createRoom()
        // The device creates the manifest's providers as the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(GameInitProvider::class.java)
        // With the user already in a room, opening the home screen brings up the bubble without
        // any tap.
        val home = Robolectric.buildActivity(HomeKtActivity::class.java).setup()
        val homeDecor = home.get().window.decorView as ViewGroup
        waitFor { (0 until homeDecor.childCount).any { homeDecor.getChildAt(it) is HallPopView } }
        assertTrue((0 until homeDecor.childCount).any { homeDecor.getChildAt(it) is HallPopView })
        home.pause().stop().destroy()
        // The home screen and its bubble are cleared, so the bubble found below must come from
        // ScriptGameActivity.
        HallPopManager.getInstance().removePop()

        val screen = Robolectric.buildActivity(ScriptGameActivity::class.java).setup()
        val decor = screen.get().window.decorView as ViewGroup
        // The bubble goes to the screen the stack manager holds as current and follows every screen resumed
        // after it; with earlier tests' applications in this process that may be another screen, so this one
        // is resumed again until it holds the bubble.
        waitFor { screen.pause().resume(); (0 until decor.childCount).any { decor.getChildAt(it) is HallPopView } }
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is HallPopView })
        // The room was looked up from the server, so the bubble reflects server data and not only
        // the cache.
        assertNotNull(rest.last("/drama-play-server/room/queryRoomData"))
        // logIn's return value was not kept, so the uid is taken from the server's user record for
        // the phone number.
        assertEquals(roomId, roomOf(rest.usersByPhone["13900000005"]!!.get("uid").asLong).roomId)
    }

    @Test
    fun aRoomMinimisedFromTheLobbyFloatsAsABubbleThatReturnsToIt() {
        logInOnSocket("13900000006", "阿青")
        val hall = openLobby()
        val roomId = hall.intent.getStringExtra("roomId")
        // The settings view may not be inflated yet when setup() returns, so the test waits for
        // it.
        waitFor { hall.findViewById<View>(R.id.iv_setting) != null }
        hall.findViewById<View>(R.id.iv_setting).performClick()
        // Settings opens a popup window; its minimise button is what finishes the lobby.
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.btn_min).performClick()
        assertTrue(hall.isFinishing)
        // Any resumed screen can host the bubble, so a plain Activity stands in as the next
        // screen.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = home.window.decorView as ViewGroup
        waitFor { (0 until decor.childCount).any { decor.getChildAt(it) is HallPopView } }
        val bubble = (0 until decor.childCount).map { decor.getChildAt(it) }.first { it is HallPopView } as HallPopView

        // Clears earlier starts so the next started activity can only come from the bubble tap.
        shadowOf(context).clearNextStartedActivities()
        val icon = bubble.getChildAt(0)
        // The tap is sent as raw down and up events at one point on the bubble's first child, one
        // millisecond apart.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor { shadowOf(context).peekNextStartedActivity() != null }
        val back = shadowOf(context).nextStartedActivity
        assertEquals(GameHallActivity::class.java.name, back.component!!.className)
        assertEquals(roomId, back.getStringExtra("roomId"))
        // After the tap the bubble has been taken off the screen.
        assertNull(bubble.parent)
    }

    /** A call of another user's app to the room server, with that user's token. */
    private fun callAs(user: Peer, path: String, body: String) {
        // The leading slash of path is dropped before it is appended to baseUrl().
        val http = URL(rest.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        // The token from the Peer's user record is sent unchanged as the Authorization header.
        http.setRequestProperty("Authorization", user.user.get("token").asString)
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        // Reading responseCode completes the request; anything other than 200 fails the test.
        assertEquals(200, http.responseCode)
        http.inputStream.close()
    }

    /**
     * A seat is the container with the given id; the tappable player view sits inside it.
     */
    private fun GameHallActivity.seat(id: Int) = findViewById<View>(id).findViewById<View>(R.id.player)
    /**
     * A missing view counts as not shown, so this can be polled before the layout is ready.
     */
    private fun GameHallActivity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE
    /**
     * Gives null for a dialog that was shown and then closed, so a dismissed dialog is never
     * mistaken for the current one.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun theHostsLobbyFindsAndInvitesPlayersShowsOneSwapsAndGetsReady() {
        // The guest is a separate user acting outside the app; adding it to peers lets tearDown
        // close it.
        val guest = Peer(rest, "13900000031", "小满").also { peers += it }
        // a user who has finished onboarding
        mapOf("gender" to "F", "birthday" to "2000-01-01", "headimgUrl" to "", "signature" to "", "tag" to "").forEach(guest.user::addProperty)
        val host = logInOnSocket("13900000030", "阿青")
        // Puts the guest in the host's follows on the server, so the invite dialog lists them as a
        // friend.
        rest.usersByUid[host]!!.add("follows", JsonArray().apply { add(guest.uid) })
        val hall = openLobby()
        val roomId = hall.intent.getStringExtra("roomId")!!
        waitFor { hall.shown(R.id.quick_find) }

        // Quick find: the finding dialog shows while the app asks the server for a player.
        hall.findViewById<View>(R.id.quick_find).performClick()
        // The finding dialog is checked only once the match request has reached the server.
        waitFor { rest.last("/drama-play-server/gameMatch/roomStartMatch") != null }
        assertTrue(shownDialog() is RoomQuickFindDialog)
        // Stops the finding so the seat tap below opens the invite dialog instead.
        shownDialog()!!.findViewById<View>(R.id.stop_find).performClick()

        // The empty seat invites: the friends are listed, and a search by name finds a user.
        hall.seat(R.id.player_two_header).performClick()
        val invite = shownDialog() as GameInviteFriendDialog
        waitFor { texts(invite.window!!.decorView).contains("小满") }
        assertTrue(texts(invite.window!!.decorView).contains("小满"))
        // A part of the guest's name is enough for the search to find them.
        invite.findViewById<EditText>(R.id.edit_input).setText("满")
        invite.findViewById<View>(R.id.tv_search).performClick()
        waitFor { rest.last("/drama-user-server/user/inRoomSearchUser") != null }
        waitFor { texts(invite.window!!.decorView).contains("小满") }
        assertTrue(texts(invite.window!!.decorView).contains("小满"))
        invite.dismiss()

        // The guest joins; tapping their avatar shows them, and the arrow asks them to swap.
        callAs(guest, "/drama-play-server/room/joinRoom", """{"roomId":"$roomId","type":"ENTER"}""")
        waitFor { hall.shown(R.id.right_selected) }
        Thread.sleep(300) // the seat takes no second tap within 300 ms
        hall.seat(R.id.player_two_header).performClick()
        val info = shownDialog() as RoomPlayerInfoDialog
        waitFor { info.findViewById<TextView>(R.id.playerName).text.toString() == "小满" }
        assertEquals("小满", info.findViewById<TextView>(R.id.playerName).text.toString())
        info.dismiss()
        hall.findViewById<View>(R.id.character_arrow).performClick()
        waitFor { guest.pushes(22).isNotEmpty() }
        // The arrow sends exactly one push with this code to the guest.
        assertEquals(1, guest.pushes(22).size)

        // 准备: the host's screen turns to cancel and the room data holds the host as prepared.
        hall.findViewById<View>(R.id.start).performClick()
        waitFor { hall.shown(R.id.cancel) }
        // The start button is hidden while cancel is shown.
        assertTrue(!hall.shown(R.id.start))
        // The lobby's cached room data, looked up by room id, already marks the host as prepared.
        assertTrue(CacheData.getHallManager(roomId)!!.roomData!!.roomUserList.first { it.getuId() == host }.isPrepared)
    }

    @Test
    fun theHostPicksAnotherSeriesFromTheLobbysScriptList() {
        val host = logInOnSocket("13900000032", "阿青")
        val hall = openLobby()
        waitFor { hall.shown(R.id.iv_scripts) }
        hall.findViewById<View>(R.id.iv_scripts).performClick()
        val list = hall.findViewById<View>(R.id.frame_bottom_option)
        waitFor { list.withText("山海奇谭") != null }
        // The list was fetched as page 1 with 80 items.
        assertEquals(listOf("1", "80"), rest.last("/drama-play-server/room/queryRoomSeriesList")!!.let { listOf(it.q("pageNum"), it.q("pageSize")) })

        var item = list.withText("山海奇谭")!!
        // The click listener is on the list row, the view directly under the RecyclerView, so the
        // test climbs up from the text view to it.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        // The room's series changes only once the server has handled the choice, so the test polls
        // for it.
        waitFor { roomOf(host).dsId == 2 }
        assertEquals(2, roomOf(host).dsId)
        // The choice is sent with diId "0".
        assertEquals("0", rest.last("/drama-play-server/room/chooseDrama")!!.field("diId"))
        // Picking a series closes the list.
        assertTrue(!hall.shown(R.id.frame_bottom_option))
    }

    @Test
    fun aGuestAgreesToTheHostsSwapAndTheRoomTheHostDismissesClosesOnTheirScreen() {
        val host = Peer(rest, "13900000032", "阿青").also { peers += it }
        // This time the app user is the guest; the host only acts through the server.
        val roomId = host.createRoom()
        logInOnSocket("13900000033", "小满")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Joining by the host's uid starts the lobby; it is then built from that started intent,
        // as in openLobby.
        IGameInteract.joinRoom(from, host.uid)
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        screen = Robolectric.buildActivity(GameHallActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val hall = screen!!.get()
        waitFor { hall.shown(R.id.right_selected) }

        // The host's swap arrow reaches the guest, who agrees: the two roles change places.
        callAs(host, "/drama-play-server/room/callSwitchRole", """{"roomId":"$roomId","type":"1"}""")
        waitFor { shownDialog() is SwitchRoleDialog }
        // The right-hand button is the agree choice; the chooseRole request it sends is awaited
        // next.
        shownDialog()!!.findViewById<View>(R.id.dialog_btn_right).performClick()
        waitFor { rest.last("/drama-play-server/room/chooseRole") != null }
        // The list order stays host then guest, and their role ids are now 2 and 1.
        assertEquals(listOf(2, 1), roomOf(host.uid).roomUserList.map { it.drId })

        callAs(host, "/drama-play-server/room/closeRoom", """{"roomId":"$roomId","type":0}""")
        // The guest's lobby finishes on its own once the server reports that the room is closed.
        waitFor { hall.isFinishing }
        assertEquals("房间已解散", ShadowToast.getTextOfLatestToast())
        assertTrue(hall.isFinishing)
    }
}
