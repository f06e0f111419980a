/*
 * Drives the login screens under Robolectric against a RestStandIn started before each test, which
 * sends out SMS codes, keeps users by phone and records every request so a test can read back the
 * last call to a path. Each test builds an activity, types into its fields and taps through tap(),
 * so the app's fast-click guard lets every tap through. It then waits for the next activity start
 * queued on the application, and checks both where that intent points and what ILoginInteract now
 * reports. The flows keep the order the UI needs: code requested, code typed, agreement ticked,
 * login pressed. Onboarding runs invite code, gender, avatar, nickname and birthday, then tags.
 */
package com.dornelia.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.common.script.utils.SPUtil
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.login.activities.LoginActivity
import com.dornelia.login.activities.LoginGenderActivity
import com.dornelia.login.activities.LoginInviteCodeActivity
import com.dornelia.login.activities.LoginOtherInfoActivity
import com.dornelia.login.activities.LoginTestAccountActivity
import com.dornelia.login.activities.OneKeyLoginDelayActivity
import com.dornelia.mine.activities.EditTagActivity
import com.dornelia.mine.activities.MyHeadSelectActivity
import com.dornelia.mine.activities.SetUpActivity
import com.dornelia.script.AppTestRunner
import com.dornelia.script.kts.home.HomeKtActivity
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.RestStandIn
import java.time.Duration

@RunWith(AppTestRunner::class)
class LoginJobsTest {

    /**
     * A new instance is set by setUp for every test. The tests read smsCodes, userOfPhone and
     * baseUrl from it, and last(path), whose q and field read a query parameter and a body field
     * of the recorded request.
     */
    private lateinit var rest: RestStandIn

    @Before
    fun setUp() {
        // Runs before every test, so rest always refers to the instance started for the current
        // test.
        rest = RestStandIn.start()
    }

    /**
     * Pops the next intent that was started through the application, or returns null when none is
     * queued. Each call consumes one start, so a second call does not see the same intent again.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Polls until an activity start shows up, because the start follows a network reply rather
     * than the tap itself. The intent is kept in this captured var because the waitFor lambda can
     * only answer true or false.
     */
    private fun waitForStarted(): Intent? {
        var intent: Intent? = null
        waitFor { intent = nextStarted(); intent != null }
        return intent
    }

    /** Clicks as a user would, after the 500 ms that the app's fast-click guard asks between taps. */
    private fun View.tap() {
        // Moves the main looper's clock on by 600 ms and also sleeps 600 ms of wall time, so the
        // 500 ms guard passes whichever clock it measures with.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep(600)
        performClick()
        // Runs the work the click posted to the main looper, so any toast or activity start it
        // causes can be seen as soon as tap returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Generic so that each call site names the view type it expects, as in view<EditText>(id).
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * Searches the tree depth-first for a TextView whose text matches exactly. It returns the
     * first match in child order, or null when nothing matches, and is used to find a dialog
     * button by its label.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Takes LoginActivity through its whole start-up lifecycle with no intent extras, which is the
     * state of a fresh login screen.
     */
    private fun loginScreen(): Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Text of the newest toast, or null if none has been shown. Only the latest toast is read, so
     * each check sees only the most recent message.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * A number with no profile requests a code, and the server records the phone in the
     * getMobileCode query. The issued code is typed and the agreement ticked; login then lands on
     * the invite-code screen, with the user logged in under that phone and businessLogin sent with
     * it.
     */
    @Test
    fun phoneAndSmsCodeLogInANewUserWhoIsAskedForAnInviteCode() {
        val screen = loginScreen()
        screen.view<EditText>(R.id.et_country_phone).setText("13800000011")
        screen.view<View>(R.id.tv_code_time).tap()
        // The code is issued asynchronously; waiting on smsCodes makes sure the code typed below
        // is the one the server issued.
        waitFor { rest.smsCodes["13800000011"] != null }
        assertEquals("13800000011", rest.last("/drama-user-server/login/getMobileCode").q("phone"))

        screen.view<EditText>(R.id.et_input_code).setText(rest.smsCodes["13800000011"])
        // Ticks the agreement. Without it, login stops at the agreement toast, as the refusal test
        // below shows.
        screen.view<View>(R.id.view_checked).tap()
        screen.view<View>(R.id.iv_phone_login).tap()
        val next = waitForStarted()

        assertEquals(LoginInviteCodeActivity::class.java.name, next?.component?.className)
        assertTrue(ILoginInteract.isLogin())
        assertEquals("13800000011", ILoginInteract.phone)
        assertEquals("13800000011", rest.last("/drama-user-server/login/businessLogin").field("phone"))
    }

    /**
     * A stored nickname makes this a returning user, so login goes to HomeKtActivity instead of
     * the invite-code screen.
     */
    @Test
    fun aReturningUserLogsInToHomeWithNothingOfTheLoginUnderIt() {
        rest.userOfPhone("13800000017").addProperty("nickName", "Back")
        val screen = loginScreen()
        screen.view<EditText>(R.id.et_country_phone).setText("13800000017")
        screen.view<View>(R.id.tv_code_time).tap()
        waitFor { rest.smsCodes["13800000017"] != null }
        screen.view<EditText>(R.id.et_input_code).setText(rest.smsCodes["13800000017"])
        screen.view<View>(R.id.view_checked).tap()
        screen.view<View>(R.id.iv_phone_login).tap()
        val home = waitForStarted()

        assertEquals(HomeKtActivity::class.java.name, home?.component?.className)
        // The task is cleared, so back from home leaves the app instead of showing the login again.
        assertTrue(home!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /**
     * Checks the order in which the login button validates its input. An empty phone is refused
     * first, then a malformed phone, then a missing code, then an unticked agreement. Only after
     * those checks is businessLogin sent; its refusal shows the wrong-code toast, leaves nobody
     * logged in and starts nothing.
     */
    @Test
    fun aBadPhoneNumberOrAWrongCodeIsRefused() {
        val screen = loginScreen()
        val phone = screen.view<EditText>(R.id.et_country_phone)
        val code = screen.view<EditText>(R.id.et_input_code)
        val logInButton = screen.view<View>(R.id.iv_phone_login)

        // With no phone typed, the code button refuses before any request is made.
        screen.view<View>(R.id.tv_code_time).tap()
        assertEquals("请输入手机号", toast())
        // Seven digits are short of a full number, so both the code button and the login button
        // refuse it with the same toast.
        phone.setText("1380000")
        screen.view<View>(R.id.tv_code_time).tap()
        assertEquals("请输入正确的手机号", toast())
        logInButton.tap()
        assertEquals("请输入正确的手机号", toast())

        phone.setText("13800000012")
        logInButton.tap()
        assertEquals("请输入验证码", toast())
        // Any six digits pass the local check; the agreement is checked next.
        code.setText("000000")
        logInButton.tap()
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())

        screen.view<View>(R.id.view_checked).tap()
        logInButton.tap()
        // This toast comes from the server's reply, so the test waits for it rather than reading
        // it at once.
        waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        // The typed code reaches the server as typed, so the refusal is the server's decision.
        assertEquals("000000", rest.last("/drama-user-server/login/businessLogin").field("code"))
        assertFalse(ILoginInteract.isLogin())
        assertNull(nextStarted())
    }

    /**
     * ILoginInteract.startLoginActivity opens OneKeyLoginDelayActivity first. That screen finishes
     * itself and starts LoginActivity with OnKeyLogin set to false, which shows the phone entry
     * field.
     */
    @Test
    fun oneKeyLoginFallsBackToPhoneLogin() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ILoginInteract.startLoginActivity(home)
        val oneKey = nextStarted()
        assertEquals(OneKeyLoginDelayActivity::class.java.name, oneKey?.component?.className)

        val delay = Robolectric.buildActivity(OneKeyLoginDelayActivity::class.java, oneKey).setup().get()
        val next = waitForStarted()
        assertTrue(delay.isFinishing)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The default of true means a missing extra would fail this check, so the extra must be
        // present and false.
        assertFalse(next!!.getBooleanExtra("OnKeyLogin", true))

        val phoneLogin = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, phoneLogin.view<View>(R.id.et_country_phone).visibility)
    }

    /**
     * The Alipay button refuses without the agreement and sends no auth request. Once the
     * agreement is ticked, aliPayUserInfoAuth is sent and the result status logged under
     * LoginFragment is checked not to contain {9000}. aliPayUserInfoShare never follows, and
     * nobody ends up logged in.
     */
    @Test
    fun alipayLoginNeedsTheAgreementThenAsksForAnAuthStringAndStopsAtTheRefusedAuthorisation() {
        logIn("13800000013", "Old")
        val screen = loginScreen()
        val alipay = screen.view<View>(R.id.zfb_login)
        alipay.tap()
        assertEquals("请同意服务条款", toast())
        assertNull(rest.last("/drama-user-server/login/aliPayUserInfoAuth"))

        screen.view<View>(R.id.view_checked).tap()
        alipay.tap()
        assertFalse(ILoginInteract.isLogin())
        // The SDK's answer reaches the log through a handler, so the wait is given a 30 s limit.
        waitFor(30_000) { ShadowLog.getLogsForTag("LoginFragment").any { it.msg.startsWith("handleMessage: resultStatus") } }
        assertNotNull(rest.last("/drama-user-server/login/aliPayUserInfoAuth"))
        val refused = ShadowLog.getLogsForTag("LoginFragment").last { it.msg.startsWith("handleMessage: resultStatus") }
        assertFalse(refused.msg.contains("{9000}"))
        assertNull(rest.last("/drama-user-server/login/aliPayUserInfoShare"))
        assertFalse(ILoginInteract.isLogin())
    }

    /**
     * The test-account screen opens with an account already filled in. Reading it from the field
     * lets the checks compare against whatever is shown, and the screen finishes itself after
     * starting the invite-code screen.
     */
    @Test
    fun testAccountLogsInAndGoesToTheInviteCode() {
        val screen = Robolectric.buildActivity(LoginTestAccountActivity::class.java).setup().get()
        val account = screen.view<EditText>(R.id.edt_test_account).text.toString()
        screen.view<View>(R.id.btn_login).tap()
        val next = waitForStarted()

        assertEquals(LoginInviteCodeActivity::class.java.name, next?.component?.className)
        assertTrue(ILoginInteract.isLogin())
        assertEquals(account, ILoginInteract.phone)
        assertEquals(account, rest.last("/drama-user-server/login/businessLogin").field("phone"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun onboardingGoesFromInviteCodeToTagsAndSavesNicknameAndBirthday() {
        logIn("13800000014")
        // The AI avatar set as MyHeadSelectActivity caches it for gender M.
        SPUtil.putString("imglistM", (1..4).joinToString(",", "[", "]") { """{"aiId":${10 + it},"headimgUrl":"${rest.baseUrl()}files/ai$it.png"}""" })
        // (1..4) gives aiId 11 to 14 with files ai1.png to ai4.png. The id list matches them and
        // aiIdM 11 is the first, so the avatar screen passes on ai1.png as imgSelect and
        // choiceImage later receives aiId 11.
        SPUtil.putString("aiIdsListM", "[11, 12, 13, 14]")
        SPUtil.putString("aiIdM", "11")

        val invite = Robolectric.buildActivity(LoginInviteCodeActivity::class.java).setup().get()
        // An invalid code shows the server's refusal toast and starts nothing; the same screen
        // then accepts a valid code.
        invite.view<EditText>(R.id.et_input_code).setText("WRONG")
        invite.view<View>(R.id.tv_submit).tap()
        waitFor { toast() == "邀请码无效" }
        assertEquals("邀请码无效", toast())
        invite.view<EditText>(R.id.et_input_code).setText("A1B2C3")
        invite.view<View>(R.id.tv_submit).tap()
        val gender = waitForStarted()
        assertEquals(LoginGenderActivity::class.java.name, gender?.component?.className)

        val genderScreen = Robolectric.buildActivity(LoginGenderActivity::class.java, gender).setup().get()
        // The man picture starts the avatar screen at once, with gender M and no server wait, so
        // nextStarted is read without waiting.
        genderScreen.view<View>(R.id.img_man).tap()
        val head = nextStarted()
        assertEquals(MyHeadSelectActivity::class.java.name, head?.component?.className)
        assertEquals("M", head!!.getStringExtra("gender"))

        val headScreen = Robolectric.buildActivity(MyHeadSelectActivity::class.java, head).setup().get()
        headScreen.view<View>(com.dornelia.mine.R.id.tv_next).tap()
        val other = nextStarted()
        assertEquals(LoginOtherInfoActivity::class.java.name, other?.component?.className)
        assertEquals(rest.baseUrl() + "files/ai1.png", other!!.getStringExtra("imgSelect"))

        val otherScreen = Robolectric.buildActivity(LoginOtherInfoActivity::class.java, other).setup().get()
        otherScreen.view<EditText>(R.id.edit_nick_name).setText("Lin")
        otherScreen.view<View>(R.id.edit_birth_day).tap()
        // The picker's confirm button is found by its label inside the dialog window. Confirming
        // with the picker untouched gives 2000-01-01.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确定")!!.performClick()
        assertEquals("2000-01-01", otherScreen.view<TextView>(R.id.edit_birth_day).text.toString())
        otherScreen.view<View>(R.id.tv_next).tap()
        val tags = waitForStarted()

        assertEquals(EditTagActivity::class.java.name, tags?.component?.className)
        assertEquals("新用户", tags!!.getStringExtra("newUser"))
        // A single updateUserInfo body carries the nickname, the birthday and gender M from the
        // gender screen. choiceImage carries the cached aiIdM, and both the stored user and
        // ILoginInteract end with the new nickname.
        val saved = rest.last("/drama-user-server/user/updateUserInfo").body.asJsonObject
        assertEquals("Lin", saved.get("nickName").asString)
        assertEquals("2000-01-01", saved.get("birthday").asString)
        assertEquals("M", saved.get("gender").asString)
        assertEquals(11, rest.last("/drama-user-server/ai/choiceImage").body.asJsonObject.get("aiId").asInt)
        assertEquals("Lin", rest.userOfPhone("13800000014").get("nickName").asString)
        assertEquals("Lin", ILoginInteract.nickname)
    }

    @Test
    fun exitAccountInSettingsLogsOutAndOpensLogin() {
        // Logging in with a nickname gives a fully set-up session to log out of.
        logIn("13800000015", "Sam")
        var state: Boolean? = null
        // observeForever needs no lifecycle owner, so state picks up the value posted when the
        // logout runs.
        ILoginInteract.getLoginStateLiveData().observeForever { state = it }
        val settings = Robolectric.buildActivity(SetUpActivity::class.java).setup().get()
        settings.view<View>(com.dornelia.mine.R.id.btn_exit_account).tap()
        // The right-hand button of the confirm dialog accepts the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(com.common.script.R.id.dialog_btn_right).performClick()
        // Drains the main looper so the posted login state and the start of the login screen both
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(ILoginInteract.isLogin())
        assertEquals(false, state)
        val login = nextStarted()
        assertEquals(OneKeyLoginDelayActivity::class.java.name, login?.component?.className)
        // CLEAR_TASK removes the settings screen and everything under it, so pressing back on the
        // login screen leaves the app.
        assertTrue(login!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /**
     * A post on vmCallLoginOut logs the user out from wherever it comes. The screen in front, here
     * SetUpActivity, then starts the one-key login screen, so the start is read through that
     * screen's shadow.
     */
    @Test
    fun aForcedLogoutFromTheLogoutBusOpensLoginOverTheCurrentScreen() {
        logIn("13800000016", "Kim")
        val screen = Robolectric.buildActivity(SetUpActivity::class.java).setup().get()
        vmCallLoginOut.smartPost(Unit)
        // The logout is handled asynchronously, so the test waits for isLogin to turn false.
        waitFor { !ILoginInteract.isLogin() }

        assertFalse(ILoginInteract.isLogin())
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(OneKeyLoginDelayActivity::class.java.name, login?.component?.className)
    }
}
