/*
 * Defines the game module's entry points: fragments, room creation and joining, status queries,
 * dialogs and navigation. The companion object implements the same interface by delegating every
 * call to an instance created by reflection, so callers use IGameInteract.createRoom(...) and
 * similar calls directly. The companion also holds the Short room status codes.
 */
package com.dornelia.interact.game

import android.content.Context
import androidx.fragment.app.Fragment
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.interact.game.bean.resp.ImGameInvitationScriptRoomBean

interface IGameInteract {

    fun getHomeGameFragment(): Fragment

    fun getHistoriesFragment(): Fragment

    fun getSaveFragment(): Fragment

    /**
     * @param isEnter true 进入房间 false 拉起独立界面
     */
    fun createRoom(
        context: Context,
        dsId: Int,
        diId: Int,
        drId: Int,
        isEnter: Boolean,
        call: (roomId: String) -> Unit
    )

    /**
     * 加入房间
     */
    fun joinOrOpenRoom(context: Context, roomId: String)

    fun openSeries(context: Context, dsId: Int, scriptName: String)

    fun startCommonSearchActivity(ui: IUIContext, keyword: String = "")


    /**
     * A suspend function, so it must be called from a coroutine. The Short result has the same
     * type as the ROOM_STATUS_* codes below, which the RoomStatusExt predicates test.
     */
    suspend fun getRoomStatus(roomId: String): Short

    /**
     * 查询房间状态
     *
     */
    fun queryUserRoomStatus(uid: Long, call: (QueryRoomData) -> Unit, fail: () -> Unit)


    /**
     * 进入用户所属房间
     */
    fun joinRoom(context: Context, uid: Long)

    /**
     * 打开聊天游戏对话框
     */
    fun showImGamesDialog(
        ui: IUIContext,
        onCreateSuccessCallback: (roomBean: ImGameInvitationScriptRoomBean) -> Unit
    )

    /**
     * @param jumpType 跳转类型
     * @param jumpValue 跳转值
     */
    fun onJumpCall(
        ui: IUIContext,
        jumpType: Int,
        jumpValue: String
    )

    /**
     * 跳转剧本日志详情页
     */
    fun openScriptLogDetail(context: Context, gameId: String)


    /**
     * 检查游戏结束后是否需要弹出评价  PraiseDialog
     * @param targetUId 玩家ID
     */
    fun checkShowPraiseDialog(
        ui: IUIContext,
        targetUId: Long,
        jumpValue: String,
        onPraisedCallback: (roomId: String) -> Unit
    )

    // ------------------------- companion object -----------------------------------
    companion object : IGameInteract by try {
        // Looks up the implementation by its fully qualified name at runtime. newInstance calls
        // its public no-arg constructor, so that class must be loadable and must have such a
        // constructor.
        Class.forName("com.plugin.game.kts.interact.GameInteractImpl")
            .newInstance() as IGameInteract
    } catch (e: Throwable) {
        // Rethrows unchanged, with no fallback. A missing or failing implementation therefore
        // propagates out of the companion's initialization.
        throw e
    } {
        // Compile-time constants, so uses are inlined. RoomStatusExt groups them: 0 and 4 both
        // count as waiting, and 2 and 5 both count as gaming.
        const val ROOM_STATUS_WAITING_NO_PUBLISH: Short = 0 // 等待中--未发布
        const val ROOM_STATUS_FULL: Short = 1 // 已满员
        const val ROOM_STATUS_GAMING: Short = 2 // 游戏中
        const val ROOM_STATUS_CLOSE: Short = 3  // 结束
        const val ROOM_STATUS_PUBLISH: Short = 4 // 等待中--已发布
        const val ROOM_STATUS_CREATING: Short = 5 // 房间创建中
    }
}
