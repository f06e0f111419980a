/*
 * Lists series for pairing, page by page. PairUpPresenter loads them and answers through onThemes
 * or onThemesFail, and PairUpHotAdapter shows them and reports clicks and searches. searchName is
 * the one piece of shared state: the first load, pull-to-refresh, load-more and a search all pass
 * it, so paging keeps the last search. A clicked series opens SeriesScriptActivity with its id and
 * name.
 */
package com.plugin.game.contents.pairup;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.DefFullBackgroundActivity;
import com.plugin.game.R;
import com.plugin.game.beans.Series;
import com.plugin.game.contents.pairup.adapter.PairUpHotAdapter;
import com.plugin.game.contents.pairup.interfaces.IPairUpQuery;
import com.plugin.game.databinding.ScriptActivityPairUpBinding;
import com.plugin.game.kts.fragments.HomeKtFragment;

import java.util.List;

/**
 * 组队：按剧集浏览可组队的剧本，点开一个剧集进入剧集详情
 */
public class PairUpActivity extends DefFullBackgroundActivity<ScriptActivityPairUpBinding> implements IPairUpQuery {

    /**
     * Opens the pair-up list from the home header; point is where the header animation ended.
     */
    public static void startThis(HomeKtFragment fragment, Point point) {
        // The point travels as the "point" extra, and the fragment must still be attached to an
        // activity here.
        Intent intent = new Intent(fragment.getActivity(), PairUpActivity.class);
        intent.putExtra("point", point);
        fragment.getActivity().startActivity(intent);
    }

    private PairUpPresenter presenter;
    private PairUpHotAdapter adapter;
    /**
     * Empty until the user searches.
     */
    private String searchName = "";

    @Override
    public int getDefFullBackgroundRes() {
        return R.drawable.script_auto_background;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPaddingStatusBar(false);
        setPaddingNavigationBar(true);
        viewBinding.title.icBack.setOnClickListener(v -> finish());
        presenter = new PairUpPresenter(this, this, getLifecycle());
        adapter = new PairUpHotAdapter(new PairUpHotAdapter.OnPairUpCallBack() {
            @Override
            public void onItemClick(int i, Series series) {
                SeriesScriptActivity.startSeries(PairUpActivity.this, series.getDsId(), series.getSeriesName());
            }

            @Override
            public void onSearch(String name) {
                // A search starts over from the first page (refresh is true) with the new name,
                // and the adapter is given the name as well.
                searchName = name;
                adapter.setSearchName(name);
                presenter.getThemes(true, searchName);
            }
        });
        viewBinding.rlvScripts.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rlvScripts.setAdapter(adapter);
        viewBinding.refreshLayout.setOnRefreshListener(l -> presenter.getThemes(true, searchName));
        viewBinding.refreshLayout.setOnLoadMoreListener(l -> presenter.getThemes(false, searchName));
        // The loading state is shown only for this first load, not for later refreshes.
        presenter.showLoading();
        presenter.getThemes(true, searchName);
    }

    @Override
    public void onThemes(boolean onRefresh, boolean allLoaded, List<Series> data) {
        // The presenter sends a null list once everything is loaded.
        if (data != null) {
            adapter.setSeriesScripts(onRefresh, data);
        }
        // Both finish calls run whichever action started the load, so one handler serves both
        // refresh and load-more.
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
        viewBinding.refreshLayout.setNoMoreData(allLoaded);
        // The empty view shows only after a refresh that brought nothing; an empty load-more
        // leaves the view as it is.
        viewBinding.searchEmpty.setVisibility(onRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onThemesFail(boolean onRefresh) {
        // false marks the refresh or load-more as failed, and the list and the empty view keep
        // their state.
        viewBinding.refreshLayout.finishRefresh(false);
        viewBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onHotTheme() {
        viewBinding.searchEmpty.setVisibility(View.GONE);
    }
}
