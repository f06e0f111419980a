package com.common.script.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for full-screen previews: the picture is fitted to the centre, pinching zooms it
 * between 1x and 4x, a zoomed picture can be dragged, a double tap toggles 2x at the tapped point,
 * and a single tap is delivered to the click listener.
 * <p>
 * While the picture is zoomed and can still move, the parent (for example a ViewPager2) is kept
 * from taking the drag; at an edge the parent may page again.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    // picture fitted to the centre of the view
    private final Matrix baseMatrix = new Matrix();
    // zoom and drag by the user, applied after baseMatrix
    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF imageRect = new RectF();

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinchImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float current = getCurrentScale();
                float target = Math.max(1f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                float factor = target / current;
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                if (getCurrentScale() <= 1f || scaleDetector.isInProgress()) {
                    return false;
                }
                float beforeX = currentTranslateX();
                outerMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                // Nothing moved sideways: the picture is at its edge, so the parent may page.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(currentTranslateX() - beforeX) < 0.5f) {
                    requestParentIntercept(true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (getCurrentScale() > 1f) {
                    outerMatrix.reset();
                } else {
                    outerMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the superclass constructor sets android:src, before the fields exist.
        if (outerMatrix != null) {
            outerMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            requestParentIntercept(getCurrentScale() <= 1f);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            // two fingers belong to this view, never to the parent
            requestParentIntercept(false);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void requestParentIntercept(boolean allow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!allow);
        }
    }

    private float getCurrentScale() {
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private float currentTranslateX() {
        outerMatrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewW > 0 && viewH > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // A drawable without a size is stretched over the view by ImageView itself.
            if (dw > 0 && dh > 0) {
                baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
            }
        }
        applyMatrix();
    }

    /**
     * Keeps the picture centred on an axis where it is smaller than the view, and the view covered
     * on an axis where it is larger, then shows the result.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewW > 0 && viewH > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(outerMatrix);
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(imageRect);
            float dx = 0;
            float dy = 0;
            if (imageRect.width() <= viewW) {
                dx = (viewW - imageRect.width()) / 2f - imageRect.left;
            } else if (imageRect.left > 0) {
                dx = -imageRect.left;
            } else if (imageRect.right < viewW) {
                dx = viewW - imageRect.right;
            }
            if (imageRect.height() <= viewH) {
                dy = (viewH - imageRect.height()) / 2f - imageRect.top;
            } else if (imageRect.top > 0) {
                dy = -imageRect.top;
            } else if (imageRect.bottom < viewH) {
                dy = viewH - imageRect.bottom;
            }
            outerMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
    }
}
