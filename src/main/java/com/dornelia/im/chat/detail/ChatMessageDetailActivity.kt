/*
 * Runs a one-to-one chat screen for the user whose id arrives in the "targetUId" extra: a message
 * list, a text box, a strip of quick messages and a row of bottom panels (voice, pictures, game
 * room, camera) that share one content container. Message updates come from IMsgManager LiveData
 * and pass through DetailMsgConvertHelper into the list adapter. Sending, read receipts, blocking
 * and room checks go through ChatMessageDetailVM, and a polling UserOnlineStatusManager drives the
 * header status. init wires the listeners and then calls reInitAndBind, which onNewIntent repeats
 * when the target changes. The message observer and the scroll listener share the
 * scrollShouldCheckUnread flag.
 */
package com.dornelia.im.chat.detail

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.common.script.kts.widget.MenuPop
import com.common.script.kts.widget.SimpleTwoButtonDialog
import com.common.script.utils.ChatDetailUiAdapterHelper
import com.dornelia.base.activities.BaseKtActivity
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.anim.AnimUtil
import com.dornelia.base.anim.MyValueAnimator
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.obs.observerAllWhenActive
import com.dornelia.base.ext.view.setAdapterSpacesItemDecoration
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.KeyboardUtils
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.base.widget.shape.ShapeTextView
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsChatDetailBottom
import com.dornelia.im.chat.detail.bottom.camera.CameraChatDetailBottom
import com.dornelia.im.chat.detail.bottom.game.GameRoomChatDetailBottom
import com.dornelia.im.chat.detail.bottom.pictures.PicturesChatDetailBottom
import com.dornelia.im.chat.detail.bottom.voice.VoiceChatDetailBottom
import com.dornelia.im.chat.detail.data.chat.AbsChatMessageBean
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM
import com.dornelia.im.chat.home.data.resp.MsgOnlineStateResp
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.im.chat.manager.MsgDetailUpdateInfo
import com.dornelia.im.chat.manager.UserOnlineStatusManager
import com.dornelia.im.databinding.ImActChatMessageDetailBinding
import com.dornelia.interact.game.IGameInteract
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours

class ChatMessageDetailActivity : BaseKtActivity<ImActChatMessageDetailBinding>() {

    /**
     * Filled from the same "targetUId" extra key that start writes; stays 0L if the extra is
     * absent.
     */
    @BundleParams("targetUId")
    private var targetUId: Long = 0L

    /**
     * Obtained from ViewModelProvider scoped to this activity, so the same instance is returned
     * across configuration changes.
     */
    private val vm: ChatMessageDetailVM by UILazyDelegate(this) {
        ViewModelProvider(this).get(ChatMessageDetailVM::class.java)
    }

    private val adapterHelper by UILazyDelegate(this) { ChatMessageDetailAdapterHelper(this) }

    /**
     * The send callback reads targetUId when it runs, so typed text goes to whichever target is
     * current after onNewIntent.
     */
    private val chatListUiHelper by UILazyDelegate(this) {
        ChatDetailUiAdapterHelper(
            vb.rvList,
            adapterHelper.adapter,
            vb.etMsg,
            vb.ivSend,
            vb.tvUnread
        ) { vm.sendMessage(targetUId, it) }
    }

    /**
     * Used by the message observer in reInitAndBind to merge incoming updates into the list
     * adapter.
     */
    private val msgConvertHelper by UILazyDelegate(this) {
        DetailMsgConvertHelper(chatListUiHelper, adapterHelper.adapter)
    }

    // 快捷消息列表：点击即发送对应文本
    private val quickMsgAdapter: BaseListAdapter<ViewBinding, String> =
        object : BaseListAdapter<ViewBinding, String>(null) {
            // Item views are built in code; the 500dp corner radius is larger than half of any
            // item height, so every chip renders as a pill.
            override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<ViewBinding> {
                val view = ShapeTextView(parent.context)
                view.textSize = 10f
                view.setTextColor(ContextCompat.getColor(view.context, R.color.c_000))
                val builder = view.buildShape()
                builder.setSolidColorRes(R.color.c_0a6463fa)
                builder.setCornersRadius(500.dpToPx())
                view.setPaddingRelative(7.dpToPx(), view.paddingTop, 7.dpToPx(), view.paddingBottom)
                // Second padding call keeps the 7dp horizontal padding just set and adds 6dp
                // vertically.
                view.setPaddingRelative(view.paddingStart, 6.dpToPx(), view.paddingEnd, 6.dpToPx())
                return BaseViewHolder(view)
            }

            override fun onBindListViewHolder(holder: BaseViewHolder<ViewBinding>, bean: String) {
                val view = holder.itemView as TextView
                view.text = bean
                view.setOnFastClickListener {
                    // layoutPosition is negative while a layout pass is pending, so the adapter
                    // position is used instead.
                    val rawPosition =
                        if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                    val bindingAdapter = holder.bindingAdapter
                    // Header rows shift positions, e.g. raw position 3 with one header maps to
                    // list index 2.
                    val position = if (bindingAdapter is IHeaderFooterListAdapter<*>) {
                        rawPosition - bindingAdapter.headerViewCount
                    } else {
                        rawPosition
                    }
                    vm.sendMessage(targetUId, list[position])
                    chatListUiHelper.scrollToLast(false)
                }
            }
        }

    /**
     * Most recent non-null online state, fed back into each poll; reInitAndBind clears it so a new
     * target starts from initCreate.
     */
    private var onlineState: MsgOnlineStateResp? = null

    /**
     * Set by the message observer when unread messages may be off screen; cleared once a read
     * receipt is sent.
     */
    private var scrollShouldCheckUnread = false

    /**
     * Unsubscribe handle returned by observeUserConfig; invoked before a new subscription replaces
     * it.
     */
    var cancelConfigObs: (() -> Unit)? = null

    /**
     * Array order matches the radio buttons added in init, so a clicked position indexes straight
     * into it; onNewIntent replaces entries in place without rebuilding the buttons.
     */
    private val bottomList by UILazyDelegate(this) {
        arrayOf<AbsChatDetailBottom>(
            VoiceChatDetailBottom(this, targetUId, chatListUiHelper),
            PicturesChatDetailBottom(this, targetUId, chatListUiHelper),
            GameRoomChatDetailBottom(this, targetUId, chatListUiHelper),
            CameraChatDetailBottom(this, targetUId, chatListUiHelper)
        )
    }

    /**
     * Each poll asks about exactly one user: the known state, or a fresh one built from targetUId.
     */
    private val onlineManager = UserOnlineStatusManager(this, null) {
        persistentListOf(onlineState ?: MsgOnlineStateResp.initCreate(targetUId))
    }

    companion object {
        /**
         * Failures are printed and swallowed in release builds; debug builds rethrow them wrapped.
         */
        fun start(ui: IUIContext, targetUId: Long) {
            try {
                val intent = Intent()
                val activity = ui.activity
                    ?: throw IllegalStateException("this $ui not attached to an activity.")
                intent.component = ComponentName(activity, ChatMessageDetailActivity::class.java)
                intent.putExtra("targetUId", targetUId)
                ui.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                if (AppUtil.getInstance().isDebug) {
                    throw IllegalArgumentException("跳转异常", e)
                }
            }
        }

    }

    override fun init(bundle: Bundle?) {
        vb.ivLeft.setOnFastClickListener {
            finish()
        }
        vb.ivSetting.setOnFastClickListener {
            // The config query runs in lifecycleScope, and the menu is built from its result, so
            // the label reflects the current block state.
            lifecycleScope.launch {
                val info = IMsgManager.getUserConfigInfo(targetUId)
                MenuPop(this@ChatMessageDetailActivity, listOf(
                    (if (info.blackState == 1.toShort()) "取消拉黑" else "拉黑") to 0
                )) { s, i ->
                    when (i) {
                        0 -> {
                            // 1 - blackState flips 1 to 0 and 0 to 1; the toast prefixes the
                            // chosen menu label.
                            vm.updateBlackState(
                                targetUId,
                                (1 - info.blackState).toShort()
                            ) {
                                "已$s".toast()
                            }
                        }
                    }
                }.show(vb.ivSetting, 6, 2)
            }
        }
        vb.tvToFriendRoom.setOnFastClickListener {
            val activity = this@ChatMessageDetailActivity.activity
                ?: throw IllegalStateException("this ${this@ChatMessageDetailActivity} not attached to an activity.")
            IGameInteract.joinRoom(activity, targetUId)
        }
        // Helper setup runs before the scroll listener is added to the same RecyclerView.
        chatListUiHelper.init()
        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: the last visible index is 12 and that message came from the other user
                // with readState 0, so one receipt is sent and the flag is cleared; later scrolls
                // skip the check until the observer sets it again. A missing LinearLayoutManager
                // yields -1, which getOrNull turns into null.
                if (scrollShouldCheckUnread) {
                    val last =
                        (vb.rvList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                            ?: -1
                    val lastMsg = adapterHelper.adapter.list.getOrNull(last)
                    // 显示的最后一条信息是对方的并且未读
                    if (lastMsg != null &&
                        !lastMsg.isMySend &&
                        lastMsg.readState == 0.toShort()) {
                        vm.tellTargetRead(targetUId)
                        scrollShouldCheckUnread = false
                    }
                }
            }
        })
        vb.rvQuickMessages.setAdapterSpacesItemDecoration(10.dpToPx())
        vb.rvQuickMessages.adapter = quickMsgAdapter

        // Only gaining focus closes panels, so the clearFocus in showBottom does not undo the
        // panel it opens.
        vb.etMsg.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { // 当输入框开始获得焦点时, 隐藏掉底部内容布局
                forceHideAllBottom()
            }
        }

        vb.ivGames.setOnFastClickListener {
            SimpleTwoButtonDialog(
                this@ChatMessageDetailActivity,
                "邀请提醒",
                content = "是否开房间并邀请Ta加入？",
                confirm = "发送邀请"
            ) {
                // A null result means no room was created, so no invitation is sent.
                IGameInteract.createRoom(this@ChatMessageDetailActivity, 0, 0, 0, true) {
                    if (it != null) {
                        vm.sendRoomInvitation(targetUId, it)
                        chatListUiHelper.scrollToLast(false)
                    }
                }
            }.show()
        }

        // 底部按钮
        bottomList.forEach {
            // Icon-only buttons: text size 0, no background or radio mark, equal weight so the
            // four share the row width.
            vb.mrgAddBottom.addView(AppCompatRadioButton(this).apply {
                setCompoundDrawablesWithIntrinsicBounds(0, it.resId, 0, 0)
                textSize = 0f
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
                gravity = Gravity.CENTER
                setPaddingRelative(paddingStart, 10.dpToPx(), paddingEnd, 10.dpToPx())
                background = null
                buttonDrawable = null
            })
        }
        // Tints the icon by checked state.
        vb.mrgAddBottom.setOnItemCheckChangedListener { rb, _ ->
            TextViewCompat.setCompoundDrawableTintList(
                rb, ColorStateList.valueOf(ContextCompat.getColor(AppUtil.getInstance().context,
                if (rb.isChecked) com.common.script.R.color.c_6463fa else R.color.c_000)))
        }
        vb.mrgAddBottom.setOnItemClickListener { _, position ->
            val bottom = bottomList[position]
            // Rule-gated panels stay locked while isRuleOk is false: the selection is cleared and
            // the click goes no further.
            if (bottom.isCheckRule && !isRuleOk()) {
                vb.mrgAddBottom.setCheckedPosition(-1)
                "至少完成一次故事体验才可解锁哦~".toast()
                return@setOnItemClickListener
            }

            // Clears the showing flag on every other panel so at most the clicked one is marked as
            // showing.
            bottomList.forEachIndexed { index, absChatDetailBottom ->
                if (index != position && absChatDetailBottom.isShowing) {
                    absChatDetailBottom.isShowing = false
                }
            }

            // A second click on the open panel collapses it; otherwise it opens.
            if (bottom.isShowing) { // 如果点击的当前界面是展示中的， 隐藏当前界面
                hideBottom(bottom)
            } else {
                showBottom(bottom)
            }
        }

        // Binds the initial target before the quick-message list loads.
        reInitAndBind()

        vm.loadQuickMsg {
            quickMsgAdapter.notifyDataSetChanged(it)
        }
    }

    /**
     * 点击 底部按钮 担保显示底部内容或隐藏
     */
    fun showBottom(bottomItem: AbsChatDetailBottom) {
        // 隐藏其他 bottom 显示
        bottomList.firstOrNull { it.isShowing }?.let { if (it != bottomItem)
            // Only the first showing panel is cleared here; the click handler has already cleared
            // the others.
            it.isShowing = false
        }

        // Marked as showing before getView, so a null view is then collapsed through hideBottom
        // like a normal close.
        bottomItem.isShowing = true
        val view = bottomItem.getView()
        vb.flAddBottom.removeAllViews()
        if (view == null) {
            hideBottom(bottomItem)
        } else {
            vb.flAddBottom.addView(view)
            val rootView = rootView
            // With the keyboard up, the container is sized to 230dp only after the keyboard
            // reports closed, and that one-shot listener removes itself. Without the keyboard, the
            // height animates instead.
            if (rootView != null && KeyboardUtils.isKeyboardShowing(rootView)) {
                // 键盘收起后再撑开底部内容布局
                val root = this.rootView
                if (root != null) {
                    if (KeyboardUtils.isKeyboardShowing(root)) {
                        KeyboardUtils.setOnKeyboardChangedListener(root) { isShowKeyboard ->
                            if (!isShowKeyboard) {
                                vb.flAddBottom.updateLayoutParams { height = 230.dpToPx() }
                                KeyboardUtils.removeOnKeyboardChangedListener(root)
                            }
                        }
                    } else {
                        vb.flAddBottom.updateLayoutParams { height = 230.dpToPx() }
                    }
                }
            } else {
                AnimUtil.animHeight(vb.flAddBottom, 230.dpToPx())
            }

        }
        // Clearing focus and hiding the IME here is what fires the keyboard-closed callback
        // registered above.
        rootView?.let {
            it.clearFocus()
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Immediate reset with no animation, used on focus and on rebinding: flags off, no checked
     * button, empty container, height 0.
     */
    private fun forceHideAllBottom() {
        bottomList.forEach {
            if (it.isShowing) {
                it.isShowing = false
            }
        }
        vb.mrgAddBottom.setCheckedPosition(-1)
        vb.flAddBottom.removeAllViews()
        vb.flAddBottom.updateLayoutParams { height = 0 }
    }

    /**
     * 隐藏底部内容布局
     */
    fun hideBottom(bottomItem: AbsChatDetailBottom) {
        // A container that is already collapsed is reset at once. Otherwise the height animates to
        // 0 over 300ms, and the flag, selection and views are reset only in onAnimationEnd.
        val content = vb.flAddBottom
        val height = content.height
        if (height == 0) {
            bottomItem.isShowing = false
            vb.mrgAddBottom.setCheckedPosition(-1)
            vb.flAddBottom.removeAllViews()
        } else {
            val animator = MyValueAnimator.ofInt(height, 0)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    content.updateLayoutParams {
                        this.height = 0
                        bottomItem.isShowing = false
                        vb.mrgAddBottom.setCheckedPosition(-1)
                        vb.flAddBottom.removeAllViews()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            animator.addUpdateListener {
                // The animated value is read as a Number and applied frame by frame as the
                // container height.
                val value = (animator.animatedValueT as Number).toInt()
                content.updateLayoutParams { this.height = value }
            }
            animator.duration = 300L
            animator.start(content)
        }
    }

    override fun bindData() {
        val friendInfo = vm.friendInfo
        friendInfo.observe(this) {
            vb.tvNickName.text = it.first.nickName
        }
        // Uses the last state across all polled batches. onlineStatus 1 with status 3 shows the
        // green online label. Any other status 3, or status 4, hides the label. Everything else
        // shows onlineStatusDesc in the accent colour.
        observerAllWhenActiveThis(onlineManager.onlineData, false) { _, it ->
            val onlineObj = it.flatten().lastOrNull()
            if (onlineObj == null) {
                vb.tvOnlineStatus.isVisible = false
            } else if (onlineObj.onlineStatus == 1.toShort() &&
                onlineObj.status == 3.toShort()) {
                vb.tvOnlineStatus.isVisible = true
                vb.tvOnlineStatus.text = "· 在线"
                vb.tvOnlineStatus.setTextColor(ContextCompat.getColor(vb.tvOnlineStatus.context, R.color.c_0fc747))
            } else if (onlineObj.status == 3.toShort() ||
                onlineObj.status == 4.toShort()) {
                vb.tvOnlineStatus.isVisible = false
            } else {
                vb.tvOnlineStatus.isVisible = true
                vb.tvOnlineStatus.text = onlineObj.onlineStatusDesc
                vb.tvOnlineStatus.setTextColor(ContextCompat.getColor(vb.tvOnlineStatus.context, com.common.script.R.color.c_6463fa))
            }

            // 游戏中 提示显示
            vb.llGamingTip.isVisible = onlineObj != null && onlineObj.status == 4.toShort()
            // The text is set on every update; the tip row itself is visible only for status 4.
            vb.tvGamingGuide.text = "Ta在${onlineObj?.onlineStatusDesc}，等待与你开启冒险之旅\uD83D\uDC97～"

            // Empty updates keep the previous state, so the next poll still carries it.
            if (onlineObj != null) {
                onlineState = onlineObj
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The target before re-reading the intent; panels and bindings are rebuilt only if
        // reInitNewIntentParams changed it.
        val lastUserId = targetUId
        reInitNewIntentParams()
        if (lastUserId != targetUId) { // 跟上一个不一样
            // The panels hold the old targetUId, so each slot gets a new instance for the new
            // target.
            bottomList[0] = VoiceChatDetailBottom(this, targetUId, chatListUiHelper)
            bottomList[1] = PicturesChatDetailBottom(this, targetUId, chatListUiHelper)
            bottomList[2] = GameRoomChatDetailBottom(this, targetUId, chatListUiHelper)
            bottomList[3] = CameraChatDetailBottom(this, targetUId, chatListUiHelper)
            reInitAndBind()
        }
    }

    /**
     * Binds everything to the current targetUId: the adapter, a reset panel state, the message
     * observer, the config subscription and the online poll.
     */
    private fun reInitAndBind() {
        adapterHelper.reInitAndBind(targetUId)
        forceHideAllBottom()
        // Checked before conversion: an empty adapter means these updates start the session.
        IMsgManager.registerMsgChangedLiveData(this, targetUId)
            ?.observerAllWhenActive(this) { _, it ->
                val isStartSession = adapterHelper.adapter.isEmptyList()
                // 开始会话时，若有未读消息则直接告知对方已读
                if (isStartSession) {
                    // At session start, any unread message in the updates sends the receipt at
                    // once. With none, or on later updates, the scroll listener is armed to check
                    // visible messages.
                    it.filterIsInstance<MsgDetailUpdateInfo>()
                        .flatMap { i -> i.list }
                        .findLast { i -> i.readState == 0.toShort() }?.let { _ ->
                            vm.tellTargetRead(targetUId)
                            scrollShouldCheckUnread = false
                        } ?: run {
                        scrollShouldCheckUnread = true
                    }
                } else {
                    scrollShouldCheckUnread = true
                }

                // The helper can request a full rebind, which re-enters this method.
                msgConvertHelper.convertMsgs(it) {
                    reInitAndBind()
                }

                // 整理一下消息状态
                if (isStartSession) { // 进入页面时 查询部分游戏房间状态
                    // Keeps room messages sent within the last hour (3,600,000 ms) whose
                    // roomStatus is 0, 1 or 4. Example: one sent 30 minutes ago with status 4 is
                    // checked, and one sent 2 hours ago is not.
                    val now = System.currentTimeMillis()
                    val roomChatMessageBeans = adapterHelper.adapter.list.filter { // 获取1小时内指定状态的游戏房间消息
                        (now - it.sendTime) < 1.hours.inWholeMilliseconds && it.content is AbsChatRoomBean && ((it.content as AbsChatRoomBean).roomStatus in setOf<Short>(
                            0,
                            4) || (it.content as AbsChatRoomBean).roomStatus == 1.toShort())
                    }
                    @Suppress("UNCHECKED_CAST")
                    if (roomChatMessageBeans.isNotEmpty()) {
                        vm.checkOldRoomState(roomChatMessageBeans as List<AbsChatMessageBean<AbsChatRoomBean>>)
                    }
                }
            }
        // The old target's config subscription is dropped before the new one is made.
        cancelConfigObs?.invoke()
        cancelConfigObs = vm.observeUserConfig(this, targetUId)
        onlineState = null
        onlineManager.startPoll(200L)
    }

    /**
     * Returns false while friendInfo has no value, so gated panels stay locked until the info
     * loads.
     */
    private fun isRuleOk(): Boolean {
        return vm.friendInfo.value?.second?.msgRuleState == 2.toShort()
    }

}

/**
 * Uses the system display density, and +0.5f rounds to the nearest pixel: 7dp at density 2.75 is
 * 19.25 + 0.5 = 19.75, which becomes 19.
 */
private fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
