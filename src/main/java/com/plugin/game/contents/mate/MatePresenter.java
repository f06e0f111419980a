/*
 * Holds an IMate view through a WeakReference, so the presenter does not keep that view alive.
 */
package com.plugin.game.contents.mate;

import com.plugin.game.contents.mate.interfaces.IMate;

import java.lang.ref.WeakReference;

public class MatePresenter {
  private final WeakReference<IMate> iMateWeak;

  public MatePresenter(IMate iMate) {
    this.iMateWeak = new WeakReference<>(iMate);
  }
}
