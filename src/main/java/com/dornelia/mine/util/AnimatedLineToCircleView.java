/*
 * Draws a circle outline that grows clockwise from the top of the view into a full ring over 15
 * seconds. start builds one ValueAnimator on first use and restarts it from 0 on each call. Its
 * update listener stores the angle in currentAngle and invalidates the view, and onDraw paints an
 * arc with that sweep. cancel stops a running sweep and clears the ring, and isRecordIng reports
 * whether the sweep is in progress.
 */
package com.dornelia.mine.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dornelia.mine.R;

public class AnimatedLineToCircleView extends View {
    private Paint paint;
    private int radius ;
    private ValueAnimator animator;
    /**
     * Sweep in degrees from 0 to 360; at 0 the arc draws nothing visible.
     */
    private float currentAngle = 0;
    private final int targetAngle = 360;

    public  int timerNumer = 0;

    public boolean isRecordIng() {
        return animator != null && animator.isRunning();
    }

    public AnimatedLineToCircleView(Context context) {
        super(context);
        init();
    }

    public AnimatedLineToCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.my_blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(2)); // 2 dp to px
        radius = dpToPx(52); // 52 dp to px
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        float startX = (float) (centerX + radius * Math.cos(Math.toRadians(currentAngle)));
        float startY = (float) (centerY + radius * Math.sin(Math.toRadians(currentAngle)));

        // A start angle of -90 puts the arc's origin at the top, and a positive sweep runs
        // clockwise; for example, currentAngle 90 draws the quarter from 12 to 3 o'clock.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                -90, currentAngle, false, paint);
    }

    /**
     * After the animation ends on its own, isRunning is false, so this does nothing and the full
     * ring stays drawn.
     */
    public void cancel() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            currentAngle = 0;
            invalidate();
        }
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, targetAngle);
            animator.setDuration(15000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                currentAngle = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        // Cancelling first makes a repeated start begin again from 0; the linear 0 to 360 over
        // 15000 ms adds 24 degrees per second.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2 dp at density 2.625 gives 5.25 + 0.5 = 5.75, which
        // becomes 5.
        return (int)(dp * density + 0.5f);
    }
}
