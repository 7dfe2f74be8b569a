package com.elberio.games.jumpingcat;

/**
 * Resource ids for this app.
 */
public final class R$array {

  /**
   * Package byte 0x7f, type byte 0x01 for arrays, entry index 0.
   */
  public static final int al_exo_playback_speeds = 0x7f010000;

  public static final int al_exo_speed_multiplied_by_100 = 0x7f010001;

  private R$array() {}
}
