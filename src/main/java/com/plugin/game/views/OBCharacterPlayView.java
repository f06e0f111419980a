/*
 * Small overlay that shows whether a spectator character's background music is playing, by running
 * or pausing an animation and swapping between a playing and a paused icon. The layout is inflated
 * and added in the constructor, so bgmPlaying works as soon as the view exists.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.plugin.game.R;
import com.plugin.game.databinding.LayoutObCharacterBgmStateBinding;

/**
 * des: 旁观角色播放BGM的状态动画
 */
public class OBCharacterPlayView extends FrameLayout {

    public OBCharacterPlayView(@NonNull Context context) {
        this(context, null);
    }

    public OBCharacterPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OBCharacterPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private LayoutObCharacterBgmStateBinding bgmStateBinding;

    private void init() {
        bgmStateBinding = LayoutObCharacterBgmStateBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(bgmStateBinding.getRoot());
    }

    public void bgmPlaying(boolean playing) {
        if (playing) {
            // Each call sets the animation and the icon together, so the two always show the same
            // state.
            bgmStateBinding.bgmAnim.playAnimation();
            bgmStateBinding.playState.setImageResource(R.mipmap.ic_bgm_playing);
        } else {
            bgmStateBinding.bgmAnim.pauseAnimation();
            bgmStateBinding.playState.setImageResource(R.mipmap.ic_bgm_pause);
        }
    }
}
