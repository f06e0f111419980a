/*
 * Fills the detail area of the collect-list layout for one record. The setters store the HTML and
 * the two labels, so they must be called before show(), which renders them. The HTML is parsed
 * into styled text on a ThreadManager task, and the result is posted back to the content view.
 * Audio links extracted from the same HTML are listed in a RecyclerView, which is hidden when
 * there are none.
 */
package com.plugin.game.dialogs;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ThreadManager;
import com.common.script.utils.ViewUtils;
import com.plugin.game.adapters.ReadAudioAdapter;
import com.plugin.game.adapters.itemDecorations.ReadAudioDecoration;
import com.plugin.game.databinding.FragmentGameCollectListBinding;
import com.plugin.game.util.ClickTagHandler;
import com.plugin.game.util.GameImageGetter;
import com.plugin.game.util.GameUtil;

import java.util.List;

public class CollectDialogDetailUtil {
    private String html;
    private String leftContent, rightContent;
    private String readMsg;
    private final FragmentGameCollectListBinding dialogBinding;
    private final String roomId;

    public void setHtml(String html) {
        this.html = html;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public CollectDialogDetailUtil(FragmentGameCollectListBinding dialogBinding, String roomId) {
        this.dialogBinding = dialogBinding;
        this.roomId = roomId;
    }

    public void show() {
        // Takes a snapshot of html so that the background parse and the audio extraction both use
        // the same text, even if setHtml is called again.
        readMsg = html;
        // The task is queued after readMsg is assigned, because the Runnable reads that field.
        ThreadManager.getInstance().addTask(resetImageRun);
        dialogBinding.tvContent.setClickable(true);
        // LinkMovementMethod makes links and clickable spans in the parsed HTML react to taps;
        // long-press is turned off.
        dialogBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.tvContent.setLongClickable(false);
        dialogBinding.tvLeftContent.setText(leftContent);
        dialogBinding.tvRightContent.setText(rightContent);
        List<String> audioList = GameUtil.getHtmlAudio(readMsg);
        if (ArrayUtils.isEmpty(audioList)) {
            dialogBinding.rlvAudios.setVisibility(View.GONE);
        } else {
            dialogBinding.rlvAudios.setVisibility(View.VISIBLE);
            // A new adapter is built for each show with the "collect" tag, which
            // CollectDialog.dismiss uses to stop playback.
            ReadAudioAdapter adapter = new ReadAudioAdapter(audioList, "collect");
            dialogBinding.rlvAudios.setLayoutManager(new LinearLayoutManager(dialogBinding.getRoot().getContext()));
            dialogBinding.rlvAudios.addItemDecoration(new ReadAudioDecoration());
            dialogBinding.rlvAudios.setAdapter(adapter);
        }
    }

    private final Runnable resetImageRun = new Runnable() {
        @Override
        public void run() {
            // Images are scaled to the screen width minus 23dp. The text is built off the UI
            // thread, and setText is posted to the view so that it runs on the UI thread.
            Spanned spanned = Html.fromHtml(readMsg, new GameImageGetter((ViewUtils.getScreenWidth(ApplicationUtil.getInstance().getContext()) - ViewUtils.dp2px(23.0F))), new ClickTagHandler(dialogBinding.tvContent.getContext(), () -> {
            }));
            dialogBinding.tvContent.post(() -> dialogBinding.tvContent.setText(spanned));
        }
    };
}
