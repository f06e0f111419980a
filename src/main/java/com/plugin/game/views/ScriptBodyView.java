/*
 * Shows a vertical feed of script nodes inside a scroll view and decides when to auto-scroll to
 * the newest one. addNewNode filters incoming beans against the last node view and passes accepted
 * ones to addNode, which records the bean, decides whether the newest node should be scrolled into
 * view, and appends a view built by GameHolderType. When the inner GameContentViews reports a new
 * content height, that height is stored in lastBodyHeight and scrollerRun is posted to scroll
 * there. A scroll listener and OnScriptBodyStateCallBack tell the caller whether the newest node
 * has come on screen.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ViewUtils;
import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.gamedata.GameNodeUtil;
import com.plugin.game.views.nodes.BaseNodeView;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.List;

public class ScriptBodyView extends NestedScrollView {
    private static final String TAG = "ScriptBodyView";
    private static final int AUTO_TOP = ViewUtils.dp2px(15);
    private static final int AUTO_LR = ViewUtils.dp2px(15);
    /**
     * Used both as the delay for debounced history scrolls and as the duration of each smooth
     * scroll, in milliseconds.
     */
    private static final int AUTO_SCROLL_TIME = 500;
    /**
     * When true, height changes trigger no scrolling at all; the flag is also passed to each node
     * view as it is built.
     */
    private boolean isJustRead = false;
    private String roomId;
    private GameContentViews nodeBody;
    /**
     * Set when a live node was added out of view and the callback was told so; the scroll listener
     * clears it and reports true once the last view's top rises above contentBottom.
     */
    private boolean isHasLoadNewNode = false;
    private OnScriptBodyStateCallBack stateCallBack;
    private int count = 0;
    /**
     * Latest full height of nodeBody as reported by its content listener; every scroll target is
     * computed from it.
     */
    private int lastBodyHeight = 0;

    private final List<BaseNodeView> nodeViews = new ArrayList<>();
    private final List<ScriptNodeBean> nodeBeans = new ArrayList<>();
    private boolean isNeedScrollShowNewestNode = false;
    /**
     * Screen y above which content counts as visible: screen height less 80 dp. topOffset (100 dp)
     * is subtracted from it in scrollerRun to decide whether the content is short enough to need
     * no scrolling.
     */
    private final int contentBottom = ViewUtils.getScreenHeight() - ViewUtils.dp2px(80);
    private final int topOffset = ViewUtils.dp2px(100);

    public ScriptBodyView(Context context) {
        this(context, null);
    }

    public ScriptBodyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScriptBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setJustRead(boolean justRead) {
        isJustRead = justRead;
    }

    public void setStateCallBack(OnScriptBodyStateCallBack stateCallBack) {
        this.stateCallBack = stateCallBack;
    }

    public interface OnScriptBodyStateCallBack {
        void onLastIsShow(boolean isShow);
    }

    private void init() {
        nodeBody = new GameContentViews(getContext());
        nodeBody.setOrientation(LinearLayout.VERTICAL);
        addView(nodeBody, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        );
        nodeBody.setContentChange((isChanged, height) -> {
            if (isJustRead || ArrayUtils.isEmpty(nodeViews)) {
                return;
            }
            Log.d(TAG, "lastBodyHeight :" + lastBodyHeight + " , height:" + height);
            this.lastBodyHeight = height;
            final boolean isReadHistory = ArrayUtils.getLastItem(nodeViews).isLoadFromHistory();
            Log.d(TAG, "history " + isReadHistory + "smoothScrollTo " + this.lastBodyHeight);
            // Raised once per added node and lowered once per height change, never below zero.
            if (count > 0) {
                count--;
            }
            // History loads can report many heights in a row; removing the pending run before
            // reposting means only the last change scrolls, 500 ms after it. Live nodes scroll on
            // the next loop pass, and earlier posts are not removed.
            if (isReadHistory) {
                nodeBody.removeCallbacks(scrollerRun);
                nodeBody.postDelayed(scrollerRun, AUTO_SCROLL_TIME);
            } else {
                nodeBody.postDelayed(scrollerRun, 0);
            }
        });
        setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isHasLoadNewNode && lastViewShowScreen()) {
                isHasLoadNewNode = false;
                stateCallBack.onLastIsShow(true);
            }
        });
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Example: with a content show height of 1000 px and lastBodyHeight 5000, a last view 800 px
     * tall scrolls to 5000, while a 1500 px one scrolls to 4500 so its upper part stays in view.
     * Clearing isHasLoadNewNode first stops the scroll listener from reporting later.
     */
    public void scrollToBottom() {
        isHasLoadNewNode = false;
        final int childCount = nodeBody.getChildCount();
        if (childCount <= 1) {
            return;
        }
        View lastView = nodeBody.getChildAt(childCount - 1);
        final int contentShowHeight = GameNodeUtil.getGameContentShowHeight();
        if (lastView.getMeasuredHeight() <= contentShowHeight) {
            scrollTo(0, lastBodyHeight);
        } else {
            scrollTo(0, lastBodyHeight - contentShowHeight / 2);
        }
    }

    /**
     * Locks on this instance, which setOtherNodes also holds, so replayed lists are added in
     * order. An empty feed never starts with an item of type 3; after that, the last node view's
     * nextCanAdd decides, and rejected nodes are only logged.
     */
    public void addNewNode(ScriptNodeBean node) {
        if (node == null) {
            return;
        }
        synchronized (this) {
            if (ArrayUtils.isEmpty(nodeViews)) {
                if (GameHolderType.getItemType(node) == 3) {
                    return;
                }
                addNode(node);
            } else {
                if (ArrayUtils.getLastItem(nodeViews).nextCanAdd(node)) {
                    addNode(node);
                } else {
                    SLog.d(TAG, "与上一节点相同，无需加载！");
                }
            }
        }
    }

    /**
     * Empties both lists and the container without taking objLock, and leaves nodeBody attached,
     * unlike clear.
     */
    public void clearNodes() {
        nodeViews.clear();
        nodeBody.removeAllViews();
        nodeViews.clear();
        nodeBeans.clear();
    }

    private void addNode(ScriptNodeBean nodeBean) {
        synchronized (objLock) {
            SLog.d(TAG, "节点加载与历史记录：" + nodeBean.isLoadHistory());
            nodeBeans.add(nodeBean);
            count++;
            SLog.d(TAG, "isHasLoadNewNode " + isHasLoadNewNode);
            // The decision runs before the new view is added, so checkNewestCanShow measures the
            // feed without it. History beans always request a scroll; for a live bean the answer
            // goes to stateCallBack, and isHasLoadNewNode is armed only when the node will not be
            // scrolled to.
            if (nodeBean.isLoadHistory()) {
                isNeedScrollShowNewestNode = true;
            } else {
                isNeedScrollShowNewestNode = checkNewestCanShow() && !nodeBean.isLoadHistory();
                if (stateCallBack != null) {
                    isHasLoadNewNode = isNeedScrollShowNewestNode ? false : true;
                    stateCallBack.onLastIsShow(isNeedScrollShowNewestNode);
                }
            }
            BaseNodeView nodeView = GameHolderType.getItemView(getContext(), roomId, nodeBean, isJustRead);
            SLog.d(TAG, "新增的节点类型: " + nodeView.itemType());
            SLog.d(TAG, "新增的节点类型: " + nodeBean.getDetail().getType());
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first node also gets a top margin so the feed starts AUTO_TOP below the top;
            // later nodes rely on the previous node's bottom margin.
            if (nodeViews.size() == 0) {
                contentParams.setMargins(AUTO_LR, AUTO_TOP, AUTO_LR, AUTO_TOP);
            } else {
                contentParams.setMargins(AUTO_LR, 0, AUTO_LR, AUTO_TOP);
            }
            nodeBody.addView(nodeView, contentParams);
            nodeViews.add(nodeView);
        }
    }

    /**
     * Runs on nodeBody's handler after a height change. A last node with the typing effect is
     * always followed to the bottom, even as the only child, so its growing text stays visible.
     * Otherwise it scrolls only with two or more children, content taller than contentBottom minus
     * topOffset, and a pending request, which it consumes so later height changes do not scroll
     * again.
     */
    private final Runnable scrollerRun = () -> {
        synchronized (objLock) {
            final int childCount = nodeBody.getChildCount();
            if (childCount == 0) {
                return;
            }
            View lastView = nodeBody.getChildAt(nodeBody.getChildCount() - 1);
            if (ArrayUtils.getLastItem(nodeViews).isTypewritingEffect()) {
                smoothScrollTo(0, lastBodyHeight, AUTO_SCROLL_TIME);
                return;
            }
            if (childCount == 1) {
                return;
            }
            // 判断子view的高度是否小于content高度
            if (lastBodyHeight <= contentBottom - topOffset) {
                Log.d(TAG, "内容的总高度小于屏幕的显示区域大小");
                return;
            }
            if (!isNeedScrollShowNewestNode) {
                return;
            }
            isNeedScrollShowNewestNode = false;
            // 让最后一个view露出部分
            final int height = nodeBody.getChildAt(childCount - 1).getHeight();
            // 取消滚动
            fling(0);
            // Example: with contentBottom 2000 and lastBodyHeight 9000, a 1200 px last view
            // scrolls to 9000; a 2400 px one scrolls to 9000 - (2400 + 1000) = 5600.
            if (height < contentBottom) {
                smoothScrollTo(0, lastBodyHeight, AUTO_SCROLL_TIME);
            } else {
                smoothScrollTo(0, lastBodyHeight - (height + contentBottom / 2), AUTO_SCROLL_TIME);
            }
        }

    };

    /**
     * Static, so this lock is shared by every ScriptBodyView instance; addNode, scrollerRun and
     * clear take it, while addNewNode and setOtherNodes lock on the instance.
     */
    private static final Object objLock = new Object();

    /**
     * True with fewer than two node views or too few children. When the last node view has
     * itemType 5, the child before the last is measured instead. Example: contentBottom 2000, a
     * view top at 1900 and a height of 250 give a bottom of 2150, which is at least 2100, so
     * false.
     */
    private boolean checkNewestCanShow() {
        if (ArrayUtils.isEmpty(nodeViews) || nodeViews.size() == 1) {
            return true;
        }
        final int startIndex = ArrayUtils.getLastItem(nodeViews).itemType() == 5 ? 2 : 1;
        final int childCount = nodeBody.getChildCount();
        // 判断是否存在上一节点
        if (childCount <= startIndex) {
            return true;
        }
        // 判断最后一个节点内容是否在显示区域内
        final View lastView = nodeBody.getChildAt(childCount - startIndex);
        final int[] xy = new int[2];
        lastView.getLocationOnScreen(xy);
        // 判断lastView底部坐标是否 > 显示区域终点
        SLog.d(TAG, "内容显示区域最大值：" + contentBottom + "   " + xy[1]);
        SLog.d(TAG, "最后一个节点的底部展示：" + (xy[1] + lastView.getMeasuredHeight()));
        if (contentBottom + 100 <= xy[1] + lastView.getMeasuredHeight()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only a last node of itemType 3 is removed, from both nodeBody and nodeViews; its bean stays
     * in nodeBeans.
     */
    public void removeLastWait() {
        if (ArrayUtils.isEmpty(nodeViews)) return;
        BaseNodeView lastNode = ArrayUtils.getLastItem(nodeViews);
        if (lastNode.itemType() == 3) {
            SLog.d(TAG, "移除最后一个等待节点");
            nodeBody.removeView(lastNode);
            nodeViews.remove(nodeViews.size() - 1);
        }
    }

    /**
     * Returns the live list, so callers see later adds and clears.
     */
    public List<ScriptNodeBean> getCacheNodes() {
        return nodeBeans;
    }

    /**
     * Only nodeBeans is cleared; nodeViews and the container keep their contents, so each node is
     * filtered against the current last view and only accepted ones reappear in nodeBeans.
     */
    public void setOtherNodes(List<ScriptNodeBean> nodes) {
        synchronized (this) {
            nodeBeans.clear();
            for (ScriptNodeBean node : nodes) {
                addNewNode(node);
            }
        }
    }

    public boolean isEmpty() {
        return nodeBody.getChildCount() == 0;
    }

    /**
     * Takes objLock so it cannot interleave with addNode or scrollerRun. The final removeAllViews
     * also detaches nodeBody from this scroll view, which clearNodes does not do.
     */
    public void clear() {
        synchronized (objLock) {
            nodeViews.clear();
            nodeBody.removeAllViews();
            nodeBeans.clear();
            removeAllViews();
        }
    }

    /**
     * 刷新当前展示的所有节点的背景
     */
    public void refreshNodesBg() {
        if (ArrayUtils.isEmpty(nodeViews)) return;
        for (int i = 0; i < nodeViews.size(); i++) {
            nodeViews.get(i).reLoadNodeBg();
        }
    }

    /**
     * Checks only the top edge: the last view counts as shown once any part of it starts above
     * contentBottom, even if most of it is still below.
     */
    private boolean lastViewShowScreen() {
        if (nodeBody.getChildCount() <= 1) {
            return true;
        }
        View lastView = nodeBody.getChildAt(nodeBody.getChildCount() - 1);
        final int[] xy = new int[2];
        lastView.getLocationOnScreen(xy);
        //判断lastView 的 top 坐标 是否在显示区域终点之上
        return contentBottom > xy[1];
    }
}
