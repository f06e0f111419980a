/*
 * Polls the online state of the users supplied by pollDatasCall, on a 10-second interval set in
 * the LifecyclePollCacheManager base, and publishes server results through onlineData. The base
 * class calls onShouldRefresh with a list of entries. That method queries the API by uid, stamps
 * matching entries with a fresh cacheMillis, and posts the full response only when it holds an
 * entry not found in that list. Scrolling the attached RecyclerView halts polling until it is idle
 * again.
 */
package com.dornelia.im.chat.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.LifecyclePollCacheManager
import com.dornelia.base.vm.BaseNetException
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.home.data.resp.MsgOnlineStateResp
import kotlinx.collections.immutable.ImmutableList

class UserOnlineStatusManager(
    ui: IUIContext,
    private val rv: RecyclerView?,
    private val pollDatasCall: () -> ImmutableList<MsgOnlineStateResp>
) : LifecyclePollCacheManager<MsgOnlineStateResp>(ui, 10 * 1000L) {

    init {
        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Pause polling while the list moves; resume shortly after it settles
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                stopPoll()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startPoll(1000)
                }
            }
        })
    }

    private val _onlineData = MutableLiveData<List<MsgOnlineStateResp>>()
    val onlineData: LiveData<List<MsgOnlineStateResp>> = _onlineData

    override suspend fun onShouldRefresh(pollInvalidDatas: List<MsgOnlineStateResp>) {
        // Only uids are sent, as a LongArray in the same order as the input list.
        val ls = pollInvalidDatas.map { it.uid }.toLongArray()
        val resp = ImApiServiceManager.apiService.getUserOnline(ls)
        // A non-200 code or null/empty data throws, so nothing is stamped or posted for that
        // round.
        if (resp.code != 200) {
            throw BaseNetException(code = resp.code, msg = resp.realMessage)
        }
        if (resp.data.isNullOrEmpty()) {
            throw BaseNetException(0, -998, "无数据")
        }
        val data = resp.data!!
        // Known entries only get their cache time refreshed; anything else triggers a post
        val hasNew = mutableListOf<MsgOnlineStateResp>()
        data.forEach {
            // Matching relies on MsgOnlineStateResp equality against the requested entries.
            val find = pollInvalidDatas.find { p -> p == it }
            if (find != null) {
                find.cacheMillis = System.currentTimeMillis()
            } else {
                hasNew.add(it)
            }
        }
        if (hasNew.isNotEmpty()) {
            // The whole response is posted, not only the unmatched entries. If every returned
            // entry matches one requested, nothing is posted.
            _onlineData.smartPost(data)
        }
    }

    /**
     * The callback runs on each call, so the list always reflects the caller's current data.
     */
    override fun getPollDatas(): ImmutableList<MsgOnlineStateResp> = pollDatasCall()

}
