/*
 * Shows a list of trade records. onCreate sets the title and back button, then initData gives the
 * RecyclerView a one-column grid layout and asks MyRequest.tradeList for the records. On success a
 * new TradeDetailAdapter is built from the returned list and the empty-state text is shown only
 * when that list has no items; on failure the error message is shown in a toast. The records load
 * once per creation, not on resume.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.mine.adapters.TradeDetailAdapter;
import com.dornelia.mine.beans.TradeDetailBean;
import com.dornelia.mine.databinding.ActivityTradeDetailBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public class TradeDetailActivity extends DefFullBackgroundActivity<ActivityTradeDetailBinding> {
    private TradeDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The tag string is "WalletBillActivity", the same one WalletBillActivity uses, so log lines
     * from both screens share one tag.
     */
    private static final String TAG = "WalletBillActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("交易明细");
        viewBinding.title.icBack.setOnClickListener(v -> {
            finish();
        });
        initData();
    }

    private void initData() {
        recyclerView = viewBinding.recyclerTradeDetail;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));//创建一个纵向的网格布局，一行一列
        MyRequest.tradeList(
                new DataCallBack<List<TradeDetailBean>>() {
                    @Override
                    public void onSuccess(List<TradeDetailBean> tradeDetailBeans) {
                        Log.d(TAG, "onSuccess: " + tradeDetailBeans);
                        // The adapter is built from the response rather than filled in later, so
                        // it only exists after the request succeeds.
                        adapter = new TradeDetailAdapter(tradeDetailBeans);
                        recyclerView.setAdapter(adapter);
                        // The empty-state text is toggled after the adapter is set, so an empty
                        // list still gets an adapter and simply shows no rows.
                        if (tradeDetailBeans.size() == 0) {
                            viewBinding.tvTradeDetailDefault.setVisibility(View.VISIBLE);
                        }else {
                            viewBinding.tvTradeDetailDefault.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // Only the message s is shown; the code i is ignored and the list and
                        // empty-state text stay as the layout left them.
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
