/*
 * Shows a two-column grid of scripts, paged through ScriptPlmpl with pull-to-refresh and
 * load-more. Passing true to onScriptList asks for the first page and false for the next one.
 * ScriptInitList and onLoadDataFailed take that choice as isRefresh to decide which indicator to
 * close.
 */
package com.plugin.game.fragments;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.adapters.ScriptAdapter;
import com.plugin.game.beans.AutoListBean;
import com.plugin.game.beans.ScriptBean;
import com.plugin.game.databinding.FragmentScriptBinding;
import com.plugin.game.interfaces.IScirptList;
import com.plugin.game.persenters.ScriptPlmpl;

public class ScriptFragment extends BaseFragment<FragmentScriptBinding> implements IScirptList.ISLView {

    private ScriptAdapter adapter;
    private IScirptList.ISLPresenter islPresenter;

    @Override
    public void iniData() {
        RecyclerView recyclerView = viewBinding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        islPresenter = new ScriptPlmpl(this);
        viewBinding.refreshLayout.autoRefresh();
        // The adapter starts with no items; setItems fills it later.
        adapter = new ScriptAdapter(null, getContext());
        recyclerView.setAdapter(adapter);
        islPresenter.onScriptList(true);
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            islPresenter.onScriptList(true);
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            islPresenter.onScriptList(false);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible with an empty grid reloads the first page; a grid that already has
        // items is kept.
        if (!hidden && adapter.getItemCount() == 0) {
            islPresenter.onScriptList(true);
        }
    }

    @Override
    public void ScriptInitList(boolean isRefresh, AutoListBean<ScriptBean> data) {
        // Items reach setItems only when the page has at least one entry, so an empty page leaves
        // the grid as it was.
        if (data != null && data.getCurrentSize() > 0) {
            adapter.setItems(isRefresh, data.getList());
        }
        if (isRefresh) {
            viewBinding.refreshLayout.finishRefresh();
        } else {
            // Load-more closes after a 500 ms delay, and a null page changes the pull-down text to
            // the finished message.
            viewBinding.refreshLayout.finishLoadMore(500);
            if (data == null) {
                viewBinding.tvPullDown.setText(ResUtil.getString(R.string.script_finish_loadmore));
            }
        }
    }

    /**
     * 数据加载失败
     */
    @Override
    public void onLoadDataFailed(boolean isRefresh, int errorCode, String errorMsg) {
        // On failure only the matching indicator is closed; items already shown stay.
        if (isRefresh) {
            viewBinding.refreshLayout.finishRefresh();
        } else {
            viewBinding.refreshLayout.finishLoadMore();
        }
    }
}
