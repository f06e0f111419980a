/*
 * Builds the settings screen: onCreate wires each row to a handler, hides the error-file and
 * game-file rows along with two divider lines, and makes the exit row log out through the login
 * interaction holder before closing. Clearing the cache first asks for confirmation in a dialog,
 * and on confirm deletes only the "crash" entry under the app's internal files directory. The
 * error-list, game-files and version rows all open AutoEmptyActivity, each passing a different
 * numeric "type" extra.
 */
package com.dornelia.mine.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.common.script.bases.BaseActivity;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.databinding.ActivitySettingBinding;

import java.io.File;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.tvClearCache.setOnClickListener(this::onClearCache);
        viewBinding.tvLookErrorFile.setOnClickListener(this::onOpenErrorList);
        viewBinding.tvGameFiles.setOnClickListener(this::onOpenGameFiles);
        viewBinding.ivCancel.setOnClickListener(v -> finish());
        viewBinding.tvVersion.setOnClickListener(this::onVersion);
        viewBinding.tvLookErrorFile.setVisibility(View.GONE);
        viewBinding.line2.setVisibility(View.GONE);
        viewBinding.line4.setVisibility(View.GONE);
        viewBinding.tvGameFiles.setVisibility(View.GONE);
        // Logout is requested before finish(), so the call runs while this activity is still
        // alive.
        viewBinding.tvExit.setOnClickListener(v->{
            ILoginInteract.HOLDER.businessCallLoginOut();
            finish();
        });
    }


    private void onClearCache(View view) {
        Log.d("SettingActivity", "clear path :" + getFilesDir().getPath());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定清除已缓存的数据吗？")
                .setNegativeButton("清除", (dialog1, which) -> {
                    // The clearing action sits on the negative button and cancelling on the
                    // neutral one; only this branch touches files.
                    clearCacheFiles();
                })
                .setNeutralButton("取消", (dialog12, which) -> {
                })
                .create();
        dialog.show();
        // getButton only returns the buttons once show() has built the dialog, so the black text
        // colour has to be applied after show(), not on the builder.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
    }

    /**
     * Only the "crash" entry is removed, not the whole files directory.
     */
    private void clearCacheFiles() {
        String path = getFilesDir().getPath();
        File file = new File(path, "crash");
        if (file.exists()) {
            // File.delete removes a plain file or an empty directory; if "crash" is a non-empty
            // directory it returns false, and nothing is shown when the entry is missing or
            // deletion fails.
            if (file.delete()) {
                Toast.makeText(this, "delete success", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onOpenErrorList(View v) {
        openAction(1);
    }

    private void onOpenGameFiles(View v) {
        openAction(2);
    }

    private void onVersion(View v) {
        openAction(4);
    }

    /**
     * pos is sent as the "type" extra; the callers pass 1, 2 and 4.
     */
    private void openAction(int pos) {
        Intent intent = new Intent(this, AutoEmptyActivity.class);
        intent.putExtra("type", pos);
        startActivity(intent);
    }
}
