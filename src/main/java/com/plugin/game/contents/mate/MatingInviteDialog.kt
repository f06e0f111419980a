/*
 * Shows an invite dialog with the room's role avatar and nickname, then reports the user's choice
 * to the caller. onCreate applies the window settings, inflates the binding and wires both
 * buttons. Each button cancels the dialog first, then passes false to call for the left button or
 * true for the right.
 */
package com.plugin.game.contents.mate

import android.content.Context
import android.os.Bundle

import com.common.script.dialogs.DialogBase
import com.common.script.utils.ImageLoad
import com.plugin.game.contents.mate.bean.HasCreateRoom
import com.plugin.game.databinding.GameDialogMateInviteBinding

/**
 * 交友 - 邀请弹窗
 */
class MatingInviteDialog constructor(
    context: Context,
    private val room: HasCreateRoom,
    private val call: (Boolean) -> Unit,
) : DialogBase(context) {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var openMatingBinding: GameDialogMateInviteBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        openMatingBinding = GameDialogMateInviteBinding.inflate(layoutInflater)
        setContentView(openMatingBinding.root)

        ImageLoad.loadImage(
            openMatingBinding.characterHeader,
            room.roleHeadimgUrl
        )
        val dialogBtnRight = openMatingBinding.dialogBtnRight
        openMatingBinding.playerName.text = room.nickName

        openMatingBinding.dialogBtnLeft.setOnClickListener {
            cancel()
            call(false)
        }

        openMatingBinding.dialogBtnRight.setOnClickListener {
            cancel()
            call(true)
        }
    }
}
