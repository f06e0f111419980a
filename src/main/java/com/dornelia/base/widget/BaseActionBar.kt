/*
 * A title bar that inflates its layout into itself and reads title, back icon, back and close
 * visibility, right image and right text from XML attributes. Left, close, title and right-area
 * taps each go through their own 300 ms debounce before acting. By default, the left and close
 * taps finish an Activity, taken from the view's context or else from ActivityStackManager. The
 * right area holds at most one view: setRightText and setRightImage build that view, then place it
 * through the rightView setter, which clears the area first.
 */
package com.dornelia.base.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.im.base.R
import com.dornelia.im.base.databinding.BaseActionBarBinding

class BaseActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly under this FrameLayout.
     */
    private val vb = BaseActionBarBinding.inflate(LayoutInflater.from(context), this)

    var onRightClick: ((v: View) -> Unit)? = null
    var onTitleClick: ((v: View) -> Unit)? = null
    var onLeftClick: ((v: View) -> Unit)? = null

    init {
        //默认的最小高度
        this.minimumHeight = (Resources.getSystem().displayMetrics.density * 44 + 0.5f).toInt()
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BaseActionBar)
            val title = typedArray.getString(R.styleable.BaseActionBar_title)
            if (!title.isNullOrEmpty()) {
                setTitleText(title)
            }

            typedArray.getDrawable(R.styleable.BaseActionBar_backRes)?.let {
                this.leftView.setImageDrawable(it)
            }

            //返回是否显示
            this.leftView.visibility =
                if (typedArray.getBoolean(R.styleable.BaseActionBar_backVisible, true) == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            //关闭是否显示
            this.closeView.visibility =
                if (typedArray.getBoolean(R.styleable.BaseActionBar_closeVisible, false) == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            //右侧图片
            typedArray.getResourceId(R.styleable.BaseActionBar_rightRes, 0).let { rightRes ->
                if (rightRes != 0) {
                    // The resource id is resolved through AppUtil's context, and 0 (attribute
                    // absent) skips this.
                    setRightImage(
                        ContextCompat.getDrawable(
                            AppUtil.getInstance().context, rightRes
                        )
                    )
                }
            }

            //右侧文字
            val rightText = typedArray.getString(R.styleable.BaseActionBar_rightText)
            val rightTextColor = typedArray.getColor(R.styleable.BaseActionBar_rightTextColor, 0)
            // -1 marks the size as unset, so setRightText falls back to its 14 dp size for a newly
            // created TextView.
            val rightTextSize =
                typedArray.getDimensionPixelSize(R.styleable.BaseActionBar_rightTextSize, -1)
            if (!rightText.isNullOrEmpty()) {
                setRightText(textStr = rightText, rightTextColor, rightTextSize)
            }
            typedArray.recycle()
        }

        // Each listener keeps its own timestamp and updates it on every tap, even a suppressed
        // one, so repeated taps less than 300 ms apart keep being ignored until a 300 ms gap
        // occurs.
        this.leftView.setOnClickListener(object : OnClickListener {
            private var timestamp: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (leftView.isClickable && now - timestamp >= 300) {
                    onLeftClick?.invoke(leftView)
                }
                timestamp = now
            }
        })
        this.closeView.setOnClickListener(object : OnClickListener {
            private var timestamp: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (closeView.isClickable && now - timestamp >= 300) {
                    // Unlike the other three areas, close has no callback and always tries to
                    // finish the Activity.
                    getSuggestActivityContext()?.finish()
                }
                timestamp = now
            }
        })
        this.titleView.setOnClickListener(object : OnClickListener {
            private var timestamp: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (titleView.isClickable && now - timestamp >= 300) {
                    onTitleClick?.invoke(titleView)
                }
                timestamp = now
            }
        })
        vb.flRight.setOnClickListener(object : OnClickListener {
            val flRight = vb.flRight
            private var timestamp: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (flRight.isClickable && now - timestamp >= 300) {
                    onRightClick?.invoke(flRight)
                }
                timestamp = now
            }
        })
        // Assigned last as the default back action, so any onLeftClick set after construction
        // replaces it.
        onLeftClick = {
            getSuggestActivityContext()?.finish()
        }
    }

    private fun getSuggestActivityContext(): Activity? {
        // A ContextProxy is unwrapped to its realContext before the Activity cast; a context that
        // is not an Activity yields null here.
        val triActivity = context.let {
            val realContext = if (it is ContextProxy) it.realContext else it
            realContext
        } as? Activity

        // Falls back to ActivityStackManager's current Activity, so the finish() calls above may
        // close whatever Activity that reports.
        return triActivity ?: ActivityStackManager.getCurrentActivity()
    }

    /**
     * 标题内容
     */
    var titleText: CharSequence?
        get() = titleView.text
        set(value) {
            setTitleText(value)
        }

    /**
     * 设置标题
     */
    fun setTitleText(str: CharSequence?, textColorInt: Int? = null) {
        titleView.text = str
        textColorInt?.let {
            titleView.setTextColor(it)
        }
    }

    /**
     * 设置右侧文字
     */
    @JvmOverloads
    fun setRightText(
        textStr: CharSequence?,
        textColorInt: Int = 0,
        textSizePx: Int = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
    ): TextView {
        val currentView = this.rightView
        // Reuses the existing right view when it is already a TextView. Only a new view gets the
        // defaults: color c_000 when textColorInt is 0, and 14 dp when textSizePx is negative.
        val textView = (currentView as? TextView) ?: AppCompatTextView(context).also {
            it.setTextColor(if (textColorInt == 0) ContextCompat.getColor(context, R.color.c_000) else textColorInt)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (textSizePx < 0) (Resources.getSystem().displayMetrics.density * 14 + 0.5f).toInt().toFloat() else textSizePx.toFloat())
        }

        // A color of 0 counts as "not given", so a fully transparent color cannot be applied
        // through this method.
        if (textColorInt != 0) {
            textView.setTextColor(textColorInt)
        }
        if (textSizePx >= 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        }

        textView.gravity = Gravity.CENTER
        textView.text = textStr
        // 20 dp horizontal padding; at density 3 this is 60.5, truncated to 60 px.
        textView.setPadding(
            (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            0,
            (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            0
        )
        this.rightView = textView
        return textView
    }

    /**
     * 设置右侧图片
     */
    fun setRightImage(image: Drawable?): ImageView {
        // A new ImageView is created on every call and replaces whatever the right area held,
        // including a right TextView.
        return AppCompatImageView(context).apply {
            this.setImageDrawable(image)
            scaleType = ImageView.ScaleType.CENTER
            setPadding(
                (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0,
                (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
            this@BaseActionBar.rightView = this
        }
    }

    /**
     * 右部自定义视图
     */
    var rightView: View?
        get() {
            // Only the first child counts, since the setter keeps at most one.
            return if (vb.flRight.childCount > 0) {
                vb.flRight.getChildAt(0)
            } else {
                null
            }
        }
        set(value) {
            // The area is always cleared first, so passing null simply empties it.
            vb.flRight.removeAllViews()
            if (value != null) {
                if (value.layoutParams == null) {
                    // LayoutParams resolves to FrameLayout.LayoutParams here, and the default
                    // fills the bar's height.
                    val headLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    value.layoutParams = headLp
                }
                vb.flRight.addView(value)
            }
        }

    val leftView: ImageView get() = vb.ivLeft
    val titleView: TextView get() = vb.tvTitle
    val closeView: ImageView get() = vb.ivClose

}
