/*
 * Displays the custom page held by the room's window data manager as a dialog built from
 * components. show() rebuilds the page only when its id or load time has changed since the last
 * render. The page box is sized from the screen width with a 480:860 ratio, and each component is
 * added through AssistTabPageUtil. Tapping the background or the close icon asks the server
 * whether the current window node may close. If it may, the window state is cleared and the dialog
 * closes; if not, a prompt shows the blocking condition.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.common.script.dialogs.DialogBase;
import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.CustomPage;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.DialogGameTabPagerBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.services.GameWindowDataManager;
import com.plugin.game.util.AssistTabPageUtil;

import org.json.JSONObject;

public class GameTabPageDialog extends DialogBase {
    private final String roomId;

    public GameTabPageDialog(@NonNull Context context, String roomId) {
        super(context);
        this.roomId = roomId;
    }

    private DialogGameTabPagerBinding pageBinding;
    private TabPageClosePromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        pageBinding = DialogGameTabPagerBinding.inflate(getLayoutInflater());
        setContentView(pageBinding.getRoot());
        setCanceledOnTouchOutside(false);
        // An empty listener makes the page clickable, so taps on it are consumed and do not close
        // the dialog through linearBody.
        pageBinding.tabPage.setOnClickListener(v -> {
        });
        pageBinding.linearBody.setOnClickListener(v -> closeDialog());
        pageBinding.ivClose.setOnClickListener(v -> closeDialog());
    }

    private void closeDialog() {
        GameWindowDataManager windowDataManager = CacheData.getManager(roomId).getWindowDataManager();
        ScriptNodeBean windowNode = windowDataManager.getWindowNode();
        // With no window node there is nothing to check, so the window is cleared and the dialog
        // cancelled without a server request.
        if (windowNode == null) {
            windowDataManager.clearWindow();
            cancel();
            return;
        }
        //直接查询节点数据
        CacheData.getManager(roomId).getSocketManager().getSpecialNodeDetail(windowNode.getId(), (msg, response) -> {
            Log.d("GameTabPageDialog", "" + response);
            JSONObject data = response.optJSONObject("data");
            ScriptNodeBean bean = windowDataManager.isMeetingTheClosingConditions(data);
            if (bean == null) {
                windowDataManager.clearWindow();
                dismiss();
            } else {
                // The prompt is posted to linearBody so that it is created and shown on the UI
                // thread.
                pageBinding.linearBody.post(() -> {
                    if (promptDialog == null)
                        promptDialog = new TabPageClosePromptDialog(getContext());
                    promptDialog.setPrompt(bean.getValue().toString());
                    promptDialog.show();
                });
            }
        });
    }

    @Override
    public void show() {
        super.show();
        initTabPage();
    }

    @Override
    public void dismiss() {
        // Closes any open prompt first, so it does not outlive this dialog.
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.cancel();
        }
        super.dismiss();
        promptDialog = null;
    }

    /**
     * These two fields remember the last rendered page. For example, id "p1" with loadTime 5 is
     * skipped on the next show if the manager still holds "p1"/5, and is rebuilt once loadTime
     * becomes 6.
     */
    private long loadTime = 0;
    private String pageId;

    /**
     * 加载页面信息
     */
    private void initTabPage() {
        GameWindowDataManager windowDataManager = CacheData.getManager(roomId).getWindowDataManager();
        // No page to display, so the dialog is cancelled instead of showing an empty frame.
        if (windowDataManager.getCustomPage() == null) {
            cancel();
            return;
        }
        CustomPage thisPage = windowDataManager.getCustomPage();
        if (thisPage == null) return;
        // pageId is empty before the first render, so the first show always loads.
        if (TextUtils.isEmpty(pageId) || !pageId.equals(thisPage.getId()) || loadTime != thisPage.getLoadTime()) {
            loadPageData(thisPage);
        }
    }

    private void loadPageData(CustomPage thisPage) {
        pageId = thisPage.getId();
        loadTime = thisPage.getLoadTime();
        pageBinding.tabName.setText(thisPage.getName());
        Log.d("GameTabPageDialog", "params: " + pageBinding.linearBody.getWidth());
        //按照设计图 如果剩余宽度基本变换动态宽度
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pageBinding.tabPage.getLayoutParams();
        // Example: a 1080px screen at density 3 gives 1080 − 150 = 930px of width, and a height of
        // 930 × 860 / 480 = 1666px. Multiplying before dividing keeps integer precision.
        params.width = ViewUtils.getScreenWidth(ApplicationUtil.getInstance().getContext()) - ViewUtils.dp2px(getContext(), 50);
        params.height = params.width * 860 / 480;
        pageBinding.tabPage.setLayoutParams(params);
        Log.d("GameTabPageDialog", "params: " + params.width + ";;" + params.height);
        int pageWidth = params.width;
        int pageHeight = params.height;
        // Old component views are cleared, so a rebuild replaces the page instead of stacking onto
        // it.
        pageBinding.tabPage.removeAllViews();
        for (CustomPage.ComponentsBean bean : thisPage.getComponents()) AssistTabPageUtil.addTabView(pageBinding.tabPage, bean, pageWidth, pageHeight, roomId);
    }

}
