/*
 * Lists saved game archives vertically through ArchivePresenter and shows an empty-state text when
 * the list has no rows. The list is fetched on start, on pull-to-refresh and each time the
 * fragment is shown again. setGameList closes the refresh indicator, updates the adapter and runs
 * the empty check, which the adapter's callback also triggers.
 */
package com.plugin.game.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ViewUtils;
import com.plugin.game.adapters.MineArchiveAdapter;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.databinding.FragmentLogsListBinding;
import com.plugin.game.interfaces.IGameArchive;
import com.plugin.game.persenters.ArchivePresenter;

import java.util.List;

public class ScriptGameArchiveFragment extends BaseFragment<FragmentLogsListBinding> implements IGameArchive.IGameView {

    private IGameArchive.IGamePrent presenter;
    private MineArchiveAdapter adapter;

    @Override
    public void iniData() {
        viewBinding.tvContent.setVisibility(View.GONE);
        presenter = new ArchivePresenter(this);
        viewBinding.tvContent.setVisibility(View.GONE);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MineArchiveAdapter();
        viewBinding.recyclerView.setAdapter(adapter);
        // 12 dp start padding and 11 dp end padding, with no vertical padding.
        viewBinding.consParent.setPaddingRelative(ViewUtils.dp2px(getContext(), 12), 0, ViewUtils.dp2px(getContext(), 11), 0);
        viewBinding.srfView.setOnRefreshListener(refreshLayout -> {
            viewBinding.tvContent.setVisibility(View.GONE);
            presenter.getGameList();
        });
        // The callback's position is ignored; it only makes the empty check run again.
        adapter.setCallBack(position -> {
            gameState();
        });
        presenter.getGameList();
    }

    /**
     * 空数据时
     */
    private void gameState() {
        // Zero rows shows the empty text and any row hides it.
        if (adapter.getItemCount() == 0) {
            viewBinding.tvContent.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The empty text is hidden before each reload, so it comes back only if the new result
            // has no rows.
            viewBinding.tvContent.setVisibility(View.GONE);
            presenter.getGameList();
        }
    }

    /**
     * 设置数据
     */
    @Override
    public void setGameList(List<GameListBean> beans) {
        viewBinding.srfView.finishRefresh();
        // A null list keeps the previous rows, and the empty check then judges those.
        if (beans != null) {
            adapter.upData(beans);
        }
        gameState();
    }


}
