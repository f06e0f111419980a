/*
 * Spaces a row of character items sideways, with 6dp between neighbours and a doubled 12dp at the
 * list ends. The first item gets 12dp left and 6dp right, the last item 6dp left and 12dp right,
 * and middle items 6dp on each side.
 */
package com.plugin.game.ob.itemDecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ViewUtils;

public class OBCharacterDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public OBCharacterDecoration() {
        offset = ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 6);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A one-item list takes only this branch, so its right side gets 6dp, not 12dp.
        if (childAdapterPosition == 0) {
            outRect.left = offset * 2;
            outRect.right = offset;
        } else {
            if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.left = offset;
                outRect.right = offset * 2;
            } else {
                outRect.left = offset;
                outRect.right = offset;
            }
        }
    }
}
