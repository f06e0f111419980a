package com.dornelia.base.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 类似微信聊天界面中，头像+‘名称’ 命名为‘img……p-span’的情况
 *
 * 两个 [View] 其实是独立的，这里通过空格来依靠 [targetTv] 让两个 [View] 表现为在同一块
 */
object ViewImageSpanUtils {


  /**
   * 将 [TextView] [spanView] 模拟为 img-span 效果
   * 通过改变 [targetTv] 的左边空格来占用位置,以及位置布局，
   * 使 [spanView] 的位置随着 [targetTv] 的变化而跟随
   *
   * 可解决的问题：
   * 1.超出部分可以自动换行
   * 2[spanView] 可以替换为 [ImageView] 之类的
   * 3.[targetTv] 中部分文字可以自由变更颜色
   * 4.[spanView]可以做点击效果，handleText不支持点击）
   * 5.[spanView] 可以复用，（例如：应用RecyclerView）
   *
   * @param targetTv 目标文本，须与 [spanView] 在同一个 FrameLayout 里
   * @param spanView 要模拟为 span 的 View
   * @param spanMarginPx spanView 与文字之间额外预留的宽度 px
   *
   */
  fun viewToSpan(targetTv: TextView, spanView: View, spanMarginPx: Int) {
    if (targetTv.parent !is FrameLayout || targetTv.parent != spanView.parent) {
      throw IllegalArgumentException("[target]和[spanView]必须都在一个[FrameLayout]里")
    }
    var targetLp = targetTv.layoutParams as FrameLayout.LayoutParams
    val spanViewLp = spanView.layoutParams as FrameLayout.LayoutParams
    // Posted so that spanView has been laid out, because before layout its width and height read
    // 0.
    spanView.post {
      if (spanView.isAttachedToWindow) {
        var spanWidth = spanView.width + spanMarginPx
        val tvPaint = targetTv.paint
        // Ten spaces are measured and divided by ten to get one space's width. If they measure 40
        // px, one space is 4 px, and a 50 px spanWidth needs 13 spaces.
        var textWidth = tvPaint.measureText("          ")
        val oneSpaceWidth = textWidth / 10
        var num = (spanWidth / oneSpaceWidth + .5f).toInt()
        // Debug builds throw here; otherwise the padding is capped at 10000 spaces.
        if (num > 10000) {
          // 调试阶段抛出异常
          val errorMsg = "传入的宽太大：$spanWidth，oneSpaceWidth：$oneSpaceWidth"
          when {
            AppUtil.instance.isDebug -> throw IllegalArgumentException(errorMsg)
            else -> num = 10000
          }
        }
        val handleText = StringBuilder().apply {
          var i = 0
          while (i < num) {
            append(" ")
            i++
          }
        }
        val fontMetrics = tvPaint.fontMetrics
        val fontHeight = (fontMetrics.bottom - fontMetrics.top + .5f).toInt()
        // Spaces are prepended to the current text, so a second call on the same TextView adds
        // another run of spaces.
        targetTv.text = handleText.toString() + targetTv.text
        // 让 spanView 与首行文字垂直居中，spanView 放不下时改为移动 targetTv
        if (targetLp.topMargin + fontHeight.div(2) - spanView.height.div(2) < 0) {
          targetLp.topMargin = spanViewLp.topMargin + spanView.height.div(2) - fontHeight.div(2)
          targetTv.requestLayout()
        } else {
          spanViewLp.topMargin = targetLp.topMargin + fontHeight.div(2) - spanView.height.div(2)
          spanView.requestLayout()
        }
      }
    }
  }

}
