/*
 * Spaces RecyclerView items horizontally: only the item at adapter position 0 gets a 13dp left
 * inset, while every item gets a 15dp right inset, so neighbouring items sit 15dp apart; both
 * insets are converted to pixels once, when the decoration is built.
 */
package com.plugin.game.contents.mate.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ViewUtils;

public class CharacterItemDecoration extends RecyclerView.ItemDecoration {
    private final int start = ViewUtils.dp2px(13);
    private final int end = ViewUtils.dp2px(15);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if(parent.getChildAdapterPosition(view) == 0)
            outRect.left = start;

        outRect.right = end;
    }
}
