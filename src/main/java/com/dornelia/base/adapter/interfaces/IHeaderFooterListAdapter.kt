/*
 * Gives a list adapter at most one header and one footer view. Counts and presence flags derive
 * only from whether headerView or footerView is non-null, and every set-from-layout and remove
 * path funnels into the two abstract setters.
 */
package com.dornelia.base.adapter.interfaces

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/***HeaderView和FooterView接口*/
interface IHeaderFooterListAdapter<BEAN> : IListAdapter<BEAN> {
    override val headerViewCount: Int get() = if (hasHeaderView) 1 else 0
    override val footerViewCount: Int get() = if (hasFooterView) 1 else 0

    override val hasHeaderView: Boolean get() = headerView != null
    override val hasFooterView: Boolean get() = footerView != null

    val headerView: View?
    val footerView: View?

    fun setFooterView(view: View?)

    fun setFooterView(context: Context, @LayoutRes layoutRes: Int) {
        // A layout resource of 0 stands for no layout and removes the footer; the header overload
        // below does the same.
        if (layoutRes == 0) {
            removeFooterView()
        } else {
            // A throwaway FrameLayout parent lets the inflater apply the layout's root params
            // without attaching the view to it.
            setFooterView(LayoutInflater.from(context).inflate(layoutRes, FrameLayout(context), false))
        }
    }

    fun removeFooterView() {
        setFooterView(null)
    }

    fun setHeaderView(view: View?)

    fun setHeaderView(context: Context, @LayoutRes layoutRes: Int) {
        if (layoutRes == 0) {
            removeHeaderView()
        } else {
            setHeaderView(LayoutInflater.from(context).inflate(layoutRes, FrameLayout(context), false))
        }
    }

    fun removeHeaderView() {
        setHeaderView(null)
    }

}
