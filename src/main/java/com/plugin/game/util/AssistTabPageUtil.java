/*
 * Builds the views of an assist tab page from component descriptions and places them in a
 * RelativeLayout. addTabView scales design coordinates by the ratio of the real width to the
 * 480-unit reference width, asks getTabView for a Button, TextView or image view, and adds it with
 * margins. Buttons can be hidden by checking attribute conditions against the cached game manager
 * for the given uuid. Text components have their data-label placeholders replaced with values read
 * from the game's progress props and custom params. All state comes from CacheData per uuid; the
 * class holds only constants.
 */
package com.plugin.game.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.AttributeBean;
import com.plugin.game.beans.Conditions;
import com.plugin.game.beans.CustomPage;
import com.plugin.game.beans.Params;
import com.plugin.game.gamedata.CacheData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构造辅助标签页面
 *
 */
public class AssistTabPageUtil {
    /**
     * Component type strings matched in getTabView; any other type yields no view.
     */
    private static final String IMAGE = "image";
    private static final String BUTTON = "button";
    private static final String TEXT = "text";

    /**
     * Reference design width in which component coordinates and sizes are expressed.
     */
    public static final int W = 480;//坐标转换参考 宽
    public static final int H = 860;//坐标转换参考 高

    public static void addTabView(RelativeLayout rootView, CustomPage.ComponentsBean componentsBean, int w, int h,
                                  String uuid) {
        // Example: a 1080-pixel-wide root gives scaleW = 1080 / 480 = 2.25, so a component at x
        // 100 lands 225 pixels from the start edge.
        float scaleW = w * 1.0f / W;

        View view = getTabView(rootView.getContext(), componentsBean, scaleW, uuid);
        // Unknown component types produce null and are skipped without adding anything.
        if (view == null) {
            return;
        }
        // Both x and y use the width ratio, so positions keep the design's proportions relative to
        // the width.
        int x = (int) (componentsBean.getPosition().getX() * scaleW);
        int y = (int) (componentsBean.getPosition().getY() * scaleW);
        int w1 = (int) (componentsBean.getWidth() * scaleW);
        int h1 = (int) (componentsBean.getHeight());

        // The scaled width is fixed while the height wraps the content, so the component's own
        // height value does not size the view.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(w1, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Position is expressed as top and start margins measured from the parent's top-start
        // corner.
        layoutParams.topMargin = y;
        layoutParams.setMarginStart(x);
        rootView.addView(view, layoutParams);
    }

    private static View getTabView(Context context, CustomPage.ComponentsBean componentsBean, float scaleW,
                                   String uuid) {
        // A null type would throw NullPointerException in this string switch.
        switch (componentsBean.getType()) {
            case BUTTON:

                Button button = new Button(context);
                button.setElevation(20);
                button.setText(componentsBean.getText());
                button.setTextColor(Color.WHITE);
                button.setBackgroundResource(R.drawable.bg_assist_button);
                button.setPadding(0, 0, 0, 0);
                button.setTag(componentsBean.getText());
                button.setGravity(Gravity.CENTER);
                // Text size is the 16-unit design size scaled to pixels, for example 36 px when
                // scaleW is 2.25.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * scaleW);
                button.setIncludeFontPadding(false);
                // Visibility is decided once at creation, and a GONE button takes no space in the
                // layout.
                button.setVisibility(btnIsVisible(componentsBean, uuid) ? View.VISIBLE : View.GONE);
                return button;
            case TEXT:
                TextView textView = new TextView(context);
                // Placeholders are filled before the HTML helpers run, so substituted values also
                // pass through the colour and alignment handling.
                String labelText = setViewText(componentsBean.getText(), uuid);
                textView.setText(Html.fromHtml(HtmlResetUtil.textAlignRight(HtmlResetUtil.checkFontColor(labelText)), 1));
                textView.setPadding(0, 0, 0, 0);
                textView.setIncludeFontPadding(false);
                // The tag keeps the raw template text, not the substituted one.
                textView.setTag(componentsBean.getText());
                //默认提示框字体设置为黑色
                textView.setTextColor(Color.BLACK);
                return textView;

            case IMAGE:
                // Image loading is delegated to ImageLoad with the component's src, which also
                // becomes the view tag.
                AppCompatImageView imageView = new AppCompatImageView(context);
                ImageLoad.loadImage(imageView, componentsBean.getSrc());
                imageView.setTag(componentsBean.getSrc());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;

        }

        return null;
    }

    /**
     * Replaces the inner text of each data-label element with its value. For each data-label="key"
     * it finds the next occurrence of key after the closing quote, copies everything up to it,
     * then appends the value. Example: <span data-label="hp">hp</span> gives startIndex 18, the
     * key ending at 20 and valueIndex 22; text[0,22) is copied, the value appended, and lastIndex
     * moves to 24, so </span> is added at the end.
     */
    private static String setViewText(String text, String uuid) {
        //获取页面的全部标签，
        ArrayMap<String, Object> values = getLabelValue(text, uuid);
        Log.d("AssistTabPageUtil", DataConversion.conToString(values));
        //通过标签判断状态中
        List<Params> params = CacheData.getManager(uuid).getInfo().customParams;
        // With no custom params and no game values the template is returned untouched.
        if (ArrayUtils.isEmpty(params) && values.isEmpty()) {
            Log.d("AssistTabPageUtil", "no values");
            return text;
        }
        List<Params> tmp;
        if (ArrayUtils.isEmpty(params)) {
            tmp = new ArrayList<>();
        } else {
            tmp = params;
        }
        ArrayMap<String, String> labelMap = new ArrayMap<>();

        // Duplicate labels keep the value of the last param.
        for (Params param : tmp) {
            labelMap.put(param.getLabel(), param.getValue());
        }

        StringBuilder stringBuilder = new StringBuilder();
        Log.d("AssistTabPageUtil", DataConversion.conToString(labelMap));
        String startChar = "data-label";
        int lastIndex = 0;
        while (true) {
            int indexOf = text.indexOf(startChar, lastIndex);
            if (indexOf == -1) {
                break;
            }
            // skip the attribute name together with =" to reach the label key
            int startIndex = indexOf + startChar.length() + 2;
            int endIndex = text.indexOf("\"", startIndex);
            String substring = text.substring(startIndex, endIndex);
            int valueIndex = text.indexOf(substring, endIndex);
            stringBuilder.append(text.substring(lastIndex, valueIndex));

            // Game-data values win over custom params; a key in neither map appends the text null,
            // because ArrayMap.get returns null and StringBuilder prints it.
            if (values.containsKey(substring)) {
                stringBuilder.append(values.get(substring));
            } else {
                stringBuilder.append(labelMap.get(substring));
            }
            lastIndex = valueIndex + substring.length();

        }
        // lastIndex stays 0 only when no data-label was found, and then the original text is
        // returned.
        if (lastIndex > 0) {
            String append = stringBuilder.append(text.substring(lastIndex)).toString();
            return append;
        }
        return text;
    }

    /**
     * 获取按钮群组，判断是否显示；
     *
     * @param componentsBean 页面对象
     * @param uuid           游戏ID
     */
    private static boolean btnIsVisible(CustomPage.ComponentsBean componentsBean, String uuid) {
        //组件中的 isShow true 可显示
        if (componentsBean.isShow()) {
            return true;
        }
        // When isShow is false the button is shown only if its conditions hold, so an empty
        // condition list means hidden.
        if (ArrayUtils.isEmpty(componentsBean.getConditions())) {
            return false;
        }

        // Each condition compares one cached character attribute with a numeric value; relations
        // keeps each condition's logical operator so they can be combined afterwards.
        List<Conditions> conditions = componentsBean.getConditions();
        String[] relations = new String[conditions.size()];
        boolean[] isAttains = new boolean[conditions.size()];
        int i = 0;
        for (Conditions condition : conditions) {
            relations[i] = condition.getLogicOperation();
            String represent = condition.getCompare();
            String mathNum = condition.getCompareValue();
            String character = condition.getValue();
            String cId = condition.getCharacterId();
            AttributeBean characterPops =
                    CacheData.getManager(uuid).getInfo().getCharacterPops(cId, character);
            // A missing attribute hides the button at once, whatever the other conditions say.
            if (characterPops == null) {
                return false;
            }
            isAttains[i] = false;
            double attribute = characterPops.getValue();
            // The compare value is parsed as a double, and the = case uses exact double equality.
            double math = Double.parseDouble(mathNum);
            // Any operator other than the five listed leaves this condition false.
            if ("=".equals(represent)) {
                isAttains[i] = math == attribute;
            } else if (">".equals(represent)) {
                isAttains[i] = attribute > math;
            } else if ("<".equals(represent)) {
                isAttains[i] = attribute < math;
            } else if (">=".equals(represent)) {
                isAttains[i] = attribute >= math;
            } else if ("<=".equals(represent)) {
                isAttains[i] = attribute <= math;
            }
            i++;
        }
        if (conditions.size() == 1) {
            return isAttains[0];
        }
        // Results are folded strictly left to right with no precedence, and the first condition's
        // operator is ignored. Example: true, then false with and, then true with or gives (true
        // and false) = false, then false or true = true. An operator other than and or or leaves
        // the running result unchanged.
        boolean showResult = isAttains[0];
        for (int i1 = 1; i1 < isAttains.length; i1++) {
            if ("and".equals(relations[i1])) {
                showResult &= isAttains[i1];

            } else if ("or".equals(relations[i1])) {
                if (showResult || isAttains[i1]) {
                    showResult = true;
                } else {
                    showResult = false;
                }
            }
        }
        return showResult;
    }

    /**
     * Collects label values from progress.props in the cached game data. For each data-label it
     * reads the next data-cid and data-pid at or after the search start. It then looks up the pid
     * as an id in every character array and in globalSetting. Later matches overwrite earlier
     * ones, so a globalSetting match wins. Keys are the label names.
     */
    private static ArrayMap<String, Object> getLabelValue(String text, String uuid) {
        ArrayMap<String, Object> values = new ArrayMap<>();
        // Any JSONException, such as a missing progress, props, characters or globalSetting entry,
        // stops the scan and returns the values gathered so far.
        try {
            JSONObject props = CacheData.getManager(uuid).getInfo().getGameData()
                    .getJSONObject("progress")
                    .getJSONObject("props");
            JSONObject characters = props.getJSONObject("characters");
            JSONArray globalSettings = props.getJSONArray("globalSetting");
            int label = 0;
            int searchFrom = 0;
            while (label >= 0) {
                String startChar = "data-label";
                label = text.indexOf(startChar, searchFrom);
                if (label == -1) {
                    break;
                }
                String cid_k = "data-cid";
                // cid and pid are searched from the same start as the label, so each is taken from
                // wherever it next appears, not necessarily the same element.
                int cid = text.indexOf(cid_k, searchFrom);
                String pid_k = "data-pid";
                int pid = text.indexOf(pid_k, searchFrom);
                // each value starts after the attribute name and ="
                int startIndex = label + startChar.length() + 2;
                int endIndex = text.indexOf("\"", startIndex);

                int startCid = cid + cid_k.length() + 2;
                int endCid = text.indexOf("\"", startCid);
                int startPid = pid + pid_k.length() + 2;
                int endPid = text.indexOf("\"", startPid);

                String labelK = text.substring(startIndex, endIndex);
                String cus = text.substring(startCid, endCid);
                String pus = text.substring(startPid, endPid);
                // A JSON error for one character key only skips that key.
                characters.keys().forEachRemaining(k -> {
                    try {
                        JSONArray asJSONArray = characters.getJSONArray(k);
                        if (asJSONArray != null && asJSONArray.length() > 0) {
                            for (int i = 0; i < asJSONArray.length(); i++) {
                                if (asJSONArray.getJSONObject(i).optString("id").equals(pus)) {
                                    values.put(labelK,
                                            asJSONArray.getJSONObject(i).opt("value"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                });

                if (globalSettings != null && globalSettings.length() > 0) {
                    for (int i = 0; i < globalSettings.length(); i++) {
                        JSONObject o = globalSettings.getJSONObject(i);
                        if (o.optString("id").equals(pus)) {
                            values.put(labelK, o.opt("value"));
                            break;
                        }

                    }

                }
                Log.d("AssistTabPageUtil", "data-label:" + labelK);
                Log.d("AssistTabPageUtil", "data-cid:" + cus);
                Log.d("AssistTabPageUtil", "data-pid:" + pus);

                // The next search starts at the furthest of each attribute's position plus its
                // value length. For example, a label at 6 with value hp gives at least 8, so the
                // search resumes inside the attribute just read and finds the following one.
                int max = Math.max(label + labelK.length(),
                        Math.max(cid + cus.length(), pid + pus.length()));
                searchFrom = max;
            }
            return values;
        } catch (JSONException e) {
        }
        return values;

    }
}
