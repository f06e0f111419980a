package com.common.script.kts.widget

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornelia.base.pop.BasePopupWindow
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.base.R

/**
 * A white rounded list of menu items, one row per pair of (text, id). A tap dismisses the pop and
 * then hands the row's text and id to [onItemClick].
 *
 * Shown with [BasePopupWindow.show], for example `show(anchor, POP_RIGHT_BOTTOM, POP_LEFT_BOTTOM)`
 * hangs it below the anchor's right edge.
 */
class MenuPop(
    ui: IUIContext,
    private val items: List<Pair<String, Int>>,
    private val onItemClick: (text: String, id: Int) -> Unit
) : BasePopupWindow(ui) {

    override fun createRootView(inflateLayout: ViewGroup): View {
        val context = inflateLayout.context
        val density = context.resources.displayMetrics.density
        fun dp(value: Int): Int = (value * density + 0.5f).toInt()

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        root.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.c_fff))
            cornerRadius = dp(8).toFloat()
        }
        root.elevation = dp(4).toFloat()
        root.setPadding(0, dp(4), 0, dp(4))
        items.forEach { (text, id) ->
            val item = TextView(context)
            item.text = text
            item.textSize = 14f
            item.setTextColor(ContextCompat.getColor(context, R.color.c_000))
            item.gravity = Gravity.CENTER
            item.minWidth = dp(96)
            item.setPadding(dp(16), dp(10), dp(16), dp(10))
            item.setOnClickListener {
                dismiss()
                onItemClick(text, id)
            }
            root.addView(
                item,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        return root
    }

    override fun onCreate() {
        // the rows and their clicks are set up in createRootView
    }
}
