/*
 * Keeps the visible rows of the home room list current by polling them. getPollDatas hands the
 * base poll manager the rows now on screen, plus a fixed placeholder item when the list's last row
 * is in view. onShouldRefresh gets back items from that set. It checks the listed rooms with the
 * server and fetches one replacement per invalid room for the animation helper. A polled
 * placeholder turns on load-more instead. Scrolling stops polling and idling restarts it, so
 * init() must be called to attach those listeners.
 */
package com.plugin.game.kts.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.bean.resp.HomeListResp
import com.plugin.game.kts.fragments.HomeKtFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.loadMoreNow
import com.scwang.smart.refresh.layout.setEnabledLoadMore
import com.scwang.smart.refresh.layout.setNoMoreData
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.ext.global.addOnScrollChangeListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.LifecyclePollCacheManager
import com.dornelia.base.vm.BaseNetException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * The base is built with the fragment and 1000 * 3, and IUIContext calls are delegated to the
 * fragment.
 */
class HomeAdapterPollingHelper(
    private val frag: HomeKtFragment,
    private val adapter: BaseMultiItemAdapter<HomeListResp>,
    private val rv: RecyclerView,
    private val nsv: NestedScrollView,
    private val srl: SmartRefreshLayout,
    private val adapterInAnimHelper: HomeAdapterInAnimHelper
) : LifecyclePollCacheManager<HomeListResp>(frag, 1000 * 3), IUIContext by frag {

    //这个元素就是用于占位的，代表列表已到底部
    private val singleEmptyResp: HomeListResp
    /**
     * One instance is kept so every poll returns the same object, which onShouldRefresh separates
     * from real rooms with ==.
     */
    init {
        val rid = -999999L
        singleEmptyResp = HomeListResp(
            roomNo = rid
        )
    }

    /**
     * Each call adds another pair of listeners, so call it once.
     */
    fun init() {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change halts polling, and it restarts with 1000 only once the
                // list is idle.
                stopPoll()
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    startPoll(1000)
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Scrolls of the outer NestedScrollView restart polling without stopping it first.
        nsv.addOnScrollChangeListener { _, _, _, _, _ ->
            startPoll(1000)
        }
    }

    /**
     * Each pair holds an invalid roomNo and its replacement, which may be null. Rooms no longer in
     * adapter.list are skipped.
     */
    private fun refreshNewList(updateList: List<Pair<Long, HomeListResp?>>) {
        updateList.forEach { item ->
            val index =
                adapter.list.indexOfFirst { old -> old.roomNo == item.first }
            if (index >= 0) {
                //如果更新成功，则可以播放item进入的动画
                adapterInAnimHelper.newItemRefreshAnim(item.second, index)
            }
        }
    }

    override fun getPollDatas(): ImmutableList<HomeListResp> {
        val lm = rv.layoutManager
        if (lm !is LinearLayoutManager) {
            return persistentListOf()
        }
        //可见位置减去header数量，得到列表中的下标
        val first = max(lm.findFirstVisibleItemPosition() - adapter.headerViewCount, 0)
        val last = min(lm.findLastVisibleItemPosition() - adapter.headerViewCount, adapter.list.lastIndex)
        return if (first in 0..last) {
            val ret = adapter.list.subList(first, last + 1)
            (if (last == adapter.list.lastIndex) {//说明可以到底了
                ret + singleEmptyResp
            } else ret).toImmutableList()
        } else if (adapter.isEmptyList() || last == adapter.list.lastIndex) {
            persistentListOf(singleEmptyResp)
        } else {
            persistentListOf()
        }
    }

    override suspend fun onShouldRefresh(pollInvalidDatas: List<HomeListResp>) {
        // Runs on the main thread because adapter.list and srl are touched here. The network calls
        // suspend inside this block.
        withContext(Dispatchers.Main.immediate){
            //分出底部占位项和直播间项
            val (singlePoll, roomPoll) = pollInvalidDatas.partition { roomResp -> roomResp == singleEmptyResp }
            if (roomPoll.isNotEmpty()) {
                //说明有过期的直播间
                val checkIds = roomPoll.map { it.roomNo }.toHashSet()
                //检查这些直播间是否仍然有效
                val checkResp = GameKtApiService.checkRoomValidStatus(checkIds)
                // A failed check throws before the placeholder branch below, so load-more is
                // skipped for this round too.
                if (checkResp.code != 200) {
                    throw BaseNetException(checkResp.code, msg = checkResp.realMessage)
                } else {
                    val checkData = checkResp.data
                        ?: throw BaseNetException(0, -998, "无数据")
                    //去掉仍然有效的直播间，剩下的就是已失效的
                    checkIds.removeAll(checkData.roomNoList)
                    if (checkIds.isNotEmpty()) {
                        //说明还有
                        val maxItem = adapter.list.maxByOrNull { it.roomNo }
                        val maxRid = maxItem?.roomNo ?: 0L
                        val maxRoomId = maxItem?.roomId ?: "0"
                        val refreshList = GameKtApiService.getHomeRooms(
                            maxRid, maxRoomId, checkIds.size
                        )
                        if (refreshList.code != 200) {
                            throw BaseNetException(refreshList.code, msg = refreshList.realMessage)
                        }
                        val refreshData = refreshList.data
                        // The i-th invalid id, in HashSet iteration order, is paired with the i-th
                        // returned room. Ids beyond the returned count get null.
                        val pairDataList = checkIds.mapIndexed { index, i ->
                            Pair(i, refreshData?.getOrNull(index))
                        }
                        refreshNewList(pairDataList)
                    }
                }
            }
            if (singlePoll.isNotEmpty()) {
                //轮询到了底部占位，尝试加载更多
                srl.setEnabledLoadMore(true)//打开加载能力
                srl.setNoMoreData(false)
                // Load-more is enabled and no-more-data is cleared regardless of size. An
                // immediate load runs only while the list holds fewer than 100 items.
                if(adapter.list.size < 100) {
                    srl.loadMoreNow()
                }
            }
        }
    }
}
