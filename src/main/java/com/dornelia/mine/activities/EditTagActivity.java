/*
 * Lets the user pick personal tags from three fixed groups, which TagAdapter shows in a one-column
 * list. For each select or deselect, the adapter calls back with the group title, the item text, a
 * first-group flag and a mode. The activity keeps per-group selections in list and rebuilds the
 * flat featureIds after every event. Submit joins featureIds with commas into the tag field of a
 * new UserInfoBean. When opened with newUser equal to "新用户", a skip button appears and a
 * successful save goes home through toNextMainPager instead of toasting and finishing.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.app.IAppInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.adapters.TagAdapter;
import com.dornelia.mine.beans.TagBean;
import com.dornelia.mine.beans.TagSelectBean;
import com.dornelia.mine.databinding.ActivityEditTagBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class EditTagActivity extends DefFullBackgroundKtActivity<ActivityEditTagBinding> {
    private TagAdapter adapter;
    private List<TagBean> itemList;
    /**
     * Holds one TagSelectBean per group title, with that group's selected item texts. Insertion
     * order here decides the order of tags in the submitted string.
     */
    private final List<TagSelectBean> list = new ArrayList<>();
    /**
     * Preselected tags from the "tag" extra, handed to the adapter. Arrays.asList makes this a
     * fixed-size list.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Replaced with a new list on every adapter callback rather than cleared.
     */
    private List<String> featureIds = new ArrayList<>();
    /**
     * Stays empty unless the extra matches "新用户". It decides which success path btnSubmit takes.
     */
    private String newUser = "";

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("标签");
        //返回
        getVb().title.icBack.setOnClickListener(v -> {
            finish();
        });
        //跳过
        getVb().tagSkip.setOnClickListener(v->{
            toNextMainPager();
        });

        Intent intent = getIntent();
        if(intent.getStringExtra("newUser") != null
                && intent.getStringExtra("newUser").equals("新用户")){
            newUser = "新用户";
            getVb().tagSkip.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("tag"))) {
            // split does not trim, so spaces around commas stay in the entries. For example,
            // "佛系,发呆" gives ["佛系", "发呆"], and a tag such as " I 人" keeps its leading space.
            selectList = Arrays.asList(intent.getStringExtra("tag").split(","));
        }
        InitData();

        // 提交
        ViewExtKt.setOnFastClickListener(getVb().btnSubmit,(v)->{
            btnSubmit();
            return null;
        });
    }

    @Override
    protected void bindData() {

    }

    private void btnSubmit() {
        // featureIds is filled only by the adapter callback, which also reports the tags
        // preselected through the extra as their groups bind.
        if (featureIds.size() == 0) {
            Toast.makeText(this, "标签不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfoBean infoBean = new UserInfoBean();
        // Mapping with String::valueOf leaves the strings unchanged. For example, ["快乐ing", "佛系"]
        // becomes "快乐ing,佛系".
        String tag = featureIds.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));
        infoBean.setTag(tag);
        MyRequest.updateUserInfo(infoBean, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                // An existing user gets a toast and returns; a new user goes straight on to the
                // home page.
                if (TextUtils.isEmpty(newUser)) {
                    Toast.makeText(getApplicationContext(),"修改标签成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    toNextMainPager();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void InitData() {
        // A span count of 1 gives a single-column list, one row per group.
        getVb().recyclerTagList.setLayoutManager(new GridLayoutManager(this, 1));
        itemList = generateItemList();
        adapter = new TagAdapter(itemList,selectList);
        getVb().recyclerTagList.setAdapter(adapter);
        adapter.setCallBack((Title, ItemText, isFirst, mode) -> {
            // Groups without the first flag allow many choices: the group's entry is found or
            // created, then the item is added or removed. Groups with the flag allow one choice:
            // the entry is dropped and, on "insert", replaced by one holding only the new item.
            if (!isFirst) {
                boolean isSelect = false;
                for (TagSelectBean beans2 : list) {
                    if (beans2.getName().equals(Title)) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    List<String> lists = new ArrayList<>();
                    list.add(new TagSelectBean(lists, Title));
                }
                int i = 0;
                // With a single entry, i stays 0, and after the add above that entry must be the
                // one for Title. Otherwise i is the last index whose name matches. For example,
                // with [心情状态, 性格特点] and Title 兴趣爱好, the new entry goes to index 2 and the loop
                // sets i to 2.
                if (list.size() != 1) {
                    for (int m = 0; m < list.size(); m++) {
                        if (list.get(m).getName().equals(Title)) {
                            i = m;
                        }
                    }
                }
                // "del" removes every equal entry. Any other mode appends the item without
                // checking for duplicates.
                if (mode.equals("del")) {
                    list.get(i).getInnerList().removeIf(beans -> beans.equals(ItemText));
                } else {
                    list.get(i).getInnerList().add(ItemText);
                }
            } else {
                list.removeIf(beans1 -> beans1.getName().equals(Title));
                if (mode.equals("insert")){
                    List<String> S = new ArrayList<>();
                    S.add(ItemText);
                    list.add(new TagSelectBean(S,Title));
                }else{
                    list.removeIf(beans -> beans.getName().equals(Title));
                }
            }
            // The groups are flattened in list order, and items keep their order within each
            // group. For example, [性格特点: 佛系, 杠铃] followed by [心情状态: 快乐ing] gives [佛系, 杠铃, 快乐ing].
            featureIds = new ArrayList<>();
            for (int n = 0; n < list.size(); n++) {
                for (int p = 0; p < list.get(n).getInnerList().size(); p++) {
                    featureIds.add(list.get(n).getInnerList().get(p));
                }
            }
            Log.d("this", "onCreate: " + featureIds);

        });

    }

    /**
     * Used by both the skip button and a new user's successful save. It calls statHome(0) and then
     * closes this screen.
     */
    private void toNextMainPager(){
        IAppInteract.Companion_2.statHome(0);
        finish();
    }

    /**
     * Builds the three fixed groups. 心情状态 is built third but added first, and it is the only group
     * whose third constructor argument is true.
     */
    private List<TagBean> generateItemList() {
        // 心情状态的列表
        List<TagBean.Item> list3 = new ArrayList<>();
        list3.add(new TagBean.Item("快乐ing"));
        list3.add(new TagBean.Item("甜蜜ing"));
        list3.add(new TagBean.Item("舒畅ing"));
        list3.add(new TagBean.Item("高傲ing"));
        list3.add(new TagBean.Item("得意ing"));
        list3.add(new TagBean.Item("害羞ing"));
        list3.add(new TagBean.Item("愤慨ing"));
        list3.add(new TagBean.Item("恼火ing"));
        list3.add(new TagBean.Item("烦闷ing"));
        list3.add(new TagBean.Item("别扭ing"));
        list3.add(new TagBean.Item("悲伤ing"));
        list3.add(new TagBean.Item("痛苦ing"));
        list3.add(new TagBean.Item("恐惧ing"));
        list3.add(new TagBean.Item("浮躁ing"));
        list3.add(new TagBean.Item("焦虑ing"));
        list3.add(new TagBean.Item("忏悔ing"));
        list3.add(new TagBean.Item("内疚ing"));
        list3.add(new TagBean.Item("吃惊ing"));

        // 性格特点的列表
        List<TagBean.Item> list1 = new ArrayList<>();
        list1.add(new TagBean.Item(" I 人"));
        list1.add(new TagBean.Item(" E 人"));
        list1.add(new TagBean.Item("佛系"));
        list1.add(new TagBean.Item("杠铃"));
        list1.add(new TagBean.Item("超拽的"));
        list1.add(new TagBean.Item("火药桶"));
        list1.add(new TagBean.Item("小趴菜"));
        list1.add(new TagBean.Item("多重人格"));
        list1.add(new TagBean.Item("逻辑鬼才"));
        list1.add(new TagBean.Item("死理性派"));
        list1.add(new TagBean.Item("情感迟钝"));
        list1.add(new TagBean.Item("拽酷厌世"));
        list1.add(new TagBean.Item("凉薄之人"));
        list1.add(new TagBean.Item("嘴强王者"));
        list1.add(new TagBean.Item("懒癌晚期"));
        list1.add(new TagBean.Item("沙雕戏精"));
        list1.add(new TagBean.Item("笨蛋美人"));
        list1.add(new TagBean.Item("心机年下"));
        list1.add(new TagBean.Item("妖媚作精"));
        list1.add(new TagBean.Item("乖张疯批"));
        list1.add(new TagBean.Item("偏执病娇"));
        list1.add(new TagBean.Item("团宠锦鲤"));

        // 兴趣爱好的列表
        List<TagBean.Item> list2 = new ArrayList<>();
        list2.add(new TagBean.Item("脑补"));
        list2.add(new TagBean.Item("发呆"));
        list2.add(new TagBean.Item("挖坑"));
        list2.add(new TagBean.Item("内卷"));
        list2.add(new TagBean.Item("摆烂"));
        list2.add(new TagBean.Item("萌新"));
        list2.add(new TagBean.Item("毒舌"));
        list2.add(new TagBean.Item("奇葩"));
        list2.add(new TagBean.Item("石化"));
        list2.add(new TagBean.Item("饭桶"));
        list2.add(new TagBean.Item("爆炸"));
        list2.add(new TagBean.Item("背锅侠"));
        list2.add(new TagBean.Item("路子野"));
        list2.add(new TagBean.Item("嘤嘤怪"));
        list2.add(new TagBean.Item("人来疯"));
        list2.add(new TagBean.Item("大SAI迷"));
        list2.add(new TagBean.Item("夜猫子"));
        list2.add(new TagBean.Item("冒失鬼"));
        list2.add(new TagBean.Item("二流子"));
        list2.add(new TagBean.Item("老好人"));

        // 将每个大项目的列表添加到一个列表中
        List<TagBean> itemList = new ArrayList<>();
        itemList.add(new TagBean("心情状态", list3,true));
        itemList.add(new TagBean("性格特点", list1,false));
        itemList.add(new TagBean("兴趣爱好", list2,false));

        return itemList;
    }

}
