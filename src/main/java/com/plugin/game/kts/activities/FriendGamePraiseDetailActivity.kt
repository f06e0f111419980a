/*
 * Shows the praises one user received for one game, with the game's cover, title and start time
 * above the list. start puts targetUId and gameId into the Intent under the same keys that the
 * @BundleParams fields name. bindData ties the view model's loading state to the loading view,
 * watches detailData, and then fires the first load. Each praise row holds its own nested list of
 * labels, cut from the comma-separated comment text, and colored by their position in that list.
 */
package com.plugin.game.kts.activities

import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.common.script.kts.ext.loadUrlDefaultScriptImg
import com.plugin.game.R
import com.plugin.game.databinding.GameActFriendGamePraiseDetailBinding
import com.plugin.game.databinding.GameAdapterFriendGamePraiseDetailBinding
import com.plugin.game.databinding.GameAdapterFriendGamePraiseDetailLabelBinding
import com.plugin.game.kts.bean.FriendGamePraiseDetailBean
import com.plugin.game.kts.vm.FriendGamePraiseDetailVM
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.global.isFemale
import com.dornelia.base.ext.global.isMale
import com.dornelia.base.ext.global.isToday
import com.dornelia.base.ext.view.bindLiveDataTo
import com.dornelia.base.ext.view.setAdapterSpacesItemDecoration
import com.dornelia.base.ext.view.setTextEllipsize
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.interact.login.getLoginUserUId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 好友游戏点赞详情
 */
class FriendGamePraiseDetailActivity : DefFullBackgroundKtActivity<GameActFriendGamePraiseDetailBinding>() {
    /**
     * start only builds and sends the Intent; the fields of the new Activity are filled from the
     * extras it carries.
     */
    companion object {
        /**
         * @param targetUId 目标用户uid
         * @param gameId 游戏ID
         */
        fun start(ui: IUIContext, targetUId: Long, gameId: String) {
            try {
                val intent = Intent()
                // A missing activity throws here on purpose, so that it lands in the same catch as
                // any failure of startActivity.
                val activity = ui.activity ?: throw IllegalStateException("this $ui not attached to an activity.")
                intent.component = ComponentName(activity, FriendGamePraiseDetailActivity::class.java)
                intent.putExtra("targetUId", targetUId)
                intent.putExtra("gameId", gameId)
                ui.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                // In release builds a failed launch is only printed and the call returns as if
                // nothing happened. Debug builds rethrow it, wrapped, so the fault is seen at
                // once.
                if (AppUtil.instance.isDebug) {
                    throw IllegalArgumentException("跳转异常", e)
                }
            }
        }
    }

    /**
     * The key must stay equal to the extra name used in start, or the field keeps 0.
     */
    @BundleParams("targetUId")
    private var targetUId = 0L

    /**
     * ViewModelProvider(this) scopes the view model to this Activity, so the loaded list and the
     * loading state outlive a configuration change.
     */
    private val vm: FriendGamePraiseDetailVM by UILazyDelegate(this) {
        ViewModelProvider(this).get(FriendGamePraiseDetailVM::class.java)
    }

    //游戏ID
    @BundleParams("gameId")
    private val gameId = ""

    /**
     * The rows are bound by this one adapter for the whole Activity, and the list data comes only
     * through notifyDataSetChanged in bindData.
     */
    private val adapter = (object : BaseListAdapter<GameAdapterFriendGamePraiseDetailBinding, FriendGamePraiseDetailBean>() {
        override fun onBindListViewHolder(holder: BaseViewHolder<GameAdapterFriendGamePraiseDetailBinding>, data: FriendGamePraiseDetailBean) {
            holder.vb.rivAvatar.loadUrlDefaultHeaderImg(data.userInfo.headimgUrl)
            // The nickname is passed with a limit of 8 and an ellipsis at its end.
            holder.vb.tvNickName.setTextEllipsize(data.userInfo.nickName, 8, TextUtils.TruncateAt.END)
            holder.vb.ivGender.setImageResource(
                when {
                    data.userInfo.gender.isMale -> {
                        R.drawable.game_ic_boy
                    }
                    data.userInfo.gender.isFemale -> {
                        R.drawable.game_ic_girl
                    }
                    else -> {
                        // Resource id 0 leaves the gender icon with no drawable when the gender is
                        // neither male nor female.
                        0
                    }
                }
            )
            // The marker shows only on a praise whose toUId is the UId of the user now logged in.
            holder.vb.tvIsMy.isVisible = data.resp.toUId == getLoginUserUId()
            // The praise time uses the same rule as the start time: a time on today shows only
            // "HH:mm", as 14:05, while any other day gets the full Chinese year-month-day pattern.
            holder.vb.tvPraiseTime.text = SimpleDateFormat(
                if (data.resp.commentTime.isToday()) {
                    "HH:mm"
                } else {
                    "yyyy年MM月dd日 HH:mm"
                }, Locale.getDefault(Locale.Category.FORMAT)
            ).format(Date(data.resp.commentTime))
            // 10 dp becomes pixels by system density, rounded half up: at density 3.0 that is
            // 30.5, which truncates to 30. The decoration is applied again on every bind of the
            // row.
            holder.vb.rvPraiseLabels.setAdapterSpacesItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            (holder.vb.rvPraiseLabels.adapter as? BaseListAdapter<GameAdapterFriendGamePraiseDetailLabelBinding, String>
                ?: object : BaseListAdapter<GameAdapterFriendGamePraiseDetailLabelBinding, String>() {
                    // A new label adapter is made only when the row's label list has none of this
                    // type, so a recycled row reuses the one it has. The labels come from
                    // comment.split(","); an empty comment gives a single empty label.
                    override fun onBindListViewHolder(holder: BaseViewHolder<GameAdapterFriendGamePraiseDetailLabelBinding>,
                                                      data: String) {
                        holder.vb.tvLabel.text = data
                        // The label keeps the shape from buildShape, and only its fill and stroke
                        // colors change by position below.
                        val shape = holder.vb.tvLabel.buildShape()
                        // 位置需扣除头部数量
                        val position = if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                        val bindingAdapter = holder.bindingAdapter
                        val realPosition = if (bindingAdapter is IHeaderFooterListAdapter<*>) {
                            // The header count comes off the index so that the colors start at the
                            // first real label: with one header, layout position 1 becomes 0.
                            position - bindingAdapter.headerViewCount
                        } else {
                            position
                        }
                        // The first three labels each get their own fill and stroke pair; the
                        // fourth label and all after it share the last pair.
                        when (realPosition) {
                            0 -> {
                                shape.setSolidColorRes(R.color.c_f1f3ff)
                                shape.strokeColor = ContextCompat.getColor(AppUtil.instance.context, R.color.c_bec7fd)
                            }
                            1 -> {
                                shape.setSolidColorRes(R.color.c_f5e4fa)
                                shape.strokeColor = ContextCompat.getColor(AppUtil.instance.context, R.color.c_e7a4fb)
                            }
                            2 -> {
                                shape.setSolidColorRes(R.color.c_fae4e8)
                                shape.strokeColor = ContextCompat.getColor(AppUtil.instance.context, R.color.c_f9a8b7)
                            }
                            else -> {
                                shape.setSolidColorRes(R.color.c_e4faee)
                                shape.strokeColor = ContextCompat.getColor(AppUtil.instance.context, R.color.c_a4fbd8)
                            }
                        }
                    }

                    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<GameAdapterFriendGamePraiseDetailLabelBinding> {
                        val context = parent.context
                        // If the parent's context is a ContextProxy, its realContext is used to
                        // inflate instead.
                        val inflater = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)
                        return BaseViewHolder(
                            ViewBindingHelper.getViewBindingInstanceByClass(
                                GameAdapterFriendGamePraiseDetailLabelBinding::class.java, inflater, parent, false
                            )
                        )
                    }
                }.also { r ->
                    holder.vb.rvPraiseLabels.adapter = r
                }).notifyDataSetChanged(data.resp.comment.split(","))
        }

        // Row views are inflated by reflection over the binding class, not attached to parent, as
        // the RecyclerView wants.
        override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<GameAdapterFriendGamePraiseDetailBinding> {
            val context = parent.context
            val inflater = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)
            return BaseViewHolder(
                ViewBindingHelper.getViewBindingInstanceByClass(
                    GameAdapterFriendGamePraiseDetailBinding::class.java, inflater, parent, false
                )
            )
        }
    })

    /**
     * The adapter is set once here; new data reaches it only through the observer in bindData.
     */
    override fun init(savedInstanceState: Bundle?) {
        vb.rvList.adapter = adapter
    }

    override fun bindData() {
        // loadAllData is passed as the action that the loading view can run to fetch the data
        // again.
        bindLiveDataTo(vm.defLoadingState, vb.lllLoading, null, null) { loadAllData() }
        observeThis(vm.detailData) {
            adapter.notifyDataSetChanged(it)
            // The header fields come from the first praise, since every entry carries the game's
            // data. An empty list leaves the header as it was.
            it.firstOrNull()?.let { d ->
                vb.ivGamePicture.loadUrlDefaultScriptImg(d.resp.coverUrl)
                vb.tvGameName.text = d.resp.title
                // This uses the same rule as the praise time: a start time on today's local date
                // shows only HH:mm.
                vb.tvStartTime.text = "开始时间：" + SimpleDateFormat(
                    if (d.resp.playStartTime.isToday()) {
                        "HH:mm"
                    } else {
                        "yyyy年MM月dd日 HH:mm"
                    }
                    , Locale.getDefault(Locale.Category.FORMAT)
                ).format(Date(d.resp.playStartTime))
            }
        }
        // The first load starts only after both observers exist, so neither the loading state nor
        // the result is missed.
        loadAllData()
    }

    private fun loadAllData() {
        // Both ids come from the Intent extras; with none given, the fields keep their default
        // values.
        vm.loadPraiseDetail(targetUId = targetUId, gameId = gameId)
    }

}
