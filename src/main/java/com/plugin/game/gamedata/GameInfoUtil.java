/*
 * Keeps the state of one game session: the script JSON (gameData), the room record from the
 * server, background and cover bitmaps, the script nodes shown so far, and listeners waiting for
 * results that all players can see. Lookup methods rescan the "characters" array or
 * "progress.players" on every call and convert the matching JSON object into a bean through
 * DataConversion, so they reflect whatever gameData currently holds. setGameData must come before
 * most lookups; it also starts loading the cover image on a background thread and fills gameId
 * once. Pending listeners are answered by a Timer that polls progress.showAllRecords every two
 * seconds until none remain. The bitmaps and the listener map are guarded by the GameDataManager
 * class lock, and release stops polling and drops the session data.
 */
package com.plugin.game.gamedata;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ConfigUtil;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.SPUtil;
import com.common.script.utils.ThreadManager;
import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.Assist;
import com.plugin.game.beans.AttributeBean;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.CustomPage;
import com.plugin.game.beans.GameData;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.beans.InfoBean;
import com.plugin.game.beans.Params;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.contents.games.beans.RoomPlayer;
import com.plugin.game.interfaces.OnShowAllSelectNodeResultListener;
import com.plugin.game.util.GameUtil;
import com.dornelia.interact.login.ILoginInteract;
import com.simple.log.SLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取游戏内一些信息
 */
public class GameInfoUtil {
    private static final String TAG = "GameInfoUtil";

    //游戏数据对象
    private JSONObject gameData;
    //房间服务器给予的信息
    private GameRoom gameRoom;
    //图片Bitmap
    private Bitmap assistNodeImg, assistImg;
    //当前进度信息
    private GameStatus gameStatus;
    //自定义背景Bean对象
    public CustomPage customPage;
    //所有变量组
    public List<Params> customParams;
    //游戏剧本图片
    public Bitmap scriptImg;
    //已经展示过的剧本节点
    private final List<ScriptNodeBean> scriptNodes = new ArrayList<>();
    // 房间id
    public String roomId;
    //游戏ID
    public String gameId;
    //系列剧本ID
    public int seriesScriptId;

    //所有人可见数据的监听
    private Timer showAllTimer;
    /**
     * Pending result listeners, keyed by a node's id joined to its timestamp as text (id "a" with
     * timestamp 5 gives "a5"); an entry is removed once its value arrives, and all access goes
     * through the GameDataManager class lock.
     */
    private final ArrayMap<String, OnShowAllSelectNodeResultListener> showAllListener = new ArrayMap<>();
    /**
     * Created together with showAllTimer, and cancelled and nulled together with it in
     * stopShowAllTimer.
     */
    private TimerTask showAllTimerTask;
    //是否已经进入剧本了
    public boolean hasDoStart = false;
    //是否有选择过分支
    public boolean hasSelected = false;

    /**
     * Owning manager, used to reach contentRequests for node and background notifications and the
     * assist util for background settings.
     */
    private final GameDataManager dataManager;

    public GameInfoUtil(GameDataManager gameDataManager) {
        dataManager = gameDataManager;
    }

    /**
     * 获取整个剧本数据的 JsonObject
     */
    public JSONObject getGameData() {
        return gameData;
    }

    /***
     * 存储组件对象
     */
    public void setGameData(JSONObject gameData) {
        // The field is assigned before the cover lookup because getScriptImg reads it through
        // getGameContent; with the old value the cover would come from the previous data.
        this.gameData = gameData;
        // The cover is requested only while no cover bitmap exists, so later data updates do not
        // reload it.
        if (scriptImg == null) {
            setScriptImg(getScriptImg());
        }

        // gameId is filled only the first time; later data never overwrites it, and if "info" is
        // absent it stays empty (optString also yields "" when "gameid" is missing).
        if (TextUtils.isEmpty(gameId)){
            JSONObject jsonObject = gameData.optJSONObject("info");
            if (jsonObject != null){
                gameId = jsonObject.optString("gameid");
            }
        }
    }

    /**
     * 获取房间创建信息
     */
    public GameRoom getGameCreateBean() {
        return gameRoom;
    }

    public void setGameCreateBean(GameRoom gameRoom) {
        this.gameRoom = gameRoom;
        // roomId is copied from the room at this moment and is not updated if the GameRoom object
        // changes later.
        roomId = gameRoom.getId();
    }

    /***
     * 获取节点背景图片
     */
    public Bitmap getAssistNodeImg() {
        return assistNodeImg;
    }

    /**
     * 获取游戏中背景
     */
    public Bitmap getAssistImg() {
        return assistImg;
    }

    /**
     * 获取房间创建时间
     */
    public long getRoomCreateTime() {
        // Without a room record the current time is returned, so callers always get a usable
        // timestamp.
        if (gameRoom == null) {
            return System.currentTimeMillis();
        }
        return new Date(gameRoom.getCreatetime()).getTime();
    }

    /**
     * 查询 角色Id 的 角色
     */
    public CharactersBean getCharacterById(String id) {
        if (gameData == null) {
            return null;
        }
        // Linear scan returning the first character whose "id" matches; a missing "characters"
        // array or a null id raises an exception that is logged, giving null.
        try {
            JSONArray charactersList = gameData.getJSONArray("characters");
            for (int i = 0; i < charactersList.length(); i++) {
                if (id.equals(charactersList.getJSONObject(i).optString("id"))) {
                    return DataConversion.conversionData(charactersList.getJSONObject(i).toString(), CharactersBean.class);
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "getCharacterById: " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取角色名称
     */
    public String getCharacterName(String id) {
        CharactersBean charactersBean = getCharacterById(id);
        // An unknown id yields an empty name rather than null, so callers can display the result
        // directly.
        if (charactersBean == null) {
            return "";
        }
        return charactersBean.getName();
    }

    /**
     * 获取所有角色
     */
    public List<CharactersBean> getAllCharacters() {
        // Returns an empty list when there is no data; if parsing fails partway, the characters
        // converted before the failure are still returned.
        if (gameData == null) {
            return new ArrayList<>();
        }
        List<CharactersBean> list = new ArrayList<>();
        try {
            JSONArray charactersList = gameData.getJSONArray("characters");
            for (int i = 0; i < charactersList.length(); i++) {
                list.add(DataConversion.conversionData(charactersList.getJSONObject(i).toString(), CharactersBean.class));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /***
     * 获取所有角色，以角色ID为键
     */
    public Map<String, CharactersBean> getAllCharactersMap() {
        // Unlike getAllCharacters this returns null without data; characters sharing an idX keep
        // only the last one, because put replaces the earlier entry.
        if (gameData == null) {
            return null;
        }
        Map<String, CharactersBean> map = new ArrayMap<>();
        try {
            JSONArray charactersList = gameData.getJSONArray("characters");
            for (int i = 0; i < charactersList.length(); i++) {
                CharactersBean charactersBean = DataConversion.conversionData(charactersList.getJSONObject(i).toString(), CharactersBean.class);
                map.put(charactersBean.getIdX(), charactersBean);
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /**
     * 查询 drId 对应的 角色
     */
    public CharactersBean getCharactersByDrId(int drId) {
        if (gameData == null) {
            return null;
        }
        try {
            JSONArray charactersList = gameData.getJSONArray("characters");
            for (int i = 0; i < charactersList.length(); i++) {
                // optInt yields 0 when "drId" is absent, so a drId of 0 matches the first
                // character lacking that field.
                if (drId == (charactersList.getJSONObject(i).optInt("drId"))) {
                    return DataConversion.conversionData(charactersList.getJSONObject(i).toString(), CharactersBean.class);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 查询 玩家ID 的 玩家
     */
    public PlayersBean getPlayerById(String id) {
        if (gameData == null) {
            return null;
        }
        try {
            // optJSONArray gives null when "players" is missing; the following length call then
            // throws, which is caught and logged, so the result is null.
            JSONArray players = gameData.getJSONObject("progress").optJSONArray("players");
            if (players.length() <= 0) {
                return null;
            }
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.getJSONObject(i);
                // Players without an "id" compare as "", so they never match a non-empty id.
                if (player.optString("id").equals(id)) {
                    return DataConversion.conversionData(player.toString(), PlayersBean.class);
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "getPlayerById: " + e.getMessage());
        }
        return null;
    }

    /**
     * 查询 玩家ID 的 玩家 名字
     */
    public String getPlayerName(String id) {
        PlayersBean playersBean = getPlayerById(id);
        if (playersBean == null) {
            return "";
        }
        return playersBean.getName();
    }

    /**
     * 查询 角色 ID 的 玩家
     */
    public PlayersBean getPlayerByCharacterId(String characterId) {
        if (gameData == null) {
            return null;
        }
        try {
            // Same scan as getPlayerById, but matching on the player's "characterId", which ties a
            // role to the player who picked it.
            JSONArray players = gameData.getJSONObject("progress").optJSONArray("players");
            if (players.length() <= 0) {
                return null;
            }
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.getJSONObject(i);
                if (player.optString("characterId").equals(characterId)) {
                    return DataConversion.conversionData(player.toString(), PlayersBean.class);
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "getPlayerById: " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取当前玩家信息
     */
    public PlayersBean getCurrentPlayer() {
        // The current user is the player whose id equals the value stored under the "openId"
        // preference key.
        return getPlayerById(SPUtil.getString("openId", ""));
    }

    public String getCurrentCharacterName() {
        PlayersBean playersBean = getCurrentPlayer();
        if (playersBean == null) {
            return "";
        }
        // Chains current player to their character id and then to the character; "" is returned if
        // either step finds nothing.
        CharactersBean characterById = getCharacterById(playersBean.getCharacterId());
        return characterById != null ? characterById.getName() : "";
    }

    /**
     * 获取所有玩家信息
     */
    public List<PlayersBean> getPlayers() {
        // Returns null, never an empty list, when there is no data, no players or a parse error;
        // callers such as otherName check with ArrayUtils.isEmpty.
        if (gameData == null) {
            return null;
        }
        try {
            JSONArray players = gameData.getJSONObject("progress").optJSONArray("players");
            if (players.length() > 0) {
                List<PlayersBean> playersBeans = new ArrayList<>();
                for (int i = 0; i < players.length(); i++) {
                    playersBeans.add(DataConversion.conversionData(players.getJSONObject(i).toString(), PlayersBean.class));
                }
                return playersBeans;
            }
        } catch (Exception e) {
            SLog.e(TAG, "getPlayerById: " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取房间地址
     */
    public String getRoomUrl() {
        // Requires setGameCreateBean to have been called first.
        return gameRoom.getConnectionUrl();
    }

    /**
     * 获取游戏信息 - info
     */
    public InfoBean getInfo() {
        if (gameData == null) {
            return null;
        }
        try {
            JSONObject info = gameData.getJSONObject("info");
            return DataConversion.conversionData(info.toString(), InfoBean.class);
        } catch (Exception e) {
            SLog.e(TAG, "getInfo: " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取游戏剧本内容
     */
    public GameData getGameContent() {
        if (gameData == null) {
            return null;
        }
        // The whole JSON tree is serialised and converted again on every call, so callers that
        // need several fields should keep the returned GameData.
        return DataConversion.conversionData(gameData.toString(), GameData.class);
    }

    /**
     * 房间游戏时的所有节点
     */
    public void setNewNode(ScriptNodeBean ScriptNodeBean) {
        // This lock is the instance, not the GameDataManager class lock used for bitmaps and
        // listeners.
        synchronized (this) {
            // A node of holder type 10 empties the recorded list and is not itself added; every
            // node, of any type, is still forwarded to contentRequests afterwards.
            if (GameHolderType.getItemType(ScriptNodeBean) == 10) {
                scriptNodes.clear();
            } else {
                scriptNodes.add(ScriptNodeBean);
            }

            //交给内容请求处理新节点
            dataManager.contentRequests.setNewNode(ScriptNodeBean);
        }
    }

    /**
     * 获取所有剧本节点
     */
    public List<ScriptNodeBean> getScriptNodes() {
        // Returns the live list, not a copy, so changes made by the caller alter the recorded
        // nodes.
        return scriptNodes;
    }

    /**
     * 获取剧本图片
     */
    public String getScriptImg() {
        // Order of preference: local cover.png, then coverDetail.png, under
        // scriptResFile/scriptCache/<pdiId>/res/image (pdiId 42 gives
        // .../scriptCache/42/res/image/cover.png), then a remote URL built from info root and the
        // global cover image; otherwise "".
        String url = "";
        GameData gameData = getGameContent();
        if (gameData != null) {
            if (gameData.getInfo() != null) {
                int pdiId = gameData.getInfo().getPdiId();
                String path = ConfigUtil.scriptResFile + "/scriptCache/" + pdiId + "/res/image";
                File file = new File(path, "cover.png");
                if (file.exists()) {
                    return file.getPath();
                } else {
                    file = new File(path, "coverDetail.png");
                    if (file.exists()) {
                        return file.getPath();
                    }

                    if (gameData.getGlobalSetting() != null) {
                        return GameUtil.getImageUrl(gameData.getInfo().getRoot(), gameData.getGlobalSetting().getCoverImage());
                    }
                }
            }
        }

        return url;
    }

    /**
     * 主持人身份，是否有全选角色
     */
    public boolean isMasterRoleAllBind() {
        PlayersBean player = getCurrentPlayer();
        // Only the room creator can get true; any other player, or no current player, gets false.
        if (player == null || !player.isCreator()) {
            return false;
        }
        return isAllRoleSelected();
    }

    /**
     * 是否全部角色选择完毕
     */
    public boolean isAllRoleSelected() {
        // For each character it looks for a player whose characterId matches; the first unmatched
        // character returns false, an empty characters array returns true, and a missing progress,
        // players or characters entry returns false.
        if (gameData == null) {
            return false;
        }
        try {
            JSONArray players = gameData.getJSONObject("progress").getJSONArray("players");
            JSONArray charactersList = gameData.getJSONArray("characters");
            boolean isAllRoleSelect, isRoleSelected;
            for (int i = 0; i < charactersList.length(); i++) {
                isRoleSelected = false;
                String id = charactersList.getJSONObject(i).optString("id");

                for (int j = 0; j < players.length(); j++) {
                    if (id.equals(players.getJSONObject(j).optString("characterId"))) {
                        isRoleSelected = true;
                    }
                }

                isAllRoleSelect = isRoleSelected;
                if (!isAllRoleSelect) {
                    return false;
                }
            }
            return true;
        } catch (JSONException ignored) {
        }
        return false;
    }

    /**
     * Returns 0 when there is no data, no "failures" key, or a parse error; otherwise the number
     * of entries in progress.failures.
     */
    public int getFailuresLength() {
        if (gameData == null) {
            return 0;
        }
        try {
            JSONObject progress = gameData.getJSONObject("progress");
            if (progress.has("failures")) {
                return progress.getJSONArray("failures").length();
            }
        } catch (JSONException e) {
            SLog.e(TAG,"getFailuresLength" + e.getMessage());
            return 0;
        }
        return 0;
    }

    /**
     * 加载游戏背景与节点背景图片
     */
    public void setAssistNodeBean() {
        //后台线程加载图片
        ThreadManager.getInstance().addTask(() -> {
            // The class lock is shared with getNodeImage and the listener map, so the bitmaps are
            // not read while this task is replacing them.
            synchronized (GameDataManager.class) {
                Assist.BackgroundData backgroundData = dataManager.getAssistUtil().backgroundData;
                // When background data is missing or switched off, nothing changes: the old
                // bitmaps stay and no change is reported.
                if (backgroundData != null && backgroundData.backgroundOpen) {
                    if (TextUtils.isEmpty(backgroundData.image)) {
                        assistImg = null;
                    } else {
                        assistImg = ImageLoad.getBitmapByUrl(ApplicationUtil.getInstance().getContext(), backgroundData.image);
                    }

                    if (TextUtils.isEmpty(backgroundData.nodeImage)) {
                        assistNodeImg = null;
                    } else {
                        assistNodeImg = ImageLoad.getBitmapByUrl(ApplicationUtil.getInstance().getContext(), backgroundData.nodeImage);
                    }
                    // Reported only after both bitmaps are set, so listeners see the new images
                    // together.
                    dataManager.contentRequests.assistChange(31);
                }
            }
        });
    }

    /**
     * 获取游戏背景
     */
    public BitmapDrawable getScriptImage() {
        // Each call wraps the same bitmap in a new drawable; null means no game background is
        // loaded.
        if (assistImg != null) {
            return new BitmapDrawable(assistImg);
        }
        return null;
    }

    public void setRoomInfo(JSONObject roomData) {
        this.roomInfo = roomData;
    }

    private JSONObject roomInfo;

    public JSONObject getRoomInfo() {
        return roomInfo;
    }

    /**
     * Builds players from roomInfo.data.players, skipping array entries that are not JSON objects.
     */
    public List<RoomPlayer> getRoomPlayers() {
        if (roomInfo == null) {
            return new ArrayList<>();
        }
        List<RoomPlayer> list = new ArrayList<>();
        JSONObject data = roomInfo.optJSONObject("data");
        JSONArray playerArray = data.optJSONArray("players");
        for (int i = 0; i < playerArray.length(); i++) {
            JSONObject jsonObject = playerArray.optJSONObject(i);
            if (jsonObject != null) {
                list.add(DataConversion.conversionData(jsonObject.toString(),RoomPlayer.class));
            }
        }
        return list;
    }

    /**
     * 获取特定属性
     */
    public AttributeBean getCharacterPops(String type,String characterId){
        // Reads progress.props.characters.<type> and returns the first entry whose "id" equals
        // characterId; any missing level throws JSONException, which yields null.
        try {
            JSONArray progressCharactersList = getGameData().getJSONObject("progress")
                    .getJSONObject("props").getJSONObject("characters").getJSONArray(type);
            if (progressCharactersList != null && progressCharactersList.length() > 0) {
                for (int i = 0; i < progressCharactersList.length(); i++) {
                    if (characterId.equals(progressCharactersList.getJSONObject(i).optString("id"))) {
                        return DataConversion.conversionData(progressCharactersList.getJSONObject(i).toString(),AttributeBean.class);
                    }
                }
            }
        }catch (JSONException ignored){

        }
        return null;
    }

    /**
     * 获取游戏界面节点内的背景 不是游戏背景
     */
    public BitmapDrawable getNodeImage() {
        synchronized (GameDataManager.class) {
            // The node background is tiled in both directions and dithered, and the drawable is
            // built under the same lock that setAssistNodeBean holds while writing the bitmap.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(assistNodeImg);
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapDrawable.setDither(true);
            return bitmapDrawable;
        }
    }

    /**
     * 获取所有人可见选择的结果
     */
    public void getShowAllRecordSelectResult(ScriptNodeBean ScriptNodeBean, OnShowAllSelectNodeResultListener listener) {
        synchronized (GameDataManager.class) {
            // Registering again for the same node id and timestamp replaces the earlier listener;
            // the poll timer is started only if it is not already running.
            showAllListener.put(ScriptNodeBean.getId() + ScriptNodeBean.getTimestamp(), listener);
            if (showAllTimer == null) {
                startShowTimer();
            }
        }
    }

    /**
     * 定时器，定时的查询所有可见的选择结果
     */
    private void startShowTimer() {
        // First poll after two seconds, then every two seconds, on the Timer's own thread.
        if (showAllTimer == null) {
            showAllTimer = new Timer();

            showAllTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        synchronized (GameDataManager.class) {
                            // With no listeners left the timer stops itself; stopShowAllTimer can
                            // be called from inside the task, since Timer.cancel lets the running
                            // task finish.
                            if (showAllListener.size() == 0) {
                                stopShowAllTimer();
                                return;
                            }
                        }
                        // gameData is read outside the lock on each tick, so every poll sees the
                        // latest progress set by setGameData.
                        final JSONObject showRecordObj = gameData.getJSONObject("progress").getJSONObject("showAllRecords");
                        List<String> userIdKeys = new ArrayList<>();
                        // The user ids are copied first so the records can be walked without
                        // holding the JSONObject's key iterator.
                        showRecordObj.keys().forEachRemaining(userIdKeys::add);

                        for (String userId : userIdKeys) {
                            JSONArray showArr = showRecordObj.getJSONArray(userId);
                            if (showArr != null && showArr.length() > 0) {
                                // Each user's records are walked from the end backwards; the first
                                // one that matches a pending key and has a non-null value fires
                                // its listener, and the break stops scanning that user's array
                                // before moving to the next user.
                                for (int i = showArr.length() - 1; i >= 0; i--) {
                                    JSONObject showObj = showArr.getJSONObject(i);
                                    // Rebuilds the key in the same id-then-timestamp form used at
                                    // registration.
                                    String key = (showObj.get("id").toString() + showObj.get("timestamp"));
                                    synchronized (GameDataManager.class) {
                                        if (showAllListener.containsKey(key) && !showObj.isNull("value")) {
                                            showAllListener.get(key).onResult(showObj.get("value").toString());
                                            showAllListener.remove(key);
                                            if (showAllListener.size() == 0) {
                                                stopShowAllTimer();
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any parse error ends only this tick; the next one retries two seconds
                        // later.
                        SLog.e(TAG, "查询 所有人可见 选项卡的结果出错了！" + e.getMessage());
                    }
                }
            };
            showAllTimer.schedule(showAllTimerTask, 2 * 1000, 2 * 1000);
        }
    }

    // 获取剧本状态
    public int getStatus() {
        // -2 marks missing data or progress; optInt returns 0 when "status" itself is absent.
        if (gameData == null) {
            return -2;
        }
        JSONObject gameProgress = gameData.optJSONObject("progress");
        if (gameProgress  == null) {
            SLog.d(TAG,"" + gameData);
            return -2;
        }
        return gameProgress.optInt("status");
    }

    /**
     * 停止定时器任务
     */
    private synchronized void stopShowAllTimer() {
        // Timer and task are cancelled and nulled together, so a later registration sees a null
        // timer and starts a fresh one.
        if (showAllTimer != null) {
            showAllTimer.cancel();
            showAllTimerTask.cancel();
            showAllTimerTask = null;
            showAllTimer = null;
        }
    }

    /**
     * 是否展示自定义 Tab 页
     */
    public boolean isShowTabPage() {
        // The custom tab shows only when a customPage is set and marked open.
        return customPage != null && customPage.isPageOpen();
    }

    private void setScriptImg(String url) {
        // The bitmap is loaded on a background thread and becomes visible only when that task
        // finishes.
        if (scriptImg == null) {
            ThreadManager.getInstance().addTask(() -> {
                scriptImg = ImageLoad.getBitmapByUrl(ApplicationUtil.getInstance().getContext(), url);
            });
        }
    }

    /**
     * -1 when there is no data or no "info"; 0 when "pdiId" is missing.
     */
    public int getGameScriptId() {
        if (gameData == null) {
            return -1;
        }
        JSONObject jsonObject = gameData.optJSONObject("info");
        if (jsonObject == null) {
            SLog.d(TAG,"" + gameData);
            return -1;
        }
        return jsonObject.optInt("pdiId");
    }

    public int getGameId(){
        if (TextUtils.isEmpty(gameId)){
            return -1;
        }
        // gameId must hold a decimal integer here, otherwise Integer.parseInt throws
        // NumberFormatException.
        return Integer.parseInt(gameId);
    }

    /**
     * Returns the name of the first player whose idX differs from the logged-in user's id, or ""
     * when there are no players or none differ.
     */
    public String otherName() {
        long uid = ILoginInteract.Companion.getUId();
        List<PlayersBean> list = getPlayers();
        if (ArrayUtils.isEmpty(list)){
            return "";
        }
        for (PlayersBean bean : list){
            if (!bean.getIdX().equals(String.valueOf(uid))){
                return bean.getName();
            }
        }
        return "";
    }

    /**
     * Returns the name of the first player flagged as creator, or "" if none is.
     */
    public String hostName() {
        List<PlayersBean> list = getPlayers();
        if (ArrayUtils.isEmpty(list)){
            return "";
        }
        for (PlayersBean bean : list){
            if (bean.isCreator()){
                return bean.getName();
            }
        }
        return "";
    }

    public void release() {
        // Polling stops before gameData is cleared; bitmaps, ids, roomInfo and the hasDoStart and
        // hasSelected flags are not reset here.
        stopShowAllTimer();
        scriptNodes.clear();
        gameData = null;
        gameRoom = null;
        customPage = null;
        if (customParams != null){
            customParams.clear();
        }
        synchronized (GameDataManager.class) {
            showAllListener.clear();
        }
    }
}
