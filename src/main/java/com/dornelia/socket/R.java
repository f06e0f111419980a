package com.dornelia.socket;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

  private R() {
  }
}
