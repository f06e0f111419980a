package com.plugin.game.beans;

/**
 * Data of an original head icon image; read by Gson as a field of HeadIconBean, with no member read in code.
 */
public class OriginalFullImage {

}
