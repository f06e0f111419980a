/*
 * Robolectric tests drive the app's games screens against a REST server started in setUp, and
 * check both what each screen shows and which requests reached that server, read back through
 * rest.last. Each test logs in first, then opens its screens through open, which records every
 * controller so that closeScreens can tear them down after the test. Most waits go through
 * waitFor, which polls a condition, often while moving the main looper's clock on so that delayed
 * posts and animation frames run. The tests cover the home tab, search, pair-up, the story list, a
 * script purchase with a recharge, matching and the script hall.
 */
package com.plugin.game

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornelia.script.AppTestRunner
import com.dornelia.im.texts
import com.dornelia.interact.game.IGameInteract
import com.dornelia.script.logIn
import com.dornelia.script.logInOnSocket
import com.dornelia.script.waitFor
import com.plugin.game.activitys.ScriptDetailActivity
import com.plugin.game.activitys.ScriptListActivity
import com.plugin.game.contents.mate.GameCharacterMateActivity
import com.plugin.game.contents.mate.GameMateActivity
import com.plugin.game.contents.pairup.PairUpActivity
import com.plugin.game.contents.pairup.SeriesScriptActivity
import com.plugin.game.contents.wonderful.WonderfulTalesOfTheWorldActivity
import com.plugin.game.dialogs.SeriesBuyResultDialog
import com.plugin.game.dialogs.SeriesGoldCoinsDialog
import com.plugin.game.kts.activities.CommonSearchActivity
import com.plugin.game.contents.games.GameHallActivity
import com.dornelia.mine.R as MR
import com.dornelia.mine.activities.TradeDetailActivity
import com.dornelia.mine.activities.WalletActivity
import com.dornelia.mine.activities.WalletRechargeActivity
import com.dornelia.mine.tap
import com.dornelia.mine.withText
import com.pingplusplus.android.PaymentActivity
import com.pingplusplus.android.Pingpp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import standin.MineRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.RestStandIn

/**
 * Runs under AppTestRunner, whose sandbox the matching test switches online through
 * AppTestRunner.InSandbox.
 */
@RunWith(AppTestRunner::class)
class GameHomeJobsTest {

    /**
     * Set in setUp before each test; rest.last returns the latest request made to a path, or null
     * when none was made, as the search test relies on.
     */
    private lateinit var rest: RestStandIn

    /**
     * Holds each controller built by open, so that closeScreens can pause, stop and destroy it;
     * the PaymentActivity built directly with Robolectric.buildActivity is not in it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Started before each test, so that every request the screens make during the test is
        // recorded on this instance.
        rest = RestStandIn.start()
    }

    /** The screens of a test close with it, so that none of them goes on asking the servers in the next test. */
    @After
    fun closeScreens() {
        // runCatching keeps one screen that throws while it is torn down from stopping the others
        // from closing.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        // Clears the pay result that the purchase test sets, so that a later payment is not
        // answered with it.
        Pingpp.setPayResultForTest(null)
        // what the closing screens still send (the matching screen's cancel on the socket) is answered in this test
        waitFor(1500) { false }
    }

    /**
     * The controller is added to opened before setup runs, so a screen whose setup throws is still
     * closed; setup then creates, starts and resumes it.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).also { opened += it }.setup().get()

    /** The games home tab as the home screen holds it (HomeKtActivity waits for the im module to be merged). */
    private fun hostHomeTab(): FragmentActivity {
        // A plain FragmentActivity hosts the fragment, and android.R.id.content is its root view,
        // so the tab fills the window.
        val host = open(FragmentActivity::class.java, Intent())
        val tab = IGameInteract.getHomeGameFragment()
        // commitNow attaches the fragment synchronously, so its views exist for the check on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // srlRefresh exists only once the tab's layout is inflated into the host, so this proves
        // that the tab really attached.
        assertNotNull(host.findViewById<View>(R.id.srlRefresh))
        return host
    }

    @Test
    fun theHomeTabListsTheBannersAndRoomsOfTheServer() {
        logIn("13900000001", "首页客")
        val home = hostHomeTab()
        val list = home.findViewById<RecyclerView>(R.id.rvList)
        // The rows come from the server asynchronously, so the count is polled until exactly three
        // are bound.
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        // Rows exist as child views only after a layout pass, and texts reads them from those
        // views.
        layOut(list)
        assertTrue(texts(list).containsAll(listOf("苏晚", "林舟", "缺一位书生")))
        val pager = home.findViewById<ViewPager2>(R.id.vpPager)
        // The banners load separately from the rooms, so their pager is waited on by itself.
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        assertTrue(pager.adapter!!.itemCount >= 2)
        // each banner opens its target: the matching of a series (type 1) or of one script (type 2)
        val pages = pager.getChildAt(0) as RecyclerView
        // ViewPager2 keeps its pages in an inner RecyclerView; measuring and laying out the pager
        // on each poll lets that list bind page holders, until the page after the current one
        // exists, so that both banners can be clicked.
        waitFor {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 540)
            pages.findViewHolderForAdapterPosition(pager.currentItem + 1) != null
        }
        // Each pair is an offset from the current page and the expected (dsId, type): offset 0
        // must start dsId 1 with type 1, and offset 1 must start dsId 21 with type 2.
        for ((page, target) in listOf(0 to (1 to 1), 1 to (21 to 2))) {
            pages.findViewHolderForAdapterPosition(pager.currentItem + page)!!.itemView.performClick()
            // nextStartedActivity removes the intent it returns, so the second click's intent is
            // read here and the first one is not read twice.
            val next = shadowOf(home).nextStartedActivity
            assertEquals(GameCharacterMateActivity::class.java.name, next.component!!.className)
            assertEquals(target, next.getIntExtra("dsId", 0) to next.getIntExtra("type", 0))
        }
        assertNotNull(rest.last("/drama-play-server/homePage/queryHotDramaList"))
        // The first page of rooms is asked for from room number 0.
        assertEquals("0", rest.last("/drama-play-server/homePage/queryMoreRoomsPage")!!.q("beginRoomNo"))

        // Scrolling the tab starts the rooms' poll: it asks whether the listed rooms are still open, and at the
        // list's end the refresh layout loads the next page, after the last room listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Scrolling the sticky container is what starts the poll and, at the end of the list, the
        // loading of more rooms.
        home.findViewById<View>(R.id.snslSticky).scrollBy(0, 300)
        val nextPage = { rest.last("/drama-play-server/homePage/queryMoreRoomsPage")!!.q("beginRoomNo") }
        // On each poll the clock moves on 200 ms so that delayed posts run, until the latest page
        // request carries a beginRoomNo other than 0.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); nextPage() != "0" }
        // The next page starts from 1003, the highest of the three listed rooms checked on the
        // next line.
        assertEquals("1003", nextPage())
        // queryAll collects every value of the repeated roomNoList parameter, and sorting them
        // makes the check independent of the order they were sent in.
        assertEquals(listOf("1001", "1002", "1003"), rest.last("/drama-play-server/homePage/queryMoreRoomStatus")!!.queryAll["roomNoList"]!!.sorted())
    }

    @Test
    fun aSearchFindsARoomAndAUserByNameAndAnEmptyOneIsRefused() {
        // Gives another user a nickname that contains the keyword, so the search finds one user as
        // well as one room.
        rest.userOfPhone("13900000003").addProperty("nickName", "雾港旅人")
        logIn("13900000002", "搜索客")
        val search = open(CommonSearchActivity::class.java, Intent())
        val input = search.findViewById<EditText>(R.id.etSearch)
        // A search with an empty box is refused on the device: a toast shows, and no
        // searchRoomUser request is made.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())
        assertEquals(null, rest.last("/drama-user-server/user/searchRoomUser"))

        input.setText("雾港")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val room = search.findViewById<TextView>(R.id.tvRoomName)
        val users = search.findViewById<RecyclerView>(R.id.rvUserList)
        // Waits for both results, because the room fields and the user list may fill at different
        // times.
        waitFor { room.text.isNotEmpty() && (users.adapter?.itemCount ?: 0) > 0 }
        assertEquals("雾港夜话·启程", room.text.toString())
        assertEquals("1001", search.findViewById<TextView>(R.id.tvRoomNumber).text.toString())
        assertEquals(1, users.adapter!!.itemCount)
        // The keyword reaches the server exactly as it was typed.
        assertEquals("雾港", rest.last("/drama-user-server/user/searchRoomUser")!!.field("keyword"))
    }

    /** Lays a list out at phone size, so that its rows exist as views. */
    private fun layOut(list: RecyclerView) {
        // Both specs are EXACTLY at 1080 by 4000 pixels, which gives these short lists room to lay
        // out all their rows together.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    @Test
    fun pairUpListsTheSeriesAndOpensOne() {
        logIn("13900000004", "组队客")
        val pairUp = open(PairUpActivity::class.java, Intent())
        val list = pairUp.findViewById<RecyclerView>(R.id.rlv_scripts)
        // Waits for at least three rows, then lays them out, so the row with the series title can
        // be looked for among the children.
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        layOut(list)
        // first throws if no laid-out row shows the series title, and the test fails there.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "雾港夜话" in texts(it) }
        row.performClick()
        val next = shadowOf(pairUp).nextStartedActivity
        assertEquals(SeriesScriptActivity::class.java.name, next.component!!.className)
        // The default of -1 tells a missing dsId apart from a real one.
        assertEquals(1, next.getIntExtra("dsId", -1))
        // The pair-up list is loaded starting from page 1.
        assertEquals("1", rest.last("/drama-play-server/homePage/queryDramaList")!!.q("pageNum"))

        // the series listed makes a room: a role of its script, then 创建房间 (made a second after the tap)
        val series = open(SeriesScriptActivity::class.java, next)
        // The series screen is opened with the intent the pair-up screen started, so it gets dsId
        // 1 just as a real launch would.
        val roles = series.findViewById<RecyclerView>(R.id.rlv_characters)
        waitFor { (roles.adapter?.itemCount ?: 0) > 0 }
        layOut(roles)
        // A role has to be picked before create_room is tapped.
        roles.getChildAt(0).performClick()
        series.findViewById<View>(R.id.create_room).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Once the room is made, the series screen finishes itself, and only then is the request
        // checked.
        waitFor { series.isFinishing }
        // The room is created for the script with diId 11, the script of the role that was picked.
        assertEquals("11", rest.last("/drama-play-server/room/createRoom")!!.field("diId"))
        // After the room is created, the series screen starts GameHallActivity.
        assertEquals(GameHallActivity::class.java.name, shadowOf(series).nextStartedActivity.component!!.className)
    }

    @Test
    fun wonderfulTalesListTheStoryScriptsAndOneOpensItsSeries() {
        logIn("13900000003", "物语客")
        val world = open(WonderfulTalesOfTheWorldActivity::class.java, Intent())
        val list = world.findViewById<RecyclerView>(R.id.rlv_parent)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        // The story list holds exactly one script.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue("山海奇谭·青丘" in texts(list.getChildAt(0)))
        list.getChildAt(0).performClick()
        val next = shadowOf(world).nextStartedActivity
        assertEquals(SeriesScriptActivity::class.java.name, next.component!!.className)
        // The story row opens series dsId 2, read with a default of -1 so that a missing extra
        // fails.
        assertEquals(2, next.getIntExtra("dsId", -1))
    }

    @Test
    fun aWonderfulTalesRefreshShowsOnlyTheScriptsTheServerStillLists() {
        logIn("13900000028", "物语客")
        // Finds the script array of series dsId 2 in the server's seed; the server answers from
        // this seed, so editing it changes later responses.
        val scripts = rest.seed.getAsJsonArray("gameSeries").map { it.asJsonObject }.first { it["dsId"].asInt == 2 }
            .getAsJsonArray("dramaInfoDTOS")
        // A deep copy of the first script, given a new diId and title, adds a second script, so
        // the list starts with two rows.
        scripts.add(scripts[0].asJsonObject.deepCopy().apply { addProperty("diId", 22); addProperty("title", "山海奇谭·昆仑") })
        val world = open(WonderfulTalesOfTheWorldActivity::class.java, Intent())
        val list = world.findViewById<RecyclerView>(R.id.rlv_parent)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        layOut(list)
        // Removes the added script at index 1 before the refresh.
        scripts.remove(1)
        world.findViewById<SmartRefreshLayout>(R.id.smart_rf).autoRefresh()
        // Moves the clock on 100 ms per poll so that the refresh animation and its reload run,
        // until a single row is left.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.adapter!!.itemCount == 1 }
        layOut(list)
        // Takes the first series-titled text from each laid-out row, so a stale row that still
        // shows the removed script would make the lists differ.
        assertEquals(listOf("山海奇谭·青丘"), (0 until list.childCount).map { texts(list.getChildAt(it)).first { "山海" in it } })
    }

    /** In a series, picks the script not yet owned and confirms its purchase; returns the dialog shown then. */
    private fun buyTheSecondScript(series: FragmentActivity): Dialog {
        val price = series.findViewById<View>(R.id.linear_price)
        // The price is clicked on every poll until the script-choice dialog is showing.
        waitFor { price.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val choose = ShadowDialog.getLatestDialog()
        val scripts = choose.findViewById<RecyclerView>(R.id.rlv_all_script)
        layOut(scripts)
        // Child 1 is the script not yet owned, and child 0 is left unpicked.
        scripts.getChildAt(1).performClick()
        choose.findViewById<View>(R.id.con_buy_all).performClick()
        // The latest dialog is now the purchase confirmation, and dialog_btn_right confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_right).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The next dialog opens only after the server answers, so the wait compares identities
        // until a dialog other than the confirmation is the latest.
        waitFor { ShadowDialog.getLatestDialog() !== confirm }
        // Returns either the dialog for too little gold or the purchase result, whichever the
        // server's answer led to.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aScriptIsBoughtWithTheWalletsGoldOnceAPaidRechargeMakesItEnoughAndTheTradeIsListed() {
        logIn("13900000005", "买家")
        val series = open(SeriesScriptActivity::class.java, Intent().putExtra("dsId", 1).putExtra("scriptName", "雾港夜话"))
        val short = buyTheSecondScript(series)
        // With too little gold, the purchase shows SeriesGoldCoinsDialog with the 120 needed.
        assertTrue(short is SeriesGoldCoinsDialog)
        assertEquals("120", short.findViewById<TextView>(R.id.need_gold).text.toString())
        // The appTrade request is still made even though the gold falls short.
        assertTrue(rest.last("/drama-trade-server/trade/appTrade")!!.field("tradeBody").contains("12"))

        // 去充值 opens the wallet's recharge (100 coins); a charge of 6 yuan paid on Ping++ adds 60
        short.findViewById<View>(R.id.btn_recharge).performClick()
        // The recharge screen is opened with the intent that the dialog started from the series
        // activity.
        val recharge = open(WalletRechargeActivity::class.java, shadowOf(series).nextStartedActivity)
        // Waits until the recharge screen shows the price of 6 and the wallet's 100 coins.
        waitFor { recharge.findViewById<TextView>(MR.id.tv_price).text == "6" && recharge.findViewById<TextView>(MR.id.wallet_price).text == "100" }
        // The agreement box must be ticked before paying is possible.
        recharge.findViewById<View>(MR.id.img_agree_check).performClick()
        // The PaymentActivity built below reports success.
        Pingpp.setPayResultForTest("success")
        // Each call removes one started-for-result intent, so this drains earlier ones, and the
        // one read after the tap is the payment's.
        while (shadowOf(recharge).nextStartedActivityForResult != null) Unit
        recharge.findViewById<View>(MR.id.btn_pay).tap()
        // peek waits for the intent without removing it, and the next line takes it.
        waitFor { shadowOf(recharge).peekNextStartedActivityForResult() != null }
        val pay = shadowOf(recharge).nextStartedActivityForResult
        assertEquals(PaymentActivity::class.java.name, pay.intent.component!!.className)
        // The charge JSON passed to PaymentActivity carries the charge id, which the server is
        // told is paid.
        val chargeId = JSONObject(pay.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")!!).getString("id")
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, pay.intent).setup().get()
        // Hands the payment screen's result code and intent back to the recharge screen, as
        // returning from payment would.
        shadowOf(recharge).receiveResult(pay.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        // Marks the charge paid on the server; the wait below expects 160 coins, the earlier 100
        // plus 60.
        MineRoutes.chargePaid(chargeId)
        // the app asks for the charge's state once a second until it is paid
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowDialog.getLatestDialog()?.findViewById<TextView>(MR.id.pay_balance)?.text == "160" }

        // With 160 coins, the same purchase now ends in SeriesBuyResultDialog.
        assertTrue(buyTheSecondScript(series) is SeriesBuyResultDialog)
        val trades = open(TradeDetailActivity::class.java, Intent())
        // The trade list shows the 120 coins spent.
        waitFor { trades.window.decorView.withText("-120") != null }
        assertNotNull(trades.window.decorView.withText("-120"))
        val wallet = open(WalletActivity::class.java, Intent())
        // 160 minus 120 leaves 40 in the wallet.
        waitFor { wallet.findViewById<TextView>(MR.id.wallet_price).text == "40" }
        assertEquals("40", wallet.findViewById<TextView>(MR.id.wallet_price).text.toString())
    }

    @Test
    fun randomMatchingStartsAndIsCancelled() {
        // On the long connection first: its connecting while matching makes the screen stop and start matching anew.
        val uid = logInOnSocket("13900000006", "匹配客")
        // The matching screen checks the network before it stops: the device's Wi-Fi is given again after the login.
        AppTestRunner.InSandbox.online()
        // The condition F sent in the intent is what the server records as the user's matching
        // state.
        val mate = open(GameMateActivity::class.java, Intent().putExtra("condition", "F"))
        // The server marks the user as matching once the request arrives.
        waitFor { rest.usersByUid[uid]!!.has("matching") }
        assertEquals("F", rest.usersByUid[uid]!!.get("matching")?.asString)
        // Cancel is clicked on every poll until the server has received a gameEndMatch request.
        waitFor { mate.findViewById<View>(R.id.cancel).performClick(); rest.last("/drama-play-server/gameMatch/gameEndMatch") != null }
        waitFor { mate.isFinishing }
        assertTrue(mate.isFinishing)
        // The end request carries the user's uid.
        assertEquals(uid.toString(), rest.last("/drama-play-server/gameMatch/gameEndMatch")!!.q("uid"))
        // Ending the match removes the user's matching mark on the server.
        assertTrue(!rest.usersByUid[uid]!!.has("matching"))
    }

    @Test
    fun characterMatchingListsTheRoomsOfAScript() {
        logIn("13900000007", "角色客")
        // Opens with dsId 21 and type 2, the target that the second banner on the home tab sends.
        val mate = open(GameCharacterMateActivity::class.java, Intent().putExtra("dsId", 21).putExtra("type", 2))
        val rooms = mate.findViewById<RecyclerView>(R.id.rlv_rooms)
        waitFor { (rooms.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rooms.adapter!!.itemCount)
        layOut(rooms)
        assertTrue("小狐" in texts(rooms))
        // the script's first role is shown under its own name
        assertEquals("白狐", mate.findViewById<View>(R.id.single_role).findViewById<TextView>(R.id.tv_role_name).text.toString())
        // The rooms and the roles are both asked for with the dsId of 21, sent as diId.
        assertEquals("21", rest.last("/drama-play-server/homePage/queryMatchRooms")!!.q("diId"))
        assertEquals("21", rest.last("/drama-play-server/homePage/queryDramaRoles")!!.q("diId"))
    }

    @Test
    fun theScriptHallListsScriptsAndOpensOnesDetail() {
        logIn("13900000008", "大厅客")
        val hall = open(ScriptListActivity::class.java, Intent())
        val list = hall.findViewById<RecyclerView>(R.id.recyclerView)
        // the pull-down refresh that starts the list runs on animation frames
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (list.adapter?.itemCount ?: 0) > 0 }
        // The hall lists exactly five scripts.
        assertEquals(5, list.adapter!!.itemCount)
        layOut(list)
        assertTrue(texts(list).containsAll(listOf("雾港夜话·启程", "山海奇谭·青丘")))
        list.getChildAt(0).performClick()
        val next = shadowOf(hall).nextStartedActivity
        // The first row opens the script with diId 11.
        assertEquals(11, next.getIntExtra("diId", 0))
        val detail = open(ScriptDetailActivity::class.java, next)
        // A lambda, so each call reads the detail screen's texts again while the wait polls.
        val shown = { texts(detail.window.decorView) }
        waitFor { "雾港夜话·启程" in shown() }
        assertTrue(shown().containsAll(listOf("雾港夜话·启程", "初到雾港", "人数：2", "林舟")))
        // The detail request carries the same diId of 11.
        assertEquals("11", rest.last("/drame/queryDrameDetail")!!.q("diId"))
    }
}
