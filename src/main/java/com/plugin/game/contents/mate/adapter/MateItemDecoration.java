/*
 * Spaces RecyclerView items vertically: only the item at adapter position 0 gets a 19dp top inset,
 * and every item gets a 12dp bottom inset, with both values turned into pixels once when the
 * decoration is built.
 */
package com.plugin.game.contents.mate.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ViewUtils;

public class MateItemDecoration extends RecyclerView.ItemDecoration {
    private final int firstTop = ViewUtils.dp2px(19);

    private final int autoBottom = ViewUtils.dp2px(12);
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if(parent.getChildAdapterPosition(view) == 0)
            outRect.top = firstTop;

        outRect.bottom = autoBottom;
    }
}
