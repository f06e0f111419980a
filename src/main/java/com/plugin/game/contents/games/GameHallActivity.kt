/*
 * Hosts one game room, identified by roomId, in two stacked frames: frameInfo holds the prepare
 * view (HallPrepareScriptV4) and frameContent holds the game view (HallGameScript). Per-room state
 * lives in a hall manager that CacheData looks up by roomId. The activity registers itself with
 * that manager, and the IGameHall callbacks switch between the two views with animations.
 * registerInfo subscribes to volume broadcasts, IM option changes and chat-room messages.
 * clearState tears these down and blanks roomId, so any later call to it stops at its first check.
 * Turning the microphone on requests RECORD_AUDIO through an activity result launcher before voice
 * is opened.
 */
package com.plugin.game.contents.games

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.common.script.bases.BaseActivity
import com.plugin.game.R
import com.plugin.game.contents.games.dialogs.NoPermissionPromptDialog
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.OnState
import com.plugin.game.contents.games.interfaces.base.IHallGame
import com.plugin.game.contents.games.interfaces.base.IHallPrepare
import com.plugin.game.contents.games.managers.HallDialogManager
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.games.vps.games.HallGameScript
import com.plugin.game.contents.games.vps.prepare.HallPrepareScriptV4
import com.plugin.game.contents.mate.GameMateActivity
import com.plugin.game.databinding.ScriptActivityRoomBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.interfaces.OnAnimListener
import com.plugin.game.kts.dialog.FriendGamePraiseDialog
import com.plugin.game.util.GameImUtil
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayedLifecycle
import com.dornelia.base.ext.global.toast
import com.dornelia.base.floating.IDoNotDisturb
import com.dornelia.base.utils.AppUtil
import com.simple.log.SLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameHallActivity : BaseActivity<ScriptActivityRoomBinding>(), IGameHall, IDoNotDisturb {

    companion object {
        private const val TAG = "GameHallActivity"

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity, because Android
         * requires that flag to start an activity from any other context. onCreate reads the
         * "roomId" and "from" extras back.
         */
        fun startHall(context : Context,roomId :String,from : Int){
            val intent = Intent(context,GameHallActivity::class.java)
            intent.putExtra("roomId",roomId)
            intent.putExtra("from",from)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    /**
     * Set in registerInfo and unregistered in clearState, which also nulls it so the receiver is
     * not unregistered twice.
     */
    private var volumeReceiver: BroadcastReceiver?=null
    private var dialogManager : HallDialogManager? = null
    /**
     * Non-null only while the game view exists. gameCreate uses it to avoid building the game
     * twice, and hallStatusChange and onKeyDown use it to decide which view is active.
     */
    var hallGame: IHallGame? = null
    private var hallPrepare : IHallPrepare? = null
    /**
     * Defaults to 2 when the extra is missing. It is saved and restored with the room id.
     */
    private var from :Int = 2

    /**
     * 好友点赞弹窗
     */
    private var dialogPraise : FriendGamePraiseDialog? =null

    /**
     * 麦克风开启动态调用
     */
    private var resultLauncher: ActivityResultLauncher<String>? = null

    /**
     * Filled from the intent or the saved bundle. clearState resets it to "", which turns later
     * clearState calls into no-ops.
     */
    private var roomId = "0"

    /**
     * 语音开启与关闭的状态监听
     */
    private val voiceChangeObs = Observer<Boolean> {
        // The emitted Boolean is ignored and the current voice state decides the action. Open
        // voice is closed directly, while closed voice only asks for permission. Voice is actually
        // opened later, in the permission callback registered in onCreate.
        if (GameImUtil.getInstance().isVoiceOpened) {
            GameImUtil.getInstance().setOpenVoice(false, roomId)
        } else {
            resultLauncher?.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    override fun getDefFullBackgroundRes(): Int {
        return R.drawable.room_ic_bg_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher must be registered here in onCreate, before the activity starts. When
        // permission is granted, voice opens only if the room's manager still exists; when it is
        // denied, a prompt is shown instead.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { b: Boolean ->
            if (b) {
                log("GameImUtil 麦克风权限申请：$b", TAG)
                val hallManager = CacheData.getHallManager(roomId) ?: return@registerForActivityResult
                hallManager.openVoice(true)
            } else {
                NoPermissionPromptDialog.getSetting(
                    this,
                    "为了在游戏中能够与对方玩家正常的沟通，请授予麦克风权限！"
                )
            }
        }
        window.setFormat(PixelFormat.TRANSLUCENT)
        dialogManager = HallDialogManager(this)
        setPaddingStatusBar(false)
        setPaddingNavigationBar(true)
        // After recreation, the ids come from the saved bundle and the manager is told about the
        // change. On a first launch the roomId extra is mandatory, and !! throws if it is absent.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId", "0")
            from = savedInstanceState.getInt("from",2)
            log("roomId：$roomId", TAG)
            CacheData.getHallManager(roomId)?.gameChange()
        } else {
            roomId = intent.getStringExtra("roomId")!!
            from = intent.getIntExtra("from",2)
        }
        // If no manager is cached for this room, the activity finishes before anything is
        // registered.
        val hallManager = CacheData.getHallManager(roomId)
        if (null == hallManager) {
            log("游戏数据已销毁，退出房间页面",TAG)
            finish()
            return
        }
        log("onCreate 当前房间状态!",TAG)
        // While roomData is still missing, no view is built here; hallInitPrepare runs
        // initRoomData when it is called.
        if (null == hallManager.roomData) {
            log("房间数据尚未获取完成！",TAG)
        } else {
            initRoomData()
        }
        if (!TextUtils.isEmpty(roomId)) {
            registerInfo()
        }
    }

    private fun registerInfo(){
        // The receiver looks up the manager by the current roomId on each broadcast, so it follows
        // a room switch made in hallExchangeId.
        volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                CacheData.getHallManager(roomId)?.volumeChange()
            }
        }
        val volumeFilter = IntentFilter()
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        volumeFilter.addAction("android.media.EXTRA_VOLUME_STREAM_TYPE")
        context.registerReceiver(volumeReceiver, volumeFilter)
        // Passes the activity lifecycle along with this IGameHall, so the manager can call back
        // into the methods below.
        CacheData.getHallManager(roomId)?.registerHall(this, lifecycle)

        GameImUtil.getInstance().registerIMOption(voiceChangeObs)
        // Each incoming chat message is forwarded as a notice to the manager of the current room.
        GameImUtil.getInstance().initChatRoom().observerMsg(this,roomId){
            nickName, content ->
            CacheData.getHallManager(roomId)?.notice(nickName,content)
        }
    }

    /**
     * Shows the prepare frame and hides the game frame before building or refreshing the prepare
     * view.
     */
    private fun loadPrepare(){
        vb.frameContent.visibility = View.GONE
        vb.frameInfo.visibility = View.VISIBLE
        createPrepare()
    }

    /**
     * Picks the view from the room status. Status 3 clears the room and finishes the activity.
     * Status 2 or 5, or createType "2", opens the game when gameRoomId is set and the prepare view
     * otherwise. Any other status opens the prepare view. For example, status 2 with an empty
     * gameRoomId goes to loadPrepare.
     */
    private fun initRoomData(){
        val hallManager = CacheData.getHallManager(roomId)
        val status = hallManager.roomData?.status
        val createType = hallManager.roomData?.createType ?: "0"
        log("当前房间状态!${hallManager.roomData?.status}",TAG)
        if (status != null && status == 3.toShort()){
            clearState()
            finish()
        } else if (status == 2.toShort() || createType == "2" || status == 5.toShort() ){
            val gid = hallManager.roomData?.gameRoomId
            if (TextUtils.isEmpty(gid)){
                loadPrepare()
            } else {
                gameCreate(gid!!)
            }
        } else {
            loadPrepare()
        }
    }
    override fun hallOver() {
        clearState()
        finish()
    }
    /**
     * Returns from the game to the prepare view. It refreshes the prepare view, hides loading,
     * turns off keep-screen-on and loads recommendations on the IO dispatcher. It then clears the
     * game status and animates the game frame out. A praise check is posted one second later,
     * bound to the lifecycle.
     */
    override fun gameOver(gameId: String) {
        if (isFinished || isDestroyed){return}
        log("游戏已结束",TAG)
        createPrepare()
        hallLoading("",false)
        vb.frameInfo.clearAnimation()
        vb.frameContent.clearAnimation()
        /**
         * 关闭屏幕常亮
         */
        vb.frameContent.keepScreenOn = false
        /**
         * 智能推荐列表数据
         */
        lifecycleScope.launch(Dispatchers.IO){
            log("游戏类型:${hallGame?.gameType()}", TAG)
            // An empty game type is passed when hallGame is already null.
            CacheData.getHallManager(roomId)?.hallScriptInfo?.scriptRecommendation( hallGame?.gameType() ?:"")
        }
        vb.frameInfo.visibility = View.VISIBLE
        val animation : Animation = AnimationUtils.loadAnimation(this, R.anim.game_content_exit)
        animation.setAnimationListener(object : OnAnimListener(){
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                vb.frameContent.visibility = View.GONE
                vb.frameContent.removeAllViews()
                hallPrepare?.onSelect()
                // hallGame is cleared only when the exit animation ends, so a gameCreate call
                // before then returns early.
                hallGame = null
            }
        })
        hallGame?.clearGameStatus()
        vb.frameContent.startAnimation(animation)
        postMainDelayedLifecycle(1000L,this::checkPraise)
    }

    /**
     * Synchronized on the activity, so concurrent calls build at most one game view. It returns
     * without action when a game already exists or no dialog manager is set.
     */
    override fun gameCreate(gameId: String) {
        synchronized(this){
            if (hallGame != null || dialogManager == null){
                log("游戏页面已创建",TAG)
                return
            }
            log("游戏已创建,加载节点页面",TAG)
            dialogManager?.showHideEnterRoom(this,roomId,false)
            hallLoading("游戏数据加载中",true)
            /**
             * 游戏开始过程中,准备进入中,开启屏幕常亮
             */
            vb.frameContent.keepScreenOn = true
            hallGame ?: run {
                hallGame = HallGameScript(this,vb.frameContent, roomId,this,dialogManager!!)
            }
            setFullBackground(R.drawable.bg_hall_game_status)
            vb.frameInfo.clearAnimation()
            vb.frameContent.clearAnimation()
            val animation : Animation = AnimationUtils.loadAnimation(this, R.anim.game_prepare_in)
            vb.frameContent.visibility = View.VISIBLE
            vb.frameContent.startAnimation(animation)
        }

    }
    /**
     * Animates the prepare frame out. Only when the animation ends does it clear the prepare
     * status, remove its views and drop the reference.
     */
    private fun removePrepareInfo(){
        val animation : Animation = AnimationUtils.loadAnimation(this, R.anim.game_prepare_exit)
        animation.setAnimationListener(object : OnAnimListener(){
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                vb.frameInfo.visibility = View.GONE
                vb.frameInfo.clearAnimation()
                /**
                 * 清除节点页面状态
                 */
                hallPrepare?.clearStatus()
                vb.frameInfo.removeAllViews()
                hallPrepare = null
            }
        })
        vb.frameInfo.startAnimation(animation)
    }

    override fun hallInitPrepare() {
        log("hallInitPrepare", TAG)
        if (isFinished && isDestroyed){return}
        initRoomData()
    }

    /**
     * While a game is shown, status changes are not forwarded to the prepare view.
     */
    override fun hallStatusChange() {
        if (null != hallGame){return}
        hallLoading(null,false)
        hallPrepare?.onStatusChange()
    }

    override fun minimizeHall() {
        clearState()
        log("最小化Activity", TAG)
        finish()
    }

    override fun exitHall(dissolution: Boolean) {
        clearState()
        finish()
    }

    override fun hallLoading(content: String?, show: Boolean) {
        dialogManager?.loading(content,show)
    }

    override fun hallAbnormal() {
        dialogManager?.errorPrompt("房间状态异常！请重新开始游戏!") {
            CacheData.getHallManager(roomId)?.exitHall()
        }
    }

    override fun resetHallBg(res: Int) {
        setFullBackground(res)
    }

    /**
     * The parameter shadows the field, so this.roomId still names the old room until it is
     * reassigned. The order matters: the old manager's UI is cleared and the manager removed from
     * the cache, then both views are discarded and the receiver unregistered. Only after that are
     * a manager and the hall service started for the new id and the listeners re-registered.
     */
    override fun hallExchangeId(roomId: String) {
        log("加载新的房间数据$roomId", TAG)
        CacheData.getHallManager(this.roomId).clearUI()
        CacheData.removeHall(this.roomId)
        this.roomId = roomId
        hallPrepare?.clearStatus()
        hallGame?.clearGameStatus()
        hallPrepare=null
        hallGame = null
        viewBinding.frameInfo.removeAllViews()
        viewBinding.frameContent.removeAllViews()
        volumeReceiver?.run {
            unregisterReceiver(this)
        }
        CacheData.setHallManager(roomId)
        StartHallUtil.restartHallService(roomId,4)
        registerInfo()
        initRoomData()
    }

    override fun exitToMate(type: String) {
        clearState()
        // Falls back to the application context when the activity context is null.
        GameMateActivity.startMating(context ?: AppUtil.getInstance().context,type)
        SLog.d(TAG,"解散大厅, 前往匹配")
        toast("解散大厅, 前往匹配")
        finish()
    }

    /**
     * Order: the listeners are detached first, then the manager's UI and both views are cleared,
     * and roomId is blanked last, so a repeated call returns at the first check.
     */
    private fun clearState(){
        if (TextUtils.isEmpty(roomId)){ return }
        volumeReceiver?.run {
            unregisterReceiver(this)
            volumeReceiver = null
        }
        GameImUtil.getInstance().unRegisterIMOption(voiceChangeObs)
        CacheData.getHallManager(roomId)?.clearUI()
        hallGame?.clearGameStatus()
        hallPrepare?.clearStatus()
        hallPrepare=null
        hallGame = null
        vb.frameContent.removeAllViews()
        vb.frameInfo.removeAllViews()
        roomId = ""
    }

    override fun onDestroy() {
        // The IM pop-up is cleared before super.onDestroy. clearState is a no-op here when a
        // finishing path has already run it.
        GameImUtil.getInstance().clearPop()
        super.onDestroy()
        log("onDestroy", TAG)
        clearState()
    }

    override fun removePrepare() {
        removePrepareInfo()
    }

    /**
     * 创建准备页面
     */
    private fun createPrepare(){
        // The prepare view is built once; onSelect runs only on that first creation. onInfoLoad
        // and the background reset run on every call.
        if (isFinished || isDestroyed){return}
        if (hallPrepare == null){
            log("初始化准备页面数据", TAG)
            hallPrepare = HallPrepareScriptV4(this,vb.frameInfo, roomId,this,dialogManager!!)
            hallPrepare?.onSelect()
        }
        hallPrepare?.onInfoLoad()
        setFullBackground(R.drawable.room_ic_bg_v2)
    }

    override fun openIM() {
        if (isFinished || isDestroyed){return}
        GameImUtil.getInstance().createPopIm(activity!!,roomId)
        // When the IM input closes, the callback resets the pop-up flag on the prepare view, but
        // only if that view is a HallPrepareScriptV4.
        GameImUtil.getInstance().openImInput(vb.bottom, OnState { (hallPrepare as? HallPrepareScriptV4)?.imPopShowing = false },roomId, CacheData.getHallManager(roomId)?.isHost ?: false);
    }

    /**
     * Shows the friend praise dialog at most once per pending record. The record is set to null
     * right after the dialog is built, so later checks find nothing. A record whose hasPraise is
     * already true is left in place with no dialog.
     */
    private fun checkPraise(){
        synchronized(this){
            val hallManager = CacheData.getHallManager(roomId)
            hallManager?.hallScriptInfo?.friendPraise?.let {
                if (it.hasPraise == true){return}
                dialogPraise = FriendGamePraiseDialog(
                    this,
                    it.uid,
                    it.gameId,
                    it.title,
                    it.createTime,
                    it.img
                    )
                    CacheData.getHallManager(roomId)?.hallScriptInfo?.friendPraise = null
                    dialogPraise?.show()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the room's manager exists, back goes to the active view: the game if there is one,
        // otherwise the prepare view. super.onKeyDown is not called for that key.
        if (keyCode ==KeyEvent.KEYCODE_BACK && CacheData.getHallManager(roomId) != null){
            if (hallGame != null) {
                hallGame?.hallBack()
            } else {
                hallPrepare?.hallBack()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        log("onSaveInstanceState", TAG)
        // Both values are restored in onCreate. After clearState, the saved roomId is "", and no
        // manager will be found for it.
        outState.putString("roomId", roomId)
        outState.putInt("from", from)
        super.onSaveInstanceState(outState)
    }
}
