/*
 * Both fields are read from ILoginInteract when the object is built and never change afterwards,
 * so each body carries the login of that moment.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

/**
 * Request body: log in to the game server with the app token.
 */
public class GLoginReq {


    private final String token = ILoginInteract.Companion.getToken();
    private final long uid = ILoginInteract.Companion.getUId();
}
