/*
 * Lists dimension resource ids for the platform's resource lookups, which turn a dimension into a
 * pixel size for the current display. Each 32-bit value carries the app package byte 0x7f in its
 * top byte, the dimension type byte 0x04 next, and the entry index in its low 16 bits. Because the
 * fields are compile-time constants, callers hold copies of the numbers rather than references to
 * this class.
 */
package com.elberio.games.jumpingcat;

/**
 * Resource ids for this app.
 */
public final class R$dimen {

  /**
   * Holds an id, not a size. Passing 0x7f040000 (2130968576) straight to a layout call as a pixel
   * count would ask for about 2.1 billion pixels instead of the stored dimension, so the value
   * must first go through a resource lookup.
   */
  public static final int al_exo_error_message_height = 0x7f040000;

  public static final int al_exo_error_message_margin_bottom = 0x7f040001;

  public static final int al_exo_error_message_text_padding_horizontal = 0x7f040002;

  public static final int al_exo_error_message_text_padding_vertical = 0x7f040003;

  public static final int al_exo_error_message_text_size = 0x7f040004;

  public static final int al_exo_icon_horizontal_margin = 0x7f040005;

  public static final int al_exo_icon_padding = 0x7f040006;

  public static final int al_exo_icon_padding_bottom = 0x7f040007;

  public static final int al_exo_icon_size = 0x7f040008;

  public static final int al_exo_icon_text_size = 0x7f040009;

  public static final int al_exo_media_button_height = 0x7f04000a;

  public static final int al_exo_media_button_width = 0x7f04000b;

  public static final int al_exo_setting_width = 0x7f04000c;

  public static final int al_exo_settings_height = 0x7f04000d;

  public static final int al_exo_settings_icon_size = 0x7f04000e;

  public static final int al_exo_settings_main_text_size = 0x7f04000f;

  public static final int al_exo_settings_offset = 0x7f040010;

  public static final int al_exo_settings_sub_text_size = 0x7f040011;

  public static final int al_exo_settings_text_height = 0x7f040012;

  public static final int al_exo_small_icon_height = 0x7f040013;

  public static final int al_exo_small_icon_horizontal_margin = 0x7f040014;

  public static final int al_exo_small_icon_padding_horizontal = 0x7f040015;

  public static final int al_exo_small_icon_padding_vertical = 0x7f040016;

  public static final int al_exo_small_icon_width = 0x7f040017;

  public static final int al_exo_styled_bottom_bar_height = 0x7f040018;

  public static final int al_exo_styled_bottom_bar_margin_top = 0x7f040019;

  public static final int al_exo_styled_bottom_bar_time_padding = 0x7f04001a;

  public static final int al_exo_styled_controls_padding = 0x7f04001b;

  public static final int al_exo_styled_minimal_controls_margin_bottom = 0x7f04001c;

  public static final int al_exo_styled_progress_bar_height = 0x7f04001d;

  public static final int al_exo_styled_progress_dragged_thumb_size = 0x7f04001e;

  public static final int al_exo_styled_progress_enabled_thumb_size = 0x7f04001f;

  public static final int al_exo_styled_progress_layout_height = 0x7f040020;

  public static final int al_exo_styled_progress_margin_bottom = 0x7f040021;

  public static final int al_exo_styled_progress_touch_target_height = 0x7f040022;

  /**
   * Entry 0x23 is 35, which matches the 35 al_exo names above it, numbered 0x00 through 0x22.
   */
  public static final int applovin_sdk_actionBarHeight = 0x7f040023;

  public static final int applovin_sdk_adControlButton_height = 0x7f040024;

  public static final int applovin_sdk_adControlButton_width = 0x7f040025;

  public static final int applovin_sdk_mediationDebuggerDetailListItemTextSize = 0x7f040026;

  public static final int applovin_sdk_mediationDebuggerSectionHeight = 0x7f040027;

  public static final int applovin_sdk_mediationDebuggerSectionTextSize = 0x7f040028;

  /**
   * The name order puts mrec_height at 0x29 before mrec_width at 0x2a, so a related pair of ids
   * does not follow a width-then-height pattern.
   */
  public static final int applovin_sdk_mrec_height = 0x7f040029;

  public static final int applovin_sdk_mrec_width = 0x7f04002a;

  public static final int browser_actions_context_menu_max_width = 0x7f04002b;

  public static final int browser_actions_context_menu_min_padding = 0x7f04002c;

  public static final int compat_button_inset_horizontal_material = 0x7f04002d;

  public static final int compat_button_inset_vertical_material = 0x7f04002e;

  public static final int compat_button_padding_horizontal_material = 0x7f04002f;

  public static final int compat_button_padding_vertical_material = 0x7f040030;

  public static final int compat_control_corner_material = 0x7f040031;

  public static final int compat_notification_large_icon_max_height = 0x7f040032;

  public static final int compat_notification_large_icon_max_width = 0x7f040033;

  /**
   * Sits between the compat_ and notification_ names in ASCII order ('c' < 'd' < 'n'). Its entry
   * 0x34 is 52.
   */
  public static final int default_margin = 0x7f040034;

  public static final int notification_action_icon_size = 0x7f040035;

  public static final int notification_action_text_size = 0x7f040036;

  public static final int notification_big_circle_margin = 0x7f040037;

  public static final int notification_content_margin_start = 0x7f040038;

  public static final int notification_large_icon_height = 0x7f040039;

  public static final int notification_large_icon_width = 0x7f04003a;

  public static final int notification_main_column_padding_top = 0x7f04003b;

  public static final int notification_media_narrow_margin = 0x7f04003c;

  public static final int notification_right_icon_size = 0x7f04003d;

  public static final int notification_right_side_padding_top = 0x7f04003e;

  public static final int notification_small_icon_background_padding = 0x7f04003f;

  public static final int notification_small_icon_size_as_large = 0x7f040040;

  /**
   * Entry 0x41 is 65. It comes before the notification_top_pad names because 's' sorts below 't'.
   */
  public static final int notification_subtext_size = 0x7f040041;

  public static final int notification_top_pad = 0x7f040042;

  public static final int notification_top_pad_large_text = 0x7f040043;

  /**
   * Last entry: 0x44 is 68, so entries 0x00 through 0x44 give the 69 dimension ids declared here,
   * each exactly one above the previous.
   */
  public static final int text_margin = 0x7f040044;

  /**
   * Nothing inside the class calls this constructor, so no instance ever exists and every member
   * is reached statically.
   */
  private R$dimen() {}
}
