/*
 * Shows a small popup above a long-pressed item. It offers either collect for a ScriptNodeBean, or
 * delete after a confirm dialog for a GameCollectBean.RowsBean, and sends the request through
 * ScriptGameConn; on success it asks the room's hall manager to refresh. One inflated binding is
 * reused across calls. showPop on the same view repositions the existing popup, while a new view
 * closes the old popup and builds a new PopupWindow around the binding. The pressed item is
 * highlighted either by swapping its background or through the optional OnPopDeleteCallBack, and
 * the dismiss listener reverts it.
 */
package com.plugin.game.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.script.dialogs.CustomDialog;
import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.contents.games.managers.HallDataManager;
import com.plugin.game.databinding.DialogCollectItemDeleteBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.net.ScriptGameConn;
import com.service.access.interfaces.DataCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCollectManager {
    private PopupWindow popupWindow;
    private final GameDataManager dataManager;
    private CustomDialog customDialog;
    private OnPopDeleteCallBack popDeleteCallBack;

    /**
     * Popup size in pixels, handed to setWidth/setHeight and also used by mathShowLocation to
     * place the popup.
     */
    private final int autoPopWidth = 200;
    private final int autoPopHeight = 100;
    /**
     * Anchor of the current popup. initDialog, mathShowLocation and getShowRect dereference it, so
     * showPop assigns it before calling them.
     */
    private View lastShowView;
    private int showIndexX = 0;
    private int showIndexY = 0;

    private DialogCollectItemDeleteBinding deleteBinding;

    public GameCollectManager(GameDataManager dataManager) {
        this.dataManager = dataManager;

    }

    /**
     * Only the first callback is kept. Omitting it makes the code swap the item's background
     * instead of calling back.
     */
    public void showPop(View view, final Object item, final boolean isCollect, OnPopDeleteCallBack... backs) {
        if (backs != null && backs.length > 0) {
            popDeleteCallBack = backs[0];
        } else {
            popDeleteCallBack = null;
        }

        // The existing popup is reused only while it still exists; after clear or closePop the
        // else branch rebuilds it.
        if (lastShowView != null && view.hashCode() == lastShowView.hashCode() && popupWindow != null) {
            //和上次点击一样
            setViewContent(isCollect);
            mathShowLocation();
            if (popDeleteCallBack == null) {
                lastShowView.setBackgroundResource(R.drawable.bg_game_content_long_click_item);
            } else {
                popDeleteCallBack.onCollect(true, false);
            }
        } else {
            closePop();
            // The binding is inflated once. Before reuse its root is detached from any parent it
            // still has, because a View can be added to only one parent.
            if (deleteBinding == null) {
                deleteBinding = DialogCollectItemDeleteBinding.inflate(LayoutInflater.from(view.getContext()));
            } else {
                if (deleteBinding.getRoot().getParent() != null) {
                    ((ViewGroup) deleteBinding.getRoot().getParent()).removeView(deleteBinding.getRoot());
                }
            }
            lastShowView = view;
            if (popDeleteCallBack == null) {
                lastShowView.setBackgroundResource(R.drawable.bg_game_content_long_click_item);
            } else {
                popDeleteCallBack.onCollect(true, false);
            }
            // Needs lastShowView assigned on the line above.
            mathShowLocation();
            popupWindow = new PopupWindow(view.getContext());
            // Runs after the popup is created so the dismiss listener is attached to this new
            // popup.
            setViewContent(isCollect);
            popupWindow.setContentView(deleteBinding.getRoot());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(autoPopWidth);
            popupWindow.setHeight(autoPopHeight);
        }
        popupWindow.showAsDropDown(view, showIndexX, showIndexY);
        // Re-set on every call so the click captures the current item and isCollect.
        deleteBinding.getRoot().setOnClickListener(v -> {
            popupWindow.dismiss();
            if (isCollect) {
                try {
                    // The collect path assumes item is a ScriptNodeBean. The item is serialized to
                    // JSON and sent with its phase and failure index.
                    ScriptNodeBean bean = (ScriptNodeBean) item;
                    JSONObject o = new JSONObject(DataConversion.conToString(item));
                    gameNodeCollect(bean.getPhaseIndex(), bean.getFailureIndex(), o);
                } catch (JSONException e) {
                    Log.d("GameCollectManager", e.getMessage());
                }
                return;
            }
            initDialog();
            customDialog.setContent("确认要取消收藏吗？");
            customDialog.show();
            customDialog.setConfirmListener(v1 -> {
                // Items of other types are ignored on confirm.
                if (item instanceof GameCollectBean.RowsBean) {
                    GameCollectBean.RowsBean bean = (GameCollectBean.RowsBean) item;
                    ScriptGameConn.getCollectDelete(
                            bean.getId(),
                            dataManager.getInfo().getGameId(),
                            bean.getCharacter_id(),
                            bean.getPhase(),
                            -1,
                            new DataCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    HallDataManager hallManager = CacheData.getHallManager(dataManager.roomId);
                                    if (hallManager != null) {
                                        hallManager.propChange(true);
                                    }
                                }

                                @Override
                                public void onFailed(int responseCode, String msg) {
                                }
                            });
                    // Notified right after the request is sent, before its result arrives.
                    if (popDeleteCallBack != null) {
                        backs[0].onCollect(false, true);
                    }
                }
            });
        });
    }

    private void initDialog() {
        if (customDialog == null) {
            // Created once, with the context of the anchor present at first use.
            customDialog = new CustomDialog(lastShowView.getContext());
        }
    }

    public void gameNodeCollect(int index, int stageIndex, JSONObject object) {
        // Requires a current player for the character id. Failures are ignored, and success
        // refreshes the hall manager if one exists.
        ScriptGameConn.gameNodeCollect(index, stageIndex, object, dataManager.getInfo().getGameId(), dataManager.getInfo().getCurrentPlayer().getCharacterId(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                HallDataManager hallManager = CacheData.getHallManager(dataManager.roomId);
                if (hallManager != null) {
                    hallManager.propChange(true);
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {

            }
        });
    }


    private void setViewContent(boolean isCollect) {
        if (deleteBinding == null) {
            return;
        }
        deleteBinding.tvCollectDelete.setText(isCollect ? "收藏" : "删除");
        Drawable drawable;
        if (isCollect) {
            drawable = deleteBinding.getRoot().getResources().getDrawable(R.mipmap.ic_collect_add, null);
            drawable.setBounds(0, 0, ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 16), ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 14));
        } else {
            drawable = deleteBinding.getRoot().getResources().getDrawable(R.mipmap.ic_delete, null);
            drawable.setBounds(0, 0, ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 12), ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 13));
        }
        deleteBinding.tvCollectDelete.setCompoundDrawables(drawable, null, null, null);
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(() -> {
                if (popDeleteCallBack == null) {
                    if (lastShowView != null) {
                        lastShowView.setBackgroundResource(R.drawable.bg_game_content_item);
                    }
                } else {
                    popDeleteCallBack.onCollect(false, false);
                }
            });
        }
    }

    /**
     * Example: a view 300 wide and 80 tall gives x = (300-200)/2 = 50, which centres the popup,
     * and y = -(80+100) = -180, which lifts it from below the view to above it.
     */
    private void mathShowLocation() {
        showIndexX = (lastShowView.getMeasuredWidth() - autoPopWidth) / 2;
        showIndexY = -(lastShowView.getMeasuredHeight() + autoPopHeight);
        getShowRect();
    }


    private void getShowRect() {
        Rect rect = new Rect();
        // rect.top is positive when the top of the view is clipped. Adding it moves the popup down
        // by the hidden amount, keeping it next to the visible part.
        lastShowView.getLocalVisibleRect(rect);
        showIndexY += rect.top;
        Log.d("GameCollectManager", "rootView.getTop:" + rect);
    }


    private void closePop() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Nulling forces the next showPop down the rebuild path.
            popupWindow = null;
        }
    }

    public void clear() {
        closePop();
        lastShowView = null;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * showPop calls onCollect with (true, false) when the popup shows, the dismiss listener with
     * (false, false), and the confirm handler with (false, true) after a delete is sent.
     */
    public interface OnPopDeleteCallBack {
        void onCollect(boolean isFirst, boolean isCollect);
    }

    public interface OnCollectCallBack {
        void onCollect(boolean collect);
    }
}
