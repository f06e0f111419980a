/*
 * Full-page overlay that swaps in a loading animation, an empty view or a failure view according
 * to the last NetStateData, and hides itself on SUCCESS. Each state view is built lazily on first
 * read and can be replaced through its property or the setDef helpers. updateFromState ignores
 * repeated states, and forceShowFormState does the swap. The failure view forwards fast clicks to
 * the failed-click listener and shows the state's message text.
 */
package com.dornelia.base.loading

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ext.global.saveVbToTag
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData
import com.dornelia.im.base.R
import com.dornelia.im.base.databinding.BaseViewDefLoadingEmptyBinding
import com.dornelia.im.base.databinding.BaseViewDefLoadingFailBinding

class DefLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IPageLoading {

    private var onFailedClickListener: ((View) -> Unit)? = null
    override fun getOnFailedClickListener(): ((View) -> Unit)? {
        return onFailedClickListener
    }

    override fun setOnFailedClickListener(listener: ((View) -> Unit)?) {
        if (onFailedClickListener != listener) {
            onFailedClickListener = listener
            // Reading failView here builds the default failure view if none exists yet, then
            // rewires its click to the listener.
            failView
                ?.setOnFastClickListener { v ->
                    this@DefLoadingView.onFailedClickListener?.invoke(v)
                }
        }
    }

    //记下上次的状态
    private var lastState: NetStateData

    override fun showEmpty() {
        super.showEmpty()
    }

    override val status: NetState
        get() = lastState.netState

    init {
        isClickable = true
        // In the layout preview, a background that has been set is dropped and a red notice is
        // shown instead; at runtime the view starts hidden.
        if (isInEditMode) {
            val ctx = context
            background?.apply {
                background = null
                val tvStr = TextView(ctx).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    text = "Loading在xml预览模式下不显示background"
                    setTextColor(Color.RED)
                    textSize = 30f
                }
                addView(tvStr)
            }
        } else {
            visibility = GONE
        }
        lastState = NetStateData(NetState.SUCCESS, "默认", null)
    }

    override fun updateFromState(newState: NetStateData) {
        if (lastState == newState) {
            return
        }
        forceShowFormState(newState)
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
    }

    private fun forceShowFormState(newState: NetStateData) {
        lastState = newState
        visibility = if (status != NetState.SUCCESS) View.VISIBLE else View.GONE
        removeAllViews()
        // SUCCESS returns before addView, leaving the view gone and empty; every other branch adds
        // exactly one child.
        addView(
            when (status) {
                NetState.SUCCESS -> return
                NetState.LOADING -> loadingView
                NetState.EMPTY -> emptyView
                NetState.FAIL -> {
                    // The failure message comes from the binding kept on the view's tag, so the
                    // text is refreshed each time FAIL is shown with a new info message.
                    failView?.rootView?.getTag(R.id.tag_view_binding_obj)
                        ?.let { it as BaseViewDefLoadingFailBinding? }
                        ?.let {
                            it.tvFailed
                        }
                        ?.apply {
                            text = newState.info?.msg
                        }
                    failView
                }
            }
        )
    }

    var emptyView: View? = null
        get() {
            if (field == null) {
                // setDefEmptyView assigns emptyView itself, which is why field is set once this
                // call returns.
                setDefEmptyView("数据为空", R.drawable.base_ic_loading_empty)
            }
            return field
        }

    var loadingView: View? = null
        get() {
            if (field == null) {
                // Width is 30% of SCREEN_WIDTH, so 1080 px gives 324 px. adjustViewBounds keeps
                // the height in proportion, and the animation starts on creation and loops
                // forever.
                field = LottieAnimationView(context).apply {
                    layoutParams =
                        LayoutParams(
                            (SCREEN_WIDTH * 0.3F).toInt(),
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    setAnimation(R.raw.base_lottie_loading)
                    repeatCount = LottieDrawable.INFINITE
                    adjustViewBounds = true
                    playAnimation()
                }
            }
            return field
        }
    var failView: View? = null
        set(value) {
            field = value
            // The listener is looked up at click time, so later setOnFailedClickListener calls
            // still take effect.
            value?.setOnFastClickListener { v ->
                onFailedClickListener?.invoke(v)
            }
        }
        get() {
            if (field == null) {
                setDefFailedView(
                    R.drawable.base_ic_loading_net_error
                )
            }
            return field
        }

    /**
     * Replaces emptyView. A view already on screen stays until forceShowFormState runs again, and
     * updateFromState skips equal states.
     */
    fun setDefEmptyView(
        st: String,
        res: Int,
    ) {
        // Inflates from the underlying context when given a ContextProxy. This view is passed as
        // parent only for layout params, and the result is not attached.
        val binding = BaseViewDefLoadingEmptyBinding.inflate(
            LayoutInflater.from(context.let { ctx ->
                if (ctx is ContextProxy) {
                    ctx.realContext
                } else ctx
            }),
            this,
            false
        )
        binding.ivFailed.setImageResource(res)
        binding.tvFailed.text = st
        emptyView = binding.root
    }

    fun setDefFailedView(
        res: Int,
    ) {
        val binding = BaseViewDefLoadingFailBinding.inflate(
            LayoutInflater.from(context.let { ctx ->
                if (ctx is ContextProxy) {
                    ctx.realContext
                } else ctx
            }),
            this,
            false
        )
        // Keeps the binding on the view through saveVbToTag before failView is set; the FAIL
        // branch reads a binding from the root view's tag to set the message.
        binding.saveVbToTag()
        binding.ivFailed.setImageResource(res)
        failView = binding.root
    }
}
