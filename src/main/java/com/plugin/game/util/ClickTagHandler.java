/*
 * Custom tag handler for Html.fromHtml that wraps image spans in a clickable span and reports when
 * an html element closes. Each html tag call flips isStartOrEnd, so after a matching open and
 * close it is true again and onTagLoadFinish fires. For img it wraps the image span on the last
 * character in a ReadClickableSpan built from the image source.
 */
package com.plugin.game.util;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ImageSpan;

import org.xml.sax.XMLReader;

/**
 * 点击标签处理
 *
 */
public class ClickTagHandler implements Html.TagHandler {
    private static final String START_END = "html";
    private static final String IMG = "img";
    private final Context context;
    private final OnTagHandlerListener listener;
    /**
     * Starts true so the opening html call sets it false and the closing one sets it back and
     * notifies.
     */
    private boolean isStartOrEnd = true;

    public ClickTagHandler(Context context, OnTagHandlerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.equalsIgnoreCase(START_END)) {

            isStartOrEnd = !isStartOrEnd;
            if (isStartOrEnd && listener != null) {
                listener.onTagLoadFinish();
            }

        } else if (tag.equalsIgnoreCase(IMG)) {

            int len = output.length();

            // Assumes an ImageSpan covers the last character of the output; the space appended
            // afterwards lies outside the clickable span.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);

            String imgURL = images[0].getSource();

            output.setSpan(new ReadClickableSpan(context, imgURL), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.append(" ");
        }
    }

    public interface OnTagHandlerListener {

        void onTagLoadFinish();

    }

}
