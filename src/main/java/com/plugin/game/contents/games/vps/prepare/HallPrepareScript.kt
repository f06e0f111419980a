/*
 * Runs the pre-game room screen: it inflates the room info layout into the supplied container,
 * wires the toolbar buttons, and swaps in a series-specific room view whenever the selected series
 * changes. The hall manager reaches it through the IHallPrepare, IUIScriptChange and IScriptBuy
 * callbacks once init has registered it. Those callbacks forward most work to the current
 * IRoomScript and to the lazily created buy, setting and series-picker helpers. clearStatus must
 * be called on teardown to drop the registration, both observers and the pending one-minute wait
 * check.
 */
package com.plugin.game.contents.games.vps.prepare

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.dialogs.RoomWaitToLongDialog
import com.plugin.game.contents.games.dialogs.WaitSwitchRoleDialog
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.IScriptBuy
import com.plugin.game.contents.games.interfaces.base.IHallPrepare
import com.plugin.game.contents.games.interfaces.script.IUIScriptChange
import com.plugin.game.contents.games.managers.HallDialogManager
import com.plugin.game.contents.games.pops.PreparePopSetting
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.games.view.GameSeriesPage
import com.plugin.game.contents.games.view.scripts.IRoomScript
import com.plugin.game.contents.games.view.scripts.RoomEmptyView
import com.plugin.game.contents.games.view.scripts.RoomPairUpView
import com.plugin.game.contents.games.view.scripts.RoomQYView
import com.plugin.game.contents.games.vps.ScriptBuyPresenter
import com.plugin.game.contents.pairup.SeriesBuyManager
import com.plugin.game.databinding.ScriptLayoutRoomInfoBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.interfaces.OnItemClick
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.util.GameImUtil
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayedLifecycle
import com.dornelia.base.ext.global.removeGlobalRunnable
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.simple.log.SLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HallPrepareScript(
    private val context: IUIContext,
    private val body: ViewGroup,
    internal val roomId: String,
    internal val hall: IGameHall,
    private val dialogManager: HallDialogManager,
) : IHallPrepare,
    IUIScriptChange, IScriptBuy, IUIContext by context {

    /**
     * The series-specific view controller, rebuilt by initPrepareView; it stays null before any
     * series arrives or when the series type matches no branch, and every forwarding call then
     * does nothing.
     */
    private var roomScript: IRoomScript? = null

    /**
     * Last series received through onSeriesChange, reset to null by onEmptySeries; the buy
     * callbacks dereference it with !! and so need a series to have been set.
     */
    internal var series: Series? = null

    private var isBuyStatue = false

    private var waitSwitchRoleDialog: WaitSwitchRoleDialog? = null
    internal var imPopShowing = false//通话弹窗是否显示

    private val viewBinding: ScriptLayoutRoomInfoBinding by lazy {
        ScriptLayoutRoomInfoBinding.inflate(context.layoutInflater)
    }

    private val buyManager by lazy {
        SeriesBuyManager(context, context.lifecycle, this)
    }

    private val gameSeriesPage by lazy {
        GameSeriesPage(context.context ?: AppUtil.getInstance().context).also {
            it.setItemClick(object : OnItemClick<Series> {
                override fun item(selectSeries: Series) {
                    viewBinding.frameBottomOption.visibility = GONE
                    if (series?.dsId != selectSeries.dsId) {
                        StartHallUtil.selectScript(selectSeries.dsId,0, roomId) {
                            log("切换剧本请求已发送${selectSeries.dsId}", TAG)
                        }
                    }
                }
            })
            it.initData()
        }
    }
    private val buyPresenter by lazy { ScriptBuyPresenter(this) }
    private val preparePopSetting by lazy {
        PreparePopSetting(
            roomId,
            context.activity ?: throw IllegalStateException("this $context not attached to an activity."),
            { audio -> viewBinding.publishState.isVisible = audio}
        )
    }

    /**
     * Selects the microphone icon when the IM status is false; the update runs in lifecycleScope
     * on Main, so it is dropped once that scope is cancelled.
     */
    private val imStatusObs by lazy {
        Observer<Boolean> {
            log("语音开关$it", TAG)
            lifecycleScope.launch(Dispatchers.Main) {
                viewBinding.ivMkf.isSelected = !it
            }
        }
    }

    /**
     * Selects the speaker icon only for a volume of exactly 0, and the speaker click sends the
     * opposite of that selection as the new mute flag.
     */
    private val volumeObs by lazy {
        Observer<Int> {
            log("语音或者通话音量变化$it", TAG)
            lifecycleScope.launch(Dispatchers.Main) {
                viewBinding.ivVoice.isSelected = it != null && it == 0
            }
        }
    }

    private var waitToLongDialog: RoomWaitToLongDialog? = null

    /**
     * Checked when it fires, not when posted: the user count falls back to 1 when the list is
     * missing, so a room with one user or an unknown count shows the dialog, and any count above 1
     * skips it.
     */
    private val waitToLongAction by lazy {
        Runnable {
            CacheData.getHallManager(roomId)?.let { hallManager ->
                val size = hallManager.roomData?.roomUserList?.size?:1
                if (size > 1) return@let
                RoomWaitToLongDialog(context, 1,
                    {
                    },
                    {
                    }
                ).also {
                    waitToLongDialog = it
                }.show()
            }
        }
    }

    /**
     * The root is attached and the views wired before registerPrepare, so callbacks from the hall
     * manager find the listeners and observers already in place.
     */
    init {
        body.addView(viewBinding.root, FrameLayout.LayoutParams(-1, -1))
        initViews()
        CacheData.getHallManager(roomId).registerPrepare(this)
        log("准备页面已就绪！", TAG)
    }

    private fun initViews() {
        viewBinding.roomNumber.text =
            CacheData.getHallManager(roomId)?.roomData?.roomNo
        viewBinding.ivScripts.isVisible =
            CacheData.getHallManager(roomId)?.isHost ?: false
        viewBinding.frameBottomOption.setOnClickListener {
            viewBinding.frameBottomOption.visibility = GONE
        }
        viewBinding.ivScripts.setOnClickListener { onOpenSeries() }

        viewBinding.ivSetting.setOnClickListener {
            preparePopSetting.show(viewBinding.ivSetting)
        }

        // Publish state is read once here; later changes arrive through checkPublished.
        val isSend = CacheData.getHallManager(roomId)?.roomData?.isPublished ?: false
        viewBinding.publishState.setText("发布中...")
        viewBinding.publishState.isVisible = isSend

        // The chat click sets imPopShowing, and while it stays true, notice drops incoming
        // messages instead of queueing them.
        viewBinding.ivChart.setOnFastClickListener(300) {
            imPopShowing=true
            hall.openIM()
        }
        GameImUtil.getInstance().registerIMStatus(imStatusObs)
        viewBinding.ivMkf.setOnFastClickListener(300) {
            GameImUtil.getInstance().changeVoice(roomId)
        }
        CacheData.getHallManager(roomId)?.registerVolume(volumeObs)
        viewBinding.ivVoice.setOnFastClickListener(300) {
            CacheData.getHallManager(roomId)?.volumeMute(!viewBinding.ivVoice.isSelected)
        }
        //一分钟后房间仍无其他玩家则弹出等待提示
        postMainDelayedLifecycle(1000L * 60,waitToLongAction)
    }

    /**
     * Rebuilds only when the current controller's seriesType differs from the new series' type;
     * otherwise the existing view and its state are kept. Example: series type 1 then type 2
     * removes the pair-up view and builds a new one, while 1 then 1 returns early.
     */
    private fun initPrepareView() {

        val roomScriptTemp = roomScript
        if (roomScriptTemp != null && roomScriptTemp.seriesType == series?.seriesType) {
            return
        }
        viewBinding.frameSeries.removeAllViews()
        roomScript = when (val seriesTemp = series) {
            null -> {
                RoomEmptyView(context, viewBinding.frameSeries, roomId)
            }

            else -> {
                when (seriesTemp.seriesType) {
                    3 -> {
                        RoomQYView(context, viewBinding.frameSeries, roomId)
                    }

                    1, 2 -> {
                        RoomPairUpView(
                            context,
                            viewBinding.frameSeries,
                            roomId,
                            hall,
                            buyManager
                        ) {
                            waitSwitchRoleDialog = WaitSwitchRoleDialog(context, it)
                            waitSwitchRoleDialog?.setOnDismissListener {
                                waitSwitchRoleDialog = null
                            }
                            waitSwitchRoleDialog?.show()
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
        }
        // A freshly built controller is filled with current room info right away, before onSeries
        // delivers the series details.
        roomScript?.onInfoChange()
    }

    override fun onSelect(reload: Boolean?) {
        roomScript?.onSelect(reload)
    }

    //状态变化
    override fun onStatusChange() {
        roomScript?.onInfoChange()
        checkPublished()
    }

    override fun onInfoLoad() {
        roomScript?.onInfoChange()
        checkPublished()
    }

    override fun hallBack() {
        preparePopSetting.showHide(viewBinding.ivSetting)
    }

    /**
     * The wait timer is cancelled only once more than one user is listed; a missing list counts as
     * 0, so the timer stays pending. Any open switch-role waiting dialog is cancelled on every
     * call.
     */
    private fun checkPublished() {
        val isSend = CacheData.getHallManager(roomId)?.roomData?.isPublished ?: false
        viewBinding.publishState.setText("发布中...")
        viewBinding.publishState.isVisible = isSend
        viewBinding.ivScripts.isSelected = isSend
        if ((CacheData.getHallManager(roomId)?.roomData?.roomUserList?.size?:0) > 1){
            removeGlobalRunnable(waitToLongAction)
        }
        if (waitSwitchRoleDialog?.isShowing == true) {
            waitSwitchRoleDialog?.cancel()
        }
    }

    override fun clearStatus() {
        GameImUtil.getInstance().unRegisterIMStatus(imStatusObs)
        CacheData.getHallManager(roomId)?.unRegisterVolume(volumeObs)
        CacheData.getHallManager(roomId).unregisterPrepare(this)
        removeGlobalRunnable(waitToLongAction)
    }

    /**
     * With accept true, the dialog manager asks this user to confirm, and the refuse lambda sends
     * a refusal. The confirm lambda swaps roles by sending the host uid with the guest's drId and
     * the guest uid with the host's drId. With accept false, the answer goes to the waiting dialog
     * opened by the pair-up view.
     */
    override fun switchChose(accept: Boolean) {
        if (accept) {

            dialogManager.switch_(context , {
                ScriptDrameConn.callSwitchRoleRefuse(roomId, null)
            }) {
                val roomData = CacheData.getHallManager(roomId).roomData
                val players = roomData?.roomUserList
                // Uses the first host and the first non-host in the list; with fewer than two such
                // users no request is sent and a toast is shown.
                val hostUser = players?.find { it.isHost }
                val guest = players?.find { !it.isHost }
                if (hostUser != null && guest != null) {
                    ScriptDrameConn.callSwitchRoleG(
                        roomId,
                        hostUser.getuId(),
                        guest.drId,
                        guest.getuId(),
                        hostUser.drId,
                        null
                    )
                } else {
                    SLog.d(TAG, "玩家信息异常")
                    toast("玩家信息异常")
                }
            }
        } else {
            waitSwitchRoleDialog?.accept(false)
        }
    }

    override fun notice(from: String, msg: String) {
        if (imPopShowing) return
        viewBinding.notice.addNotice(from, msg)
    }

    override fun enterGame() {

    }

    override fun quickFind(timer: Int) {
        roomScript?.waitFindFriend(timer)
    }

    /**
     * Example: the first series sets typeChanged because nothing was stored; a later series of the
     * same type only replaces the field and passes script and character to the existing
     * controller, which requires both to be non-null.
     */
    override fun onSeriesChange(
        series: Series,
        script: SeriesScript?,
        character: SeriesScriptCharacter?
    ) {
        // The stored series is always replaced; the view is rebuilt only on the first load or on
        // a type change.
        val typeChanged = this.series == null || (this.series!!.seriesType != series.seriesType)
        this.series = series
        if (typeChanged) {
            initPrepareView()
        }

        if (this.roomScript != null) {
            roomScript?.onSeries(series, script!!, character!!)
        }
        checkPublished()
    }

    /**
     * On error, an error prompt is shown through context's lifecycleScope on Main; the room view
     * is refreshed whether or not an error occurred.
     */
    override fun onPrepare(prepare: Boolean, error: Boolean) {
        if (error) {
            context.lifecycleScope.launch(Dispatchers.Main) {
                dialogManager.errorPrompt("开始游戏状态异常,请稍后再试！") {
                }
            }
        }
        roomScript?.onInfoChange()
    }

    override fun onEmptySeries() {
        this.series = null
        this.initPrepareView()
    }

    /**
     * Replays the buy manager's stored isBuyAll and waitScripts with the current series name and
     * type, so the purchase that failed is the one offered again.
     */
    override fun onGoldNotSufficient(msg: String?) {
        buyManager.goldCoins(
            buyManager.isBuyAll,
            msg,
            series!!.seriesName,
            buyManager.waitScripts,
            series!!.seriesType
        )
    }


    override fun onScriptBuy(isAll: Boolean, price: Double, scriptBeans: List<SeriesScript?>?) {
        buyPresenter.buyScript(isAll, price, scriptBeans)
    }

    /**
     * After the result is shown, the hall's series info is refreshed so ownership reflects the
     * purchase.
     */
    override fun onBuyResult(isAll: Boolean, scriptBeans: List<SeriesScript?>?) {
        isBuyStatue = true
        buyManager.showBuyResult(isAll, series!!.seriesName, scriptBeans)
        CacheData.getHallManager(roomId).hallScriptInfo.refreshSeries()
    }

    override fun onScriptOwned(owned: Boolean) {

    }

    /**
     * Status 4 blocks the picker entirely. Otherwise the click toggles the bottom panel, with a
     * white bar background while it is open and a transparent one when it closes.
     */
    private fun onOpenSeries() {
        //房间已发布则无法更换剧本
        val noChange =
            CacheData.getHallManager(roomId)?.roomData?.let { roomData ->
                roomData.status.toInt() == 4
            } ?: false
        if (noChange) {
            SLog.d(TAG, "房间已发布,无法更换剧本！")
            toast("房间已发布,无法更换剧本！")
            return
        }
        if (viewBinding.frameBottomOption.visibility == VISIBLE) {
            viewBinding.frameBottomOption.visibility = GONE
            viewBinding.roomBottom.setBackgroundColor(Color.TRANSPARENT)
        } else {
            viewBinding.frameBottomOption.visibility = VISIBLE
            viewBinding.roomBottom.setBackgroundColor(Color.WHITE)
            // The series page is added only while the panel has no child, and it is first detached
            // from any earlier parent because a View can belong to only one parent. The first
            // access here creates the page, which loads its data and hides the panel when an item
            // is picked. It sends a select request only for a series whose dsId differs from the
            // current one.
            if (viewBinding.frameBottomOption.childCount == 0) {
                if (gameSeriesPage.parent != null) {
                    (gameSeriesPage.parent as ViewGroup).removeView(gameSeriesPage)
                }
                viewBinding.frameBottomOption.addView(
                    gameSeriesPage,
                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                )
            }
        }
    }

    companion object{
        private const val  TAG="HallPrepareScript"
    }
}
