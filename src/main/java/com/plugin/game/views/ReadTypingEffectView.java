package com.plugin.game.views;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.script.utils.ThreadManager;
import com.plugin.game.gamedata.GameNodeUtil;
import com.plugin.game.util.ClickTagHandler;
import com.plugin.game.util.GameImageGetter;
import com.plugin.game.util.HtmlResetUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public class ReadTypingEffectView extends AppCompatTextView {
    /**
     * Also passed as a regex to replaceFirst and replaceAll; it holds no metacharacters, so it
     * matches literally.
     */
    private static final String PLACE = "&nbsp;"; // 占位符
    /** Marks the end of a run in typingText; a character not expected in HTML text. */
    private static final String END = "\u0000";
    private final Regex regex = new Regex(TEXT_ALIGN_RIGHT);
    /**
     * Matches a text run between a '>' and the next '<', without the tags. Runs longer than 1000
     * characters, or runs holding a line break, don't match and are shown at once, untyped.
     */
    private static final String TEXT_ALIGN_RIGHT = "(?<=>).{0,1000}?(?=<)";
    private TypingRunnable runnable;

    public ReadTypingEffectView(Context context) {
        super(context);
    }

    public ReadTypingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadTypingEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String typingText;
    private int allTextLength;
    private List<String> typingList;
    private String typingContent = "";

    public void setTypingText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.d("ReadTypingEffectView", text);
        if (runnable != null) {
            runnable.cancelled = true;
            runnable = null;
        }
        typingContent = "";
        allTextIndex = 0;
        typingIndex = 0;
        allTextLength = 0;
        typingList = new ArrayList<>();
        final StringBuilder allTextBuilder = new StringBuilder();
        final String[] split = text.split("</p>");
        // A lone paragraph holding an image is shown whole, and onTypingFinish is reported before
        // it renders.
        if (split == null || (split.length == 1 && split[0].contains("<img"))) {
            typingContent = split[0];
            ThreadManager.getInstance().addTask(runnable == null ? runnable = new TypingRunnable() : runnable);
            if (typingState != null) {
                typingState.onTypingFinish();
            }
            return;
        }
        for (String s : split) {
            typingList.add(replacedParagraph(s + "</p>", allTextBuilder));
        }

        typingText = allTextBuilder.toString();
        if (TextUtils.isEmpty(typingText)) {
            typingContent = text;
            ThreadManager.getInstance().addTask(runnable == null ? runnable = new TypingRunnable() : runnable);
            if (typingState != null) {
                typingState.onTypingFinish();
            }
            return;
        }
        allTextLength = typingText.length();
        if (typingState != null) {
            typingState.onTypingStart();
        }
        showTypingText();
    }

    /**
     * Swaps each text run for a single PLACE. The run's text, with &nbsp; turned into spaces and
     * followed by END, is appended to allTextBuilder. Example: "<p>Hi</p>" returns "<p>&nbsp;</p>"
     * and appends "Hi" and END.
     */
    private String replacedParagraph(String text, StringBuilder allTextBuilder) {
        StringBuilder newBuilder = new StringBuilder();
        int lastEnd = 0;
        for (Iterator<MatchResult> iterator = regex.findAll(text, 0).iterator(); iterator.hasNext(); ) {
            MatchResult next = iterator.next();
            String s = next.getValue();
            // Lazy matching yields empty runs between "><". These are skipped and stay in the
            // copied text.
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            // 截取原文本中从前面循环截取出来的位置到现在的位置的文本内容
            newBuilder.append(text.substring(lastEnd, next.getRange().getStart())).append(PLACE);
            lastEnd = next.getRange().getStart() + s.length();
            // 将取到的字符串中多余的占位符替换掉
            if (PLACE.equals(s.trim())) {
                allTextBuilder.append('\u00A0').append(END);
                continue;
            }
            allTextBuilder.append(s.replaceAll(PLACE, " ")).append(END);
        }
        // 如果文本中没有符合正则要求的字符串,则返回原文
        if (TextUtils.isEmpty(newBuilder.toString())) {
            return text;
        }
        // 最后将最后的字符串内容添加到builder中，并返回替换后的结果。
        return newBuilder.append(text.substring(lastEnd)).toString();
    }

    private int allTextIndex;
    private int typingIndex;

    /**
     * Each tick types one character of typingText just before the first PLACE in typingContent,
     * and an END removes that PLACE to end the run. Example: "<p>&nbsp;</p>" becomes
     * "<p>H&nbsp;</p>", then "<p>Hi&nbsp;</p>", then "<p>Hi</p>". When no PLACE is left, the next
     * paragraph is appended without using a tick.
     */
    private void showTypingText() {
        if (allTextIndex < allTextLength) {
            if (typingContent.contains(PLACE) || typingContent.contains(END)) {
                String newText;
                CharSequence charSequence = typingText.subSequence(allTextIndex, allTextIndex + 1);
                if (END.contains(charSequence)) {
                    newText = typingContent.replaceFirst(PLACE, "");
                } else {
                    newText = typingContent.replaceFirst(PLACE, Matcher.quoteReplacement(charSequence + PLACE));
                }
                typingContent = newText;
                ThreadManager.getInstance().addTask(runnable == null ? runnable = new TypingRunnable() : runnable);
            } else {
                if (typingIndex <= typingList.size() - 1) {
                    typingContent += typingList.get(typingIndex);
                    typingIndex++;
                    showTypingText();
                }
            }
        } else {
            if (typingIndex <= typingList.size() - 1) {
                Log.d("ReadTypingEffectView", "补齐后续的相关代码段");
                // 将后续的代码段一次性初始化完成
                for (int i = typingIndex; i < typingList.size(); i++) {
                    typingContent += typingList.get(i);
                }
                typingIndex = typingList.size();
                ThreadManager.getInstance().addTask(runnable == null ? runnable = new TypingRunnable() : runnable);
            } else {
                Log.d("ReadTypingEffectView", "打字结束");
                if (typingState != null) {
                    typingState.onTypingFinish();
                }
            }
        }
    }

    /**
     * Parsing happens in run(), and setText goes through postDelayed onto the view's UI thread.
     * allTextIndex advances only after setText, so only one tick is pending at a time; the 50 ms
     * per character sets the typing speed.
     */
    private class TypingRunnable implements Runnable {
        private volatile boolean cancelled;

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            final Spanned fromHtml = Html.fromHtml(HtmlResetUtil.removePMargin(HtmlResetUtil.textAlignRight(HtmlResetUtil.checkFontColor(typingContent))), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, new GameImageGetter(GameNodeUtil.getAutoItemWidth()), new ClickTagHandler(getContext(), () -> {
            }));
            postDelayed(() -> {
                if (cancelled) {
                    return;
                }
                setText(fromHtml);
                allTextIndex++;
                showTypingText();
            }, 50);

        }
    }

    private OnTypingState typingState;

    public interface OnTypingState {
        void onTypingStart();

        void onTypingFinish();
    }

    public void setTypingState(OnTypingState typingState) {
        this.typingState = typingState;
    }
}
