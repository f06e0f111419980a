/*
 * View holder that exposes a ViewBinding, either passed in directly or read back from a tag on the
 * item view's root.
 */
package com.dornelia.base.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornelia.im.base.R

class BaseViewHolder<T : ViewBinding> : RecyclerView.ViewHolder {
    //view binding
    private val _vb: T?

    //view可能是从ViewBinding中生成的rootView
    @Suppress("UNCHECKED_CAST")
    constructor(itemView: View) : super(itemView) {
        // Yields null when the root view carries no binding tag, so the failure only surfaces when
        // vb is read.
        _vb = itemView.rootView.getTag(R.id.tag_view_binding_obj) as? T
    }

    constructor(vb: T) : super(vb.root) {
        _vb = vb
    }

    val vb get() = _vb ?: throw IllegalArgumentException("没有找到ViewBinding，请确认是否使用了ViewBinding：${itemView}")

}
