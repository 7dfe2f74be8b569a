/*
 * Holds the integer ids of styleable attributes as compile-time constants, one public static final
 * int per attribute name. Each value packs three fields the Android resource system reads: the top
 * byte 0x7f marks the app's own package, the next byte 0x02 is the type shared by every id here,
 * and the low 16 bits are the entry index. In this class the entries rise by one per field, in
 * ASCII name order.
 */
package com.elberio.games.jumpingcat;

/**
 * Resource ids for this app.
 */
public final class R$attr {

  /**
   * Decodes as package 0x7f, type 0x02 and entry 0x0000, the lowest index in this class. Because
   * the field is a constant expression, javac copies 0x7f020000 into every class that reads it, so
   * a renumbered value only reaches callers after they are recompiled.
   */
  public static final int al_ad_marker_color = 0x7f020000;

  public static final int al_ad_marker_width = 0x7f020001;

  public static final int al_animation_enabled = 0x7f020002;

  public static final int al_auto_show = 0x7f020003;

  public static final int al_backgroundTint = 0x7f020004;

  public static final int al_bar_gravity = 0x7f020005;

  public static final int al_bar_height = 0x7f020006;

  public static final int al_buffered_color = 0x7f020007;

  public static final int al_controller_layout_id = 0x7f020008;

  public static final int al_default_artwork = 0x7f020009;

  public static final int al_hide_during_ads = 0x7f02000a;

  public static final int al_hide_on_touch = 0x7f02000b;

  public static final int al_keep_content_on_player_reset = 0x7f02000c;

  public static final int al_played_ad_marker_color = 0x7f02000d;

  public static final int al_played_color = 0x7f02000e;

  public static final int al_player_layout_id = 0x7f02000f;

  public static final int al_repeat_toggle_modes = 0x7f020010;

  public static final int al_resize_mode = 0x7f020011;

  public static final int al_scrubber_color = 0x7f020012;

  public static final int al_scrubber_disabled_size = 0x7f020013;

  public static final int al_scrubber_dragged_size = 0x7f020014;

  public static final int al_scrubber_drawable = 0x7f020015;

  public static final int al_scrubber_enabled_size = 0x7f020016;

  public static final int al_show_buffering = 0x7f020017;

  public static final int al_show_fastforward_button = 0x7f020018;

  public static final int al_show_next_button = 0x7f020019;

  public static final int al_show_previous_button = 0x7f02001a;

  public static final int al_show_rewind_button = 0x7f02001b;

  public static final int al_show_shuffle_button = 0x7f02001c;

  public static final int al_show_subtitle_button = 0x7f02001d;

  public static final int al_show_timeout = 0x7f02001e;

  public static final int al_show_vr_button = 0x7f02001f;

  public static final int al_shutter_background_color = 0x7f020020;

  public static final int al_surface_type = 0x7f020021;

  public static final int al_time_bar_min_update_interval = 0x7f020022;

  public static final int al_touch_target_height = 0x7f020023;

  public static final int al_unplayed_color = 0x7f020024;

  public static final int al_use_artwork = 0x7f020025;

  public static final int al_use_controller = 0x7f020026;

  /**
   * Sorts after every al_ name because '_' (0x5F) is below 'p' (0x70) in ASCII. Its entry 0x27 is
   * 39, so 39 ids come before it.
   */
  public static final int alpha = 0x7f020027;

  public static final int buttonSize = 0x7f020028;

  public static final int circleCrop = 0x7f020029;

  public static final int colorScheme = 0x7f02002a;

  public static final int coordinatorLayoutStyle = 0x7f02002b;

  public static final int font = 0x7f02002c;

  public static final int fontProviderAuthority = 0x7f02002d;

  public static final int fontProviderCerts = 0x7f02002e;

  public static final int fontProviderFetchStrategy = 0x7f02002f;

  public static final int fontProviderFetchTimeout = 0x7f020030;

  public static final int fontProviderPackage = 0x7f020031;

  public static final int fontProviderQuery = 0x7f020032;

  public static final int fontProviderSystemFontFamily = 0x7f020033;

  public static final int fontStyle = 0x7f020034;

  public static final int fontVariationSettings = 0x7f020035;

  public static final int fontWeight = 0x7f020036;

  public static final int imageAspectRatio = 0x7f020037;

  public static final int imageAspectRatioAdjust = 0x7f020038;

  public static final int keylines = 0x7f020039;

  /**
   * Comes before layout_anchor because uppercase 'S' (0x53) sorts below lowercase 'a' (0x61). Its
   * entry 0x3a is 58, one less than layout_anchor's 0x3b.
   */
  public static final int lStar = 0x7f02003a;

  public static final int layout_anchor = 0x7f02003b;

  public static final int layout_anchorGravity = 0x7f02003c;

  public static final int layout_behavior = 0x7f02003d;

  public static final int layout_dodgeInsetEdges = 0x7f02003e;

  public static final int layout_insetEdge = 0x7f02003f;

  public static final int layout_keyline = 0x7f020040;

  public static final int nestedScrollViewStyle = 0x7f020041;

  public static final int queryPatterns = 0x7f020042;

  public static final int scopeUris = 0x7f020043;

  public static final int shortcutMatchRequired = 0x7f020044;

  public static final int statusBarBackground = 0x7f020045;

  /**
   * Highest entry in this class: 0x46 is 70, so entries 0x00 through 0x46 give the 71 constants
   * declared here, with no gaps.
   */
  public static final int ttcIndex = 0x7f020046;

  /**
   * The private constructor keeps the class a pure holder of constants; nothing inside it creates
   * an instance, so every field is read statically.
   */
  private R$attr() {}
}
