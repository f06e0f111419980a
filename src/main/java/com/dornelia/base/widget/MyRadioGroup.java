/*
 * A LinearLayout that keeps at most one CompoundButton child checked and reports the selection by
 * position, where position counts only CompoundButton children and skips other views. Each added
 * button gets the group's checked-change and click listeners. Every check change then flows into
 * onChildCheckedChanged, which updates checkedPosition and unchecks the others. While it does so,
 * protectFromCheckedChange is set so the nested callbacks do not reset the selection.
 * checkedPosition is a cached value that setCheckedPosition and child removal keep in step with
 * the children.
 */
package com.dornelia.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dornelia.im.base.R;

/**
 * 类似 RadioGroup 的单选容器，按位置（只数 CompoundButton 子控件）选中
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * 子控件选中状态改变（选中与取消选中都会回调）
     */
    public interface OnItemCheckChangedListener {
        void onItemCheckChanged(CompoundButton item, int position);
    }

    /**
     * 子控件被点击（选中状态已经改变之后回调）
     */
    public interface OnItemClickListener {
        void onItemClick(CompoundButton item, int position);
    }

    private int checkedPosition = -1;
    // xml 中的 checkedPosition，子控件加载完后再选中
    private int initCheckedPosition;
    // 取消其它子控件的选中时为 true
    private boolean protectFromCheckedChange = false;
    @Nullable
    private OnItemCheckChangedListener onItemCheckChangedListener;
    @Nullable
    private OnItemClickListener onItemClickListener;

    private final CompoundButton.OnCheckedChangeListener childCheckedChangeListener =
            (buttonView, isChecked) -> onChildCheckedChanged(buttonView, isChecked);

    private final View.OnClickListener childClickListener = v -> {
        if (onItemClickListener != null) {
            CompoundButton button = (CompoundButton) v;
            onItemClickListener.onItemClick(button, indexOfButton(button));
        }
    };

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRadioGroup);
            initCheckedPosition = array.getInt(R.styleable.MyRadioGroup_checkedPosition, -1);
            array.recycle();
        } else {
            initCheckedPosition = -1;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML are added before this runs, so the position can be resolved here. In
        // the constructor there are no children yet.
        if (initCheckedPosition >= 0) {
            setCheckedPosition(initCheckedPosition);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            // These replace any checked-change or click listener the child already had. Setting
            // one on the child later detaches it from the group's bookkeeping.
            button.setOnCheckedChangeListener(childCheckedChangeListener);
            button.setOnClickListener(childClickListener);
            // A child added while already checked is handled like a fresh check: it becomes the
            // selection and unchecks the rest. With two checked children in XML, the later one
            // wins.
            if (button.isChecked()) {
                onChildCheckedChanged(button, true);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            button.setOnCheckedChangeListener(null);
            button.setOnClickListener(null);
        }
        // 位置可能变化，重新计算
        checkedPosition = -1;
        // Takes the first checked CompoundButton in child order, counting only buttons, and stays
        // -1 when none is checked.
        int position = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CompoundButton) {
                if (((CompoundButton) view).isChecked()) {
                    checkedPosition = position;
                    break;
                }
                position++;
            }
        }
    }

    /**
     * 选中的位置，没有选中为 -1
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * 选中 [position]，-1（或越界）取消所有选中
     */
    public void setCheckedPosition(int position) {
        // This also makes setCheckedPosition(-1) a no-op when nothing is checked.
        if (position == checkedPosition) {
            return;
        }
        CompoundButton button = getButtonAt(position);
        if (button != null) {
            // 其余的在 onChildCheckedChanged 中取消
            button.setChecked(true);
        } else {
            // checkedPosition is cleared before unchecking, so the callback for the old button
            // finds a different position and leaves it at -1. With three buttons and 1 checked,
            // setCheckedPosition(5) unchecks button 1, and the listener receives (button, 1).
            CompoundButton old = getButtonAt(checkedPosition);
            checkedPosition = -1;
            if (old != null) {
                old.setChecked(false);
            }
        }
    }

    public void setOnItemCheckChangedListener(@Nullable OnItemCheckChangedListener listener) {
        onItemCheckChangedListener = listener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void onChildCheckedChanged(CompoundButton button, boolean isChecked) {
        int position = indexOfButton(button);
        // While the loop below unchecks other buttons, their callbacks skip the state update but
        // still notify the listener. A listener therefore sees the unchecks before the check of
        // the new button.
        if (!protectFromCheckedChange) {
            if (isChecked) {
                checkedPosition = position;
                // 取消其它的选中
                protectFromCheckedChange = true;
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view != button && view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                        ((CompoundButton) view).setChecked(false);
                    }
                }
                protectFromCheckedChange = false;
            } else if (position == checkedPosition) {
                // Only unchecking the selected button clears the selection; unchecking any other
                // button leaves it.
                checkedPosition = -1;
            }
        }
        if (onItemCheckChangedListener != null) {
            onItemCheckChangedListener.onItemCheckChanged(button, position);
        }
    }

    /**
     * Counts the CompoundButtons that come before the given one. With children [TextView,
     * RadioButton, View, RadioButton], the second RadioButton gives 1. Returns -1 when the button
     * is not a child.
     */
    private int indexOfButton(CompoundButton button) {
        int position = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view == button) {
                return position;
            }
            if (view instanceof CompoundButton) {
                position++;
            }
        }
        return -1;
    }

    @Nullable
    private CompoundButton getButtonAt(int position) {
        if (position < 0) {
            return null;
        }
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CompoundButton) {
                if (index == position) {
                    return (CompoundButton) view;
                }
                index++;
            }
        }
        return null;
    }
}
