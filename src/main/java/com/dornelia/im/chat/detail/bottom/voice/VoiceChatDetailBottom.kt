/*
 * Runs the voice recording tab of the chat detail bottom panel. A long press on the microphone
 * view shows a prompt popup and starts MediaRecordUtil. Dragging upward switches the popup to a
 * cancel style, and lifting the finger either finishes or cancels the recording. On first show,
 * audio permission must be granted before the panel becomes visible. A successful recording is
 * sent to targetUId through vm and the chat list scrolls to its end. resetUI closes the popup
 * after success, failure or release.
 */
package com.dornelia.im.chat.detail.bottom.voice

import android.Manifest
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.common.script.utils.ChatDetailUiAdapterHelper
import com.dornelia.base.ext.global.logE
import com.dornelia.base.permission.PermissionBox
import com.dornelia.base.pop.BaseViewBindingPopupWindow
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.voice.MediaRecordUtil
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsViewBindingChatDetailBottom
import com.dornelia.im.databinding.ImLayoutAudioPopBinding
import com.dornelia.im.databinding.ImLayoutSoundRecordBinding

class VoiceChatDetailBottom(ui: IUIContext, private val targetUId:Long, private val chatListUiHelper: ChatDetailUiAdapterHelper) :
    AbsViewBindingChatDetailBottom<ImLayoutSoundRecordBinding>(ui) {
    override val title: String
        get() = "录音"
    override val resId: Int
        get() = R.drawable.im_ic_msg_detail_bottom_voice
    /**
     * The popup is created lazily and is not focusable. Its bound views are rewritten both by the
     * recorder's progress callback and by refreshPopUi.
     */
    private val popWindow by UILazyDelegate(this) {
        object : BaseViewBindingPopupWindow<ImLayoutAudioPopBinding>(this@VoiceChatDetailBottom) {
            override fun onCreate() {
                isFocusable = false
                setBackgroundType(1)
            }

        }
    }

    override val isCheckRule: Boolean = true

    override fun onBeforeShow(isFirstShow: Boolean) {
        if (isFirstShow) {
            initTouchEvent()
        }
    }

    override var isShowing: Boolean
        get() = super.isShowing
        set(value) {
            // RECORD_AUDIO is requested only on the first show, and the panel turns visible only
            // inside the grant callback; any rejection hides the panel instead. Later shows and
            // every hide go straight to the base setter.
            if (value && isFirstShow) {
                val box = PermissionBox(this)
                box.setMajorPermission(
                    *arrayOf(Manifest.permission.RECORD_AUDIO),
                    permanentlyReject = box.defaultPermanentlyReject()
                )
                    .setlLeastOneReject { _, _ -> hideThis() }
                    .startRequest {
                        super.isShowing = value
                    }
            } else {
                super.isShowing = value
            }
        }

    /**
     * The recorder is capped at MAX_TIME. Its callbacks, in order, receive the elapsed count, a
     * failure, and a finished file path with its duration.
     */
    private val mediaRecordUtil by UILazyDelegate(this) {
        MediaRecordUtil(
            lifecycle,
            MAX_TIME,
            {
                Log.d("VoiceChatDetailBottom", "录音时长:$it")
                popWindow.vb.tvPromptTime.text = "$it\""
                // Beyond PROMPT_TIME (50 when MAX_TIME is 60), for example at 51, the count turns
                // red and the prompt warns that the message will be sent soon.
                if (it > PROMPT_TIME) {
                    popWindow.vb.tvPromptTime.setTextColor(
                        ContextCompat.getColor(
                            popWindow.vb.tvPromptTime.context,
                            R.color.c_ffff6365
                        )
                    )
                    popWindow.vb.tvPromptAction.text = "语音即将发送"
                } else {
                    popWindow.vb.tvPromptTime.setTextColor(Color.WHITE)
                    popWindow.vb.tvPromptAction.text = "手指上滑 取消发送"
                }
            },
            {
                "录音失败！$it".logE()
                resetUI()
            },
            { path, duration ->
                Log.d("VoiceChatDetailBottom", "录音成功，path：$path")
                //哪个人 路径 时长
                vm.sendVoice(targetUId, path, duration)
                chatListUiHelper.scrollToLast(false)
                resetUI()
            }
        )
    }

    /**
     * Holds the style last drawn so that refreshPopUi can skip repeated updates from the stream of
     * move events.
     */
    private var isCancelStyle: Boolean = false

    private fun initTouchEvent() {
        vb.aimMkf.setOnLongClickListener {
            recordAudio()
            return@setOnLongClickListener true
        }
        // This holds the rawY of ACTION_DOWN, so the upward travel is y minus the current rawY.
        var y = 0f
        vb.aimMkf.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> y = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    val space = y - event.rawY
                    // An upward drag of more than 200 px shows the cancel style; for example, down
                    // at 900 and a move to 650 gives 250.
                    if (space > 200) {
                        refreshPopUi(true)
                    } else {
                        refreshPopUi(false)
                    }
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val space = y - event.rawY
                    // On release or cancel, an upward travel under 200 px finishes and sends the
                    // recording. Otherwise the recording is discarded.
                    if (space < 200) {
                        mediaRecordUtil.finish()
                    } else {
                        mediaRecordUtil.cancel()
                    }
                    resetUI()
                }
            }
            // Returning false leaves the event for the view's own handling, which is what lets the
            // long-click listener fire.
            return@setOnTouchListener false
        }
    }

    private fun recordAudio() {
        // Puts the popup in its normal style before showing it, so a leftover cancel style from
        // the last gesture never appears.
        refreshPopUi(false)
        popWindow.showAtLocation(Gravity.CENTER_HORIZONTAL)
        mediaRecordUtil.start()
    }

    private fun refreshPopUi(isCancelStyle: Boolean) {
        if (this.isCancelStyle == isCancelStyle) return
        this.isCancelStyle = isCancelStyle

        if (isCancelStyle) {
            popWindow.vb.tvPromptAction.text = "松开手指 取消发送"
            popWindow.vb.tvPromptAction.setTextColor(
                ContextCompat.getColor(
                    popWindow.vb.tvPromptAction.context,
                    R.color.c_ffff6365
                )
            )
            popWindow.vb.aivSend.setImageResource(R.drawable.im_cancel_record)
        } else {
            popWindow.vb.tvPromptAction.text = "手指上滑 取消发送"
            popWindow.vb.tvPromptAction.setTextColor(Color.WHITE)
            popWindow.vb.aivSend.setImageResource(R.drawable.im_mkf)
        }
    }

    /**
     * Used after a release, a recording failure or a success, so the next long press starts from a
     * hidden popup in normal style.
     */
    internal fun resetUI() {
        popWindow.dismiss()
        refreshPopUi(false)
    }

    override fun onHided() {
    }

    companion object {
        private const val MAX_TIME = 60 //录音时长
        private const val PROMPT_TIME = MAX_TIME - 10 //提示时间
    }
}
