/*
 * Displays a reading node whose HTML text the player must finish, either with a confirm button or
 * by tapping when the node's finish mode is "touch". setContent runs a fixed sequence: resolve the
 * text, choose the finish control, apply read or unread styling, extract audio, then render.
 * Rendering uses a typewriter animation, plain HTML, or an HTML parse through ThreadManager when
 * images are present. isContentLoadFinish blocks completion until rendering is done. Completing a
 * node sets its value to true, enables long-press collection and reports the record to the room's
 * socket manager.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.ResUtil;
import com.common.script.utils.ThreadManager;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.adapters.ReadAudioAdapter;
import com.plugin.game.adapters.itemDecorations.ReadAudioDecoration;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemReadBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameNodeUtil;
import com.plugin.game.util.ClickTagHandler;
import com.plugin.game.util.GameImageGetter;
import com.plugin.game.util.GameUtil;
import com.plugin.game.util.HtmlResetUtil;
import com.plugin.game.views.ReadTypingEffectView;
import com.simple.log.SLog;

import java.util.List;

public class NodeReadView extends BaseNodeView<LayoutGameItemReadBinding> {

    /**
     * 是否点击消失
     */
    private boolean isTouchFinish = false;
    /**
     * Becomes true only once the text is fully shown; until then touchClick and toNextNode do not
     * complete the node.
     */
    private boolean isContentLoadFinish = false;
    /**
     * Set when the HTML contains images; hidden finish controls then use INVISIBLE instead of
     * GONE, so their space stays reserved.
     */
    private boolean contentIncludeImg = false;
    private String readMsg;
    private List<String> audios;
    /**
     * Either the animated touch indicator or the confirm button, chosen in initFinishButton; all
     * later visibility changes and finish listeners target this view.
     */
    private View finishView;

    public NodeReadView(Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemReadBinding getViewBinding() {
        return LayoutGameItemReadBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean nodeBean) {
        this.nodeBean = nodeBean;

        initShowContent();

        // initFinishButton must run before readButtonStyle and loadReadContent, because both
        // dereference finishView.
        initFinishButton();

        // A node with no recorded value, outside the all-records view, is treated as unread;
        // otherwise it is shown as already read.
        if ((nodeBean.getValue() == null) && !nodeBean.isShowAllRecords()) {
            readButtonStyle(isJustRead, nodeBean);
            // While the node is unread, long presses on the text are consumed without any action.
            viewBinding.tvItemContent.setOnLongClickListener(v -> true);
        } else {
            hasRead(nodeBean);
        }

        // Audio links are extracted from readMsg before loadReadContent rewrites it.
        audios = GameUtil.getHtmlAudio(readMsg);

        loadReadContent();

        if (nodeBean.isShowAllRecords()) {
            CharactersBean cb = CacheData.getManager(roomId).getInfo().getCharacterById(nodeBean.getCharacterId());
            if (cb != null) {
                viewBinding.other.setVisibility(VISIBLE);
                ImageLoad.loadImageSize(viewBinding.otherHeader, cb.getHeadicon().getImage(), 50, 50);
                viewBinding.otherName.setText(cb.getName() + "的视角");
            } else {
                SLog.d("NodeReadView", "未找到对应的角色玩家：" + nodeBean.getCharacterId());
            }
        }

        reLoadNodeBg();

        // Both the content area and the text route taps to touchClick, which only acts in touch
        // mode.
        viewBinding.conContent.setOnClickListener(v -> touchClick());
        viewBinding.tvItemContent.setOnClickListener(v -> touchClick());

    }

    /**
     * Taps complete the node only once content has loaded and the finish mode is touch; in button
     * mode they are ignored.
     */
    private void touchClick() {
        if (isContentLoadFinish && isTouchFinish()) {
            toNextNode();
        }
    }

    /**
     * 文字展示内容
     */
    private void initShowContent() {
        // Template parameters are replaced from the node and "display: block;" is removed. An
        // empty HTML body shows "...", and a missing detail leaves an empty string, which makes
        // loadReadContent return early.
        if (nodeBean.getDetail() != null && nodeBean.getDetail().getNodeData() != null) {
            if (!TextUtils.isEmpty(nodeBean.getDetail().getNodeData().getHtml())) {
                readMsg = HtmlResetUtil.replaceParams(nodeBean);
                readMsg = readMsg.replaceAll("display: block;", "");
            } else {
                readMsg = "...";
            }
        }
        if (TextUtils.isEmpty(readMsg)) readMsg = "";
    }


    /**
     * 确认按钮配置
     */
    private void initFinishButton() {
        // 确认按钮文字内容
        if (nodeBean.getDetail() != null && nodeBean.getDetail().getNodeData() != null) {
            // Any finish mode other than "touch" uses the confirm button. Its label is the node's
            // custom name, or the default read string when that name is empty.
            isTouchFinish = "touch".equals(nodeBean.getDetail().getNodeData().getFinishMode());
            String nameStr = nodeBean.getDetail().getNodeData().getFinishModeBtnName();
            if (TextUtils.isEmpty(nameStr))
                viewBinding.btnFinishRead.setText(ResUtil.getString(R.string.game_node_read));
            else viewBinding.btnFinishRead.setText(nameStr);
        } else {
            viewBinding.btnFinishRead.setText(ResUtil.getString(R.string.game_node_read));
        }

        if (isTouchFinish) {
            finishView = viewBinding.btnRollow;
            if (!nodeBean.isLoadHistory() && !isJustRead) {
                viewBinding.btnRollow.playAnimation();
            }
            finishView.setOnClickListener(view -> touchClick());
        } else {
            finishView = viewBinding.btnFinishRead;
        }
    }

    private void hasRead(ScriptNodeBean nodeBean) {
        // Passing null is acceptable because the finished branch of readButtonStyle never uses the
        // node parameter.
        readButtonStyle(true, null);

        // 设置长按
        setCollectAction(viewBinding.conBody, viewBinding.conBody, nodeBean, true);
        setCollectAction(viewBinding.tvItemContent, viewBinding.conBody, nodeBean, false);

        onNodeFinished();
    }

    /**
     * 设置确认按键的样式
     *
     * @param isFinished 是否是已经阅读完成了
     * @param nodeBean   需要操作的节点
     */
    private void readButtonStyle(boolean isFinished, ScriptNodeBean nodeBean) {
        // Finished clears isNoAction, removes the finish listener and hides the control.
        // Unfinished shows the control except in the all-records view. In button mode, clicking it
        // sets the value, restyles the node as read and reports the record.
        if (isFinished) {
            isNoAction = false;
            finishView.setOnClickListener(null);
            finishView.setVisibility(contentIncludeImg ? INVISIBLE : GONE);
        } else {
            finishView.setVisibility((nodeBean.isShowAllRecords() ?
                    (contentIncludeImg ? INVISIBLE : GONE) : VISIBLE));
            if (!isTouchFinish) {
                finishView.setOnClickListener(v -> {
                    nodeBean.setValue(true);
                    hasRead(nodeBean);
                    onReadClick(nodeBean);
                });
            }
        }
    }

    /**
     * 读出内容
     */
    private void loadReadContent() {
        if (TextUtils.isEmpty(readMsg)) {
            return;
        }

        viewBinding.tvItemContent.setMovementMethod(LinkMovementMethod.getInstance());
        boolean isTyping = nodeBean.getDetail().getNodeData().isTypewritingEffect();
        // 逐字显示
        if (isTyping && !nodeBean.isLoadHistory() && !isJustRead) {
            finishView.setVisibility(contentIncludeImg ? INVISIBLE : GONE);
            viewBinding.tvItemContent.setTypingState(new ReadTypingEffectView.OnTypingState() {
                @Override
                public void onTypingStart() {
                    isContentLoadFinish = false;
                }

                @Override
                public void onTypingFinish() {
                    finishView.post(() -> {
                        initAudio();
                        finishView.setVisibility((nodeBean.isShowAllRecords() ?
                                (contentIncludeImg ? INVISIBLE : GONE) : VISIBLE));
                    });
                    isContentLoadFinish = true;
                }
            });
            viewBinding.tvItemContent.setTypingText(readMsg);
        } else {
            String check = HtmlResetUtil.checkFontColor(readMsg);
            String alignRight = HtmlResetUtil.textAlignRight(check);
            readMsg = HtmlResetUtil.removePMargin(alignRight);

            // Image content shows a loading placeholder and hands parsing to ThreadManager.
            // isContentLoadFinish stays false until the parsed text replaces the placeholder.
            if (readMsg.contains("<img")) {
                isContentLoadFinish = false;
                // 内容中含有图片需要加载
                contentIncludeImg = true;
                addReaderContentChange();
                ThreadManager.getInstance().addTask(resetImageRun);
            } else {
                initAudio();
                isContentLoadFinish = true;
                contentIncludeImg = false;
                viewBinding.tvItemContent.setText(Html.fromHtml(readMsg, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));

                // Text-only content reveals the finish control immediately when isNoAction is set
                // and the node was not just read.
                if (isNoAction && !isJustRead) {
                    finishView.setVisibility((nodeBean.isShowAllRecords() ?
                            (contentIncludeImg ? INVISIBLE : GONE) : VISIBLE));
                }
            }
        }

    }

    private void initAudio() {
        if (ArrayUtils.isEmpty(audios)) {
            viewBinding.rlvAudios.setVisibility(GONE);
        } else {
            viewBinding.rlvAudios.setVisibility(VISIBLE);
            ReadAudioAdapter adapter = new ReadAudioAdapter(audios, "record");
            viewBinding.rlvAudios.setLayoutManager(new LinearLayoutManager(getContext()));
            viewBinding.rlvAudios.addItemDecoration(new ReadAudioDecoration());
            viewBinding.rlvAudios.setAdapter(adapter);
        }
    }

    /**
     * 添加内容变化
     */
    private void addReaderContentChange() {
        // The loading string acts as a marker. The watcher treats text equal to it as still
        // loading: it keeps the control hidden and leaves isContentLoadFinish false. Any other
        // text counts as loaded. The watcher is registered before the placeholder is set, so it
        // sees that first change as well.
        if (isNoAction && !isJustRead) {
            String loadMsg = ResUtil.getString(R.string.game_read_loading);
            viewBinding.tvItemContent.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!nodeBean.isShowAllRecords()) {
                        if (isNoAction || !isJustRead) {
                            finishView.setVisibility(loadMsg.equals(s.toString()) ?
                                    (contentIncludeImg ? INVISIBLE : GONE) : VISIBLE);
                        } else {
                            finishView.setVisibility(contentIncludeImg ? INVISIBLE : GONE);
                        }
                    }
                    isContentLoadFinish = !loadMsg.equals(s.toString());
                }
            });
            viewBinding.tvItemContent.setText(loadMsg);

        }
    }

    /**
     * Parses readMsg with an image getter sized to the auto item width and a click tag handler.
     * The result and the audio setup are then posted to the text view, so the view is only updated
     * on its UI thread.
     */
    private final Runnable resetImageRun = new Runnable() {
        @Override
        public void run() {
            SLog.d("NodeReadView", " ********* " + viewBinding.tvItemContent.getMeasuredWidth());
            Spanned spanned = Html.fromHtml(readMsg, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
                    new GameImageGetter(GameNodeUtil.getAutoItemWidth()),
                    new ClickTagHandler(viewBinding.tvItemContent.getContext(),
                            () -> Log.d("NodeReadView", "ClickTagHandler")));
            viewBinding.tvItemContent.post(() -> {
                viewBinding.tvItemContent.setText(spanned);
                initAudio();
            });
        }
    };

    /**
     * 读点击
     */
    private void onReadClick(ScriptNodeBean nodeBean) {
        // Reporting is skipped when the room has no manager; the record sends the node id, its
        // index and true.
        if (CacheData.getManager(roomId) != null) {
            CacheData.getManager(roomId).getSocketManager().onNodeRecord(nodeBean.getId(), nodeBean.getIndex(), true);
        }
    }


    /**
     * 判断是否能够和上一个节点合并
     *
     * @param lastNodeBean 上一个节点
     * @return true 能 /   false 不能
     */
    @Override
    public boolean nextCanAdd(ScriptNodeBean lastNodeBean) {
        // A node that already has a recorded value can always follow; otherwise the base class
        // decides.
        return super.nextCanAdd(lastNodeBean) || (nodeBean.getValue() != null);
    }

    @Override
    public void reLoadNodeBg() {
        reLoadNodeBg(viewBinding.conBody);
    }

    @Override
    public boolean toNextNode() {
        // Completion runs only when content has loaded and the finish control is visible. During
        // typing or image loading the call only pauses the indicator and returns false.
        if (isContentLoadFinish && ViewUtils.isVisibility(finishView)) {
            nodeBean.setValue(true);
            hasRead(nodeBean);
            onReadClick(nodeBean);
        }
        if (ViewUtils.isVisibility(viewBinding.btnRollow)) {
            viewBinding.btnRollow.pauseAnimation();
        }
        return isContentLoadFinish;
    }

    @Override
    public boolean isTouchFinish() {
        return isTouchFinish;
    }

    @Override
    public boolean isTypewritingEffect() {
        return nodeBean.getDetail().getNodeData().isTypewritingEffect();
    }

}
