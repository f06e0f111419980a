/*
 * An ImageView from ShapeImageView that shows a play or pause icon chosen by playType's setter.
 * Init reads the XML attributes and gives an oval fill when no shape is declared. It then adds
 * default padding and centers the image. setColorInfo sets the shape fill color and the icon tint.
 */
package com.dornelia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import com.dornelia.base.ext.view.setTintColorInt
import com.dornelia.base.widget.shape.ShapeImageView
import com.dornelia.im.base.R

/***************************************************************************************************
* 播放/暂停按钮图像类，带形状
***************************************************************************************************/
class PlayPauseImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ShapeImageView(context, attrs, defStyle) {

   companion object {
      const val PLAY_TYPE_PLAYING = 0
      const val PLAY_TYPE_PAUSE_ING = 1
   }

   var playType = PLAY_TYPE_PLAYING
   get() {
      return field
   }
   set(value) {
      field = value
      // PLAYING shows the pause drawable and PAUSE_ING shows the play drawable; any other value is
      // stored without changing the image.
      when (value) {
         PLAY_TYPE_PLAYING -> setImageResource(R.drawable.common_ic_pause_white)
         PLAY_TYPE_PAUSE_ING -> setImageResource(R.drawable.common_ic_play_white)
      }
   }

   init {
      // 声明属性集
      if (attrs != null) {
         val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PlayPauseImageView)
         if (!typeArray.hasValue(R.styleable.PlayPauseImageView_android_shape)) {
            // 获取圆形背景色
            val solidColor = typeArray.getColorStateList(R.styleable.PlayPauseImageView_shapeSolidColor)
            val builder = buildShape()
            builder.setShape(GradientDrawable.OVAL)
            builder.setSolidColorStateList(solidColor)
         }
         // From XML the default is PAUSE_ING, unlike the field's PLAYING default.
         playType = typeArray.getInt(R.styleable.PlayPauseImageView_playType, PLAY_TYPE_PAUSE_ING)
         typeArray.recycle()
      } else {
         // 初始化几个重要属性
         playType = playType
      }

      // 内边距5dp
      if (paddingStart == 0 && paddingEnd == 0 && paddingLeft == 0 && paddingRight == 0
         && paddingTop == 0 && paddingBottom == 0) {
         (Resources.getSystem().displayMetrics.density * 5 + 0.5f).toInt().let {
            setPadding(it, it, it, it)
         }
      }
      // 图像中心
      scaleType = ScaleType.CENTER
   }

   // 设置颜色及Info
   fun setColorInfo(roundColorInt: Int, buttonColorInt: Int) {
      // 背景圆形颜色
      buildShape().setSolidColorInt(roundColorInt)
      // 按钮三角/矩形颜色
      setTintColorInt(buttonColorInt)
   }
}
