package com.dornelia.script.sub;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

  private R() {
  }
}
