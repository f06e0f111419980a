/*
 * Callbacks for a successful client connection and for a successful entry.
 */
package com.plugin.game.interfaces;

public interface OnClientConnState {
    void onSuccessConn();

    void onEnterSuccess();
}
