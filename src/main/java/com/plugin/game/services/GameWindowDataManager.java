/*
 * Holds the settings of the currently open custom window (its page, parameters and close
 * conditions) parsed from JSON, and checks incoming script nodes against those conditions. The
 * setters convert JSON with DataConversion and ignore null or empty input, so earlier values stay
 * in place. isMeetingTheClosingConditions needs both the page and the conditions to be set.
 * getWindowNode and finishWindow both read the last record in the game data's progress.
 * clearWindow first reports that last record through the socket manager, then drops all three
 * stored values.
 */
package com.plugin.game.services;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.plugin.game.beans.CustomPage;
import com.plugin.game.beans.Params;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.WindowCloseSetting;
import com.plugin.game.gamedata.GameDataManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameWindowDataManager {
    private final GameDataManager dataManager;

    public GameWindowDataManager(GameDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * All three stay null until their setter gets non-empty JSON, and become null again after
     * clearWindow.
     */
    private CustomPage customPage;
    private List<Params> customParams;
    private List<WindowCloseSetting> conditions;

    //赋值
    public void setCustomPage(JSONObject customPage) {
        if (customPage == null) {
            return;
        }
        this.customPage = DataConversion.conversionData(customPage.toString(), CustomPage.class);
    }

    //赋值
    public void setCustomParams(JSONArray customParams) {
        // An empty array leaves the previous list in place rather than clearing it.
        if (customParams == null || customParams.length() == 0) {
            return;
        }
        this.customParams = DataConversion.conListData(customParams.toString(), Params.class);
    }

    //赋值
    public void setConditions(JSONArray conditions) {
        if (conditions == null || conditions.length() == 0) {
            return;
        }
        this.conditions = DataConversion.conListData(conditions.toString(), WindowCloseSetting.class);
    }

    public CustomPage getCustomPage() {
        return customPage;
    }

    public List<Params> getCustomParams() {
        return customParams;
    }

    public List<WindowCloseSetting> getConditions() {
        return conditions;
    }

    //判断节点是否满足关闭条件
    @Nullable
    public ScriptNodeBean isMeetingTheClosingConditions(JSONObject newNode) {
        // Stays null unless a matching condition blocks closing; null is also returned when the
        // check cannot run or throws.
        ScriptNodeBean scriptNodeBean = null;
        if (customPage == null || ArrayUtils.isEmpty(conditions)) {
            return scriptNodeBean;
        }
        try {
            // Only nodes whose detail holds a nodeData object and whose type is "window" are
            // checked; any other node returns null.
            if (newNode.isNull("detail")) {
                return scriptNodeBean;
            }
            JSONObject detail = newNode.getJSONObject("detail");
            if (detail.isNull("nodeData")) {
                return scriptNodeBean;
            }
            String type = detail.optString("type");
            if ("window".equals(type)) {
                if (detail.isNull("windowCloseSettingConditionValue")) {
                    return scriptNodeBean;
                }
                JSONObject windowCloseSettings = detail.getJSONObject("windowCloseSettingConditionValue");
                // Conditions are tried in list order, and the first one whose id is a key in
                // windowCloseSettingConditionValue and that has value true or at least one wait
                // entry wins. Example: conditions [a, b] with a = {value:false, wait:{}} and b =
                // {value:true, wait:{}} stops at b and uses b's tip.
                for (int i = 0; i < conditions.size(); i++) {
                    JSONObject windowCloseSetting = windowCloseSettings.optJSONObject(conditions.get(i).getId());
                    if (windowCloseSetting == null) {
                        continue;
                    }
                    boolean value = windowCloseSetting.optBoolean("value");
                    // getJSONObject throws when a matched entry has no wait object; the catch
                    // below logs it and null is returned even if value was true.
                    JSONObject waitValues = windowCloseSetting.getJSONObject("wait");
                    if (value || waitValues.keys().hasNext()) {
                        String tip = conditions.get(i).getTip();
                        scriptNodeBean = DataConversion.conversionData(newNode.toString(), ScriptNodeBean.class);
                        // An empty tip falls back to a fixed default message, which becomes the
                        // returned node's value.
                        scriptNodeBean.setValue(TextUtils.isEmpty(tip) ? "当前无法关闭该弹窗" : tip);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("GameWindowDataManager", "isMeetingTheClosingConditions:" + e.getMessage());
        }
        return scriptNodeBean;
    }

    //获取最后一条进度记录节点
    @Nullable
    public ScriptNodeBean getWindowNode() {
        ScriptNodeBean scriptNodeBean = null;
        try {
            // If gameData has no progress object, getJSONObject throws; the error is logged and
            // null is returned.
            JSONObject gameData = dataManager.getInfo().getGameData();
            JSONObject progress = gameData.getJSONObject("progress");
            JSONArray records = progress.optJSONArray("records");
            if (records != null && records.length() > 0) {
                // Only the newest record, the last array element, is used.
                JSONObject node = records.getJSONObject(records.length() - 1);
                scriptNodeBean = DataConversion.conversionData(node.toString(), ScriptNodeBean.class);
            }
        } catch (Exception e) {
            Log.e("GameWindowDataManager", "isMeetingTheClosingConditions:" + e.getMessage());
        }
        return scriptNodeBean;
    }

    private void finishWindow() {
        try {
            JSONObject gameData = dataManager.getInfo().getGameData();
            JSONObject progress = gameData.getJSONObject("progress");
            JSONArray records = progress.optJSONArray("records");
            if (records != null && records.length() > 0) {
                JSONObject node = records.getJSONObject(records.length() - 1);
                ScriptNodeBean scriptNodeBean = DataConversion.conversionData(node.toString(), ScriptNodeBean.class);
                // Sends the last record's id and index to the socket manager with the flag true.
                dataManager.getSocketManager().onNodeRecord(scriptNodeBean.getId(), scriptNodeBean.getIndex(), true);
            }
        } catch (Exception e) {
            Log.e("GameWindowDataManager", "isMeetingTheClosingConditions:" + e.getMessage());
        }
    }

    public void clearWindow() {
        // finishWindow runs before the fields are reset, so the record is reported even when no
        // window settings were stored.
        finishWindow();
        customPage = null;
        if (customParams != null) {
            // Clearing also empties any list a caller got from the getters, since they return this
            // same list object.
            customParams.clear();
            customParams = null;
        }
        if (conditions != null) {
            conditions.clear();
            conditions = null;
        }
    }
}
