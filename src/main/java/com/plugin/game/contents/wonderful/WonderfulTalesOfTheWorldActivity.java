/*
 * Pages through scripts with WTTWorldPresenter, which answers every load through onWorld, and
 * shows them with WonderfulWordAdapter. Refresh and load-more differ only in the isRefresh flag
 * passed to getData. A clicked script opens SeriesScriptActivity with its dsId and title.
 */
package com.plugin.game.contents.wonderful;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.DefFullBackgroundActivity;
import com.plugin.game.R;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.contents.pairup.SeriesScriptActivity;
import com.plugin.game.contents.wonderful.adapter.WonderfulWordAdapter;
import com.plugin.game.contents.wonderful.interfaces.IWTTWorld;
import com.plugin.game.databinding.ScriptActivityWonderfulWorldBinding;
import com.plugin.game.kts.fragments.HomeKtFragment;

import java.util.List;

/**
 * 奇妙的世界：全民物语的剧本列表，点开一个剧本进入它的剧集
 */
public class WonderfulTalesOfTheWorldActivity extends DefFullBackgroundActivity<ScriptActivityWonderfulWorldBinding> implements IWTTWorld {

    /**
     * Opens the list from the home header; point is where the header animation ended.
     */
    public static void startThis(HomeKtFragment fragment, Point point) {
        // The point travels as the "point" extra, and the fragment must still be attached to an
        // activity here.
        Intent intent = new Intent(fragment.getActivity(), WonderfulTalesOfTheWorldActivity.class);
        intent.putExtra("point", point);
        fragment.getActivity().startActivity(intent);
    }

    private WTTWorldPresenter presenter;
    private WonderfulWordAdapter adapter;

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
        presenter = new WTTWorldPresenter(this);
        adapter = new WonderfulWordAdapter((position, script) ->
                SeriesScriptActivity.startSeries(this, script.getDsId(), script.getTitle()));
        viewBinding.rlvParent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rlvParent.setAdapter(adapter);
        viewBinding.smartRf.setOnRefreshListener(l -> presenter.getData(true));
        viewBinding.smartRf.setOnLoadMoreListener(l -> presenter.getData(false));
        presenter.getData(true);
    }

    @Override
    public void onWorld(boolean isRefresh, List<SeriesScript> seriesScript) {
        // The list is handed on as it was received, null included, together with isRefresh.
        adapter.setScripts(isRefresh, seriesScript);
        viewBinding.smartRf.finishRefresh();
        viewBinding.smartRf.finishLoadMore();
        // The presenter answers a load-more with a null list once everything is loaded.
        viewBinding.smartRf.setNoMoreData(!isRefresh && seriesScript == null);
        // The empty text shows only when a refresh brings null or an empty list.
        viewBinding.tvNoData.setVisibility(isRefresh && (seriesScript == null || seriesScript.isEmpty()) ? View.VISIBLE : View.GONE);
    }
}
