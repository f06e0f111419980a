package com.dornelia.base.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// RecyclerView 指定位置置顶
class TopSmoothScroller(context: Context): LinearSmoothScroller(context) {
  /**
   * Snaps the target's start edge to the list start, vertically and horizontally.
   */
  override fun getVerticalSnapPreference(): Int {
    return SNAP_TO_START //目标View置顶，其余取值参考 @IntDef(value = [SNAP_TO_START, SNAP_TO_END, SNAP_TO_ANY])
  }
  override fun getHorizontalSnapPreference(): Int {
    return SNAP_TO_START //目标View置顶，其余取值参考 @IntDef(value = [SNAP_TO_START, SNAP_TO_END, SNAP_TO_ANY])
  }
}
