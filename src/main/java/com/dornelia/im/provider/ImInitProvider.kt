/*
 * Shows an in-app invitation popup whenever a game invitation is pushed over the global socket. At
 * init, observers for message types 1 and 2 are registered. Each one parses the pushed JSON into a
 * chat message bean on the main thread and inflates the invitation layout. Type 1 also writes the
 * game name into the tip text. setCommonInvitation then fills in the sender's avatar and nickname,
 * wires the close and accept buttons, and shows the view as a floating window that hides itself
 * after 5000 ms.
 */
package com.dornelia.im.provider

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.dornelia.base.floating.GlobalFloatingUtil
import com.dornelia.base.json.Json
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.InitProvider
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.base.widget.RoundedImageView
import com.dornelia.base.widget.shape.ShapeTextView
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM
import com.dornelia.im.chat.home.data.resp.MsgInfoResp
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.im.databinding.ImGlobalGameRoomInvitationBinding
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.socket.ISocketInteract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImInitProvider : InitProvider() {

    override fun onInit() {
        /*收到游戏邀请消息（带游戏名称）*/
        ISocketInteract.globalSocket.addGlobalMsgObserver(1) { content ->
            withContext(Dispatchers.Main.immediate) {
                // If the JSON cannot be parsed, error() throws an IllegalStateException, so no
                // popup is shown for that push.
                val msgInfoResp = Json.fromJson(content, MsgInfoResp::class.java)   //转化为接口数据
                    ?.toTypeBean() as ChatMessageBean<out AbsChatRoomBean>?     //转化为聊天室数据实体
                    ?: error("推送解析失败")
                // Inflation uses the real context when the app context is a ContextProxy. The
                // throwaway FrameLayout only lets the root's layout params resolve, and with
                // attachToRoot false the view stays detached until the floating util shows it.
                val vb = ImGlobalGameRoomInvitationBinding.inflate(LayoutInflater.from(AppUtil.instance.context.let { if (it is ContextProxy) it.realContext else it }), FrameLayout(AppUtil.instance.context), false).apply {
                    // The cast assumes type 1 always carries ChatGameBean content; any other
                    // content type throws a ClassCastException here.
                    tvGameTip.text = "邀请你进入${msgInfoResp.content.let { it as ChatGameBean }.gameName}房间，快去看看吧～"    //游戏名称
                }
                setCommonInvitation(vb.rivAvatar, vb.tvNickName, vb.ivClose, vb.tvOk, vb.root, msgInfoResp)        //统一处理
            }
        }
        /*收到游戏邀请消息*/
        ISocketInteract.globalSocket.addGlobalMsgObserver(2) { content ->
            withContext(Dispatchers.Main.immediate) {
                val msgInfoResp = Json.fromJson(content, MsgInfoResp::class.java)   //转化为接口数据
                    ?.toTypeBean() as ChatMessageBean<out AbsChatRoomBean>?     //转化为聊天室数据实体
                    ?: error("推送解析失败")
                // Same inflation as type 1, but the tip text keeps whatever the layout defines.
                val vb = ImGlobalGameRoomInvitationBinding.inflate(LayoutInflater.from(AppUtil.instance.context.let { if (it is ContextProxy) it.realContext else it }), FrameLayout(AppUtil.instance.context), false)
                setCommonInvitation(vb.rivAvatar, vb.tvNickName, vb.ivClose, vb.tvOk, vb.root, msgInfoResp)        //统一处理
            }
        }
    }

    /**  上面处理的公同方法  */
    suspend fun setCommonInvitation(rivAvatar: RoundedImageView, tvNickName: TextView, ivClose: ImageView, tvOk: ShapeTextView, vbRoot: View, bean: ChatMessageBean<out AbsChatRoomBean>) {
        // This is a suspend lookup, called inside the observers' Main.immediate context, so the
        // view updates below run on the main thread.
        val userInfoResp = IMsgManager.getUserInfo(bean.fromUid)         //获取用户名称、头像
        rivAvatar.loadUrlDefaultHeaderImg(userInfoResp.headimgUrl)       //加载头像
        tvNickName.text = userInfoResp.nickName                         //昵称
        ivClose.setOnClickListener(object : View.OnClickListener {
            private var timestamp = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Taps within 300 ms of the previous tap are dropped, and dropped taps also reset
                // the timestamp. For example, taps at 1000, 1200 and 1450 ms: only the first
                // passes, because 200 and 250 are both under 300.
                if (!ivClose.isClickable || now - timestamp < 300) {
                    timestamp = now
                    return
                }
                GlobalFloatingUtil.hideAppFloating(vbRoot)
                timestamp = now
            }
        })
        tvOk.setOnClickListener(object : View.OnClickListener {
            private var timestamp = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (!tvOk.isClickable || now - timestamp < 300) {
                    timestamp = now
                    return
                }
                // When no activity is on the stack, the application context is passed instead.
                IGameInteract.joinOrOpenRoom(ActivityStackManager.getCurrentActivity() ?: AppUtil.instance.context, bean.content.roomId)
                //关闭弹窗，刷新数据
                val currentActivity = ActivityStackManager.getCurrentActivity() as? AppCompatActivity
                // The message update and the reply only happen when the top activity is an
                // AppCompatActivity. Otherwise the room is still joined, but the stored message is
                // left unchanged.
                if (currentActivity != null) {
                    // Returns the activity-scoped instance, creating it if none exists yet.
                    val chatMessageDetailVM = ViewModelProvider(currentActivity)[ChatMessageDetailVM::class.java]
                    // Re-serializes the invitation content with isAcceptInvitation set to 1 and
                    // stores it under the same msgId.
                    chatMessageDetailVM.updateMsgContent(bean.msgId, Json.toJson(bean.content.copyByStatus(isAcceptInvitation = 1)))
                    chatMessageDetailVM.sendMessage(bean.fromUid, "我已接受了你的进房邀请")
                }
                GlobalFloatingUtil.hideAppFloating(vbRoot)
                timestamp = now
            }
        })
        //展示浮窗，5秒后自动隐藏
        GlobalFloatingUtil.showOnAppVisibleDelayHide(vbRoot, 5000)
    }
}
