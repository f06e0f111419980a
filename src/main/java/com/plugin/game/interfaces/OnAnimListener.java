/*
 * Implements all three AnimationListener callbacks with empty bodies. Being abstract, it is used
 * only through a subclass, which overrides just the callbacks it needs.
 */
package com.plugin.game.interfaces;

import android.view.animation.Animation;

/**
 * An animation listener whose methods do nothing, so a caller overrides only what it needs.
 */
public abstract class OnAnimListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
