/*
 * Lets the user pick one style and a set of feature tags from a server catalog, then requests
 * image generation, with uses limited by a per-day counter kept in shared preferences. onCreate
 * wires the title and submit button, starts the asynchronous catalog load in getStyles and
 * refreshes the daily counter in reloadTime. Once the catalog arrives, DataManage binds the style
 * grid; picking a style rebuilds the tag groups through FirstTagList, and tag callbacks keep the
 * per-group selection list and the flat featureIds in step. makeSubmit validates the choice, sends
 * the request, spends one use on success and passes the loading screen's outcome back to the
 * caller.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.SPUtil;
import com.dornelia.base.ext.view.UIContextExtKt;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.mine.adapters.MyHeadMakeStyleAdapter;
import com.dornelia.mine.adapters.MyHeadMakeTagFirstAdapter;
import com.dornelia.mine.beans.AiTagBean;
import com.dornelia.mine.beans.TagSelectBean;
import com.dornelia.mine.beans.req.MyMakePictureReq;
import com.dornelia.mine.beans.resp.MyHeadMakeResp;
import com.dornelia.mine.beans.resp.MyStylesAndTagResp;
import com.dornelia.mine.databinding.ActivityMyHeadMakeBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class MyHeadMakeActivity extends DefFullBackgroundKtActivity<ActivityMyHeadMakeBinding> {
    private static final String TAG = "MyHeadMakeActivity";
    /**
     * Starts empty and is replaced by the server response in getStyles; DataManage and
     * FirstTagList read styles, groups and features from it.
     */
    private MyStylesAndTagResp rsp = new MyStylesAndTagResp();
    private final MyHeadMakeStyleAdapter adapterStyle = new MyHeadMakeStyleAdapter();
    private final MyHeadMakeTagFirstAdapter adapterTag = new MyHeadMakeTagFirstAdapter();
    /**
     * One entry per tag group, matched by group name, each holding the chosen feature ids;
     * featureIds is rebuilt from this list after every tag change.
     */
    private final List<TagSelectBean> list = new ArrayList<>();
    /**
     * Empty means no style chosen yet, which makeSubmit rejects.
     */
    private String styleId = "";
    private List<String> featureIds = new ArrayList<>();
    /**
     * Read from the launching intent and handed on to the loading screen.
     */
    private Boolean isNext;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate already finished the activity, no views are wired and no requests
        // are sent.
        if (isFinishing()) return;
        getVb().title.autoTitle.setText("头像生成");
        getVb().title.icBack.setOnClickListener(v -> finish());
        Intent recIntent = getIntent();
        isNext = recIntent.getBooleanExtra("isNext", false);

        ViewExtKt.setOnFastClickListener(getVb().tvSubmit, v -> {
            makeSubmit();
            return null;
        });
        // The catalog loads asynchronously; reloadTime runs synchronously here, so the counter is
        // current before the user can tap submit.
        getStyles();
        reloadTime();
    }

    private void makeSubmit() {
        if (styleId.isEmpty()) {
            Toast.makeText(this, "请选择风格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (featureIds.size() == 0) {
            Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sending needs a stored count above zero: "0" gives 0 + 5 > 5, false, so the out-of-uses
        // toast shows; "3" gives 8 > 5 and the request goes out.
        MyMakePictureReq myMakePictureReq = new MyMakePictureReq(styleId, featureIds);
        // remaining uses for today are stored in "selectFinishTime"
        if (Integer.parseInt(SPUtil.getString("selectFinishTime", "0")) + 5 > 5) {
            MyRequest.getImages(myMakePictureReq, new DataCallBack<MyHeadMakeResp>() {
                @Override
                public void onSuccess(MyHeadMakeResp myHeadMakeResp) {
                    Log.d(TAG, "onSuccess: " + myHeadMakeResp);
                    // A use is spent only after success, so failed requests cost nothing; the
                    // value is re-read from preferences, so "3" becomes "2".
                    SPUtil.putString("selectFinishTime", String.valueOf(Integer.parseInt(SPUtil.getString("selectFinishTime", "0")) - 1));
                    Intent maeResult = new Intent(MyHeadMakeActivity.this, MyHeadMakeLoadingActivity.class);
                    maeResult.putExtra("size", String.valueOf(myHeadMakeResp.getSize()));
                    maeResult.putExtra("isNext", isNext);
                    // Only RESULT_OK is handled; any other result leaves this screen open.
                    UIContextExtKt.startActivityForResult(MyHeadMakeActivity.this, maeResult, activityResult -> {
                        if (activityResult.getResultCode() == MyHeadMakeActivity.RESULT_OK) {
                            // The NewUserFinish marker is forwarded to the caller, with either
                            // JoinQueue or the selected image, and this screen closes.
                            if (activityResult.getData() != null && activityResult.getData().getStringExtra("UserFinish").equals("NewUserFinish")) {
                                Intent res = new Intent();
                                if (activityResult.getData().getBooleanExtra("JoinQueue", false)) {
                                    res.putExtra("UserFinish", "NewUserFinish");
                                    res.putExtra("JoinQueue", true);
                                    setResult(MyHeadMakeActivity.RESULT_OK, res);
                                    finish();
                                } else {
                                    res.putExtra("UserFinish", "NewUserFinish");
                                    res.putExtra("imgSelect", activityResult.getData().getStringExtra("imgSelect"));
                                    setResult(MyHeadMakeActivity.RESULT_OK, res);
                                    finish();
                                }
                            } else if (activityResult.getData() != null && activityResult.getData().getStringExtra("UserFinish").equals("OldUserFinish")) {
                                // When changePicture is true nothing happens and the screen stays
                                // open for another try. Otherwise, isNext and JoinQueue both true
                                // opens the history screen without setting a result, and any other
                                // combination returns RESULT_OK with no data.
                                if (!activityResult.getData().getBooleanExtra("changePicture", false)) {
                                    if (activityResult.getData().getBooleanExtra("isNext", false) && activityResult.getData().getBooleanExtra("JoinQueue", false)) {
                                        Intent HistoryIntent = new Intent(MyHeadMakeActivity.this, MyHeadHistoryActivity.class);
                                        startActivity(HistoryIntent);
                                        finish();
                                    } else {
                                        setResult(MyHeadMakeActivity.RESULT_OK);
                                        finish();
                                    }

                                }
                            } else {
                                // No data, or a marker other than the two above, simply returns
                                // RESULT_OK.
                                setResult(MyHeadMakeActivity.RESULT_OK);
                                finish();
                            }
                        }
                        return null;
                    });
                }

                @Override
                public void onFailed(int resultCode, String msg) {
                    Log.d(TAG, "onFailed: " + msg);
                    // Only code 10011 shows the server message to the user; other failures are
                    // just logged.
                    if (resultCode == 10011) {
                        Toast.makeText(MyHeadMakeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(this, "今日次数已用完~", Toast.LENGTH_SHORT).show();
        }

    }

    private void getStyles() {
        MyRequest.getStyles(new DataCallBack<MyStylesAndTagResp>() {
            @Override
            public void onSuccess(MyStylesAndTagResp myStylesAndTagResp) {
                rsp = myStylesAndTagResp;
                if (rsp != null) {
                    // Groups flagged as allowed by default are appended to every style's allowed
                    // list, so they appear whichever style is picked; for example, 2 such groups
                    // and 3 styles give 6 additions.
                    List<MyStylesAndTagResp.FeatureGroupsBean> collect = rsp.getFeatureGroups().stream().filter(MyStylesAndTagResp.FeatureGroupsBean::isDefaultAllowed).collect(Collectors.toList());
                    if (collect.size() != 0) {
                        for (int i = 0; i < collect.size(); i++) {
                            for (int j = 0; j < rsp.getStyles().size(); j++) {
                                rsp.getStyles().get(j).getAllowedFeatureGroups().add(collect.get(i).getId());
                            }
                        }
                    }
                    DataManage();
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A 4-column grid of styles; the two callbacks set here drive all later selection state.
     */
    private void DataManage() {
        getVb().recyclerMakeStyleList.setLayoutManager(new GridLayoutManager(this, 4));
        getVb().recyclerMakeStyleList.setAdapter(adapterStyle);
        adapterStyle.notifyDataSetChanged(rsp.getStyles());
        adapterStyle.setCallBack(id -> {
            // Looks up the tapped style by id. Switching to a different style clears the group
            // selections, featureIds and the adapter's second-level selections, while tapping the
            // same style keeps them; the tag groups are rebuilt either way.
            List<MyStylesAndTagResp.StylesBean> collect1 = rsp.getStyles().stream().filter(stylesBean -> TextUtils.equals(stylesBean.getId(), id)).collect(Collectors.toList());
            if (!TextUtils.equals(styleId, collect1.get(0).getId())) {
                list.clear();
                featureIds = new ArrayList<>();
                adapterTag.getSecondList().clear();
            }
            styleId = collect1.get(0).getId();
            FirstTagList(collect1);
        });

        adapterTag.setCallBack((tagName, tagContent, isFirst, action) -> {
            // Second-level tags allow several choices per group; first-level tags hold a single
            // choice that replaces the previous one.
            if (!isFirst) {
                boolean contain = false;
                for (TagSelectBean tb : list) {
                    if (tb.getName().equals(tagName)) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    List<String> tt = new ArrayList<>();
                    list.add(new TagSelectBean(tt, tagName));
                }
                // With a single entry, k stays 0, which is that entry; otherwise the last entry
                // whose name matches is used.
                int k = 0;
                if (list.size() != 1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().equals(tagName)) {
                            k = i;
                        }
                    }

                }
                // "del" removes every copy of the tag from the group; any other action appends it.
                if (action.equals("del")) {
                    List<String> weigList = list.get(k).getInnerList();
                    weigList.removeIf(item -> item.equals(tagContent));

                } else {
                    list.get(k).getInnerList().add(tagContent);
                }
            } else {//一级标签
                // The group's old entry is dropped first, so "insert" leaves exactly one chosen
                // item and any other action leaves the group with no entry.
                list.removeIf(item -> item.getName().equals(tagName));
                if (action.equals("insert")) {
                    List<String> tt2 = new ArrayList<>();
                    tt2.add(tagContent);
                    list.add(new TagSelectBean(tt2, tagName));
                } else {
                    list.removeIf(item -> item.getName().equals(tagName));
                }

            }
            //结果集组合
            featureIds = new ArrayList<>();
            // Flattens in list order; for example, A:[1,2] then B:[5] gives featureIds [1,2,5].
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getInnerList().size(); j++) {
                    featureIds.add(list.get(i).getInnerList().get(j));
                }
            }
            Log.d("this", "onCreate: " + featureIds + "--------" + styleId);
        });

    }

    /**
     * Tag groups for the current style, rebuilt on every FirstTagList call.
     */
    List<AiTagBean> itemList;

    private void FirstTagList(List<MyStylesAndTagResp.StylesBean> collect) {
        MyStylesAndTagResp.StylesBean stylesBean = collect.get(0);
        List<AiTagBean.Item> itemTGList;
        itemList = new ArrayList<>();
        // Groups follow the order of the style's allowed ids, each matched by id against the
        // catalog's feature groups.
        for (int m = 0; m < stylesBean.getAllowedFeatureGroups().size(); m++) {
            for (int n = 0; n < rsp.getFeatureGroups().size(); n++) {
                if (stylesBean.getAllowedFeatureGroups().get(m).equals(rsp.getFeatureGroups().get(n).getId())) {
                    itemList.add(new AiTagBean(rsp.getFeatureGroups().get(n).getName(), null, rsp.getFeatureGroups().get(n).getId(), true));
                }
            }
        }

        // Each group collects every feature whose groups list contains the group id, so a feature
        // listed in two groups appears under both.
        for (int i = 0; i < itemList.size(); i++) {
            itemTGList = new ArrayList<>();
            for (int j = 0; j < rsp.getFeatures().size(); j++) {
                for (int k = 0; k < rsp.getFeatures().get(j).getGroups().size(); k++) {
                    if (itemList.get(i).getId().equals(rsp.getFeatures().get(j).getGroups().get(k))) {
                        itemTGList.add(new AiTagBean.Item(rsp.getFeatures().get(j).getName(), rsp.getFeatures().get(j).getId()));
                    }
                }
            }
            itemList.get(i).setContent(itemTGList);
        }

        // A single column, with one row per group.
        getVb().recyclerMakeTagList.setLayoutManager(new GridLayoutManager(this, 1));
        getVb().recyclerMakeTagList.setAdapter(adapterTag);
        adapterTag.notifyDataSetChanged(itemList);
    }

    /**
     * The day is stored as a formatted date string; on first run, or once that string differs from
     * today's, the counter is set back to "5". On first run the second check then matches today
     * and does nothing.
     */
    private void reloadTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());
        if (TextUtils.isEmpty(SPUtil.getString("nowDataFinishSelect", ""))) {
            SPUtil.putString("nowDataFinishSelect", formatter.format(curDate));
            SPUtil.putString("selectFinishTime", "5");
        }
        if (!SPUtil.getString("nowDataFinishSelect", "").equals(formatter.format(curDate))) {
            SPUtil.putString("selectFinishTime", "5");
            SPUtil.putString("nowDataFinishSelect", formatter.format(curDate));
        }
    }

}
