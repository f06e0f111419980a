/*
 * Spaces list items vertically. The first item gets a small top gap, each later item a gap five
 * times larger, and the last item also gets that larger gap at the bottom. With isSingle, every
 * item also gets a right inset.
 */
package com.plugin.game.ob.itemDecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ViewUtils;

public class OBAllItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;
    private boolean isSingle = false;

    public OBAllItemDecoration(boolean isSingle) {
        // offset is 2dp in pixels, so the gaps come to 2dp and 10dp, and the right inset to 12dp.
        offset = ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 2);
        this.isSingle = isSingle;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A one-item list takes only this branch, so it gets no bottom gap.
        if (childAdapterPosition == 0) {
            outRect.top = offset;
        } else {
            if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.top = offset * 5;
                outRect.bottom = offset * 5;
            } else {
                outRect.top = offset * 5;
            }
        }
        if (isSingle) {
            outRect.right = offset * 6;
        }
    }
}
