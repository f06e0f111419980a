/*
 * Plays a repeating vibration pattern picked by a string effect code and tells a caller's Handler
 * once the effect's computed run time has passed. startShake cancels any running vibration, gets a
 * pattern from getShakeTime and its total from getShakeStopTime, starts the pattern and posts a
 * delayed empty message. The pattern loops until cancel() runs. The Vibrator is fetched lazily and
 * dropped on cancel.
 */
package com.plugin.game.util;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import com.common.script.utils.ApplicationUtil;

public class VibrateUtil {
    private volatile static VibrateUtil vibrateUtil;
    private volatile Vibrator vibrator;

    public static VibrateUtil getInstance() {
        if (null == vibrateUtil) {
            vibrateUtil = new VibrateUtil();
        }
        return vibrateUtil;
    }

    private void init() {
        if (null == vibrator) {
            vibrator = (Vibrator) ApplicationUtil.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    public void vibrator(long[] patter) {
        init();
        // A repeat index of 0 loops the whole pattern from its first entry. Entries alternate off
        // and on durations, starting with a delay, so {100, 100} waits 100 ms, vibrates 100 ms and
        // then repeats.
        vibrator.vibrate(patter, 0);
    }

    public void cancel() {
        if (null == vibrator) {
            return;
        }
        vibrator.cancel();
        // Clearing the reference makes the next vibrator() call run init() again and fetch the
        // service anew.
        vibrator = null;
    }

    public static void startShake(Handler handler, int what, String effect) {
        VibrateUtil.getInstance().cancel();
        long[] shakeTime = VibrateUtil.getShakeTime(effect);
        // An unknown effect code gives no pattern and ends here, before any vibration or message
        // is sent. A null code already throws in getShakeTime's switch.
        if (shakeTime == null) return;
        long[] totalTime = {getShakeStopTime(effect, shakeTime)};
        VibrateUtil.getInstance().vibrator(shakeTime);
        handler.sendEmptyMessageDelayed(what, totalTime[0]);
    }

    /**
     * "1"-轻微 15次
     * "2"-长间隔 3次
     * "3"-急促 30次
     * "4"-震荡 3次
     * "5"-单次
     * "6"-常用 持续3次
     *
     * @param effect
     */

    private static long[] getShakeTime(String effect) {
        long[] shakeTime = null;
        switch (effect) {
            case "1":
                shakeTime = new long[]{100, 100};
                break;
            case "2":
                shakeTime = new long[]{200, 100};
                break;
            case "3":
                shakeTime = new long[]{50, 50};
                break;
            case "4":
                shakeTime = new long[]{300, 100, 100, 150};
                break;
            case "5":
                shakeTime = new long[]{0, 1000};
                break;
            case "6":
                shakeTime = new long[]{1500, 500};
                break;
        }
        return shakeTime;
    }

    private static long getShakeStopTime(String effect, long[] times) {
        long delayTime = 0;
        for (long time : times) {
            delayTime = delayTime + time;
        }
        int i;
        switch (effect) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 3;
                break;
            case "3":
                i = 1;
                break;
            case "4":
                i = 2;
                break;
            case "5":
                i = 5;
                break;
            case "6":
                i = 4;
                break;
            default:
                i = -1;
        }
        // Multiplies one pattern cycle by a fixed cycle count. "1" gives (100+100)*15 = 3000 ms,
        // and "4" gives 650*3 = 1950 ms. "5" and any other code keep a single cycle, so "5" gives
        // 1000 ms.
        switch (i) {
            case 0:
                delayTime = delayTime * 15;
                break;
            case 1:
                delayTime = delayTime * 30;
                break;
            case 2:
            case 3:
            case 4:
                delayTime = delayTime * 3;
                break;
        }
        return delayTime;
    }

}
