/*
 * Exercises the app's start-up shell under AppTestRunner. The tests cover the privacy consent
 * dialog on first launch, routing a logged-in user to HomeKtActivity, and switching bottom tabs.
 * They also cover JumpUtil routing by type and the version check, both on demand and five seconds
 * after home is shown. The tests share static state through SPUtil, RestStandIn and the main
 * looper, which the runner resets between tests, and each test sets its own preferences, login and
 * server seed before building activities.
 */
package com.dornelia.script

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.script.utils.SPUtil
import com.dornelia.base.activities.TransparentActivity
import com.dornelia.interact.app.IAppInteract
import com.dornelia.jump.JumpUtil
import com.dornelia.jump.bean.resp.OpenJumpResp
import com.dornelia.login.activities.OneKeyLoginDelayActivity
import com.dornelia.login.dialog.LoginPrivacyDialog
import com.dornelia.mine.fragments.MyFragment
import com.dornelia.mine.kts.widget.FindFriendBubbleView
import com.dornelia.script.kts.home.HomeKtActivity
import com.dornelia.script.kts.version.VersionUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowChoreographer
import standin.RestStandIn
import java.time.Duration

@RunWith(AppTestRunner::class)
class AppShellTest {

    /**
     * Takes the most recent dialog and requires it to be a showing LoginPrivacyDialog, so a test
     * fails here instead of clicking inside some other dialog.
     */
    private fun privacyDialog(): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoginPrivacyDialog && dialog.isShowing)
        return dialog
    }

    @Test
    fun firstLaunchAsksForConsentAndAgreeingGoesOnToLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        privacyDialog().findViewById<View>(com.dornelia.login.R.id.tv_agree).performClick()

        // The single agree click stores privacyAgree as true, starts OneKeyLoginDelayActivity and
        // finishes MainActivity.
        assertTrue(SPUtil.getBoolean("privacyAgree", false))
        assertEquals(OneKeyLoginDelayActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
        // Umeng common, initialised on consent, finds its asms part (no "SDK 初始化失败" toast).
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").none { it.msg.contains("初始化失败") })
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        privacyDialog().findViewById<View>(com.dornelia.login.R.id.tv_close).performClick()

        // Refusing leaves privacyAgree at its false default and starts nothing, yet still finishes
        // MainActivity.
        assertFalse(SPUtil.getBoolean("privacyAgree", false))
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aLoggedInUserLandsOnHomeAndATabSwitchShowsItsPage() {
        // Consent is stored beforehand so MainActivity skips the dialog, and with a logged-in user
        // it starts HomeKtActivity.
        SPUtil.putBoolean("privacyAgree", true)
        logIn("13900000001", "Ann")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HomeKtActivity::class.java.name, next.component?.className)

        // The intent MainActivity started is reused with tabPosition TAB_MINE, and each tab's
        // fragment is found by its tab constant as a string tag.
        val home = Robolectric.buildActivity(HomeKtActivity::class.java, next.putExtra("tabPosition", IAppInteract.TAB_MINE)).setup().get()
        val mine = home.supportFragmentManager.findFragmentByTag(IAppInteract.TAB_MINE.toString())
        assertTrue(mine is MyFragment && mine.isVisible)

        val bottom = home.findViewById<ViewGroup>(R.id.hbvBottom)
        assertEquals("找朋友", bottom.getChildAt(IAppInteract.TAB_FIND_FRIEND).findViewById<TextView>(R.id.tvName).text)
        // The find-friend bubbles animate without end: frames are paced so that idling the looper ends (reset after each test).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        bottom.getChildAt(IAppInteract.TAB_FIND_FRIEND).performClick()
        val find = home.supportFragmentManager.findFragmentByTag(IAppInteract.TAB_FIND_FRIEND.toString())!!
        assertTrue(find.requireView().findViewById<View>(com.dornelia.mine.R.id.ffbvBubbles) is FindFriendBubbleView)
        // The mine fragment is hidden rather than removed by the switch, so the same instance
        // still answers isHidden.
        assertTrue(find.isVisible && mine!!.isHidden)
    }

    @Test
    fun aJumpOpensTheScreenOrTabItsTypeNames() {
        logIn("13900000002", "Bob")
        val controller = Robolectric.buildActivity(HomeKtActivity::class.java,
            Intent().putExtra("tabPosition", IAppInteract.TAB_MINE)).setup()
        val home = controller.get()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // All three jumps pass an empty first argument and differ only in type; type 4 starts
        // FriendActivity straight from home.
        JumpUtil.jump(home, OpenJumpResp("", 4))
        assertEquals("com.dornelia.mine.activities.FriendActivity", shadowOf(home).nextStartedActivity.component?.className)

        JumpUtil.jump(home, OpenJumpResp("", 8))
        // Type 8 starts an activity through the application, and handing that intent back to the
        // running home with newIntent brings up the message tab.
        controller.newIntent(app.nextStartedActivity)
        val messages = home.supportFragmentManager.findFragmentByTag(IAppInteract.TAB_MSG.toString())!!
        assertTrue(messages.isVisible && messages.requireView().findViewById<View>(com.dornelia.im.R.id.rvList) != null)

        JumpUtil.jump(home, OpenJumpResp("", 42))
        // Type 42 matches no screen or tab and yields the failure toast.
        assertEquals("抱歉！打开页面失败啦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aManualVersionCheckSaysWhenTheAppIsTheNewest() {
        IAppInteract.checkAndShowVersionDialog()
        // (a late answer to the last test's app may toast too)
        waitFor { ShadowToast.showedToast("已经是最新版") }
        assertTrue(ShadowToast.showedToast("已经是最新版"))
        // The check sends the app's own version name as the appVersionName query parameter of
        // queryAppVersion.
        assertEquals("3.0.2.3", RestStandIn.start().last("/drama-user-server/app/queryAppVersion").q("appVersionName"))
    }

    @Test
    fun fiveSecondsAfterHomeShowsANewerVersionOnTheServerBringsUpTheUpdateDialog() {
        val rest = RestStandIn.start()
        // A higher versionNum and a title are seeded so that the queryAppVersion answer describes
        // a newer version, whose title the dialog later shows.
        rest.seed.getAsJsonObject("appVersion").apply {
            addProperty("versionNum", "3.2.0")
            addProperty("title", "发现新版本 3.2.0")
        }
        logIn("13900000003", "Cid")
        Robolectric.buildActivity(HomeKtActivity::class.java, Intent().putExtra("tabPosition", IAppInteract.TAB_MINE)).setup()
        // At 4900 ms after home is set up, no version request has gone out yet; the next 100 ms
        // reach the five-second mark that sends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertNull(rest.last("/drama-user-server/app/queryAppVersion"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // The loop keeps draining the started-activity queue until an intent for
        // TransparentActivity appears and keeps that intent, which hosts the dialog.
        waitFor { app.nextStartedActivity?.takeIf { it.component?.className == TransparentActivity::class.java.name }?.also { started = it } != null }
        assertNotNull(rest.last("/drama-user-server/app/queryAppVersion"))
        // Building that activity from the captured intent is what puts VersionUpdateDialog on
        // screen.
        Robolectric.buildActivity(TransparentActivity::class.java, started).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VersionUpdateDialog && dialog.isShowing)
        assertEquals("发现新版本 3.2.0", dialog.findViewById<TextView>(R.id.tvTitle).text)
    }
}
