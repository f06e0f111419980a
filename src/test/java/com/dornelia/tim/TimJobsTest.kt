package com.dornelia.tim

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dornelia.base.activities.TransparentActivity
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.tim.ITIMInteract
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.logInOnSocket
import com.plugin.game.contents.games.GameHallActivity
import com.plugin.game.gamedata.CacheData
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.PomeloStandIn
import standin.RestStandIn
import com.dornelia.script.waitFor
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class TimJobsTest {

    /**
     * Callback for IM calls that must succeed: any error throws an `AssertionError` with the code
     * and description, failing the test inside the callback.
     */
    private val done = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String) = throw AssertionError("$code $desc")
    }

    /** The room chat as the lobby opens it (聊天); the other player is a second client of the IM service. */
    @Test
    fun aTextInTheGameRoomChatReachesTheOtherMemberAndTheirsIsListed() {
        PomeloStandIn.start(RestStandIn.start())
        logInOnSocket("13600000001", "Me")
        var group: String? = null
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The room's group ID arrives only through this callback, so the next line polls until it
        // is set.
        IGameInteract.createRoom(from, 31, 3101, 1, true) { group = it }
        waitFor { group != null }
        val roomId = group!!
        // The hall is built from the intent that `createRoom` started from `from`, so it opens
        // with the same extras the app passes.
        val hall = Robolectric.buildActivity(GameHallActivity::class.java, shadowOf(from).nextStartedActivity).setup()

        // A separate `V2TIMManager` instance plays the other member, with its own listener and
        // login.
        val other = V2TIMManager().apply { initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig()) }
        val got = mutableListOf<Pair<String, String>>()
        other.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(msgID: String, groupID: String, sender: V2TIMGroupMemberInfo, text: String) {
                got += sender.nickName to text
            }
        })
        other.login("friend-1", "sig", done)
        var lastShown: Pair<String, String>? = null
        // Keeps only the latest nickname and message pair the lobby observer reports; it is
        // checked once Friend's message has arrived.
        ITIMInteract.iMGameRoom.observerMsg(hall.get(), roomId) { nickName, msg -> lastShown = nickName to msg }
        waitFor { hall.get().findViewById<View>(com.plugin.game.R.id.iv_chart) != null }
        hall.get().findViewById<View>(com.plugin.game.R.id.iv_chart).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        var joined = false
        // Each poll calls `joinGroup` again and ignores errors, so joining is retried until one
        // attempt succeeds.
        waitFor { other.joinGroup(roomId, "", object : V2TIMCallback {
            override fun onSuccess() { joined = true }
            override fun onError(code: Int, desc: String) {}
        }); joined }
        dialog.findViewById<EditText>(R.id.etMsg).setText("good game")
        dialog.findViewById<TextView>(R.id.tvSend).performClick()
        waitFor { got.isNotEmpty() }
        // The sender's nickname is the "Me" passed to `logInOnSocket`.
        assertEquals(listOf("Me" to "good game"), got)

        // Renaming the other client makes its next messages carry "Friend" as the sender nickname.
        other.setSelfInfo(com.tencent.imsdk.v2.V2TIMUserFullInfo().apply { setNickname("Friend") }, done)
        val sent = object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String) = throw AssertionError("$code $desc")
        }
        other.sendGroupTextMessage("well played", roomId, 0, sent)
        val list = dialog.findViewById<android.view.ViewGroup>(R.id.rvList)
        waitFor { com.dornelia.im.texts(list).contains("well played") }
        // The list holds the sent text, the sender's nickname and the received text; the assertion
        // message prints every text found if one is missing.
        assertTrue(com.dornelia.im.texts(list).toString(), com.dornelia.im.texts(list).containsAll(listOf("good game", "Friend", "well played")))
        assertEquals("Friend" to "well played", lastShown)

        // With the chat closed, the lobby's notice bar shows what is said next.
        val notice = hall.get().findViewById<android.view.ViewGroup>(com.plugin.game.R.id.notice)
        // Once the dialog is dismissed, the next message shows in the notice bar as nickname and
        // text joined by a colon, "Friend:next round".
        dialog.dismiss()
        other.sendGroupTextMessage("next round", roomId, 0, sent)
        waitFor { com.dornelia.im.texts(notice).isNotEmpty() }
        assertEquals(listOf("Friend:next round"), com.dornelia.im.texts(notice))
        hall.pause().stop().destroy()
        // Drops the cached hall for this room after the activity is destroyed.
        CacheData.removeHall(roomId)
    }

    /** A room made just after the chat was restarted (a new login): its group waits for the logout to end and the login after it. */
    @Test
    fun aRoomGroupAskedForWhileTheChatStillLogsOutIsMadeAfterTheNextLogin() {
        logIn("13600000021", "Me")
        val room = ITIMInteract.iMGameRoom
        room.initIM()
        var result: String? = null
        room.createGroup("21", "Me", "g-21", { result = "made" }, { _, msg -> result = msg })
        waitFor { result != null }
        // `initIM` follows `unitIM` at once, so the second `createGroup` is made while the logout
        // may still be running; it must still report "made".
        room.unitIM()
        room.initIM()
        result = null
        room.createGroup("21", "Me", "g-22", { result = "made" }, { _, msg -> result = msg })
        waitFor { result != null }
        assertEquals("made", result)
    }

    /** What the voice engine stand-in was told. */
    private fun TRTCCloud.state(field: String): Any? = TRTCCloud::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this)

    @Test
    fun theVoiceRoomMicrophoneSwitchTurnsTheLocalAudioOnAndMutesIt() {
        val me = logIn("13600000011", "Me")
        val activity = Robolectric.buildActivity(TransparentActivity::class.java).setup()
        val voice = ITIMInteract.getVoiceRoom(activity.get())
        var entered: String? = null
        voice.setOnErrListener { _, msg, _ -> entered = msg }
        // The entry result comes back through the error listener, and the test compares its
        // message exactly.
        voice.startRoom(me.toString(), "voice-1", false)
        waitFor { entered != null }
        assertEquals("进房耗时！", entered)
        val cloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication())
        // Entering the room leaves local audio off until the role changes.
        assertFalse(cloud.state("localAudio") as Boolean)

        // The role switch comes first; setting `isOpenMicrophone` to true then turns local audio
        // on unmuted, and setting it to false mutes it while audio stays on.
        voice.switchRole(true)
        voice.isOpenMicrophone = true
        assertTrue(cloud.state("localAudio") as Boolean)
        assertFalse(cloud.state("localMuted") as Boolean)
        voice.isOpenMicrophone = false
        assertTrue(cloud.state("localMuted") as Boolean)

        // Destroying the activity clears the engine's `params` and turns local audio off.
        activity.pause().stop().destroy()
        assertEquals(null, cloud.state("params"))
        assertFalse(cloud.state("localAudio") as Boolean)
    }
}
