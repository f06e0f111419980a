/*
 * Lists the files in the app's internal crash directory, opens a tapped one in AutoEmptyActivity
 * with type 3 and its path, and offers a confirmed bulk delete. iniData lists the directory once
 * and creates the adapter and the delete listener only when at least one file is present, so the
 * clear path always finds adapter set. After deleting, clearCacheFiles lists the directory again
 * and hands the new array, which may be null, to the adapter; the adapter counts null as zero
 * rows.
 */
package com.dornelia.mine.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.bases.BaseFragment;
import com.common.script.databinding.LayoutErrorFileItemBinding;
import com.dornelia.mine.activities.AutoEmptyActivity;
import com.dornelia.mine.databinding.FragmentErrorFileBinding;

import java.io.File;

public class ErrorFileFragment extends BaseFragment<FragmentErrorFileBinding> {

    private final String root = "crash";
    private ErrorAdapter adapter;

    @Override
    public void iniData() {
        viewBinding.icBack.setOnClickListener(v -> getActivity().finish());

        // listFiles returns null when the directory is absent or cannot be listed, and both null
        // and an empty array leave the list unset and the delete button with no listener.
        File[] files = new File(getContext().getFilesDir().getPath(), root).listFiles();

        Log.d("ErrorFileFragment",new StringBuilder("files :").append(files == null ? 0 : files.length).toString());

        if (files != null && files.length != 0){
            adapter = new ErrorAdapter(files);

            viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            viewBinding.rvList.setAdapter(adapter);

            viewBinding.delete.setOnClickListener(this::clearPrompt);
        }
    }

    private void clearPrompt(View view) {
        // The directory is listed again at click time instead of reusing the array from iniData,
        // so files written since then are also deleted.
        File file = new File(getContext().getFilesDir().getPath(), root);

        if (!file.exists()) return;

        File[] files = file.listFiles();

        if (files == null || files.length == 0) return;

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定清除已缓存的数据吗？")
                .setNegativeButton("清除", (di,i) -> {
                    clearCacheFiles(files);
                }).setNeutralButton("取消",(di,i) -> {

                }).create();

        dialog.show();
        // getButton yields the buttons only after show has built the dialog, so the colors are set
        // after show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
    }

    private void clearCacheFiles(File[] files) {
        for (File f : files) {
            // The boolean from delete is ignored; the listing below is what reflects any entry
            // that remained.
            f.delete();
        }

        files = new File(getContext().getFilesDir().getPath(), root).listFiles();

        adapter.upDataFiles(files);
    }

    private class ErrorAdapter extends RecyclerView.Adapter<ErrorHolder> {
        private File[] files;

        public ErrorAdapter(File[] files) {
            this.files = files;
        }

        /**
         * Replaces the whole array and redraws every row; null is accepted and shows an empty
         * list.
         */
        public void upDataFiles(File[] files) {
            this.files = files;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ErrorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ErrorHolder(LayoutErrorFileItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ErrorHolder holder, int position) {
            holder.setItem(files[position]);
        }

        @Override
        public int getItemCount() {
            return files == null ? 0:files.length;
        }
    }

    private class ErrorHolder extends RecyclerView.ViewHolder{
        private final LayoutErrorFileItemBinding itemBinding;

        public ErrorHolder(LayoutErrorFileItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public void setItem(File file) {
            itemBinding.tvFileName.setText(file.getName());

            // The listener is set again on each bind, so a recycled row opens the file it
            // currently shows; the lambda captures the file, not the position.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(ErrorFileFragment.this.getActivity(),AutoEmptyActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("path",file.getPath());
                startActivity(intent);
            });
        }
    }
}
