/*
 * Shows a lazily built loading view over a button area while the state is LOADING, and hides
 * itself for every other state handled below. updateFromState drops repeated states.
 * forceShowFormState records the state, sets visibility and swaps the child view. Replacing
 * loadingView replays the last state, so the new view appears at once.
 */
package com.dornelia.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData
import com.dornelia.im.base.R

class ButtonLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IPageLoading {

    private var onFailedClickListener: ((View) -> Unit)? = null
    override fun getOnFailedClickListener(): ((View) -> Unit)? {
        return onFailedClickListener
    }

    override fun setOnFailedClickListener(listener: ((View) -> Unit)?) {
        onFailedClickListener = listener
    }

    //记下上次的状态
    private var lastState: NetStateData = NetStateData(NetState.SUCCESS, "默认", null)

    override fun showEmpty() {
        super.showEmpty()
    }

    override val status: NetState
        get() = lastState.netState

    init {
        // Being clickable makes this view consume touches while it is visible, so the content
        // beneath cannot be tapped during loading.
        isClickable = true
        visibility = View.GONE
    }

    override fun updateFromState(newState: NetStateData) {
        // The whole NetStateData is compared with equals, so an identical update does no work.
        if (lastState == newState) {
            return
        }
        forceShowFormState(newState)
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
    }

    private fun forceShowFormState(newState: NetStateData) {
        lastState = newState
        // Any non-SUCCESS state first makes the view visible; the branches below may hide it
        // again.
        visibility = if (status != NetState.SUCCESS) View.VISIBLE else View.GONE
        // Old children are cleared before the matching view is added, so at most one state view is
        // shown.
        removeAllViews()
        when (status) {
            NetState.SUCCESS -> return
            NetState.LOADING -> {
                addView(loadingView)
            }


            // FAIL and EMPTY hide this view, so touches reach the views beneath it again.
            NetState.FAIL, NetState.EMPTY -> {
                visibility = View.GONE
                return
            }


            else -> {
                // Any other state leaves this view visible, clickable and empty.
                return
            }
        }
    }

    var loadingView: View? = null
        set(value) {
            // Reassigning the same view is ignored; a new one is shown immediately by replaying
            // lastState.
            if (field != value) {
                field = value
                forceShowFormState(lastState)
            }
        }
        get() {
            // Built once on first read: a centered, wrap-content StreamerFrameLayout holding 10sp
            // text with the app name.
            if (field == null) {
                val ctx = context
                val streamerFrameLayout = StreamerFrameLayout(ctx)
                val streamerInfoTextView = TextView(ctx).apply {
                    textSize = 10f
                    setTextColor(ContextCompat.getColor(context, R.color.c_000))
                    text =
                        AppUtil.instance.context.getString(R.string.app_name)
                }
                streamerFrameLayout.addView(streamerInfoTextView)
                val lp = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.CENTER
                streamerFrameLayout.layoutParams = lp
                field = streamerFrameLayout
            }
            return field
        }
}
