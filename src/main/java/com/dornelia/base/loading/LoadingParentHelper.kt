/*
 * Builds the loading view for a container from its LoadingInfo attributes and keeps it as the
 * container's last child. The owning layout creates the helper in its constructor and calls
 * onViewAdded for each child it receives.
 */
package com.dornelia.base.loading

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.im.base.R

class LoadingParentHelper(
    private val target: ViewGroup,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) {

    val loading: IPageLoading

    private val view: View

    init {
        // Styled attributes are read through the real context when the view's context is a
        // ContextProxy; without attrs nothing is read and type stays null.
        val array = attrs?.let {
            val context =
                if (target.context is ContextProxy) (target.context as ContextProxy).realContext else target.context
            context.obtainStyledAttributes(it, R.styleable.LoadingInfo, defStyleAttr, 0)
        }


        val type = array?.getInt(R.styleable.LoadingInfo_loadingView, 0)


        // A loadingView value of 1 yields ButtonLoadingView; null, 0 or any other value yields
        // DefLoadingView.
        loading = when (type) {
            1 -> {
                val context =
                    if (target.context is ContextProxy) (target.context as ContextProxy).realContext else target.context
                ButtonLoadingView(context)
            }
            else -> {
                val context =
                    if (target.context is ContextProxy) (target.context as ContextProxy).realContext else target.context

                DefLoadingView(context)
            }
        }
        array?.recycle()
        // Both choices must be FrameLayouts, or this cast throws during construction.
        view = loading as FrameLayout

        // The loading view fills the container in both directions so it can cover the children
        // below it.
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)

    }


    /**
     * Keeps the loading view as the last (topmost) child of the target.
     */
    fun onViewAdded(child: View) {
        // Re-adding the view below calls onViewAdded again with the view itself, and this return
        // stops that from recursing.
        if (child === view) return
        // Example: with [A, loading] and B added, the list is [A, loading, B]; index 1 is not 2,
        // so loading is removed and re-appended, giving [A, B, loading].
        val index = target.indexOfChild(view)
        if (index < 0) {
            target.addView(view)
        } else if (index != target.childCount - 1) {
            target.removeViewAt(index)
            target.addView(view)
        }
    }


}
