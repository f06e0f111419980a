/*
 * Shows one episode cover: a FrameLayout inflating the cover binding, which setIndex fills with
 * the cover image and chapter name, while setType decides whether the chapter label gets its own
 * visible styling.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.script.utils.ImageLoad;
import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.databinding.ScriptLayoutScriptCoverBinding;

public class ScriptJIView extends FrameLayout {

    /**
     * 详情界面的剧集展示
     */
    public static final int TYPE_DETAIL = 1;
    /**
     * 房间界面的剧集展示
     */
    public static final int TYPE_ROOM = 2;
    private final ScriptLayoutScriptCoverBinding coverBinding;

    private int type;

    public ScriptJIView(Context context) {
        this(context, null);
    }

    public ScriptJIView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScriptJIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverBinding = ScriptLayoutScriptCoverBinding.inflate(
                LayoutInflater.from(getContext()), this, true);

    }

    /**
     * Dereferences index without a null check and passes both values straight to the bound views.
     */
    public void setIndex(SeriesScript index) {
        ImageLoad.loadImage(coverBinding.scriptImage, index.getCoverUrl());
        coverBinding.scriptJi.setText(index.getChapterName());
    }

    /**
     * Only TYPE_DETAIL changes the view: it forces the chapter label visible and gives it a
     * translucent black rectangle background; other values, TYPE_ROOM included, leave the label as
     * the layout defines it.
     */
    public void setType(int type) {
        this.type = type;
        // 如果是详情界面则显示剧集
        if (type == TYPE_DETAIL) {
            coverBinding.scriptJi.setVisibility(VISIBLE);
            coverBinding.scriptJi.setBackground(ViewUtils.getRectangleShape("#84000000", new int[]{0, 0, 0, 0, 4, 4, 4, 4}));
        }
    }
}
