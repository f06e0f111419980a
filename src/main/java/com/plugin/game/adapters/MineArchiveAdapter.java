/*
 * Lists the user's game saves, one row per game, using only the first save slot of each. A row
 * shows the cover image, the last save time, the play time from slot creation to last save, the
 * phase and game names, and a nested horizontal strip of player head images fed by
 * MineArchiveHeaderAdapter. Deleting asks for confirmation through a dialog that all rows share.
 * On confirm it ends the game through ScriptGameConn, removes the row and reports the new count to
 * the callback.
 */
package com.plugin.game.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.dialogs.CustomDialog;
import com.common.script.utils.DomainUtil;
import com.common.script.utils.ImageLoad;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.databinding.LayoutMyGameArchiveItemBinding;
import com.plugin.game.net.ScriptGameConn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe:游戏存档适配器
 */

public class MineArchiveAdapter extends RecyclerView.Adapter<MineArchiveAdapter.MyViewHolder> {

    private List<GameListBean> items;
    private OnItemChangeCallBack callBack;
    /**
     * Created on the first delete click with that view's context, then reused for every later row.
     */
    private CustomDialog customDialog;

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void upData(List<GameListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutMyGameArchiveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineArchiveAdapter.MyViewHolder holder, int position) {
        holder.setItemData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutMyGameArchiveItemBinding viewBinding;
        MineArchiveHeaderAdapter adapter;

        public MyViewHolder(LayoutMyGameArchiveItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            // The layout manager is set once per holder, while the nested adapter is replaced on
            // each bind.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.viewBinding.getRoot().getContext());
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.viewBinding.rvArchivePartList.setLayoutManager(linearLayoutManager1);
        }

        public void setItemData(GameListBean item) {
            // Every field comes from slots.get(0), so each game must have at least one slot.
            String coverDetailImage = getImageUrl(
                    item.slots.get(0).getInfo().getRoot(),
                    item.slots.get(0).getSaveInfo().getGlobalSetting().getCoverDetailImage());
            ImageLoad.loadImage(viewBinding.imgItemTitle, coverDetailImage);
            viewBinding.tvItemArchivesTime.setText(DateTimeChange(item.slots.get(0).getSaveInfo().getLastUpdateTime()));
            viewBinding.tvItemGameTime.setText(DateTimeDiff(item.slots.get(0).getInfo().getCreatetime(), item.slots.get(0).getSaveInfo().getLastUpdateTime()));
            viewBinding.tvItemStage.setText(item.slots.get(0).getSaveInfo().getPhaseGlobalSetting().getName());
            viewBinding.tvItemTitle.setText(item.slots.get(0).getSaveInfo().getGlobalSetting().getName());
            viewBinding.imgIconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customDialog == null) {
                        customDialog = new CustomDialog(v.getContext());
                    }
                    customDialog.setContent("删除将会清空存档内进度，是否确认删除？");
                    customDialog.setConfirmString("删除");
                    customDialog.show();
                    // The confirm listener is set again on every click, so the shared dialog acts
                    // on the row clicked last. The game is ended with a null second argument, and
                    // the row is removed right after that call.
                    customDialog.setConfirmListener(c -> {
                        ScriptGameConn.getGameEnd(item.game.getId(), null);
                        removeItem(item);
                    });
                }
            });
            // The adapter is attached before its list is set. MineArchiveHeaderAdapter reads its
            // list without a null check, so setItems must run in this same bind, before the nested
            // list lays out.
            adapter = new MineArchiveHeaderAdapter();
            viewBinding.rvArchivePartList.setAdapter(adapter);
            List<MineArchiveHeaderAdapter.MyItem> dataList = new ArrayList<>();
            for (int i = 0; i < item.slots.get(0).getProgress().getPlayers().size(); i++) {
                dataList.add(new MineArchiveHeaderAdapter.MyItem(item.slots.get(0).getProgress().getPlayers().get(i).getHeadimg()));
            }
            adapter.setItems(dataList);
            itemView.setOnClickListener(view -> itemView.getContext());
        }

        /**
         * Reads the index before removing so the right row animates out, then reports how many
         * saves remain.
         */
        private void removeItem(GameListBean item) {
            int index = items.indexOf(item);
            items.remove(item);
            notifyItemRemoved(index);
            if (callBack != null) {
                callBack.onItemCount(items.size());
            }
        }
    }

    public interface OnItemChangeCallBack {
        void onItemCount(int count);
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as year-month-day and 24-hour
     * time. Each call builds a new formatter.
     */
    public static String DateTimeChange(long mTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mDate = new Date();
        mDate.setTime(mTime);
        return simpleDateFormat.format(mDate);
    }

    /**
     * Splits the difference in milliseconds into hours, minutes and seconds, each padded to at
     * least two digits, so 3,725,000 ms gives 01:02:05. Hours are not capped at 24, and a start
     * later than the end gives negative fields.
     */
    public static String DateTimeDiff(long mTime, long lastTime) {
        long time = lastTime - mTime;
        int hour = (int) (time / (60 * 60 * 1000));
        int min = (int) ((time % (60 * 60 * 1000)) / (60 * 1000));
        int sec = (int) (((time % (60 * 60 * 1000)) % (60 * 1000)) / 1000);
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    /**
     * Joins the current domain's game URL, public/, the game root and the image name, so root g1
     * and name c.png give the game URL followed by public/g1/c.png. No separator is added between
     * the game URL and public/.
     */
    public static String getImageUrl(String root, String imageName) {
        return DomainUtil.currentDomain.getGameUrl() + "public/" + root + "/" + imageName;
    }
}
