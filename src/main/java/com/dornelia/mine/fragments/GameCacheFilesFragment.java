/*
 * Browses the scriptCache folder under ConfigUtil.scriptResFile in two lists. The top list shows
 * the folder's direct entries, and the lower list shows every regular file found recursively
 * inside the selected entry. iniData builds both adapters only when the folder has entries, fills
 * the top list and preselects entry 0; tapping a top row calls changeFiles with that row's
 * position, which indexes into the list field. A confirmed clear deletes the folder recursively
 * and switches to the empty view; if the folder still exists, a toast reports failure and the
 * lists stay as they were.
 */
package com.dornelia.mine.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.bases.BaseFragment;
import com.common.script.databinding.LayoutGameCacheItemBinding;
import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ConfigUtil;
import com.dornelia.mine.databinding.FragmentGameCacheFileBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GameCacheFilesFragment extends BaseFragment<FragmentGameCacheFileBinding> {

    /**
     * Top-level entries of scriptCache; positions from the top adapter index into this array, and
     * a successful clear resets it to empty.
     */
    private File[] list;
    /**
     * Adapter for the lower, recursive file list; it stays null when the cache was absent or empty
     * at start, which clearCacheFiles checks before use.
     */
    private CacheAdapter itemAdapter;

    @Override
    public void iniData() {
        File file = new File(ConfigUtil.scriptResFile + "/scriptCache");
        if (!file.exists()) {
            noCache();
        }else{
            list = file.listFiles();
            if (list == null || list.length == 0) {
                noCache();
            }else {
                showCache();

                // true marks the top list, whose rows use larger text and a fainter divider and
                // respond to taps.
                CacheAdapter adapter = new CacheAdapter(true);
                viewBinding.rvListId.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.rvListId.setAdapter(adapter);
                adapter.setFiles(list);

                itemAdapter = new CacheAdapter(false);
                viewBinding.rvListFile.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.rvListFile.setAdapter(itemAdapter);

                // Loads the first entry's files so the lower list is not blank when the screen
                // opens.
                changeFiles(0);
            }
        }

        // The delete listener is set in every case, so a clear can run even while the empty view
        // is showing.
        viewBinding.delete.setOnClickListener(v -> {
            clearPrompt();
        });

        viewBinding.icBack.setOnClickListener(v -> getActivity().finish());
    }

    private void clearPrompt() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定清除已缓存的数据吗？")
                .setNegativeButton("清除", (di,i) -> {
                    clearCacheFiles();
                }).setNeutralButton("取消",(di,i) -> {

                }).create();

        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
    }

    private void clearCacheFiles() {
        File file = new File(ConfigUtil.scriptResFile + "/scriptCache");
        delete(file);
        // deleteOnExit only registers the path for removal when the VM exits, so exists right
        // afterwards still reports whether the recursive delete removed the folder.
        file.deleteOnExit();
        if (file.exists()) {
            Toast.makeText(ApplicationUtil.getInstance().getContext(),"删除失败！请稍后再试！",Toast.LENGTH_SHORT).show();
        }else{
            // Resets the stored array and the lower list; the top adapter keeps its rows, but
            // noCache hides its view.
            list = new File[0];
            if (itemAdapter != null) {
                itemAdapter.setFiles(null);
            }
            noCache();
        }
    }

    private void delete(File file) {
        // Depth-first: children are removed before their directory, because File.delete does not
        // remove a non-empty directory.
        if (file.isDirectory()){
            File[] files = file.listFiles();

            for (File f : files) {
                delete(f);
            }
            file.delete();
        }else {
            file.delete();
            Log.d("GameCacheFilesFragment","delete file: "+ file.getName());
        }
    }

    private void noCache() {
        viewBinding.tvEmptyCache.setVisibility(View.VISIBLE);
        viewBinding.rvListId.setVisibility(View.GONE);
        viewBinding.rvListFile.setVisibility(View.GONE);
    }

    private void showCache() {
        viewBinding.tvEmptyCache.setVisibility(View.GONE);
        viewBinding.rvListId.setVisibility(View.VISIBLE);
        viewBinding.rvListFile.setVisibility(View.VISIBLE);
    }

    private class CacheAdapter extends RecyclerView.Adapter<CacheFileItem>{
        private File[] files;
        private boolean root;

        public CacheAdapter(boolean root) {

            this.root = root;
        }

        public void setFiles(File[] files) {
            this.files = files;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CacheFileItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CacheFileItem(LayoutGameCacheItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),root);
        }

        @Override
        public void onBindViewHolder(@NonNull CacheFileItem holder, int position) {
           // The click lambda captures position at bind time; the top adapter is filled only once,
           // in iniData, so that index keeps pointing at the same entry of list.
           holder.setFile(files[position]);

           if (root) {
               holder.itemView.setOnClickListener(v -> {
                   changeFiles(position);
               });
           }
        }

        @Override
        public int getItemCount() {
            return files == null ? 0:files.length;
        }
    }

    private void changeFiles(int position) {
        ArrayList<File> list = new ArrayList<>();

        // An entry that is a regular file lists as null, which leaves the lower list empty; a
        // directory holding file x and a subfolder b containing y yields both x and y.
        File[] listFiles = this.list[position].listFiles();

        if (listFiles != null) {
            for (File f : listFiles) {
                getDirectoryFiles(list,f);
            }
        }

        itemAdapter.setFiles(list.toArray(new File[0]));
    }

    /**
     * Directories are walked recursively and only regular files are appended, so empty directories
     * add nothing.
     */
    private void getDirectoryFiles(List<File> list, File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                getDirectoryFiles(list, f);
            }
        } else {
            list.add(file);
        }
    }

    private class CacheFileItem extends RecyclerView.ViewHolder{
        private final LayoutGameCacheItemBinding viewBinding;

        public CacheFileItem(LayoutGameCacheItemBinding viewBinding,boolean root) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            // Top-list rows get 14sp names and a 0.2-alpha divider; file rows get 12sp names and
            // 0.8 alpha.
            if (root) {
                viewBinding.tvName.setTextSize(14);
                viewBinding.line.setAlpha(.2f);
            }else {
                viewBinding.tvName.setTextSize(12);
                viewBinding.line.setAlpha(.8f);
            }
        }

        public void setFile(File file) {
            viewBinding.tvName.setText(file.getName());
        }
    }
}
