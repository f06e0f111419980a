/*
 * Request body whose fields are fixed, so every instance sends type "production" and playernum 2.
 */
package com.plugin.game.net.gamereq;

public class CreateGameReq {

    private final String type = "production";
    private final int playernum = 2;

    public CreateGameReq () {

    }
}
