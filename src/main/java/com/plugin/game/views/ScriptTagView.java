/*
 * Lays out a horizontally scrolling row of text tags that can be made single-selectable. setTags
 * builds one TextView per item through the OnItemSelect callback, which supplies names,
 * backgrounds and the auto-selection choice; a click listener then keeps one tag selected at a
 * time and reports changes. Setters such as setItemSelect, setClickEnable, setTagSize and
 * setAutoHeight are read only while views are built, so they must be called before setTags.
 */
package com.plugin.game.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class ScriptTagView<T> extends HorizontalScrollView {
    private final LinearLayout linearLayout;
    private boolean isClickEnable = false;
    private List<T> cacheTags;
    private OnItemSelect itemSelect;
    private TextView lastSelected;
    /**
     * Index of the tag to select after a build; setTags resets it to 0 and getTagText overwrites
     * it, so the last tag whose isAutoSelect is true wins.
     */
    private int autoSelect = 0;
    private int selectColor = Color.BLACK;
    private int textColor = Color.BLACK;
    private float tagSize = 10f;
    private int autoHeight = 10;
    /**
     * Caps how many tags are shown; 0 means no cap.
     */
    private int maxSize = 0;

    public void setClickEnable(boolean clickEnable) {
        isClickEnable = clickEnable;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public interface OnItemSelect<T> {
        void onItem(T tag);

        String getName(T tag);

        int itemBgRes(T tag, int position);

        boolean isAutoSelect(T tag);
    }

    public void setItemSelect(OnItemSelect itemSelect) {
        this.itemSelect = itemSelect;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setTagSize(float tagSize) {
        this.tagSize = tagSize;
    }

    public void setAutoHeight(int autoHeight) {
        this.autoHeight = autoHeight;
    }

    public ScriptTagView(Context context) {
        this(context, null);
    }

    public ScriptTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScriptTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);
    }

    /**
     * Unlike the List overload, a null or empty array returns before clearing, so the existing
     * tags stay.
     */
    public void setTags(T[] tags) {
        if (tags == null || tags.length == 0) {
            return;
        }
        setTags(Arrays.asList(tags));
    }

    public void setTags(List<T> tags) {
        linearLayout.removeAllViews();
        if (ArrayUtils.isEmpty(tags)) return;
        cacheTags = tags;
        autoSelect = 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(autoHeight)
        );
        layoutParams.setMarginEnd(ViewUtils.dp2px(6));
        // Example: with maxSize 3 and five tags, three views are built, while cacheTags still
        // holds all five.
        final int count = maxSize == 0 ? tags.size() : Math.min(maxSize, tags.size());
        for (int i = 0; i < count; i++) {
            linearLayout.addView(getTagText(tags.get(i), i), layoutParams);
        }
        // With clicks enabled, this selects autoSelect, which defaults to the first tag, and calls
        // onItem for it; autoSelect is always below count, so the child exists.
        setAutoSelect(autoSelect);
    }

    /**
     * Marks a tag selected and reports it through onItem without going through the click listener,
     * so the previous lastSelected is not unselected here.
     */
    public void setAutoSelect(int autoSelect) {
        if (!isClickEnable) {
            return;
        }
        lastSelected = (TextView) linearLayout.getChildAt(autoSelect);
        lastSelected.setSelected(true);
        lastSelected.setTextColor(textColor);
        if (itemSelect != null) {
            itemSelect.onItem(cacheTags.get(autoSelect));
        }
    }

    /**
     * itemSelect supplies the name and background with no null check, so it must be set before
     * setTags.
     */
    private View getTagText(T tag, int position) {
        TextView textView = new TextView(getContext());
        textView.setText(itemSelect.getName(tag));
        textView.setBackgroundResource(itemSelect.itemBgRes(tag, position));
        textView.setTextSize(tagSize);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(ViewUtils.dp2px(8), ViewUtils.dp2px(2), ViewUtils.dp2px(8), ViewUtils.dp2px(2));
        if (isClickEnable) {
            textView.setOnClickListener(v -> {
                if (itemSelect == null) {
                    throw new RuntimeException("可选择TAG必须设置点击回调的监听！");
                }
                // Clicking the tag that is already selected keeps it selected and does not call
                // onItem again; clicking another tag first unselects the previous one.
                if (lastSelected != null && textView != lastSelected) {
                    lastSelected.setSelected(false);
                    lastSelected.setTextColor(textColor);
                }
                if (textView != lastSelected) {
                    itemSelect.onItem(tag);
                }
                textView.setSelected(true);
                textView.setTextColor(selectColor);
                lastSelected = textView;
            });
            // 如果设置点击后，需要进行判断选中状态
            if (itemSelect != null && itemSelect.isAutoSelect(tag)) {
                this.autoSelect = position;
            }
        }
        return textView;
    }

}
