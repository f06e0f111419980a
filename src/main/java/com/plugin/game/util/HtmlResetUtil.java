/*
 * Rewrites rich-text HTML from script nodes so it displays as intended. Each regex helper walks
 * the matches from left to right, copies the text between them into a builder, and adds a
 * replacement, keeping the end of the last match in a one-element array because the lambda cannot
 * change a local variable. A final end index of 0 means nothing matched, and the input is returned
 * as is. replaceParams separately fills labelled spans with parameter values.
 */
package com.plugin.game.util;

import android.util.Log;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.Params;
import com.plugin.game.beans.ScriptNodeBean;

import kotlin.text.Regex;

public class HtmlResetUtil {
    private static final String TAG = "HtmlResetUtil";
    /**
     * Matches "color: rgb(r, g, b)" only inside a style attribute, with up to 100 characters
     * allowed on either side within the same attribute.
     */
    private final static String COLOR_RGB = "(?<=style=\\\".{0,100})color: ?rgb\\(\\d{0,3}, ?\\d{0,3}, ?\\d{0,3}\\)(?=.{0,100}\">)";
    private static final String TEXT_ALIGN_RIGHT = "(?<=style=\\\".{0,100})text-align: ?right(?=.{0,100}\">)";
    /**
     * An opening p tag with a style of at most 50 characters, matched lazily so it stops at the
     * first closing quote and bracket.
     */
    private static final String TEXT_REMOVE_P = "<p ?style=\".{0,50}?\">";


    public static String checkFontColor(String webViewContent) {
        String result = webViewContent;

        result = replaceColorRgb(result);

        return result;
    }

    private static String replaceColorRgb(String webViewContent) {
        Regex pattern = new Regex(COLOR_RGB);
        StringBuilder newContent = new StringBuilder();
        int[] lastEndIndex = {0};
        pattern.findAll(webViewContent, 0).iterator().forEachRemaining(it -> {
            String content = it.getValue();
            int start = it.getRange().getStart();
            int end = start + content.length();
            Log.d(TAG, "GameReadItemHolder  index = " + content);
            // Copies the untouched text between the previous match and this one before writing the
            // converted color.
            newContent.append(webViewContent.substring(lastEndIndex[0], start));
            content = content.substring(content.indexOf("(") + 1, content.indexOf(")"));
            Log.d(TAG, "rgb " + content);
            String[] contents = content.split(",");
            content = "color: #";
            // Each channel becomes two hex digits, e.g. rgb(166, 9, 163) becomes "color: #a609a3".
            content += intToHex(contents[0]);
            content += intToHex(contents[1]);
            content += intToHex(contents[2]);
            newContent.append(content);
            lastEndIndex[0] = end;
        });
        return lastEndIndex[0] == 0 ? webViewContent : newContent.append(webViewContent.substring(lastEndIndex[0])).toString();
    }

    private static String intToHex(String data) {
        // The trim is needed because splitting "166, 9, 163" on commas leaves leading spaces that
        // Integer.parseInt rejects.
        data = data.trim();
        StringBuilder result = new StringBuilder(Integer.toHexString(Integer.parseInt(data)));
        // Pads single-digit results, e.g. 9 becomes "9" and then "09".
        while (result.length() < 2) {
            result.insert(0, "0");
        }
        return result.toString();
    }

    public static String textAlignRight(String content) {
        Regex pattern = new Regex(TEXT_ALIGN_RIGHT);
        StringBuilder newContent = new StringBuilder();
        int[] lastEndIndex = {0};
        pattern.findAll(content, 0).iterator().forEachRemaining(it -> {
            String value = it.getValue();
            int start = it.getRange().getStart();
            newContent.append(content.substring(lastEndIndex[0], start));
            // Replaces "text-align: right" (with or without the space) with "text-align: end"; the
            // surrounding style text is kept.
            newContent.append("text-align: end");
            lastEndIndex[0] = start + value.length();
        });
        return lastEndIndex[0] == 0 ? content : newContent.append(content.substring(lastEndIndex[0])).toString();
    }

    public static String textPToBr(String content){
        Regex pattern = new Regex(TEXT_REMOVE_P);
        StringBuilder newContent = new StringBuilder();
        int[] lastEndIndex = {0};
        pattern.findAll(content, 0).iterator().forEachRemaining(it -> {
            int start = it.getRange().getStart();
            String value = it.getValue();
            // Drops each styled opening p tag and keeps only the text between tags; every closing
            // p tag then becomes a line break.
            if (start != lastEndIndex[0]){
                String newContentMsg = content.substring(lastEndIndex[0],start);
                newContent.append(newContentMsg);
            }
            lastEndIndex[0] = start + value.length();
        });
        return lastEndIndex[0] == 0 ? content.replaceAll("</p>","<br>") :
                newContent.append(content.substring(lastEndIndex[0])).toString().replaceAll("</p>","<br>");
    }

    public static String removePMargin(String html) {
        // Empty paragraphs in these exact style forms become single line breaks, and other empty
        // styled paragraphs are left alone.
        return html.replaceAll("<p style=\"min-height: 16px;\"></p>","<br>")
                .replaceAll("<p style=\"text-align: center\"></p>","<br>")
                .replaceAll("<p style=\"text-align: left\"></p>","<br>")
                .replaceAll("<p style=\"text-align: right\"></p>","<br>")
                .replaceAll("<p></p>","<br>");
    }

    /**
     *  根据标签统一替换掉
     *  <label data-label="分支1" style="font-weight: bold; color: rgb(166, 9, 163);
     *  text-decoration-line: underline; font-family: &quot;Adobe 明體 Std&quot;,
     *  serif; font-size: 16px;">关键字子1关键字子</label>
     */
    public static String replaceParams(ScriptNodeBean snb) {
        // For each parameter, scans every data-label attribute and swaps the text after the tag's
        // closing bracket, up to the next tag, for the parameter's value.
        String html = snb.getDetail().getNodeData().getHtml();

        Log.d("NodeReadView", "readMsg :" + html);

        if (ArrayUtils.isNotEmpty(snb.getParams())) {
            for (Params params : snb.getParams()) {
                Log.d("NodeReadView", params.getLabel() + ":" + params.getValue());
                int index = 0;
                while ((index = html.indexOf("data-label", index)) != -1) {
                    // Skipping 12 characters passes over the attribute name and the equals sign
                    // and quote, so index lands on the label's first character.
                    index = index + 12;//截取到label 后面的引号
                    int endIndex = html.indexOf("\"", index);
                    String lab = html.substring(index, endIndex);
                    if (params.getLabel().equals(lab)) {
                        int contentIndex = html.indexOf(">", endIndex);
                        if (contentIndex > 0) {
                            int startIndex = html.indexOf("<", contentIndex);
                            // Restarts the search from the end of the opening tag so the next
                            // data-label is found after the replaced text.
                            index = contentIndex;//修改下一次开始的位置

                            html = html.substring(0, contentIndex + 1) + params.getValue() + html.substring(startIndex);
                        }
                    }

                }
            }
        }
        return html;
    }

}
