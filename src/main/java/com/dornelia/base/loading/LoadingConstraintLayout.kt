/*
 * Makes a shape-capable ConstraintLayout act as a page loading view by forwarding every
 * IPageLoading member except showEmpty to the view that LoadingParentHelper builds. Each added
 * child prompts the helper to move that view back on top, so it is attached only once some other
 * child has been added.
 */
package com.dornelia.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData

class LoadingConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.dornelia.base.widget.shape.ShapeConstraintLayout(context, attrs, defStyleAttr), IPageLoading {


    private val loadingHelper = LoadingParentHelper(this, attrs, defStyleAttr)


    override fun showEmpty() {
        // Runs IPageLoading's default body instead of forwarding to the helper's view as the other
        // members do.
        super<com.dornelia.base.loading.IPageLoading>.showEmpty()
    }

    override fun getOnFailedClickListener(): ((View) -> Unit)? = loadingHelper.loading.getOnFailedClickListener()

    override fun setOnFailedClickListener(listener: ((View) -> Unit)?) = loadingHelper.loading.setOnFailedClickListener(listener)

    override val status: NetState
        get() = loadingHelper.loading.status

    override fun bindLifecycle(lifecycle: Lifecycle) {
        return loadingHelper.loading.bindLifecycle(lifecycle)
    }

    override fun updateFromState(newState: NetStateData) {
        return loadingHelper.loading.updateFromState(newState)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        loadingHelper.onViewAdded(child)
    }

    /**
     * The cast holds when the loadingView attribute is absent or not 1, because the helper then
     * builds a DefLoadingView.
     */
    fun asDefLoadingView(): DefLoadingView = loadingHelper.loading as DefLoadingView

}
