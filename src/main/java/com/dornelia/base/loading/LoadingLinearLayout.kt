/*
 * Turns a shape-capable LinearLayout into a page loading container by passing every IPageLoading
 * member except showEmpty to LoadingParentHelper's view. Adding any child makes the helper
 * re-append that view as the last child, and it is first attached at that moment.
 */
package com.dornelia.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData

class LoadingLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.dornelia.base.widget.shape.ShapeLinearLayout(context, attrs, defStyleAttr), IPageLoading {


    private val loadingHelper = LoadingParentHelper(this, attrs, defStyleAttr)

    override fun showEmpty() {
        // Takes IPageLoading's default body directly rather than delegating to the helper's view.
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
     * Safe to cast only when loadingView is unset or not 1, since the helper then builds a
     * DefLoadingView.
     */
    fun asDefLoadingView(): DefLoadingView = loadingHelper.loading as DefLoadingView

}
