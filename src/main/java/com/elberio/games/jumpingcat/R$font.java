package com.elberio.games.jumpingcat;

/**
 * Resource ids for this app.
 */
public final class R$font {

  /**
   * Type byte 0x06 marks fonts; index 0 is the sole entry.
   */
  public static final int roboto_medium_numbers = 0x7f060000;

  private R$font() {}
}
