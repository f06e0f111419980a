/*
 * A ViewPager that draws its children so that the page nearest the pager's horizontal centre is
 * drawn last and so appears on top. It also turns short taps near the left or right edge into a
 * move one page back or forward. Padding is not clipped, which lets neighbouring pages show in the
 * padded area, and the overscroll glow is switched off.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.common.script.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ScriptViewPager extends ViewPager {

    /**
     * Each child's distance from the pager's centre on screen, sorted in ascending order after
     * every rebuild.
     */
    private final ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    /**
     * Maps each distance key back to the child's index. The keys must be distinct for this lookup
     * to work.
     */
    private final SparseArray<Integer> childIndex = new SparseArray<>();
    private final int ITEM_WIDTH = ViewUtils.dp2px(140);
    private final int OFF_SET = ViewUtils.dp2px(50);

    public ScriptViewPager(Context context) {
        this(context, null);
    }

    public ScriptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The table is rebuilt at the start of each drawing pass, when i is 0, and whenever the
        // child count no longer matches the cached entries.
        if (0 == i || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();
            int centerX = getViewCenterX(this);
            for (int index = 0; index < childCount; index++) {
                View view = getChildAt(index);
                int dis = Math.abs(centerX - getViewCenterX(view));
                // Two children at the same distance, such as the left and right neighbours, would
                // share a key. The second one is shifted by one pixel to keep the keys apart.
                if (childIndex.get(dis) != null) {
                    dis++;
                }
                childCenterXAbs.add(dis);
                childIndex.append(dis, index);
            }
            Collections.sort(childCenterXAbs);
        }
        // Reading the sorted list from its end draws the farthest child first and the nearest
        // child last. For example, distances 0, 300 and 301 are drawn in the order 301, 300, 0.
        return childIndex.get(childCenterXAbs.get(childCount - 1 - i));
    }

    private int getViewCenterX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The screen x of the view's left edge plus half its width.
        return location[0] + view.getWidth() / 2;
    }

    private float clickX = 0;
    private float clickY = 0;
    /**
     * A gesture counts as a tap only if it moves less than 30 pixels on each axis between down and
     * up.
     */
    private final float MAX_MOVE = 30;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            clickX = ev.getX();
            clickY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP &&
                Math.abs(ev.getX() - clickX) < MAX_MOVE &&
                Math.abs(ev.getY() - clickY) < MAX_MOVE) {
            clickX = ev.getX();
            int currentItem = getCurrentItem();
            // A tap left of OFF_SET (50dp) goes back one page. A tap right of OFF_SET + ITEM_WIDTH
            // (190dp) goes forward one page, unless the pager is already on the last page.
            if (clickX < OFF_SET) {
                if (currentItem > 0) {
                    setCurrentItem(currentItem - 1);
                }
            } else if (clickX > OFF_SET + ITEM_WIDTH) {
                if (getAdapter() != null && currentItem < getAdapter().getCount() - 1) {
                    setCurrentItem(currentItem + 1);
                }
            }
        }
        // Every event still goes to ViewPager, so normal swiping keeps working alongside the tap
        // handling.
        return super.onTouchEvent(ev);
    }
}
