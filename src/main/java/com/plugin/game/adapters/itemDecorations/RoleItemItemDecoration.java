/*
 * Spaces role rows so that each row has a 6dp gap above and below it, except that the first row
 * gets 12dp on top and the last row gets 12dp at the bottom.
 */
package com.plugin.game.adapters.itemDecorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ViewUtils;

public class RoleItemItemDecoration extends RecyclerView.ItemDecoration{

   @Override
   public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.onDraw(c, parent, state);
   }

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int index = parent.getChildAdapterPosition(view);
      if (index == 0) {
         outRect.top = ViewUtils.dp2px(parent.getContext(),12);
      } else {
         outRect.top = ViewUtils.dp2px(parent.getContext(),6);
      }
      // Without an adapter the last row cannot be known, so every row gets the 6dp bottom gap.
      // With a single row, index 0 is also the last row and gets 12dp on both sides.
      if (parent.getAdapter() != null) {
         if (index == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = ViewUtils.dp2px(parent.getContext(),12);
         } else {
            outRect.bottom = ViewUtils.dp2px(parent.getContext(),6);
         }
      } else {
         outRect.bottom = ViewUtils.dp2px(parent.getContext(),6);
      }

   }
}
