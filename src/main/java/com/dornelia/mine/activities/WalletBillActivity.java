/*
 * Lists the user's bill records. onCreate sets the title and back button and calls InitData, which
 * gives the RecyclerView a one-column grid layout and requests the orders through
 * MyRequest.queryOrders. A successful response builds a new WalletBillAdapter from the list and
 * shows the empty-state text only when the list is empty; a failure shows the server message in a
 * toast. Loading happens once per creation, not on resume.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.mine.adapters.WalletBillAdapter;
import com.dornelia.mine.beans.WalletBillBean;
import com.dornelia.mine.databinding.ActivityWalletBillBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public class WalletBillActivity extends DefFullBackgroundActivity<ActivityWalletBillBinding> {
    private WalletBillAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * TradeDetailActivity uses the same tag string, so log lines from both screens share one tag.
     */
    private static final String TAG = "WalletBillActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("账单明细");
        viewBinding.title.icBack.setOnClickListener(v -> {
            finish();
        });
        InitData();
    }

    private void InitData() {
        recyclerView = viewBinding.recyclerWalletBill;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));//创建一个纵向的网格布局，一行一列
        MyRequest.queryOrders(
                new DataCallBack<List<WalletBillBean>>() {
                    @Override
                    public void onSuccess(List<WalletBillBean> walletBillBeans) {
                        Log.d(TAG, "onSuccess: " + walletBillBeans);
                        // The adapter is built from the response, so the list stays without an
                        // adapter until the request succeeds.
                        adapter = new WalletBillAdapter(walletBillBeans);
                        recyclerView.setAdapter(adapter);
                        // The empty-state text is toggled after the adapter is set, so an empty
                        // list still gets an adapter and shows no rows.
                        if (walletBillBeans.size() == 0) {
                            viewBinding.tvWalletBillDefault.setVisibility(View.VISIBLE);
                        }else {
                            viewBinding.tvWalletBillDefault.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // Only the message s is shown; the error code i is ignored.
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
