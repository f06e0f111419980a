/*
 * Binds a grid of the user's past avatar images and lets them switch to or delete one. Each cell
 * is styled three ways: the entry whose URL equals the logged-in user's current avatar gets the
 * selected border and label, an entry with no key gets the ivSR look and no tap action, and any
 * other entry opens a bottom dialog. The dialog's first action sends updateUserInfo with that
 * image URL, and its second sends deleteImage with the entry's aiId. After either request
 * succeeds, the adapter calls the OnItemChangeCallBack so its owner can reload, so setCallBack has
 * to be called before any request finishes.
 */
package com.dornelia.mine.adapters;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.R;
import com.dornelia.mine.beans.DialogBtnData;
import com.dornelia.mine.beans.req.MyTransformReq;
import com.dornelia.mine.beans.resp.MyHeadImgResp;
import com.dornelia.mine.databinding.MyAdapterHistoryHeadItemBinding;
import com.dornelia.mine.net.MyRequest;
import com.dornelia.mine.util.BottomDialog;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryHeadAdapter extends BaseListAdapter<MyAdapterHistoryHeadItemBinding, MyHeadImgResp> {
    /**
     * Receives onItemSelect after a successful avatar switch or delete; both success handlers call
     * it directly.
     */
    private OnItemChangeCallBack callBack;
    private static final String TAG = "MyHistoryHeadAdapter";

    public interface OnItemChangeCallBack {
        void onItemSelect();
    }

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getHeaderViewCount() {
        return super.getHeaderViewCount();
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterHistoryHeadItemBinding> holder, MyHeadImgResp myHeadImgResp) {
        ImageLoad.loadImage(holder.getVb().imgItemLogs, myHeadImgResp.getHeadimgUrl());
        Log.d(TAG, "onBindListViewHolder: " + ILoginInteract.Companion.getAvatar());

        // Holders are reused, so a listener left over from an editable entry is removed first;
        // only the keyed, non-current branch adds one back.
        holder.getVb().imgItemLogs.setOnClickListener(null);

        // Resets the label and border before the branch below, so a recycled cell that used to
        // show the current avatar loses that styling.
        holder.getVb().tvMyHead.setVisibility(View.GONE);
        holder.getVb().imgItemLogsBorder.setBackground(null);

        Log.d(TAG, ": getAvatar" + ILoginInteract.Companion.getAvatar());
        // Matching is exact string equality against the logged-in avatar URL, so getHeadimgUrl
        // must not be null here.
        if (myHeadImgResp.getHeadimgUrl().equals(ILoginInteract.Companion.getAvatar())) {
            holder.getVb().tvMyHead.setVisibility(View.VISIBLE);
            holder.getVb().imgItemLogs.setVisibility(View.VISIBLE);
            holder.getVb().imgItemLogsBorder.setVisibility(View.VISIBLE);
            holder.getVb().ivSR.setVisibility(View.GONE);
            holder.getVb().imgItemLogsBorder.setBackgroundResource(R.drawable.my_head_select_border);
        } else {
            // Entries without a key keep the listener cleared at the top, so tapping them does
            // nothing.
            if (myHeadImgResp.getHeadimgKey() == null) {
                holder.getVb().tvMyHead.setVisibility(View.GONE);
                holder.getVb().imgItemLogs.setVisibility(View.GONE);
                holder.getVb().imgItemLogsBorder.setVisibility(View.GONE);
                holder.getVb().imgBg.setVisibility(View.VISIBLE);
                holder.getVb().ivSR.setVisibility(View.VISIBLE);

            } else {
                holder.getVb().tvMyHead.setVisibility(View.GONE);
                holder.getVb().imgItemLogs.setVisibility(View.VISIBLE);
                holder.getVb().imgItemLogsBorder.setVisibility(View.GONE);
                holder.getVb().imgBg.setVisibility(View.VISIBLE);
                holder.getVb().ivSR.setVisibility(View.GONE);
                holder.getVb().imgItemLogs.setOnClickListener(v -> {
                    List<DialogBtnData> list = new ArrayList<>();
                    // The dialog reports taps by position: 0 is the first button added and 1 is
                    // the second. The ids given to DialogBtnData are not used for this dispatch.
                    list.add(new DialogBtnData(1, "使用头像"));
                    list.add(new DialogBtnData(3, "删除头像"));
                    BottomDialog dialog = new BottomDialog(v.getContext(), list);
                    dialog.setOnItemClickListener((v1, position) -> {
                        Log.d(TAG, "run: " + position);
                        if (position == 0) {
                            UserInfoBean info = new UserInfoBean();
                            // Only the head image URL is set on the request bean.
                            info.setHeadimgUrl(myHeadImgResp.getHeadimgUrl());
                            //发送请求
                            MyRequest.updateUserInfo(info, new DataCallBack<UserInfoBean>() {
                                @Override
                                public void onSuccess(UserInfoBean resultBean) {
                                    Toast.makeText(v.getContext(), "更换头像成功", Toast.LENGTH_SHORT).show();
                                    callBack.onItemSelect();
                                }

                                @Override
                                public void onFailed(int i, String s) {
                                    Toast.makeText(v.getContext(), "更换头像失败", Toast.LENGTH_SHORT).show();

                                }
                            });
                        }

                        if (position == 1) {
                            // The delete request takes a list of ids, so the single aiId is
                            // wrapped in a one-element list.
                            List<Integer> ids = new ArrayList<>();
                            ids.add(myHeadImgResp.getAiId());
                            //删除接口

                            MyRequest.deleteImage(new MyTransformReq(null, ids), new DataCallBack<String>() {
                                @Override
                                public void onSuccess(String resultBean) {
                                    Toast.makeText(v.getContext(), "删除头像成功", Toast.LENGTH_SHORT).show();
                                    callBack.onItemSelect();
                                }

                                @Override
                                public void onFailed(int i, String s) {
                                    Toast.makeText(v.getContext(), "删除头像失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    dialog.show();
                });
            }
        }
    }
}
