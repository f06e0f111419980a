/*
 * Shows a paged list from queryimprintCoinInfoList, 10 records per page, with pull-to-refresh and
 * load-more. The pageNum field tracks the last requested page. The callbacks read that field, not
 * the method parameter, to decide whether to replace or append. When the server's total is 0, a
 * message is written into a text view instead of toggling a view's visibility.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.mine.adapters.MyFriendBrandAdapter;
import com.dornelia.mine.beans.resp.MyFriendBrandResp;
import com.dornelia.mine.databinding.ActivityMyFriendBrandBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class MyFriendBrandActivity extends DefFullBackgroundKtActivity<ActivityMyFriendBrandBinding> {

    private static final String TAG = "MyFriendBrandActivity";

    private final MyFriendBrandAdapter adapter = new MyFriendBrandAdapter();

    private Integer pageNum = 1;

    private final Integer pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("我的好友印记");
        getVb().title.icBack.setOnClickListener(v -> finish());
        getVb().recyclerFirstList.setAdapter(adapter);

        // Setting the field back to 1 makes onSuccess take the replace branch.
        getVb().smartFriendList.setOnRefreshListener(refreshLayout ->
                initData(pageNum = 1));

        // Pre-increment means the field already holds the new page, e.g. 2, when the response
        // comes back.
        getVb().smartFriendList.setOnLoadMoreListener(refreshLayout ->
                initData(++pageNum));

        // The field already starts at 1, so the first response replaces the list.
        initData(1);
    }


    /**
     * The parameter shadows the field: it picks the page sent to the server, while the callbacks
     * use the field.
     */
    private void initData(int pageNum) {

        MyRequest.queryimprintCoinInfoList(pageNum, pageSize, new DataCallBack<MyFriendBrandResp>() {
            @Override
            public void onSuccess(MyFriendBrandResp t) {
                Log.d(TAG, "onSuccess: " + t);
                if (MyFriendBrandActivity.this.pageNum == 1){
                    adapter.notifyDataSetChanged(t.getList());
                    getVb().smartFriendList.finishRefresh();
                } else {
                    // New rows are inserted after the existing ones, e.g. 20 rows plus 10 new go
                    // to positions 20 to 29.
                    adapter.notifyListItemRangeInserted(t.getList(), adapter.listSize(), t.getList().size());
                    getVb().smartFriendList.finishLoadMore();
                }

                if (t.getTotal() == 0){
                    getVb().smartFriendDefaultText.setText("暂无好友印记");
                } else {
                    // The message is cleared to empty text rather than hidden.
                    getVb().smartFriendDefaultText.setText("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "onFailed: " + msg);
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                if (MyFriendBrandActivity.this.pageNum == 1){
                    getVb().smartFriendList.finishRefresh();
                } else {
                    // Undoes the pre-increment so a retry asks for the same page again, e.g. a
                    // failed page 2 resets the field to 1.
                    MyFriendBrandActivity.this.pageNum--;
                    getVb().smartFriendList.finishLoadMore();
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
