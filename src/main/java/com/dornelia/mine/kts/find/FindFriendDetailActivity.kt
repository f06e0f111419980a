/*
 * Shows a list of people filtered by a first label, fixed when the screen is launched, and an
 * optional second label picked from a popup tag list. The selected entry in advantageAdapter is
 * the only store of the second label: the secondLabel getter reads it, refreshUi shows it in the
 * header, and loadData sends both labels to FindFriendDetailVM. When findFriend emits, its two
 * user lists are joined into one list for the multi-type adapter, with a title row between them,
 * and a grid span lookup makes some rows full width. Each row's tag strip puts the chosen labels
 * first and shows at most three tags.
 */
package com.dornelia.mine.kts.find

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.scwang.smart.refresh.layout.setEnabledLoadMore
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.bean.getSelectedData
import com.dornelia.base.bean.getSelectedPosition
import com.dornelia.base.bean.setSelectedPosition
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ext.global.isFemale
import com.dornelia.base.ext.global.isMale
import com.dornelia.base.ext.view.bindLiveDataTo
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ext.view.setTextEllipsize
import com.dornelia.base.pop.BaseViewBindingPopupWindow
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil
import com.dornelia.base.utils.voice.ImageAnimListenerImpl
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.im.IIMInteract
import com.dornelia.interact.login.loginUserUId
import com.dornelia.interact.mine.IMineInteract
import com.dornelia.interact.mine.bean.UserTagResp
import com.dornelia.mine.R
import com.dornelia.mine.databinding.MineActFindFriendDetailBinding
import com.dornelia.mine.databinding.MineAdapterFindFriendDetailAdvantageBinding
import com.dornelia.mine.databinding.MineAdapterFindFriendDetailAdvantageItemBinding
import com.dornelia.mine.databinding.MineAdapterFindFriendDetailNoRoomBinding
import com.dornelia.mine.databinding.MineAdapterFindFriendDetailRoomIngBinding
import com.dornelia.mine.databinding.MineAdapterFindFriendDetailTitleBinding
import com.dornelia.mine.databinding.MineAdapterFindFriendDetailUnsupportedBinding
import com.dornelia.mine.databinding.MinePopFindFriendDetailBinding
import com.dornelia.mine.kts.find.bean.resp.FindFriendResp.FindFriendListResp
import com.dornelia.mine.kts.find.vm.FindFriendDetailVM
import com.dornelia.mine.kts.find.vm.UserCommonTagVM

//找朋友搜索页面
class FindFriendDetailActivity : DefFullBackgroundKtActivity<MineActFindFriendDetailBinding>() {

    companion object {

        /**
         * Builds an explicit intent for this screen from the caller's activity. It fails early if
         * the UI context is not attached to one. Any throwable is only printed in release builds,
         * so the launch silently does nothing there; in debug builds it is rethrown wrapped in
         * IllegalArgumentException.
         */
        fun startThis(ui: IUIContext, firstLabel: String) {
            try {
                val intent = Intent()
                intent.component = ComponentName(
                    ui.activity
                        ?: error("this $ui not attached to an activity."), FindFriendDetailActivity::class.java
                )
                intent.putExtra("firstLabel", firstLabel)
                ui.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                if (AppUtil.getInstance().isDebug)
                    throw IllegalArgumentException("跳转异常", e)
            }
        }
    }

    /**
     * Created lazily from a ViewModelProvider scoped to this activity. It owns the list request
     * and its loading state.
     */
    private val vm: FindFriendDetailVM by UILazyDelegate(this) { ViewModelProvider(this).get(FindFriendDetailVM::class.java) }

    /**
     * Feeds the popup's tag list and its loading state. The popup also calls loadTag on it to
     * retry.
     */
    val labelVM: UserCommonTagVM by UILazyDelegate(this) { ViewModelProvider(this).get(UserCommonTagVM::class.java) }

    /**
     * One player shared by every row. Rows bind their animation to it and toggle playback by their
     * own audio value.
     */
    val player: AdapterVoicePlayUtil by UILazyDelegate(this) { AdapterVoicePlayUtil(this) }


    /**
     * The annotation names the same extra key that startThis writes. The value is used for the
     * header text, tag sorting, popup highlighting and every list request.
     */
    @BundleParams("firstLabel")
    private val firstLabel: String = ""

    /**
     * A getter, so it reads the popup adapter's current selection on each access and is null when
     * nothing is selected. Because it only runs when called, it is fine that advantageAdapter is
     * declared further down the class.
     */
    private val secondLabel: String?
        get() = advantageAdapter.list.getSelectedData()?.tag

    /**
     * Four binders are registered. For contentType 0, 1 and 2 their conditions never overlap, and
     * the default binder takes any other value. For example, contentType 0 with status 4 goes to
     * the first binder, contentType 0 with status 3 goes to the second, and contentType 5 goes to
     * the default.
     */
    val adapter = BaseAdapter.createMulti<FindFriendListResp>()
        .apply {
            addMultipleItem(object : BaseMultiItemAdapter.OnMultipleListListener {
                override fun isThisType(
                    adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any
                ): Boolean {
                    bean as FindFriendListResp
                    // Both values are Short, so the literals are converted before comparing. The
                    // same pair is tested again in the span lookup to make these rows full width,
                    // so a change here must be mirrored there.
                    return bean.contentType == 0.toShort() && bean.status == 4.toShort()
                }

                override fun getViewBindingClass(): Class<*> =
                    MineAdapterFindFriendDetailRoomIngBinding::class.java

                override fun onBindListViewHolder(
                    adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any
                ) {
                    val holder = holder.vb as MineAdapterFindFriendDetailRoomIngBinding
                    bean as FindFriendListResp
                    holder.rivIcon.loadUrlDefaultHeaderImg(bean.headimgUrl)
                    holder.rivIcon.setOnFastClickListener {
                        IMineInteract.openUserPage(
                            this@FindFriendDetailActivity.activity
                                ?: error("this ${this@FindFriendDetailActivity} not attached to an activity."),
                            bean.uid
                        )
                    }
                    // Both avatar views load the same URL.
                    holder.rivIcon2.loadUrlDefaultHeaderImg(bean.headimgUrl)
                    holder.tvNickName.setTextEllipsize(
                        bean.nickName,
                        12,
                        TextUtils.TruncateAt.END
                    )
                    // The nickname is cut to 12 characters with an ellipsis and also capped at
                    // half the screen width, whichever limit is reached first.
                    holder.tvNickName.maxWidth = SCREEN_WIDTH / 2
                    // A gender that is neither male nor female passes resource 0, so no gender
                    // icon is shown.
                    holder.ivGender.setImageResource(
                        when {
                            bean.gender.isMale -> com.common.script.R.drawable.my_boy
                            bean.gender.isFemale -> com.common.script.R.drawable.my_girl
                            else -> 0
                        }
                    )
                    setGenderAdapterLabel(holder.rvLabelList, holder.ivGender, bean)
                    holder.llJoin.setOnFastClickListener {
                        IGameInteract.joinOrOpenRoom(
                            this@FindFriendDetailActivity.activity
                                ?: error("this ${this@FindFriendDetailActivity} not attached to an activity."),
                            bean.roomId
                        )
                    }
                }
            })
            addMultipleItem(object : BaseMultiItemAdapter.OnMultipleListListener {
                override fun isThisType(
                    adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any
                ): Boolean {
                    bean as FindFriendListResp
                    // Catches recommended rows (contentType 2, set in bindData) and contentType 0
                    // rows whose status is anything but 4.
                    return bean.contentType == 2.toShort() ||
                            (bean.contentType == 0.toShort() && bean.status != 4.toShort())
                }

                override fun getViewBindingClass(): Class<*> =
                    MineAdapterFindFriendDetailNoRoomBinding::class.java

                override fun onBindListViewHolder(
                    adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any
                ) {
                    val holder = holder.vb as MineAdapterFindFriendDetailNoRoomBinding
                    bean as FindFriendListResp
                    holder.rivIcon.loadUrlDefaultHeaderImg(bean.headimgUrl)
                    holder.rivIcon.setOnFastClickListener {
                        IMineInteract.openUserPage(
                            this@FindFriendDetailActivity.activity
                                ?: error("this ${this@FindFriendDetailActivity} not attached to an activity."),
                            bean.uid
                        )
                    }
                    // The animation runs for every status except 3.
                    holder.gaavGaming.isStart = !(bean.status == 3.toShort())
                    // The online dot depends only on onlineDesc being non-empty.
                    holder.viewOnlineStatus.isVisible = bean.onlineDesc.isNotEmpty()
                    val isMale = bean.gender.isMale
                    holder.ivGender.setImageResource(
                        when {
                            isMale -> com.common.script.R.drawable.my_boy_dark
                            bean.gender.isFemale -> com.common.script.R.drawable.my_girl_dark
                            else -> 0
                        }
                    )
                    setGenderAdapterLabel(holder.rvLabelList, holder.ivGender, bean)
                    // The voice bar is hidden when audioTime is 0 or less, but the player binding
                    // below still runs for the row.
                    holder.llVoice.isVisible = bean.audioTime > 0
                    // Male rows use colour c_4f93ef. Every other row, including unknown gender,
                    // uses c_f15f9f for the stroke, button, animation tint, text and border.
                    if (isMale) {
                        holder.llVoice.buildShape()
                            .setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, com.common.script.R.color.c_4f93ef))
                        // The cast requires the layout's ivVoiceAnim drawable to be an
                        // AnimationDrawable; any other drawable throws ClassCastException during
                        // binding.
                        player.bindAnim(
                            holder.ivVoiceAnim, bean.audio, ImageAnimListenerImpl(
                                holder.ivVoiceAnim.drawable as AnimationDrawable,
                                holder.ivVoiceButton
                            )
                        )
                        holder.ivVoiceButton.setColorInfo(
                            ContextCompat.getColor(AppUtil.getInstance().context, com.common.script.R.color.c_4f93ef),
                            ContextCompat.getColor(AppUtil.getInstance().context, com.dornelia.im.base.R.color.c_fff)
                        )
                        holder.ivVoiceAnim.setColorFilter(
                            ContextCompat.getColor(
                                AppUtil.getInstance().context, com.common.script.R.color.c_4f93ef
                            )
                        )
                        holder.tvVoice.setTextColor(ContextCompat.getColor(holder.tvVoice.context, com.common.script.R.color.c_4f93ef))
                        holder.gaavGaming.setBorderColor(
                            ContextCompat.getColor(
                                AppUtil.getInstance().context, com.common.script.R.color.c_4f93ef
                            )
                        )
                    } else {
                        holder.llVoice.buildShape()
                            .setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, com.common.script.R.color.c_f15f9f))
                        player.bindAnim(
                            holder.ivVoiceAnim, bean.audio, ImageAnimListenerImpl(
                                holder.ivVoiceAnim.drawable as AnimationDrawable,
                                holder.ivVoiceButton
                            )
                        )
                        holder.ivVoiceButton.setColorInfo(
                            ContextCompat.getColor(AppUtil.getInstance().context, com.common.script.R.color.c_f15f9f),
                            ContextCompat.getColor(AppUtil.getInstance().context, com.dornelia.im.base.R.color.c_fff)
                        )
                        holder.ivVoiceAnim.setColorFilter(
                            ContextCompat.getColor(
                                AppUtil.getInstance().context, com.common.script.R.color.c_f15f9f
                            )
                        )
                        holder.tvVoice.setTextColor(ContextCompat.getColor(holder.tvVoice.context, com.common.script.R.color.c_f15f9f))
                        holder.gaavGaming.setBorderColor(
                            ContextCompat.getColor(
                                AppUtil.getInstance().context, com.common.script.R.color.c_f15f9f
                            )
                        )
                    }
                    // The click toggles playback of this row's audio through the shared player.
                    holder.llVoice.setOnFastClickListener {
                        player.togglePlay(bean.audio)
                    }
                    // Shows the length followed by a double quote, e.g. audioTime 5 becomes 5".
                    holder.tvVoice.text = "${bean.audioTime}\""
                    holder.tvNickName.text = bean.nickName
                    // The current user's own row shows the "is me" marker and no greeting. Every
                    // other row shows a greeting that opens the chat screen for that uid.
                    if (bean.uid == loginUserUId) {
                        holder.tvIsMy.isVisible = true
                        holder.tvHi.isVisible = false
                    } else {
                        holder.tvIsMy.isVisible = false
                        holder.tvHi.isVisible = true
                        holder.tvHi.setOnFastClickListener {
                            IIMInteract.startMsgDetailActivity(this@FindFriendDetailActivity, bean.uid)
                        }
                    }
                }
            })
            addMultipleItem(object : BaseMultiItemAdapter.OnMultipleListListener {
                override fun isThisType(
                    adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any
                ): Boolean {
                    bean as FindFriendListResp
                    // Matches the synthetic title row that bindData inserts before the recommended
                    // users.
                    return bean.contentType == 1.toShort()
                }

                override fun getViewBindingClass(): Class<*> =
                    MineAdapterFindFriendDetailTitleBinding::class.java

                override fun onBindListViewHolder(
                    adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any
                ) {
                    val holder = holder.vb as MineAdapterFindFriendDetailTitleBinding
                    bean as FindFriendListResp
                }
            })
            addDefaultMultipleItem(object : BaseMultiItemAdapter.OnMultipleListListener {
                override fun isThisType(
                    adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any
                ): Boolean = true

                override fun getViewBindingClass(): Class<*> =
                    MineAdapterFindFriendDetailUnsupportedBinding::class.java

                override fun onBindListViewHolder(
                    adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any
                ) {
                    bean as FindFriendListResp
                }
            })
        }

    /**
     * Fills one row's tag strip. The strip's adapter is created the first time this recycler view
     * is bound and reused on every later bind.
     */
    private fun setGenderAdapterLabel(
        rv: RecyclerView, ivGender: ImageView, bean: FindFriendListResp
    ) {
        //首个标签、已选的第二个标签排在前面
        val tags = bean.tags?.sortedBy {
            when (it) {
                firstLabel -> 0
                secondLabel -> 1
                else -> 2
            }
        }
        (rv.adapter as? BaseListAdapter<MineAdapterFindFriendDetailAdvantageItemBinding, String>
            ?: object : BaseListAdapter<MineAdapterFindFriendDetailAdvantageItemBinding, String>() {
                override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<MineAdapterFindFriendDetailAdvantageItemBinding> {
                    val context = parent.context
                    return BaseViewHolder(
                        ViewBindingHelper.getViewBindingInstanceByClass<MineAdapterFindFriendDetailAdvantageItemBinding>(
                            MineAdapterFindFriendDetailAdvantageItemBinding::class.java,
                            LayoutInflater.from(if (context is ContextProxy) context.realContext else context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBindListViewHolder(holder: BaseViewHolder<MineAdapterFindFriendDetailAdvantageItemBinding>, bean: String) {
                    val vb = holder.vb as MineAdapterFindFriendDetailAdvantageItemBinding
                    val str = bean as String
                    vb.tvAdvantage.text = str
                    val b = vb.tvAdvantage.buildShape()
                    val bindingAdapter = holder.bindingAdapter
                    // layoutPosition can be negative while a layout is pending, so
                    // bindingAdapterPosition is used then. Header views are subtracted so that pos
                    // indexes the data list.
                    val layoutPos =
                        if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                    val pos =
                        if (bindingAdapter is IHeaderFooterListAdapter<*>) layoutPos - bindingAdapter.headerViewCount else layoutPos
                    // Colours depend on position, not on the tag. After sorting, slot 0 usually
                    // holds the first label, slot 1 the second label, and slots 2 and beyond share
                    // the third colour scheme.
                    when (pos) {
                        0 -> {
                            b.setSolidColorRes(R.color.c_f1f3ff)
                            b.setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_bec7fd))
                        }
                        1 -> {
                            b.setSolidColorRes(R.color.c_f5e4fa)
                            b.setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_e7a4fb))
                        }
                        else -> {
                            b.setSolidColorRes(R.color.c_fae4e8)
                            b.setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_f9a8b7))
                        }
                    }
                }
            }.also {
                rv.adapter = it
            })
            .notifyDataSetChanged(
                //最多显示3个
                (tags?.takeIf {
                    it.size > 3
                }?.subList(0, 3) ?: tags)
            )
    }

    /**
     * Built on first use, which is the first showPop. onCreate links labelVM's loading state to
     * the popup's loading layout, with loadTag as its retry, and attaches advantageAdapter as the
     * popup's list.
     */
    private val pop: BaseViewBindingPopupWindow<MinePopFindFriendDetailBinding> by UILazyDelegate(this) {
        object :
            BaseViewBindingPopupWindow<MinePopFindFriendDetailBinding>(this@FindFriendDetailActivity) {
            override fun onCreate() {
                animationStyle = com.dornelia.im.base.R.style.anim_top_max_scale
                bindLiveDataTo(labelVM.defLoadingState, vb.lflAdvantageLoading, null, null) {
                    labelVM.loadTag()
                }
                setBackgroundType(2)
                vb.rvAdvantageList.adapter = this@FindFriendDetailActivity.advantageAdapter
            }
        }
    }

    /**
     * Selection state lives in the list items themselves and is read and written through
     * getSelectedPosition and setSelectedPosition. secondLabel, refreshUi and loadData all depend
     * on it.
     */
    val advantageAdapter =
        object : BaseListAdapter<MineAdapterFindFriendDetailAdvantageBinding, UserTagResp>() {
            override fun onBindListViewHolder(holder: BaseViewHolder<MineAdapterFindFriendDetailAdvantageBinding>, bean: UserTagResp) {
                val vb = holder.vb as MineAdapterFindFriendDetailAdvantageBinding
                bean as UserTagResp
                vb.tvAdvantage.text = bean.tag
                val b = vb.tvAdvantage.buildShape()
                // The first label's tag is drawn highlighted; the click handler below refuses to
                // select it as the second label.
                if (bean.tag == firstLabel) {
                    b.setSolidColorRes(R.color.c_51fd8cc7)
                    b.setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_fd8cc7))
                    vb.tvAdvantage.setTextColor(
                        ContextCompat.getColor(
                            vb.tvAdvantage.context,
                            R.color.c_f36eb3
                        )
                    )
                } else {
                    b.setSolidColorRes(com.dornelia.im.base.R.color.c_fff)
                    b.setStrokeColor(ContextCompat.getColor(AppUtil.getInstance().context, com.dornelia.im.base.R.color.c_eee))
                    vb.tvAdvantage.setTextColor(
                        ContextCompat.getColor(
                            vb.tvAdvantage.context,
                            com.dornelia.im.base.R.color.c_000
                        )
                    )
                }
                // Tapping the selected tag clears its flag and keeps the popup open. Tapping the
                // first label's tag does nothing. Tapping any other tag selects it, refreshes the
                // old position and closes the popup. Every case except the ignored one then
                // refreshes the header and reloads the list from the start.
                vb.tvAdvantage.setOnFastClickListener {
                    val oldPos = list.getSelectedPosition()
                    val bindingAdapter = holder.bindingAdapter
                    val layoutPos =
                        if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                    val pos =
                        if (bindingAdapter is IHeaderFooterListAdapter<*>) layoutPos - bindingAdapter.headerViewCount else layoutPos
                    if (oldPos == pos) {
                        bean.isSelected = false
                    } else {
                        // Returns before the header refresh and reload below, so nothing changes.
                        if (list[pos].tag == firstLabel) return@setOnFastClickListener
                        list.setSelectedPosition(pos)
                        this@FindFriendDetailActivity.adapter.notifyItemChanged(oldPos)
                        this@FindFriendDetailActivity.dismissPop()
                    }
                    this@FindFriendDetailActivity.adapter.notifyItemChanged(pos)
                    this@FindFriendDetailActivity.refreshUi()
                    this@FindFriendDetailActivity.loadData(true)
                }
            }

            override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<MineAdapterFindFriendDetailAdvantageBinding> {
                val context = parent.context
                return BaseViewHolder(
                    ViewBindingHelper.getViewBindingInstanceByClass<MineAdapterFindFriendDetailAdvantageBinding>(
                        MineAdapterFindFriendDetailAdvantageBinding::class.java,
                        LayoutInflater.from(if (context is ContextProxy) context.realContext else context),
                        parent,
                        false
                    )
                )
            }
        }

    /**
     * The popup is anchored below the select bar with offsets of 7 and 7.
     */
    fun showPop() {
        pop.show(vb.llSelect, 7, 7)
    }
    fun dismissPop() {
        pop.dismiss()
    }
    /**
     * Reads the getter once into a local so the null check and the displayed text use the same
     * value. With no selection the add icon shows; otherwise the selected tag text replaces it.
     */
    fun refreshUi() {
        val secondLabel = secondLabel
        if (secondLabel == null) {
            vb.ivAddSecondAdvantage.isVisible = true
            vb.tvSecondAdvantage.isVisible = false
        } else {
            vb.ivAddSecondAdvantage.isVisible = false
            vb.tvSecondAdvantage.isVisible = true
            vb.tvSecondAdvantage.text = secondLabel
        }
    }

    /**
     * Wires the header, the refresh layout and the grid, then shows the header state and starts
     * the first load.
     */
    override fun init(savedInstanceState: Bundle?) {
        vb.tvFirstAdvantage.text = firstLabel

        vb.ivAddSecondAdvantage.setOnFastClickListener {
            // The popup opens first and the tag list is requested every time it is opened.
            showPop()
            labelVM.loadTag()
        }
        vb.tvSecondAdvantage.setOnFastClickListener {
            // Clearing the selection with -1 makes secondLabel null, so the header, the reopened
            // popup and the reload all fall back to the first label alone.
            advantageAdapter.list.setSelectedPosition(-1)
            refreshUi()
            showPop()
            loadData(true)
        }

        // Load more is enabled but immediately marked as having no more data, so pull-to-refresh
        // is the only gesture that triggers a load here.
        vb.srlRefresh.setEnabledLoadMore(true)
        vb.srlRefresh.setNoMoreData(true)
        vb.srlRefresh.setOnRefreshListener {
            // Pull-to-refresh passes false, while the first load, tag changes and the
            // loading-state retry pass true.
            loadData(false)
        }

        vb.rvList.adapter = adapter
        (vb.rvList.layoutManager as GridLayoutManager)
            .spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Converts the adapter position to a list index by subtracting header views. A header
            // position itself would give a negative index. contentType 0 rows with status 4 and
            // contentType 1 rows take 2 spans; every other row takes 1.
            override fun getSpanSize(position: Int): Int {
                val bean =
                    this@FindFriendDetailActivity.adapter.list[position - this@FindFriendDetailActivity.adapter.headerViewCount]
                //房间中的条目和标题占满一行
                return if (
                    bean.contentType == 0.toShort() && bean.status == 4.toShort() || bean.contentType == 1.toShort()
                ) {
                    2
                } else {
                    1
                }
            }
        }
        refreshUi()
        loadData(true)
    }

    /**
     * Connects the three LiveData sources: the list loading state, whose retry reloads from the
     * start, the popup's tag list, and the people list.
     */
    override fun bindData() {
        bindLiveDataTo(vm.defLoadingState, vb.lflLoading, vb.srlRefresh, null) {
            loadData(true)
        }
        observeThis(labelVM.userCommonTagList) {
            advantageAdapter.notifyDataSetChanged(it)
        }
        observeThis(vm.findFriend) {
            // Without recommendations only the tagged users are shown. Otherwise tagged users [A,
            // B] and recommended [C] become [A, B, title, C2], where C2 is a copy of C with
            // contentType 2 so that the second binder draws it and the span lookup gives it one
            // column.
            adapter.notifyDataSetChanged(
                if (it.recommendUseInfos.isEmpty()) {
                    it.tagUseInfos
                } else {
                    it.tagUseInfos + listOf(
                        FindFriendListResp(
                            contentType = 1.toShort(),
                            multiTitle = "推荐更多有趣的旦星人给你"
                        )
                    ) + it.recommendUseInfos.map {
                        it.copy(contentType = 2.toShort())
                    }
                }
            )
        }
    }

    /**
     * Always sends the fixed first label and the current selection, which may be null. isInit is
     * passed on unchanged to the view model.
     */
    fun loadData(isInit: Boolean) {
        vm.loadFindFriendList(firstLabel, secondLabel, isInit)
    }
}
