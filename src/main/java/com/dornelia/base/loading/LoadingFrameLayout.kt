/*
 * Gives a shape-capable FrameLayout the IPageLoading behaviour by delegating to the view that
 * LoadingParentHelper creates. Every added child hands control to the helper, which keeps that
 * view above all children; until a first child is added, the loading view is not in the layout.
 */
package com.dornelia.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData

class LoadingFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.dornelia.base.widget.shape.ShapeFrameLayout(context, attrs, defStyleAttr), IPageLoading {

    private val loadingHelper = LoadingParentHelper(this, attrs, defStyleAttr)

    override fun showEmpty() {
        // Uses the interface's default body, unlike the other members, which go to the helper's
        // view.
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
     * Succeeds whenever the helper chose DefLoadingView, which happens when loadingView is unset
     * or not 1.
     */
    fun asDefLoadingView(): DefLoadingView = loadingHelper.loading as DefLoadingView

}
