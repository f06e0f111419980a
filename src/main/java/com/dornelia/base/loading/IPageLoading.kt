/*
 * Common contract for loading overlays that are driven by NetStateData updates.
 */
package com.dornelia.base.loading

import android.view.View
import androidx.lifecycle.Lifecycle
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData

interface IPageLoading {
    val status: NetState

    fun showEmpty() {
        // By default, routes through updateFromState with an EMPTY state marked as set from code.
        updateFromState(NetStateData(NetState.EMPTY, "代码设置", null))
    }

    fun updateFromState(newState: NetStateData)

    fun bindLifecycle(lifecycle: Lifecycle)

    fun setOnFailedClickListener(listener: ((View) -> Unit)?)

    fun getOnFailedClickListener(): ((View) -> Unit)?
}
