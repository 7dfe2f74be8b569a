/*
 * Maps color resource names to integer ids, one constant per name, for lookup through the Android
 * resource APIs. Each value is an id, not a color: al_exo_white is 0x7f030006, which read as an
 * ARGB value would have alpha 0x7f and red 0x03, nothing like white. The actual color must be
 * fetched from resources with the id, and the private constructor leaves the class as a namespace
 * for these constants only.
 */
package com.elberio.games.jumpingcat;

/**
 * Resource ids for this app.
 */
public final class R$color {

  /**
   * Type byte 0x03 is shared by every id in this class, and the entries here start at 0x0000. So
   * the low 16 bits of each value match its position in the list, counted from zero.
   */
  public static final int al_exo_black_opacity_60 = 0x7f030000;

  public static final int al_exo_black_opacity_70 = 0x7f030001;

  public static final int al_exo_bottom_bar_background = 0x7f030002;

  public static final int al_exo_edit_mode_background_color = 0x7f030003;

  public static final int al_exo_error_message_background_color = 0x7f030004;

  public static final int al_exo_styled_error_message_background = 0x7f030005;

  public static final int al_exo_white = 0x7f030006;

  public static final int al_exo_white_opacity_70 = 0x7f030007;

  public static final int androidx_core_ripple_material_light = 0x7f030008;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f030009;

  /**
   * Entry 0x0a is 10. The ten ids before it cover the al_exo and androidx_core names, which come
   * before applovin_ in ASCII order because 'l' and 'n' both sort below 'p'.
   */
  public static final int applovin_sdk_adBadgeTextColor = 0x7f03000a;

  public static final int applovin_sdk_adControlbutton_brightBlueColor = 0x7f03000b;

  public static final int applovin_sdk_brand_color = 0x7f03000c;

  /**
   * Placed directly after applovin_sdk_brand_color because a name that is a prefix of another
   * sorts first. Their entries are 0x0c and 0x0d.
   */
  public static final int applovin_sdk_brand_color_dark = 0x7f03000d;

  public static final int applovin_sdk_checkmarkColor = 0x7f03000e;

  public static final int applovin_sdk_ctaButtonColor = 0x7f03000f;

  public static final int applovin_sdk_ctaButtonPressedColor = 0x7f030010;

  public static final int applovin_sdk_disclosureButtonColor = 0x7f030011;

  public static final int applovin_sdk_grayColor = 0x7f030012;

  public static final int applovin_sdk_greenColor = 0x7f030013;

  public static final int applovin_sdk_highlightListItemColor = 0x7f030014;

  public static final int applovin_sdk_highlightTextColor = 0x7f030015;

  public static final int applovin_sdk_listViewBackground = 0x7f030016;

  public static final int applovin_sdk_listViewSectionTextColor = 0x7f030017;

  public static final int applovin_sdk_starColor = 0x7f030018;

  public static final int applovin_sdk_switchThumbColor = 0x7f030019;

  public static final int applovin_sdk_switchTrackDisabledColor = 0x7f03001a;

  public static final int applovin_sdk_textColorPrimary = 0x7f03001b;

  public static final int applovin_sdk_textColorPrimaryDark = 0x7f03001c;

  public static final int applovin_sdk_textColorSecondaryDark = 0x7f03001d;

  public static final int applovin_sdk_warningColor = 0x7f03001e;

  public static final int applovin_sdk_xmarkColor = 0x7f03001f;

  public static final int browser_actions_bg_grey = 0x7f030020;

  public static final int browser_actions_divider_color = 0x7f030021;

  public static final int browser_actions_text_color = 0x7f030022;

  public static final int browser_actions_title_color = 0x7f030023;

  public static final int common_google_signin_btn_text_dark = 0x7f030024;

  public static final int common_google_signin_btn_text_dark_default = 0x7f030025;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f030026;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f030027;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f030028;

  public static final int common_google_signin_btn_text_light = 0x7f030029;

  public static final int common_google_signin_btn_text_light_default = 0x7f03002a;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f03002b;

  public static final int common_google_signin_btn_text_light_focused = 0x7f03002c;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f03002d;

  public static final int common_google_signin_btn_tint = 0x7f03002e;

  public static final int notification_action_color_filter = 0x7f03002f;

  /**
   * Last entry, 0x30 or 48, so this class declares 49 color ids numbered 0x00 through 0x30.
   */
  public static final int notification_icon_bg_color = 0x7f030030;

  private R$color() {}
}
