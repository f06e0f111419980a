/*
 * Shows a draggable round 50dp image floating over the screen, positioned only through its layout
 * margins. A touch that never moves 30px from where it went down counts as a tap; with the network
 * up, that tap removes the pop through its manager and starts the hall. A longer drag moves the
 * image with the finger, clamped to the stored screen size, and on release the image slides
 * horizontally to the nearer side edge. setScreen must run before dragging, since every clamp and
 * snap target comes from the stored size.
 */
package com.plugin.game.contents.games.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.common.script.R;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.NetUtil;
import com.common.script.utils.ToastUtil;
import com.common.script.utils.ViewUtils;
import com.common.script.views.CircleImageView;
import com.plugin.game.contents.games.managers.HallPopManager;
import com.plugin.game.contents.games.util.StartHallUtil;

public class HallPopView extends FrameLayout {
    private final int imgSize = ViewUtils.dp2px(50);
    private final int topMin = ViewUtils.dp2px(30);
    /**
     * Step filter in pixels: a move shorter than this from the last handled point, on both axes,
     * is ignored.
     */
    private final int REMOVE_MIN = 10;
    private final CircleImageView imageView;
    private int screenW;
    private int screenH;
    private String roomId;
    private float touchDX = 0f;
    private float touchDY = 0f;
    /**
     * Finger offset inside the image at touch-down; it is subtracted later so the image keeps its
     * grip point instead of jumping its corner under the finger.
     */
    private float topOffset = 0;
    private float leftOffset = 0;

    private float initialX = 0;
    private float initialY = 0;
    private boolean hasRemoved = false;// 当前是否已移除区域

    /**
     * Current left and top margins, shared by reference with callers of getLocal and updated on
     * every move and every animation frame.
     */
    private final int[] local = new int[2];

    public HallPopView(@NonNull Context context) {
        super(context);
        imageView = new CircleImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(imgSize, imgSize));

        imageView.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDX = event.getRawX();
                    initialX = touchDX;
                    touchDY = event.getRawY();
                    initialY = touchDY;
                    topOffset = event.getY();
                    leftOffset = event.getX();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getRawY() - touchDY) >= REMOVE_MIN
                            || Math.abs(event.getRawX() - touchDX) >= REMOVE_MIN) {
                        touchDX = event.getRawX();
                        touchDY = event.getRawY();
                        isHasRemoved(touchDX, touchDY);
                        initLocal(getLeftStand(touchDX - leftOffset), getTopStand(touchDY - topOffset));
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // touchDX and touchDY are set to -1 below, so a second up or cancel in the
                    // same gesture is skipped until the next touch-down.
                    if (touchDX != -1 || touchDY != -1) {
                        touchDX = -1;
                        touchDY = -1;
                        if (!hasRemoved) {
                            reLoadToRoom();
                        }
                        // 自动处理松手时的位置
                        upImageLocal(getLeftStand(event.getRawX() - leftOffset), getTopStand(event.getRawY() - topOffset), hasRemoved);
                        hasRemoved = false;
                    }
                    break;

            }
            return true;
        });
    }

    public void setRoomInfo(String roomId, String imgUrl) {
        this.roomId = roomId;
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.mipmap.ic_app_logo);
        } else {
            ImageLoad.loadImage(imageView, imgUrl);
        }
    }

    public void setScreen(int screenW, int screenH) {
        this.screenW = screenW;
        this.screenH = screenH;
        local[0] = screenW - imgSize;
        // Default spot: right edge, vertically centred. The view itself only moves there when
        // initLocal() is called.
        local[1] = (screenH - imgSize) / 2;
    }

    public void initLocal() {
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.leftMargin = screenW - imgSize;
        params.topMargin = (screenH - imgSize) / 2;
        imageView.setLayoutParams(params);
    }

    public void initLocal(int leftMargin, int topMargin) {
        local[0] = leftMargin;
        local[1] = topMargin;
        LayoutParams param = (LayoutParams) imageView.getLayoutParams();
        param.topMargin = topMargin;
        param.leftMargin = leftMargin;
        imageView.setLayoutParams(param);
    }

    public int[] getLocal() {
        return local;
    }

    private void upImageLocal(int curX, int curY, boolean hasRemoved) {
        int startX = (int) curX;// 当前跟随位置
        // Snaps to the nearer side. With screenW 1080 and imgSize 150, a start of 400 animates to
        // 0 and a start of 600 animates to 930, while the top stays fixed for the 200ms.
        ValueAnimator animator = ValueAnimator.ofInt(startX, startX < screenW / 2f ? 0 : (screenW - imgSize));
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            int x = (int) animation.getAnimatedValue();
            initLocal(x, curY);
        });
        animator.start();
    }

    /**
     * Clamps the top margin to [topMin, screenH - imgSize]; with screenH 1000 and imgSize 150, 900
     * becomes 850. If screenH - imgSize were below topMin, topMin wins.
     */
    private int getTopStand(float rawY) {
        if (rawY < topMin) {
            return topMin;
        } else if (rawY > screenH - imgSize) {
            return (int) (screenH - imgSize);
        } else {
            return (int) rawY;
        }
    }

    private int getLeftStand(float rawX) {
        if (rawX <= 0) {
            return 0;
        } else if (rawX > screenW - imgSize) {
            return (int) (screenW - imgSize);
        }
        return (int) rawX;
    }

    /**
     * Sticky within a gesture: once the 30px threshold is crossed on either axis, it stays true
     * until release. It is only re-checked on moves that pass the 10px step filter.
     */
    private void isHasRemoved(float curX, float curY) {
        if (hasRemoved) return;
        hasRemoved = Math.abs(curX - initialX) >= 30f || Math.abs(curY - initialY) >= 30f;
    }


    private void reLoadToRoom() {
        // Without a connection only a toast appears, and the pop stays in place.
        if (NetUtil.isNetConnect()) {
            HallPopManager.Companion.getInstance().removePop();
            StartHallUtil.startHall(getContext(), 9, true, it -> null, it -> null);
        } else {
            ToastUtil.toast("当前网络不可用！");
        }
    }
}
