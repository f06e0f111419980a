/*
 * A ViewModel holding one MutableLiveData<Int> that starts with no value, so observers are not
 * called until a position is set or posted.
 */
package com.dornelia.script.kts.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornelia.interact.app.IHomeCallbackVM

/**
 * Tells the tab pages that their tab was clicked again while selected, as an
 * IHomeCallbackVM.HOME_POSITION_* value.
 */
class HomeCallbackVM : ViewModel(), IHomeCallbackVM {
    override val onReClickTab = MutableLiveData<Int>()
}
