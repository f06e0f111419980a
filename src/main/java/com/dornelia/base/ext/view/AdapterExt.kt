/*
 * Three factories each return an anonymous BaseListAdapter over strings. SimplePictureAdapter
 * inflates a picture binding and loads each string as an image URL. The other two build a
 * ShapeTextView in code and show each string as its text, on either a solid rounded background or
 * a solid background with a stroke. Each adapter splits its work: onCreateListViewHolder applies
 * the fixed styling parameters once per new view, and onBindListViewHolder sets the content and a
 * click listener on every bind. Click callbacks receive the adapter and the holder, so callers can
 * look up the clicked item themselves.
 */
package com.dornelia.base.ext.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IListAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.global.dp
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.widget.shape.ShapeTextView
import com.dornelia.im.base.databinding.BaseAdapterSimplePictureBinding

/**
 * 简单的 ViewBinding 带ImageView  的 Adapter
 */
fun SimplePictureAdapter(
    cornerRadius: Int = 0,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    list: MutableList<String>? = null,
    onClickListener: (adapter: IListAdapter<String>,
                      holder: BaseViewHolder<BaseAdapterSimplePictureBinding>) -> Unit =
        { _, _ -> }
): BaseListAdapter<BaseAdapterSimplePictureBinding, String> = object :
    BaseListAdapter<BaseAdapterSimplePictureBinding, String>(list) {
    @Suppress("UNCHECKED_CAST")
    override fun onBindListViewHolder(holder: BaseViewHolder<BaseAdapterSimplePictureBinding>, bean: String) {
        // The adapter is captured here because inside the apply block below `this` is the binding,
        // not the adapter.
        val adapter = this
        holder.vb.apply {
            ivPicture.loadUrl(bean)
            ivPicture.setOnFastClickListener { onClickListener.invoke(adapter as IListAdapter<String>, holder) }
            ivPicture.setScaleType(scaleType)
            // The radius is applied only when it is positive, so with the default of zero the
            // image keeps the corners from its layout.
            if (cornerRadius > 0) ivPicture.setCornerRadius(cornerRadius)
        }
    }

    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<BaseAdapterSimplePictureBinding> {
        // Each new holder inflates its own binding; passing false keeps it off the parent, which
        // only supplies layout params.
        val vb = ViewBindingHelper
            .getViewBindingInstanceByClass(
                BaseAdapterSimplePictureBinding::class.java,
                parent.context.layoutInflate(),
                parent,
                false
            )
        return BaseViewHolder(vb)
    }
}

fun SimpleSolidShapeAdapter(
    paddingHorizontalPx: Int,
    paddingVerticalPx: Int,
    solidColorRes: Int,
    textSizeSp: Float,
    textColorRes: Int,
    radius: Int = 500.dp,
    list: MutableList<String>? = null,
    onClickListener: (IListAdapter<String>, BaseViewHolder<*>) -> Unit = { _, _ -> }
): BaseListAdapter<ViewBinding, String> = object : BaseListAdapter<ViewBinding, String>(list) {
    @Suppress("UNCHECKED_CAST")
    override fun onBindListViewHolder(holder: BaseViewHolder<ViewBinding>, bean: String) {
        // This cast relies on onCreateListViewHolder below always wrapping a ShapeTextView as the
        // item view, since no binding exists for this adapter.
        val tv = (holder.itemView as TextView).apply {
            text = bean
        }
        tv.setOnFastClickListener {
            onClickListener.invoke(this as IListAdapter<String>, holder)
        }
    }


    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<ViewBinding> {
        // Text size, colours, shape and padding are fixed when the view is created, so recycled
        // views keep them and binding only swaps the text.
        val tv = ShapeTextView(parent.context).apply {
            setTextSize(textSizeSp)
            setTextColor(ContextCompat.getColor(context, textColorRes))
            buildShape().apply {
                setSolidColorRes(solidColorRes)
                setCornersRadius(radius)
            }
            setPaddingHorizontally(paddingHorizontalPx)
            setPaddingVertically(paddingVerticalPx)
        }
        return BaseViewHolder(tv)
    }
}

/**
 * This works like SimpleSolidShapeAdapter, but adds a stroke to the background and attaches the
 * click listener to the holder rather than the text view.
 */
fun SimpleStrokeShapeAdapter(
    paddingHorizontalPx: Int,
    paddingVerticalPx: Int,
    solidColorRes: Int,
    strokeWidth: Int,
    strokeColorInt: Int,
    textSizeSp: Float,
    textColorRes: Int,
    radius: Int = 500.dp,
    list: MutableList<String>? = null,
    onClickListener: (IListAdapter<String>, BaseViewHolder<*>) -> Unit = { _, _ -> },
): BaseListAdapter<ViewBinding, String> = object : BaseListAdapter<ViewBinding, String>(list) {
    @Suppress("UNCHECKED_CAST")
    override fun onBindListViewHolder(holder: BaseViewHolder<ViewBinding>, bean: String) {
        (holder.itemView as TextView).text = bean
        // clicks are only delivered while the holder has a valid position
        holder.setOnFastClickListener {
            onClickListener.invoke(this as IListAdapter<String>, holder)
        }
    }


    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<ViewBinding> {
        val tv = ShapeTextView(parent.context).apply {
            setTextSize(textSizeSp)
            setTextColor(ContextCompat.getColor(context, textColorRes))
            buildShape().apply {
                setSolidColorRes(solidColorRes)
                setCornersRadius(radius)
                // The stroke colour goes in as a colour value as given, whereas the text and solid
                // colours are resolved from resource ids.
                setStroke(strokeWidth, strokeColorInt)
            }
            setPaddingHorizontally(paddingHorizontalPx)
            setPaddingVertically(paddingVerticalPx)
        }
        return BaseViewHolder(tv)
    }
}
