/*
 * Names the drawable resources by integer id. Each value packs the package byte 0x7f, the drawable
 * type byte 0x05 and a 16-bit entry index, and code hands the id to the platform's resource lookup
 * to load the image or shape. The entries begin at 0x000a rather than zero and climb by one per
 * field, in ASCII name order, up to 0x00aa. Being static final ints, the values are folded into
 * calling code at compile time, so changing one without recompiling callers leaves them holding
 * the old number.
 */
package com.elberio.games.jumpingcat;

/**
 * Resource ids for this app.
 */
public final class R$drawable {

  /**
   * First field: entry 0x0a is 10. An index computed as the value minus 0x7f050000 therefore
   * counts from ten here, not from the field's position in the list.
   */
  public static final int al_exo_controls_fastforward = 0x7f05000a;

  public static final int al_exo_controls_fullscreen_enter = 0x7f05000b;

  public static final int al_exo_controls_fullscreen_exit = 0x7f05000c;

  public static final int al_exo_controls_next = 0x7f05000d;

  public static final int al_exo_controls_pause = 0x7f05000e;

  public static final int al_exo_controls_play = 0x7f05000f;

  public static final int al_exo_controls_previous = 0x7f050010;

  public static final int al_exo_controls_repeat_all = 0x7f050011;

  public static final int al_exo_controls_repeat_off = 0x7f050012;

  public static final int al_exo_controls_repeat_one = 0x7f050013;

  public static final int al_exo_controls_rewind = 0x7f050014;

  public static final int al_exo_controls_shuffle_off = 0x7f050015;

  public static final int al_exo_controls_shuffle_on = 0x7f050016;

  public static final int al_exo_controls_vr = 0x7f050017;

  /**
   * The al_exo_notification group follows the al_exo_controls group because 'n' sorts after 'c'.
   * Its eight ids run from entry 0x18 (24) to 0x1f (31).
   */
  public static final int al_exo_notification_fastforward = 0x7f050018;

  public static final int al_exo_notification_next = 0x7f050019;

  public static final int al_exo_notification_pause = 0x7f05001a;

  public static final int al_exo_notification_play = 0x7f05001b;

  public static final int al_exo_notification_previous = 0x7f05001c;

  public static final int al_exo_notification_rewind = 0x7f05001d;

  public static final int al_exo_notification_small_icon = 0x7f05001e;

  public static final int al_exo_notification_stop = 0x7f05001f;

  /**
   * The al_exo_styled_controls ids take entries 0x20 through 0x35, 22 in all. They must not be
   * swapped with the same-named ids in the al_exo_controls group, because each pair names two
   * separate resources; for example, pause is 0x0e and styled pause is 0x28.
   */
  public static final int al_exo_styled_controls_audiotrack = 0x7f050020;

  public static final int al_exo_styled_controls_check = 0x7f050021;

  public static final int al_exo_styled_controls_fastforward = 0x7f050022;

  public static final int al_exo_styled_controls_fullscreen_enter = 0x7f050023;

  public static final int al_exo_styled_controls_fullscreen_exit = 0x7f050024;

  public static final int al_exo_styled_controls_next = 0x7f050025;

  public static final int al_exo_styled_controls_overflow_hide = 0x7f050026;

  public static final int al_exo_styled_controls_overflow_show = 0x7f050027;

  public static final int al_exo_styled_controls_pause = 0x7f050028;

  public static final int al_exo_styled_controls_play = 0x7f050029;

  public static final int al_exo_styled_controls_previous = 0x7f05002a;

  public static final int al_exo_styled_controls_repeat_all = 0x7f05002b;

  public static final int al_exo_styled_controls_repeat_off = 0x7f05002c;

  public static final int al_exo_styled_controls_repeat_one = 0x7f05002d;

  public static final int al_exo_styled_controls_rewind = 0x7f05002e;

  public static final int al_exo_styled_controls_settings = 0x7f05002f;

  public static final int al_exo_styled_controls_shuffle_off = 0x7f050030;

  public static final int al_exo_styled_controls_shuffle_on = 0x7f050031;

  public static final int al_exo_styled_controls_speed = 0x7f050032;

  public static final int al_exo_styled_controls_subtitle_off = 0x7f050033;

  public static final int al_exo_styled_controls_subtitle_on = 0x7f050034;

  public static final int al_exo_styled_controls_vr = 0x7f050035;

  /**
   * Lands before every applovin_ name because '_' (0x5F) sorts below 'l' (0x6C). Its entry 0x36 is
   * 54.
   */
  public static final int app_banner = 0x7f050036;

  public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f050037;

  /**
   * Within the applovin_exo group, the ic_ names come before the icon_ names because '_' sorts
   * below 'o'. The group holds 35 ids, entries 0x38 through 0x5a.
   */
  public static final int applovin_exo_edit_mode_logo = 0x7f050038;

  public static final int applovin_exo_ic_audiotrack = 0x7f050039;

  public static final int applovin_exo_ic_check = 0x7f05003a;

  public static final int applovin_exo_ic_chevron_left = 0x7f05003b;

  public static final int applovin_exo_ic_chevron_right = 0x7f05003c;

  public static final int applovin_exo_ic_default_album_image = 0x7f05003d;

  public static final int applovin_exo_ic_forward = 0x7f05003e;

  public static final int applovin_exo_ic_fullscreen_enter = 0x7f05003f;

  public static final int applovin_exo_ic_fullscreen_exit = 0x7f050040;

  public static final int applovin_exo_ic_pause_circle_filled = 0x7f050041;

  public static final int applovin_exo_ic_play_circle_filled = 0x7f050042;

  public static final int applovin_exo_ic_rewind = 0x7f050043;

  public static final int applovin_exo_ic_settings = 0x7f050044;

  public static final int applovin_exo_ic_skip_next = 0x7f050045;

  public static final int applovin_exo_ic_skip_previous = 0x7f050046;

  public static final int applovin_exo_ic_speed = 0x7f050047;

  public static final int applovin_exo_ic_subtitle_off = 0x7f050048;

  public static final int applovin_exo_ic_subtitle_on = 0x7f050049;

  public static final int applovin_exo_icon_circular_play = 0x7f05004a;

  public static final int applovin_exo_icon_fastforward = 0x7f05004b;

  public static final int applovin_exo_icon_fullscreen_enter = 0x7f05004c;

  public static final int applovin_exo_icon_fullscreen_exit = 0x7f05004d;

  public static final int applovin_exo_icon_next = 0x7f05004e;

  public static final int applovin_exo_icon_pause = 0x7f05004f;

  public static final int applovin_exo_icon_play = 0x7f050050;

  public static final int applovin_exo_icon_previous = 0x7f050051;

  public static final int applovin_exo_icon_repeat_all = 0x7f050052;

  public static final int applovin_exo_icon_repeat_off = 0x7f050053;

  public static final int applovin_exo_icon_repeat_one = 0x7f050054;

  public static final int applovin_exo_icon_rewind = 0x7f050055;

  public static final int applovin_exo_icon_shuffle_off = 0x7f050056;

  public static final int applovin_exo_icon_shuffle_on = 0x7f050057;

  public static final int applovin_exo_icon_stop = 0x7f050058;

  public static final int applovin_exo_icon_vr = 0x7f050059;

  public static final int applovin_exo_rounded_rectangle = 0x7f05005a;

  public static final int applovin_ic_baseline_add_circle_outline = 0x7f05005b;

  public static final int applovin_ic_check_mark_bordered = 0x7f05005c;

  public static final int applovin_ic_check_mark_borderless = 0x7f05005d;

  public static final int applovin_ic_disclosure_arrow = 0x7f05005e;

  /**
   * The applovin_ic_mediation ids form one run of 27 entries, 0x5f through 0x79, each one above
   * the last in name order, so any of them can be checked by counting from 0x5f.
   */
  public static final int applovin_ic_mediation_admob = 0x7f05005f;

  public static final int applovin_ic_mediation_amazon_marketplace = 0x7f050060;

  public static final int applovin_ic_mediation_applovin = 0x7f050061;

  public static final int applovin_ic_mediation_bidmachine = 0x7f050062;

  public static final int applovin_ic_mediation_bigoads = 0x7f050063;

  public static final int applovin_ic_mediation_chartboost = 0x7f050064;

  public static final int applovin_ic_mediation_facebook = 0x7f050065;

  public static final int applovin_ic_mediation_fyber = 0x7f050066;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f050067;

  public static final int applovin_ic_mediation_hyprmx = 0x7f050068;

  public static final int applovin_ic_mediation_inmobi = 0x7f050069;

  public static final int applovin_ic_mediation_ironsource = 0x7f05006a;

  public static final int applovin_ic_mediation_line = 0x7f05006b;

  public static final int applovin_ic_mediation_maio = 0x7f05006c;

  public static final int applovin_ic_mediation_mintegral = 0x7f05006d;

  public static final int applovin_ic_mediation_mobilefuse = 0x7f05006e;

  public static final int applovin_ic_mediation_mytarget = 0x7f05006f;

  public static final int applovin_ic_mediation_nend = 0x7f050070;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f050071;

  public static final int applovin_ic_mediation_pangle = 0x7f050072;

  public static final int applovin_ic_mediation_placeholder = 0x7f050073;

  public static final int applovin_ic_mediation_smaato = 0x7f050074;

  public static final int applovin_ic_mediation_tiktok = 0x7f050075;

  public static final int applovin_ic_mediation_unity = 0x7f050076;

  public static final int applovin_ic_mediation_verve = 0x7f050077;

  public static final int applovin_ic_mediation_vungle = 0x7f050078;

  public static final int applovin_ic_mediation_yandex = 0x7f050079;

  /**
   * mute_to_unmute (0x7a) and unmute_to_mute (0x80) are separate ids six apart, with the pause,
   * play, privacy and replay icons between them in name order. Using one where the other is meant
   * loads a different drawable.
   */
  public static final int applovin_ic_mute_to_unmute = 0x7f05007a;

  public static final int applovin_ic_pause_icon = 0x7f05007b;

  public static final int applovin_ic_play_icon = 0x7f05007c;

  public static final int applovin_ic_privacy_icon = 0x7f05007d;

  /**
   * Follows privacy_icon because a name that is a prefix of a longer one sorts first. Their
   * entries are 0x7d and 0x7e.
   */
  public static final int applovin_ic_privacy_icon_layered_list = 0x7f05007e;

  public static final int applovin_ic_replay_icon = 0x7f05007f;

  public static final int applovin_ic_unmute_to_mute = 0x7f050080;

  public static final int applovin_ic_warning = 0x7f050081;

  public static final int applovin_ic_warning_outline = 0x7f050082;

  public static final int applovin_ic_white_small = 0x7f050083;

  public static final int applovin_ic_x_mark = 0x7f050084;

  public static final int applovin_mediation_debugger_switch_thumb = 0x7f050085;

  public static final int applovin_mediation_debugger_switch_track = 0x7f050086;

  public static final int applovin_rounded_black_background = 0x7f050087;

  public static final int applovin_rounded_button = 0x7f050088;

  public static final int applovin_rounded_text_view_border = 0x7f050089;

  /**
   * The common_ ids run from 0x8a to 0x9c, 19 entries, starting with this one because 'f' sorts
   * below 'g'. After it, the icon_ names come before the text_ names ('i' < 't'), and within each
   * group dark comes before disabled, which comes before light ('a' < 'i' < 'l').
   */
  public static final int common_full_open_on_phone = 0x7f05008a;

  public static final int common_google_signin_btn_icon_dark = 0x7f05008b;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f05008c;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f05008d;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f05008e;

  public static final int common_google_signin_btn_icon_disabled = 0x7f05008f;

  public static final int common_google_signin_btn_icon_light = 0x7f050090;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f050091;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f050092;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f050093;

  /**
   * Shares its name with the color id common_google_signin_btn_text_dark (0x7f030024) but is a
   * separate resource. The type bytes differ, 0x05 here against 0x03, so the two ids never compare
   * equal.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f050094;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f050095;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f050096;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f050097;

  public static final int common_google_signin_btn_text_disabled = 0x7f050098;

  public static final int common_google_signin_btn_text_light = 0x7f050099;

  public static final int common_google_signin_btn_text_light_focused = 0x7f05009a;

  public static final int common_google_signin_btn_text_light_normal = 0x7f05009b;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f05009c;

  /**
   * Comes before googleg_standard_color_18 because 'd' < 's'. Their entries are 0x9d and 0x9e.
   */
  public static final int googleg_disabled_color_18 = 0x7f05009d;

  public static final int googleg_standard_color_18 = 0x7f05009e;

  /**
   * The notification_ drawables take entries 0x9f through 0xa9, eleven ids. notification_bg comes
   * before notification_bg_low and notification_bg_normal because it is a prefix of both.
   */
  public static final int notification_action_background = 0x7f05009f;

  public static final int notification_bg = 0x7f0500a0;

  public static final int notification_bg_low = 0x7f0500a1;

  public static final int notification_bg_low_normal = 0x7f0500a2;

  public static final int notification_bg_low_pressed = 0x7f0500a3;

  public static final int notification_bg_normal = 0x7f0500a4;

  public static final int notification_bg_normal_pressed = 0x7f0500a5;

  public static final int notification_icon_background = 0x7f0500a6;

  public static final int notification_template_icon_bg = 0x7f0500a7;

  public static final int notification_template_icon_low_bg = 0x7f0500a8;

  public static final int notification_tile_bg = 0x7f0500a9;

  /**
   * Last and highest entry, 0xaa or 170, so the 161 ids here cover entries 0x0a through 0xaa with
   * no gaps. notify_ follows notification_ because 'c' sorts below 'y'.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0500aa;

  /**
   * Private constructor; nothing in the class creates an instance, so the ids are read only as
   * static fields.
   */
  private R$drawable() {}
}
