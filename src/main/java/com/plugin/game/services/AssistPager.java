/*
 * Fills a RelativeLayout with the custom tab page stored for a room. initTabPage reads the page
 * from the room's CacheData and, when one is present, loadPageData clears the layout. It then adds
 * one view per component, sized from the container's layout params.
 */
package com.plugin.game.services;

import android.widget.RelativeLayout;

import com.plugin.game.beans.CustomPage;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.util.AssistTabPageUtil;
import com.simple.log.SLog;

public class AssistPager {
    private final RelativeLayout scriptPager;
    private final String roomId;
    private String pageId;
    private long loadTime = 0;

    public AssistPager(RelativeLayout scriptPager, String roomId) {
        this.scriptPager = scriptPager;
        this.roomId = roomId;
    }

    public void initTabPage() {
        CustomPage data = CacheData.getManager(roomId).getInfo().customPage;
        if (data == null) {
            SLog.d("AssistPager", "无标签页信息！");
            return;
        } else {
            loadPageData(data);
        }
    }

    private void loadPageData(CustomPage data) {
        pageId = data.getId();
        loadTime = data.getLoadTime();
        SLog.d("GameTabPageDialog", "params: " + scriptPager.getWidth());
        SLog.d("GameTabPageDialog", "params: " + scriptPager.getLayoutParams().width + ";;" + scriptPager.getLayoutParams().height);
        // The sizes come from the layout params rather than getWidth, which is 0 until the view
        // has been laid out.
        int pageWidth = scriptPager.getLayoutParams().width;
        int pageHeight = scriptPager.getLayoutParams().height;
        // Clearing first means a repeated initTabPage replaces the earlier component views instead
        // of stacking new ones on top.
        scriptPager.removeAllViews();
        for (CustomPage.ComponentsBean componentsBean : data.getComponents()) {
            AssistTabPageUtil.addTabView(scriptPager, componentsBean, pageWidth, pageHeight, roomId);
        }
    }

}
