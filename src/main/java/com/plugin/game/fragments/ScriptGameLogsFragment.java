/*
 * Shows the user's play records as a paged single-column list and opens a record's detail screen
 * when a row is tapped. PlayRecordPresenter loads pages: true asks for the first page on start and
 * on pull-to-refresh, false for the next page on load-more. setRecordList applies each result
 * under the same flag. Opening a detail needs a stored game token; without one it logs in through
 * ScriptGameConn first and opens the detail only when login succeeds.
 */
package com.plugin.game.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.script.bases.BaseFragment;
import com.common.script.beans.LoginBean;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ResUtil;
import com.common.script.utils.SPUtil;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.activitys.GameRecordDetailActivity;
import com.plugin.game.adapters.MineLogsAdapter;
import com.plugin.game.beans.PlayRecord;
import com.plugin.game.beans.ReqListData;
import com.plugin.game.databinding.FragmentLogsListBinding;
import com.plugin.game.interfaces.IPlayRecord;
import com.plugin.game.net.ScriptGameConn;
import com.plugin.game.persenters.PlayRecordPresenter;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;

public class ScriptGameLogsFragment extends BaseFragment<FragmentLogsListBinding> implements IPlayRecord.IView {

    private static final String DETAIL_NAME = "com.plugin.game.activitys.GameRecordDetailActivity";
    private IPlayRecord.IPresent presenter;
    private MineLogsAdapter logsAdapter;

    /**
     * 页面初始化
     */
    @Override
    public void iniData() {
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        logsAdapter = new MineLogsAdapter(getContext());
        viewBinding.recyclerView.setAdapter(logsAdapter);
        presenter = new PlayRecordPresenter(this);
        // Margins are set only when layout params already exist, and the cast requires them to be
        // FrameLayout params.
        if (viewBinding.consParent.getLayoutParams() != null) {
            FrameLayout.LayoutParams childData = (FrameLayout.LayoutParams) viewBinding.consParent.getLayoutParams();
            // 14 dp at the start and 10 dp at the end.
            childData.setMarginStart(ViewUtils.dp2px(getContext(), 14));
            childData.setMarginEnd(ViewUtils.dp2px(getContext(), 10));
            viewBinding.consParent.setLayoutParams(childData);
        }
        logsAdapter.setItemClickListener(item -> {
            Log.d("this", "iniData: " + !TextUtils.isEmpty(SPUtil.getString("gameToken", "")));
            // A missing or empty gameToken preference triggers a login first; if the login fails
            // the tap has no effect.
            if (TextUtils.isEmpty(SPUtil.getString("gameToken", ""))) {
                ScriptGameConn.getLogin(new DataCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        // Opens the row that was tapped, once the login has succeeded.
                        openHistory(item);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            } else {
                openHistory(item);
            }
        });
        viewBinding.srfView.setOnRefreshListener(refreshLayout -> {
            // The empty text is hidden before each reload, so it returns only if the refreshed
            // list is empty.
            viewBinding.tvContent.setVisibility(View.GONE);
            presenter.getRecordList(true);
        });
        viewBinding.srfView.setOnLoadMoreListener(refreshLayout -> {
            presenter.getRecordList(false);
        });
        viewBinding.tvContent.setVisibility(View.GONE);
        presenter.getRecordList(true);
    }

    /**
     * 打开对局记录详情
     */
    private void openHistory(PlayRecord item) {
        Intent intent = new Intent(getContext(), GameRecordDetailActivity.class);
        // The record's game id is passed under the extra key gameId.
        intent.putExtra("gameId", item.getGameId());
        startActivity(intent);
    }

    /**
     * 隐藏或显示事件
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 设置游戏日志列表
     */
    @Override
    public void setRecordList(boolean isFresh, ReqListData<PlayRecord> recordLists) {
        // A total of zero hands the adapter an empty list. Rows are applied only when pageSize is
        // above zero and the page has a list.
        if (recordLists != null && recordLists.getTotal() == 0) {
            ArrayList<PlayRecord> list = new ArrayList<>();
            logsAdapter.setItems(isFresh, list);
        }
        if (recordLists != null && recordLists.getPageSize() > 0 && recordLists.getList() != null) {
            logsAdapter.setItems(isFresh, recordLists.getList());
        }
        if (isFresh) {
            viewBinding.srfView.finishRefresh();
        } else {
            // Load-more closes after a 500 ms delay, and an empty or missing list in a non-null
            // page changes the pull-down text to the finished message.
            viewBinding.srfView.finishLoadMore(500);
            if (recordLists != null && ArrayUtils.isEmpty(recordLists.getList())) {
                viewBinding.tvPullDown.setText(ResUtil.getString(R.string.script_finish_loadmore));
            }
        }
        // The empty text is only ever shown here, never hidden; refresh and start hide it before
        // loading.
        if (logsAdapter.getItemCount() == 0) {
            viewBinding.tvContent.setVisibility(View.VISIBLE);
        }
    }

}
