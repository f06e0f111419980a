/*
 * Shows a horizontally paged grid of series. initData fetches the list once, cuts it into pages of
 * eight, and the inner PagerAdapter gives each page to a new GameSeriesView. A row of small dot
 * views mirrors the pages, and the ViewPager's page-selected callback marks the dot at the same
 * index. While loading, a text and an animation show; on failure or an empty list a no-series text
 * appears, and tapping it hides itself and calls initData again.
 */
package com.plugin.game.contents.games.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.beans.ReqListData;
import com.plugin.game.beans.Series;
import com.plugin.game.databinding.ScriptLayoutGameSeriesPageBinding;
import com.plugin.game.interfaces.OnItemClick;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.List;

// 系列分页
public class GameSeriesPage extends FrameLayout {
    private final ScriptLayoutGameSeriesPageBinding pageBinding;
    /**
     * Read when each page is instantiated, so it must be set before pages are built; pages already
     * built keep the listener they were given.
     */
    private OnItemClick<Series> itemClick;
    /**
     * Stays null until a non-empty result arrives; initData uses its page count to skip reloading.
     */
    private SeriesPageAdapter adapter;

    public GameSeriesPage(Context context) {
        super(context);
        pageBinding = ScriptLayoutGameSeriesPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        pageBinding.vpSeries.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pageBinding.tvNoSeries.setOnClickListener(v -> {
            pageBinding.tvNoSeries.setVisibility(View.GONE);
            initData();
        });
    }

    public void initData() {
        // Returns early once pages exist, so repeated calls do not refetch; after a failure or
        // empty result no pages exist and the request runs again.
        if (adapter != null && adapter.getCount() > 0) return;
        pageBinding.linearIndex.setVisibility(View.GONE);
        pageBinding.tvSeriesLoading.setVisibility(View.VISIBLE);
        pageBinding.lottieLoading.playAnimation();
        // The second argument evaluates to 80; whatever comes back is split into pages locally
        // below.
        ScriptDrameConn.queryRoomSeriesList(1, 30 * 2 + 20, new DataCallBack<ReqListData<Series>>() {
            @Override
            public void onSuccess(ReqListData<Series> reqListData) {
                pageBinding.tvSeriesLoading.setVisibility(View.GONE);
                pageBinding.lottieLoading.cancelAnimation();
                // An empty list shows the no-series text and leaves the pager and adapter as they
                // were.
                if (ArrayUtils.isEmpty(reqListData.getList())) {
                    pageBinding.tvNoSeries.setVisibility(View.VISIBLE);
                } else {
                    pageBinding.tvNoSeries.setVisibility(View.GONE);
                    pageBinding.vpSeries.setVisibility(View.VISIBLE);
                    pageBinding.linearIndex.setVisibility(View.VISIBLE);

                    List<Series> list = reqListData.getList();
                    List<List<Series>> curList = new ArrayList<>();
                    int curr = 0;
                    // Strict greater-than keeps the last page non-empty: 20 items give [0,8) and
                    // [8,16) in the loop, then [16,20) after it; 16 items give [0,8), then [8,16),
                    // with no empty third page.
                    while (list.size() > (curr + 1) * 8) {
                        // subList returns views backed by the fetched list, so the pages share its
                        // storage.
                        curList.add(list.subList(curr * 8, (curr + 1) * 8));
                        curr++;
                    }
                    curList.add(list.subList(curr * 8, list.size()));

                    // One dot per page, and there is always at least one page here because the
                    // list is non-empty and the tail page is always added.
                    setPageIndexViews(curList.size());
                    adapter = new SeriesPageAdapter(curList);
                    pageBinding.vpSeries.setAdapter(adapter);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failure shows the same no-series text as an empty result, and that text then
                // works as the retry button.
                pageBinding.linearIndex.setVisibility(GONE);
                pageBinding.tvSeriesLoading.setVisibility(View.GONE);
                pageBinding.lottieLoading.cancelAnimation();
                pageBinding.tvNoSeries.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setItemClick(OnItemClick<Series> click) {
        this.itemClick = click;
    }

    /**
     * Dot index equals page index because setPageIndexViews adds one dot per page in order;
     * exactly one dot ends up selected.
     */
    private void pagerChange(int num) {
        int count = pageBinding.linearIndex.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = pageBinding.linearIndex.getChildAt(i);
            view.setSelected(i == num);
        }
    }

    private void setPageIndexViews(int count) {
        pageBinding.linearIndex.removeAllViews();
        // Dots are 5dp squares, and each dot after the first gets a 5dp start margin as the gap.
        int size = ViewUtils.dp2px(5);
        for (int i = 0; i < count; i++) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i != 0) {
                params.setMarginStart(size);
            }
            imageView.setBackgroundResource(R.drawable.script_bg_game_bottom_series_index);
            pageBinding.linearIndex.addView(imageView, params);
        }
        // Selects the first dot to match page 0 of the new adapter; count is at least one on this
        // path, so child 0 exists.
        pageBinding.linearIndex.getChildAt(0).setSelected(true);
    }

    public class SeriesPageAdapter extends PagerAdapter {
        private List<List<Series>> seriesList;

        public SeriesPageAdapter(List<List<Series>> seriesList) {
            this.seriesList = seriesList;
        }

        @Override
        public int getCount() {
            return seriesList == null ? 0 : seriesList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GameSeriesView seriesView = new GameSeriesView(getContext());
            // Builds a fresh grid view on every instantiation; nothing is kept between destroy and
            // re-create.
            container.addView(seriesView, 0);
            seriesView.setSeries(seriesList.get(position));
            seriesView.setItemClick(itemClick);
            return seriesView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged would destroy and
            // rebuild all pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the page view itself as the key object.
            return view == object;
        }
    }
}
