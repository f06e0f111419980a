/*
 * Shows a search screen that finds a room and users by keyword. A search starts from the "keyword"
 * extra that start puts on the intent, or from the search box, and loadData passes the trimmed
 * text and a page object to CommonSearchVM. The activity then observes three LiveData:
 * firstPageResult decides which sections and tabs are visible, searchRoomResp fills the room card,
 * and searchUserResp either replaces or appends the user rows. currentSearchKeyword is shared
 * state: refresh and load-more reuse it, and the adapter reads it to highlight matches.
 */
package com.plugin.game.kts.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.common.script.R
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.plugin.game.databinding.GameActCommonSearchBinding
import com.plugin.game.databinding.GameAdapterCommonSearchUserBinding
import com.plugin.game.kts.bean.resp.CommonSearchResp
import com.plugin.game.kts.vm.CommonSearchVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.global.isFemale
import com.dornelia.base.ext.global.isMale
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.bindLiveDataTo
import com.dornelia.base.ext.view.loadUrl
import com.dornelia.base.ext.view.setAdapterSpacesItemDecoration
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.page.MyPage
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil
import com.dornelia.base.utils.voice.ImageAnimListenerImpl
import com.dornelia.base.widget.shape.ShapeRadioButton
import com.dornelia.im.base.R as CR
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.im.IIMInteract
import com.dornelia.interact.login.getLoginUserUId
import com.dornelia.interact.mine.IMineInteract

/**
 * - desc: 房间或用户搜索结果Activity
 */

class CommonSearchActivity : DefFullBackgroundKtActivity<GameActCommonSearchBinding>() {
    /**
     * The view model is created lazily through UILazyDelegate and fetched from ViewModelProvider
     * on this activity, so it is the activity-scoped instance.
     */
    val vm: CommonSearchVM by UILazyDelegate(this) {
        ViewModelProvider(this).get(CommonSearchVM::class.java)
    }

    /**
     * One MyPage is shared by loadData, bindLiveDataTo and the searchUserResp observer, which
     * checks isFirstPage on it to choose between replacing and appending rows.
     */
    private val page = MyPage()
    /**
     * A single voice player serves every row: each bind attaches that row's animation to it, and
     * each tap toggles that row's audio through it.
     */
    val player: AdapterVoicePlayUtil by UILazyDelegate(this) {
        AdapterVoicePlayUtil(this)
    }
    /**
     * The adapter is built with the activity, but it reads player and currentSearchKeyword only
     * while binding rows, which happens after init has run.
     */
    private val userAdapter =
        object :
            BaseListAdapter<GameAdapterCommonSearchUserBinding, CommonSearchResp.CommonSearchUserResp>() {
            override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<GameAdapterCommonSearchUserBinding> {
                val context = parent.context
                // When the parent's context is a ContextProxy, the inflater is built from its
                // realContext rather than from the proxy.
                val inflater = LayoutInflater.from(
                    if (context is ContextProxy) context.realContext else context
                )
                return BaseViewHolder(
                    ViewBindingHelper.getViewBindingInstanceByClass(
                        GameAdapterCommonSearchUserBinding::class.java,
                        inflater,
                        parent,
                        false
                    )
                )
            }

            override fun onBindListViewHolder(
                holder: BaseViewHolder<GameAdapterCommonSearchUserBinding>,
                bean: CommonSearchResp.CommonSearchUserResp
            ) {
                holder.vb.apply {
                    rivIcon.loadUrlDefaultHeaderImg(bean.headimgUrl)
                    rivIcon.setOnFastClickListener {
                        val ui = this@CommonSearchActivity
                        // If this UI has no activity when the avatar is tapped, the click throws
                        // IllegalStateException instead of opening the profile.
                        IMineInteract.openUserPage(
                            ui.activity ?: throw IllegalStateException("this $ui not attached to an activity."),
                            bean.uid
                        )
                    }

                    // The gaming animation runs for every status except 3.
                    gaavGaming.isStart = bean.status.toInt() != 3
                    // The online dot shows only when onlineStatus is exactly 1.
                    viewOnlineStatus.visibility = if (bean.onlineStatus.toInt() == 1) View.VISIBLE else View.GONE
                    val isMale = bean.gender.isMale
                    // A gender that is neither male nor female passes resource 0, which leaves the
                    // gender icon with no image.
                    ivGender.setImageResource(
                        if (isMale) {
                            R.drawable.my_boy_dark
                        } else if (bean.gender.isFemale) {
                            R.drawable.my_girl_dark
                        } else {
                            0
                        }
                    )
                    // This only hides the voice pill when audioTime is 0 or less; the styling and
                    // player binding below still run for that row.
                    llVoice.visibility = if (bean.audioTime > 0) View.VISIBLE else View.GONE
                    run {
                        // Only male rows get the c_4f93ef palette; female and unknown genders both
                        // fall to c_f15f9f for the stroke, button, animation tint, text and avatar
                        // border.
                        if (isMale) {
                            llVoice.buildShape().setStrokeColor(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_4f93ef
                                )
                            )
                            // The cast assumes the layout gives ivVoiceAnim an AnimationDrawable;
                            // any other drawable makes binding throw ClassCastException.
                            player.bindAnim(
                                ivVoiceAnim, bean.audio,
                                ImageAnimListenerImpl(
                                    ivVoiceAnim.drawable as AnimationDrawable,
                                    ivVoiceButton
                                )
                            )
                            ivVoiceButton.setColorInfo(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_4f93ef
                                ),
                                ContextCompat.getColor(AppUtil.getInstance().context, CR.color.c_fff)
                            )
                            ivVoiceAnim.setColorFilter(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_4f93ef
                                )
                            )
                            tvVoice.setTextColor(
                                ContextCompat.getColor(
                                    tvVoice.context,
                                    R.color.c_4f93ef
                                )
                            )
                            gaavGaming.setBorderColor(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_4f93ef
                                )
                            )
                        } else {
                            llVoice.buildShape().setStrokeColor(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_f15f9f
                                )
                            )
                            player.bindAnim(
                                ivVoiceAnim, bean.audio,
                                ImageAnimListenerImpl(
                                    ivVoiceAnim.drawable as AnimationDrawable,
                                    ivVoiceButton
                                )
                            )
                            ivVoiceButton.setColorInfo(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_f15f9f
                                ),
                                ContextCompat.getColor(AppUtil.getInstance().context, CR.color.c_fff)
                            )
                            ivVoiceAnim.setColorFilter(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_f15f9f
                                )
                            )
                            tvVoice.setTextColor(
                                ContextCompat.getColor(
                                    tvVoice.context,
                                    R.color.c_f15f9f
                                )
                            )
                            gaavGaming.setBorderColor(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_f15f9f
                                )
                            )
                        }
                        // Tapping the pill starts or stops this row's audio through the shared
                        // player.
                        llVoice.setOnFastClickListener {
                            player.togglePlay(bean.audio)
                        }
                        // The duration is shown with a trailing double quote, so an audioTime of
                        // 12 displays as 12".
                        tvVoice.text = "${bean.audioTime}\""
                    }

                    // Highlight the matched keyword in the nickname
                    val startIndex = bean.nickName.indexOf(currentSearchKeyword)
                    // indexOf is case-sensitive and finds only the first occurrence: for the
                    // nickname "abcab" and the keyword "ab", only characters 0 to 2 are colored.
                    if (startIndex >= 0) {
                        val nickNameStr = SpannableString(bean.nickName)
                        nickNameStr.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    AppUtil.getInstance().context,
                                    R.color.c_6463fa
                                )
                            ),
                            startIndex,
                            startIndex + currentSearchKeyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvNickName.text = nickNameStr
                    } else {
                        tvNickName.text = bean.nickName
                    }

                    // The displayed number is bean.id, while the profile and chat actions use
                    // bean.uid. It turns c_6463fa only when the whole id equals the keyword, so
                    // the keyword "10086" highlights only id 10086.
                    val tempUid = bean.id.toString()
                    tvUserId.text = tempUid
                    tvUserId.setTextColor(
                        ContextCompat.getColor(
                            tvUserId.context,
                            if (tempUid == currentSearchKeyword) {
                                R.color.c_6463fa
                            } else {
                                CR.color.c_6f6f6f
                            }
                        )
                    )

                    // The logged-in user's own row shows tvIsMy and no greeting button. The
                    // greeting click listener is attached only to other users' rows.
                    if (bean.uid == getLoginUserUId()) {
                        tvIsMy.visibility = View.VISIBLE
                        tvHi.visibility = View.GONE
                    } else {
                        tvIsMy.visibility = View.GONE
                        tvHi.visibility = View.VISIBLE
                        tvHi.setOnFastClickListener {
                            IIMInteract.startMsgDetailActivity(
                                this@CommonSearchActivity,
                                bean.uid
                            )
                        }
                    }
                }
            }
        }

    /**
     * The annotation key matches the extra name used in start. init runs a search from this value
     * only when it is non-empty.
     */
    @BundleParams("keyword")
    private val keyword = ""

    /**
     * Holds the last keyword actually sent to the view model, already trimmed. It stays empty
     * until loadData first passes its empty check.
     */
    var currentSearchKeyword = ""

    override fun init(savedInstanceState: Bundle?) {
        // A keyword passed by the caller fills the box and starts a fresh search straight away.
        if (keyword.isNotEmpty()) {
            vb.etSearch.setText(keyword)
            loadData(page.reInit(), keyword)
        }

        vb.ivBack.setOnFastClickListener {
            finish()
        }
        vb.etSearch.apply {
            // The keyboard's search action starts a new search from the box text. Returning true
            // consumes the event so no other handler acts on it.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_SEARCH) {
                    loadData(page.reInit(), vb.etSearch.text?.toString()?.trim())
                    true
                } else {
                    false
                }
            }
            // A hardware Enter searches only on ACTION_DOWN, so the matching key-up does not send
            // the request a second time.
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    loadData(page.reInit(), vb.etSearch.text?.toString()?.trim())
                    true
                } else {
                    false
                }
            }
            // Focusing the box lets the user type without tapping it first.
            requestFocus()
        }
        // The checked button gets the c_6463fa fill and reapplies section visibility through
        // switchTab. An unchecked button is filled with c_0000.
        vb.mrgGroup.setOnItemCheckChangedListener { item, position ->
            (item as ShapeRadioButton).apply {
                if (isChecked) {
                    switchTab()
                    buildShape().setSolidColorRes(R.color.c_6463fa)
                } else {
                    buildShape().setSolidColorRes(CR.color.c_0000)
                }
            }
        }
        // Joining uses the last room result. Nothing happens if no room has been received yet.
        vb.tvJoinRoom.setOnFastClickListener {
            vm.searchRoomResp.value?.let {
                IGameInteract.joinOrOpenRoom(this@CommonSearchActivity, it.roomId)
            }
        }

        // Converts 15dp to pixels with rounding: at density 3.0 that is 45 + 0.5 = 45.5, which
        // truncates to 45.
        vb.rvUserList.setAdapterSpacesItemDecoration(
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        vb.rvUserList.adapter = userAdapter
        // With no keyword yet, both handlers finish the refresh and the load-more at once, so the
        // spinner does not stay open with no request behind it.
        vb.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (currentSearchKeyword.isEmpty()) {
                    vb.srlRefresh.finishRefresh()
                    vb.srlRefresh.finishLoadMore()
                } else {
                    loadData(page.reset(), currentSearchKeyword)
                }

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (currentSearchKeyword.isEmpty()) {
                    vb.srlRefresh.finishRefresh()
                    vb.srlRefresh.finishLoadMore()
                } else {
                    loadData(page.nextPage(), currentSearchKeyword)
                }
            }
        })
        // This text and image appear when a search comes back empty or loadData rejects a blank
        // keyword.
        vb.dlvLoading.setDefEmptyView(
            "暂未找到房间或用户",
            R.drawable.common_empty_script_default
        )
    }

    /**
     * Position 0 shows both sections, 1 shows only the room and 2 shows only the users. Any other
     * position throws only in debug builds and changes nothing in release.
     */
    private fun switchTab() {
        when (vb.mrgGroup.checkedPosition) {
            0 -> {
                vb.llRoom.visibility = View.VISIBLE
                vb.llUser.visibility = View.VISIBLE
            }
            1 -> {
                vb.llRoom.visibility = View.VISIBLE
                vb.llUser.visibility = View.GONE
            }
            2 -> {
                vb.llRoom.visibility = View.GONE
                vb.llUser.visibility = View.VISIBLE
            }
            else -> {
                if (AppUtil.getInstance().isDebug) {
                    throw IllegalArgumentException("未知错误")
                }
            }
        }
    }

    override fun bindData() {
        // Ties the view model's loading state to the loading view, the refresh layout and page.
        // The lambda retries by starting a fresh search with the current keyword.
        bindLiveDataTo(
            vm.defLoadingState, vb.dlvLoading, vb.srlRefresh,
            page
        ) {
            loadData(page.reInit(), currentSearchKeyword)
        }
        // Each first page resets the tabs to position 0, and the tab group appears only when both
        // a room and users were found. The two lines that follow then set each section by its own
        // emptiness, overriding whatever switchTab set.
        observeThis(vm.firstPageResult) {
            vb.mrgGroup.checkedPosition = 0
            vb.mrgGroup.visibility =
                if (it.roomDTO.roomId.isNotEmpty() && it.userList.isNotEmpty()) View.VISIBLE else View.GONE
            if (vb.mrgGroup.visibility == View.VISIBLE) {
                switchTab()
            }
            vb.llRoom.visibility = if (it.roomDTO.roomId.isNotEmpty()) View.VISIBLE else View.GONE
            vb.llUser.visibility = if (it.userList.isNotEmpty()) View.VISIBLE else View.GONE
        }
        observeThis(vm.searchRoomResp) {
            vb.rivRoomCover.loadUrl(
                it.coverUrl,
                com.plugin.game.R.drawable.game_ic_search_empty_room_bg
            )

            vb.tvRoomName.text = it.title
            vb.tvRoomNumber.text = it.roomNo
            // Status 0 or 4 can be joined, 1 means the room is full
            val status = it.status.toInt()
            // Status 4 joins like status 0. Any status other than 0, 1 or 4 hides both the join
            // button and the full label.
            vb.tvJoinRoom.visibility = if (status == 0 || status == 4) View.VISIBLE else View.GONE
            vb.tvRoomFull.visibility = if (status == 1) View.VISIBLE else View.GONE
        }
        observeThis(vm.searchUserResp) {
            // The first page replaces the list, and later pages are appended, so page must already
            // reflect the request that produced this result.
            if (page.isFirstPage) {
                userAdapter.notifyDataSetChanged(it)
            } else {
                userAdapter.notifyListItemRangeInserted(it)
            }
        }
    }

    private fun loadData(
        page: MyPage,
        st: String?
    ) {
        // A null or empty keyword shows a toast and the empty view and returns without calling the
        // view model, leaving currentSearchKeyword unchanged.
        if (st.isNullOrEmpty()) {
            "请输入搜索关键词".toast()
            vb.dlvLoading.showEmpty()
            return
        }

        // Clears focus and hides the soft keyboard before sending the request, so the results are
        // not covered.
        rootView?.apply {
            clearFocus()
            val inputMgr =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMgr.hideSoftInputFromWindow(
                windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        // The trimmed keyword is stored before the request so that row highlighting and later
        // refresh or load-more use the same text.
        currentSearchKeyword = st.trim()
        vm.loadSearch(currentSearchKeyword, page)
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with the keyword extra. Any failure,
         * including a detached UI, is printed and is rethrown as IllegalArgumentException only in
         * debug builds.
         */
        fun start(
            ui: IUIContext,
            keyword: String
        ) {
            try {
                val intent = Intent()
                intent.component = ComponentName(
                    ui.activity ?: throw IllegalStateException("this $ui not attached to an activity."),
                    CommonSearchActivity::class.java
                )
                intent.putExtra("keyword", keyword)
                ui.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                if (AppUtil.getInstance().isDebug) {
                    throw IllegalArgumentException("跳转异常", e)
                }
            }
        }
    }
}
