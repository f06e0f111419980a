/*
 * Plays a visual effect on a game view when the assist settings for a uuid report a change: either
 * a repeated shake animation or a blurred overlay that animates and is then removed. The three
 * static fields hold the current animation, its repeat counter and the overlay, shared by every
 * call. Each new call therefore cancels the previous animation and removes the previous overlay
 * before starting another one. The effect is chosen by the effect string in the assist util's
 * effectData.
 */
package com.plugin.game.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewKt;

import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.beans.Assist;
import com.plugin.game.gamedata.CacheData;

/**
 * 辅助效果
 *
 */
public class AuxiliaryNodeUtil {
    /**
     * Number of finished shake plays in the current run, reset when a new shake starts.
     */
    private static int effectResetCount = 0;
    private static Animation animation = null;
    /**
     * Full-size overlay view carrying the blurred snapshot, or null when none is shown.
     */
    private static View blurredV = null;

    /**
     * 显示多少次游效果
     */
    public static void gameEffectOpen(View view, int count, String uuid) {
        // Nothing happens unless the assist util flags an effect change.
        if (CacheData.getManager(uuid).getAssistUtil().isEffectChange()) {
            Assist.EffectData effectData = CacheData.getManager(uuid).getAssistUtil().effectData;
            view.clearAnimation();
            if (animation != null) {
                animation.cancel();
            }
            if (blurredV != null && blurredV.getParent() != null) {
                ((ViewGroup) blurredV.getParent()).removeView(blurredV);
                blurredV = null;
            }
            // With effectOpen false the call only clears the previous effect.
            if (effectData.effectOpen) {
                Log.d("GameItemUtil", "Effect type :" + effectData.effect);
                if ("shake".equals(effectData.effect)) {
                    effectResetCount = 0;
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.game_effect);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Restarts until count plays have finished. With count 3 the animation
                            // runs three times, and a count of 1 or less plays it once.
                            effectResetCount++;
                            if (effectResetCount < count) {
                                view.startAnimation(animation);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    view.startAnimation(animation);
                } else if ("blurred".equals(effectData.effect)) {
                    // The overlay is added as a child, so only a ViewGroup can be blurred.
                    if (!(view instanceof ViewGroup)) {
                        return;
                    }
                    ViewGroup viewGroup = (ViewGroup) view;
                    // A snapshot of the current content is blurred and set as the overlay's
                    // background, so it covers the whole view.
                    Bitmap bitmap = ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
                    Bitmap blurBitmap = ViewUtils.blurBitmap(bitmap, view.getContext());
                    blurredV = new View(view.getContext());
                    viewGroup.addView(blurredV, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    blurredV.setBackground(new BitmapDrawable(blurBitmap));
                    animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.game_blurred);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The overlay is removed when the blur animation ends.
                            viewGroup.removeView(blurredV);
                            blurredV = null;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    blurredV.startAnimation(animation);


                }
            }
        }

    }

}
