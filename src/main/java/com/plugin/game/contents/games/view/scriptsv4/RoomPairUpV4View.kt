/*
 * Shows a two-player room: a looping flow list of the scripts of one series, a character panel
 * below it, and buttons to get ready, publish, quick-find and buy. Server state comes in through
 * onSelect and onInfoChange, which read this room's hall manager in CacheData. onSeries fills the
 * list and the panel, and onInfoChange decides which buttons show. Only the host can scroll the
 * list, and only a scroll the host makes is sent back as a script change. Clicks and results go
 * out through the constructor's lambdas.
 */
package com.plugin.game.contents.games.view.scriptsv4

import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.common.script.utils.DataConversion
import com.common.script.utils.ImageLoad
import com.common.script.views.flow.FlowLayoutManger
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.script.IScriptStatus
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.games.view.characters.ScriptPrepareView
import com.plugin.game.contents.games.view.charactersv4.CharacterPairUpV4View
import com.plugin.game.contents.games.view.charactersv4.CharacterQMWYV4View
import com.plugin.game.contents.games.view.scripts.IRoomScript
import com.plugin.game.contents.mate.IMateApiService
import com.plugin.game.contents.pairup.SeriesBuyManager
import com.plugin.game.databinding.RoomPairUpV4Binding
import com.plugin.game.databinding.ScriptLayoutScriptCoverBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.util.GameUtil
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack

/**
 * 双人组队（配对）房间的V4界面：房主滑动选择剧集中的剧本，双方选角色、准备，
 * 房主可以发布房间到首页、快速找人，或邀请好友
 */
class RoomPairUpV4View(
    private val uiContext: IUIContext, body: ViewGroup, val roomId: String,
    private val hall: IGameHall,
    private val buyManager: SeriesBuyManager,
    private val switchRole: (String) -> Unit,
    private val scriptName: (String) -> Unit,
    private val published: () -> Unit,
    private val invite: () -> Unit,
    private val quickFind: () -> Unit,
    private val otherInfo: (Long) -> Unit
) : IUIContext by uiContext, IRoomScript, IScriptStatus {
    companion object {
        private const val TAG = "RoomPairUpV4View"
    }

    /**
     * The flow listener, the buy and publish buttons and the recharge path all read this, and each
     * does nothing while it is null.
     */
    private var series: Series? = null
    private var seriesScript: SeriesScript? = null
    /**
     * True until the first onSeries finishes, and true again whenever onSeries gets a different
     * series. While it is true, a selection the listener sees during the list filling and
     * scrolling in onSeries is not sent back to the room.
     */
    private var isSeriesInit = true
    /**
     * Built on demand by initPrepareView and replaced when the script type changes.
     */
    private var prepareView: ScriptPrepareView? = null
    private val isHost: Boolean = CacheData.getHallManager(roomId).isHost
    private val uid = ILoginInteract.uId

    private val binding: RoomPairUpV4Binding by UILazyDelegate(this) {
        RoomPairUpV4Binding.inflate(layoutInflater)
    }

    /**
     * Falls back to 1 before any series has arrived.
     */
    override val seriesType: Int
        get() = series?.seriesType ?: 1

    private val seriesAdapter: BaseListAdapter<ScriptLayoutScriptCoverBinding, SeriesScript> =
        BaseAdapter.createListVb<ScriptLayoutScriptCoverBinding, SeriesScript> { _, holder, bean ->
            ImageLoad.loadImage(holder.vb.scriptImage, bean.coverUrl)
            // Free scripts (price 0 or below) count as owned.
            val have = bean.isHave || bean.price <= 0.0
            holder.vb.scriptHave.text = if (have) "已拥有" else "未拥有"
            holder.vb.linearPrice.visibility = if (have) View.GONE else View.VISIBLE
            holder.vb.scriptPrice.text = GameUtil.getPrice(bean.price)
        }

    /**
     * position indexes dramaInfoDTOS of the current series. The script name goes up on every
     * selection, while the room hears of it only under the rule below.
     */
    private val flowListener = FlowLayoutManger.OnSelected { position, smicro ->
        val s = series ?: return@OnSelected
        seriesScript = s.dramaInfoDTOS[position]
        scriptName.invoke("${s.seriesName} ${seriesScript!!.chapterName}-${seriesScript!!.title}")
        // Only a selection made by the host's own scroll is sent to the room.
        if (!smicro || isSeriesInit || !isHost) return@OnSelected
        StartHallUtil.selectScript(s.dsId, seriesScript!!.diId, roomId) {
            log("切换剧本请求已发送 ${s.dsId} ${seriesScript?.diId}", TAG)
        }
    }

    init {
        body.addView(binding.root, FrameLayout.LayoutParams(-1, -1))
        binding.flowSeries.setIntervalRatio(0.4f)
        binding.flowSeries.setAdapter(seriesAdapter)
        binding.flowSeries.setOnItemSelectedListener(flowListener)
        // Set from isHost alone until the first onInfoChange also takes the published state into
        // account.
        binding.vpSeriesParent.setCanScroll(isHost)
        binding.toBuy.setOnFastClickListener {
            // Offers the whole series for purchase, not only the selected script.
            series?.let { buyManager.showBuyDialog(it.dramaInfoDTOS, it.seriesName, 1) }
        }
        binding.start.setOnFastClickListener { sendPrepare(1) }
        binding.cancel.setOnFastClickListener { sendPrepare(0) }
        binding.quickFind.setOnFastClickListener { quickFind.invoke() }
        binding.publish.setOnFastClickListener {
            val s = series ?: return@setOnFastClickListener
            // Needs a loaded series for its dsId. On success the owner reacts through published;
            // on failure the server message is shown, or a default if there is none.
            ScriptDrameConn.publishRoom(roomId, s.dsId, object : DataCallBack<Any> {
                override fun onSuccess(data: Any?) {
                    published.invoke()
                }

                override fun onFailed(code: Int, msg: String?) {
                    (msg ?: "发布失败").toast()
                }
            })
        }
    }

    override fun onInfoChange() {
        val roomData = CacheData.getHallManager(roomId)?.roomData
        // A published room (status 4) can no longer change its script.
        val isPublished = roomData?.status?.toInt() == 4
        val users = roomData?.roomUserList ?: emptyList()
        binding.vpSeriesParent.setCanScroll(isHost && !isPublished)
        // Publish and quick-find show only while the room has fewer than two users. For a host
        // with one user both show; with two users both hide. Publish also hides once the room is
        // published.
        binding.publish.visibility = if (isHost && !isPublished && users.size < 2) View.VISIBLE else View.GONE
        binding.unPublish.visibility = if (isPublished) View.VISIBLE else View.GONE
        binding.quickFind.visibility = if (isHost && users.size < 2) View.VISIBLE else View.GONE
        // The current user's prepared flag picks the button: start shows when the user is not
        // prepared or is not in the list, and cancel shows when the user is prepared.
        val prepared = users.firstOrNull { it.getuId() == uid }?.isPrepared == true
        binding.start.visibility = if (prepared) View.GONE else View.VISIBLE
        binding.cancel.visibility = if (prepared) View.VISIBLE else View.GONE
        binding.playerPrompt.text = if (users.size < 2) "等待玩家加入" else "选择角色后准备开始"
        prepareView?.setCharacters()
    }

    override fun onSelect(reload: Boolean?) {
        // If the hall's script info, its series, its script or its character is missing, the call
        // ends without a change.
        val info = CacheData.getHallManager(roomId)?.hallScriptInfo ?: return
        val s = info.series ?: return
        onSeries(s, info.seriesScript ?: return, info.character ?: return)
    }

    override fun onSeries(series: Series, script: SeriesScript, character: SeriesScriptCharacter) {
        // A first call, with no series yet, also counts as a new series, because null never equals
        // a dsId.
        isSeriesInit = this.series?.dsId != series.dsId
        this.series = series
        seriesScript = script
        scriptName.invoke("${series.seriesName} ${script.chapterName}-${script.title}")
        initPrepareView(script.type)
        prepareView?.onScript(script)
        // The adapter and the loop mode are reset only for a new series; looping needs at least
        // two scripts.
        if (isSeriesInit) {
            binding.flowSeries.setLoop(series.dramaInfoDTOS.size > 1)
            seriesAdapter.notifyDataSetChanged(series.dramaInfoDTOS)
        }
        // Scrolls to the script the server chose, and does so even when the series is unchanged.
        binding.flowSeries.scrollToPosition(series.dramaInfoDTOS.indexOf(script))
        prepareView?.setCharacters()
        isSeriesInit = false
    }

    private fun initPrepareView(type: Int) {
        // A panel is reused while its series type matches. Type 2 builds CharacterQMWYV4View, and
        // any other type builds CharacterPairUpV4View.
        if (prepareView == null || prepareView!!.seriesType != type) {
            binding.scriptCharacter.removeAllViews()
            val context = uiContext.context ?: return
            prepareView = if (type == 2) {
                CharacterQMWYV4View(context, invite = invite, otherInfo = otherInfo)
            } else {
                CharacterPairUpV4View(context, switchRole = switchRole, invite = invite, otherInfo = otherInfo)
            }
            prepareView!!.setGameHall(hall)
            prepareView!!.setLifecycle(lifecycle)
            binding.scriptCharacter.addView(prepareView, FrameLayout.LayoutParams(-1, -1))
        }
        // These three run on every call, so a reused panel still gets the current room, this view
        // as its status listener and the current type.
        prepareView?.setRoomId(roomId)
        prepareView?.setStateChange(this)
        prepareView?.setSeriesType(type)
    }

    override fun onNeedToRecharge(next: Double, balance: Double) {
        val s = series ?: return
        val script = seriesScript ?: return
        // The next and balance values are not used, and the recharge offer names only the current
        // script.
        buyManager.goldCoins(false, "余额不足请充值", s.seriesName, arrayListOf(script), s.seriesType)
    }

    override fun waitFindFriend(timer: Int) {
        // A negative timer clears the prompt; a timer of 12 shows "正在为你寻找玩家 12s".
        binding.prompt.text = if (timer >= 0) "正在为你寻找玩家 ${timer}s" else ""
    }

    private fun sendPrepare(type: Int) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["uId"] = uid
        // 1 gets ready, 0 cancels.
        map["type"] = type
        map["roomId"] = roomId
        // Sent through IMateApiService as message type 16. Codes 200 and 20006 both count as
        // accepted and call gameChange on the hall manager; any other code shows a toast.
        IMateApiService.sendMsg(lifecycle, 16, DataConversion.conToString(map), {
            if (it.code == 200 || it.code == 20006) CacheData.getHallManager(roomId)?.gameChange() else "准备失败！请稍后再试".toast()
        })
    }
}
