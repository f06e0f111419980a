/*
 * Shows a non-cancelable prompt for leaving a game, whose text and buttons depend on type and on
 * whether the user created the room. The exit and save callbacks run only after the matching
 * button has dismissed the dialog. If CacheData has no manager for gameId, onCreate stops before
 * setting any text or listeners, and show then closes the dialog and calls exit.
 */
package com.plugin.game.contents.games.util

import android.os.Bundle
import android.view.View
import com.common.script.dialogs.DialogBase
import com.plugin.game.databinding.GameDialogPromptBinding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

class GamePromptDialog(
    context: IUIContext,
    val type: Int,
    private val gameId: String,
    private val exit: () -> Unit,// 直接退出
    private val save: () -> Unit// 保存退出
) : DialogBase(context.context ?: AppUtil.getInstance().context) {
    lateinit var promptBinding: GameDialogPromptBinding
    val uiContext = context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        promptBinding = GameDialogPromptBinding.inflate(layoutInflater)
        setContentView(promptBinding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val manager = CacheData.getManager(gameId) ?: return
        // Type 0 is a leave prompt with a back button and, for the room creator only, a
        // save-and-exit button. Type 1 offers waiting after a player drops. Type 2 only reports a
        // forced end. Any other value leaves the text empty.
        val str = when (type) {
            0 -> {
                promptBinding.tvWait.visibility = View.GONE
                promptBinding.tvBack.visibility = View.VISIBLE
                promptBinding.tvExitSave.visibility =
                    if (manager.isRoomCreator) View.VISIBLE else View.GONE
                if (manager.isRoomCreator) "退出前是否需要存档？\n直接退出后已消耗的旦星币不会返还哦~" else
                    "是否直接退出游戏？\n已消耗的旦星币不会返还哦~"
            }
            1 -> {
                promptBinding.tvWait.visibility = View.VISIBLE
                promptBinding.tvBack.visibility = View.GONE
                promptBinding.tvExitSave.visibility = View.GONE
                "当前有玩家掉线去外太空漫游了，是否退出？"
            }

            2 -> {
                promptBinding.tvWait.visibility = View.GONE
                promptBinding.tvBack.visibility = View.GONE
                promptBinding.tvExitSave.visibility = View.GONE
                if (manager.isRoomCreator) "当前有玩家退出\n游戏将被强制结束" else
                    "房主已解散房间"
            }

            else -> ""
        }
        promptBinding.tvPrompt.text = str
        promptBinding.tvBack.setOnClickListener {
            dismiss()
        }
        promptBinding.tvWait.setOnClickListener {
            dismiss()
        }
        promptBinding.tvExitSave.setOnClickListener {
            dismiss()
            save.invoke()
        }
        promptBinding.tvExit.setOnClickListener {
            dismiss()
            exit()
        }
        // The empty listeners make these views take taps without doing anything.
        promptBinding.content.setOnClickListener {

        }
        promptBinding.body.setOnClickListener {

        }
    }

    override fun show() {
        super.show()
        // The first super.show runs onCreate, so this check also covers the early return there.
        CacheData.getManager(gameId) ?: run {
            dismiss()
            exit()
        }

    }
}
