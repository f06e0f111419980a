/*
 * Fetches the home banner and the home room list from GameKtApiService inside base launch blocks
 * and posts the results to LiveData. In both loaders, a non-200 code or null or empty data is
 * thrown as BaseNetException instead of being posted, so the list LiveData only ever receives
 * non-empty data from a successful response. Banner progress goes to its own bannerLoadingState,
 * while list progress goes to the shared _defLoadingState.
 */
package com.plugin.game.kts.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.bean.resp.HomeBannerResp
import com.plugin.game.kts.bean.resp.HomeListResp
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.page.MyPage
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.UiNetStateData
import com.dornelia.base.vm.UiState
import com.dornelia.base.vm.vmCallLoginOut

class HomeVM : BaseViewModel() {

    private val _homeList = MutableLiveData<List<HomeListResp>>()
    val homeList: LiveData<List<HomeListResp>> = _homeList

    //轮播数据 和 轮播数据提示
    private val _homeBannerList = MutableLiveData<List<HomeBannerResp>>()
    val homeBannerList: LiveData<List<HomeBannerResp>> = _homeBannerList
    /**
     * Kept apart from _defLoadingState so the banner's loading progress does not mix with the home
     * list's state.
     */
    private val _bannerLoadingState = MutableLiveData<UiNetStateData>()
    val bannerLoadingState: LiveData<UiNetStateData> = _bannerLoadingState

    /**
     *  首页轮播图
     */
    fun loadBannerData() {
        launch(
            "首页轮播图",
            createLiveDataLoadingFun(UiState.INIT, _bannerLoadingState)
        ) {
            val resp = GameKtApiService.getHomeBanner()
            if (resp.code != 200) throw BaseNetException(
                resp.code,
                msg = resp.realMessage
            )
            val bannerList: List<HomeBannerResp>? = resp.data
            if (bannerList.isNullOrEmpty()) throw BaseNetException(0, -998, "无数据")
            _homeBannerList.smartPost(bannerList)
        }
    }

    fun loadHomeList(lastRoomNo: Long, roomId: String, page: MyPage) {
        // Computed once from the page before launching, so every state post for this request pairs
        // the same UiState with the current net state.
        val state = page.toUiState()
        val loadingState = this._defLoadingState
        launch("首页列表", { nsd ->
            if (nsd.netState == NetState.EMPTY) this._homeList.smartPost(emptyList())
            loadingState.smartPost(UiNetStateData(state, nsd))
            nsd.info?.let {
                if (AppUtil.instance.isDebug) {
                    "${it.msg}，${nsd.tag}，${it.code}，${it.netCode}".toastAndLogDebug()
                } else {
                    it.msg.toast()
                }
                // A 403 in either the response code or the network code posts to vmCallLoginOut.
                if (it.code == 403 || it.netCode == 403) {
                    vmCallLoginOut.smartPost(Unit)
                }
            }
        }) {
                    val resp = GameKtApiService.getHomeRooms(lastRoomNo,roomId)
            if (resp.code != 200) throw BaseNetException(
                resp.code,
                msg = resp.realMessage
            )
            val list: List<HomeListResp>? = resp.data
            if (list.isNullOrEmpty()) throw BaseNetException(0, -998, "无数据")
            _homeList.smartPost(list)
        }
    }

}
