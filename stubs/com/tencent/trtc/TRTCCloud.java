/*
 * Stand-in for Tencent TRTC, a native audio/video engine that cannot run on the JVM. It is a plain
 * device stand-in: it keeps the room, role and audio switches it is given, reports entering a room
 * (with the elapsed milliseconds) on the main thread, and moves no audio.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TRTCCloud {
    private static TRTCCloud shared;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int role;
    private boolean localAudio;
    private boolean localMuted;
    private boolean remoteMuted;
    private int audioRoute;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) shared = new TRTCCloud();
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        shared = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.role = params.role;
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            TRTCCloudListener l = listener;
            // Only success is ever reported here, with at least 1 ms; the real engine reports a
            // failure to enter as a negative result.
            if (l != null && this.params == params) l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
        });
    }

    public void exitRoom() {
        params = null;
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localMuted = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    /**
     * Empty here, so onUserVoiceVolume never fires, while the real engine reports volumes at this
     * interval.
     */
    public void enableAudioVolumeEvaluation(int interval, boolean enableVad) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setSystemVolumeType(int type) {
    }
}
