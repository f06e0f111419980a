/*
 * Keeps the room screen's dialogs for one IUIContext, creating each on first need and then reusing
 * or replacing it. Most show/hide methods are toggles: a call while a dialog is visible closes it,
 * otherwise the call (or its show flag) opens it. Before a modal prompt opens, a private clear
 * helper dismisses the competing dialogs so they don't stack. A lifecycle observer added at
 * construction dismisses most held dialogs when the context is destroyed. Wherever the UI context
 * has no Android context, dialogs fall back to the application context from AppUtil.
 */
package com.plugin.game.contents.games.managers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.common.script.dialogs.CustomDialog
import com.common.script.dialogs.LoadingDialog
import com.common.script.utils.ResUtil
import com.plugin.game.R
import com.plugin.game.contents.games.dialogs.LeavePrompt1Dialog
import com.plugin.game.contents.games.dialogs.PlayersEnterRoomDialog
import com.plugin.game.contents.games.dialogs.RoomPlayerInfoDialog
import com.plugin.game.contents.games.dialogs.SwitchRoleDialog
import com.plugin.game.contents.games.util.GamePromptDialog
import com.plugin.game.dialogs.CollectDialog
import com.plugin.game.dialogs.GameTabPageDialog
import com.plugin.game.dialogs.MasterDestroyDialog
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

class HallDialogManager(private val context: IUIContext) {

    //整体的loading
    private var loadingDialog: LoadingDialog? = null
    /**
     * Reused by exit for the leave or dissolve confirmation; its tag is set to "exit".
     */
    private var customDialog: CustomDialog? = null
    /**
     * Error prompt built once by errorPrompt and reused on later calls.
     */
    private var promptDialog: MasterDestroyDialog? = null
    private var switchRoleDialog: SwitchRoleDialog? = null

    /**
     * Rebuilt by every leaveExit; its type decides in showHideExit whether a repeat call closes it
     * or replaces it.
     */
    private var gamePromptDialog: GamePromptDialog? = null

    /**
     * Built on the first showOrHideCollect; later calls only refresh and reshow it.
     */
    private var collectDialog: CollectDialog? = null
    private var leavePrompt1Dialog: LeavePrompt1Dialog? = null

    //游戏TabPage相关
    private var tabPageDialog: GameTabPageDialog? = null
    /**
     * These and tabPageDialog are reset to null by their dismiss listeners, so the next show
     * builds a fresh dialog.
     */
    private var playerInfoDialog: RoomPlayerInfoDialog? = null
    private var playerEnterRoom: PlayersEnterRoomDialog? = null

    /**
     * Dismissing on ON_DESTROY keeps these dialogs from outliving the screen whose window they are
     * attached to.
     */
    init {
        context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                loadingDialog?.dismiss()
                switchRoleDialog?.dismiss()
                customDialog?.dismiss()
                promptDialog?.dismiss()
                gamePromptDialog?.dismiss()
                tabPageDialog?.dismiss()
                playerEnterRoom?.dismiss()
            }
        })
    }

    /**
     * The loading dialog is made once and reused. A null content keeps the earlier prompt, so
     * loading("A", true) then loading(null, true) still shows A; a second show while visible only
     * updates text, and show false cancels only when it is showing.
     */
    fun loading(content: String?, show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(context.context ?: AppUtil.getInstance().context)
            }
            if (null != content) {
                loadingDialog?.setPrompt(content)
            }
            if (!(loadingDialog?.isShowing ?: false)) {
                loadingDialog?.show()
            }
        } else {
            if (loadingDialog?.isShowing ?: false) {
                loadingDialog?.cancel()
            }
        }
    }

    /**
     * clear1 closes competing dialogs but not promptDialog, which is reused here. The cancel
     * listener is replaced on each call, so only the latest call's callback runs, after the dialog
     * closes.
     */
    fun errorPrompt(prompt: String, call: () -> Unit) {
        clear1()
        if (promptDialog == null) {
            promptDialog = MasterDestroyDialog(context.context ?: AppUtil.getInstance().context)
        }
        promptDialog?.setContent(prompt)
        promptDialog?.setCancelListener {
            promptDialog?.cancel()
            call()
        }
        promptDialog?.show()
    }

    /**
     * Hosts get the dissolve message and confirm label, others the leave ones. The context
     * parameter shadows the field and is only used when customDialog does not exist yet.
     */
    fun exit(context: IUIContext, isHost: Boolean, call: () -> Unit) {
        val s: String = if (isHost)
            ResUtil.getString(R.string.game_dissolution_master)
        else
            ResUtil.getString(R.string.game_player_leave)

        val string = if (isHost)
            ResUtil.getString(R.string.dialog_dissolution)
        else
            ResUtil.getString(R.string.dialog_back)
        // clear2 leaves customDialog open because it is about to be reused.
        clear2()
        if (customDialog == null) {
            customDialog = CustomDialog(context.context ?: AppUtil.getInstance().context)
        }
        customDialog?.setTag("exit")
        customDialog?.setContent(s)
        customDialog?.setConfirmString(string)
        // No cancel callback is set, so call runs only from the confirm button.
        customDialog?.setCancelListener(
            null
        )
        customDialog?.setConfirmListener {
            // Closing first means call runs with the dialog already gone.
            customDialog?.cancel()
            call()
        }
        customDialog?.show()
    }

    /**
     * The dialog built on the first call keeps that call's context and call/agree lambdas; later
     * calls only show it again.
     */
    fun switch_(context: IUIContext, call: () -> Unit, agree: () -> Unit) {
        if (null == switchRoleDialog) {
            switchRoleDialog = SwitchRoleDialog(context, call, agree)
        }
        switchRoleDialog?.show()
    }

    /**
     * clear1 dismisses the previous game prompt before a new one replaces it.
     */
    private fun leaveExit(context: IUIContext, type: Int, gameId: String, call: () -> Unit, save: () -> Unit) {
        clear1()
        gamePromptDialog = GamePromptDialog(context, type, gameId, call, save)
        gamePromptDialog?.show()
    }

    /**
     * Toggle by type: if a type 1 prompt is showing, a call with 1 closes it, a call with 2
     * replaces it with a type 2 prompt; with none showing, one opens.
     */
    fun showHideExit(context: IUIContext, type: Int, gameId: String, call: () -> Unit, save: () -> Unit) {
        if (gamePromptDialog?.isShowing ?: false) {
            if (gamePromptDialog?.type == type) {
                gamePromptDialog?.dismiss()
            } else {
                leaveExit(context, type, gameId, call, save)
            }
        } else {
            leaveExit(context, type, gameId, call, save)
        }
    }

    fun hideExit() {
        gamePromptDialog?.dismiss()
    }

    /**
     * Toggle: a visible dialog closes; the first call creates it with gameId; later calls refresh
     * and reshow the same dialog, which keeps the first gameId.
     */
    fun showOrHideCollect(context: IUIContext, gameId: String) {
        if (collectDialog?.isShowing ?: false) {
            collectDialog?.dismiss()
        } else if (null == collectDialog) {
            collectDialog = CollectDialog(context.context ?: AppUtil.getInstance().context, gameId)
            collectDialog?.show()
        } else {
            collectDialog?.refreshCollect()
            collectDialog?.show()
        }
    }

    /**
     * A visible tab page is cancelled whatever show is; otherwise a new one opens only when show
     * is true, after clear1.
     */
    fun showHideTabPage(context: IUIContext, gameId: String, show: Boolean = false) {
        if (tabPageDialog?.isShowing ?: false) {
            tabPageDialog?.cancel()
        } else if (show) {
            clear1()
            tabPageDialog = GameTabPageDialog(context.context ?: AppUtil.getInstance().context, gameId)
            tabPageDialog?.setOnDismissListener { tabPageDialog = null }
            tabPageDialog?.show()
        }
    }

    /**
     * A new dialog on every call; the field is reset when it is dismissed.
     */
    fun showPlayerInfo(context: IUIContext, uid: Long, roomId: String) {
        playerInfoDialog = RoomPlayerInfoDialog(context, uid, roomId)
        playerInfoDialog?.setOnDismissListener { playerInfoDialog = null }
        playerInfoDialog?.show()
    }

    //玩家进入房间通知
    fun showHideEnterRoom(context: IUIContext, roomId: String, show: Boolean = false) {
        // A visible notice closes through hideCancel; otherwise a fresh one opens only when show
        // is true.
        if (playerEnterRoom?.isShowing ?: false) {
            playerEnterRoom?.hideCancel()
        } else if (show) {
            playerEnterRoom = PlayersEnterRoomDialog(context, roomId)
            playerEnterRoom?.setOnDismissListener { playerEnterRoom = null }
            playerEnterRoom?.show()
        }
    }

    //退出，准备弹窗提示
    fun leavePrompt(context: IUIContext, prompt: String, call: () -> Unit, show: Boolean = false) {
        // Same toggle: cancel if visible, a new dialog only when show is true, reference cleared
        // on dismiss.
        if (leavePrompt1Dialog?.isShowing ?: false) {
            leavePrompt1Dialog?.cancel()
        } else if (show) {
            leavePrompt1Dialog = LeavePrompt1Dialog(context, prompt, call)
            leavePrompt1Dialog?.setOnDismissListener { leavePrompt1Dialog = null }
            leavePrompt1Dialog?.show()
        }
    }

    /**
     * Used before the error prompt, game prompt and tab page; skips promptDialog so errorPrompt
     * can reuse it.
     */
    private fun clear1() {
        loadingDialog?.dismiss()
        switchRoleDialog?.dismiss()
        customDialog?.dismiss()
        gamePromptDialog?.dismiss()
    }

    /**
     * Used by exit; skips customDialog, which exit reuses, and gamePromptDialog.
     */
    private fun clear2() {
        loadingDialog?.dismiss()
        switchRoleDialog?.dismiss()
        promptDialog?.dismiss()
    }

    /**
     * Public variant that closes the loading, switch-role, confirmation and error dialogs but
     * leaves the game prompt and tab page open.
     */
    fun clear() {
        loadingDialog?.dismiss()
        switchRoleDialog?.dismiss()
        customDialog?.dismiss()
        promptDialog?.dismiss()
    }

}
