package com.plugin.game.contents.games.beans;

/**
 * A player in a game server room; parsed from the room JSON, with no member read in code.
 */
public class RoomPlayer {

}
