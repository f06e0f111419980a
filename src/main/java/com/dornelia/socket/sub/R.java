package com.dornelia.socket.sub;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

  private R() {
  }
}
