/*
 * Drives GameHallActivity both as a room lobby and as the game screen. This app is the host; the
 * second user acts through a Peer on the long connection, direct HTTP calls and a raw PomeloClient
 * on the game server. playGame carries a room from the lobby to a started game: the guest joins,
 * both ready up, the guest seats itself on the game server, and the screen shows the first node.
 * Tests then act on screen and check the game server's pushes and RestStandIn's records. gameId,
 * clients, peers and screen are kept so tearDown can close connections, stop the game's socket
 * manager and drop the cached game and hall after each test.
 */
package com.plugin.game

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import com.plugin.game.kts.dialog.FriendGamePraiseDialog
import android.view.View
import android.widget.TextView
import com.dornelia.interact.game.IGameInteract
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logInOnSocket
import com.dornelia.script.waitFor
import com.plugin.game.contents.games.GameHallActivity
import com.plugin.game.contents.games.managers.HallPopManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import com.plugin.game.dialogs.CollectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.plugin.game.gamedata.CacheData
import org.robolectric.Shadows.shadowOf
import com.dornelia.im.Peer
import com.dornelia.im.texts
import com.dornelia.mine.confirmDialog
import com.dornelia.mine.root
import com.dornelia.mine.tap
import com.dornelia.mine.withText
import com.google.gson.JsonParser
import com.plugin.game.services.SeaJBSGameService
import com.zvidia.pomelo.websocket.PomeloClient
import java.net.URI
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject
import com.plugin.game.contents.games.view.drops.DropKdView
import standin.PomeloStandIn
import standin.RestStandIn
import standin.SocketStandIn

/** The room screens: the lobby and the game screen of GameHallActivity on the stand-ins. */
@RunWith(AppTestRunner::class)
class GameScreenJobsTest {

    private lateinit var rest: RestStandIn
    private lateinit var pomelo: PomeloStandIn
    /**
     * Game-server clients opened by seat; clients[0] is the guest's and carries its vote.
     */
    private val clients = mutableListOf<PomeloClient>()
    private val peers = mutableListOf<Peer>()
    /**
     * Set by playGame; tearDown uses it to stop the game's socket manager and remove its cache
     * entry.
     */
    private var gameId: String? = null
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Calls SocketStandIn.start(rest) on every read; tests use its sent list to see what the app
     * sent on the long connection.
     */
    private val socket get() = SocketStandIn.start(rest)

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        pomelo = PomeloStandIn.start(rest)
    }

    private var screen: ActivityController<GameHallActivity>? = null

    @After
    fun tearDown() {
        clients.forEach { it.close() }
        peers.forEach { it.close() }
        // The socket manager is stopped before its game leaves the cache.
        gameId?.let { CacheData.getManager(it)?.socketManager?.onDestroy(); CacheData.remove(it) }
        // The screen is only taken down if one was opened with a roomId, and its hall cache goes
        // with it.
        screen?.get()?.intent?.getStringExtra("roomId")?.let { roomId ->
            screen!!.pause().stop().destroy()
            CacheData.removeHall(roomId)
        }
        HallPopManager.getInstance().removePop()
    }

    /** Another user known to the server, with a session of its own (as on a second device). */
    private fun otherUser(phone: String, nickName: String): String {
        // The user gets an account and token on the server only, with no connection and no login
        // in the app.
        val user = rest.userOfPhone(phone)
        user.addProperty("nickName", nickName)
        return user.get("token").asString
    }

    /** A call of another user's app to the room server, with that user's token. */
    private fun callAs(token: String, path: String, body: String) {
        // The token goes as Authorization, and any answer but 200 fails the test.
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
        // createRoom only records the room screen as started from `from`; its target class and
        // roomId are checked before it is built.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(GameHallActivity::class.java.name, intent.component!!.className)
        assertEquals(roomId, intent.getStringExtra("roomId"))
        screen = Robolectric.buildActivity(GameHallActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /**
     * null when the view is missing.
     */
    private fun GameHallActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun GameHallActivity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    @Test
    fun theLobbyShowsTheScriptAndBothPlayersOnceASecondUserJoins() {
        val guest = otherUser("13900000021", "小满")
        logInOnSocket("13900000020", "阿青")
        val hall = openLobby()
        // The second role's name shows once the lobby has loaded the script, so the other fields
        // are checked after it.
        waitFor { hall.text(R.id.character_two_name) == "邮差" }
        assertEquals("雾港来信 第一集-第一集", hall.text(R.id.script_name))
        assertEquals("灯塔看守", hall.text(R.id.character_one_name))
        assertTrue(hall.shown(R.id.left_selected))
        // Only the host's seat is taken until the guest joins.
        assertTrue(!hall.shown(R.id.right_selected))

        val roomId = hall.intent.getStringExtra("roomId")
        callAs(guest, "/drama-play-server/room/joinRoom", """{"roomId":"$roomId","type":"ENTER"}""")
        waitFor { hall.shown(R.id.right_selected) }
        assertTrue(hall.shown(R.id.right_selected))
        assertTrue(hall.shown(R.id.left_selected))
    }

    /** Waits on other threads only: the app's main looper stays still meanwhile. */
    private fun until(done: () -> Boolean) {
        // Polls every 20 ms for at most 10 000 ms, then asserts done once more, so a timeout fails
        // the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(done())
    }

    /** The other player's app on the game server: a pomelo client seated in the game, keeping what is pushed to it. */
    private fun seat(gameId: String, uid: Long, pushes: MutableList<String>): PomeloClient {
        var seated = false
        val client = PomeloClient(URI(pomelo.url(gameId)))
        // Every push body is kept as a string in the given list.
        client.setOnServiceHandler { pushes += it.bodyJson.toString() }
        client.setOnHandshakeSuccessHandler { c, _ ->
            c.request("connector.entryHandler.join", JSONObject().put("openid", uid.toString())
                .put("nickname", "小满").put("sex", 2).put("roomid", gameId).toString()) {
                // Seated only when the join reply's code is 200; any other reply leaves until
                // waiting to its limit.
                seated = it.bodyJson.optInt("code") == 200
            }
        }
        client.connect()
        // Kept for tearDown, and so the vote further on can be sent on the guest's client.
        clients += client
        until { seated }
        return client
    }

    /**
     * The first node's text, looked for on screen as the sign that the game has started.
     */
    private val first = "雾夜里有人敲响了灯塔的门。"

    /**
     * Both players ready up in the lobby (the guest last, on its own long connection) and the game starts; the guest's
     * app seats itself on the game server before this app goes on. Returns the room screen once it shows the first
     * node, and what the game server pushes to the guest.
     */
    private fun playGame(hostPhone: String, guestPhone: String): Pair<GameHallActivity, MutableList<String>> {
        val guest = Peer(rest, guestPhone, "小满").also { peers += it }
        val host = logInOnSocket(hostPhone, "阿青")
        val hall = openLobby()
        val roomId = hall.intent.getStringExtra("roomId")
        // The guest joins with its own token; the lobby then shows the second seat taken.
        callAs(guest.user.get("token").asString, "/drama-play-server/room/joinRoom", """{"roomId":"$roomId","type":"ENTER"}""")
        waitFor { hall.shown(R.id.right_selected) }
        hall.findViewById<View>(R.id.start).tap()
        // The host's ready shows as a message with cmd 16 and msgType 4 sent on the long
        // connection from the host's uid.
        waitFor { socket.sent.any { it["uid"].asLong == host && it["cmd"].asInt == 16 && it["msgType"].asInt == 4 } }

        // The guest readies last; until, not waitFor, keeps the app's main looper still until the
        // guest has push 24 and is seated, so the app cannot move on first.
        guest.send(16, """{"uId":${guest.uid},"type":1,"roomId":"$roomId"}""")
        until { guest.pushes(24).isNotEmpty() }
        // The game id is read from roomData.id of the first push 24.
        val gameId = JsonParser.parseString(guest.pushes(24)[0]).asJsonObject["roomData"].asJsonObject["id"].asString
        this.gameId = gameId
        // Synchronized because the client's handler adds to it off the test thread while the test
        // reads it.
        val pushes = Collections.synchronizedList(mutableListOf<String>())
        seat(gameId, guest.uid, pushes)
        waitFor { hall.root().withText(first) != null }
        return hall to pushes
    }

    @Test
    fun aGameStartedInTheRoomShowsItsFirstNodeAChoiceOnScreenAdvancesBothPlayersADropShowsAndAVoteIsCounted() {
        val (hall, pushes) = playGame("13900000022", "13900000023")
        assertTrue(texts(hall.root()).containsAll(listOf(first, "开门", "装作没听见")))
        // The game's service, started as the system would start it.
        val service = generateSequence { shadowOf(context).nextStartedService }
            .first { it.component!!.className == SeaJBSGameService::class.java.name }
        // The service intent carries the game id as its roomId extra; building the service runs
        // create and then one start command.
        assertEquals(gameId, service.getStringExtra("roomId"))
        Robolectric.buildService(SeaJBSGameService::class.java, service).create().startCommand(0, 1)

        // The choice leads on past an item dropped on the way, shown in its panel, to the next node for both players.
        hall.root().withText("开门")!!.performClick()
        val second = "门外是浑身湿透的邮差，要不要收留他？"
        // Waits for both the next node and the drop dialog, since either can appear first.
        waitFor { hall.root().withText(second) != null && ShadowDialog.getShownDialogs().any { it is DropKdView } }
        assertTrue(texts(ShadowDialog.getShownDialogs().first { it is DropKdView }.window!!.decorView).contains("铜钥匙"))
        // From each onSync push the first sync log is taken; the one whose value id is n2 gives
        // the index the guest needs to vote on that node.
        val pushed = pushes.map { JSONObject(it) }.filter { it.optString("handler") == "onSync" }
            .map { it.getJSONObject("data").getJSONArray("syncLogs").getJSONObject(0) }
        val record = pushed.first { it.optJSONObject("value")?.optString("id") == "n2" }.getJSONObject("value")

        // Both vote; the counts show on screen and the story goes on to the node the vote chose.
        hall.root().withText("收留")!!.performClick()
        hall.findViewById<View>(R.id.btn_vote).performClick()
        // The guest votes only after the app's vote reached the game server, so the guest's reply
        // can count both votes.
        waitFor { pomelo.received.any { it["body"].asJsonObject["action"]?.asString == "vote" } }
        var voted: JSONObject? = null
        clients[0].request("game.gameHandler.request", JSONObject().put("logic", "player").put("action", "vote")
            .put("content", JSONObject().put("id", "n2").put("index", record.getInt("index")).put("value", JSONArray().put("n2-0")))
            .toString()) { voted = it.bodyJson }
        waitFor { voted != null && hall.root().withText("收留 2票") != null && texts(hall.root()).any { it.contains("天亮了，雾散了。") } }
        // The reply maps each option to its votes: n2-0 has 2, one per player.
        assertEquals("2", voted!!.getJSONObject("data").getString("n2-0"))
        assertNotNull(hall.root().withText("收留 2票"))
        assertTrue(texts(hall.root()).any { it.contains("天亮了，雾散了。") })

        // the story's end ends the game: leaving it, the room screen offers the praise of the co-player
        hall.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back on the game screen asks for confirmation, and tv_exit leaves the game.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_exit).performClick()
        // Each poll runs the main looper through 200 ms of its clock, so posted work such as
        // showing the praise dialog gets to run.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); ShadowDialog.getLatestDialog() is FriendGamePraiseDialog }
        val praise = ShadowDialog.getLatestDialog()
        waitFor { praise.window!!.decorView.withText("推理") != null }
        praise.window!!.decorView.withText("推理")!!.tap()
        praise.findViewById<View>(R.id.tvOk).tap()
        waitFor { rest.seed.getAsJsonArray("gameComments")?.size() == 1 }
        // The praise went to the guest, peers[0].
        assertEquals(peers[0].uid, rest.seed.getAsJsonArray("gameComments").single().asJsonObject.get("toUId").asLong)
    }

    @Test
    fun aNodeBookmarkedOnScreenIsListedInTheBookmarksAndCanBeRemoved() {
        val (hall, _) = playGame("13900000024", "13900000025")
        // The choice is made first, so the bookmark holds the node with the choice made in it.
        hall.root().withText("开门")!!.performClick()
        hall.root().withText(first)!!.performLongClick()
        // The long press opens a popup window whose content is the bookmark action; the collect
        // entry shows once the server has the bookmark.
        shadowOf(context).latestPopupWindow.contentView.performClick()
        val entry = hall.findViewById<View>(R.id.linearCollect)
        waitFor { rest.last("/game/game/collect") != null && entry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, entry.visibility)

        entry.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CollectDialog
        // A row of the bookmark list joins the node text and the choice made.
        val row = "${first}你选择了开门"
        waitFor { dialog.window!!.decorView.withText(row) != null }
        val list = dialog.findViewById<RecyclerView>(R.id.fragment_collect_recycler_view)
        assertEquals(1, list.adapter!!.itemCount)

        list.getChildAt(0).performLongClick()
        // The long press on the row opens a popup for removal, which is then confirmed in a
        // dialog.
        shadowOf(context).latestPopupWindow.contentView.performClick()
        confirmDialog()
        // Removing the last bookmark empties the list and hides the entry.
        waitFor { list.adapter!!.itemCount == 0 && entry.visibility == View.GONE }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, entry.visibility)
        assertNotNull(rest.last("/game/game/cancelcollect"))
    }
}
