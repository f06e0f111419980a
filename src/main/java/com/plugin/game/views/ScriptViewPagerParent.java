/*
 * A LinearLayout that must hold the pager as its first child. Touches that no child consumes are
 * handed to that child, so swipes outside the pager's bounds still move it. Calling
 * setCanScroll(false) swallows every touch, both for the pager and for any other children.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ScriptViewPagerParent extends LinearLayout {

    private View view;
    private boolean isCanScroll = true;

    public ScriptViewPagerParent(Context context) {
        super(context);
    }

    public ScriptViewPagerParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScriptViewPagerParent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            // After inflation the layout must have at least one child, or it throws. The first
            // child becomes the forwarding target.
            throw new RuntimeException("必须设置viewPager为其子类");
        }
        view = getChildAt(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without passing it on to any child.
        if (!isCanScroll)
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This runs only when no child has consumed the event. Returning true keeps the rest of
        // the gesture coming here, so each later move is forwarded as well.
        view.dispatchTouchEvent(ev);
        return true;
    }
}
