/*
 * Shows the user's avatar images in a three-column grid filled by MyRequest.queryImages. When the
 * response's task flag is set, an extra entry with a fixed image URL is put at the front of the
 * list before it reaches the adapter. The adapter's callback first calls notifyDataSetChanged with
 * null and then runs the query again, so each reload goes through the same success path.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.mine.adapters.MyHistoryHeadAdapter;
import com.dornelia.mine.beans.resp.MyHeadHistoryListResp;
import com.dornelia.mine.beans.resp.MyHeadImgResp;
import com.dornelia.mine.databinding.ActivityMyHeadHistoryBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class MyHeadHistoryActivity extends DefFullBackgroundKtActivity<ActivityMyHeadHistoryBinding> {

    private static final String TAG = "MyHeadHistoryActivity";

    private final MyHistoryHeadAdapter adapter = new MyHistoryHeadAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("头像库");
        getVb().title.icBack.setOnClickListener(v -> finish());
        // Three images per row.
        getVb().recyclerHistoryHeadList.setLayoutManager(new GridLayoutManager(this, 3));
        getVb().recyclerHistoryHeadList.setAdapter(adapter);

        // The grid is given null first and then refilled when the new response arrives.
        adapter.setCallBack(() -> {
            adapter.notifyDataSetChanged(null);
            queryImages();
        });

        queryImages();
    }

    private void queryImages(){
        MyRequest.queryImages(new DataCallBack<MyHeadHistoryListResp>() {
            @Override
            public void onSuccess(MyHeadHistoryListResp t) {
                Log.d(TAG, "onSuccess: " + t);
                // The extra entry goes in at index 0, so every server image shifts one place, e.g.
                // three server images become positions 1 to 3.
                if (t.isTaskFlag()) {
                    MyHeadImgResp img = new MyHeadImgResp();
                    img.setHeadimgUrl("http://www.06ps.com/d/file/2017/0522/1495420575299.jpg");
                    t.getaiImageInfoS().add(0, img);
                }
                // The list is replaced whole; no paging or appending here.
                adapter.notifyDataSetChanged(t.getaiImageInfoS());
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "onFailed: " + msg);
                // On failure the grid keeps what it had, which after an adapter-triggered reload
                // is the null it was given, and the server message is shown as a toast.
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
