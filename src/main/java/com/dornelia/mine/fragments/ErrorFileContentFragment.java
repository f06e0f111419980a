/*
 * Displays the whole text of a file whose path arrives in the fragment arguments under "path",
 * titles the screen with the file's name, and lets the user copy that text. iniData wires the
 * views and then calls stream, which reads the file synchronously into the text field and the
 * content view. The copy listener reads that field later, so it copies nothing if the file yielded
 * no text.
 */
package com.dornelia.mine.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.Toast;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.FileUtil;
import com.dornelia.mine.databinding.FragmentErrorFileContentBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ErrorFileContentFragment extends BaseFragment<FragmentErrorFileContentBinding> {

    private String text;

    @Override
    public void iniData() {
        viewBinding.icBack.setOnClickListener(v -> getActivity().finish());
        viewBinding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Long press is turned off on the scrolling content, so copying goes through the copy
        // button set up below.
        viewBinding.content.setLongClickable(false);

        // Both the arguments bundle and its "path" entry must be present, since new File throws on
        // a null path.
        String path = getArguments().getString("path");

        File file = new File(path);

        viewBinding.autoTitle.setText(file.getName());

        stream(file);

        viewBinding.tvCopy.setOnClickListener(v -> {
            // A null or empty text, as after reading an empty file, skips both the copy and its
            // toast.
            if (!TextUtils.isEmpty(text)) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("", text);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(ApplicationUtil.getInstance().getContext(),"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void stream(File file) {
        FileInputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;

        try {
            inputStream = new FileInputStream(file);
            // No charset is given, so bytes are decoded with the platform default charset.
            isr = new InputStreamReader(inputStream);
            reader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so each line is rejoined with \n; a file
                // without a final newline gains one, and "a\r\nb" becomes "a\nb\n".
                builder.append(line).append("\n");
            }
            text = builder.toString();
            viewBinding.content.setText(text);
        } catch (IOException e) {
            // A read failure is rethrown unchecked, leaving text and the content view unchanged
            // and ending iniData with the exception.
            throw new RuntimeException(e);
        } finally {
            // Closing the reader also closes the streams it wraps, so the two later calls act on
            // streams that are already closed.
            FileUtil.closeStream(reader);
            FileUtil.closeStream(isr);
            FileUtil.closeStream(inputStream);
        }
    }
}
