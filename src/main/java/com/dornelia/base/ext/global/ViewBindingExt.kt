/*
 * Lets code that holds only the root view get its binding object back through one fixed tag id.
 */
package com.dornelia.base.ext.global

import androidx.viewbinding.ViewBinding
import com.dornelia.im.base.R

/**
 * 把ViewBinding存到根布局的tag上，之后可由根布局取回（见BaseViewHolder(itemView)）
 */
fun ViewBinding.saveVbToTag() {
    root.setTag(R.id.tag_view_binding_obj, this)
}
