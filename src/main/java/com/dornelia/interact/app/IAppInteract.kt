package com.dornelia.interact.app

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.game.IGameInteract

@Suppress("PropertyName")
interface IAppInteract {
    /**
     * The implementation is created by reflection when the companion initialises. A missing class
     * or no no-arg constructor fails on first use of IAppInteract.
     */
    companion object : IAppInteract by Class.forName("com.dornelia.script.kts.interact.AppInteractImpl")
        .newInstance() as IAppInteract {

        //页面所在的位置
        const val TAB_HOME: Int = 0
        const val TAB_FIND_FRIEND: Int = 1
        const val TAB_MSG: Int = 2
        const val TAB_MINE: Int = 3
        const val TAB_UNCHANGED: Int = -1
    }

    /**
     * Static forwarders to the companion, for Java callers that write IAppInteract.Companion_2. A
     * field cannot be used: an interface companion holding const vals may not have a JvmField.
     */
    object Companion_2 {
        @JvmStatic
        fun statHome(tabPosition: Int) = Companion.statHome(tabPosition)

        @JvmStatic
        fun checkAndShowVersionDialog() = Companion.checkAndShowVersionDialog()
    }

    fun onJumpCall(ui: IUIContext, jumpType: Int, jumpValue: String)

    val homeActivityVisibleChangedLiveData: LiveData<Boolean>

    fun getHomeCallbackVM(activity: ComponentActivity): IHomeCallbackVM

    fun checkAndShowVersionDialog()

    fun statHome(tabPosition: Int)

    /**
     * 进入游戏房间
     */
    fun startGameRoom(activity: Activity, roomId: String) {
        IGameInteract.joinOrOpenRoom(activity, roomId)
    }

    /**
     * 打开搜索页。activity 须是 IUIContext（应用内的页面都是）
     */
    fun startSearch(activity: Activity) {
        IGameInteract.startCommonSearchActivity(activity as IUIContext)
    }
}
