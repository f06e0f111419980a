/*
 * A card that shows one script node in the game feed. It inflates the ViewBinding supplied by its
 * subclass and keeps the node bean and room id. Subclasses fill the binding in setContent and pick
 * their background view in reLoadNodeBg(). The room id must be set before any method that looks up
 * CacheData.getManager(roomId). The base class also provides the long-press collect popup and
 * automatic collection when a node finishes.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.script.utils.DataConversion;
import com.plugin.game.R;
import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.views.RadiusConstraintLayout;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNodeView<T extends ViewBinding> extends CardView {

    protected T viewBinding;
    protected ScriptNodeBean nodeBean;
    protected String roomId;

    /**
     * When set, setCollectAction attaches no long-press listener.
     */
    protected boolean isJustRead = false;
    protected boolean isNoAction = true;

    public BaseNodeView(@NonNull Context context) {
        this(context, null);
    }

    public BaseNodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs from this constructor, so a subclass's getViewBinding is called before the
        // subclass's own fields are initialised.
        init();
    }

    public void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setCardBackgroundColor(Color.TRANSPARENT);
        viewBinding = getViewBinding();
        // The binding's root fills the card's width and wraps its content height.
        addView(viewBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(ScriptNodeBean bean) {
        this.nodeBean = bean;
    }

    public boolean isTypewritingEffect() {
        return false;
    }

    public boolean nextCanAdd(ScriptNodeBean bean) {
        // A bean with the same id and the same timestamp is rejected as a duplicate. Any other
        // bean is accepted. nodeBean must already be set.
        if (nodeBean.getId().equals(bean.getId())) {
            return nodeBean.getTimestamp() != bean.getTimestamp();
        }
        return true;
    }

    public boolean toNextNode() {
        return false;
    }

    public boolean isTouchFinish() {
        return false;
    }

    abstract public T getViewBinding();

    abstract public void reLoadNodeBg();

    public int itemType() {
        return GameHolderType.getItemType(nodeBean);
    }

    protected void reLoadNodeBg(View view) {
        // Without an assist node image, the view gets the default drawable, or no back drawable
        // for RadiusConstraintLayout. With one, it gets the room's node image.
        if (CacheData.getManager(roomId).getInfo().getAssistNodeImg() == null) {
            if (view instanceof RadiusConstraintLayout) {
                ((RadiusConstraintLayout) view).setBackDrawable(null);
            } else {
                view.setBackgroundResource(R.drawable.bg_game_item_no_padding);
            }
        } else {
            if (view instanceof RadiusConstraintLayout) {
                ((RadiusConstraintLayout) view).setBackDrawable(CacheData.getManager(roomId).getInfo().getNodeImage());
            } else {
                view.setBackground(CacheData.getManager(roomId).getInfo().getNodeImage());
            }
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setJustRead(boolean justRead) {
        isJustRead = justRead;
    }

    public void setCollectAction(View actionView, View showView, ScriptNodeBean bean, boolean showLight) {
        if (isJustRead) return;
        actionView.setOnLongClickListener(v -> {
            // The popup opens only for nodes that are not auto-collected, or when all records are
            // shown. Its callback, passed only when showLight is set, highlights actionView while
            // the popup is open and restores the normal background when it closes.
            if (!bean.getDetail().isAutoCollect() || bean.isShowAllRecords())
                CacheData.getManager(roomId).getCollectManager().showPop(showView, bean, true, showLight ? (isShow, isAdd) -> {
                    if (isShow) {
                        actionView.setBackgroundResource(R.drawable.bg_game_content_long_click_item);
                    } else {
                        if (CacheData.getManager(roomId).getInfo().getAssistNodeImg() == null)
                            actionView.setBackgroundResource(R.drawable.bg_game_content_item);
                        else
                            actionView.setBackground(CacheData.getManager(roomId).getInfo().getNodeImage());
                    }
                } : null);
            // The long press is consumed even when no popup is shown.
            return true;
        });
    }

    public boolean isLoadFromHistory() {
        if (nodeBean != null) {
            return nodeBean.isLoadHistory();
        }
        return false;
    }

    public void onNodeFinished() {
        // Auto-collected nodes are serialised with DataConversion, parsed into a JSONObject and
        // stored under their phase and failure index. A JSON error is only logged.
        if (nodeBean.getDetail() != null && !nodeBean.isShowAllRecords() && nodeBean.getDetail().isAutoCollect()) {
            try {
                CacheData.getManager(roomId)
                        .getCollectManager()
                        .gameNodeCollect(nodeBean.getPhaseIndex(),
                                nodeBean.getFailureIndex(),
                                new JSONObject(DataConversion.conToString(nodeBean)));
            } catch (JSONException e) {
                Log.d("BaseNodeView", "autoCollect failure : " + e);
            }
        }
    }
}
