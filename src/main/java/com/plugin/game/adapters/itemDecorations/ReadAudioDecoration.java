/*
 * Adds a fixed gap above every audio row except the first, so rows are spaced apart without a
 * leading gap.
 */
package com.plugin.game.adapters.itemDecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ViewUtils;

public class ReadAudioDecoration extends RecyclerView.ItemDecoration {


   private final int offset = ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(),4);

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Position 0, and a view with no adapter position (-1), keep a zero top offset.
      if (parent.getChildAdapterPosition(view) > 0) {
         outRect.top = offset;
      }
   }
}
