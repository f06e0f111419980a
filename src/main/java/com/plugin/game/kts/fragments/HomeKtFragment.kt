/*
 * Builds the home screen: a header with a banner pager and three tappable Lottie animations, above
 * a room list with two row layouts, pull-to-refresh and load-more. init sizes the header from the
 * screen width, links the list's scrolling to the sticky container, attaches adapters and starts
 * the helpers. bindData then observes HomeVM's banner and list data and triggers the first load.
 * The single MyPage instance is shared by the refresh and load-more listeners, the loading binding
 * and the list observer, which uses page.isFirstPage to decide between replacing and appending
 * rows. One voice player is shared by every row, so playback and its wave animation are managed in
 * one place.
 */
package com.plugin.game.kts.fragments

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.common.script.R.color.c_4f93ef
import com.common.script.R.color.c_f15f9f
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.common.script.kts.ext.loadUrlImg
import com.plugin.game.R
import com.plugin.game.R.color.c_3583ec
import com.plugin.game.R.color.c_68adff
import com.plugin.game.R.color.c_ff8bbe
import com.plugin.game.databinding.GameAdapterHomFragDoubleBinding
import com.plugin.game.databinding.GameAdapterHomFragPagerBinding
import com.plugin.game.databinding.GameAdapterHomFragTaleBinding
import com.plugin.game.databinding.GameFragHomeKtBinding
import com.plugin.game.kts.bean.resp.HomeBannerResp
import com.plugin.game.kts.bean.resp.HomeListResp
import com.plugin.game.kts.helper.HomeAdapterInAnimHelper
import com.plugin.game.kts.helper.HomeAdapterPollingHelper
import com.plugin.game.kts.helper.HomeHeaderAnimHelper
import com.plugin.game.kts.utils.trans.CarouselPageTransformer
import com.plugin.game.kts.vm.HomeVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.autoLoadMoreByCount
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListCycleAdapter
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ext.global.addOnScrollChangeListener
import com.dornelia.base.ext.global.isMale
import com.dornelia.base.ext.global.postMainDelayedLifecycle
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.bindLiveDataTo
import com.dornelia.base.ext.view.lazyVM
import com.dornelia.base.ext.view.postLifecycle
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.fragment.opt.BaseFragmentItem
import com.dornelia.base.page.MyPage
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.DoubleCheck
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil
import com.dornelia.base.utils.voice.ImageWaveAnimListenerImpl
import com.dornelia.im.base.R.color.c_fff
import com.dornelia.interact.app.IAppInteract

import kotlin.jvm.internal.Ref

class HomeKtFragment : BaseFragmentItem<GameFragHomeKtBinding>(
) {
    /**
     * Source of the banner list, room list and their loading states that bindData observes.
     */
    private val vm by lazyVM<HomeVM>()

    /**
     * One player shared by every row: rows toggle playback by audio URL and bind their wave
     * animation to it.
     */
    internal val player by uiLazy {
        AdapterVoicePlayUtil(this)
    }

    /**
     * Paging cursor: reset on pull-to-refresh, reInit on first load or retry, nextPage on
     * load-more; the list observer reads isFirstPage from it.
     */
    private val page = MyPage()

    /**
     * Multi-type room list: beans with type 1 get the double layout, types 2 and 3 get the tale
     * layout, and addDefaultMultipleItem is registered after both.
     */
    private val adapter: BaseMultiItemAdapter<HomeListResp> = BaseAdapter.createMulti<HomeListResp>().apply {
        addMultipleItem(object : BaseMultiItemAdapter.OnMultipleListListener {
            override fun isThisType(listAdapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
                // Casts without checking, so the adapter must only ever hold HomeListResp items.
                return (bean as HomeListResp).type == 1
            }

            override fun onBindListViewHolder(
                listAdapter: BaseMultiItemAdapter<*>,
                h: BaseViewHolder<*>,
                b: Any
            ) {
                @Suppress("UNCHECKED_CAST") val holder = h as BaseViewHolder<GameAdapterHomFragDoubleBinding>
                val bean = b as HomeListResp
                val vb = holder.vb
                vb.apply {
                    ttvAnimTip.setTexts(bean.roleLines)
                    // Starting is deferred to a post after layout; if the row has been detached by
                    // then, for example recycled off screen, the tip animation is not started.
                    ttvAnimTip.post {
                        if (holder.itemView.isAttachedToWindow) {
                            ttvAnimTip.start(0)
                        }
                    }

                    ivGameCharacter.loadUrlDefaultHeaderImg(bean.roleHeadImgUrl)
                    tvCharacterName.text = bean.roleName
                    //声音长度
                    llVoice.visibility = if (bean.audioTime > 0) View.VISIBLE else View.INVISIBLE
                    // Shows seconds followed by a double quote, e.g. audioTime 12 gives 12".
                    tvVoiceTime.text = "${bean.audioTime}\""

                    llVoice.setOnFastClickListener {
                        player.togglePlay(bean.audioUrl)
                    }

                    tvContent.text = bean.roleBrief

                    tvEpisodeNum.text = bean.chapterName

                    ivAvatar.loadUrlDefaultHeaderImg(bean.userHeadImgUrl)
                    // Picks one of two complete theme sets (background, name tag, episode badge,
                    // stroke, voice colors, join icon) from the bean's sex; the wave animation is
                    // bound in both branches.
                    val isMale = bean.sex.isMale
                    //设置颜色
                    if (isMale) {//男
                        ttvAnimTip.buildShape().setStrokeColor(ContextCompat.getColor(AppUtil.instance.context, c_3583ec))
                        ivBg.setBackgroundResource(R.drawable.game_ic_home_bg_boy)
                        tvEpisodeNum.buildShape().setSolidColorRes(c_4f93ef)
                        tvCharacterName.setBackgroundResource(R.drawable.game_ic_home_name_boy)
                        player.bindAnim(llVoice, bean.audioUrl, ImageWaveAnimListenerImpl(vavVoiceAnim, ivVoiceButton))
                        ivVoiceButton.setColorInfo(
                            ContextCompat.getColor(AppUtil.instance.context, c_4f93ef),
                            ContextCompat.getColor(AppUtil.instance.context, c_fff)
                        )
                        vavVoiceAnim.setColorRes(c_4f93ef, c_68adff)
                        tvVoiceTime.setTextColor(ContextCompat.getColor(tvVoiceTime.context, c_4f93ef))
                        ivJoin.setImageResource(R.drawable.game_ic_home_join_game_boy)
                    } else {//女
                        ttvAnimTip.buildShape().setStrokeColor(ContextCompat.getColor(AppUtil.instance.context, c_f15f9f))
                        ivBg.setBackgroundResource(R.drawable.game_ic_home_bg_girl)
                        tvEpisodeNum.buildShape().setSolidColorRes(c_f15f9f)
                        tvCharacterName.setBackgroundResource(R.drawable.game_ic_home_name_girl)
                        player.bindAnim(llVoice, bean.audioUrl, ImageWaveAnimListenerImpl(vavVoiceAnim, ivVoiceButton))
                        ivVoiceButton.setColorInfo(
                            ContextCompat.getColor(AppUtil.instance.context, c_f15f9f),
                            ContextCompat.getColor(AppUtil.instance.context, c_fff)
                        )
                        vavVoiceAnim.setColorRes(c_f15f9f, c_ff8bbe)
                        tvVoiceTime.setTextColor(ContextCompat.getColor(tvVoiceTime.context, c_f15f9f))
                        ivJoin.setImageResource(R.drawable.game_ic_home_join_game_girl)
                    }
                }

                // Hands the row root to the entry-animation helper on every bind.
                callAnimBind(vb.root)

                holder.itemView.setOnFastClickListener {
                    // Opens the game room for this row's roomId; activity is force-unwrapped, so
                    // this needs the fragment to be attached.
                    IAppInteract.startGameRoom(activity!!, bean.roomId)
                }
            }

            override fun getViewBindingClass(): Class<out ViewBinding> {
                return GameAdapterHomFragDoubleBinding::class.java
            }
        })

        addMultipleItem(object : BaseMultiItemAdapter.OnMultipleListListener {
            override fun isThisType(listAdapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
                // Tale layout is shared by types 2 and 3; it has no gender theming, character name
                // or episode number.
                return (bean as HomeListResp).type == 2 || bean.type == 3
            }

            override fun onBindListViewHolder(
                listAdapter: BaseMultiItemAdapter<*>,
                h: BaseViewHolder<*>,
                b: Any
            ) {
                @Suppress("UNCHECKED_CAST") val holder = h as BaseViewHolder<GameAdapterHomFragTaleBinding>
                val bean = b as HomeListResp
                val vb = holder.vb
                vb.apply {
                    ttvAnimTip.setTexts(bean.roleLines)
                    ttvAnimTip.post {
                        if (holder.itemView.isAttachedToWindow) {
                            ttvAnimTip.start(0)
                        }
                    }
                    ivGameCharacter.loadUrlDefaultHeaderImg(bean.roleHeadImgUrl)
                    tvContent.text = bean.roleBrief
                    ivAvatar.loadUrlDefaultHeaderImg(bean.userHeadImgUrl)
                    //声音长度
                    llVoice.visibility = if (bean.audioTime > 0) View.VISIBLE else View.INVISIBLE
                    tvVoiceTime.text = "${bean.audioTime}\""

                    llVoice.setOnFastClickListener {
                        player.togglePlay(bean.audioUrl)
                    }
                    // Unlike the double layout, the wave animation is bound outside any theme
                    // branch.
                    player.bindAnim(llVoice, bean.audioUrl, ImageWaveAnimListenerImpl(vavVoiceAnim, ivVoiceButton))

                }
                callAnimBind(vb.root)

                holder.itemView.setOnFastClickListener {
                    IAppInteract.startGameRoom(activity!!, bean.roomId)
                }
            }

            override fun getViewBindingClass(): Class<out ViewBinding> {
                return GameAdapterHomFragTaleBinding::class.java
            }
        })

        // Appended after the two typed listeners.
        addDefaultMultipleItem()
    }

    /**
     * Cycle adapter that loads each banner's cover and toasts the banner's index in its list when
     * tapped.
     */
    private val pagerAdapter: BaseListCycleAdapter<GameAdapterHomFragPagerBinding, HomeBannerResp> =
        BaseAdapter.createCycle<GameAdapterHomFragPagerBinding, HomeBannerResp> { cycleAdapter, holder, bean ->
            holder.vb.ivPicture.loadUrlImg(bean.coverUrl)
            holder.itemView.setOnClickListener {
                toast("轮播图:${cycleAdapter.list.indexOf(bean)}")
            }
        }

    /** The banners: each opens its target (BannerFastClickListener → the banner's jump). */
    private val bannerAdapter = BannerCycleAdapter(ArrayList(), this)

    /**
     * Home callback ViewModel obtained through IAppInteract from the host activity; it supplies
     * the tab re-click events observed in bindData.
     */
    private val callbackVM by uiLazy {
        IAppInteract.getHomeCallbackVM(activity!!)
    }


    override fun init(savedInstanceState: Bundle?) {

        initLottieLocation()

        vb.header.apply {
            // The loading placeholder is half the screen width tall, e.g. 1080 px wide gives a 540
            // px placeholder.
            val vpPagerHeightScale = 2
            val halfScreenWidth = SCREEN_WIDTH / vpPagerHeightScale
            val layoutParams  = lflBannerLoading.layoutParams
            layoutParams.height = halfScreenWidth
            lflBannerLoading.layoutParams = layoutParams
            vpPager.adapter = bannerAdapter
            vpPager.setPageTransformer(CarouselPageTransformer(vpPager))
        }

        // Must run after rvList exists in the binding, since it attaches the scroll listeners that
        // link the list and the sticky container.
        bgSync()


        //光效点击
        vb.header.lavAnim1.setOnFastClickListener {
            // Each tap waits briefly, takes the tapped view's center and starts the header
            // animation at index 0, 1 or 2.
            commonStartAnim(vb.header.lavAnim1) { headerAnimHelper.startClickAnim(0, it) }
        }

        vb.header.viewClick2.setOnFastClickListener {
            commonStartAnim(vb.header.viewClick2) { headerAnimHelper.startClickAnim(1, it) }
        }

        vb.header.lavAnim3.setOnFastClickListener {
            commonStartAnim(vb.header.lavAnim3) { headerAnimHelper.startClickAnim(2, it) }
        }


        vb.rvList.adapter = adapter

        vb.dlvLoading.setDefEmptyView("暂时没有房间数据哦~", com.common.script.R.drawable.common_empty_home_default)

        // The polling helper is given the in-anim helper, so calling its init first also creates
        // the in-anim helper through the lazy delegate.
        adapterPollingHelper.init()
        adapterInAnimHelper.init()
        headerAnimHelper.init()

        // Load-more is triggered by the list through this extension using the count 5.
        vb.srlRefresh.autoLoadMoreByCount(vb.rvList, 5)
        vb.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadAllData(page.reset())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 获取 adapter 中的最大 roomNo，如果没有找到则为 0
                val lastData = adapter.list.maxWithOrNull(Comparator { o1, o2 -> o1.roomNo.compareTo(o2.roomNo) })

                // With no rows, load-more asks from roomNo 0 and roomId "0", the same cursor
                // reloadAllData uses for the first page.
                vm.loadHomeList(lastData?.roomNo ?: 0L, lastData?.roomId ?: "0", page.nextPage())
            }
        })

        vb.header.tvSearch.setOnFastClickListener {
            IAppInteract.startSearch(activity!!)
        }

    }

    /**
     * Places header pieces as fractions of the screen width, e.g. at 1080 px: search margin 162,
     * Lottie margin 324, first animation width 572 (0.53 × 1080 = 572.4, truncated).
     */
    private fun initLottieLocation() {
        vb.header.apply {
            flSearchS.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (0.15f * SCREEN_WIDTH).toInt()
            }
            flLottieS.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (0.3f * SCREEN_WIDTH).toInt()
            }
            lavAnim1.updateLayoutParams<ViewGroup.LayoutParams> {
                width = (0.53f * SCREEN_WIDTH).toInt()
            }
            flAnim2.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (0.12f * SCREEN_WIDTH).toInt()
            }
            ivText2.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (0.33f * SCREEN_WIDTH).toInt()
            }
            flAnim3.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (1f * SCREEN_WIDTH).toInt()
            }
            lavAnim3.updateLayoutParams<ViewGroup.LayoutParams> {
                width = (0.48f * SCREEN_WIDTH).toInt()
            }


        }
    }

    /**
     * Links the list and the sticky container: each side sets the other's scrollY to the list
     * offset divided by the container's last scrollY, times 2500.
     */
    private fun bgSync() {
        //背景联动同步
        val rvListScrollY = Ref.IntRef()
        val snslScrollY = Ref.IntRef()
        vb.rvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Recomputed only when the scroll state changes, not on every scrolled pixel; e.g.
                // offset 500 with container scrollY 1000 gives 500 / 1000 × 2500 = 1250.
                rvListScrollY.element = recyclerView.computeVerticalScrollOffset()
                vb.snslSticky.scrollY = (rvListScrollY.element.toFloat() / snslScrollY.element.toFloat() * 2500).toInt()
            }
        })
        vb.snslSticky.addOnScrollChangeListener { v, scrollX, scrollY,  oldScrollX, oldScrollY ->
            snslScrollY.element = scrollY
            vb.rvList.scrollY = (rvListScrollY.element.toFloat() / snslScrollY.element.toFloat() * 2500).toInt()
        }
    }

    /**
     * 联动动画的点击
     */
    internal fun commonStartAnim(view: View, onStartCall: (point: Point) -> Unit) {
        // Delayed 100 ms through a lifecycle-bound post, so the callback is tied to the fragment's
        // lifecycle.
        postMainDelayedLifecycle(100) {
            //获取view中心在窗口的位置
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val point = Point(location[0], location[1])
            // Moves from the top-left corner to the center: location (40, 300) with a 200 × 100
            // view gives (140, 350) in window coordinates.
            point.offset(view.width / 2, view.height / 2)
            onStartCall.invoke(point)
        }
    }

    override fun bindData() {
        // Loading state is bound to the loading view, refresh layout and page; its retry action
        // reloads everything from a reinitialized page.
        bindLiveDataTo(vm.defLoadingState, vb.dlvLoading, vb.srlRefresh, page) { reloadAllData(page.reInit()) }
        bindLiveDataTo(vm.bannerLoadingState, vb.header.lflBannerLoading) {
            vm.loadBannerData()
        }

        // Shared by every re-click event so that only a double tap counts.
        val check = DoubleCheck()

        callbackVM.onReClickTab.observe(this) {
            val layoutManager = vb.rvList.layoutManager as? LinearLayoutManager
                ?: return@observe
            // Returns when the list has no LinearLayoutManager or the re-clicked tab is not tab 0.
            if (it != 0) {//只处理第0个tab的重复点击
                return@observe
            }
            // The if/else below is the body of this check: on a double tap, deep lists (first
            // visible row past 200) jump to the top instantly, shorter ones scroll there smoothly.
            if (check.isDoubleClick())
                if (layoutManager.findFirstVisibleItemPosition() > 200) {
                    vb.snslSticky.scrollTo(0, 0)
                } else {
                    vb.snslSticky.smoothScrollTo(0, 0)
                }
        }

        observeThis(vm.homeBannerList) {
            //设置可保存的paper数,并防止首次轮播卡顿
            vb.header.vpPager.offscreenPageLimit = kotlin.math.max(it.size / 2,1)
            bannerAdapter.notifyDataSetChanged(it)
            vb.header.vpPager.postLifecycle(this) {
                // Re-applies the carousel transform once the pager has laid out the new pages.
                vb.header.vpPager.requestTransform()
            }
            // A single banner (or none) does not cycle; more start at position size × 100, e.g.
            // 500 for five banners, which is a multiple of the list size.
            if (it.size <= 1) {
                bannerAdapter.isCycle = false
            } else {
                bannerAdapter.isCycle = true
                if (it.isNotEmpty()) {
                    vb.header.vpPager.setCurrentItem(it.size * 100, false)
                }
            }
        }

        observeThis(vm.homeList) {
            // First page replaces the rows and resets the entry animation; later pages are
            // appended as an inserted range.
            if (page.isFirstPage) {
                adapter.notifyDataSetChanged(it)
                adapterInAnimHelper.reset()
            } else {
                adapter.notifyListItemRangeInserted(it)
            }
            // The list is hidden whenever the adapter holds no rows.
            vb.rvList.isVisible = adapter.list.isNotEmpty()
        }

        // Runs the first load once observers are registered.
        reloadAllData(page.reInit())
    }

    /**
     * Loads banners and the first list page together, with roomNo 0 and roomId "0" as the starting
     * cursor.
     */
    private fun reloadAllData(page: MyPage) {
        vm.loadBannerData()
        vm.loadHomeList(0, "0", page)
    }


    /**
     * These helpers read views from vb, so they are first accessed in init, once the binding
     * exists.
     */
    private val adapterInAnimHelper by uiLazy {
        HomeAdapterInAnimHelper(this, adapter, vb.rvList)
    }

    private val adapterPollingHelper by uiLazy {
        // Receives the list, sticky container, refresh layout and in-anim helper, so it shares
        // those views with the scroll linking and the refresh listener set up in init.
        HomeAdapterPollingHelper(this, adapter, vb.rvList, vb.snslSticky, vb.srlRefresh, adapterInAnimHelper)
    }

    private val headerAnimHelper by uiLazy {
        // The three arrays are index-aligned: index i holds the container, Lottie view and text
        // for header animation i, matching the indexes 0–2 passed to startClickAnim in init.
        HomeHeaderAnimHelper(
            this,
            arrayOf<ViewGroup>(vb.header.flAnim1, vb.header.flAnim2, vb.header.flAnim3),
            arrayOf<LottieAnimationView>(vb.header.lavAnim1, vb.header.lavAnim2, vb.header.lavAnim3),
            arrayOf<View>(vb.header.ivText1, vb.header.ivText2, vb.header.ivText3),
        )
    }

    private fun callAnimBind(root: View) {
        adapterInAnimHelper.onAdapterBind(root)
    }
}
