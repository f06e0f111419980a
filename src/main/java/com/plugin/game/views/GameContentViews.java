/*
 * LinearLayout that reports every measured height to an optional listener, together with whether
 * that height grew since the previous measure pass.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GameContentViews extends LinearLayout {
    private int lastHeight = 0;

    public GameContentViews(Context context) {
        super(context);
    }

    public GameContentViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnGameContentChange contentChange;

    public void setContentChange(OnGameContentChange contentChange) {
        this.contentChange = contentChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fires on every measure pass, even when the height is unchanged. The first pass compares
        // against 0, so a height of 800 gives inc=true, and a second pass at 800 gives false.
        if (null != contentChange) {
            contentChange.onContentHeight(getMeasuredHeight() > lastHeight, getMeasuredHeight());
        }
        lastHeight = getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public interface OnGameContentChange {
        void onContentHeight(boolean inc, int contentHeight);
    }
}
