/*
 * Runs one game as a started service that is also a LifecycleOwner, so observers can follow the
 * game through its own lifecycle events. onStartCommand ties the service to a room: it creates and
 * caches the room's GameDataManager, records save-load state in SPUtil, registers a network
 * receiver after a delay, and subscribes to socket message 25. The callback methods refresh the
 * foreground notification, play assist media, switch voice on or off, and stop the service.
 * onDestroy stops media, removes observers and receivers, and moves the lifecycle down to
 * ON_DESTROY.
 */
package com.plugin.game.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.common.script.utils.DataConversion;
import com.common.script.utils.SPUtil;
import com.plugin.game.beans.Assist;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.beans.Series;
import com.plugin.game.contents.games.interfaces.IGameState;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.gamedata.interfaces.ICacheServiceReq;
import com.plugin.game.net.gamereq.QYChoose;
import com.plugin.game.util.GameImUtil;
import com.plugin.game.util.VibrateUtil;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.socket.ISocketExtKt;
import com.dornelia.interact.socket.ISocketInteract;
import com.dornelia.pomelo.PomClientManager;
import com.simple.log.SLog;

/**
 * 游戏服务
 */

public class SeaJBSGameService extends Service implements LifecycleOwner, IGameState, ICacheServiceReq {

    public static final String TAG = "SeaJBSGameService";
    private String gameId;
    /**
     * Lets onGameFinish run only once per game; set to true when a game starts.
     */
    private boolean isReceiveManager = true;//监听管理者的wes
    private GameDataManager dataManager;//数据引擎
    /**
     * Static, so the save-load flag is shared by every instance of this service.
     */
    private static boolean isLoadSave;
    /**
     * Stays -1 until the first notification; after that the same id is reused, so startForeground
     * replaces the earlier notification.
     */
    private int notificationId = -1;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int reconnection = 0;
    private GameReconnectReceiver receiver;
    /**
     * Token for the delayed receiver registration, so onGameFinish and onDestroy can cancel just
     * that task.
     */
    private final Object receiverToken = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        // The voice-communication preference is reset to enabled each time the service is created.
        SPUtil.putBoolean("gameCommunicate", true);
        // Any IM status change rebuilds the foreground notification through mkfChangeObs.
        GameImUtil.getInstance().registerIMStatus(mkfChangeObs);
        //5,游戏进焦点
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * Message 16 only logs the socket state; 17 is the code onAssistShake passes to
     * VibrateUtil.startShake with this handler, and receiving it cancels vibration.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == 16) {
            SLog.d(TAG, "strikeIsOpen " + PomClientManager.getInstance().strikeIsOpen());
        } else if (msg.what == 17) {
            VibrateUtil.getInstance().cancel();
        }
        return false;
    });

    //游戏启动
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An isStop extra stops the service instead of starting a game.
        if (intent.getBooleanExtra("isStop", false)) {
            stopSelf();
            return START_REDELIVER_INTENT;
        }
        // Once gameId is set, later start commands are ignored, so one running service serves only
        // the first room.
        if (!TextUtils.isEmpty(gameId)) {
            return START_REDELIVER_INTENT;
        }
        isReceiveManager = true;
        int from = intent.getIntExtra("from", 0);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        gameId = intent.getStringExtra("roomId");
        SLog.i(TAG, "开始游戏:" + gameId + "; from:" + from);
        CacheData.dataMap.put("roomId", gameId);
        dataManager = CacheData.setManager(gameId);
        dataManager.setCacheManager(this);
        SPUtil.putString("cacheGameId", gameId);
        // The game type comes from the preference keyed by the room id and defaults to "player".
        dataManager.getStateUtil().gameType = SPUtil.getString(gameId, "player");
        dataManager.getInfo().roomId = gameId;//记录房间ID
        // A from value of 6 sets the save-load flag, which cacheLoadSave then stores; otherwise
        // the flag comes from comparing this room with the stored loadSave id.
        isLoadSave = from == 6;
        cacheLoadSave();
        if (!isLoadSave) {
            isLoadSave = isLoadSaveRoom();
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        // The network receiver is registered 5000 ms after start and tagged with receiverToken, so
        // ending the game before then cancels it; the null check keeps it to one registration.
        handler.postAtTime(() -> {//注册网络监听广播
            if (receiver == null) {
                receiver = new GameReconnectReceiver(gameId);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//这个监听wifi的连接状态即是否连上了一个有效无线路由
                registerReceiver(receiver, filter);
            }
        }, receiverToken, SystemClock.uptimeMillis() + 5000);
        // Removing first keeps a repeated start from stacking a second observer for message 25.
        ISocketInteract.Companion.getGlobalSocket().removeObserver(25);
        ISocketExtKt.addObserverForJava(ISocketInteract.Companion.getGlobalSocket(), 25, data -> {
            SLog.d(TAG, "玩家的ask消息:" + data);
            QYChoose qyChoose = DataConversion.conversionData(data, QYChoose.class);
            //通知进行神谕抉择
            long uId = ILoginInteract.Companion.getUId();
            // Messages sent by the current user are skipped; messages from others pass their
            // choose flag to the room's manager.
            if (qyChoose.getuId() != uId) {
                //非自己时
                CacheData.getManager(gameId).qyAskChoose(qyChoose.isChoose());
            }
            return null;
        });
        return START_REDELIVER_INTENT;
    }

    private final Observer<Boolean> mkfChangeObs = open -> createForegroundNotification();

    private void createForegroundNotification() {
        //创建前台通知
        if (notificationId == -1) {
            // The id is fixed on first use, while the notification itself gets a fresh time-based
            // value on each call.
            notificationId = (int) System.currentTimeMillis();
        }
        Notification notification = GameNotificationsManager.getNotification((int) System.currentTimeMillis(), this, gameId);
        // With no notification, the service is not moved to the foreground.
        if (notification == null) return;
        //采取覆盖式
        startForeground(notificationId, notification);
    }

    //游戏停止
    @Override
    public void onDestroy() {
        // Media is stopped first; the lifecycle then goes through ON_PAUSE, ON_STOP and ON_DESTROY
        // in that order.
        if (dataManager != null && dataManager.getMediaUtil() != null) {
            dataManager.getMediaUtil().bgmStop();
            dataManager.getMediaUtil().poolPlayer.stop();
        }
        GameItemAudio.audio().release();
        ISocketInteract.Companion.getGlobalSocket().removeObserver(25);
        super.onDestroy();
        SLog.d(TAG, "service is destroy!!");
        GameImUtil.getInstance().unRegisterIMStatus(mkfChangeObs);
        // Cancels the delayed receiver registration if it has not run yet.
        handler.removeCallbacksAndMessages(receiverToken);
        //8,游戏失去焦点
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        //9,游戏进入退出界面
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        //10,界面销毁
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // receiver is non-null only if the delayed registration ran, so only a registered receiver
        // is unregistered.
        if (receiver != null) {//注销网络监听广播
            unregisterReceiver(receiver);
        }
        SLog.i(TAG, "游戏服务结束:" + gameId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;//该方式无需绑定
    }

    //得到生命周期
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    //-------------------------------------------------socket回调---------------------------------------------------

    @Override
    public void onError(int errorCode, boolean isNotOk, String errorMessage) {

    }

    @Override
    public void onGameGet(GameRoom room) {

    }

    @Override
    public void onSocketConnect() {
        // A successful connection resets the reconnect counter and drops any pending state-log
        // message.
        reconnection = 0;
        handler.removeMessages(16);
        createForegroundNotification();
    }

    @Override
    public void onAssistShake(String data) {
        VibrateUtil.startShake(handler, 17, data);
    }

    @Override
    public void onAssistAction(int action) {
        // Assist action 29 plays the BGM, 28 plays an audio clip and 30 applies the communicate
        // setting; other codes do nothing.
        if (action == 29) {
            playerBgm();
        } else if (action == 28) {
            playerAudio();
        } else if (action == 30) {
            changeCommunicate();
        }
    }

    //-------------------------------------------------辅助方法--------------------------------------------

    private void cacheLoadSave() {
        if (isLoadSave) {
            SPUtil.putString("loadSave", dataManager.getInfo().roomId);
        }
    }

    /**
     * 文件目前是否为存档进度
     */
    private boolean isLoadSaveRoom() {
        String loadRoom = SPUtil.getString("loadSave", "");
        // True only when the room id stored by cacheLoadSave in an earlier start matches this
        // room.
        return loadRoom.equals(dataManager.getInfo().roomId);
    }

    //播放bgm
    private void playerBgm() {
        Assist.BgmData bgmData = dataManager.getAssistUtil().bgmData;
        // Plays only when assist BGM data exists and its switch is on.
        if (bgmData != null && bgmData.bgmOpen) {
            dataManager.getMediaUtil().bgmPlay(bgmData.bgmUrl);
        }
    }

    //播放音频
    private void playerAudio() {
        Assist.AudioData audioData = dataManager.getAssistUtil().audioData;
        if (audioData != null && audioData.audioOpen) {
            dataManager.getMediaUtil().poolPlayer.play(audioData.resourceUrl);
        }
    }

    //关闭魔卡房沟通
    private void closeGameIm() {
        if (GameImUtil.getInstance().isVoiceOpened()) {
            GameImUtil.getInstance().setOpenVoice(false, dataManager.roomId);
        }
    }

    //修改麦克风状态
    private void changeCommunicate() {
        // Only when the communicate switch is enabled is the open flag saved and the voice opened
        // or closed to match it.
        if (dataManager.getAssistUtil().communicateData != null) {
            Assist.CommunicateData communicateData = dataManager.getAssistUtil().communicateData;
            if (communicateData.communicateOpen) {
                SPUtil.putBoolean("gameCommunicate", communicateData.open);
                if (communicateData.open) {
                    GameImUtil.getInstance().setOpenVoice(true, dataManager.roomId);
                } else {
                    closeGameIm();
                }
            }
        }
    }

//-----------------------------------------------------网络broadcast回调-------------------------------------

    public void onConnectionError(boolean isNotNetwork) {
        // isNotNetwork chooses which of the two messages goes to the room's manager.
        String message = isNotNetwork ? "服务器连接错误" : "服务连接异常,正在重新连接...";
        CacheData.getManager(gameId).onServiceError(isNotNetwork, message);
    }

    @Override
    public void stopGame(boolean isNotOk) {
        // Copies the game's script id into seriesScriptId on the cached manager.
        CacheData.getManager(gameId).getInfo().seriesScriptId = CacheData.getManager(gameId).getInfo().getGameScriptId();
    }

    @Override
    public void onEnterGame() {
        createForegroundNotification();
    }

    @Override
    public void onGameSave() {

    }

    @Override
    public void getRoomInfo(GameRoom roomBean) {

    }

    @Override
    public void onGameResourceLoad() {

    }

    @Override
    public void onSeriesDetail(Series series) {

    }

    @Override
    public void onGameStatus(GameStatus status) {

    }

    @Override
    public void onGameFinish(boolean isLeave) {
        // Runs once per game: clears the cached game id, cancels the pending receiver registration
        // and stops the service, which then reaches onDestroy.
        if (!isReceiveManager) {
            return;
        }
        SPUtil.putString("cacheGameId", "");
        isReceiveManager = false;
        handler.removeCallbacksAndMessages(receiverToken);
        stopSelf();
    }

    @Override
    public void onGameDataChange() {
        // Any game data change rebuilds the notification with the current content.
        createForegroundNotification();
    }
}
