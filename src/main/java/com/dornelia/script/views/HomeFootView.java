/*
 * Bottom navigation bar with three entries (home, script, mine) that keeps one selected index and
 * reports each selection to a listener as an index plus a fragment class name. Construction
 * inflates the footer into this view, wires each row's click to setSelectedIndex, and collects
 * images and texts into arrays indexed 0 to 2. A selection resets all three entries to plain icon,
 * tint and text colour, highlights the chosen one, then calls the listener.
 */
package com.dornelia.script.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornelia.script.R;
import com.dornelia.script.databinding.LayoutHomeFootBinding;

public class HomeFootView extends ConstraintLayout {

    public static final int SELECTED_HOME = 0;

    public static final int SELECTED_SCRIPT = 1;

    public static final int SELECTED_MINE = 2;

    private int selectedIndex = 0;
    private LayoutHomeFootBinding footBinding;

    private OnHomeFootSelectListener selectListener;

    /**
     * Icons per index in home, script, mine order, matching the order of footImages and footText;
     * resIdSelected holds the highlighted variants in the same order.
     */
    private final int[] resId = {R.mipmap.ic_home,
            R.mipmap.ic_script,
            R.mipmap.ic_mine};

    private final int[] resIdSelected = {R.mipmap.ic_home_selected,
            R.mipmap.ic_script_selected,
            R.mipmap.ic_mine_selected};

    private ImageView[] footImages;

    private TextView[] footText;

    private static final String HOME = "com.dornelia.script.kts.fragments.HomeFragment";

    private static final String SCRIPT = "com.plugin.game.fragments.ScriptFragment";

    private static final String MINE = "com.dornelia.mine.fragments.MyFragment";

    public HomeFootView(@NonNull Context context) {
        this(context, null);
    }

    public HomeFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the views and click handlers exist however the view
        // is created.
        initViews();
    }

    public void setSelectListener(OnHomeFootSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void initViews() {
        // Passing this as root attaches the layout's views to this view and returns this view
        // itself, which is why bind's cast to ConstraintLayout succeeds.
        View view = inflate(getContext(), R.layout.layout_home_foot, this);
        footBinding = LayoutHomeFootBinding.bind(view);
        footBinding.llHome.setOnClickListener(this::onHomeClick);
        footBinding.llScript.setOnClickListener(this::onScriptClick);
        footBinding.llMine.setOnClickListener(this::onMineClick);
        footImages = new ImageView[]{footBinding.ivHome, footBinding.ivScript, footBinding.ivMine};
        footText = new TextView[]{footBinding.tvHome, footBinding.tvScript, footBinding.tvMine};
    }

    private void onHomeClick(View view) {
        setSelectedIndex(0);
    }

    private void onScriptClick(View view) {
        setSelectedIndex(1);
    }

    private void onMineClick(View view) {
        setSelectedIndex(2);
    }


    /**
     * Does nothing while no listener is set, not even storing the index, so setSelectListener must
     * be called first; index must be 0 to 2 or footSelected throws ArrayIndexOutOfBoundsException.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectListener != null) {
            this.selectedIndex = selectedIndex;
            clearSelected();
            footSelected(selectedIndex);
            selectListener.onSelected(selectedIndex, getFragment(selectedIndex));
        }
    }

    /**
     * Unknown or null names fall back to home, index 0.
     */
    public void setFragmentByName(String fragmentName) {
        if (HOME.equals(fragmentName)) {
            setSelectedIndex(0);
        } else if (SCRIPT.equals(fragmentName)) {
            setSelectedIndex(1);
        } else if (MINE.equals(fragmentName)) {
            setSelectedIndex(2);
        } else {
            setSelectedIndex(0);
        }
    }

    private void clearSelected() {
        for (int i = 0; i < 3; i++) {
            footImages[i].setImageResource(resId[i]);
            footImages[i].setColorFilter(getResources().getColor(com.common.script.R.color.main_action_tint_color, null));
            footText[i].setTextColor(getResources().getColor(com.common.script.R.color.home_text, null));
        }
    }

    private void footSelected(int index) {
        // The tint is cleared on the chosen image so its selected icon shows in its own colours,
        // while clearSelected tints the others.
        footImages[index].clearColorFilter();
        footImages[index].setImageResource(resIdSelected[index]);
        footText[index].setTextColor(getResources().getColor(R.color.home_text_selected, null));
    }

    private String getFragment(int index) {
        // Any index other than 1 or 2, including out-of-range ones, maps to the home fragment
        // name.
        if (index == 1) {
            return SCRIPT;
        } else if (index == 2) {
            return MINE;
        } else {
            return HOME;
        }
    }

    public interface OnHomeFootSelectListener {
        void onSelected(int index, String fragment);
    }
}
