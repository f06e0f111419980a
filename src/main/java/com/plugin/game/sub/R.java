package com.plugin.game.sub;

public final class R {
  private R() { }
}
