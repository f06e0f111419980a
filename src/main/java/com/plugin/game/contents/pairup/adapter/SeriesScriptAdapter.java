/*
 * Pager adapter that makes an endless carousel of SeriesScript pages. With two or more items it
 * reports size × TIMES pages and maps each page to item position % size. autoCenterItem returns a
 * start page near the middle of that range that maps to the first item or to a given diId, so the
 * user can swipe both ways. Each page is a new ScriptJIView set up with the adapter's type.
 */
package com.plugin.game.contents.pairup.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.views.ScriptJIView;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘扣季适配器
 */
public class SeriesScriptAdapter extends PagerAdapter {

    public static final int TIMES = 1000;
    private List<SeriesScript> seriesScripts;
    private final int type;

    public SeriesScriptAdapter(int type) {
        this.type = type;
    }

    public void seriesUpData(List<SeriesScript> scripts) {
        // Stores a shallow copy, so later changes to the caller's list are not seen here, while
        // the elements are shared.
        seriesScripts = new ArrayList<>(scripts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (seriesScripts == null) {
            return 0;
        } else {
            // A single item gives one page and does not loop; 3 items give 3000 pages.
            return seriesScripts.size() == 1 ? 1 : seriesScripts.size() * TIMES;
        }
    }

    public int getDataCount() {
        if (seriesScripts == null) {
            return 0;
        } else {
            return seriesScripts.size();
        }
    }

    /**
     * 获取剧本列表
     *
     * @return 剧本
     */
    public List<SeriesScript> getSeriesScripts() {
        return seriesScripts;
    }

    /**
     * 获取选中
     *
     * @param i 选中
     * @return 剧本
     */
    public SeriesScript getSelected(int i) {
        if (ArrayUtils.isEmpty(seriesScripts)) return null;
        return seriesScripts.get( i % seriesScripts.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ScriptJIView view = new ScriptJIView(container.getContext());
        container.addView(view, 0);
        view.setType(type);
        // The modulo maps any page back to a real item; with 3 items, page 1001 shows index 2.
        view.setIndex(seriesScripts.get(position % seriesScripts.size()));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 自动滚到中间
     *
     * @return 有滚动位置
     */
    public int autoCenterItem() {
        // Integer division rounds down to a multiple of the item count near TIMES / 2: with 3
        // items, 1000 / 3 = 333, / 2 = 166, × 3 = 498, and 498 % 3 = 0 is the first item.
        return TIMES / getDataCount() / 2 * getDataCount();
    }


    /**
     * 自动滚到中间
     *
     * @return 有滚动位置
     */
    public int autoCenterItem(int diId) {
        int center = TIMES / getDataCount() / 2 * getDataCount();
        if (diId > 0 && seriesScripts != null) {
            for (int i = 0; i < seriesScripts.size(); i++) {
                if (seriesScripts.get(i).getDiId() == diId) {
                    // Adding the match index lands on that script's page; with 3 items and a match
                    // at index 2 the result is 500. Without a match, the first item's page is
                    // returned.
                    center += i;
                    return center;
                }
            }
            return center;
        } else {
            return center;
        }
    }

    public void upDataContent(List<SeriesScript> scripts) {
        if (ArrayUtils.isEmpty(seriesScripts)) {
            seriesScripts = new ArrayList<>(scripts);
            notifyDataSetChanged();
        } else {
            // Only a list of the same size is merged, copying owned state and expiry by index into
            // the existing objects; lists of other sizes are ignored.
            if (seriesScripts.size() == scripts.size()) {
                for (int i = 0; i < seriesScripts.size(); i++) {
                    seriesScripts.get(i).setHave(scripts.get(i).isHave());
                    seriesScripts.get(i).setTimeExpire(scripts.get(i).getTimeExpire());
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so merged fields appear on screen.
        return POSITION_NONE;
    }
}
