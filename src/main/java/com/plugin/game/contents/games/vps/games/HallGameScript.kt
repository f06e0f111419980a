/*
 * Hosts the in-room screen of a scripted game inside a given ViewGroup: it inflates the room
 * layout, shows script nodes, wires the bottom controls and opens room dialogs. Callbacks from the
 * content manager and hall manager in CacheData drive it, looked up by gameId and roomId. Most of
 * these callbacks hop to the main thread through lifecycleScope before they touch viewBinding.
 * Construction registers a content request and three observers, and clearGameStatus removes them
 * again, so every exit path runs it before exitGame. isQYMate and isLastNodeLoad change how exit,
 * game over and the last node are handled.
 */
package com.plugin.game.contents.games.vps.games

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.common.script.utils.ArrayUtils
import com.common.script.utils.BitmapUtil
import com.common.script.utils.ResUtil
import com.common.script.utils.ViewUtils
import com.plugin.game.R
import com.plugin.game.adapters.GameHolderType
import com.plugin.game.beans.DropItem
import com.plugin.game.beans.GameCollectBean
import com.plugin.game.beans.ScriptNodeBean
import com.plugin.game.contents.games.beans.FriendPraise
import com.plugin.game.contents.games.dialogs.GameRoomDialog
import com.plugin.game.contents.games.dialogs.HypeLinkDialog
import com.plugin.game.contents.games.dialogs.QYEndAskDialog
import com.plugin.game.contents.games.interfaces.IDrop
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.base.IHallGame
import com.plugin.game.contents.games.managers.HallDialogManager
import com.plugin.game.contents.games.pops.AudioChangePop
import com.plugin.game.databinding.ScriptLayoutRoomContentBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.gamedata.interfaces.IUIContentRequest
import com.plugin.game.net.ScriptGameConn
import com.plugin.game.util.AuxiliaryNodeUtil
import com.plugin.game.util.GameImUtil
import com.plugin.game.views.OverturnView
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen controller for one room. Because IUIContext is delegated to uiContext, layoutInflater,
 * lifecycleScope, activity and context below all come from that host.
 */
class HallGameScript(
    private val uiContext: IUIContext, private val body: ViewGroup,
    internal val roomId: String, internal val hall: IGameHall, internal val dialogManager: HallDialogManager
) : IHallGame, IUIContentRequest, IUIContext by uiContext {
    companion object {
        private const val TAG: String = "HallGameScript"
    }
    /**
     * Set by onShowDrop and cleared in clearGameStatus.
     */
    private var iDropWindow: IDrop? = null
    /**
     * Becomes true in finishLastNode; until then gameType() returns an empty string.
     */
    private var isLastNodeLoad: Boolean = false
    /**
     * 超链接悬浮窗
     */
    private var linkDialog: HypeLinkDialog? = null


    /**
     * Read once at construction from the hall manager. It is then the key for every
     * CacheData.getManager lookup in this class.
     */
    internal val gameId = CacheData.getHallManager(roomId).gameId


    /**
     * Lazy, but first touched in init by body.addView, so the layout is inflated during
     * construction.
     */
    internal val viewBinding by lazy {
        ScriptLayoutRoomContentBinding.inflate(layoutInflater)
    }

    /**
     * 舞台大厅弹窗
     */
    internal val unknownRoomDialog by lazy {
        // Created on first use, and a mere isShowing check in assistChange is enough to create it.
        GameRoomDialog(uiContext, gameId)
    }

    /**
     * 语音变声弹窗
     */
    internal val audioChangePop by lazy {
        // Built on the first changeV click; it throws IllegalStateException if the host context
        // has no activity at that moment.
        AudioChangePop((activity ?: throw IllegalStateException("this $uiContext not attached to an activity.")), roomId)
    }

    internal val qYEndAskDialog by lazy {
        // Its callback leaves the whole hall rather than only the game.
        QYEndAskDialog(uiContext, gameId) {
            CacheData.getHallManager(roomId)?.exitHall()
        }
    }

    private val isHost = CacheData.getHallManager(roomId).isHost


    /**
     * Enables the mic button to match the IM status, posting to the main thread because observer
     * delivery thread is not assumed.
     */
    private val imStatusObs = Observer { b: Boolean ->
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.mkf.isEnabled = b
        }
    }
    /**
     * Lights the volume icon for any positive level: 0 leaves it inactive, 35 activates it.
     */
    private val volumeObs = Observer { integer: Int ->
        log("语音或者通话音量变化$integer", TAG)
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.volume.isActivated = integer > 0
        }
    }
    /**
     * The value is ignored; any change just re-queries the collect list.
     */
    private val propObs = Observer { _: Boolean ->
        checkPropNeedShow()
    }
    /**
     * 房间创建类型
     */
    private var gameType = "1"

    private var isQYMate: Boolean = false

    /**
     * Order matters: the layout must be attached and views wired before the content request is
     * registered, since data may arrive right after registration. The request is tied to the host
     * lifecycle.
     */
    init {
        body.addView(viewBinding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        log("准备页面已就绪！$gameId", TAG)
        initViews()
        /**
         * 注册游戏内容请求回调,即 收到新数据之后才告知界面去刷新.
         */
        CacheData.getManager(gameId)?.registerContentRequest(this, uiContext.lifecycle)

        // Falls back to "1" when the hall manager, roomData or createType is null.
        gameType = CacheData.getHallManager(roomId)?.roomData?.createType ?: "1"
        // Read after initViews, which is fine because the settings listener checks isQYMate only
        // when it is clicked.
        isQYMate = CacheData.getHallManager(roomId)?.roomData?.isQYMate == true


        bottomOption()
    }

    /**
     * Fills the header, binds the node list to gameId, sets click handlers, registers observers
     * and restores nodes cached in the content manager.
     */
    private fun initViews() {
        onRoomRefresh()
        viewBinding.scriptBody.setRoomId(gameId)
        // A QY mate leaves the hall directly with no exit dialog; everyone else gets the exit
        // choice with type 0.
        viewBinding.ivSetting.setOnClickListener {
            if (isQYMate) {
                CacheData.getHallManager(roomId)?.exitHall()
                return@setOnClickListener
            }
            exit(0)
        }
        // This indicator is shown by the state callback below whenever the list is not scrolled to
        // the bottom.
        viewBinding.tvHasNewNode.setOnClickListener {
            viewBinding.tvHasNewNode.isVisible = false
            viewBinding.scriptBody.scrollToBottom()
        }
        viewBinding.ivBgmPlayer.setOnClickListener {
            val manager = CacheData.getManager(gameId)
            // No content manager means there is no media to toggle, so the click does nothing.
            if (manager == null) {
                return@setOnClickListener
            }
            manager.mediaUtil.apply {
                if (bgmIsPlaying()) {
                    bgmPause()
                } else {
                    bgmPlay()
                }
            }
        }
        viewBinding.scriptBody.setStateCallBack { atBottom -> viewBinding.tvHasNewNode.isVisible = !atBottom }
        // These three registrations are undone in clearGameStatus.
        GameImUtil.getInstance().registerIMStatus(imStatusObs)
        CacheData.getHallManager(roomId)?.registerVolume(volumeObs)
        CacheData.getHallManager(roomId)?.registerPopObs(propObs)
        // On re-entry, cached nodes are replayed only when the list is non-empty, while the
        // background image is restored either way.
        CacheData.getManager(gameId)?.also { gameContentManager ->
            if (ArrayUtils.isNotEmpty(gameContentManager.info.scriptNodes)) {
                log("加载缓存数据节点", TAG)
                dialogManager.loading("", false)
                viewBinding.scriptBody.setOtherNodes(gameContentManager.info.scriptNodes)
            }
            viewBinding.ivScrollBg.setImageBitmap(gameContentManager.info.assistImg)
        }


    }

    /**
     * 退出方法
     */
    internal fun exit(type: Int) {
        val manager = CacheData.getManager(gameId)
        if (manager == null) {
            CacheData.getHallManager(roomId)?.exitGame()
            return
        }
        // First callback: clear status and exit. Second callback: ask the socket manager to save,
        // then clear and exit only in its reply, so a reply that never comes means no exit.
        dialogManager.showHideExit(uiContext, type, gameId, {
            //清理状态后退出
            clearGameStatus()
            CacheData.getHallManager(roomId)?.exitGame()


        },
            {
                //保存数据后退出
                CacheData.getManager(gameId)?.socketManager?.saveData { _, message ->
                    clearGameStatus()
                    val msg = message.optString("msg")
                    log(msg, TAG)
                    CacheData.getHallManager(roomId)?.exitGame()
                }

            })

    }

    /**
     * Nodes whose holder type is 10 are routed to onPageTurnLoad; every other node is appended to
     * the list.
     */
    override fun setNewNode(nodeBean: ScriptNodeBean) {
        log("接受到新的展示节点数据", TAG)
        uiContext.lifecycleScope.launch(Dispatchers.Main) {
            hall.hallLoading(null, false)
            if (10 == GameHolderType.getItemType(nodeBean)) {
                log("翻页节点", TAG)
                onPageTurnLoad(nodeBean)
            } else {
                viewBinding.scriptBody.addNewNode(nodeBean)
            }
        }
    }

    /**
     * Reacts to assist change codes 11, 31, 27 and 36; any other code is ignored.
     */
    override fun assistChange(assistType: Int) {
        when (assistType) {
            11 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    // For code 11, the room entry shows when the tab page is enabled, and the room
                    // dialog is closed when it is not; both branches re-check the collect entry.
                    val isShowTabPage = CacheData.getManager(gameId)?.info?.isShowTabPage == true
                    if (isShowTabPage) {
                        val title = CacheData.getManager(gameId)?.info?.customPage?.tabName
                        //头部标题
                        viewBinding.roomName.text = if (TextUtils.isEmpty(title)) ResUtil.getString(R.string.game_content_room) else title
                        //房间内容更新显示
                        if (unknownRoomDialog.isShowing) unknownRoomDialog.initTabPage()
                        viewBinding.linearRoom.isVisible = true
                        checkPropNeedShow()
                    } else {
                        //关闭房间内容弹窗
                        showGameNodeContent()
                        viewBinding.linearRoom.isVisible = false
                        checkPropNeedShow()
                    }
                }
            }

            31 -> {
                //加载页面背景
                viewBinding.scriptBody.post {
                    viewBinding.ivScrollBg.setImageBitmap(CacheData.getManager(gameId).info.assistImg)
                    viewBinding.scriptBody.refreshNodesBg()
                }
            }

            27 -> {
                // The effect is opened only when the assist util reports an effect change.
                if (CacheData.getManager(gameId).assistUtil.isEffectChange) {
                    viewBinding.scriptBody.post {
                        AuxiliaryNodeUtil.gameEffectOpen(viewBinding.root, 20, gameId)
                    }
                }
            }

            36 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (unknownRoomDialog.isShowing) unknownRoomDialog.initTabPage()
                }
            }

        }
    }


    /**
     * If none of the room, collect or page entries is visible, both the toggle and its panel are
     * hidden; otherwise only the toggle is shown and the panel keeps its state.
     */
    fun hideShowWindow() {
        viewBinding.apply {
            if (!(linearRoom.isVisible || linearCollect.isVisible || linearPag.isVisible)) {
                windowLine.isVisible = false
                showWindow.isVisible = false
            } else {
                showWindow.isVisible = true
            }
        }
    }

    /**
     * A QY mate drops all managed dialogs and leaves the hall; others see the exit dialog with
     * type 2.
     */
    override fun onGameOver(msg: String) {
        uiContext.lifecycleScope.launch(Dispatchers.Main) {
            dialogManager.loading(null, false)
            if (isQYMate) {
                dialogManager.clear()
                qYEndAskDialog.dismiss()
                CacheData.getHallManager(roomId).exitHall()
            } else {
                exit(2)
            }

        }
    }

    /**
     * The leave flag is not used; the header is simply refreshed.
     */
    override fun onPlayerChange(leave: Boolean) {
        uiContext.lifecycleScope.launch(Dispatchers.Main) {
            onRoomRefresh()
        }
    }

    /**底部功能按钮**/
    private fun bottomOption() {
        viewBinding.showWindow.setOnFastClickListener {
            viewBinding.windowLine.isVisible = !viewBinding.windowLine.isVisible
        }
        viewBinding.mkf.setOnFastClickListener {
            viewBinding.mkf.isSelected = !viewBinding.mkf.isSelected
        }
        viewBinding.volume.setOnFastClickListener {
            viewBinding.volume.isSelected = !viewBinding.volume.isSelected
        }
        viewBinding.changeV.setOnFastClickListener {
            audioChangePop.show(viewBinding.changeV)
        }
        viewBinding.speak.setOnFastClickListener {
            viewBinding.speak.isSelected = !viewBinding.speak.isSelected
        }
        viewBinding.linearRoom.setOnFastClickListener {
            unknownRoomDialog.show()
        }
        viewBinding.linearPag.setOnFastClickListener { }
        viewBinding.linearCollect.setOnClickListener(BottomCollectClickListener(viewBinding.linearCollect, 500, this))
        checkPropNeedShow()
    }

    /**
     * 关闭房间内容弹窗
     */
    private fun showGameNodeContent() {
        if (unknownRoomDialog.isShowing) unknownRoomDialog.dismiss()
    }


    override fun onBgmPlay(playing: Boolean) {
    }

    /**
     * The title joins series name and script title with a dash, e.g. "Series—Chapter One"; the
     * room number is empty when roomData is missing.
     */
    override fun onRoomRefresh() {
        val hallScriptInfo = CacheData.getHallManager(roomId)?.hallScriptInfo
        viewBinding.tvScriptName.text = hallScriptInfo?.series?.seriesName + '—' + hallScriptInfo?.seriesScript?.title
        viewBinding.tvScriptIndex.text = hallScriptInfo?.seriesScript?.chapterName
        viewBinding.tvRoomNumber.text = ResUtil.getString(R.string.game_room, CacheData.getHallManager(roomId)?.roomData?.roomNo ?: "")

    }

    /*****************p p t加载回调逻辑***********************/
    private fun onPageTurnLoad(nodeBean: ScriptNodeBean) {
        showGameNodeContent()
        viewBinding.apply {
            if ("none" == nodeBean.detail.nodeData.animTurnMode) {
                //无翻页动画
                scriptBody.clearNodes()
            } else if (!scriptBody.isEmpty() && !ViewUtils.isVisibility(emptyBody)) {
                //有翻页动画
                //背景图与内容截图合并
                val scrollBgBitmap = ivScrollBg.drawToBitmap(Bitmap.Config.ARGB_8888)
                val scriptBodyBitmap = scriptBody.drawToBitmap(Bitmap.Config.ARGB_8888)
                val bitmap2 = BitmapUtil.mergeBitmap(scrollBgBitmap, scriptBodyBitmap)
                // Both snapshots are recycled right after merging; only bitmap2 goes to the
                // overturn view.
                scrollBgBitmap.recycle()
                scriptBodyBitmap.recycle()
                emptyBody.isVisible = true
                val gameOverturnView = OverturnView(root.context)
                emptyBody.addView(gameOverturnView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                gameOverturnView.setShowBitmap(bitmap2)
                gameOverturnView.setDefineDirection(nodeBean.detail.nodeData.animTurnMode)
                // Cleared after the snapshot so new nodes build up beneath the overlay while the
                // old page turns.
                scriptBody.clearNodes()
                //回调执行翻页结束
                gameOverturnView.setListener {
                    Log.d(TAG, "Turn Completed!")
                    emptyBody.removeAllViews()
                    emptyBody.isVisible = false
                }
                // The 50 ms delay lets the freshly added view be laid out before the turn starts;
                // the duration comes from the node data.
                gameOverturnView.postDelayed({
                    gameOverturnView.startTurn(nodeBean.detail.nodeData.animTurnDuration.toLong())
                }, 50)
            }

        }
        //记录翻页节点
        CacheData.getManager(gameId)?.socketManager?.onNodeRecord(nodeBean.id, nodeBean.index, true)
    }


    override fun onRefreshPager() {
    }


    /**
     * Mirrors the setup: it closes the link dialog, tab page and drop window, then removes the
     * content request and the three observers registered in init and initViews.
     */
    override fun clearGameStatus() {
        linkDialog?.cancel()
        //清除浮窗
        dialogManager.showHideTabPage(uiContext, gameId, false)
        iDropWindow?.clear()
        CacheData.getManager(gameId)?.unregisterContentRequest(this)
        GameImUtil.getInstance().unRegisterIMStatus(imStatusObs)
        CacheData.getHallManager(roomId)?.unRegisterVolume(volumeObs)
        CacheData.getHallManager(roomId)?.unregisterPopObs(propObs)

    }

    override fun hallBack() {
        exit(0)
    }

    /**
     * An empty string until the last node has loaded, then the room's creation type.
     */
    override fun gameType(): String {
        return if (isLastNodeLoad)
            gameType
        else ""
    }

    override fun qyAsk(agree: Boolean) {
        uiContext.lifecycleScope.launch(Dispatchers.Main) {
            qYEndAskDialog.setAskRequest(agree)
        }
    }

    /**
     * 当前游戏流程的最后一个节点加载完成
     */
    override fun finishLastNode() {
        log("当前游戏节点已结束！", TAG)
        isLastNodeLoad = true
        uiContext.lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.scriptBody.removeLastWait()
            if (!isQYMate) {
                //记录当前用户的好友点赞信息
                val roomUserList = CacheData.getHallManager(roomId).roomData?.roomUserList
                val userId = ILoginInteract.uId
                // The praise is for the co-player: the other user of the room list.
                val user = roomUserList?.firstOrNull { t -> t.getuId() != userId } ?: return@launch
                CacheData.getHallManager(roomId)?.apply {
                    // Missing title or cover fall back to "", and a missing creation time to 0L.
                    hallScriptInfo?.friendPraise = (
                        FriendPraise(
                            user!!.getuId(), gameId,
                            CacheData.getHallManager(roomId)?.hallScriptInfo?.seriesScript?.title ?: "",
                            CacheData.getManager(gameId)?.info?.roomCreateTime ?: 0L,
                            CacheData.getHallManager(roomId)?.hallScriptInfo?.seriesScript?.coverUrl ?: "", false
                        )
                    )
                }

            } else {
                //同行方结束询问
                qYEndAskDialog.show()
            }
        }
    }

    /**
     * 连接建立时清空已有节点
     */
    override fun connect() {
        viewBinding.apply {
            if (!scriptBody.isEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    scriptBody.clearNodes()
                    dialogManager.loading(null, false)
                }
            }
        }
    }

    /**
     * 连接异常，显示重连提示
     */
    override fun reconnect() {
        lifecycleScope.launch(Dispatchers.Main) {
            dialogManager.loading("连接异常, 正在尝试重新连接...", true)
        }
    }

    /**
     * The previous drop view is removed first; the new IDrop is kept so clearGameStatus can clear
     * it.
     */
    override fun onShowDrop(dropItem: DropItem) {
        uiContext.lifecycleScope.launch(Dispatchers.Main) {
            hall.hallLoading(null, false)
            viewBinding.frameDrop.removeAllViews()
            iDropWindow = DropItem.getDropView(uiContext, gameId, roomId, dropItem)
        }
    }

    /**
     * 显示标签页浮窗
     */
    override fun loadWindow() {
        lifecycleScope.launch(Dispatchers.Main) {
            dialogManager.showHideTabPage(uiContext, gameId, true)
        }
    }

    /**
     * 外部出错此方法触发
     */
    override fun onError(code: Int, msg: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            dialogManager.errorPrompt(msg ?: "当前游戏出错，请退出后重试") {
                clearGameStatus()
                CacheData.getHallManager(roomId)?.exitGame()
            }
        }
    }

    /**
     * 超链接跳转
     * title       标题
     * url         超链接
     * needFinish  是否打断
     */
    override fun hypeLink(title: String, url: String, needFinish: Boolean, nodeId: String?, nodeIndex: Int) {
        linkDialog = HypeLinkDialog(context ?: AppUtil.getInstance().context, title, url, needFinish) {
            CacheData.getManager(gameId)?.socketManager?.onNodeRecord(nodeId, nodeIndex, true)
        }
        linkDialog?.setOnCancelListener {
            linkDialog = null
        }
        linkDialog?.show()

    }


    /**
     * 道具窗口收集状态显
     *
     */
    private fun checkPropNeedShow() {
        val gameId = CacheData.getManager(gameId)?.info?.getGameId() ?: -1
        ScriptGameConn.getCollectList(gameId, 1, 1, object : DataCallBack<GameCollectBean> {
            // Success shows the collect entry when bookmarks exist and re-evaluates window
            // visibility; a failure leaves it unchanged.
            override fun onSuccess(t: GameCollectBean) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Collect views are updated on the main thread because the callback thread is
                    // not assumed.
                    refreshCollectViews(t)
                }

            }

            override fun onFailed(code: Int, msg: String) {}

        })
    }


}
