/*
 * Paged list of script assets shown in a RecyclerView with pull-to-refresh and load-more. The
 * pageNum field tracks the last page requested. Refresh resets it to 1, load-more increments it
 * before the request, and the response callback reads it to decide whether to replace or append
 * items. A failed load-more steps it back so the same page is asked for again.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.adapters.MyScriptMoreAdapter;
import com.dornelia.mine.beans.ScriptBean;
import com.dornelia.mine.beans.req.PageBean;
import com.dornelia.mine.databinding.ActivityMyScriptListBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class MyScriptListActivity extends DefFullBackgroundKtActivity<ActivityMyScriptListBinding> {

    private int pageNum = 1;
    private final int pageSize = 10;
    private MyScriptMoreAdapter adapter;
    /**
     * A value of 0 means no "uId" extra was passed, and requests then fall back to the logged-in
     * user's id.
     */
    private Long uId = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("更多剧本资产");

        uId = getIntent().getLongExtra("uId", 0L);
        getVb().title.icBack.setOnClickListener(v -> finish());
        initData();
    }

    private void initData() {
        adapter = new MyScriptMoreAdapter();
        getVb().recyclerView.setAdapter(adapter);
        getVb().srfView.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            scriptListData(pageNum);
        });
        getVb().srfView.setOnLoadMoreListener(refreshLayout -> {
            // The pre-increment updates the field before the request, so the callback sees the new
            // page. For example, after page 2 the field becomes 3 here.
            scriptListData(++pageNum);
        });
        scriptListData(pageNum);
    }

    private void scriptListData(int pageNum) {
        PageBean pageBean = new PageBean();
        pageBean.setPageNum(pageNum);
        pageBean.setPageSize(pageSize);
        pageBean.setuId(uId == 0 ? ILoginInteract.Companion_2.getUId() : uId);

        MyRequest.firstDramaStashs(pageBean, new DataCallBack<ScriptBean>() {
            @Override
            public void onSuccess(ScriptBean scriptBean) {
                // The check reads the field, not the parameter. Page 1 replaces the whole list and
                // ends the refresh; any later page is appended starting at the adapter's current
                // size and ends the load-more.
                if (MyScriptListActivity.this.pageNum == 1) {
                    adapter.notifyDataSetChanged(scriptBean.getList());
                    getVb().srfView.finishRefresh();
                } else {
                    adapter.notifyListItemRangeInserted(scriptBean.getList(), adapter.listSize(), scriptBean.getList().size());
                    getVb().srfView.finishLoadMore();
                }
                // The empty-state text depends only on the server total, so a total of 0 shows the
                // message on any page.
                if (scriptBean.getTotal() == 0) {
                    getVb().tvContent.setText("暂无剧本资产");
                } else {
                    getVb().tvContent.setText("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (MyScriptListActivity.this.pageNum == 1) {
                    getVb().srfView.finishRefresh();
                } else {
                    // Undoes the increment from load-more. If loading page 3 fails, the field
                    // returns to 2 and the next load-more asks for 3 again.
                    MyScriptListActivity.this.pageNum--;
                    getVb().srfView.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
