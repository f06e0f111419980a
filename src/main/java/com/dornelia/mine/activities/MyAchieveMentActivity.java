/*
 * Shows a paged list of coin trades that the user either gained (tradeType 1) or spent (tradeType
 * 2), switched by two tabs. Pull-to-refresh, load-more and the tabs each set the pageNum and
 * tradeType fields and then call InitData. When the response arrives, the callback reads those
 * fields again. Page 1 replaces the list and any later page appends to it. If a later page fails,
 * pageNum is stepped back so the same page can be asked for again.
 */
package com.dornelia.mine.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.mine.adapters.MyAchieveMentAdapter;
import com.dornelia.mine.beans.resp.MyAchievementResp;
import com.dornelia.mine.databinding.ActivityMyAchieveMentBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class MyAchieveMentActivity extends DefFullBackgroundKtActivity<ActivityMyAchieveMentBinding> {

    private static final String TAG = "MyAchieveMentActivity";

    private Integer pageNum = 1;
    /**
     * The response callback reads this field again when the reply arrives, so its value at that
     * moment, not at request time, is passed to adapter.setCustomer.
     */
    private Integer tradeType = 1;//1查询获得,2查询消耗

    private final Integer pageSize = 10;

    private final MyAchieveMentAdapter adapter = new MyAchieveMentAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("旦旦币");
        getVb().title.icBack.setOnClickListener(v -> finish());

        lineShow(1);

        getVb().recyclerAchievementList.setAdapter(adapter);

        // The field is assigned before the request, because onSuccess and onFailed check the
        // field, not the argument, to pick replace or append.
        getVb().smartAchieveMentList.setOnRefreshListener(refreshLayout ->
                InitData(pageNum = 1));

        // Pre-increment moves the field first, so from page 1 the request asks for page 2 and the
        // callbacks see pageNum 2 and append.
        getVb().smartAchieveMentList.setOnLoadMoreListener(refreshLayout ->
                InitData(++pageNum));

        // Each tab resets the field to page 1 before the request, so the result replaces whatever
        // the other tab had listed; the lambda returns null to satisfy the Kotlin Unit return
        // type.
        ViewExtKt.setOnFastClickListener(getVb().tvGetList, v -> {
            pageNum = 1;
            tradeType = 1;
            lineShow(1);
            InitData(pageNum);
            return null;
        });
        ViewExtKt.setOnFastClickListener(getVb().tvExpendList, v -> {
            pageNum = 1;
            tradeType = 2;
            lineShow(2);
            InitData(pageNum);
            return null;
        });
        InitData(pageNum);
    }

    /**
     * A value of 1 highlights the gained tab with black text and its underline; any other value
     * highlights the spent tab, and the inactive tab gets semi-transparent black text with its
     * underline removed.
     */
    private void lineShow(int show) {
        if (show == 1) {
            getVb().tvGetList.setTextColor(Color.parseColor("#000000"));
            getVb().viewGetList.setVisibility(View.VISIBLE);

            getVb().tvExpendList.setTextColor(Color.parseColor("#80000000"));
            getVb().viewExpand.setVisibility(View.GONE);
        } else {
            getVb().tvExpendList.setTextColor(Color.parseColor("#000000"));
            getVb().viewExpand.setVisibility(View.VISIBLE);

            getVb().tvGetList.setTextColor(Color.parseColor("#80000000"));
            getVb().viewGetList.setVisibility(View.GONE);
        }
    }

    private void InitData(Integer pageNum) {

        MyRequest.queryAchievementCoinTradeInfoList(tradeType, pageNum, pageSize, new DataCallBack<MyAchievementResp>() {
            @Override
            public void onSuccess(MyAchievementResp t) {
                Log.d(TAG, "onSuccess: " + t);
                // Appending inserts at the current adapter size, e.g. 10 items on screen plus a
                // page of 10 inserts positions 10 to 19.
                if (MyAchieveMentActivity.this.pageNum == 1) {
                    adapter.notifyDataSetChanged(t.getList());
                    adapter.setCustomer(tradeType);
                    getVb().smartAchieveMentList.finishRefresh();
                } else {
                    adapter.notifyListItemRangeInserted(t.getList(), adapter.listSize(), t.getList().size());
                    adapter.setCustomer(tradeType);
                    getVb().smartAchieveMentList.finishLoadMore();
                }
                // Uses the server's total count rather than the page size, so a later empty page
                // does not bring back the placeholder while earlier items exist.
                if (t.getTotal() == 0) {
                    getVb().tvAchieveMentDefault.setVisibility(View.VISIBLE);
                } else {
                    getVb().tvAchieveMentDefault.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "onFailed: " + msg);
                if (MyAchieveMentActivity.this.pageNum == 1) {
                    getVb().smartAchieveMentList.finishRefresh();
                } else {
                    // Rolls back the pre-increment, e.g. a failed page 3 sets the field to 2, so
                    // the next load-more asks for page 3 again.
                    MyAchieveMentActivity.this.pageNum--;
                    getVb().smartAchieveMentList.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void bindData() {

    }
}
