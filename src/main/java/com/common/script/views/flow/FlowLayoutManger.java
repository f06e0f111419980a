/*
 * Lays RecyclerView children out in a horizontal row around a fractional scroll position counted
 * in items, not pixels. onLayoutChildren measures item 0 to fix the item width. Both it and
 * scrollHorizontallyBy update scrollPosition and then call fill, which rebuilds every visible
 * child and places and scales each one by its distance from that position. When scrolling stops,
 * onScrollStateChanged snaps to the nearest whole item through the attached RecyclerView and
 * reports the selection, and FlowRecyclerView calls getFlingDx to get the pixel distance of a
 * fling. Layout, scrolling, snapping and reporting all share scrollPosition, itemWidth and
 * selectedPosition.
 */
package com.common.script.views.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Horizontal cover-flow: one item sits in the centre and its neighbours overlap it on both sides,
 * their centres {@link #setIntervalRatio interval ratio} × item width apart. With
 * {@link ScaleType#AUTO} each step away from the centre scales an item by
 * {@link #setItemOffSet item offset}. The centre item is drawn on top.
 * <p>
 * A drag or fling always settles with an item in the centre, and that item is reported to
 * {@link OnSelected} with fromUser true; {@link #scrollToPosition} reports it with false. With
 * {@link #setLoop loop} on, the items repeat endlessly in both directions; reported positions are
 * always adapter positions.
 */
public class FlowLayoutManger extends RecyclerView.LayoutManager {

    public enum ScaleType {
        /** every item keeps its size */
        NONE,
        /** items shrink with their distance from the centre */
        AUTO
    }

    public interface OnSelected {
        /**
         * @param position adapter position of the centre item
         * @param fromUser true when a drag or fling of the user put it there
         */
        void onItemSelected(int position, boolean fromUser);
    }

    /**
     * The default 0.5 puts the centres of neighbours half an item width apart, so each neighbour
     * covers half of the item next to it.
     */
    private float intervalRatio = 0.5f;
    /**
     * The default 0.8 draws direct neighbours at 80% and the next ones at 64%, in AUTO mode only.
     */
    private float itemOffSet = 0.8f;
    private ScaleType scaleType = ScaleType.AUTO;
    private boolean loop = false;

    // scroll position in items: 0 puts item 0 in the centre, 1.5 is half way between 1 and 2
    private float scrollPosition = 0;
    /**
     * Decorated width of adapter item 0, set on each full layout. While it is 0, interval() is 0,
     * so scrolling consumes nothing and fill lays out nothing.
     */
    private int itemWidth = 0;

    /**
     * Last position reported to the listener, kept so that user-driven reports can skip repeats.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnSelected onSelected;
    /**
     * Held only while attached, because onScrollStateChanged needs the view to start the snap
     * scroll.
     */
    private RecyclerView recyclerView;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    /**
     * Distance between the centres of two neighbours, as a share of the item width.
     */
    public void setIntervalRatio(float intervalRatio) {
        // A zero or negative ratio is ignored, which keeps interval() positive once an item has
        // been measured.
        if (intervalRatio > 0) {
            this.intervalRatio = intervalRatio;
            requestLayout();
        }
    }

    /**
     * Scale of the direct neighbours of the centre item; the next ones get its square, and so on.
     */
    public void setItemOffSet(float itemOffSet) {
        if (itemOffSet > 0) {
            this.itemOffSet = itemOffSet;
            requestLayout();
        }
    }

    public void setScaleType(ScaleType scaleType) {
        // Null falls back to NONE, not to the AUTO default.
        this.scaleType = scaleType == null ? ScaleType.NONE : scaleType;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        if (this.loop != loop) {
            this.loop = loop;
            int count = getItemCount();
            // The count check avoids floorMod by zero, which throws ArithmeticException.
            if (!loop && count > 0) {
                // Leaving loop mode maps the position from whichever copy it was on back into
                // 0..count-1 and drops the fraction: with 5 items, -3.2 rounds to -3 and becomes
                // item 2.
                scrollPosition = Math.floorMod(Math.round(scrollPosition), count);
            }
            requestLayout();
        }
    }

    public void setOnItemSelectedListener(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    /**
     * Adapter position of the item nearest to the centre, or NO_POSITION without items.
     */
    private int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return RecyclerView.NO_POSITION;
        }
        // floorMod keeps loop positions non-negative: with 5 items, scrollPosition -1.2 rounds to
        // -1 and gives item 4.
        return Math.floorMod(Math.round(scrollPosition), count);
    }

    private float interval() {
        // Pixels the centre moves for one item of scrollPosition; 0 before the first layout.
        return itemWidth * intervalRatio;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        int count = getItemCount();
        if (position < 0 || position >= count) {
            return;
        }
        if (loop) {
            // the copy of the item nearest to where the list is now
            int round = Math.round((scrollPosition - position) / count);
            // With 5 items, scrollPosition 12.3 and position 1, (12.3 - 1) / 5 = 2.26 rounds to 2,
            // so the list jumps to 11, the nearest index that maps to item 1.
            scrollPosition = position + (float) round * count;
        } else {
            scrollPosition = position;
        }
        requestLayout();
        // This also records the position as selectedPosition, so a later drag that settles on the
        // same item reports nothing.
        dispatchSelected(position, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            // Resets to item 0, so items added later start from the first one.
            scrollPosition = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // the first item gives the size every item is laid out with
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        // The view goes back to scrap, so fill can take the same view from the recycler instead of
        // inflating another one.
        detachAndScrapView(first, recycler);
        if (!loop) {
            // Clamps after the item count shrank: 10 items at 8.0 followed by 4 items gives 3.0.
            scrollPosition = Math.max(0, Math.min(count - 1, scrollPosition));
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        float interval = interval();
        if (count == 0 || getChildCount() == 0 || interval <= 0) {
            return 0;
        }
        // dx in pixels becomes items: with an interval of 200, a dx of 100 moves half an item.
        float target = scrollPosition + dx / interval;
        if (!loop) {
            target = Math.max(0, Math.min(count - 1, target));
        }
        // Only the pixels actually used are returned. At either end the clamp makes this 0, which
        // tells RecyclerView the scroll hit the edge.
        int consumed = Math.round((target - scrollPosition) * interval);
        scrollPosition = target;
        fill(recycler);
        return consumed;
    }

    /**
     * Lays out every item that is at least partly inside the view, farthest first, so that the
     * centre item ends up on top. In loop mode each adapter position appears once at most.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every call detaches all children and lays out the visible range again, because each
        // child's place and scale depend on the fractional scrollPosition.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float interval = interval();
        if (count == 0 || interval <= 0) {
            recycleScrap(recycler);
            return;
        }
        int contentLeft = getPaddingLeft();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = contentLeft + contentWidth / 2f;
        // how many steps from the centre can still show part of an item
        int reach = (int) Math.ceil((contentWidth / 2f + itemWidth / 2f) / interval);
        int center = Math.round(scrollPosition);
        // With a content width of 1000 and an item width of 400 (interval 200), reach = ceil((500
        // + 200) / 200) = 4, so up to four items on each side are laid out.
        int from = center - reach;
        int to = center + reach;
        if (loop) {
            // at most count neighbours, so no adapter position is laid out twice
            from = Math.max(from, center - (count - 1) / 2);
            // With 4 items around centre 10 this keeps indexes 9 to 12, which map to four
            // different positions.
            to = Math.min(to, center + count / 2);
        } else {
            from = Math.max(from, 0);
            to = Math.min(to, count - 1);
        }
        List<Integer> indexes = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            indexes.add(i);
        }
        // farthest first
        Collections.sort(indexes, (a, b) -> Float.compare(Math.abs(b - scrollPosition), Math.abs(a - scrollPosition)));
        // Collections.sort is stable, so when two items are equally far from a half-way position,
        // the higher index is added later and drawn above the other.
        for (int index : indexes) {
            // In loop mode this turns an index into an adapter position, so index -1 with 5 items
            // is position 4. Outside loop mode, indexes are already in 0..count-1 and stay
            // unchanged.
            int position = Math.floorMod(index, count);
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            float distance = index - scrollPosition;
            // Each item is centred at centerX plus distance × interval, using the child's own
            // measured width.
            int left = Math.round(centerX + distance * interval - w / 2f);
            int top = contentTop + (contentHeight - h) / 2;
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            // Fractional distances make the scale change smoothly while scrolling: with offset
            // 0.8, distance 0.5 gives about 0.89 and distance 2 gives 0.64.
            float scale = scaleType == ScaleType.AUTO ? (float) Math.pow(itemOffSet, Math.abs(distance)) : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // Views still in scrap are no longer visible and are recycled now.
        recycleScrap(recycler);
    }

    private void recycleScrap(RecyclerView.Recycler recycler) {
        // The list is copied because recycling a holder removes it from the recycler's scrap list,
        // which is being iterated.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Going idle off-centre means a drag or fling stopped between items. The smooth scroll to
        // the nearest item ends in another idle state with dx 0, and that one reports the
        // selection.
        int dx = getSnapDx(Math.round(scrollPosition));
        if (dx != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            dispatchSelected(getCurrentPosition(), true);
        }
    }

    /**
     * Pixels to scroll for a fling: one item in the fling's direction, or back to the item that
     * a drag had not yet passed.
     */
    int getFlingDx(int velocityX) {
        // With scrollPosition 2.3, a positive velocity aims at 3 and a negative one at 2. At
        // exactly 2.0 they aim at 3 and 1.
        int target = velocityX > 0 ? (int) Math.floor(scrollPosition) + 1 : (int) Math.ceil(scrollPosition) - 1;
        if (!loop) {
            // Outside loop mode, a fling at either end clamps to the current item and can give dx
            // 0.
            target = Math.max(0, Math.min(getItemCount() - 1, target));
        }
        return getSnapDx(target);
    }

    private int getSnapDx(int index) {
        // Rounded pixel distance from the current position to a whole index.
        return Math.round((index - scrollPosition) * interval());
    }

    private void dispatchSelected(int position, boolean fromUser) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // a drag that settles on the same item reports nothing
        if (fromUser && position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onSelected != null) {
            onSelected.onItemSelected(position, fromUser);
        }
    }
}
