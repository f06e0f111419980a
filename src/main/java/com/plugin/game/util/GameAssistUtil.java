/*
 * Parses assist directives out of a game node message (a JSON object whose "detail" holds
 * "nodeData") into per-kind fields on this instance: screen effect, audio, bgm, communicate,
 * background, tab page and shake. It notifies the room's cache manager or cache service for each
 * kind it accepts. initAssist accepts a kind when the message comes from the current player (or
 * names no sender) or when that kind's data has type "public"; initOtherAssist accepts only
 * "public" kinds. Both return true only when background or tab-page data was accepted.
 * getAssistTabPageData resolves the accepted tab page against customPage and customPageParams, so
 * those must be stored before it runs.
 */
package com.plugin.game.util;

import android.text.TextUtils;
import android.util.Log;

import com.common.script.utils.DataConversion;
import com.plugin.game.beans.Assist;
import com.plugin.game.beans.CustomPage;
import com.plugin.game.beans.Params;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.gamedata.GameInfoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAssistUtil {
    private static final String TAG = "GameAssistUtil";

    private final GameDataManager dataManager;

    /**
     * Latest accepted payload of each kind. Each one is replaced whole when a message carries an
     * accepted entry of that kind, and is left untouched when a message lacks that kind.
     */
    public Assist.EffectData effectData;
    public Assist.AudioData audioData;
    public Assist.BgmData bgmData;
    public Assist.ShakeData shakeData;
    public Assist.CommunicateData communicateData;
    public Assist.BackgroundData backgroundData;
    public Assist.TabPageData tabPageData;

    /*自定义页面*/
    public JSONObject customPage;
    /**
     * Together with customPage above, this is keyed by page id; customPageParams maps each id to a
     * JSON array of params. Both are copied from "detail" (not "nodeData") and read by
     * getAssistTabPageData.
     */
    public JSONObject customPageParams;

    public GameAssistUtil(GameDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 是否有闪屏特效
     */
    public boolean isEffectChange() {
        // effectData is only stored when "effectOpen" was true, so this is true after any accepted
        // effect until release.
        return effectData != null && effectData.effectOpen;
    }


    public boolean isCommunicateChange() {
        // Only nullness is checked. The parsing methods set communicateData only when
        // "communicateOpen" is true, so communicateOpen is true whenever this returns true.
        return communicateData != null;
    }


    /**
     * Returns true only when background or tab-page data was accepted; the other kinds act through
     * notifications. isPause suppresses the effect (27) and audio (28) notifications, but bgm,
     * communicate and shake still notify.
     */
    public boolean initAssist(final String roomId, final JSONObject obj, boolean isPause) {
        boolean isChange = false;
        if (null != obj) {
            try {
                // Without a current player, own messages cannot be told from others', so nothing
                // is applied and false is returned.
                PlayersBean bean = CacheData.getManager(roomId).getInfo().getCurrentPlayer();
                if (null == bean) {
                    return false;
                }
                //true=返回数据为自己
                boolean nextH;
                // optString yields "" when "from" is absent, so the isEmpty test below treats
                // sender-less messages as the player's own.
                String senderId = obj.optString("from");
                if (senderId.equals(bean.getCharacterId()) || TextUtils.isEmpty(senderId)) {
                    nextH = true;
                } else {
                    nextH = false;
                }

                // A missing or JSON-null detail or nodeData leaves every field unchanged and
                // returns false.
                if (obj.isNull("detail")) {
                    return isChange;
                }
                JSONObject detail = obj.getJSONObject("detail");
                if (detail.isNull("nodeData")) {
                    return isChange;
                }
                JSONObject nodeData = detail.getJSONObject("nodeData");

                //////////////////////闪屏特效//////////////////
                if (nodeData.optBoolean("effectOpen") && !nodeData.isNull("effectData")) {
                    if (nextH || "public".equals(nodeData.getJSONObject("effectData").optString("type"))) {
                        effectData = DataConversion.conversionData(nodeData.opt("effectData").toString(), Assist.EffectData.class);
                        // The flag is read from nodeData, where it sits beside effectData, and
                        // overrides whatever the conversion produced.
                        effectData.effectOpen = nodeData.optBoolean("effectOpen");
                        if (!isPause) {
                            CacheData.getManager(roomId).assistNodeChange(27);
                        }
                    }
                }

                /////////////////音效//////////////////
                if (nodeData.optBoolean("audioOpen") && !nodeData.isNull("audioData")) {
                    if (nextH || "public".equals(nodeData.getJSONObject("audioData").optString("type"))) {
                        audioData = DataConversion.conversionData(nodeData.get("audioData").toString(), Assist.AudioData.class);
                        audioData.audioOpen = nodeData.optBoolean("audioOpen");

                        if (!isPause
                                && CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistAction(28);
                        }
                    }
                }
                /////////////bgm/////////////
                if (nodeData.optBoolean("bgmOpen") && !nodeData.isNull("bgmData")) {
                    if (nextH || "public".equals(nodeData.getJSONObject("bgmData").optString("type"))) {
                        bgmData = DataConversion.conversionData(nodeData.get("bgmData").toString(), Assist.BgmData.class);
                        bgmData.bgmOpen = nodeData.optBoolean("bgmOpen");
                        // Unlike effect and audio, bgm is notified even while paused.
                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistAction(29);
                        }
                    }
                }
                ///////////////////low////////////////////
                boolean communicate = nodeData.optBoolean("communicateOpen");
                if (communicate && !nodeData.isNull("communicateData")) {
                    if (nextH || "public".equals(nodeData.getJSONObject("communicateData").optString("type"))) {
                        communicateData = DataConversion.conversionData(nodeData.opt("communicateData").toString(), Assist.CommunicateData.class);
                        communicateData.communicateOpen = communicate;
                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistAction(30);
                        }
                        //插入信息
                        ScriptNodeBean scriptNodeBean = new ScriptNodeBean();
                        scriptNodeBean.setId("communicateData_1");
                        scriptNodeBean.setDetail(new DetailBean());
                        scriptNodeBean.getDetail().setType("communicate");
                        scriptNodeBean.getDetail().setResultType(communicateData.open ? 1 : 0);
                        //同byte一样、如果是变换麦克风、让ui变化在后面
                        scriptNodeBean.setTimestamp(1000 + (communicateData.open ? 1 : 0));
                        CacheData.getManager(roomId).getInfo().setNewNode(scriptNodeBean);
                    }
                }
                ////////////////////背景/////////////////////
                boolean background = nodeData.optBoolean("backgroundOpen");
                if (background && !nodeData.isNull("backgroundOpen") && !nodeData.isNull("backgroundData")) {
                    if (nextH || "public".equals(nodeData.getJSONObject("backgroundData").optString("type"))) {
                        backgroundData = DataConversion.conversionData(nodeData.opt("backgroundData").toString(), Assist.BackgroundData.class);
                        backgroundData.backgroundOpen = background;
                        // Background is one of only two kinds that make this method return true.
                        isChange = true;
                    }
                }
                ///////////tabPage//////////
                boolean tabPage = nodeData.optBoolean("tabPageOpen");
                // The custom page maps are copied whenever "tabPageOpen" is true, even if
                // tabPageData is then rejected. They can therefore change while tabPageData stays
                // the same.
                if (tabPage) {
                    if (!detail.isNull("customPage")) {
                        customPage = detail.getJSONObject("customPage");
                    }
                    if (!detail.isNull("customPageParams")) {
                        customPageParams = detail.getJSONObject("customPageParams");
                    }
                    if (!nodeData.isNull("tabPageData")) {
                        if (nextH || "public".equals(nodeData.getJSONObject("tabPageData").optString("type"))) {
                            tabPageData = DataConversion.conversionData(nodeData.opt("tabPageData").toString(), Assist.TabPageData.class);
                            tabPageData.tabPageOpen = tabPage;

                            if (tabPageData.tabPageOpen) {//如果是关闭的数据无需处理
                                // Must run after customPage, customPageParams and tabPageData are
                                // assigned, because it looks up tabPageData.pageId in both maps.
                                getAssistTabPageData(roomId);
                            }
                            isChange = true;
                        }
                    }
                }
                /////////////震屏//////////////
                if (!nodeData.isNull("shakeData") && !nodeData.isNull("shakeOpen")) {
                    boolean shakeOpen = nodeData.optBoolean("shakeOpen");
                    boolean isPublic = nextH || ("public".equals(nodeData.getJSONObject("shakeData").optString("type")));
                    if (shakeOpen && isPublic) {
                        shakeData = DataConversion.conversionData(nodeData.opt("shakeData").toString(), Assist.ShakeData.class);
                        shakeData.shakeOpen = nodeData.optBoolean("shakeOpen");
                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistShake(shakeData.shakeType);
                        }
                    }
                }
            } catch (JSONException e) {
                Log.d("AssistBean", e.getMessage());
            }
        }
        return isChange;
    }

    /**
     * Same pipeline as initAssist without the sender test: a kind is accepted only when its data
     * type is "public", and there is no isPause gate, so effect and audio always notify. A current
     * player is still required.
     */
    public boolean initOtherAssist(final String roomId, final JSONObject obj, boolean isPause) {
        boolean isChange = false;
        if (null != obj) {
            try {
                PlayersBean bean = CacheData.getManager(roomId).getInfo().getCurrentPlayer();
                if (null == bean) {
                    return false;
                }

                if (obj.isNull("detail")) {
                    return isChange;
                }
                JSONObject detail = obj.getJSONObject("detail");
                if (detail.isNull("nodeData")) {
                    return isChange;
                }
                JSONObject nodeData = detail.getJSONObject("nodeData");

                //////////////////////闪屏特效//////////////////
                if (nodeData.optBoolean("effectOpen") && !nodeData.isNull("effectData")) {
                    if ("public".equals(nodeData.getJSONObject("effectData").optString("type"))) {
                        effectData = DataConversion.conversionData(nodeData.opt("effectData").toString(), Assist.EffectData.class);
                        effectData.effectOpen = nodeData.optBoolean("effectOpen");

                        CacheData.getManager(roomId).assistNodeChange(27);
                    }
                }

                /////////////////音效//////////////////
                if (nodeData.optBoolean("audioOpen") && !nodeData.isNull("audioData")) {
                    if ("public".equals(nodeData.getJSONObject("audioData").optString("type"))) {
                        audioData = DataConversion.conversionData(nodeData.get("audioData").toString(), Assist.AudioData.class);
                        audioData.audioOpen = nodeData.optBoolean("audioOpen");

                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistAction(28);
                        }
                    }
                }
                /////////////bgm/////////////
                if (nodeData.optBoolean("bgmOpen") && !nodeData.isNull("bgmData")) {
                    if ("public".equals(nodeData.getJSONObject("bgmData").optString("type"))) {
                        bgmData = DataConversion.conversionData(nodeData.get("bgmData").toString(), Assist.BgmData.class);
                        bgmData.bgmOpen = nodeData.optBoolean("bgmOpen");
                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistAction(29);
                        }
                    }
                }
                ///////////////////low////////////////////
                boolean communicate = nodeData.optBoolean("communicateOpen");
                if (communicate && !nodeData.isNull("communicateData")) {
                    if ("public".equals(nodeData.getJSONObject("communicateData").optString("type"))) {
                        communicateData = DataConversion.conversionData(nodeData.opt("communicateData").toString(), Assist.CommunicateData.class);
                        communicateData.communicateOpen = nodeData.optBoolean("communicateOpen");
                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistAction(30);
                        }
                        //插入信息
                        ScriptNodeBean scriptNodeBean = new ScriptNodeBean();
                        scriptNodeBean.setId("communicateData_1");
                        scriptNodeBean.setDetail(new DetailBean());
                        scriptNodeBean.getDetail().setType("communicate");
                        scriptNodeBean.getDetail().setResultType(communicateData.open ? 1 : 0);
                        //同byte一样、如果是变换麦克风、让ui变化在后面
                        scriptNodeBean.setTimestamp(1000 + (communicateData.open ? 1 : 0));
                        CacheData.getManager(roomId).getInfo().setNewNode(scriptNodeBean);
                    }
                }
                ////////////////////背景/////////////////////
                boolean background = nodeData.optBoolean("backgroundOpen");
                if (background && !nodeData.isNull("backgroundOpen") && !nodeData.isNull("backgroundData")) {
                    if ("public".equals(nodeData.getJSONObject("backgroundData").optString("type"))) {
                        backgroundData = DataConversion.conversionData(nodeData.opt("backgroundData").toString(), Assist.BackgroundData.class);
                        backgroundData.backgroundOpen = background;
                        isChange = true;
                    }
                }
                ///////////tabPage//////////
                boolean tabPage = nodeData.optBoolean("tabPageOpen");
                // The "public" test comes first here, so customPage and customPageParams are
                // copied only for public tab pages.
                if (tabPage && "public".equals(nodeData.getJSONObject("tabPageData").optString("type"))) {
                    if (!detail.isNull("customPage")) {
                        customPage = detail.getJSONObject("customPage");
                    }
                    if (!detail.isNull("customPageParams")) {
                        customPageParams = detail.getJSONObject("customPageParams");
                    }
                    if (!nodeData.isNull("tabPageData")) {
                        tabPageData = DataConversion.conversionData(nodeData.opt("tabPageData").toString(), Assist.TabPageData.class);
                        tabPageData.tabPageOpen = tabPage;

                        // Called without rechecking tabPageOpen, which is already true in this
                        // branch.
                        getAssistTabPageData(roomId);
                        isChange = true;
                    }
                }
                /////////////震屏//////////////
                if (!nodeData.isNull("shakeData") && !nodeData.isNull("shakeOpen")) {
                    boolean shakeOpen = nodeData.optBoolean("shakeOpen");
                    boolean isPublic = ("public".equals(nodeData.getJSONObject("shakeData").optString("type")));
                    if (shakeOpen && isPublic) {
                        shakeData = DataConversion.conversionData(nodeData.opt("shakeData").toString(), Assist.ShakeData.class);
                        shakeData.shakeOpen = nodeData.optBoolean("shakeOpen");
                        if (CacheData.getManager(roomId).getCacheService() != null) {
                            CacheData.getManager(roomId).getCacheService().onAssistShake(shakeData.shakeType);
                        }
                    }
                }

            } catch (JSONException e) {
                Log.d("AssistBean", e.getMessage());
            }
        }
        return isChange;
    }

    /**
     * Looks up tabPageData.pageId in customPage and customPageParams and converts the hits into
     * the room info's customPage and customParams. A miss nulls the matching info field, and
     * notification 11 follows. Example: pageId "p1" present in customPage but not in
     * customPageParams sets info.customPage and nulls info.customParams.
     */
    private void getAssistTabPageData(String roomId) {
        try {
            JSONObject cp = null;
            JSONArray cpp = null;
            // flag records that a page was found. cpp stays non-null only when params were found,
            // and serves as the same kind of marker.
            boolean flag = false;
            if (null != tabPageData) {
                String id = tabPageData.pageId;
                if (!TextUtils.isEmpty(id)) {
                    if (null != customPage && !customPage.isNull(id)) {
                        cp = customPage.getJSONObject(id);
                        GameInfoUtil info = CacheData.getManager(roomId).getInfo();
                        info.customPage = DataConversion.conversionData(cp.toString(), CustomPage.class);
                        // The page is stamped with load time, open state and tab name taken from
                        // tabPageData.
                        info.customPage.setLoadTime(System.currentTimeMillis());
                        info.customPage.setPageOpen(tabPageData.tabPageOpen);
                        info.customPage.setTabName(tabPageData.name);
                        flag = true;
                    }

                    if (null != customPageParams && !customPageParams.isNull(id)) {
                        cpp = customPageParams.getJSONArray(id);
                        CacheData.getManager(roomId).getInfo().customParams = DataConversion.conListData(cpp.toString(), Params.class);
                    } else {
                        cpp = null;
                    }
                }
            }

            // With no tabPageData, an empty pageId or no matching entry, both info fields end up
            // null.
            if (!flag) {
                CacheData.getManager(roomId).getInfo().customPage = null;
            }

            if (null == cpp) {
                CacheData.getManager(roomId).getInfo().customParams = null;
            }
            // Sent once both info fields are settled, so listeners see a consistent page and
            // params pair.
            CacheData.getManager(roomId).assistNodeChange(11);
        } catch (Exception e) {
            // On any exception the notification is skipped. Info fields already assigned keep
            // their new values.
            Log.e(TAG, "getAssistTabPageData error :" + e.getMessage());
        }
    }


    /**
     * 清除所有辅助数据
     */
    public void release() {
        // Nulls the effect, audio, bgm, communicate, background and tab-page data and both
        // custom-page maps, so isEffectChange and isCommunicateChange return false afterwards.
        effectData = null;
        audioData = null;
        bgmData = null;
        communicateData = null;
        backgroundData = null;
        tabPageData = null;
        customPage = null;
        customPageParams = null;
    }

}
