/*
 * Two int ids for raw resources, indices 0 and 1 under prefix 0x7f0e.
 */
package com.bravanix.iceworld;

public final class R$raw {
  public static final int beep = 0x7f0e0000;

  public static final int realm_properties = 0x7f0e0001;

  private R$raw() {}
}
