/*
 * Shows a non-cancelable dialog where the user picks up to three praise tags for another player
 * after a game, then sends them through FriendGamePraiseDialogVM. Tags come from the common tag
 * VM, and the target user's avatar, gender and nickname come from the simple user info VM. Both
 * loads start at the end of onBind, after their observers are attached. Selection state lives on
 * each UserTagResp bean: adapter clicks toggle it, and getAllSelectData reads it back on confirm.
 * The confirm button and the close icon both send a FriendGamePraiseReq, and the dialog closes
 * only when vm.onParseEnd emits.
 */
package com.plugin.game.kts.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.plugin.game.R
import com.plugin.game.databinding.GameAdapterPraiseGameFriendTagBinding
import com.plugin.game.databinding.GameDialogFriendGamePraiseBinding
import com.plugin.game.kts.bean.req.FriendGamePraiseReq
import com.plugin.game.kts.vm.FriendGamePraiseDialogVM
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.bean.getAllSelectData
import com.dornelia.base.dialog.BaseViewBindingDialog
import com.dornelia.base.ext.global.isFemale
import com.dornelia.base.ext.global.isMale
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setTextEllipsize
import com.dornelia.base.ext.view.bindLiveDataTo
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.interact.im.IIMInteract
import com.dornelia.interact.im.ISimpleUserInfoVM
import com.dornelia.interact.mine.IMineInteract
import com.dornelia.interact.mine.IUserCommonTagVM
import com.dornelia.interact.mine.bean.UserTagResp

/**
 * onPraiseResult receives the Boolean from vm.onParseEnd just before the dialog dismisses itself,
 * for both the confirm and close paths.
 */
class FriendGamePraiseDialog(
    ui: IUIContext,
    private val targetUId: Long,
    private val gameId: String,
    private val gameTitle: String,
    private val playStartTime: Long,
    private val coverUrl: String,
    private val onPraiseResult: ((Boolean) -> Unit)? = null
): BaseViewBindingDialog<GameDialogFriendGamePraiseBinding>(ui) {

    private val tagVM: IUserCommonTagVM by UILazyDelegate(this) { IMineInteract.getUserCommonTagVM(this) }

    private val userInfoVM: ISimpleUserInfoVM by UILazyDelegate(this) { IIMInteract.getSimpleUserInfoVM(this) }

    /**
     * ViewModelProvider(this) scopes the VM to this dialog as its ViewModelStoreOwner, so it lives
     * only as long as the dialog.
     */
    private val vm: FriendGamePraiseDialogVM by UILazyDelegate(this) {
        ViewModelProvider(this).get(FriendGamePraiseDialogVM::class.java)
    }

    val adapter = object : BaseListAdapter<GameAdapterPraiseGameFriendTagBinding, UserTagResp>() {

        override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<GameAdapterPraiseGameFriendTagBinding> {
            val context = parent.context
            // When the parent's context is a ContextProxy, inflation uses its wrapped realContext;
            // otherwise it uses the context itself.
            val inflater = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)
            return BaseViewHolder(
                ViewBindingHelper.getViewBindingInstanceByClass(
                    GameAdapterPraiseGameFriendTagBinding::class.java,
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindListViewHolder(
            holder: BaseViewHolder<GameAdapterPraiseGameFriendTagBinding>,
            bean: UserTagResp
        ) {
            val vb = holder.vb
            vb.tvAdvantage.text = bean.tag
            // Text color, fill and stroke are set in both branches so a recycled holder never
            // keeps the look of a previously bound tag.
            vb.tvAdvantage.setTextColor(
                ContextCompat.getColor(
                    vb.tvAdvantage.context,
                    if (bean.isSelected) R.color.c_bc63fa else com.dornelia.im.base.R.color.c_6f6f6f
                )
            )
            vb.tvAdvantage.buildShape().apply {
                if (bean.isSelected) {
                    solidColorRes = R.color.c_18bc63fa
                    strokeColor = ContextCompat.getColor(AppUtil.instance.context, R.color.c_bc63fa)
                } else {
                    solidColorRes = com.dornelia.im.base.R.color.c_fff
                    strokeColor = ContextCompat.getColor(AppUtil.instance.context, com.dornelia.im.base.R.color.c_eee)
                }
            }
            holder.setOnFastClickListener {
                // The cap blocks only new selections, and deselecting is always allowed. With
                // three tags selected, tapping a fourth shows the toast and changes nothing, while
                // tapping one of the selected three turns it off and leaves two.
                if (!bean.isSelected && list.getAllSelectData().size >= 3) {
                    "最多选3个优点哦".toast()
                    return@setOnFastClickListener
                }
                bean.inverterSelected()
                // position inside the list, without header views
                val position = if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                val bindingAdapter = holder.bindingAdapter
                // Example: with one header view in the wrapping adapter, a holder at
                // layoutPosition 3 refreshes list item 2.
                notifyListItemChanged(
                    if (bindingAdapter is IHeaderFooterListAdapter<*>) position - bindingAdapter.headerViewCount else position
                )
            }
        }

    }

    init {
        isPocketMode = true
        // Back press and outside touches cannot close the dialog, so it closes only after a praise
        // request ends.
        setCancelable(false)
    }

    override fun onCreate() {
        vb.tvGameName.text = "来自${gameTitle}"
        vb.rvList.adapter = adapter
        vb.tvOk.setOnFastClickListener {
            // Selected tags are joined in list order with commas, so "A" and "B" give the comment
            // "A,B". commentState 1 marks a real praise, while the close path sends 0.
            val advantages = adapter.list.getAllSelectData()
            if (advantages.isEmpty()) {
                "戳选项，夸一下TA吧".toast()
                return@setOnFastClickListener
            }
            vm.sendParseData(
                FriendGamePraiseReq(
                    comment = advantages.joinToString(",") { item -> item.tag },
                    commentState = 1,
                    gameId = gameId,
                    playStartTime = playStartTime,
                    title = gameTitle,
                    coverUrl = coverUrl,
                    toUId = targetUId
                )
            )
        }
        // Closing still sends a request, with an empty comment and commentState 0. The dialog is
        // dismissed only when that request ends, not here.
        vb.ivCancel.setOnFastClickListener {
            vm.sendParseData(
                FriendGamePraiseReq(
                    comment = "",
                    commentState = 0,
                    gameId = gameId,
                    playStartTime = playStartTime,
                    title = gameTitle,
                    coverUrl = coverUrl,
                    toUId = targetUId
                )
            )
        }
        onBind()
    }

    private fun onBind() {
        bindLiveDataTo(tagVM.defLoadingState, vb.lflListLoading) {
            tagVM.loadTag()
        }
        bindLiveDataTo(vm.buttonPraiseLoadingState, vb.lflPraiseLoading)
        observeThis(tagVM.userCommonTagList) {
            // Null entries are dropped before the list reaches the adapter, and a null emission
            // passes null straight through.
            adapter.notifyDataSetChanged(it?.filterNotNull())
        }
        observeThis(userInfoVM.userInfo) {
            vb.rivAvatar.loadUrlDefaultHeaderImg(it.headimgUrl)
            // when(true) takes the first matching branch. A gender that is neither male nor female
            // gives resource 0, which leaves the gender icon empty.
            vb.ivGender.setImageResource(when (true) {
                it.gender.isMale -> R.drawable.game_ic_boy
                it.gender.isFemale -> R.drawable.game_ic_girl
                else -> 0
            })
            vb.tvNickname.setTextEllipsize(it.nickName, 10, TextUtils.TruncateAt.END)
        }
        // Both send paths end here, and the callback runs before dismiss.
        observeThis(vm.onParseEnd) {
            onPraiseResult?.invoke(it)
            dismiss()
        }
        // Both loads are started only after every observer above has been registered.
        tagVM.loadTag()
        userInfoVM.getUserInfo(userId = targetUId)
    }

}
