/*
 * Shows the user's friend list. onCreate attaches a MyFriendFirstAdapter to the recycler and asks
 * MyRequest.friendList for the list once. On success the adapter gets the returned list; on
 * failure the message is logged and shown as a toast, and the adapter is left as it was.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.mine.adapters.MyFriendFirstAdapter;
import com.dornelia.mine.beans.resp.MyFriendResp;
import com.dornelia.mine.databinding.ActivityFriendBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public class FriendActivity extends DefFullBackgroundKtActivity <ActivityFriendBinding> {
    private static final String TAG = "FriendActivity";


    /**
     * Created with the activity and attached before the request, so the response can fill it
     * directly.
     */
    private final MyFriendFirstAdapter adapter = new MyFriendFirstAdapter();

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("旦星挚友");

        setPaddingStatusBar(false);

        getVb().title.icBack.setOnClickListener((v)-> finish());

        getVb().recyclerFriendList.setAdapter(adapter);

        friendList();

    }


    private void friendList(){
        MyRequest.friendList(new DataCallBack<List<MyFriendResp>>() {
            @Override
            public void onSuccess(List<MyFriendResp> list) {
                // This notifyDataSetChanged takes the new list, so it is the adapter's own
                // overload, not RecyclerView's method without arguments.
                FriendActivity.this.adapter.notifyDataSetChanged(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "onFailed: " + msg);
                Toast.makeText(FriendActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void bindData() {

    }
}
