/*
 * End-to-end Robolectric tests of the chat module: messages, receipts, blocking, pictures, camera
 * photos, voice and room invitations. Before each test RestStandIn (HTTP) and SocketStandIn
 * (socket server) are started and the local Room database is cleared. The signed-in user logs in
 * through logInOnSocket; the other side of each conversation is a Peer with its own socket, which
 * sends requests as that user and records what it is pushed. Screens are built through Robolectric
 * controllers kept in screens, so tearDown can destroy them before the peers' sockets close. A
 * test waits with waitFor for pushes or UI text, then repeats the check as an assertion whose
 * message lists what was on screen.
 */
package com.dornelia.im

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.im.chat.detail.ChatMessageDetailActivity
import com.dornelia.im.room.ImDatabase
import com.dornelia.interact.app.IAppInteract
import com.dornelia.script.AppTestRunner
import com.dornelia.script.kts.home.HomeKtActivity
import com.dornelia.script.logInOnSocket
import com.dornelia.script.waitFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.io.File
import java.time.Duration
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaRecorder
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import com.dornelia.im.chat.picture.PicturePreviewActivity
import com.dornelia.im.chat.picture.PictureSelectActivity
import com.dornelia.im.utils.ImageScannerUtil
import com.plugin.game.contents.games.GameHallActivity
import com.dornelia.mine.withText
import com.dornelia.im.provider.ImInitProvider
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import java.util.Collections
import kotlin.concurrent.thread
import android.app.Activity
import com.dornelia.im.chat.stranger.StrangerChatListActivity
import com.dornelia.im.chat.system.SystemMessageDetailActivity
import com.dornelia.im.chat.manager.IMsgManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.MineRoutes
import standin.RestStandIn
import standin.SocketStandIn

/** A second user on the socket stand-in: logs in with its token, sends requests and keeps what it is pushed. */
class Peer(private val rest: RestStandIn, phone: String, nickName: String) {
    /**
     * Sets the nickname on the object userOfPhone returns for this phone; uid and token are then
     * read from the same object.
     */
    val user: JsonObject = rest.userOfPhone(phone).apply { addProperty("nickName", nickName) }
    /**
     * This uid is what chats, follows and the server's online check refer to.
     */
    val uid = user.get("uid").asLong
    /**
     * Connects to the socket server's port on the local host when the Peer is constructed.
     */
    private val socket = Socket("127.0.0.1", SocketStandIn.PORT)
    /**
     * Synchronized, because the reader thread appends to it while the test thread copies it in
     * pushes.
     */
    private val got = Collections.synchronizedList(mutableListOf<JsonObject>())
    /**
     * Advanced only inside send's lock, so every message from this peer gets a distinct msgId.
     */
    private var nextId = 1L

    /**
     * The reader thread starts before the login is sent so no reply is missed, and the constructor
     * returns only once the server reports this uid online.
     */
    init {
        thread(isDaemon = true) {
            // Each line from the server is one JSON object; an exception, such as the one reading
            // a closed socket throws, just ends the thread through runCatching.
            runCatching { socket.getInputStream().bufferedReader().forEachLine { got += JsonParser.parseString(it).asJsonObject } }
        }
        // The login request carries the user's token as its body.
        send(SocketStandIn.CMD_LOGIN, user.get("token").asString)
        waitFor { SocketStandIn.start(rest).isOnline(uid) }
    }

    /**
     * Writes one newline-terminated JSON object with msgType 2; the lock on the socket keeps
     * concurrent sends from interleaving their bytes.
     */
    fun send(cmd: Int, body: String) = synchronized(socket) {
        val msg = JsonObject().apply {
            addProperty("msgId", nextId++); addProperty("msgType", 2); addProperty("cmd", cmd); addProperty("body", body)
        }
        socket.getOutputStream().apply { write("$msg\n".toByteArray()); flush() }
    }

    /** Bodies of the pushes of a cmd this user got. */
    fun pushes(cmd: Int) = got.toList().filter { it.get("msgType").asInt == 3 && it.get("cmd").asInt == cmd }.map { it.get("body").asString }

    /**
     * Closing the socket also ends the reader thread, whose blocked read then fails.
     */
    fun close() = socket.close()

    /** Creates a game room as this user, as the app's create button asks the backend; returns its id. */
    fun createRoom(): String {
        // A POST to createRoom with a fixed JSON body, authorised by this user's token.
        val http = URL(rest.baseUrl() + "drama-play-server/room/createRoom").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", user.get("token").asString)
        http.outputStream.use { it.write("""{"dsId":31,"diId":3101,"drId":1}""".toByteArray()) }
        // The whole response is read, and its data field, the new room's id, is returned as a
        // string.
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.get("data").asString
    }
}

/** The device's image store: one picture in the Pictures folder, as MediaStore lists it. */
class DeviceImages : ContentProvider() {
    /**
     * Returning true tells Android the provider is ready to serve queries.
     */
    override fun onCreate() = true
    /**
     * Ignores the uri, projection and selection and returns one row under the columns
     * ImageScannerUtil.type names; the six values must line up with those columns in order.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(ImageScannerUtil.type).apply { addRow(arrayOf<Any>(PICTURE.path, "image/jpeg", 1, "Pictures", 1L, 1L)) }
    /**
     * The provider is query-only: inserts return null and deletes and updates change 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        /**
         * Worked out on each access from the application's external Pictures folder, so the test
         * and the cursor always point at the same file.
         */
        val PICTURE get() = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "beach.jpg")
    }
}

/** The device's microphone: what the recorder records lands in the file it was given. */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    /**
     * Replaces MediaRecorder.stop: after the shadow's own stop, the recorder's output file gets
     * SOUND, so the upload has known bytes.
     */
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(SOUND)
    }

    companion object {
        /**
         * 8,000 bytes cycling through 0 to 96, compared byte for byte with what the voice
         * message's URL serves.
         */
        val SOUND = ByteArray(8_000) { (it % 97).toByte() }
    }
}

/** Every text shown under a view. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(AppTestRunner::class)
class ImJobsTest {

    private lateinit var rest: RestStandIn
    private lateinit var server: SocketStandIn
    private val peers = mutableListOf<Peer>()

    @Before
    fun setUp() {
        rest = RestStandIn.start()
        server = SocketStandIn.start(rest)
        // Room refuses clearAllTables on the main thread, which is the test thread under
        // Robolectric, so it runs on a worker thread and the test waits with join.
        thread { ImDatabase.instance.clearAllTables() }.join()
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Closes the screens of the test, so that their polls stop before the next test's user logs in. */
    @After
    fun tearDown() {
        // Screens a test already destroyed are skipped; the rest go through pause, stop and
        // destroy in lifecycle order.
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        peers.forEach { it.close() }
    }

    /**
     * setup() runs create, start and resume; the controller is kept so tearDown can destroy the
     * screen.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    private fun peer(phone: String, nickName: String) = Peer(rest, phone, nickName).also { peers += it }

    /**
     * Gives uid a follows list holding only other; Gson's add replaces any follows array already
     * on the record.
     */
    private fun follow(uid: Long, other: Long) =
        rest.usersByUid[uid]!!.add("follows", JsonArray().apply { add(other) })

    /**
     * The chat screen takes the other user from the targetUId extra.
     */
    private fun chat(target: Long) = open(ChatMessageDetailActivity::class.java,
        Intent().putExtra("targetUId", target))

    /**
     * Texts of the list's rows in child order, so tests can check both content and order.
     */
    private fun listTexts(activity: FragmentActivity) = texts(activity.findViewById(R.id.rvList))

    @Test
    fun aMessageFromAFriendIsListedInTheMessagesTabWithItsUnreadCount() {
        val me = logInOnSocket("13700000001", "Me")
        val alice = peer("13700000002", "Alice")
        // Following Alice makes her a friend, so her message is listed by name in the messages tab
        // rather than under the stranger entry.
        follow(me, alice.uid)
        val home = open(HomeKtActivity::class.java,
            Intent().putExtra("tabPosition", IAppInteract.TAB_MSG))

        // Command 3 sends a chat message; contentType 1 is plain text, and toUId routes it to me.
        alice.send(3, """{"content":"hi there","contentType":1,"toUId":$me}""")
        // The "1" in the row is the unread count for Alice's conversation.
        waitFor { listTexts(home).containsAll(listOf("Alice", "hi there", "1")) }
        assertTrue(listTexts(home).toString(), listTexts(home).containsAll(listOf("Alice", "hi there", "1")))
    }

    @Test
    fun aTextTypedInTheChatReachesTheOtherUserAndIsListed() {
        val me = logInOnSocket("13700000011", "Me")
        val bob = peer("13700000012", "Bob")
        val chat = chat(bob.uid)
        // The nickname is fetched when the chat opens; the test waits for it before typing.
        waitFor { chat.findViewById<TextView>(R.id.tvNickName).text == "Bob" }
        assertEquals("Bob", chat.findViewById<TextView>(R.id.tvNickName).text)

        chat.findViewById<EditText>(R.id.etMsg).setText("hello bob")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // Command 6 pushes carry delivered chat messages; my own row shows "未读" until the other
        // side reads it.
        waitFor { bob.pushes(6).isNotEmpty() && listTexts(chat).contains("未读") }
        // single() also checks that exactly one message reached Bob.
        val got = JsonParser.parseString(bob.pushes(6).single()).asJsonObject
        assertEquals("hello bob", got.get("content").asString)
        assertEquals(me, got.get("fromUId").asLong)
        assertTrue(listTexts(chat).toString(), listTexts(chat).containsAll(listOf("hello bob", "未读")))
    }

    @Test
    fun aGiftISentIsShownByItsName() {
        val me = logInOnSocket("13700000031", "Me")
        val dan = peer("13700000032", "Dan")
        val chat = chat(dan.uid)
        waitFor { chat.findViewById<TextView>(R.id.tvNickName).text == "Dan" }
        server.push(me, 6, """{"msgId":91,"fromUId":$me,"toUId":${dan.uid},"content":"玫瑰","contentType":9,""" +
            """"readState":0,"sendState":1,"sendTime":${System.currentTimeMillis()}}""")
        waitFor { listTexts(chat).any { "大礼包" in it } }
        // The row is built from the nickname and the gift name: Dan and 玫瑰 give "你送了Dan一个玫瑰大礼包".
        assertTrue(listTexts(chat).toString(), listTexts(chat).contains("你送了Dan一个玫瑰大礼包"))
    }

    @Test
    fun theOtherUsersReadReceiptMarksMyMessageRead() {
        val me = logInOnSocket("13700000021", "Me")
        val carl = peer("13700000022", "Carl")
        val chat = chat(carl.uid)
        chat.findViewById<EditText>(R.id.etMsg).setText("are you there")
        chat.findViewById<View>(R.id.ivSend).performClick()
        // The first message's "未读" row is waited for before the second is sent, so the two reach
        // the server in a known order.
        waitFor { carl.pushes(6).isNotEmpty() && listTexts(chat).contains("未读") }
        chat.findViewById<EditText>(R.id.etMsg).setText("hello?")
        chat.findViewById<View>(R.id.ivSend).performClick()
        waitFor { carl.pushes(6).size == 2 && listTexts(chat).count { it == "未读" } == 2 }

        carl.send(1, "$me")
        waitFor { listTexts(chat).count { it == "已读" } == 2 }
        // Rows updated by the receipt stay in the order they were sent.
        val rows = listTexts(chat)
        assertEquals(rows.toString(), 2, rows.count { it == "已读" })
        assertTrue(rows.toString(), rows.indexOf("are you there") in 0 until rows.indexOf("hello?"))
    }

    @Test
    fun aQuickMessageIsSentWithOneTap() {
        logInOnSocket("13700000031", "Me")
        val dora = peer("13700000032", "Dora")
        val chat = chat(dora.uid)
        val quick = chat.findViewById<ViewGroup>(R.id.rvQuickMessages)
        // The quick-message strip fills in three rows once the chat has loaded them.
        waitFor { quick.childCount == 3 }
        assertEquals(listOf("你好呀", "一起玩吗？", "在吗"), texts(quick))

        // The third row, "在吗", is sent by a single tap, with nothing typed.
        quick.getChildAt(2).performClick()
        waitFor { dora.pushes(6).isNotEmpty() }
        assertEquals("在吗", JsonParser.parseString(dora.pushes(6).single()).asJsonObject.get("content").asString)
    }

    @Test
    fun aMessageFromSomeoneUnknownGoesToTheStrangerList() {
        val me = logInOnSocket("13700000041", "Me")
        val eve = peer("13700000042", "Eve")
        val home = open(HomeKtActivity::class.java,
            Intent().putExtra("tabPosition", IAppInteract.TAB_MSG))
        // Eve is not followed, so her message should be grouped under the "星Hi" entry, which shows
        // its preview text.
        eve.send(3, """{"content":"who are you","contentType":1,"toUId":$me}""")
        waitFor { listTexts(home).contains("星Hi") }
        assertTrue(listTexts(home).toString(), listTexts(home).containsAll(listOf("星Hi", "who are you")))
        // Her name must not show on the main list, only inside the stranger list.
        assertTrue(!listTexts(home).contains("Eve"))

        // The stranger list shows Eve with her message and an unread count of 1.
        val strangers = open(StrangerChatListActivity::class.java)
        waitFor { listTexts(strangers).contains("Eve") }
        assertTrue(listTexts(strangers).toString(), listTexts(strangers).containsAll(listOf("Eve", "who are you", "1")))
    }

    @Test
    fun aSystemMessageIsListedAndItsLinkOpensItsTarget() {
        val me = logInOnSocket("13700000051", "Me")
        // Command 18 pushes a system message; jumpType 4 with an empty jumpValue decides where
        // tapping it goes.
        server.push(me, 18, """{"msgId":77,"content":"Your friends miss you","contentType":1,"readState":0,""" +
            """"jumpValue":"","jumpType":4,"sendTime":${System.currentTimeMillis()}}""")
        val system = open(SystemMessageDetailActivity::class.java)
        waitFor { listTexts(system).contains("Your friends miss you") }
        assertTrue(listTexts(system).toString(), listTexts(system).containsAll(listOf("系统通知", "Your friends miss you")))

        val rows = system.findViewById<ViewGroup>(R.id.rvList)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { texts(it).contains("Your friends miss you") }.performClick()
        // The started activity is compared by class name as a string.
        assertEquals("com.dornelia.mine.activities.FriendActivity", shadowOf(system).nextStartedActivity.component?.className)
    }

    @Test
    fun blockingFromTheChatMenuIsStoredAndShown() {
        val me = logInOnSocket("13700000061", "Me")
        val finn = peer("13700000062", "Finn")
        val chat = chat(finn.uid)
        fun menu(): List<TextView> {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // The settings icon is tapped again on each try until a popup window shows.
            waitFor { chat.findViewById<View>(R.id.ivSetting).performClick(); app.latestPopupWindow?.isShowing == true }
            // Every child of the popup's content view is treated as a TextView menu item.
            val root = app.latestPopupWindow.contentView as ViewGroup
            return (0 until root.childCount).map { root.getChildAt(it) as TextView }
        }
        menu().single { it.text == "拉黑" }.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已拉黑" }
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast())
        // The block is stored on the server for this pair of users.
        assertTrue(MineRoutes.blackOf(me, finn.uid))
        // It is also stored locally: getUserConfigInfo is a suspend function, hence runBlocking,
        // and blackState 1 marks the block.
        waitFor { runBlocking { IMsgManager.getUserConfigInfo(finn.uid) }.blackState == 1.toShort() }
        // Once blocked, the menu offers only the undo entry.
        assertEquals(listOf("取消拉黑"), menu().map { it.text.toString() })
    }

    @Test
    fun picturesStayLockedUntilTheRuleIsMet() {
        logInOnSocket("13700000071", "Me")
        val gail = peer("13700000072", "Gail")
        val chat = chat(gail.uid)
        waitFor { chat.findViewById<TextView>(R.id.tvNickName).text == "Gail" }
        // No msgRuleState was set for this user, so the second bottom button (pictures) only shows
        // a toast.
        chat.findViewById<ViewGroup>(R.id.mrgAddBottom).getChildAt(1).performClick()
        assertEquals("至少完成一次故事体验才可解锁哦~", ShadowToast.getTextOfLatestToast())
        // Nothing is added to the bottom panel while the feature is locked.
        assertEquals(0, chat.findViewById<ViewGroup>(R.id.flAddBottom).childCount)
    }

    /**
     * msgRuleState 2 is set on the server record after login, before the chat opens and reads it;
     * it unlocks the bottom buttons the following tests use.
     */
    private fun withRule(phone: String): Long =
        logInOnSocket(phone, "Me").also { rest.usersByUid[it]!!.addProperty("msgRuleState", 2) }

    private fun openBottom(chat: Activity, position: Int) {
        // A non-empty nickname shows that the chat has loaded the other user. By the tests here,
        // position 0 is voice, 1 pictures, 2 games and 3 camera.
        waitFor { chat.findViewById<TextView>(R.id.tvNickName).text.isNotEmpty() }
        chat.findViewById<ViewGroup>(R.id.mrgAddBottom).getChildAt(position).performClick()
        // The permission request answers granted permissions on the next turn of the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private fun returnResult(caller: Activity, request: Intent, callee: Activity) =
        shadowOf(caller).receiveResult(request, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)

    /** The one message of a type the peer was sent. */
    private fun Peer.message(contentType: Int): JsonObject {
        // Waits for the first command 6 push, then requires it to be the only one and of the given
        // contentType.
        waitFor { pushes(6).isNotEmpty() }
        return JsonParser.parseString(pushes(6).single()).asJsonObject.also { assertEquals(contentType, it.get("contentType").asInt) }
    }

    private fun pictureBytes(msg: JsonObject): ByteArray {
        // The message content is a JSON array of URLs as a string; it must hold exactly one URL
        // under the server's files/ path.
        val url = JsonParser.parseString(msg.get("content").asString).asJsonArray.single().asString
        assertTrue(url, url.startsWith(rest.baseUrl() + "files/"))
        return URL(url).readBytes()
    }

    @Test
    fun aPictureChosenInThePickerArrivesAsAPictureMessageWhoseUrlServesIt() {
        withRule("13700000081")
        val hank = peer("13700000082", "Hank")
        // 50,000 bytes cycling through 0 to 198, compared with what the uploaded URL later serves.
        val bytes = ByteArray(50_000) { (it % 199).toByte() }
        // The file is written before the provider is registered, so the path in its cursor row
        // already exists.
        DeviceImages.PICTURE.writeBytes(bytes)
        // Registering under MediaStore.AUTHORITY makes the picker's image queries reach
        // DeviceImages.
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        // With the media permissions already granted, opening the picker asks no questions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        val chat = chat(hank.uid)
        openBottom(chat, 1)
        // The picker is only recorded as a started intent, so the test builds it from that intent
        // itself.
        chat.findViewById<View>(R.id.tv_open_photos).performClick()

        val pick = shadowOf(chat).nextStartedActivity
        val picker = open(PictureSelectActivity::class.java, pick)
        val photos = picker.findViewById<ViewGroup>(R.id.rlv_photo)
        // The cursor has one row, so one photo is shown.
        waitFor { photos.childCount == 1 }
        photos.getChildAt(0).findViewById<View>(R.id.iv_image).performClick()
        // One photo chosen out of a limit of 9.
        assertEquals("发送(1/9)", picker.findViewById<TextView>(R.id.tv_finish).text.toString())
        picker.findViewById<View>(R.id.tv_look).performClick()
        val look = shadowOf(picker).nextStartedActivity
        val preview = open(PicturePreviewActivity::class.java, look)
        assertEquals("1/1", preview.findViewById<TextView>(R.id.tv_preview_index).text.toString())
        preview.findViewById<View>(R.id.tv_send).performClick()
        // The preview's send result goes back to the picker, which finishes; the picker's result
        // then goes to the chat, which uploads and sends the picture.
        returnResult(picker, look, preview)
        assertTrue(picker.isFinishing)
        returnResult(chat, pick, picker)

        // contentType 5 is a picture message.
        assertTrue(bytes.contentEquals(pictureBytes(hank.message(5))))
    }

    @Test
    fun aPhotoTakenWithTheCameraArrivesAsAPictureMessage() {
        withRule("13700000091")
        val ivy = peer("13700000092", "Ivy")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val chat = chat(ivy.uid)
        // Position 3 is the camera; with CAMERA granted the app starts the capture intent at once.
        openBottom(chat, 3)

        val capture = shadowOf(chat).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = ByteArray(30_000) { (it % 211).toByte() }
        // The camera writes the photo where the app's FileProvider maps the URI it was given.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI belongs to the app's FileProvider authority.
        assertEquals("com.dornelia.script.base.AuthorProvider", output.authority)
        // The test writes as the camera would: into the external DCIM folder, under the URI's last
        // path segment.
        File(chat.getExternalFilesDir(Environment.DIRECTORY_DCIM), output.lastPathSegment!!).writeBytes(photo)
        // The data intent is null because the photo's place was fixed by EXTRA_OUTPUT.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null)

        assertTrue(photo.contentEquals(pictureBytes(ivy.message(5))))
    }

    @Test
    @Config(shadows = [Microphone::class])
    fun aRecordedVoiceMessageArrivesWithItsDuration() {
        withRule("13700000101")
        val jack = peer("13700000102", "Jack")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = chat(jack.uid)
        openBottom(chat, 0)

        // A long press on the microphone button starts recording.
        val mic = chat.findViewById<View>(R.id.aim_mkf)
        mic.performLongClick()
        // Moving the main looper's clock on 3 seconds is what makes the recording 3 seconds long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Lifting the finger stops the recorder; Microphone.stop then writes SOUND to its output
        // file.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        // contentType 4 is a voice message whose content holds voiceTime and voiceUrl.
        val voice = JsonParser.parseString(jack.message(4).get("content").asString).asJsonObject
        assertEquals(3, voice.get("voiceTime").asInt)
        assertTrue(Microphone.SOUND.contentEquals(URL(voice.get("voiceUrl").asString).readBytes()))
    }

    @Test
    fun aRoomInvitationFromTheOtherUserShowsAndItsJoinOpensTheRoom() {
        val me = logInOnSocket("13700000111", "Me")
        val kate = peer("13700000112", "Kate")
        // The room really exists on the server, so the later join request succeeds.
        val roomId = kate.createRoom()
        val chat = chat(kate.uid)
        invite(kate, me, roomId)
        tapCard(chat, "马上去！")

        // Accepting also sends Kate a text message with contentType 1.
        assertEquals("我已接受了你的进房邀请", kate.message(1).get("content").asString)
        // peek leaves the intent in place, so the next line can still take it.
        waitFor { shadowOf(chat).peekNextStartedActivity()?.component?.className == GameHallActivity::class.java.name }
        assertEquals(GameHallActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
        // The join request carries the invited room's id.
        assertEquals(roomId, rest.last("/drama-play-server/room/joinRoom")!!.field("roomId"))
    }

    @Test
    fun anInvitationToARoomThatIsGoneIsRefusedAndMarked() {
        val me = logInOnSocket("13700000141", "Me")
        val nina = peer("13700000142", "Nina")
        val chat = chat(nina.uid)
        // No room with this id was created, so the room check finds it closed.
        invite(nina, me, "99999")
        // Opening the conversation checks the rooms of the last hour's invitations: this one is closed.
        tapCard(chat, "缘分未到")

        assertEquals("房间已经关闭，再约Ta试试吧", ShadowToast.getTextOfLatestToast())
        // A refused invitation neither starts the game hall nor sends the peer a reply.
        assertEquals(null, shadowOf(chat).nextStartedActivity)
        assertTrue(nina.pushes(6).isEmpty())
    }

    /** The peer invites me to its room with a card (message type 7). */
    private fun invite(peer: Peer, me: Long, roomId: String) = peer.send(3, JsonObject().apply {
        // The card's content is itself a JSON string: roomStatus 0 and isAcceptInvitation 0 mark
        // an open invitation not yet answered.
        addProperty("content", """{"roomId":"$roomId","roomStatus":0,"isAcceptInvitation":0}""")
        addProperty("contentType", 7)
        addProperty("toUId", me)
    }.toString())

    private fun tapCard(chat: Activity, label: String) {
        // single() also checks that exactly one row shows the label.
        val rows = chat.findViewById<ViewGroup>(R.id.rvList)
        waitFor { listTexts(chat as FragmentActivity).contains(label) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { texts(it).contains(label) }.performClick()
    }

    @Test
    fun aGameChosenInTheGamesDialogIsSentAsAnInvitationToItsRoom() {
        // The rule is unlocked so that the games button, position 2, opens its dialog.
        val me = withRule("13700000121")
        // bought: the second script of 雾港夜话; 雾港来信's scripts are free, on the hot list only
        rest.usersByUid[me]!!.add("ownedDiIds", JsonArray().apply { add(12) })
        val lena = peer("13700000122", "Lena")
        val chat = chat(lena.uid)
        openBottom(chat, 2)
        // The games dialog is the latest dialog; the test searches its window's decor view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The tab group appears only once the dialog has loaded its content.
        waitFor { dialog.findViewById<View>(com.plugin.game.R.id.mrgMyOrHotTab) != null }
        // 我的 (the first page) lists the series of the scripts bought
        val pages = dialog.findViewById<ViewGroup>(com.plugin.game.R.id.vpMyOrHotPager).getChildAt(0) as RecyclerView
        // Texts of the first page's view, or an empty list while it is not yet bound.
        val mine = { pages.findViewHolderForAdapterPosition(0)?.itemView?.let { texts(it) } ?: emptyList() }
        waitFor { mine().contains("雾港夜话") }
        // Only the bought series is listed there, not the other series that share the prefix.
        assertEquals(listOf("雾港夜话"), mine().filter { it.startsWith("雾港") })
        (dialog.findViewById<ViewGroup>(com.plugin.game.R.id.mrgMyOrHotTab).getChildAt(1)).performClick()
        // The second tab is the hot list, where the series has to show up after the tap.
        waitFor { dialog.withText("雾港夜话") != null }
        (dialog.withText("雾港夜话")!!.parent as View).performClick()
        // Inviting creates a room and sends Lena the invitation.
        dialog.findViewById<View>(com.plugin.game.R.id.tvInvitation).performClick()

        // contentType 8 is a game invitation; its content names the game.
        val game = JsonParser.parseString(lena.message(8).get("content").asString).asJsonObject
        assertEquals("雾港夜话", game.get("gameName").asString)
        // field() returns the value as a string, so the series id is compared as "1".
        assertEquals("1", rest.last("/drama-play-server/room/createRoom")!!.field("dsId"))
        waitFor { listTexts(chat).contains("雾港夜话") }
        assertTrue(listTexts(chat).toString(), listTexts(chat).contains("雾港夜话"))
    }

    @Test
    fun aGameInvitationPushShowsTheFloatingInvitationAnywhereInTheApp() {
        val me = logInOnSocket("13700000131", "Me")
        val mona = peer("13700000132", "Mona")
        val roomId = mona.createRoom()
        // The device creates the manifest's providers as the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ImInitProvider::class.java)
        // The home screen shows the messages tab; the invitation has to show over whatever screen
        // is in front.
        val home = open(HomeKtActivity::class.java, Intent().putExtra("tabPosition", IAppInteract.TAB_MSG))
        mona.send(3, JsonObject().apply {
            addProperty("content", """{"roomId":"$roomId","roomStatus":0,"isAcceptInvitation":0,"gameName":"雾港夜话"}""")
            addProperty("contentType", 8)
            addProperty("toUId", me)
        }.toString())
        // The floating invitation is searched for in the whole decor view, not in one list.
        val decor = home.window.decorView
        waitFor { texts(decor).contains("邀请你进入雾港夜话房间，快去看看吧～") }
        assertTrue(texts(decor).toString(), texts(decor).containsAll(listOf("邀请你进入雾港夜话房间，快去看看吧～", "Mona")))

        // tvOk accepts, which sends the reply and opens the room.
        decor.findViewById<View>(R.id.tvOk).performClick()
        waitFor { mona.pushes(6).isNotEmpty() }
        assertEquals("我已接受了你的进房邀请", JsonParser.parseString(mona.pushes(6).single()).asJsonObject.get("content").asString)
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(GameHallActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertEquals(roomId, rest.last("/drama-play-server/room/joinRoom")!!.field("roomId"))
    }
}
