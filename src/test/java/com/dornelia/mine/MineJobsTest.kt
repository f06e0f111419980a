/*
 * Robolectric tests of the mine module: the profile tab, friends, third-party binding, profile
 * edits, the voice intro, AI avatars, wallet recharge through Ping++, bills, account deletion and
 * settings. Each test starts RestStandIn; logInUser fills a finished profile into the server's
 * record before logging in, and MineRoutes seeds friends, tags, purchases, imprints and payments
 * on the server side. Screens open through start<A>(), which sets the component on any intent; the
 * top-level helpers find views by text, confirm the latest dialog, read the latest toast and tap
 * past the 500 ms guard. After each test the forced Ping++ result is cleared.
 */
package com.dornelia.mine

import android.app.Activity
import android.Manifest
import android.webkit.WebView
import android.widget.CheckBox
import com.common.script.activitys.WebActivity
import com.dornelia.mine.activities.AboutActivity
import com.dornelia.mine.activities.MyFriendBrandActivity
import com.dornelia.mine.activities.MyPersonSettingActivity
import com.dornelia.mine.activities.MyPrivacySettingActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.activities.EmbedActivity
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.interact.mine.IMineInteract
import com.dornelia.mine.activities.EditSignAtureActivity
import com.dornelia.mine.activities.EditTagActivity
import com.dornelia.mine.activities.EditUserNameActivity
import com.dornelia.mine.activities.EditVoiceActivity
import com.dornelia.mine.activities.MyHeadHistoryActivity
import com.dornelia.mine.activities.MyHeadMakeActivity
import com.dornelia.mine.activities.MyHeadMakeLoadingActivity
import com.dornelia.mine.activities.MyHeadSelectActivity
import com.dornelia.mine.activities.MyLogoutVerifyActivity
import com.dornelia.mine.activities.TradeDetailActivity
import com.dornelia.mine.activities.WalletBillActivity
import com.dornelia.mine.activities.WalletRechargeActivity
import com.dornelia.mine.adapters.MyFriendBrandAdapter
import com.dornelia.mine.adapters.MyFriendFirstAdapter
import com.dornelia.mine.kts.find.FindFriendDetailActivity
import com.dornelia.mine.kts.widget.FindFriendBubbleView
import com.pingplusplus.android.PaymentActivity
import com.pingplusplus.android.Pingpp
import org.json.JSONObject
import org.junit.After
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.dornelia.mine.activities.FriendActivity
import com.dornelia.mine.activities.MyBlackListActivity
import com.dornelia.mine.activities.MyScriptListActivity
import com.dornelia.mine.activities.MyThirdPartyBind
import com.dornelia.mine.activities.SetUpActivity
import com.dornelia.mine.activities.MyUserActivity
import com.dornelia.mine.activities.UserInfoActivity
import com.dornelia.mine.activities.WalletActivity
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.MineRoutes
import standin.RestStandIn

/** Finds the view showing exactly this text in a view tree, or null. */
fun View.withText(text: String): View? {
    // Depth first, parent before children: the first view whose whole text equals the argument
    // wins.
    if (this is TextView && this.text.toString() == text) return this
    // A match in an earlier child returns at once, before later children are searched.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/**
 * The decor view holds the whole window, so searches from it also cover views added outside the
 * content view.
 */
fun Activity.root(): View = window.decorView

/** Confirms the latest CustomDialog. */
fun confirmDialog() {
    // dialog_btn_right is the confirming button of the latest dialog.
    ShadowDialog.getLatestDialog().findViewById<View>(com.common.script.R.id.dialog_btn_right).performClick()
}

/**
 * Null when no toast has been shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Taps a view guarded by setOnFastClickListener, which ignores taps within 500 ms of the last one. */
fun View.tap() {
    // Both the real clock and the main looper's clock move on by 510 ms, so the 500 ms window has
    // passed whichever one the listener reads.
    Thread.sleep(510)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510))
    performClick()
}

@RunWith(AppTestRunner::class)
class MineJobsTest {

    private lateinit var rest: RestStandIn

    @Before
    fun setUp() {
        rest = RestStandIn.start()
    }

    @After
    fun unpaid() {
        // The forced Ping++ result is cleared so the next test's payment is not forced.
        Pingpp.setPayResultForTest(null)
    }

    /** Logs in a user who has finished onboarding, with a gender, a birthday, an avatar, a signature and tags. */
    private fun logInUser(phone: String, nick: String = "测试员"): Long {
        // The profile is put on the server record before logIn, so the app reads a finished
        // profile at login.
        rest.userOfPhone(phone).apply {
            addProperty("gender", "M")
            addProperty("birthday", "1999-01-01")
            addProperty("headimgUrl", "")
            addProperty("signature", "爱玩剧本")
            addProperty("tag", "佛系,脑补")
        }
        // logIn returns the user's uid.
        return logIn(phone, nick)
    }

    private fun user(uid: Long) = rest.usersByUid[uid]!!

    /** Shows a home tab's fragment as the home screen makes it. */
    private fun tab(fragment: androidx.fragment.app.Fragment): EmbedActivity =
        start(Intent().putExtra("fragClassName", fragment.javaClass.name).putExtra("arguments", fragment.arguments))

    /**
     * The mine tab's fragment is shown inside an EmbedActivity.
     */
    private fun mineTab() = tab(IMineInteract.getMineFragment())

    /**
     * The first view of the given type, parent before children.
     */
    private fun <V : View> View.ofType(type: Class<V>): V? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).ofType(type)?.let { return it }
        return null
    }

    /** Taps pay on the recharge screen and answers it as the Ping++ payment screen does; returns the charge id. */
    private fun payThroughPingpp(recharge: WalletRechargeActivity): String {
        // The pay button is guarded against fast taps, hence tap().
        recharge.findViewById<View>(R.id.btn_pay).tap()
        // The app opens the Ping++ payment screen for result once the charge has been created.
        waitFor { shadowOf(recharge).peekNextStartedActivityForResult() != null }
        val forResult = shadowOf(recharge).nextStartedActivityForResult
        // The charge is passed as a JSON string; its id is what MineRoutes.chargePaid needs later.
        val chargeId = JSONObject(forResult.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")!!).getString("id")
        // The payment screen is built from the same intent; whatever result code and intent it
        // sets are handed back to the recharge screen.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, forResult.intent).setup().get()
        shadowOf(recharge).receiveResult(forResult.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        return chargeId
    }

    private fun rechargeScreen(): WalletRechargeActivity {
        // The screen is ready once the first price, 6, is shown and the balance has been loaded in
        // place of "0".
        val recharge = start<WalletRechargeActivity>()
        waitFor { recharge.findViewById<TextView>(R.id.tv_price).text == "6" && recharge.findViewById<TextView>(R.id.wallet_price).text != "0" }
        return recharge
    }

    /**
     * setClass fixes the component, so an intent carrying only extras still opens A.
     */
    private inline fun <reified A : Activity> start(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    /**
     * -1 means no adapter yet, which tells "not loaded" apart from an empty list.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: -1

    @Test
    fun mineTabShowsTheUsersProfileTagWallFriendsAndScripts() {
        val uid = logInUser("13900000001", "阿星")
        // Two friends with R values: 20001 at 120 and 20002 at 30.
        MineRoutes.rValue(uid, 20001, 120)
        MineRoutes.rValue(uid, 20002, 30)
        MineRoutes.tagGiven(uid, "冷静")
        MineRoutes.buy(uid, "雾港疑云", "第一章", 30)
        val mine = IMineInteract.getMineFragment()
        // The controller is kept so the test can later replay leaving the tab and coming back.
        val tab = Robolectric.buildActivity(EmbedActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EmbedActivity::class.java)
            .putExtra("fragClassName", mine.javaClass.name).putExtra("arguments", mine.arguments)).setup()
        val host = tab.get()
        val root = host.root()
        val friends = host.findViewById<TextView>(R.id.layout_friend)
        // The friend count, the given tag and the bought series are all loaded before the
        // assertions run.
        waitFor { friends.text == "2" && root.withText("冷静") != null && root.withText("雾港疑云") != null }
        assertEquals("2", friends.text)
        assertNotNull(root.withText("阿星"))
        assertNotNull(root.withText(uid.toString()))
        assertNotNull(root.withText("冷静"))
        assertNotNull(root.withText("雾港疑云"))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.player_logs_defalut_text).visibility)

        host.findViewById<View>(R.id.btn_wallet).performClick()
        // The wallet button opens WalletActivity.
        assertEquals(WalletActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // Back on the tab, which loads the wall again: each tag stays on it once.
        val wall = host.findViewById<ViewGroup>(R.id.label_container_wall)
        assertEquals(1, wall.childCount)
        // Counts the tag-wall requests the server has received so far.
        fun wallLoads() = rest.received.toList().count { it.path == "/drama-msg-server/mutualComment/tagList" }
        val loaded = wallLoads()
        // Replays going to another screen and back; resuming the tab loads the wall again.
        tab.pause().stop().restart().start().resume()
        // A new tag-wall load has happened since the count taken before.
        waitFor { wallLoads() > loaded }
        // Gives a duplicated tag time to show up; the assertion below expects the wall to still
        // hold one child.
        waitFor(2_000) { wall.childCount > 1 }
        assertEquals(1, wall.childCount)
    }

    @Test
    fun friendsAreGroupedByTheirRValue() {
        val uid = logInUser("13900000004")
        // 120 and 600 fall into the groups starting at 100 and 500; the group starting at 0 stays
        // empty.
        MineRoutes.rValue(uid, 20001, 120)
        MineRoutes.rValue(uid, 20003, 600)
        val friends = start<FriendActivity>()
        val groups = friends.findViewById<RecyclerView>(R.id.recycler_friend_list)
        val adapter = groups.adapter as MyFriendFirstAdapter
        waitFor { groups.count() == 3 }
        assertEquals(listOf(0, 100, 500), adapter.list.map { it.lowerValue })
        // By the groups' lower bounds, 20001 (120) is "夜行侦探" in the 100 group and 20003 (600) is
        // "老猫" in the 500 group.
        assertEquals(listOf(listOf(), listOf("夜行侦探"), listOf("老猫")), adapter.list.map { g -> g.list.map { it.nickName } })
        // The friend's own R value is kept in the group's row.
        assertEquals(600, adapter.list[2].list[0].rvalue)
    }

    @Test
    fun thirdPartyBindingShowsTheBoundAlipayAccount() {
        // The Alipay binding is put on the server record before login.
        rest.userOfPhone("13900000005").apply {
            addProperty("alId", 7)
            addProperty("aliNickName", "支付宝小号")
        }
        logInUser("13900000005")
        val bind = start<MyThirdPartyBind>()
        waitFor { bind.findViewById<TextView>(R.id.tv_zfb_text).text == "支付宝小号" }
        assertEquals("支付宝小号", bind.findViewById<TextView>(R.id.tv_zfb_text).text.toString())
        // Nothing is bound for WeChat.
        assertNull(rest.usersByPhone["13900000005"]!!.get("wxId"))
    }

    @Test
    fun editedNicknameSignatureAndTagsAreStoredAndShownOnTheMineTab() {
        val uid = logInUser("13900000002", "旧名字")
        // Each edit screen as UserInfoActivity opens it, with the changes used so far and the current value.
        val name = start<EditUserNameActivity>(Intent().putExtra("time", "0").putExtra("nickName", "旧名字"))
        assertEquals("旧名字", name.findViewById<TextView>(R.id.et_input_username).text.toString())
        name.findViewById<TextView>(R.id.et_input_username).text = "新名字"
        name.findViewById<View>(R.id.btn_submit).tap()
        val sign = start<EditSignAtureActivity>(Intent().putExtra("time", "0").putExtra("sign", "爱玩剧本"))
        sign.findViewById<TextView>(R.id.et_input_username).text = "今晚开本"
        sign.findViewById<View>(R.id.btn_submit).tap()
        // The tag screen starts with the two current tags selected.
        val tags = start<EditTagActivity>(Intent().putExtra("tag", "佛系,脑补"))
        // Tapping "快乐ing" adds it to the selection.
        tags.root().withText("快乐ing")!!.performClick()
        tags.findViewById<View>(R.id.btn_submit).tap()
        // Each screen finishes once the server accepted its change.
        waitFor { name.isFinishing && sign.isFinishing && tags.isFinishing }
        assertTrue(name.isFinishing)
        assertTrue(sign.isFinishing)
        // The toast becomes the failure message, in case the tag screen did not finish.
        assertTrue(toast(), tags.isFinishing)
        assertEquals("新名字", user(uid).get("nickName").asString)
        // Each accepted change raises the server's count by 1: from none to 1.
        assertEquals(1, user(uid).get("nickNameNum").asInt)
        assertEquals("今晚开本", user(uid).get("signature").asString)
        assertEquals(1, user(uid).get("signatureNum").asInt)
        // The new tag is appended after the existing ones, comma-separated.
        assertEquals("佛系,脑补,快乐ing", user(uid).get("tag").asString)

        // A new mine tab has to show all three changes.
        val host = mineTab()
        assertNotNull(host.root().withText("新名字"))
        assertNotNull(host.root().withText("今晚开本"))
        // Tags are shown with a leading #.
        assertNotNull(host.root().withText("#快乐ing"))
    }

    @Test
    fun anEmptyNicknameOrAUsedUpMonthIsRefused() {
        val uid = logInUser("13900000012", "旧名字")
        val edit = start<EditUserNameActivity>(Intent().putExtra("time", "0").putExtra("nickName", "旧名字"))
        edit.findViewById<TextView>(R.id.et_input_username).text = ""
        edit.findViewById<View>(R.id.btn_submit).tap()
        // An empty nickname is refused on the device, and no update request is sent.
        assertEquals("昵称不能为空", toast())
        assertNull(rest.last("/drama-user-server/user/updateUserInfo"))

        // Raises the server's count of nickname changes to 4, a count the test expects the server
        // to refuse.
        user(uid).addProperty("nickNameNum", 4)
        edit.findViewById<TextView>(R.id.et_input_username).text = "第五个名字"
        edit.findViewById<View>(R.id.btn_submit).tap()
        waitFor { toast() == "本月修改次数已用完" }
        assertEquals("本月修改次数已用完", toast())
        // The screen stays open after the refusal, and the name on the server stays the old one.
        assertFalse(edit.isFinishing)
        assertEquals("旧名字", user(uid).get("nickName").asString)
    }

    @Test
    fun aFreshUserPicksTagsFromTheProfileAndARecordedVoiceIntroIsUploadedSavedAndThenDeleted() {
        // Just onboarded: a nickname and a gender, no signature, tags, avatar or birthday yet.
        val uid = logIn("13900000006", "新人")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The sweep round the button animates for the 15 s a take may last: while recording, frames wait for the
        // clock to move on (afterwards they move it on again, as in the other tests).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val voice = start<EditVoiceActivity>()
        // Each tap asks for the microphone first; the granted answer comes back through the main looper.
        fun press() = voice.findViewById<View>(R.id.voice_img_header).tap().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        press()
        // The device's part: the microphone's take lands in the file the recorder was given.
        val recorder = EditVoiceActivity::class.java.getDeclaredField("util").apply { isAccessible = true }.get(voice)
        // 3,000 bytes, compared with what the saved URL serves.
        val take = ByteArray(3000) { it.toByte() }
        File(recorder.javaClass.getDeclaredField("filePath").apply { isAccessible = true }.get(recorder) as String).writeBytes(take)
        // Five seconds of looper time pass between the two presses, so the take lasts 5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        press()
        // The second press stops recording and shows the finished-take panel.
        assertEquals(View.VISIBLE, voice.findViewById<View>(R.id.layout_voice_end).visibility)
        // 5 seconds are shown as "00:05" followed by two ‘ marks.
        assertEquals("00:05\u2018\u2018", voice.findViewById<TextView>(R.id.tv_number_end).text.toString())
        // Frames go back to moving the clock on, as in the other tests.
        ShadowChoreographer.setPaused(false)
        // Finishing uploads the take and saves its URL on the profile.
        voice.findViewById<View>(R.id.voice_img_finish).tap()
        waitFor { voice.isFinishing }
        assertEquals("录制成功", toast())
        val saved = user(uid).get("audio").asString
        // The take is served from the server's files/ path, under a name that starts with
        // user/voice/ and the uid.
        assertTrue(saved, saved.startsWith(rest.baseUrl() + "files/") && saved.contains("user/voice/$uid-"))
        assertArrayEquals(take, URL(saved).readBytes())
        // The length is stored as the string "5".
        assertEquals("5", user(uid).get("audioTime").asString)

        // The profile of the just-onboarded user opens; tags picked from it are stored; the intro, opened again from
        // it, shows the saved take and is deleted and saved.
        val info = start<UserInfoActivity>()
        // The profile screen is ready once its user info request has reached the server.
        waitFor { rest.last("/drama-user-server/user/queryUserInfo") != null }
        info.findViewById<View>(R.id.user_info_tag).tap()
        val tags = Robolectric.buildActivity(EditTagActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        tags.root().withText("吃惊ing")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is scrolled so that the row holding "小趴菜" gets bound.
        tags.findViewById<RecyclerView>(R.id.recycler_tag_list).scrollToPosition(1)
        waitFor { tags.root().withText("小趴菜") != null }
        tags.root().withText("小趴菜")!!.performClick()
        tags.findViewById<View>(R.id.btn_submit).tap()
        waitFor { tags.isFinishing }
        // The user had no tags, so the stored value is just the two picked, in the order tapped.
        assertEquals("吃惊ing,小趴菜", user(uid).get("tag").asString)
        info.findViewById<View>(R.id.user_info_voice).tap()
        val again = Robolectric.buildActivity(EditVoiceActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        // The reopened intro shows the saved take's length, 5 seconds.
        assertEquals("5’’", again.findViewById<TextView>(R.id.tv_voice_text).text.toString())
        // Deleting hides the player at once.
        again.findViewById<View>(R.id.img_delete).performClick()
        assertEquals(View.GONE, again.findViewById<View>(R.id.layout_voice_play).visibility)
        again.findViewById<View>(R.id.ic_back).performClick()
        // Leaving with unsaved changes asks for confirmation; confirming deletes the audio on the
        // server.
        confirmDialog()
        waitFor { again.isFinishing }
        assertTrue(again.isFinishing)
        assertNotNull(rest.last("/drama-user-server/user/deleteAudio"))
        assertFalse(user(uid).has("audio"))
        // The locally kept audio URL is cleared as well.
        assertEquals("", ILoginInteract.getAudio())
    }

    @Test
    fun aChosenAiAvatarBecomesTheUsersHeadAndStaysInTheHistory() {
        val uid = logInUser("13900000007")
        // The gender extra is passed on to the server's image request.
        val select = start<MyHeadSelectActivity>(Intent().putExtra("gender", "M"))
        // Offers are shown once check_one becomes visible.
        waitFor { rest.last("/drama-user-server/ai/pushImages") != null && offersShown(select) }
        val offered = rest.last("/drama-user-server/ai/pushImages")!!.q("gender")
        assertEquals("M", offered)
        // The second offered image is chosen.
        select.findViewById<View>(R.id.img_list_two).performClick()
        select.findViewById<View>(R.id.tv_next).tap()
        waitFor { select.isFinishing }
        assertTrue(select.isFinishing)
        val history = rest.last("/drama-user-server/ai/choiceImage")!!.body.asJsonObject
        val second = history.get("aiId").asInt
        // The choice request holds the chosen aiId and the other three offers, four images in all.
        assertEquals(3, history.getAsJsonArray("otherAiIds").size())
        // The new head image's URL ends in the chosen aiId, e.g. "-7.png" for aiId 7.
        assertTrue(user(uid).get("headimgUrl").asString.endsWith("-$second.png"))
        assertEquals(second, user(uid).get("aiId").asInt)
        // The locally kept avatar matches the server's.
        assertEquals(user(uid).get("headimgUrl").asString, ILoginInteract.avatar)

        val list = start<MyHeadHistoryActivity>()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_history_head_list)
        // All four offered images show up in the history.
        waitFor { rows.count() == 4 }
        assertEquals(4, rows.count())
    }

    @Test
    fun theAvatarChosenBeforeLeavingThePageIsTheOneSaved() {
        val uid = logInUser("13900000026")
        val page = Robolectric.buildActivity(MyHeadSelectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyHeadSelectActivity::class.java).putExtra("gender", "M")).setup()
        val select = page.get()
        waitFor { offersShown(select) }
        select.findViewById<View>(R.id.img_list_two).performClick()
        // away to the make page and back
        page.pause().stop().restart().start().resume()
        assertEquals(View.VISIBLE, select.findViewById<View>(R.id.check_two).visibility)
        select.findViewById<View>(R.id.tv_next).tap()
        waitFor { select.isFinishing }
        val chosen = rest.last("/drama-user-server/ai/choiceImage")!!.body.asJsonObject.get("aiId").asInt
        // The image saved is the one chosen before leaving.
        assertTrue(user(uid).get("headimgUrl").asString.endsWith("-$chosen.png"))
    }

    /**
     * check_one becomes visible once the offered images are shown.
     */
    private fun offersShown(select: MyHeadSelectActivity) = select.findViewById<View>(R.id.check_one).visibility == View.VISIBLE

    @Test
    fun findFriendsByABubbleTagListsTheUsersWithThatTag() {
        logInUser("13900000008")
        // The bubbles animate without end: frames are paced so that idling the looper ends (reset after each test).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val host = tab(IMineInteract.getFindFriendFragment())
        // The bubble view is the first FindFriendBubbleView in the window.
        val bubbles = host.root().ofType(FindFriendBubbleView::class.java)!!
        // A 10-second real-time limit; each pass moves the looper on by one 16 ms frame.
        val end = System.currentTimeMillis() + 10_000
        while (bubbles.withText("推理") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // Each of the five category bubbles must show.
        for (tag in listOf("推理", "情感", "恐怖", "欢乐", "机制")) assertNotNull(tag, bubbles.withText(tag))
        bubbles.withText("推理")!!.performClick()
        // Tapping the bubble starts the detail screen, built here from the recorded intent.
        val detail = Robolectric.buildActivity(FindFriendDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rows = detail.findViewById<RecyclerView>(R.id.rvList)
        val end2 = System.currentTimeMillis() + 10_000
        while (rows.count() <= 0 && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // The tag goes to the server as a "tags" query parameter.
        assertEquals(listOf("推理"), rest.last("/drama-msg-server/mutualComment/tagUidList")!!.queryAll["tags"])
        // Two users with the tag, the title row, one recommendation.
        assertEquals(4, rows.count())
    }

    @Test
    fun aPaidRechargeAddsCoinsAndShowsInTheBills() {
        val uid = logInUser("13900000009")
        // A purchase of 30 coins, so the trade detail later shows -30.
        MineRoutes.buy(uid, "雾港疑云", "第一章", 30)
        val recharge = rechargeScreen()
        // The agreement box has to be ticked before paying.
        recharge.findViewById<View>(R.id.img_agree_check).performClick()
        // The forced result makes the Ping++ screen report success.
        Pingpp.setPayResultForTest("success")
        val chargeId = payThroughPingpp(recharge)
        // The charge is marked paid on the server only after the app has created it.
        MineRoutes.chargePaid(chargeId)
        // The app asks for the charge's state once a second until it is paid: the clock moves on while waiting.
        val end = System.currentTimeMillis() + 10_000
        // Each pass moves the looper's clock on 100 ms and sleeps 20 ms of real time for the
        // network threads, until the result dialog shows 60 coins or 10 seconds pass.
        while (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.pay_price)?.text != "60" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val feedback = ShadowDialog.getLatestDialog()
        assertEquals("60", feedback.findViewById<TextView>(R.id.pay_price).text.toString())
        // A fresh user starts at 100 coins (as the next test shows): 100 - 30 + 60 = 130.
        assertEquals("130", feedback.findViewById<TextView>(R.id.pay_balance).text.toString())
        // The amount the app asked to charge, as a string.
        assertEquals("600", rest.last("/drama-trade-server/charge/appPay")!!.field("amount"))

        val wallet = start<WalletActivity>()
        waitFor { wallet.findViewById<TextView>(R.id.wallet_price).text == "130" }
        assertEquals("130", wallet.findViewById<TextView>(R.id.wallet_price).text.toString())
        wallet.findViewById<View>(R.id.wallet_bill).performClick()
        val bills = Robolectric.buildActivity(WalletBillActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        waitFor { bills.findViewById<RecyclerView>(R.id.recycler_wallet_bill).count() == 1 }
        // The recharge is listed as "+60".
        assertNotNull(bills.root().withText("+60"))
        val trades = start<TradeDetailActivity>()
        waitFor { trades.findViewById<RecyclerView>(R.id.recycler_trade_detail).count() == 1 }
        // The purchase is listed as "-30".
        assertNotNull(trades.root().withText("-30"))
    }

    @Test
    fun aRechargeNeedsTheAgreementAndAnUnpaidOneAddsNothing() {
        val uid = logInUser("13900000010")
        val recharge = rechargeScreen()
        // A fresh user's balance is 100.
        assertEquals("100", recharge.findViewById<TextView>(R.id.wallet_price).text.toString())
        recharge.findViewById<View>(R.id.btn_pay).tap()
        // Without the agreement ticked, no charge is created.
        assertEquals("请勾选充值协议", toast())
        assertNull(rest.last("/drama-trade-server/charge/appPay"))

        recharge.findViewById<View>(R.id.img_agree_check).performClick()
        // No result is forced here, so the payment screen reports failure.
        payThroughPingpp(recharge)
        waitFor { toast() == "用户购买失败" }
        assertEquals("用户购买失败", toast())
        // After the failure the app never asks for the order's state.
        assertNull(rest.last("/drama-trade-server/charge/queryOrderState"))
        val wallet = start<WalletActivity>()
        waitFor { wallet.findViewById<TextView>(R.id.wallet_price).text.isNotEmpty() }
        // The balance stays at 100.
        assertEquals("100", wallet.findViewById<TextView>(R.id.wallet_price).text.toString())
        val bills = start<WalletBillActivity>()
        waitFor { rest.last("/drama-trade-server/charge/queryOrders") != null && bills.findViewById<RecyclerView>(R.id.recycler_wallet_bill).adapter != null }
        // With no bills, the default text is shown.
        assertEquals(View.VISIBLE, bills.findViewById<View>(R.id.tv_wallet_bill_default).visibility)
    }

    /** Fills in the account deletion screen: phone, an SMS code asked for, a reason, and the given code. */
    private fun deletionScreen(phone: String, code: (String) -> String): MyLogoutVerifyActivity {
        val verify = start<MyLogoutVerifyActivity>()
        verify.findViewById<TextView>(R.id.et_country_phone).text = phone
        // Asking for the code sends action "3" with the request.
        verify.findViewById<View>(R.id.tv_code_time).tap()
        waitFor { rest.smsCodes[phone] != null }
        assertEquals("3", rest.last("/drama-user-server/login/getMobileCode")!!.q("action"))
        verify.findViewById<View>(R.id.reason).performClick()
        // The reason list opens as a dialog once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("这是多余账号")!!.performClick()
        // code maps the SMS code the server sent to the code typed in.
        verify.findViewById<TextView>(R.id.et_input_code).text = code(rest.smsCodes[phone]!!)
        verify.findViewById<View>(R.id.tv_logout_submit).tap()
        // Submitting asks for confirmation first.
        confirmDialog()
        return verify
    }

    @Test
    fun anAccountIsDeletedWithTheSmsCode() {
        val uid = logInUser("13900000011")
        // The code is typed in as it was sent.
        val verify = deletionScreen("13900000011") { it }
        waitFor { !ILoginInteract.isLogin() }
        assertFalse(ILoginInteract.isLogin())
        // The request carries the chosen reason.
        assertEquals("这是多余账号", rest.last("/drama-user-server/user/logout")!!.field("reason"))
        // The user's record is removed from the server.
        assertNull(rest.usersByUid[uid])
        // After deletion the screen starts another activity.
        assertNotNull(shadowOf(verify).nextStartedActivity)
    }

    @Test
    fun aWrongDeletionCodeIsRefusedAndTheAccountStays() {
        val uid = logInUser("13900000013")
        // A code that never matches the one sent: "222222" when the code is "111111", otherwise
        // "111111".
        deletionScreen("13900000013") { if (it == "111111") "222222" else "111111" }
        waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        // The user stays logged in and the record is kept.
        assertTrue(ILoginInteract.isLogin())
        assertNotNull(rest.usersByUid[uid])
    }

    @Test
    fun ownedScriptsAreListedForMeAndForAnotherUser() {
        val uid = logInUser("13900000014")
        MineRoutes.buy(uid, "雾港疑云", "第一章", 10)
        MineRoutes.buy(uid, "雾港疑云", "第二章", 10)
        // Three scripts from two series make two rows.
        MineRoutes.buy(uid, "长夜将明", "序章", 10)
        val mine = start<MyScriptListActivity>()
        val rows = mine.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows.count() == 2 }
        assertEquals(2, rows.count())
        // The series with two scripts is shown as "2集".
        assertNotNull(mine.root().withText("2集"))
        // tv_content, the empty-list text, stays empty while there are rows.
        assertEquals("", mine.findViewById<TextView>(R.id.tv_content).text.toString())

        // Another user's list is asked for by the uId extra.
        val theirs = start<MyScriptListActivity>(Intent().putExtra("uId", 20003L))
        waitFor { theirs.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        assertEquals("暂无剧本资产", theirs.findViewById<TextView>(R.id.tv_content).text.toString())
        // The request carries that user's uId.
        assertEquals("20003", rest.last("/drama-trade-server/trade/firstDramaStashs")!!.field("uId"))
    }

    @Test
    fun anAvatarIsMadeFromAChosenStyleAndTagAndShowsInTheHistory() {
        logInUser("13900000016")
        // The gender and an empty previous choice are passed in.
        val make = start<MyHeadMakeActivity>(Intent().putExtra("gender", "M").putExtra("imgSelect", ""))
        waitFor { make.root().withText("古风") != null }
        (make.root().withText("古风")!!.parent as View).findViewById<View>(R.id.img_item_logs).performClick()
        // Choosing a style binds its tag list on the next turn of the looper.
        shadowOf(Looper.getMainLooper()).idle()
        make.root().withText("长发")!!.performClick()
        make.findViewById<View>(R.id.tv_submit).tap()
        // Submitting sends the chosen style and tag to the server.
        waitFor { rest.last("/drama-user-server/ai/images") != null }
        val asked = rest.last("/drama-user-server/ai/images")!!.body.asJsonObject
        // The server ids for the style and tag tapped are s1 and f1.
        assertEquals("s1", asked.get("styleId").asString)
        assertEquals("[\"f1\"]", asked.getAsJsonArray("featureIds").toString())

        // The loading screen as MyHeadMakeActivity opens it, with the queue size the server answered.
        val loading = start<MyHeadMakeLoadingActivity>(Intent().putExtra("size", "4").putExtra("isNext", false))
        waitFor { rest.last("/drama-user-server/ai/pollingImages") != null }
        // A queue of 4 is shown as "排队人数较少".
        assertEquals("排队人数较少", loading.findViewById<TextView>(R.id.tv_queue_people).text.toString())
        val history = start<MyHeadHistoryActivity>()
        val rows = history.findViewById<RecyclerView>(R.id.recycler_history_head_list)
        waitFor { rows.count() == 4 }
        // The history lists four images.
        assertEquals(4, rows.count())
    }

    @Test
    fun switchingTheAvatarStyleDropsTheTagsOfTheOldStyle() {
        logInUser("13900000027")
        val make = start<MyHeadMakeActivity>(Intent().putExtra("gender", "M").putExtra("imgSelect", ""))
        waitFor { make.root().withText("古风") != null }
        // each tap is followed by a frame, in which the tag lists rebind
        fun pick(tag: View) = tag.performClick().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        fun style(name: String) = pick((make.root().withText(name)!!.parent as View).findViewById(R.id.img_item_logs))
        style("古风")
        // A tag of the first style is chosen.
        pick(make.root().withText("眼镜")!!)
        // Switching style drops the first style's tag.
        style("动漫")
        // Only the second style's tag is chosen.
        pick(make.root().withText("长发")!!)
        make.findViewById<View>(R.id.tv_submit).tap()
        waitFor { rest.last("/drama-user-server/ai/images") != null }
        val asked = rest.last("/drama-user-server/ai/images")!!.body.asJsonObject
        assertEquals("s2", asked.get("styleId").asString)
        // The request names the second style, s2, and only its tag, f1; the first style's tag is
        // not sent.
        assertEquals("[\"f1\"]", asked.getAsJsonArray("featureIds").toString())
    }

    @Test
    fun friendImprintsListTheCoinsEachFriendLeftPerSeries() {
        val uid = logInUser("13900000017")
        // Imprints from 20001: 12 and 3 on cover-a, 5 on cover-b; from 20002: 7 on cover-a.
        MineRoutes.imprint(uid, 20001, "cover-a", 12)
        MineRoutes.imprint(uid, 20001, "cover-a", 3)
        MineRoutes.imprint(uid, 20001, "cover-b", 5)
        MineRoutes.imprint(uid, 20002, "cover-a", 7)
        val brand = start<MyFriendBrandActivity>()
        val rows = brand.findViewById<RecyclerView>(R.id.recycler_first_list)
        waitFor { rows.count() == 2 }
        assertEquals(2, rows.count())
        // One row per friend, ordered "夜行侦探" then "小鹿".
        assertEquals(listOf("夜行侦探", "小鹿"), (rows.adapter as MyFriendBrandAdapter).list.map { it.nickName })
        val first = rows.getChildAt(0)
        // The first friend's imprints cover two series.
        assertNotNull(first.withText("累积2个系列的好友印记"))
        // Imprints of a series are summed: 12 + 3 on cover-a give "15值", and cover-b shows "5值".
        assertNotNull(first.withText("15值"))
        assertNotNull(first.withText("5值"))
        // The empty-list text stays empty while there are rows.
        assertEquals("", brand.findViewById<TextView>(R.id.smart_friend_default_text).text.toString())
    }

    @Test
    fun thePersonalisedRecommendationSwitchIsKeptFromThePrivacySettings() {
        logInUser("13900000018")
        val setUp = start<SetUpActivity>()
        setUp.findViewById<View>(R.id.tv_privacy_setting).performClick()
        // Each settings screen is built from the intent its parent started.
        val privacy = Robolectric.buildActivity(MyPrivacySettingActivity::class.java, shadowOf(setUp).nextStartedActivity).setup().get()
        privacy.findViewById<View>(R.id.tv_person).performClick()
        val opened = shadowOf(privacy).nextStartedActivity
        val person = Robolectric.buildActivity(MyPersonSettingActivity::class.java, opened).setup().get()
        val check = person.findViewById<CheckBox>(R.id.check)
        // Personalised recommendations are on by default.
        assertTrue(check.isChecked)
        check.performClick()
        // The screen is finished after the switch is turned off.
        person.finish()
        val again = Robolectric.buildActivity(MyPersonSettingActivity::class.java, opened).setup().get()
        // A new screen built from the same intent shows the switch off, so the choice was stored.
        assertFalse(again.findViewById<CheckBox>(R.id.check).isChecked)
    }

    @Test
    fun aboutOpensThePrivacyPolicyPage() {
        logInUser("13900000019")
        val setUp = start<SetUpActivity>()
        setUp.findViewById<View>(R.id.my_about).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(setUp).nextStartedActivity).setup().get()
        about.findViewById<View>(R.id.tv_privacy_agreement).performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        // The page is the first WebView in the window.
        val page = web.root().ofType(WebView::class.java)!!
        // The privacy policy's URL is loaded into the WebView.
        assertEquals("https://assets.example/user/common/privacyAgreeMent.html", shadowOf(page).lastLoadedUrl)
        // The title "隐私政策" is shown.
        assertNotNull(web.root().withText("隐私政策"))
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsTheNewSize() {
        logInUser("13900000020")
        val cache = RuntimeEnvironment.getApplication().cacheDir
        File(cache, "img").mkdirs()
        // A 3 KB file in the cache.
        File(cache, "img/a.png").writeBytes(ByteArray(3 * 1024))
        val setUp = start<SetUpActivity>()
        val shown = setUp.findViewById<TextView>(R.id.tv_cache_count)
        // The shown size is compared with what the screen's own helpers compute for the cache
        // folder.
        assertEquals(setUp.formatSize(setUp.getDirSize(cache)), shown.text.toString())
        // Three KB is shown in KB.
        assertTrue(shown.text.toString(), shown.text.endsWith("KB"))
        setUp.findViewById<View>(R.id.clear).performClick()
        assertFalse(File(cache, "img/a.png").exists())
        // After clearing, the file is gone and the size shows "0 B".
        assertEquals("0 B", shown.text.toString())
    }
}
