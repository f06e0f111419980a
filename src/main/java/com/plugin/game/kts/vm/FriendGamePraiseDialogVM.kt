/*
 * Sends friend praise requests through GameKtApiService.sendFriendGamePraise inside launch, whose
 * state callback toasts any reported error and posts vmCallLoginOut on a 403. sendParseData routes
 * loading state to the praise or the cancel button LiveData by commentState, and reports the
 * outcome through onParseEnd. checkCanParse first sends the same request as a check, then either
 * calls onShowDialog or lets the state callback call onToDetail.
 */
package com.plugin.game.kts.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.bean.req.FriendGamePraiseReq
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.UiNetStateData
import com.dornelia.base.vm.UiState
import com.dornelia.base.vm.vmCallLoginOut

class FriendGamePraiseDialogVM : BaseViewModel() {

    private val _buttonPraiseLoadingState = MutableLiveData<UiNetStateData>()
    val buttonPraiseLoadingState: LiveData<UiNetStateData> get() = _buttonPraiseLoadingState
    private val _buttonCancelLoadingState = MutableLiveData<UiNetStateData>()
    val buttonCancelLoadingState: LiveData<UiNetStateData> get() = _buttonCancelLoadingState

    val _onParseEnd = MutableLiveData<Boolean>()
    val onParseEnd: LiveData<Boolean> get() = _onParseEnd

    fun sendParseData(req: FriendGamePraiseReq) {
        // commentState 1 counts as a commit; any other value, 0 included, feeds the cancel
        // button's state and makes a success post false.
        val isCommit = req.commentState == 1
        val data = if (isCommit) _buttonPraiseLoadingState else _buttonCancelLoadingState
        // The state block posts the chosen button's state as INIT on every state update, so the
        // view can clear its loading indicator on any outcome.
        launch("好友互夸", state = {
            if (NetState.FAIL == it.netState) {
                _onParseEnd.smartPost(false)
            }
            data.smartPost(UiNetStateData(UiState.INIT, it))
            it.info?.apply {
                if (AppUtil.instance.isDebug) {
                    "${msg}，${it.tag}，$code，$netCode".toastAndLogDebug()
                } else {
                    msg.toast()
                }
                // A 403 in either code or netCode posts vmCallLoginOut.
                if (code == 403 || netCode == 403) {
                    vmCallLoginOut.smartPost(Unit)
                }
            }
        }) {
            val resp = GameKtApiService.sendFriendGamePraise(req)
            // A non-200 body code is thrown so that state handles it like a network failure.
            if (resp.code != 200) {
                throw BaseNetException(resp.code, msg = resp.realMessage)
            }
            // On success onParseEnd carries isCommit, so a finished cancel posts false just as a
            // failure does.
            _onParseEnd.smartPost(isCommit)
        }
    }

    fun checkCanParse(
        gameId: String,
        targetUId: Long,
        playStartTime: Long,
        title: String,
        coverUrl: String,
        onToDetail: () -> Unit,
        onShowDialog: () -> Unit
    ) {
        launch("好友互夸校验是否有效", state = {
            // code 30003 sends the user to the detail page instead
            if (it.info?.code == 30003) {
                onToDetail.invoke()
            }
            it.info?.apply {
                if (AppUtil.instance.isDebug) {
                    "${msg}，${it.tag}，$code，$netCode".toastAndLogDebug()
                } else {
                    msg.toast()
                }
                if (code == 403 || netCode == 403) {
                    vmCallLoginOut.smartPost(Unit)
                }
            }
        }) {
            // The check reuses the praise request with an empty first field and commentState 0,
            // and only a 200 reply reaches onShowDialog.
            val req = FriendGamePraiseReq("", 0, gameId, playStartTime, title, coverUrl, targetUId)
            val resp = GameKtApiService.sendFriendGamePraise(req)
            if (resp.code != 200) {
                throw BaseNetException(resp.code, msg = resp.realMessage)
            }
            onShowDialog.invoke()
        }
    }
}
