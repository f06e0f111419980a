/*
 * Builds a room panel with a carousel of one series' scripts and a character area below it. It
 * attaches its lazily inflated binding to the given body in init. Room data arrives through
 * onSelect, which reads the hall manager's cached script info and passes it to onSeries. onSeries
 * then rebuilds the carousel through upDataSeries, or, for the same series, only scrolls or
 * refreshes it. Swipes by the host send a selectScript request, and initPrepareView recreates the
 * character area when the script type changes.
 */
package com.plugin.game.contents.games.view.scripts

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.common.script.utils.ImageLoad
import com.common.script.views.flow.FlowLayoutManger
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.script.IScriptStatus
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.games.view.characters.CharacterPairUpView
import com.plugin.game.contents.games.view.characters.CharacterQMWYView
import com.plugin.game.contents.games.view.characters.ScriptPrepareView
import com.plugin.game.contents.pairup.SeriesBuyManager
import com.plugin.game.databinding.RoomPairUpBinding
import com.plugin.game.databinding.ScriptLayoutScriptCoverBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.util.GameUtil
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.global.log
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate

/**
 * 剧本杀房间配对
 */
class RoomPairUpView(private val context: IUIContext, body: ViewGroup, val roomId: String, private val hall: IGameHall,
	private val buyManager: SeriesBuyManager,
	private val switchRole: (role: String) -> Unit
): IUIContext by context, IRoomScript,IScriptStatus {
	companion object {
		private const val TAG = "RoomPairUpView"
	}

	//sid
	private var seriesScriptId = 0
	//cid
	private var characterId = 0
	private var series: Series? = null
	var seriesScript: SeriesScript? = null
	private var isBuyStatue = false

	/**
	 * True until the first series load in upDataSeries finishes, so selection callbacks fired by
	 * that load's own scrolling send no request.
	 */
	private var isSeriesInit = true
	private val isHost: Boolean =
		CacheData.getHallManager(roomId).isHost

	private val roomPairUpBinding:RoomPairUpBinding by UILazyDelegate(this) {
		RoomPairUpBinding.inflate(layoutInflater)
	}

	/**
	 * Falls back to 1 while no series has been loaded.
	 */
	override val seriesType: Int get() {
		return series?.seriesType ?: 1
	}

	/**
	 * Only the host's carousel is touched: a room status parsing to 4 disables scrolling, and any
	 * other status, or missing data, enables it.
	 */
	override fun onInfoChange() {
		if (!isHost) return
		val manager = CacheData.getHallManager(roomId)
		val isBegan = manager?.roomData?.status?.toInt() == 4
		roomPairUpBinding.vpSeriesParent.setCanScroll(!isBegan)
	}

	//设置剧集
	override fun onSeries(series: Series, script: SeriesScript, character: SeriesScriptCharacter) {
		log("更新剧集数据2", TAG)
		// Three cases: no series yet, or a different dsId, triggers a full load, while the same
		// dsId keeps the current carousel.
		if (this.series == null){
			upDataSeries(series,script,character)
		}else if (this.series?.dsId == series.dsId) {
			// Non-hosts only follow the script chosen elsewhere; indexOf gives -1 when the script
			// is not in the list.
			if (!CacheData.getHallManager(roomId).isHost) {
				roomPairUpBinding.flowSeries .scrollToPosition(
					series.dramaInfoDTOS.indexOf(script)
				)
			} else if (isBuyStatue) {
				isBuyStatue = false
				this.series = series
				seriesAdapter.notifyDataSetChanged(series.dramaInfoDTOS)
				roomPairUpBinding.flowSeries .scrollToPosition(
					series.dramaInfoDTOS.indexOf(
						seriesScript
					)
				)
			}
			prepareView?.setCharacters()
		}else{
			upDataSeries(series,script,character)
		}

	}

	/**
	 * Wraps the selected script in a one-item list for the recharge prompt and does nothing when
	 * no script is selected.
	 */
	override fun onNeedToRecharge(price: Double, need: Double) {
		val dramaInfoDTOS = seriesScript ?: return
		val list = ArrayList<SeriesScript>()
		list.add(dramaInfoDTOS)
		buyManager.goldCoins(
			false,
			"余额不足请充值",
			series!!.seriesName,
			list,
			series!!.seriesType
		)
	}

	private val seriesAdapter: BaseListAdapter<ScriptLayoutScriptCoverBinding, SeriesScript> =
		BaseAdapter.createListVb<ScriptLayoutScriptCoverBinding, SeriesScript> { _, holder, bean ->
			seriesFlowData(holder.vb,bean)
		}
	private var prepareView: ScriptPrepareView? = null

	/**
	 * With series data present the area is always shown; otherwise it is hidden only when reload
	 * is false, or when it is true and roomData is null, and a null reload changes nothing.
	 */
	override fun onSelect(reload: Boolean?) {
		val manager = CacheData.getHallManager(roomId) ?: return
		val info = manager.hallScriptInfo
		if (info.series != null) {
			log("更新剧集数据1", TAG)
			roomPairUpBinding.series.visibility = View.VISIBLE
			onSeries(info.series!!, info.seriesScript!!, info.character!!)
		} else
			if (reload != null && (!reload || manager.roomData == null)){
				log("无剧集数据", TAG)
				roomPairUpBinding.series.visibility = View.GONE
			}
	}

	//初始化角色展示
	private fun initPrepareView() {
		// No script gives type 0, which falls into the else branch and leaves prepareView null.
		val type = if (seriesScript==null) 0 else seriesScript!!.type
		log("初始化角色展示样式:$type", TAG)
		//判断目前显示的是什么布局，如果是一样的就不需要更改布局
		if (prepareView == null || prepareView!!.getSeriesType() != type) {
			roomPairUpBinding.scriptCharacter.removeAllViews()
			prepareView = when (type) {
				2-> {
					CharacterQMWYView(context.getContext()!!)
				}
				1,3 -> {
					CharacterPairUpView(context.getContext()!!, switchRole = {switchRole(it)})
				}
				else -> {
					log("剧本类型错误${type}", TAG)
					null
				}
			}
			prepareView?.apply {
				setGameHall(hall)
				setLifecycle(this@RoomPairUpView.context.getLifecycle())
				roomPairUpBinding.scriptCharacter.addView(
					this,
					FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
				)
			}
		}
		// Runs on every call, so a reused view also gets the current room, listener and type.
		prepareView?.setRoomId(roomId)
		prepareView?.setStateChange(this)
		prepareView?.setSeriesType(type)
		prepareView?.setLoading(false)
	}

	/**
	 * The title follows every selection, but a request goes out only when smicro is true, the
	 * first load is over, and this client is the host.
	 */
	private val flowListener = FlowLayoutManger.OnSelected { mCurrentItemPosition, smicro ->
		log("" + mCurrentItemPosition + " " + smicro, TAG)
		// The position indexes dramaInfoDTOS directly, so it must be within the current series
		// list.
		seriesScript = series!!.dramaInfoDTOS[mCurrentItemPosition]
		roomPairUpBinding.seriesScriptName.text =
			series!!.seriesName + "-" + seriesScript!!.chapterName + "-" + seriesScript!!.title
		if (!smicro)
			return@OnSelected
		if (isSeriesInit)
			return@OnSelected
		if (!CacheData.getHallManager(roomId).isHost) {//不是房主
			return@OnSelected
		}
		StartHallUtil.selectScript(
			series!!.dsId!!,
			seriesScript!!.diId!!,
			roomId
		) { s: String? ->
			log(
				"切换剧本请求已发送" + seriesScript!!.dsId + " " + seriesScript!!.diId,
				TAG
			)
		}
	}

	private fun upDataSeries(series:Series,script:SeriesScript,character: SeriesScriptCharacter?) {
		// Checked before series is replaced, so it is true only for the first series this view
		// receives.
		isSeriesInit = this.series == null
		//获取到剧集
		this.series = series
		//初始化数据
		seriesScript = script
		seriesScriptId = script.diId
		characterId = if (character==null) 0 else character.drId
		roomPairUpBinding.series.visibility = View.VISIBLE
		initSeriesFlow()
		// Scrolling comes after initSeriesFlow has loaded the adapter, so the index refers to the
		// new list.
		roomPairUpBinding.flowSeries.scrollToPosition(series.dramaInfoDTOS.indexOf(script))
		prepareView?.setCharacters()
		isSeriesInit = false
	}

	private fun initSeriesFlow() {

		initPrepareView()
		if (series != null) {
			roomPairUpBinding.seriesScriptName.text =
				series!!.seriesName + "-" + seriesScript!!.chapterName + "-" + seriesScript!!.title
			roomPairUpBinding.flowSeries.apply {
				// Looping is enabled only with more than one script; a single cover stays fixed.
				setLoop(series!!.dramaInfoDTOS.size > 1)
				seriesAdapter.notifyDataSetChanged(series!!.dramaInfoDTOS!!)
				setOnItemSelectedListener(flowListener)
			}
		}
		prepareView?.setCharacters()
	}

	/**
	 * Adapter and listener are registered once here; initSeriesFlow later reloads data and sets
	 * the same listener again.
	 */
	init {
		body.addView(
			roomPairUpBinding.root,
			FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		)
		roomPairUpBinding.flowSeries.setIntervalRatio(0.4f)
		roomPairUpBinding.flowSeries.setAdapter(seriesAdapter)
		roomPairUpBinding.flowSeries.setOnItemSelectedListener(flowListener)
		// The buy dialog receives every script of the loaded series, not just the selected one.
		roomPairUpBinding.toBuy.setOnClickListener {
			if (series != null) {
				buyManager.showBuyDialog(series!!.dramaInfoDTOS!!, series!!.seriesName,1)
			}
		}
		// Initial scrolling follows host status; onInfoChange may later lock it for the host.
		roomPairUpBinding.vpSeriesParent.setCanScroll(isHost)
	}

	override fun waitFindFriend(timer: Int) {

	}

	private fun seriesFlowData(holderBind: ScriptLayoutScriptCoverBinding, script: SeriesScript) {
		ImageLoad.loadImage(holderBind.scriptImage, script.coverUrl)
		// Free scripts count as owned, so a price of 0.0 hides the price row just like a purchased
		// script.
		val have = script.isHave || script.price <= 0.0
		holderBind.scriptHave.text = if (have) "已拥有" else "未拥有"
		holderBind.scriptHave.visibility = View.VISIBLE
		holderBind.linearPrice.visibility = if (have) View.GONE else View.VISIBLE
		holderBind.scriptPrice.text = GameUtil.getPrice(script.price)
	}
}
