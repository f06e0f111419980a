/*
 * Builds and drives a game room's preparation screen. It inflates a room-info layout into the
 * given body container, wires the toolbar buttons, and registers itself with the hall manager
 * found through CacheData so that hall callbacks reach it. A view chosen by series type is placed
 * in frameSeries, and most callbacks forward to that view and then re-check the room's published
 * and prepared state. Switching scripts goes through a lazily built GameSeriesPage shown in the
 * bottom option frame. Purchases are handed to SeriesBuyManager and ScriptBuyPresenter, and
 * clearStatus undoes the registrations made at construction.
 */
package com.plugin.game.contents.games.vps.prepare

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.dialogs.RoomQuickFindDialog
import com.plugin.game.contents.games.dialogs.RoomWaitToLongDialog
import com.plugin.game.contents.games.dialogs.WaitSwitchRoleDialog
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.IScriptBuy
import com.plugin.game.contents.games.interfaces.base.IHallPrepare
import com.plugin.game.contents.games.interfaces.script.IUIScriptChange
import com.plugin.game.contents.games.managers.HallDialogManager
import com.plugin.game.contents.games.pops.PreparePopSettingV4
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.games.view.GameSeriesPage
import com.plugin.game.contents.games.view.scripts.IRoomScript
import com.plugin.game.contents.games.view.scriptsv4.RoomEmpty4View
import com.plugin.game.contents.games.view.scriptsv4.RoomPairUpV4View
import com.plugin.game.contents.games.view.scriptsv4.RoomQYViewV4
import com.plugin.game.contents.games.vps.ScriptBuyPresenter
import com.plugin.game.contents.pairup.SeriesBuyManager
import com.plugin.game.databinding.ScriptLayoutRoomInfoV4Binding
import com.plugin.game.dialogs.GameInviteFriendDialog
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.util.GameImUtil
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.removeGlobalRunnable
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.im.IIMInteract
import com.simple.log.SLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the hall's prepare, script-change and script-buy callbacks. IUIContext is delegated
 * to uiContext, so lifecycle, layoutInflater, context and lifecycleScope all come from it.
 */
class HallPrepareScriptV4(

    internal val uiContext: IUIContext,
    private val body: ViewGroup,
    private val roomId: String,
    private val hall: IGameHall,
    private val dialogManager: HallDialogManager,

    ) : IHallPrepare, IUIScriptChange, IScriptBuy, IUIContext by uiContext {

    companion object {
        private const val TAG = "HallPrepareScript"
    }

    private var isBuyStatue = false

    /**
     * The series currently shown; null makes initPrepareView build the empty view.
     * onGoldNotSufficient and onBuyResult dereference it with !!, so they require a series to have
     * been set.
     */
    private var series: Series? = null

    /**
     * Inflated on first access, which happens in init when the root is added to body.
     */
    private val viewBinding: ScriptLayoutRoomInfoV4Binding by lazy {
        ScriptLayoutRoomInfoV4Binding.inflate(layoutInflater)
    }

    /**
     * The script from the last onSeriesChange. inviteFriend uses it to choose between a plain room
     * invite and a game invite carrying its cover and title.
     */
    private var seriesScript: SeriesScript? = null

    /**
     * A single instance shared by every RoomPairUpV4View this screen creates, with this object
     * receiving its buy callbacks.
     */
    private val buyManager by lazy {
        SeriesBuyManager(uiContext, lifecycle, this)
    }

    /**
     * Built on first open of the series panel and reused afterwards. If there is no context it
     * falls back to the application context.
     */
    private val gameSeriesPage: GameSeriesPage by lazy {
        val activity = context ?: AppUtil.getInstance().context
        val seriesPage = GameSeriesPage(activity)
        seriesPage.setItemClick {
            viewBinding.frameBottomOption.isVisible = false
            viewBinding.roomBottom.setBackgroundColor(Color.TRANSPARENT)
            // Picking the series already shown only closes the panel, and no request is sent.
            if (series != null && series!!.dsId == it.dsId) {
                return@setItemClick
            }
            // The callback only logs; this.series changes only through onSeriesChange or
            // onEmptySeries.
            StartHallUtil.selectScript(it.dsId, 0, roomId) { state ->
                ("切换剧本请求已发送" + it.dsId).log(TAG)
            }
        }
        seriesPage.initData()
        seriesPage
    }

    private val buyPresenter by lazy {
        ScriptBuyPresenter(this)
    }

    /**
     * Throws IllegalStateException on first use if uiContext has no activity. Its callback passes
     * the given text to leavePrompt and exits the hall on confirm.
     */
    private val preparePopSetting by lazy {
        PreparePopSettingV4(roomId, activity ?: throw IllegalStateException("this $uiContext not attached to an activity.")) {
            dialogManager.leavePrompt(uiContext, it, {
                CacheData.getHallManager(roomId)?.exitHall()
            }, true)
        }
    }

    /**
     * Called once from init; the observers it registers are removed again in clearStatus.
     */
    private fun initViews() {
        viewBinding.roomNumber.text = "房间号: ${CacheData.getHallManager(roomId)?.roomData?.roomNo}"
        // A missing hall manager or a non-host user hides the series button.
        viewBinding.ivScripts.isVisible = CacheData.getHallManager(roomId)?.isHost == true
        viewBinding.frameBottomOption.setOnClickListener {
            viewBinding.frameBottomOption.isVisible = false
        }
        viewBinding.ivScripts.setOnClickListener {
            onOpenSeries()
        }
        viewBinding.ivSetting.setOnClickListener {
            preparePopSetting.show(viewBinding.ivSetting)
        }
        viewBinding.ivChart.setOnFastClickListener {
            // notice() checks this flag, so it is set before the IM panel opens.
            imPopShowing = true
            hall.openIM()
        }
        GameImUtil.getInstance().registerIMStatus(imStatusObs)
        viewBinding.ivMkf.setOnFastClickListener {
            GameImUtil.getInstance().changeVoice(roomId)
        }
        CacheData.getHallManager(roomId)?.registerVolume(volumeObs)
        viewBinding.ivVoice.setOnFastClickListener {
            // Selected means muted, because volumeObs selects the icon at volume 0. Tapping the
            // icon while unmuted therefore calls volumeMute(true).
            CacheData.getHallManager(roomId)?.volumeMute(!viewBinding.ivVoice.isSelected)
        }
        viewBinding.quickFlow.setOnFastClickListener {
            showQuickFindFriend()
        }
    }

    /**
     * The current series-type view, or null for an unknown type.
     */
    private var roomScript: IRoomScript? = null

    private fun initPrepareView() {
        // An existing view is kept when the type matches. Switching from one type-1 series to
        // another therefore reuses the same RoomPairUpV4View, which is updated only through
        // onSeries.
        if (roomScript != null && roomScript?.seriesType == series?.seriesType) {
            return
        }
        // The previous view is removed before a new one is added, so frameSeries holds at most
        // one.
        viewBinding.frameSeries.removeAllViews()
        if (series == null) {
            roomScript = RoomEmpty4View(uiContext, viewBinding.frameSeries, roomId, {
                inviteFriend()
            })
        } else {
            // Types 1 and 2 both get RoomPairUpV4View with the same callbacks, type 3 gets
            // RoomQYViewV4, and any other type leaves the frame empty.
            when (series?.seriesType) {
                1 -> {
                    roomScript = RoomPairUpV4View(uiContext, viewBinding.frameSeries, roomId, hall, buyManager, { showText ->
                        waitSwitchRoleDialog = WaitSwitchRoleDialog(uiContext, showText)
                        // The reference is kept so checkPublished can cancel the dialog and
                        // switchChose can call accept(false); clearing it on dismiss stops either
                        // from touching a closed dialog.
                        waitSwitchRoleDialog?.setOnDismissListener { waitSwitchRoleDialog = null }
                        waitSwitchRoleDialog?.show()
                    }, { image: String ->
                        viewBinding.scriptName.isVisible = true
                        viewBinding.scriptName.text = image
                    }, {
                        viewBinding.notice.addNotice("系统", "房间已被发布到首页，请稍作等待～")
                    }, {
                        inviteFriend()
                    }, {
                        showQuickFindFriend()
                        // Opens the quick-find dialog and starts the hall manager's search in the
                        // same step.
                        CacheData.getHallManager(roomId)?.quickFindFriends?.startFind()
                    }) { uid ->
                        dialogManager.showPlayerInfo(uiContext, uid, roomId)
                    }
                }

                2 -> {
                    roomScript = RoomPairUpV4View(uiContext, viewBinding.frameSeries, roomId, hall, buyManager, { showText: String ->
                        waitSwitchRoleDialog = WaitSwitchRoleDialog(uiContext, showText)
                        waitSwitchRoleDialog?.setOnDismissListener { waitSwitchRoleDialog = null }
                        waitSwitchRoleDialog?.show()
                    }, { image: String ->
                        viewBinding.scriptName.isVisible = true
                        viewBinding.scriptName.text = image
                    }, {
                        viewBinding.notice.addNotice("系统", "房间已被发布到首页，请稍作等待～")
                    }, {
                        inviteFriend()
                    }, {
                        showQuickFindFriend()
                        CacheData.getHallManager(roomId)?.quickFindFriends?.startFind()
                    }) { uid ->
                        dialogManager.showPlayerInfo(uiContext, uid, roomId)
                    }
                }

                3 -> {
                    roomScript = RoomQYViewV4(uiContext, viewBinding.frameSeries, roomId, { image: String ->
                        viewBinding.scriptName.isVisible = true
                        viewBinding.scriptName.text = image
                    }, {
                        inviteFriend()
                    }) { uid ->
                        dialogManager.showPlayerInfo(uiContext, uid, roomId)
                    }
                }

                else -> {
                    roomScript = null
                }
            }
        }

        // Fills the new or kept view with the current room info right away.
        roomScript?.onInfoChange()
    }

    override fun onSelect(reload: Boolean?) {
        roomScript?.onSelect(reload)
    }

    internal var imPopShowing = false

    /**
     * The mic icon is selected when voice is closed. The update runs on Dispatchers.Main inside
     * the lifecycle scope.
     */
    private val imStatusObs = Observer<Boolean> { isOpen ->
        "语音开关$isOpen".log(TAG)
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.ivMkf.isSelected = !isOpen
        }
    }

    private val volumeObs = Observer<Int> { open ->
        "语音或者通话音量变化$open".log(TAG)
        lifecycleScope.launch(Dispatchers.Main) {
            // For example, volume 0 selects the icon and volume 3 clears it.
            viewBinding.ivVoice.isSelected = open == 0
        }
    }

    /**
     * Created once and reused. Its first callback stops the hall's quick find and its second does
     * nothing.
     */
    private var quickMateFriend: RoomQuickFindDialog? = null

    private fun showQuickFindFriend() {
        if (quickMateFriend == null) {
            quickMateFriend = RoomQuickFindDialog(uiContext, {
                CacheData.getHallManager(roomId)?.quickFindFriends?.stopFind()
            }, {

            })
        }
        // The floating countdown badge is hidden while the dialog shows; quickFind shows it again
        // only when the dialog is not showing.
        viewBinding.quickFlow.isVisible = false
        quickMateFriend?.show()
    }

    override fun onStatusChange() {
        roomScript?.onInfoChange()
        checkPublished()
    }

    override fun onInfoLoad() {
        roomScript?.onInfoChange()
        checkPublished()
    }

    /**
     * Back navigation goes to the settings pop anchored at ivSetting.
     */
    override fun hallBack() {
        preparePopSetting.showHide(viewBinding.ivSetting)
    }

    /**
     * A room status of 4 counts as published. The series button is marked when the room is
     * published or any user is prepared, and topPublish shows only when it is published.
     */
    private fun checkPublished() {
        val published = CacheData.getHallManager(roomId)?.roomData?.status?.toInt() == 4
        // 已发布，或者有用户准备中
        val hasPrepare = CacheData.getHallManager(roomId)?.roomData?.roomUserList?.firstOrNull {
            it.isPrepared
        }

        viewBinding.ivScripts.isSelected = published || hasPrepare != null
        viewBinding.topPublish.isVisible = published
        // A missing user list counts as 0. With two or more users, any pending waitToLongAction is
        // removed.
        if ((CacheData.getHallManager(roomId)?.roomData?.roomUserList?.size ?: 0) > 1) {
            removeGlobalRunnable(waitToLongAction)
        }
        // Every status check cancels a waiting switch-role dialog that is still showing.
        if (waitSwitchRoleDialog?.isShowing == true) {
            waitSwitchRoleDialog?.cancel()
        }
    }

    /**
     * Undoes the registrations made in initViews and init, and removes the wait runnable.
     */
    override fun clearStatus() {
        GameImUtil.getInstance().unRegisterIMStatus(imStatusObs)
        CacheData.getHallManager(roomId)?.unRegisterVolume(volumeObs)
        CacheData.getHallManager(roomId)?.unregisterPrepare(this)
        removeGlobalRunnable(waitToLongAction)
    }

    /**
     * When run, it shows the long-wait dialog only if the room has at most one user; the dialog's
     * two callbacks do nothing.
     */
    private val waitToLongAction: Runnable = Runnable {
        CacheData.getHallManager(roomId) ?: return@Runnable
        val data = CacheData.getHallManager(roomId).roomData
        // A missing user list counts as one user, so the dialog still shows.
        val userCount = data?.roomUserList?.size ?: 1
        if (userCount > 1) return@Runnable
        val roomWaitToLongDialog = RoomWaitToLongDialog(uiContext, 1, {
        }, {
        })
        waitToLongDialog = roomWaitToLongDialog
        roomWaitToLongDialog.show()
    }
    private var waitSwitchRoleDialog: WaitSwitchRoleDialog? = null
    private var waitToLongDialog: RoomWaitToLongDialog? = null

    /**
     * Kotlin runs initializers in declaration order, and the observers and the runnable above are
     * declared before this block, so they are non-null when initViews registers them.
     * registerPrepare comes last so that hall callbacks find the views already wired.
     */
    init {
        body.addView(viewBinding.root, FrameLayout.LayoutParams(-1, -1))
        initViews()
        CacheData.getHallManager(roomId).registerPrepare(this)
        "准备页面已就绪！".log(TAG)
    }

    /**
     * When accept is true, the switch dialog's first callback sends a refusal and its second swaps
     * the two players. When accept is false, false is passed to the waiting dialog.
     */
    override fun switchChose(accept: Boolean) {
        if (accept) dialogManager.switch_(uiContext, {
            ScriptDrameConn.callSwitchRoleRefuse(roomId, null)
        }, {
            val roomInfo = CacheData.getHallManager(roomId).roomData
            val me = roomInfo?.roomUserList?.firstOrNull { it.isHost }
            val other = roomInfo?.roomUserList?.firstOrNull { !it.isHost }
            // If the room lacks either a host or a non-host user, a toast is shown and nothing is
            // sent.
            if (me == null || other == null) {
                SLog.d(TAG, "玩家信息异常")
                "玩家信息异常".toast()
                return@switch_
            }
            // Each uid is paired with the other player's drId. For example, a host with drId 5 and
            // a guest with drId 7 are sent as host→7 and guest→5.
            ScriptDrameConn.callSwitchRoleG(
                roomId,
                me.getuId(), other.drId,
                other.getuId(), me.drId,
                null
            )
        }) else {
            waitSwitchRoleDialog?.accept(false)
        }
    }

    override fun notice(from: String, msg: String) {
        // While the IM panel opened from ivChart shows, room notices are dropped instead of shown
        // in the notice bar.
        if (imPopShowing) return
        viewBinding.notice.addNotice(from, msg)
    }

    /**
     * A timer of -1 ends the search, which dismisses the dialog and hides the badge. Any other
     * value is the seconds shown, for example 12 becomes "匹配中\n12s" on the badge when the dialog
     * is closed.
     */
    override fun quickFind(timer: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (timer == -1) {
                if (quickMateFriend?.isShowing == true) {
                    quickMateFriend?.dismiss()
                }
                viewBinding.quickFlow.isVisible = false
            } else {
                if (quickMateFriend?.isShowing == true) {
                    quickMateFriend?.setWaitTimer(timer)
                } else {
                    viewBinding.quickFlow.isVisible = true
                    viewBinding.quickFlow.text = "匹配中\n${timer}s"
                }
            }
        }
    }

    /**
     * Tears down the prepare UI on the main thread before the enter-room display is shown.
     */
    override fun enterGame() {
        lifecycleScope.launch(Dispatchers.Main) {
            hall.removePrepare()
            preparePopSetting.clear()
            dialogManager.leavePrompt(uiContext, "", {}, false)
            dialogManager.showHideEnterRoom(uiContext, roomId, true)
        }
    }

    override fun onSeriesChange(series: Series, script: SeriesScript?, character: SeriesScriptCharacter?) {
        // The view is rebuilt only when dsId changes; otherwise the existing view just receives
        // onSeries.
        if (this.series?.dsId != series.dsId) {
            this.series = series
            initPrepareView()
        }
        // script and character are forced non-null here, so callers must supply both.
        roomScript?.onSeries(series, script!!, character!!)
        this.seriesScript = script
        checkPublished()
    }

    override fun onPrepare(prepare: Boolean, error: Boolean) {
        // An error shows a prompt, and the view is refreshed in either case.
        if (error) uiContext.lifecycleScope.launch(Dispatchers.Main) {
            dialogManager.errorPrompt("开始游戏状态异常,请稍后再试！", {

            })
        }
        roomScript?.onInfoChange()
    }

    /**
     * Clearing both fields makes initPrepareView show the empty view with its invite action.
     */
    override fun onEmptySeries() {
        series = null
        seriesScript = null
        initPrepareView()
    }

    override fun onScriptOwned(owned: Boolean) {
    }

    override fun onGoldNotSufficient(msg: String?) {
        buyManager.goldCoins(buyManager.isBuyAll(), msg, series!!.seriesName, buyManager.waitScripts, series!!.seriesType)
    }

    override fun onScriptBuy(isAll: Boolean, price: Double, scriptBeans: MutableList<SeriesScript>?) {
        buyPresenter.buyScript(isAll, price, scriptBeans)
    }

    override fun onBuyResult(isAll: Boolean, scriptBeans: MutableList<SeriesScript>?) {
        isBuyStatue = true
        buyManager.showBuyResult(isAll, series!!.seriesName, scriptBeans)
        // After a purchase, the hall's series info is refreshed so that owned scripts update.
        CacheData.getHallManager(roomId).hallScriptInfo.refreshSeries()
    }

    /**
     * Toggles the series panel. The background is reset first, so every early return leaves it
     * transparent.
     */
    private fun onOpenSeries() {
        val published = CacheData.getHallManager(roomId)?.roomData?.status?.toInt() == 4
        // 已发布，或者有用户准备中
        val hasPrepare = CacheData.getHallManager(roomId)?.roomData?.roomUserList?.firstOrNull {
            it.isPrepared
        }
        viewBinding.roomBottom.setBackgroundColor(Color.TRANSPARENT)
        if (published) {
            SLog.d(TAG, "房间已发布,无法更换剧本！")
            "房间已发布,无法更换剧本！".toast()
            return
        }
        if (hasPrepare != null) {
            SLog.d(TAG, "已有玩家准备,无法更换剧本！")
            "已有玩家准备,无法更换剧本！".toast()
            return
        }
        // A second tap while the panel is open closes it.
        if (viewBinding.frameBottomOption.isVisible) {
            viewBinding.frameBottomOption.isVisible = false
            return
        }
        viewBinding.frameBottomOption.isVisible = true
        viewBinding.roomBottom.setBackgroundColor(Color.WHITE)
        // The page is attached only once; later opens just show the frame again.
        if (viewBinding.frameBottomOption.childCount != 0) return
        // The single lazy page is detached from any other parent first, because a view can have
        // only one parent.
        if (gameSeriesPage.parent != null) (gameSeriesPage.parent as ViewGroup).removeView(gameSeriesPage)
        viewBinding.frameBottomOption.addView(gameSeriesPage, FrameLayout.LayoutParams(-1, -1))
    }

    private fun inviteFriend() {
        GameInviteFriendDialog(context ?: AppUtil.getInstance().context, roomId) { uid ->
            CacheData.getHallManager(roomId)?.addInviteUid(uid)
            // The invite carries the game's cover and title only once a script is known; otherwise
            // a room invite is sent.
            if (seriesScript == null) {
                IIMInteract.sendRoomInvalid(uiContext, uid, roomId)
            } else {
                IIMInteract.sendGameInvalid(uiContext, uid, roomId, seriesScript?.coverUrl!!, seriesScript?.title!!)
            }
        }.show()
    }
}
