/*
 * Lists blocked users, each with a name, an avatar and a button to unblock them. A click shows a
 * confirmation dialog shared by all rows. Confirming sends an unblock request with black state 0
 * for that row's user. On success the IM layer's block state for that user is set to 0 and the
 * registered callback is notified so the owner can refresh the list; failures are only logged.
 */
package com.dornelia.mine.adapters;

import android.util.Log;

import com.common.script.dialogs.CustomDialog;
import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.interact.im.IIMInteract;
import com.dornelia.mine.beans.req.BlackReq;
import com.dornelia.mine.beans.resp.MyBlackListResp;
import com.dornelia.mine.databinding.MyAdapterBlackListItemBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class MyBlackListAdapter extends BaseListAdapter<MyAdapterBlackListItemBinding, MyBlackListResp> {

    /**
     * Created lazily on the first click and reused afterwards, so its content and confirm listener
     * are set again on every click.
     */
    private CustomDialog customDialog;
    /**
     * One request object reused by every confirmation; its fields are overwritten just before each
     * send.
     */
    private final BlackReq req = new BlackReq();
    private OnItemChangeCallBack callBack;
    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterBlackListItemBinding> holder, MyBlackListResp resp) {
        holder.getVb().tvName.setText(resp.getNickName());
        ImageLoad.loadImage(holder.getVb().imgHeader,resp.getHeadimgUrl());
        holder.getVb().tvBlackQuit.setOnClickListener(view -> {
            if (customDialog == null) {
                customDialog = new CustomDialog(view.getContext());
            }
            customDialog.setContent("确定要将对方从黑名单中移出吗？");
            customDialog.show();
            // Setting the listener on each click ties the confirm action to the row clicked most
            // recently.
            customDialog.setConfirmListener(view1 -> {
                req.setBlackState(0);
                req.setToUId(resp.getUid());
                MyRequest.quitBlack(req, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        IIMInteract.Companion.updateBlackState(resp.getUid(),(short)0);
                        // setCallBack must have been called before a success arrives, because the
                        // callback is invoked directly.
                        callBack.onItemSelect();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Log.d("this", "onFailed: "+msg);
                    }
                });
            });

        });
    }

    @Override
    public int getHeaderViewCount() {
        return super.getHeaderViewCount();
    }

    /**
     * Implemented by the list's owner to react after an entry leaves the blacklist.
     */
    public interface OnItemChangeCallBack {

        void onItemSelect();
    }
}
