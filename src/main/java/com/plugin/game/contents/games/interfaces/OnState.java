package com.plugin.game.contents.games.interfaces;

/**
 * Single-callback interface whose one method, onCS, takes no arguments.
 */
public interface OnState {
    void onCS();


}
