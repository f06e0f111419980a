/*
 * Implements the IGameInteract contract by handing each request to the game module's screens,
 * dialogs and network helpers. The fragment getters return new instances, and the navigation
 * methods pass their arguments straight to activity start helpers. Room lookups by user go through
 * ScriptDrameConn.queryRoomByUid with a DataCallBack, and a null payload there is handled the same
 * way as a failure. getRoomStatus instead suspends on GameKtApiService. The praise flow parses a
 * JSON jump value, gets a FriendGamePraiseDialogVM scoped to the caller, and reports success back
 * as JSON. The class keeps no state of its own.
 */
package com.plugin.game.kts.interact

import com.dornelia.interact.login.ILoginInteract
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.common.script.utils.ToastUtil
import com.plugin.game.activitys.GameRecordDetailActivity
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.mate.GameCharacterMateActivity
import com.plugin.game.contents.pairup.SeriesScriptActivity
import com.plugin.game.fragments.ScriptGameArchiveFragment
import com.plugin.game.fragments.ScriptGameLogsFragment
import com.plugin.game.kts.activities.CommonSearchActivity
import com.plugin.game.kts.activities.FriendGamePraiseDetailActivity
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.dialog.FriendGamePraiseDialog
import com.plugin.game.kts.dialog.ImGameInvitationDialog
import com.plugin.game.kts.fragments.HomeKtFragment
import com.plugin.game.kts.interact.data.JumpPraiseBean
import com.plugin.game.kts.vm.FriendGamePraiseDialogVM
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.fragment.opt.FragmentItem
import com.dornelia.base.json.Json
import com.dornelia.base.vm.formatBaseTypeResp
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.interact.game.bean.resp.ImGameInvitationScriptRoomBean
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog

class GameInteractImpl : IGameInteract {
    override fun getHomeGameFragment(): Fragment {
        return FragmentItem.createFragment(HomeKtFragment::class.java, null)
    }

    /**
     * TextUtils.isEmpty treats both null and "" as blank, so either one shows the toast and stops.
     * Otherwise getRoomInfo runs with a no-op callback, so the caller gets no result back from
     * this method.
     */
    override fun joinOrOpenRoom(context: Context, roomId: String) {
        if (TextUtils.isEmpty(roomId)) {
            ToastUtil.toast("房间号不能为空！")
            return
        }
        StartHallUtil.getRoomInfo(context, roomId, 8, {})
    }

    override fun createRoom(
        context: Context,
        dsId: Int,
        diId: Int,
        drId: Int,
        isEnter: Boolean,
        call: (String)->Unit
    ) {
        // The parameter order differs from this method's signature: the callback goes before
        // isEnter.
        StartHallUtil.createOrSelectHall(context, dsId, diId, drId, call, isEnter)
    }

    override fun getHistoriesFragment(): Fragment {
        return ScriptGameLogsFragment()
    }

    override fun getSaveFragment(): Fragment {
        return ScriptGameArchiveFragment()
    }

    override fun showImGamesDialog(
        ui: IUIContext,
        onCreateSuccessCallback: (ImGameInvitationScriptRoomBean) -> Unit
    ) {
        ImGameInvitationDialog(ui, onCreateSuccessCallback).show()
    }

    override fun joinRoom(context: Context, uid: Long) {
        ScriptDrameConn.queryRoomByUid(uid, object : DataCallBack<QueryRoomData> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t == null) {
                    // A null payload goes through onFailed, so the user sees the same "room not
                    // found" toast as when the request itself fails.
                    onFailed(0, null)
                    return
                }
                // size counts every listed occupant, including the current user if present. For
                // example, size 2 with the current user in the list enters the room, while size 2
                // without them shows the "room full" toast.
                val size = t.roomUserList.size
                //如果已经在房间，则放行
                val user = t.roomUserList.firstOrNull { it.getuId() == ILoginInteract.uId }
                // Two or more occupants means the room is full, unless the current user is already one of them;
                // an existing member is always let back in.
                if (size >= 2 && user == null) {
                    SLog.d("GameInteractImpl", "房间已满，不可加入")
                    "房间已满，不可加入".toast()
                } else {
                    // run makes roomId the receiver, so this inside the block is the room id
                    // passed to startHallId.
                    t.roomId.run {
                        // Errors are ignored here too, and isEnter is set to true for the hall
                        // screen.
                        StartHallUtil.startHallId(
                            context,
                            this,
                            2,
                            call = {},
                            isEnter = true
                        )
                    }
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                // The code and msg values are discarded; every failure gets the same toast.
                SLog.d("GameInteractImpl", "未找到有效的房间")
                "未找到有效的房间".toast()
            }

        })
    }

    /**
     * Suspends the calling coroutine for the duration of the request. Any code other than 20011 is
     * mapped to a Short by formatBaseTypeResp.
     */
    override suspend fun getRoomStatus(roomId: String): Short {
        val resp = GameKtApiService.getRoomData(roomId)
        // Response code 20011 is reported as status 3 directly instead of going through
        // formatBaseTypeResp.
        return if(resp.code == 20011) {
            3
        } else resp.formatBaseTypeResp()
    }

    override fun onJumpCall(ui: IUIContext, jumpType: Int, jumpValue: String) {
        //剧本（合拍）
        if (jumpType == 1 || jumpType == 2) {
            // onJumpCall throws if the UI context has no activity, for example after it has been
            // detached. Any jumpType other than 1 or 2 does nothing.
            val activity = ui.activity
                ?: throw IllegalStateException("this $ui not attached to an activity.")
            // jumpValue must parse as an Int, or toInt throws NumberFormatException. jumpType is
            // passed through so the poster screen gets the same type.
            GameCharacterMateActivity.startPoster(
                activity,
                jumpValue.toInt(),
                null,
                jumpType
            )
        }
    }

    override fun checkShowPraiseDialog(
        ui: IUIContext,
        targetUId: Long,
        jumpValue: String,
        onPraisedCallback: (String) -> Unit
    ) {
        // This throws ClassCastException if ui is not a ViewModelStoreOwner. ViewModelProvider
        // returns the existing FriendGamePraiseDialogVM for that owner if there is one, so
        // repeated calls share it.
        val vm = ViewModelProvider(ui as ViewModelStoreOwner)[FriendGamePraiseDialogVM::class.java]
        val praiseBean = Json.fromJson(jumpValue, JumpPraiseBean::class.java)
        // In release builds a jump value that can't be parsed returns silently, and
        // onPraisedCallback is never called.
        if (praiseBean == null) {
            // 仅在调试包中抛出
            if (AppUtil.instance.isDebug) {
                throw IllegalArgumentException("没有评论信息：$jumpValue", null)
            }
        } else {
            when (praiseBean.commentType) {
                // Comment types 2 and 3 open the detail screen directly without calling
                // onPraisedCallback.
                2, 3 -> {
                    FriendGamePraiseDetailActivity.start(ui, targetUId, praiseBean.gameId)
                }
                else -> {
                    // The first lambda runs when checkCanParse allows a praise and the second when
                    // it does not. Both callbacks send the bean as JSON after
                    // copyByCommentType(2).
                    vm.checkCanParse(
                        praiseBean.gameId,
                        targetUId,
                        praiseBean.playStartTime,
                        praiseBean.title,
                        praiseBean.coverUrl,
                        {
                            //可以点赞，直接给主播点赞
                            onPraisedCallback(Json.toJson(praiseBean.copyByCommentType(2)))
                        },
                        {
                            //不能点赞，弹出弹窗让用户选择类型对主播进行点赞
                            FriendGamePraiseDialog(
                                ui,
                                targetUId,
                                praiseBean.gameId,
                                praiseBean.title,
                                praiseBean.playStartTime,
                                praiseBean.coverUrl,
                                onPraiseResult = { isCreated ->
                                    if (isCreated) {
                                        // The callback runs only when the dialog reports a created
                                        // praise; closing without one leaves the caller
                                        // uninformed.
                                        onPraisedCallback(Json.toJson(praiseBean.copyByCommentType(2)))
                                    }
                                }
                            ).show()
                        })
                }
            }
        }
    }

    override fun openScriptLogDetail(context: Context, gameId: String) {
        GameRecordDetailActivity.start(context, gameId)
    }

    override fun startCommonSearchActivity(ui: IUIContext, keyword: String) {
        CommonSearchActivity.start(ui, keyword)
    }

    override fun openSeries(context: Context, dsId: Int, scriptName: String) {
        SeriesScriptActivity.startSeries(context, dsId, scriptName)
    }

    /**
     * A null payload and a request failure both end in fail(), so callers can't tell them apart.
     * No error code reaches them.
     */
    override fun queryUserRoomStatus(uid: Long, call: (QueryRoomData) -> Unit, fail: () -> Unit) {
        ScriptDrameConn.queryRoomByUid(uid, object : DataCallBack<QueryRoomData> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t == null) {
                    fail()
                    return
                }
                call(t)
            }

            override fun onFailed(code: Int, msg: String?) {
                fail()
            }
        })
    }
}
