/*
 * Keeps one shared Pomelo WebSocket client for the process. init builds a SeaGameClient whose
 * callbacks log, update connection state and forward to the registered IPomMessageInfo.
 * sendMessage sends requests and routes their replies, and it answers with an error reply when the
 * socket is closed. A timer started on handshake success sends a heartbeat after five idle
 * minutes. reconnect rebuilds the client from the stored URI only after a close or error, and all
 * this state is shared by the socket callbacks and the timer thread.
 */
package com.dornelia.pomelo;

import android.util.Log;

import com.common.script.utils.NetUtil;
import com.simple.log.SLog;
import com.zvidia.pomelo.protocol.PomeloMessage;
import com.zvidia.pomelo.protocol.PomeloPackage;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PomClientManager {

    /**
     * The current socket, replaced by init and set to null by reconnect and release.
     */
    private SeaGameClient gameClient;
    private volatile static PomClientManager manager;
    private IPomMessageInfo messageCallBack;
    /**
     * URI from the last init that built a client, reused by reconnect.
     */
    private String connectionUri;
    /**
     * Set by the close and error callbacks and cleared on handshake success; reconnect acts only
     * while it is true.
     */
    private boolean isNeedErrorReconnect = false;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Time in ms of the last send or server message, or -1 since the timer was last released; the
     * timer never sends a heartbeat while it is -1.
     */
    private long lastInteractiveTime = -1;
    //60秒检测一次连接
    private static final long INTERACTIVE_CHECK = 60 * 1000;
    //最大五分钟未交互，则直接发送一条心跳消息
    private static final long MAX_NO_INTERACTIVE_TIME = 5 * 60 * 1000;

    private PomClientManager() {
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static PomClientManager getInstance() {
        if (manager == null) {
            manager = new PomClientManager();
        }
        return manager;
    }

    /**
     * Does nothing while a client is open. Otherwise it drops any old timer and connects a new
     * client to uri, and a malformed uri is caught below and only logged.
     */
    public synchronized void init(String uri) {
        try {
            if (null != gameClient && gameClient.isOpen()) {
                Log.d("PomClientManager", "长连接已创建，无需重复此此操作");
            } else {
                releaseTimer();
                Log.d("PomClientManager", "url:" + uri);
                this.connectionUri = uri;
                gameClient = new SeaGameClient(new URI(uri)) {
                    @Override
                    public void onRequestMsg(String data) {
                        Log.d("PomClientManager", data);
                        if (null != messageCallBack) {
                            messageCallBack.onMessage(data);
                        }
                    }

                    @Override
                    public void onConnectionSuccess(JSONObject data) {
                        Log.d("PomClientManager", "onConnectionSuccess : " + data);
                        // Heartbeat checks start only once the handshake has succeeded.
                        initTimer();
                        isNeedErrorReconnect = false;
                        if (null != messageCallBack) {
                            messageCallBack.onConnectionSuccess(data);
                        }
                    }

                    @Override
                    public void onClientClose(int code, String reason, boolean remote) {
                        Log.e("PomClientManager", "GamePomMessageImpl: onClientClose " + code + ";" + remote);
                        isNeedErrorReconnect = true;
                        if (null != messageCallBack) {
                            messageCallBack.onClientClose(code, reason, remote);
                        }
                    }

                    @Override
                    public void onClientKick(String data) {
                        Log.d("PomClientManager", "onClientKick");
                        if (null != messageCallBack) {
                            messageCallBack.onClientKick(data);
                        }
                    }

                    @Override
                    public void onClientError(Exception e) {
                        Log.e("PomClientManager", "onClientError: " + e.getMessage());
                        isNeedErrorReconnect = true;
                        if (null != messageCallBack) {
                            messageCallBack.onClientError(e);
                        }
                    }

                    @Override
                    public void onServeData(PomeloMessage.Message message) {
                        // Any server push or reply counts as interaction and pushes back the next
                        // heartbeat.
                        lastInteractiveTime = System.currentTimeMillis();
                        if (null != messageCallBack) {
                            if(null != message){
                                messageCallBack.onServeData(message.getRoute(), message.getBodyJson());
                            }
                            else{
                                messageCallBack.onServeEmptyData();
                            }
                        }
                    }
                };
                gameClient.connect();
            }
        } catch (Exception e) {
            Log.e("PomClientManager", e.getMessage());
        }
    }

    public boolean strikeIsOpen() {
        return null != gameClient && gameClient.isConnected();
    }

    public void sendMessage(String route, String message, OnPomServeHandler serveHandler) {
        // When open, it stamps the interaction time and sends the request. A null handler is
        // passed on as null, so SeaGameClient sends the reply to onServeData and from there to
        // messageCallBack. A null reply reaches the handler with the request's own route and null
        // data.
        if (null != gameClient && gameClient.isOpen()) {
            lastInteractiveTime = System.currentTimeMillis();
            gameClient.sendMessage(route, message, serveHandler == null ? null : message1 -> {
                if(null != serveHandler){
                    if(null == message1){
                        serveHandler.onServeData(route, null);
                    }
                    else{
                        serveHandler.onServeData(message1.getRoute(), message1.getBodyJson());
                    }
                }
            });
        } else {
            // When closed, a handler gets the route "error" with the optError body, and without a
            // handler the app callback gets onServeEmptyData.
            SLog.e("PomClientManager", "gameClient is not open!");
            if(null != serveHandler){
                serveHandler.onServeData("error", optError());
            }
            else{
                if(null != messageCallBack){
                    messageCallBack.onServeEmptyData();
                }
            }
        }
    }

    public void setMessageCallBack(IPomMessageInfo callBack) {
        messageCallBack = callBack;
    }

    /**
     * Cancels the heartbeat checks and closes the socket but keeps gameClient, so init and
     * reconnect still see the old client.
     */
    public void close() {
        releaseTimer();
        if (null != gameClient) {
            gameClient.closeConnection();
        }
    }

    /**
     * Rebuilds only when a client exists, is not open, the network is up and a close or error has
     * set the flag. Setting gameClient to null makes init's open check fail, so init builds a
     * fresh client; init locks the same instance and Java locks are reentrant. The log in the else
     * branch runs only when the outer check fails, not when the flag is false.
     */
    public synchronized void reconnect() {
        if (gameClient != null && !gameClient.isOpen() && NetUtil.isNetConnect()) {
            if (isNeedErrorReconnect) {
                Log.d("PomClientManager", "reconnect Uri " + connectionUri);
                gameClient = null;
                releaseTimer();
                init(connectionUri);
            }
        }
        else{
            Log.d("PomClientManager", "长连接状态正常，不需要重新连接！");
        }
    }

    /**
     * 初始化定时器
     * <p>
     * 通道建立成功后调用
     */
    private void initTimer() {
        // The guard keeps a single timer, so repeated handshakes while it runs add no second one.
        if (null == timer) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Example: with the last interaction at time T, checks run every 60 000 ms
                    // after scheduling, and the first check at or after T + 300 000 ms sends the
                    // heartbeat.
                    if (lastInteractiveTime != -1 && System.currentTimeMillis() - lastInteractiveTime >= MAX_NO_INTERACTIVE_TIME) {
                        Log.d("PomClientManager", "It's been five minutes without interaction. A heartbeat message will be sent to prevent disconnection.");
                        if (null != gameClient && gameClient.isOpen()) {
                            // 3: heartbeat package type
                            byte[] heartbeatBytes = PomeloPackage.encode(3, null);
                            gameClient.send(heartbeatBytes);
                            //同步最后一次交互时间，防止频繁发送心跳包
                            lastInteractiveTime = System.currentTimeMillis();
                        } else {
                            Log.e("PomClientManager", "connect has lost, clear timer!");
                            // Losing the connection stops the checks, and the next handshake
                            // success starts them again.
                            releaseTimer();
                        }
                    }
                }
            };
            timer = new Timer();
            timer.schedule(timerTask, INTERACTIVE_CHECK, INTERACTIVE_CHECK);
        }
    }

    /**
     * Cancels both timer and task and resets lastInteractiveTime to -1, so a new timer waits for
     * fresh interaction before it counts idle time. With no timer it does nothing and leaves
     * lastInteractiveTime unchanged.
     */
    private void releaseTimer() {
        Log.d("PomClientManager", "releaseTimer");
        if (null != timer) {
            timer.cancel();
            timerTask.cancel();
            lastInteractiveTime = -1;
            timerTask = null;
            timer = null;
        }
    }

    /**
     * Builds the fallback reply body with code -1 and a text message. put with non-null keys and
     * these values does not throw, so the empty catch never runs.
     */
    private JSONObject optError(){
        JSONObject error = new JSONObject();
        try{
            error.put("code", -1);
            error.put("data", "连接已关闭");
        }
        catch (JSONException e){
        }
        return error;
    }

    /**
     * Drops the callback and the client reference without closing the socket or the timer. After
     * this, reconnect logs and returns, and sendMessage takes its closed path.
     */
    public void release() {
        messageCallBack = null;
        gameClient = null;
    }
}
