/*
 * Wraps RecyclerView around one fixed FlowLayoutManger instance, forwarding the setters to it and
 * replacing a free fling with a smooth scroll of one item. All constructors end in the
 * three-argument one, which installs the layout manager.
 */
package com.common.script.views.flow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out by its own {@link FlowLayoutManger}; a fling moves one item at a time.
 */
public class FlowRecyclerView extends RecyclerView {

    /**
     * Created together with the view, so the setters reach the layout manager before any layout
     * pass.
     */
    private final FlowLayoutManger flowLayoutManger = new FlowLayoutManger();

    public FlowRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FlowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(flowLayoutManger);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // If another layout manager was set later, the normal fling behaviour applies.
        if (getLayoutManager() != flowLayoutManger) {
            return super.fling(velocityX, velocityY);
        }
        if (Math.abs(velocityX) < getMinFlingVelocity()) {
            // A slow release returns false without scrolling; the scroll then goes idle and the
            // layout manager snaps to the nearest item.
            return false;
        }
        int dx = flowLayoutManger.getFlingDx(velocityX);
        // This is 0 when the list is already centred on the target, for example at an end outside
        // loop mode.
        if (dx == 0) {
            return false;
        }
        smoothScrollBy(dx, 0);
        return true;
    }

    public void setLoop(boolean loop) {
        flowLayoutManger.setLoop(loop);
    }

    public void setIntervalRatio(float intervalRatio) {
        flowLayoutManger.setIntervalRatio(intervalRatio);
    }

    public void setScaleType(FlowLayoutManger.ScaleType scaleType) {
        flowLayoutManger.setScaleType(scaleType);
    }

    public void setItemOffSet(float itemOffSet) {
        flowLayoutManger.setItemOffSet(itemOffSet);
    }

    public void setOnItemSelectedListener(FlowLayoutManger.OnSelected onSelected) {
        flowLayoutManger.setOnItemSelectedListener(onSelected);
    }
}
