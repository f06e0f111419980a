package com.dornelia.interact.app

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import com.dornelia.base.ui.IUIContext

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

    fun onJumpCall(ui: IUIContext, jumpType: Int, jumpValue: String)

    val homeActivityVisibleChangedLiveData: LiveData<Boolean>

    fun getHomeCallbackVM(activity: ComponentActivity): IHomeCallbackVM

    fun checkAndShowVersionDialog()

    fun statHome(tabPosition: Int)
}
