package com.plugin.game

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
 * Game rooms (issue 16) on the REST stand-in, driven through the module's own connection classes and the parts of
 * StartHallUtil that stop before the room screen opens (the room screen itself, playing a game in it and bookmarks:
 * GameScreenJobsTest).
 */
@RunWith(AppTestRunner::class)
class GameRoomJobsTest {

    private lateinit var rest: RestStandIn
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        PomeloStandIn.start(rest)
    }

    private var screen: ActivityController<GameHallActivity>? = null

    /** Creates a room for the current user through IGameInteract and opens the room screen it starts. */
    private fun openLobby(): GameHallActivity {
        var roomId: String? = null
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IGameInteract.createRoom(from, 31, 3101, 1, true) { roomId = it }
        waitFor { roomId != null }
        screen = Robolectric.buildActivity(GameHallActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        return screen!!.get()
    }

    @After
    fun tearDown() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        screen?.get()?.intent?.getStringExtra("roomId")?.let { CacheData.removeHall(it) }
        HallPopManager.getInstance().removePop()
    }

    /** Runs a call of the module's connection classes; returns its data, or the failure code and message. */
    private fun <T> result(call: (DataCallBack<T>) -> Unit): Pair<T?, String?> {
        var done = false
        var data: T? = null
        var failure: String? = null
        call(object : DataCallBack<T> {
            override fun onSuccess(t: T) {
                data = t
                done = true
            }

            override fun onFailed(code: Int, msg: String?) {
                failure = "$code $msg"
                done = true
            }
        })
        waitFor { done }
        assertTrue("answered", done)
        return data to failure
    }

    private fun roomOf(uid: Long) = result<QueryRoomData> { ScriptDrameConn.queryRoomByUid(uid, it) }.first!!

    private fun createRoom(): String {
        assertNull(result<Any> { ScriptDrameConn.createRoom(31, 3101, 1, it) }.second)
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
        StartHallUtil.createHall(context, 31, 3102, 3, {}, true) { error = it }
        waitFor { error != null }
        assertEquals("退出当前所在房间后方可创建", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rest.received.count { it.path.endsWith("/room/createRoom") })
    }

    @Test
    fun aSecondUserJoinsByIdChoosesARoleAndLeaves() {
        val host = logIn("13900000002", "阿青")
        val roomId = createRoom()
        val guest = logIn("13900000003", "小满")

        StartHallUtil.startHallId(context, "12345", 2, {})
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("加入房间失败！请稍后再试", ShadowToast.getTextOfLatestToast())

        assertNull(result<Any> { ScriptDrameConn.joinOrExitRoom(roomId, 1, it) }.second)
        assertEquals(listOf(host, guest), roomOf(host).roomUserList.map { it.getuId() })

        logIn("13900000004", "路人")
        IGameInteract.joinRoom(context, host)
        waitFor { ShadowToast.getTextOfLatestToast() == "房间已满，不可加入" }
        assertEquals("房间已满，不可加入", ShadowToast.getTextOfLatestToast())

        logIn("13900000003")
        assertNull(result<Any> { ScriptDrameConn.callSwitchRoleG(roomId, guest, 2, 0, 0, it) }.second)
        assertEquals(2, roomOf(host).roomUserList.first { it.getuId() == guest }.drId)

        assertNull(result<Any> { ScriptDrameConn.joinOrExitRoom(roomId, 0, it) }.second)
        assertEquals(listOf(host), roomOf(host).roomUserList.map { it.getuId() })
    }

    @Test
    fun aRoomTheUserIsInResumesAsAFloatingBubble() {
        logIn("13900000005", "阿青")
        val roomId = createRoom()
        // The device creates the manifest's providers as the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(GameInitProvider::class.java)
        val home = Robolectric.buildActivity(HomeKtActivity::class.java).setup()
        val homeDecor = home.get().window.decorView as ViewGroup
        waitFor { (0 until homeDecor.childCount).any { homeDecor.getChildAt(it) is HallPopView } }
        assertTrue((0 until homeDecor.childCount).any { homeDecor.getChildAt(it) is HallPopView })
        home.pause().stop().destroy()
        HallPopManager.getInstance().removePop()

        val screen = Robolectric.buildActivity(ScriptGameActivity::class.java).setup()
        val decor = screen.get().window.decorView as ViewGroup
        // The bubble goes to the screen the stack manager holds as current and follows every screen resumed
        // after it; with earlier tests' applications in this process that may be another screen, so this one
        // is resumed again until it holds the bubble.
        waitFor { screen.pause().resume(); (0 until decor.childCount).any { decor.getChildAt(it) is HallPopView } }
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is HallPopView })
        assertNotNull(rest.last("/drama-play-server/room/queryRoomData"))
        assertEquals(roomId, roomOf(rest.usersByPhone["13900000005"]!!.get("uid").asLong).roomId)
    }

    @Test
    fun aRoomMinimisedFromTheLobbyFloatsAsABubbleThatReturnsToIt() {
        logInOnSocket("13900000006", "阿青")
        val hall = openLobby()
        val roomId = hall.intent.getStringExtra("roomId")
        waitFor { hall.findViewById<View>(R.id.iv_setting) != null }
        hall.findViewById<View>(R.id.iv_setting).performClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.btn_min).performClick()
        assertTrue(hall.isFinishing)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = home.window.decorView as ViewGroup
        waitFor { (0 until decor.childCount).any { decor.getChildAt(it) is HallPopView } }
        val bubble = (0 until decor.childCount).map { decor.getChildAt(it) }.first { it is HallPopView } as HallPopView

        shadowOf(context).clearNextStartedActivities()
        val icon = bubble.getChildAt(0)
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor { shadowOf(context).peekNextStartedActivity() != null }
        val back = shadowOf(context).nextStartedActivity
        assertEquals(GameHallActivity::class.java.name, back.component!!.className)
        assertEquals(roomId, back.getStringExtra("roomId"))
        assertNull(bubble.parent)
    }
}
