/*
 * A view Animation that turns its target 180 degrees about the Y axis, starting from startR, over
 * one second with deceleration. A paired ValueAnimator counts 0 to 180 with the same duration and
 * interpolator and reports each value to the OnAnimValue callback, so other UI can follow the
 * turn.
 */
package com.plugin.game.contents.games.util;

import android.animation.ValueAnimator;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class TurnAnimation extends Animation {
    private final float startR;
    Camera camera = new Camera();
    int centerX;
    int centerY;
    private final ValueAnimator animator;
    private final OnAnimValue animValue;

    public interface OnAnimValue {
        void onValue(int value);
    }

    public TurnAnimation(float startR, OnAnimValue animValue) {
        this.startR = startR;
        this.animValue = animValue;
        // The 0..180 ramp mirrors the degrees turned; each update is passed to animValue.
        animator = ValueAnimator.ofInt(0, 180);
        animator.addUpdateListener(animator -> animValue.onValue((Integer) animator.getAnimatedValue()));
    }

    /**
     * Runs when the view starts the animation. It fixes the duration at 1000 ms, overriding any
     * earlier setDuration, and starts the ValueAnimator here so callbacks begin with the rotation.
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        setDuration(1000);
        animator.setDuration(getDuration());
        animator.setInterpolator(new DecelerateInterpolator());
        setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // The angle goes from startR to startR plus 180; for example startR 0 at interpolatedTime
        // 0.5 gives 90 degrees, edge-on.
        camera.rotateY(startR + (180.0f * interpolatedTime));
        camera.getMatrix(matrix);
        camera.setLocation(0, 0, 300);//相机距离z轴的位置
        // Shifting by minus the center before and back after makes the turn pivot on the view's
        // center instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void start() {
        super.start();
    }
}
