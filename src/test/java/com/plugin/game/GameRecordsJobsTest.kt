/*
 * Robolectric tests cover game history, its detail screen, save archives and praise between
 * co-players; setUp starts a REST server and, bound to it, a pomelo game server. newGame logs in
 * through ScriptGameConn and creates a game, and play then takes the host seat over a
 * PomeloClient, records one choice and moves on one branch. The screens built afterwards are
 * checked against what those servers stored, and each screen assertion is matched with a check of
 * the request or seed entry on the server side.
 */
package com.plugin.game

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.script.beans.LoginBean
import com.dornelia.interact.game.IGameInteract
import com.dornelia.mine.activities.PlayArchiveActivity
import com.dornelia.mine.activities.PlayLogsActivity
import com.dornelia.mine.activities.MyPrivacyPermissionActivity
import com.dornelia.mine.confirmDialog
import com.dornelia.mine.root
import com.dornelia.mine.tap
import com.dornelia.mine.withText
import com.dornelia.im.texts
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.logInOnSocket
import android.content.Intent
import android.view.ViewGroup
import com.dornelia.im.chat.detail.ChatMessageDetailActivity
import com.google.gson.JsonObject
import standin.SocketStandIn
import com.dornelia.script.waitFor
import com.plugin.game.activitys.GameRecordDetailActivity
import com.plugin.game.beans.GameRoom
import com.plugin.game.kts.activities.FriendGamePraiseDetailActivity
import com.plugin.game.net.ScriptGameConn
import com.service.access.interfaces.DataCallBack
import com.zvidia.pomelo.websocket.PomeloClient
import java.net.URI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PomeloStandIn
import standin.RestStandIn

/** Game history and its detail (C16), save archives (C17) and praise between co-players (C15) on the stand-ins. */
@RunWith(AppTestRunner::class)
class GameRecordsJobsTest {

    private lateinit var rest: RestStandIn
    /**
     * Started with rest in setUp; pomelo.game reads back a game's stored state, such as its status
     * after a delete.
     */
    private lateinit var pomelo: PomeloStandIn

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        pomelo = PomeloStandIn.start(rest)
    }

    /** Logs in on the game server and creates a game there, hosted by the logged-in user (as the app does). */
    private fun newGame(): GameRoom {
        // The callbacks fill local vars that waitFor polls, so each async call completes before
        // the next one starts; roomCreate follows the game-server login.
        var token: String? = null
        ScriptGameConn.getLogin(object : DataCallBack<LoginBean> {
            override fun onSuccess(t: LoginBean) { token = t.token }
            override fun onFailed(code: Int, msg: String?) {}
        })
        waitFor { token != null }
        var game: GameRoom? = null
        ScriptGameConn.roomCreate(object : DataCallBack<GameRoom> {
            override fun onSuccess(t: GameRoom) { game = t }
            override fun onFailed(code: Int, msg: String?) {}
        })
        waitFor { game != null }
        return game!!
    }

    /** The host takes the seat on the game's pomelo server and answers the first node with the choice of that index. */
    private fun play(game: GameRoom, uid: Long, choice: Int) {
        // Counts replies: 1 after the seat request, 2 after record and 3 after nextBranch, which
        // the waits below check in turn.
        var answered = 0
        val client = PomeloClient(URI(game.connectionUrl))
        // The seat request goes out only after the handshake succeeds, with the uid as openid and
        // the game's id as roomid.
        client.setOnHandshakeSuccessHandler { c, _ ->
            c.request("connector.entryHandler.host", JSONObject().put("openid", "$uid").put("nickname", "阿青")
                .put("sex", 1).put("roomid", game.id).toString()) { answered++ }
        }
        client.connect()
        waitFor { answered == 1 }
        // record stores the choice on node n1 as "n1-" plus its index, for example n1-1 for choice
        // 1; nextBranch with a null value then moves past the node.
        for ((action, value) in listOf("record" to "n1-$choice", "nextBranch" to null)) {
            client.request("game.gameHandler.request", JSONObject().put("logic", "player").put("action", action)
                .put("content", JSONObject().put("id", "n1").put("index", 0).put("value", value)).toString()) { answered++ }
            waitFor { answered == if (action == "record") 2 else 3 }
        }
        client.close()
    }

    /**
     * Scrolls to the position on every poll until its holder is bound, since RecyclerView binds
     * only rows near the visible part.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aFinishedGameIsListedInTheHistoryAndItsDetailShowsTheStory() {
        val uid = logIn("13900000060", "阿青")
        val game = newGame()
        play(game, uid, 1)
        // Two games are played, with choices 1 and 0; the history below must show one row, and its
        // detail must be that of the first game.
        play(newGame(), uid, 0)

        val logs = Robolectric.buildActivity(PlayLogsActivity::class.java).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list.row(0)).contains("雾港来信 第一集"))

        list.row(0).performClick()
        val intent = shadowOf(logs).nextStartedActivity
        assertEquals(GameRecordDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(game.id, intent.getStringExtra("gameId"))
        val detail = Robolectric.buildActivity(GameRecordDetailActivity::class.java, intent).setup().get()
        val name = detail.findViewById<TextView>(R.id.tv_script_name)
        // Trimmed, so padding around the lines does not affect the comparisons.
        val story = { texts(detail.root()).map { it.trim() } }
        waitFor { name.text.toString() == "雾港来信 第一集" && story().contains("天亮了，雾散了。") }
        assertEquals("雾港来信 第一集", name.text.toString())
        assertTrue(story().containsAll(listOf("雾夜里有人敲响了灯塔的门。", "天亮了，雾散了。")))
        // The node's question is not part of the story, while the lines before and after it are.
        assertTrue(!story().contains("门外是浑身湿透的邮差，要不要收留他？"))
    }

    @Test
    fun aRecordWhoseDataLacksItsInfoIsListedWithoutAName() {
        val uid = logIn("13900000065", "阿青")
        val log = JsonObject().apply {
            // dataStr is an empty JSON object, so the record carries no info to take a name from;
            // the other fields get an empty cover and time 0.
            addProperty("gameId", "1"); addProperty("coverUrl", ""); addProperty("dataStr", "{}"); addProperty("createTime", 0)
        }
        // Gives the logged-in user this one record as their play logs on the server.
        rest.usersByUid[uid]!!.add("playLogs", com.google.gson.JsonArray().apply { add(log) })
        val logs = Robolectric.buildActivity(PlayLogsActivity::class.java).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        // The row still shows, with an empty name.
        assertEquals("", list.row(0).findViewById<TextView>(R.id.tv_item_nickname).text.toString())
    }

    @Test
    fun aRecordTheServerDoesNotHoldShowsTheLoadFailure() {
        logIn("13900000064", "阿青")
        // Any activity serves as the starting point; openScriptLogDetail starts the detail screen
        // from it.
        val from = Robolectric.buildActivity(MyPrivacyPermissionActivity::class.java).setup().get()
        // 9999 is a game id the server holds no record of.
        IGameInteract.openScriptLogDetail(from, "9999")
        val detail = Robolectric.buildActivity(GameRecordDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("记录加载失败") != null }
        assertEquals("9999", rest.last("/game/game/history")!!.field("gameId"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The screen stays without a script name behind the failure dialog.
        assertEquals("", detail.findViewById<TextView>(R.id.tv_script_name).text.toString())
    }

    @Test
    fun theSavedGamesAreListedAsArchivesAndADeletedOneLeavesTheListAndTheServer() {
        val uid = logIn("13900000061", "阿青")
        val kept = newGame()
        play(kept, uid, 0)
        val deleted = newGame()
        play(deleted, uid, 0)
        // A third game is created but never played; the archive list expects two rows, so it does
        // not appear.
        newGame()

        val screen = Robolectric.buildActivity(PlayArchiveActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("雾港来信 第一集", list.row(1).findViewById<TextView>(R.id.tv_item_title).text.toString())
        // Row 1 is the game to be deleted, which stands at its first stage.
        assertEquals("第1幕", list.row(1).findViewById<TextView>(R.id.tv_item_stage).text.toString())

        list.row(1).findViewById<View>(R.id.img_icon_delete).performClick()
        confirmDialog()
        // The delete is confirmed in the dialog, and the list is checked only after /game/game/end
        // arrives.
        waitFor { rest.last("/game/game/end") != null }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(deleted.id, rest.last("/game/game/end")!!.field("id"))
        // The game server marks the deleted game with status 2.
        assertEquals(2, pomelo.game(deleted.id).get("status").asInt)

        // A fresh screen loads again from the server and shows one archive, so the deletion was
        // kept on the server.
        val again = Robolectric.buildActivity(PlayArchiveActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { again.adapter?.itemCount == 1 }
        assertEquals(1, again.adapter!!.itemCount)
    }

    @Test
    fun aPraiseGivenFromTheChatsSystemMessageIsKeptAndRefusedASecondTime() {
        val friend = rest.userOfPhone("13900000063").apply { addProperty("nickName", "小满") }.get("uid").asLong
        // Logged in on the socket too, so that the pushed messages reach the open chat.
        val me = logInOnSocket("13900000062", "阿青")
        val chat = Robolectric.buildActivity(ChatMessageDetailActivity::class.java, Intent().putExtra("targetUId", friend)).setup().get()
        // the server's system message after a game together, in the chat with the co-player
        val jump = JSONObject().put("gameId", "g-7").put("playStartTime", 1_700_000_000_000).put("commentType", 1)
            .put("title", "雾港来信 第一集").put("coverUrl", "").toString()
        // jumpValue holds the game as a JSON string, which sits inside the system message, itself
        // a string inside the pushed message.
        val system = JsonObject().apply { addProperty("content", "和小满的故事结束了"); addProperty("jumpType", 10001); addProperty("jumpValue", jump) }
        // Each call pushes a message of type 6 to the user; a different msgId makes the second one
        // a new message.
        val message = { msgId: Long -> SocketStandIn.start(rest).push(me, 6, JsonObject().apply {
            addProperty("msgId", msgId); addProperty("fromUId", friend); addProperty("toUId", me); addProperty("content", system.toString())
            addProperty("contentType", 10); addProperty("readState", 0); addProperty("sendTime", System.currentTimeMillis()); addProperty("sendState", 1)
        }.toString()) }
        message(7001)
        val rows = chat.findViewById<ViewGroup>(com.dornelia.im.R.id.rvList)
        // Returns the first chat row that shows the label, or null when none does.
        val row = { label: String -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { label in texts(it) } }
        waitFor { row("夸夸Ta") != null }
        row("夸夸Ta")!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("推理") != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.withText("推理")!!.tap()
        dialog.findViewById<View>(R.id.tvOk).tap()
        // The praise is kept in the server's gameComments, with the chosen word and the friend as
        // its target.
        waitFor { rest.seed.getAsJsonArray("gameComments")?.size() == 1 }
        val kept = rest.seed.getAsJsonArray("gameComments").single().asJsonObject
        assertEquals("推理", kept.get("comment").asString)
        assertEquals(friend, kept.get("toUId").asLong)

        // the same praise asked again (a second such message) is refused by the server; no dialog, nothing kept
        waitFor { row("去看看") != null }
        message(7002)
        // (tapped until the refusal shows)
        waitFor { row("夸夸Ta")?.tap(); ShadowToast.getTextOfLatestToast()?.contains("已经评价过了") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已经评价过了"))
        // No new dialog opened, since the latest one is still the first praise dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        // a praised message leads to the praise detail
        waitFor { row("夸夸Ta") == null }
        row("去看看")!!.tap()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(FriendGamePraiseDetailActivity::class.java.name, intent.component!!.className)
        // The refused praise left the server with still just one comment.
        assertEquals(1, rest.seed.getAsJsonArray("gameComments").size())
        val detail = Robolectric.buildActivity(FriendGamePraiseDetailActivity::class.java, intent).setup().get()
        waitFor { texts(detail.root()).contains("推理") }
        assertTrue(texts(detail.root()).containsAll(listOf("推理", "雾港来信 第一集")))
    }
}
