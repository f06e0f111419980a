/*
 * Loads the whole blacklist in one request with no paging and shows it in a list. An empty-state
 * view appears when the list is empty. The adapter is given initData as its callback, so the
 * adapter itself can trigger a full reload.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.mine.adapters.MyBlackListAdapter;
import com.dornelia.mine.beans.resp.MyBlackListResp;
import com.dornelia.mine.databinding.ActivityMyBlackListBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public class MyBlackListActivity extends DefFullBackgroundKtActivity<ActivityMyBlackListBinding> {

    private static final String TAG = "MyBlackListActivity";

    private final MyBlackListAdapter adapter = new MyBlackListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("黑名单");
        getVb().title.icBack.setOnClickListener(v -> finish());
        getVb().recyclerBlackList.setAdapter(adapter);
        // Any reload the adapter asks for fetches the full list again and replaces it.
        adapter.setCallBack(this::initData);
        initData();
    }

    private void initData() {
        MyRequest.blackList(new DataCallBack<List<MyBlackListResp>>() {
            @Override
            public void onSuccess(List<MyBlackListResp> t) {
                // The whole list is swapped in, and the placeholder is shown only when the
                // returned list has zero entries.
                adapter.notifyDataSetChanged(t);
                if (t.size() != 0){
                    getVb().smartBlackDefault.setVisibility(View.GONE);
                }
                else {
                    getVb().smartBlackDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the list on screen is left as it was and the server message is shown
                // as a toast.
                Log.d(TAG, "onFailed: " + msg);
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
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
