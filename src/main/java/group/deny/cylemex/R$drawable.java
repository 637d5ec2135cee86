/*
 * Maps 1182 drawable names to the int ids that the platform's resource lookups take, as a flat
 * table of compile-time constants that declares no methods and holds no mutable state. Code
 * elsewhere reads a field and passes its number to a drawable lookup, so data moves one way: from
 * name, to number, to the packaged resource table. Counting from 1, the n-th constant equals
 * 0x7f080030 + n, so the first is 0x7f080031 and the last is 0x7f0804ce. Reading a field needs no
 * setup or call order, because its number is folded into the reader when that reader is compiled,
 * and no code in this class runs.
 */
package group.deny.cylemex;

/**
 * Holds one int id per drawable resource of the package group.deny.cylemex. Every value follows
 * the platform's 0xPPTTEEEE id layout. The top byte is the package (0x7f here), the next byte is
 * the type (0x08 for every constant in this class), and the low 16 bits are the entry index. The
 * ids rise by exactly one per constant, in the order the names are declared, and the names are in
 * ascending string order. These numbers must agree with the compiled resource table packaged with
 * the app. A value changed here alone makes a lookup by that id fail with a not-found error or
 * return a different drawable. Every field is static final int with a constant initialiser, so
 * javac copies the number into each class that reads it. Any class compiled against an older value
 * keeps that old number until it is recompiled too.
 */
public final class R$drawable {
  /**
   * First and smallest id here. Split into its three fields, 0x7f080031 gives package 0x7f, type
   * 0x08 and entry index 0x0031, which is 49. The k-th constant after this one therefore has entry
   * index 49 + k. For example, k = 3 gives 52, which is 0x34, the value of abc_btn_check_material.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080031;
  
  /**
   * Worked split using plain int operations. (0x7f080032 >>> 24) is 0x7f, (0x7f080032 >> 16) &
   * 0xff is 0x08, and 0x7f080032 & 0xffff is 0x32, or 50. The type byte needs the & 0xff mask,
   * because shifting by 16 alone leaves the package byte above it and yields 0x7f08.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080032;
  
  /**
   * Being static final int with a constant initialiser, this field, like each one here, is a
   * constant expression, so it may be used as a case label in a switch. No two values in this
   * class are equal, so a switch over several of them never meets a duplicate-label error.
   */
  public static final int abc_btn_borderless_material = 0x7f080033;
  
  /**
   * A name that is a prefix of another sorts before it. So abc_btn_check_material takes 0x34, and
   * abc_btn_check_material_anim, which is the same text plus a suffix, takes the next id, 0x35.
   * The same rule places abc_btn_radio_material and abc_btn_radio_material_anim at 0x3a and 0x3b.
   */
  public static final int abc_btn_check_material = 0x7f080034;
  
  /**
   * None of these ids is 0. The platform and AndroidX use 0 (ID_NULL) to mean "no resource", so
   * comparing a value with 0 tells any field here apart from an unset id.
   */
  public static final int abc_btn_check_material_anim = 0x7f080035;
  
  /**
   * Digit suffixes compare character by character, not as numbers. "000" and "015" first differ in
   * their second character, '0' against '1', so the _000 name gets 0x36 and the _015 name gets
   * 0x37. Both suffixes have three digits, which is why string order agrees with numeric order
   * here.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080036;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080037;
  
  public static final int abc_btn_colored_material = 0x7f080038;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080039;
  
  public static final int abc_btn_radio_material = 0x7f08003a;
  
  public static final int abc_btn_radio_material_anim = 0x7f08003b;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003c;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003d;
  
  /**
   * Zero-padded digit runs of equal length keep numeric order under string comparison. "00001" and
   * "00012" first differ at the fourth character, where '0' is below '1', so 0x3e goes to the
   * _00001 name and 0x3f to the _00012 name. Unpadded numbers behave differently, as the debug
   * network icon run further down shows.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003e;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003f;
  
  /**
   * These names are ordered by the first character after "abc_cab_background_". The 'i' of
   * internal_bg comes before the 't' of top_material, giving 0x40 and 0x41. top_material then
   * precedes top_mtrl_alpha (0x42) because "ma" is below "mt".
   */
  public static final int abc_cab_background_internal_bg = 0x7f080040;
  
  public static final int abc_cab_background_top_material = 0x7f080041;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080042;
  
  public static final int abc_control_background_material = 0x7f080043;
  
  public static final int abc_dialog_material_background = 0x7f080044;
  
  public static final int abc_edit_text_material = 0x7f080045;
  
  /**
   * The abc_ic_ names run from 0x46 to 0x52 and sit after abc_edit_text_material because 'i'
   * follows 'e'. Within the run, each name is placed by its first character that differs from its
   * neighbour. For example, ic_menu_copy takes 0x4b and ic_menu_cut takes 0x4c because "co" is
   * below "cu".
   */
  public static final int abc_ic_ab_back_material = 0x7f080046;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080047;
  
  public static final int abc_ic_clear_material = 0x7f080048;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080049;
  
  public static final int abc_ic_go_search_api_material = 0x7f08004a;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004b;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004c;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08004d;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004e;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080050;
  
  public static final int abc_ic_search_api_material = 0x7f080051;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080052;
  
  /**
   * holo_dark sorts before holo_light ('d' is below 'l'), giving 0x53 and 0x54. The same pairing
   * repeats for the pressed, transition, disabled and selector names below, each dark entry one id
   * under its light twin. For example, abc_list_pressed_holo_dark is 0x59 and
   * abc_list_pressed_holo_light is 0x5a.
   */
  public static final int abc_item_background_holo_dark = 0x7f080053;
  
  public static final int abc_item_background_holo_light = 0x7f080054;
  
  /**
   * After the shared text "abc_list_divider_m", the next characters are 'a' in material and 't' in
   * mtrl_alpha. So material takes 0x55 and mtrl_alpha takes 0x56. The length of a name plays no
   * part; only the first differing character matters.
   */
  public static final int abc_list_divider_material = 0x7f080055;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080056;
  
  public static final int abc_list_focused_holo = 0x7f080057;
  
  public static final int abc_list_longpressed_holo = 0x7f080058;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080059;
  
  public static final int abc_list_pressed_holo_light = 0x7f08005a;
  
  /**
   * A long name costs nothing in the id. Each value here is one 32-bit int whatever the name's
   * length, and 0x7f08005b is simply the constant after 0x7f08005a. Only a name's position in
   * sorted order fixes its number.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005b;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005c;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005d;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08005e;
  
  public static final int abc_list_selector_holo_dark = 0x7f08005f;
  
  public static final int abc_list_selector_holo_light = 0x7f080060;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080061;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080062;
  
  /**
   * The three rating bar names differ right after "abc_ratingbar_". Since 'i' < 'm' < 's',
   * indicator_material takes 0x63, material takes 0x64 and small_material takes 0x65.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f080063;
  
  public static final int abc_ratingbar_material = 0x7f080064;
  
  public static final int abc_ratingbar_small_material = 0x7f080065;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080066;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080067;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080068;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080069;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006a;
  
  public static final int abc_seekbar_thumb_material = 0x7f08006b;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f08006c;
  
  public static final int abc_seekbar_track_material = 0x7f08006d;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006e;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08006f;
  
  /**
   * "abc_star_black_48dp" and "abc_star_half_black_48dp" first differ after "abc_star_", where 'b'
   * is below 'h'. So the black star is 0x70 and the half star is 0x71.
   */
  public static final int abc_star_black_48dp = 0x7f080070;
  
  public static final int abc_star_half_black_48dp = 0x7f080071;
  
  public static final int abc_switch_thumb_material = 0x7f080072;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080073;
  
  public static final int abc_tab_indicator_material = 0x7f080074;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080075;
  
  /**
   * ASCII '_' (0x5F) sorts below lowercase 'f' (0x66). So every abc_text_ name, from this cursor
   * entry at 0x76 through the three select handles at 0x77 to 0x79, comes before
   * abc_textfield_activated_mtrl_alpha at 0x7a, even though "text" is also a prefix of
   * "textfield".
   */
  public static final int abc_text_cursor_material = 0x7f080076;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f080077;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080078;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f080079;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007a;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007b;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007c;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007d;
  
  public static final int abc_textfield_search_material = 0x7f08007e;
  
  /**
   * Last abc_ name, at 0x7f. The next constant, 0x7f080080, starts the ad_ names because "abc" and
   * "ad" differ at the second character, where 'b' is below 'd'. Going from 0x7f to 0x80 in the
   * low byte is an ordinary increment of the 16-bit entry index, from 127 to 128.
   */
  public static final int abc_vector_test = 0x7f08007f;
  
  /**
   * The low byte 0x80 has its top bit set, yet the int 0x7f080080 is positive. A Java int's sign
   * bit is the top bit of the package byte 0x7f, and that bit is clear. Every id in this class is
   * therefore positive, so comparing two of them with < gives the same order as their declaration.
   */
  public static final int ad_action_button_background = 0x7f080080;
  
  public static final int ad_title_backgroud = 0x7f080081;
  
  /**
   * The three close_button names first differ at "black_" versus "white_", then at "circle" versus
   * "cross". Since 'b' < 'w', the black-circle name takes 0x82. Since "white_ci" < "white_cr", the
   * white-circle name takes 0x83 and the white-cross name takes 0x84.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f080082;
  
  public static final int admob_close_button_white_circle_black_cross = 0x7f080083;
  
  public static final int admob_close_button_white_cross = 0x7f080084;
  
  /**
   * anylayer_toast_bg (0x85) sorts before the long run of names that follows it. The two prefixes
   * first differ at the fourth character, where 'l' is below 't', and that places this entry
   * directly after the admob close buttons at 0x84.
   */
  public static final int anylayer_toast_bg = 0x7f080085;
  
  /**
   * A name sorts before any name that extends it, so arrow_down_white (0x86) precedes
   * arrow_down_white_blackbg (0x87). Then "arrow_d" < "arrow_u", and arrow_up_black (0x88)
   * precedes arrow_up_white (0x89) because 'b' < 'w'.
   */
  public static final int anythink_arrow_down_white = 0x7f080086;
  
  public static final int anythink_arrow_down_white_blackbg = 0x7f080087;
  
  public static final int anythink_arrow_up_black = 0x7f080088;
  
  public static final int anythink_arrow_up_white = 0x7f080089;
  
  public static final int anythink_banner_close = 0x7f08008a;
  
  public static final int anythink_bottom_media_control = 0x7f08008b;
  
  public static final int anythink_browser_close_icon = 0x7f08008c;
  
  public static final int anythink_browser_left_icon = 0x7f08008d;
  
  public static final int anythink_browser_refresh_icon = 0x7f08008e;
  
  public static final int anythink_browser_right_icon = 0x7f08008f;
  
  public static final int anythink_browser_unleft_icon = 0x7f080090;
  
  public static final int anythink_browser_unright_icon = 0x7f080091;
  
  /**
   * The state suffixes sort as "", "_disabled", "_nor", "_selected", since 'd' < 'n' < 's'. So
   * cm_backward runs 0x92 to 0x95. The forward names repeat that pattern at 0xa2 to 0xa5. The
   * refresh names have no _disabled entry and take 0xa9 to 0xab.
   */
  public static final int anythink_cm_backward = 0x7f080092;
  
  public static final int anythink_cm_backward_disabled = 0x7f080093;
  
  public static final int anythink_cm_backward_nor = 0x7f080094;
  
  public static final int anythink_cm_backward_selected = 0x7f080095;
  
  public static final int anythink_cm_browser = 0x7f080096;
  
  public static final int anythink_cm_circle_50black = 0x7f080097;
  
  public static final int anythink_cm_end_animation = 0x7f080098;
  
  public static final int anythink_cm_exits = 0x7f080099;
  
  public static final int anythink_cm_exits_nor = 0x7f08009a;
  
  public static final int anythink_cm_exits_selected = 0x7f08009b;
  
  /**
   * After "cm_feedback_", the 'b' of btn_bg is below the 'c' of choice_btn_bg. That gives 0x9c and
   * 0x9d. The choice button's _nor and _pressed variants then follow at 0x9e and 0x9f by the
   * prefix rule.
   */
  public static final int anythink_cm_feedback_btn_bg = 0x7f08009c;
  
  public static final int anythink_cm_feedback_choice_btn_bg = 0x7f08009d;
  
  public static final int anythink_cm_feedback_choice_btn_bg_nor = 0x7f08009e;
  
  public static final int anythink_cm_feedback_choice_btn_bg_pressed = 0x7f08009f;
  
  public static final int anythink_cm_feedback_dialog_view_bg = 0x7f0800a0;
  
  public static final int anythink_cm_feedback_dialog_view_btn_bg = 0x7f0800a1;
  
  public static final int anythink_cm_forward = 0x7f0800a2;
  
  public static final int anythink_cm_forward_disabled = 0x7f0800a3;
  
  public static final int anythink_cm_forward_nor = 0x7f0800a4;
  
  public static final int anythink_cm_forward_selected = 0x7f0800a5;
  
  public static final int anythink_cm_head = 0x7f0800a6;
  
  public static final int anythink_cm_highlight = 0x7f0800a7;
  
  public static final int anythink_cm_progress = 0x7f0800a8;
  
  public static final int anythink_cm_refresh = 0x7f0800a9;
  
  public static final int anythink_cm_refresh_nor = 0x7f0800aa;
  
  public static final int anythink_cm_refresh_selected = 0x7f0800ab;
  
  public static final int anythink_cm_tail = 0x7f0800ac;
  
  public static final int anythink_core_blue_corner_button_bg = 0x7f0800ad;
  
  public static final int anythink_core_icon_close = 0x7f0800ae;
  
  public static final int anythink_core_loading = 0x7f0800af;
  
  public static final int anythink_core_warn_icon = 0x7f0800b0;
  
  public static final int anythink_debug_ad_close = 0x7f0800b1;
  
  public static final int anythink_debug_ad_logo = 0x7f0800b2;
  
  public static final int anythink_debug_arrow_black_left = 0x7f0800b3;
  
  public static final int anythink_debug_arrow_right = 0x7f0800b4;
  
  public static final int anythink_debug_banner = 0x7f0800b5;
  
  public static final int anythink_debug_ic_launcher = 0x7f0800b6;
  
  public static final int anythink_debug_icon_arrow = 0x7f0800b7;
  
  public static final int anythink_debug_icon_finsh = 0x7f0800b8;
  
  public static final int anythink_debug_icon_loss = 0x7f0800b9;
  
  public static final int anythink_debug_icon_selected = 0x7f0800ba;
  
  public static final int anythink_debug_icon_share = 0x7f0800bb;
  
  public static final int anythink_debug_icon_topon = 0x7f0800bc;
  
  public static final int anythink_debug_icon_unselected = 0x7f0800bd;
  
  public static final int anythink_debug_interstitial = 0x7f0800be;
  
  public static final int anythink_debug_native = 0x7f0800bf;
  
  /**
   * Unpadded numbers sort as text. icon_1 takes 0xc0 and icon_10 takes 0xc1, so ids in this run do
   * not follow the numeric suffixes. The suffix _2 first appears at 0xc8, after _17, because "17"
   * and "2" differ at '1' versus '2'.
   */
  public static final int anythink_debug_network_icon_1 = 0x7f0800c0;
  
  public static final int anythink_debug_network_icon_10 = 0x7f0800c1;
  
  public static final int anythink_debug_network_icon_11 = 0x7f0800c2;
  
  public static final int anythink_debug_network_icon_12 = 0x7f0800c3;
  
  public static final int anythink_debug_network_icon_13 = 0x7f0800c4;
  
  public static final int anythink_debug_network_icon_14 = 0x7f0800c5;
  
  public static final int anythink_debug_network_icon_15 = 0x7f0800c6;
  
  public static final int anythink_debug_network_icon_17 = 0x7f0800c7;
  
  /**
   * Worked placement: "icon_17" and "icon_2" first differ at the character after "icon_", where
   * '1' is below '2', so _17 (0xc7) comes first. "icon_2" is a prefix of "icon_21", so _2 (0xc8)
   * precedes _21 (0xc9). A new suffix _20 would sort between _2 and _21 and raise every later id
   * by one.
   */
  public static final int anythink_debug_network_icon_2 = 0x7f0800c8;
  
  public static final int anythink_debug_network_icon_21 = 0x7f0800c9;
  
  public static final int anythink_debug_network_icon_22 = 0x7f0800ca;
  
  public static final int anythink_debug_network_icon_23 = 0x7f0800cb;
  
  public static final int anythink_debug_network_icon_24 = 0x7f0800cc;
  
  public static final int anythink_debug_network_icon_25 = 0x7f0800cd;
  
  public static final int anythink_debug_network_icon_26 = 0x7f0800ce;
  
  public static final int anythink_debug_network_icon_28 = 0x7f0800cf;
  
  public static final int anythink_debug_network_icon_29 = 0x7f0800d0;
  
  /**
   * icon_3 lands at 0xd1. It follows _29 (0xd0) because '2' < '3', and precedes _30 (0xd2) because
   * "3" is a prefix of "30". Each single-digit suffix sits in the same spot relative to its
   * two-digit neighbours.
   */
  public static final int anythink_debug_network_icon_3 = 0x7f0800d1;
  
  public static final int anythink_debug_network_icon_30 = 0x7f0800d2;
  
  public static final int anythink_debug_network_icon_32 = 0x7f0800d3;
  
  public static final int anythink_debug_network_icon_33 = 0x7f0800d4;
  
  public static final int anythink_debug_network_icon_34 = 0x7f0800d5;
  
  public static final int anythink_debug_network_icon_35 = 0x7f0800d6;
  
  public static final int anythink_debug_network_icon_36 = 0x7f0800d7;
  
  public static final int anythink_debug_network_icon_37 = 0x7f0800d8;
  
  public static final int anythink_debug_network_icon_39 = 0x7f0800d9;
  
  /**
   * icon_4 is 0xda, placed after _39 (0xd9) and before _40 (0xdb). The gap of ids between icon_3
   * at 0xd1 and icon_4 at 0xda is 9, which equals the count of names that sort between them, not
   * any numeric step.
   */
  public static final int anythink_debug_network_icon_4 = 0x7f0800da;
  
  public static final int anythink_debug_network_icon_40 = 0x7f0800db;
  
  public static final int anythink_debug_network_icon_41 = 0x7f0800dc;
  
  public static final int anythink_debug_network_icon_42 = 0x7f0800dd;
  
  public static final int anythink_debug_network_icon_43 = 0x7f0800de;
  
  public static final int anythink_debug_network_icon_44 = 0x7f0800df;
  
  public static final int anythink_debug_network_icon_45 = 0x7f0800e0;
  
  public static final int anythink_debug_network_icon_46 = 0x7f0800e1;
  
  public static final int anythink_debug_network_icon_47 = 0x7f0800e2;
  
  public static final int anythink_debug_network_icon_48 = 0x7f0800e3;
  
  public static final int anythink_debug_network_icon_49 = 0x7f0800e4;
  
  /**
   * icon_5 takes 0xe5, following _49 at 0xe4. A single-digit suffix number is therefore no guide
   * to its id. 0xe5 is the 182nd constant here (0xe5 − 0x30 = 181, plus one for the first).
   */
  public static final int anythink_debug_network_icon_5 = 0x7f0800e5;
  
  public static final int anythink_debug_network_icon_50 = 0x7f0800e6;
  
  public static final int anythink_debug_network_icon_51 = 0x7f0800e7;
  
  public static final int anythink_debug_network_icon_52 = 0x7f0800e8;
  
  public static final int anythink_debug_network_icon_53 = 0x7f0800e9;
  
  public static final int anythink_debug_network_icon_57 = 0x7f0800ea;
  
  public static final int anythink_debug_network_icon_58 = 0x7f0800eb;
  
  public static final int anythink_debug_network_icon_59 = 0x7f0800ec;
  
  /**
   * icon_6 is 0xed. Between icon_5 (0xe5) and this entry lie the seven suffixes 50 to 59 that sort
   * after "5", which places it eight ids higher.
   */
  public static final int anythink_debug_network_icon_6 = 0x7f0800ed;
  
  public static final int anythink_debug_network_icon_60 = 0x7f0800ee;
  
  public static final int anythink_debug_network_icon_61 = 0x7f0800ef;
  
  public static final int anythink_debug_network_icon_62 = 0x7f0800f0;
  
  public static final int anythink_debug_network_icon_66 = 0x7f0800f1;
  
  public static final int anythink_debug_network_icon_67 = 0x7f0800f2;
  
  public static final int anythink_debug_network_icon_68 = 0x7f0800f3;
  
  public static final int anythink_debug_network_icon_69 = 0x7f0800f4;
  
  /**
   * icon_7 takes 0xf5. The run between icon_6 and icon_7 again comes from the sixty-range suffixes
   * sorting after "6" and before "7".
   */
  public static final int anythink_debug_network_icon_7 = 0x7f0800f5;
  
  public static final int anythink_debug_network_icon_72 = 0x7f0800f6;
  
  public static final int anythink_debug_network_icon_74 = 0x7f0800f7;
  
  public static final int anythink_debug_network_icon_75 = 0x7f0800f8;
  
  public static final int anythink_debug_network_icon_77 = 0x7f0800f9;
  
  public static final int anythink_debug_network_icon_79 = 0x7f0800fa;
  
  /**
   * "79" is below "8" because '7' < '8', so _79 takes 0xfa, _8 takes 0xfb and _9, the last of the
   * run, takes 0xfc. No fixed offset maps a suffix number to its id in this run, so each icon has
   * to be read from its own field.
   */
  public static final int anythink_debug_network_icon_8 = 0x7f0800fb;
  
  public static final int anythink_debug_network_icon_9 = 0x7f0800fc;
  
  /**
   * debug_rewarded (0xfd) follows the whole network icon run because, after the shared "debug_",
   * 'n' is below 'r'.
   */
  public static final int anythink_debug_rewarded = 0x7f0800fd;
  
  public static final int anythink_debug_selector_checkbox = 0x7f0800fe;
  
  /**
   * 0x7f0800ff holds entry index 255, the largest that fits in one byte. The constant after it
   * carries into the second byte of the 16-bit entry field.
   */
  public static final int anythink_debug_selector_pressed_bg_btn = 0x7f0800ff;
  
  /**
   * 0x7f080100 holds entry index 256. The index has to be taken with & 0xffff; & 0xff would give
   * 0x00 here. The type byte stays 0x08, because the carry stays inside the low 16 bits while the
   * index remains below 0xffff.
   */
  public static final int anythink_debug_selector_pressed_color_btn = 0x7f080100;
  
  public static final int anythink_debug_splash = 0x7f080101;
  
  public static final int anythink_debug_splash_bg_custom_skip_view = 0x7f080102;
  
  /**
   * "alertview_bg" (0x103) precedes the cancel names because 'b' < 'c'. Within the cancel names,
   * bg, bg_nor and bg_pressed take 0x104 to 0x106, by the prefix rule and then 'n' < 'p'. The
   * confirm names repeat the pattern at 0x107 to 0x109.
   */
  public static final int anythink_expressad_alertview_bg = 0x7f080103;
  
  public static final int anythink_expressad_alertview_cancel_bg = 0x7f080104;
  
  public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f080105;
  
  public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f080106;
  
  public static final int anythink_expressad_alertview_confirm_bg = 0x7f080107;
  
  public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f080108;
  
  public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f080109;
  
  public static final int anythink_expressad_backward = 0x7f08010a;
  
  public static final int anythink_expressad_exits = 0x7f08010b;
  
  public static final int anythink_expressad_forward = 0x7f08010c;
  
  public static final int anythink_expressad_progress_drawable = 0x7f08010d;
  
  public static final int anythink_expressad_refresh = 0x7f08010e;
  
  public static final int anythink_finger_media_control = 0x7f08010f;
  
  public static final int anythink_icon_click_circle = 0x7f080110;
  
  public static final int anythink_icon_click_hand = 0x7f080111;
  
  public static final int anythink_icon_play_bg = 0x7f080112;
  
  public static final int anythink_interstitial_loading_default = 0x7f080113;
  
  /**
   * ad_logo (0x114) is a prefix of ad_logo_default (0x115), so it comes first. Both precede
   * ambience_gift_top (0x116) because "ad" < "am".
   */
  public static final int anythink_myoffer_ad_logo = 0x7f080114;
  
  public static final int anythink_myoffer_ad_logo_default = 0x7f080115;
  
  public static final int anythink_myoffer_ambience_gift_top = 0x7f080116;
  
  public static final int anythink_myoffer_ambience_left = 0x7f080117;
  
  public static final int anythink_myoffer_ambience_right = 0x7f080118;
  
  public static final int anythink_myoffer_arrow_down_v2 = 0x7f080119;
  
  public static final int anythink_myoffer_arrow_up = 0x7f08011a;
  
  public static final int anythink_myoffer_banner_close = 0x7f08011b;
  
  public static final int anythink_myoffer_base_close_icon = 0x7f08011c;
  
  public static final int anythink_myoffer_base_skip_icon = 0x7f08011d;
  
  public static final int anythink_myoffer_bg_ambience_border = 0x7f08011e;
  
  public static final int anythink_myoffer_bg_asseblem_card_splash = 0x7f08011f;
  
  public static final int anythink_myoffer_bg_banner = 0x7f080120;
  
  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f080121;
  
  public static final int anythink_myoffer_bg_banner_native = 0x7f080122;
  
  public static final int anythink_myoffer_bg_bottom_banner = 0x7f080123;
  
  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f080124;
  
  /**
   * Digits inside a name matter only for sorting. bg_btn_cta_banner at 0x124 and
   * bg_btn_cta_banner_radius_24 at 0x125 are ordered by the prefix rule alone. The digits 24 are
   * not stored anywhere in 0x7f080125.
   */
  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 0x7f080125;
  
  public static final int anythink_myoffer_bg_btn_player_action_36 = 0x7f080126;
  
  public static final int anythink_myoffer_bg_button_radius_12 = 0x7f080127;
  
  public static final int anythink_myoffer_bg_button_round_border_white = 0x7f080128;
  
  public static final int anythink_myoffer_bg_circle_white = 0x7f080129;
  
  public static final int anythink_myoffer_bg_feedback_button = 0x7f08012a;
  
  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f08012b;
  
  /**
   * Among the feedback names, submit (0x12c) precedes submit_normal (0x12d) and submit_pressed
   * (0x12e). For the textview names, "color" (0x130) precedes "cta_color" (0x131) because "co" <
   * "ct", and both precede normal (0x132) and pressed (0x133).
   */
  public static final int anythink_myoffer_bg_feedback_submit = 0x7f08012c;
  
  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f08012d;
  
  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f08012e;
  
  public static final int anythink_myoffer_bg_feedback_textview = 0x7f08012f;
  
  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f080130;
  
  public static final int anythink_myoffer_bg_feedback_textview_cta_color = 0x7f080131;
  
  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f080132;
  
  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f080133;
  
  public static final int anythink_myoffer_bg_red_radius_4 = 0x7f080134;
  
  public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f080135;
  
  public static final int anythink_myoffer_bg_single_pic_splash_shake = 0x7f080136;
  
  public static final int anythink_myoffer_bg_splash_bottom = 0x7f080137;
  
  public static final int anythink_myoffer_bg_splash_card_bottom = 0x7f080138;
  
  public static final int anythink_myoffer_bg_splash_card_cta = 0x7f080139;
  
  public static final int anythink_myoffer_bg_splash_card_top = 0x7f08013a;
  
  public static final int anythink_myoffer_bg_white_radius_14 = 0x7f08013b;
  
  public static final int anythink_myoffer_bubble_gift = 0x7f08013c;
  
  public static final int anythink_myoffer_close_icon = 0x7f08013d;
  
  public static final int anythink_myoffer_dash_white_line = 0x7f08013e;
  
  public static final int anythink_myoffer_feedback_dialog_close = 0x7f08013f;
  
  public static final int anythink_myoffer_feedback_icon = 0x7f080140;
  
  public static final int anythink_myoffer_finger_g2c_v2 = 0x7f080141;
  
  public static final int anythink_myoffer_finger_white_v1 = 0x7f080142;
  
  public static final int anythink_myoffer_g2c_count_down_item_bg = 0x7f080143;
  
  public static final int anythink_myoffer_g2c_fudai = 0x7f080144;
  
  public static final int anythink_myoffer_g2c_fullori_bg = 0x7f080145;
  
  public static final int anythink_myoffer_g2c_fullori_corner_bg = 0x7f080146;
  
  public static final int anythink_myoffer_g2c_fullori_finger = 0x7f080147;
  
  public static final int anythink_myoffer_g2c_gesture_arrow = 0x7f080148;
  
  public static final int anythink_myoffer_g2c_gesture_bg = 0x7f080149;
  
  public static final int anythink_myoffer_g2c_gift_chop = 0x7f08014a;
  
  public static final int anythink_myoffer_g2c_gift_group = 0x7f08014b;
  
  public static final int anythink_myoffer_g2c_gift_icon = 0x7f08014c;
  
  public static final int anythink_myoffer_g2c_jump_confirm_bg = 0x7f08014d;
  
  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 0x7f08014e;
  
  /**
   * lucky_bag (0x14f) is a prefix of lucky_bag_arrow (0x150) and lucky_bag_mask (0x151), so it
   * comes first. The two extensions are then ordered by 'a' < 'm'.
   */
  public static final int anythink_myoffer_g2c_lucky_bag = 0x7f08014f;
  
  public static final int anythink_myoffer_g2c_lucky_bag_arrow = 0x7f080150;
  
  public static final int anythink_myoffer_g2c_lucky_bag_mask = 0x7f080151;
  
  public static final int anythink_myoffer_g2c_question_dialog_bg = 0x7f080152;
  
  public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 0x7f080153;
  
  public static final int anythink_myoffer_g2c_seek_bar_bg = 0x7f080154;
  
  public static final int anythink_myoffer_g2c_slide_finger = 0x7f080155;
  
  /**
   * white_line (0x156) and white_line_2 (0x157) follow the prefix rule. white_point (0x158) comes
   * next because "li" < "po".
   */
  public static final int anythink_myoffer_g2c_white_line = 0x7f080156;
  
  public static final int anythink_myoffer_g2c_white_line_2 = 0x7f080157;
  
  public static final int anythink_myoffer_g2c_white_point = 0x7f080158;
  
  public static final int anythink_myoffer_guide_to_click_finger = 0x7f080159;
  
  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f08015a;
  
  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f08015b;
  
  public static final int anythink_myoffer_icon_close_with_border = 0x7f08015c;
  
  public static final int anythink_myoffer_icon_red_packet = 0x7f08015d;
  
  public static final int anythink_myoffer_inctask_qa_right_hint = 0x7f08015e;
  
  public static final int anythink_myoffer_invalid_button_shape = 0x7f08015f;
  
  public static final int anythink_myoffer_invalid_button_shape_radius_24 = 0x7f080160;
  
  public static final int anythink_myoffer_left_white_arrow = 0x7f080161;
  
  public static final int anythink_myoffer_letter_bottom = 0x7f080162;
  
  public static final int anythink_myoffer_letter_tip = 0x7f080163;
  
  public static final int anythink_myoffer_letter_top = 0x7f080164;
  
  public static final int anythink_myoffer_loading = 0x7f080165;
  
  public static final int anythink_myoffer_mask_half_shadow_bg = 0x7f080166;
  
  public static final int anythink_myoffer_native_bg_desc = 0x7f080167;
  
  public static final int anythink_myoffer_open_icon_gold = 0x7f080168;
  
  public static final int anythink_myoffer_panel_textview_2 = 0x7f080169;
  
  public static final int anythink_myoffer_panel_textview_banner = 0x7f08016a;
  
  public static final int anythink_myoffer_player_fail = 0x7f08016b;
  
  public static final int anythink_myoffer_player_replay = 0x7f08016c;
  
  public static final int anythink_myoffer_player_resume = 0x7f08016d;
  
  public static final int anythink_myoffer_red_packet_bottom_half = 0x7f08016e;
  
  public static final int anythink_myoffer_red_packet_cta_button = 0x7f08016f;
  
  public static final int anythink_myoffer_red_packet_ec_bottom = 0x7f080170;
  
  public static final int anythink_myoffer_red_packet_ec_icon = 0x7f080171;
  
  public static final int anythink_myoffer_red_packet_ec_poster = 0x7f080172;
  
  /**
   * The six frame names take consecutive ids: frame k is 0x7f080172 + k for k from 1 to 6. For
   * example, frame4 is 0x7f080176. This offset holds only while every suffix has one digit; a name
   * ending in frame10 would sort between frame1 and frame2 and shift frames 2 to 6 up by one.
   */
  public static final int anythink_myoffer_red_packet_frame1 = 0x7f080173;
  
  public static final int anythink_myoffer_red_packet_frame2 = 0x7f080174;
  
  public static final int anythink_myoffer_red_packet_frame3 = 0x7f080175;
  
  public static final int anythink_myoffer_red_packet_frame4 = 0x7f080176;
  
  public static final int anythink_myoffer_red_packet_frame5 = 0x7f080177;
  
  public static final int anythink_myoffer_red_packet_frame6 = 0x7f080178;
  
  public static final int anythink_myoffer_red_packet_receive_page_top = 0x7f080179;
  
  public static final int anythink_myoffer_red_packet_top_half = 0x7f08017a;
  
  public static final int anythink_myoffer_reward_icon = 0x7f08017b;
  
  public static final int anythink_myoffer_right_arrow = 0x7f08017c;
  
  public static final int anythink_myoffer_rp_second_endcard_bg = 0x7f08017d;
  
  public static final int anythink_myoffer_second_endcard_bg = 0x7f08017e;
  
  public static final int anythink_myoffer_seek_bar_icon = 0x7f08017f;
  
  public static final int anythink_myoffer_shake_icon = 0x7f080180;
  
  public static final int anythink_myoffer_skip_icon = 0x7f080181;
  
  /**
   * The three slide_up_arrow names follow the same pattern: arrow k is 0x7f080181 + k, so arrow_2
   * is 0x7f080183. The single-digit suffixes keep this offset exact.
   */
  public static final int anythink_myoffer_slide_up_arrow_1 = 0x7f080182;
  
  public static final int anythink_myoffer_slide_up_arrow_2 = 0x7f080183;
  
  public static final int anythink_myoffer_slide_up_arrow_3 = 0x7f080184;
  
  public static final int anythink_myoffer_splash_ad_label_bg = 0x7f080185;
  
  public static final int anythink_myoffer_splash_bg_info = 0x7f080186;
  
  /**
   * The base asseblem name (0x187) precedes its _minor (0x188) and _minor_white (0x189) extensions
   * by the prefix rule. close_minor (0x18a) and close_minor_active (0x18b) follow because, after
   * "btn_cta_", 'a' is below 'c'.
   */
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f080187;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f080188;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f080189;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f08018a;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f08018b;
  
  public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f08018c;
  
  public static final int anythink_myoffer_splash_bg_skip = 0x7f08018d;
  
  public static final int anythink_myoffer_splash_endcard_header_bg = 0x7f08018e;
  
  /**
   * splash_star (0x18f) is a prefix of splash_star_gray (0x190). The next entry starts video_mute
   * (0x191) because "sp" < "vi".
   */
  public static final int anythink_myoffer_splash_star = 0x7f08018f;
  
  public static final int anythink_myoffer_splash_star_gray = 0x7f080190;
  
  /**
   * mute_icon (0x191) precedes mute_icon_s (0x192) by the prefix rule. mute_v2 (0x193) follows
   * because "mute_i" < "mute_v". no_mute_v2 (0x194) comes after all three because "mu" < "no".
   */
  public static final int anythink_myoffer_video_mute_icon = 0x7f080191;
  
  public static final int anythink_myoffer_video_mute_icon_s = 0x7f080192;
  
  public static final int anythink_myoffer_video_mute_v2 = 0x7f080193;
  
  public static final int anythink_myoffer_video_no_mute_v2 = 0x7f080194;
  
  public static final int anythink_myoffer_webview_bg_reload_button = 0x7f080195;
  
  public static final int anythink_myoffer_webview_reload_icon = 0x7f080196;
  
  public static final int anythink_native_advanced_close_icon = 0x7f080197;
  
  public static final int anythink_order_layout_list_bg = 0x7f080198;
  
  public static final int anythink_player_view_placeholder_icon = 0x7f080199;
  
  public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f08019a;
  
  public static final int anythink_reward_close = 0x7f08019b;
  
  public static final int anythink_reward_close_ec = 0x7f08019c;
  
  public static final int anythink_reward_end_card_shape_bg = 0x7f08019d;
  
  public static final int anythink_reward_end_close_shape_oval = 0x7f08019e;
  
  public static final int anythink_reward_end_land_shape = 0x7f08019f;
  
  public static final int anythink_reward_end_pager_logo = 0x7f0801a0;
  
  public static final int anythink_reward_end_shape_oval = 0x7f0801a1;
  
  /**
   * flag_cn (0x1a2) precedes flag_en (0x1a3) because 'c' < 'e'. The two-letter tags decide the
   * order by their first character alone.
   */
  public static final int anythink_reward_flag_cn = 0x7f0801a2;
  
  public static final int anythink_reward_flag_en = 0x7f0801a3;
  
  public static final int anythink_reward_more_offer_default_bg = 0x7f0801a4;
  
  public static final int anythink_reward_notice = 0x7f0801a5;
  
  public static final int anythink_reward_popview_close = 0x7f0801a6;
  
  public static final int anythink_reward_shape_choice = 0x7f0801a7;
  
  public static final int anythink_reward_shape_choice_rl = 0x7f0801a8;
  
  public static final int anythink_reward_shape_end_pager = 0x7f0801a9;
  
  /**
   * shape_mf_selector (0x1aa) precedes shape_mof_like_normal (0x1ab) because, after "shape_m", 'f'
   * is below 'o'. The like_normal and like_pressed pair then ends at 0x1ac.
   */
  public static final int anythink_reward_shape_mf_selector = 0x7f0801aa;
  
  public static final int anythink_reward_shape_mof_like_normal = 0x7f0801ab;
  
  public static final int anythink_reward_shape_mof_like_pressed = 0x7f0801ac;
  
  public static final int anythink_reward_shape_order = 0x7f0801ad;
  
  public static final int anythink_reward_shape_order_history = 0x7f0801ae;
  
  public static final int anythink_reward_shape_progress = 0x7f0801af;
  
  public static final int anythink_reward_shape_videoend_buttonbg = 0x7f0801b0;
  
  public static final int anythink_reward_sound_close = 0x7f0801b1;
  
  public static final int anythink_reward_sound_open = 0x7f0801b2;
  
  public static final int anythink_reward_tips_icon = 0x7f0801b3;
  
  public static final int anythink_reward_tips_icon_check = 0x7f0801b4;
  
  public static final int anythink_reward_user = 0x7f0801b5;
  
  public static final int anythink_reward_vast_end_close = 0x7f0801b6;
  
  public static final int anythink_reward_vast_end_ok = 0x7f0801b7;
  
  public static final int anythink_reward_video_icon = 0x7f0801b8;
  
  public static final int anythink_reward_video_progressbar_bg = 0x7f0801b9;
  
  public static final int anythink_reward_video_time_count_num_bg = 0x7f0801ba;
  
  public static final int anythink_shape_corners_bg = 0x7f0801bb;
  
  public static final int anythink_shape_splash_circle_14 = 0x7f0801bc;
  
  public static final int anythink_shape_splash_corners_14 = 0x7f0801bd;
  
  public static final int anythink_shape_splash_rightbottom_corners_10 = 0x7f0801be;
  
  public static final int anythink_slide_hand = 0x7f0801bf;
  
  public static final int anythink_slide_rightarrow = 0x7f0801c0;
  
  public static final int anythink_splash_ad = 0x7f0801c1;
  
  /**
   * splash_ad (0x1c1) is a prefix of splash_ad_en (0x1c2). Then "ad_e" < "ad_r" places the
   * right_bottom_corner names after it, with _en (0x1c3) before _zh (0x1c4) since 'e' < 'z'.
   */
  public static final int anythink_splash_ad_en = 0x7f0801c2;
  
  public static final int anythink_splash_ad_right_bottom_corner_en = 0x7f0801c3;
  
  public static final int anythink_splash_ad_right_bottom_corner_zh = 0x7f0801c4;
  
  public static final int anythink_splash_btn_arrow_right = 0x7f0801c5;
  
  public static final int anythink_splash_btn_circle = 0x7f0801c6;
  
  public static final int anythink_splash_btn_finger = 0x7f0801c7;
  
  public static final int anythink_splash_btn_go = 0x7f0801c8;
  
  public static final int anythink_splash_btn_light = 0x7f0801c9;
  
  public static final int anythink_splash_btn_shake = 0x7f0801ca;
  
  /**
   * button_bg_gray (0x1cb) precedes button_bg_gray_55 (0x1cc) by the prefix rule. button_bg_green
   * (0x1cd) follows because "gra" < "gre".
   */
  public static final int anythink_splash_button_bg_gray = 0x7f0801cb;
  
  public static final int anythink_splash_button_bg_gray_55 = 0x7f0801cc;
  
  public static final int anythink_splash_button_bg_green = 0x7f0801cd;
  
  public static final int anythink_splash_close_bg = 0x7f0801ce;
  
  public static final int anythink_splash_m_circle = 0x7f0801cf;
  
  public static final int anythink_splash_notice = 0x7f0801d0;
  
  public static final int anythink_splash_pop_ad = 0x7f0801d1;
  
  public static final int anythink_splash_pop_ad_en = 0x7f0801d2;
  
  public static final int anythink_splash_popview_close = 0x7f0801d3;
  
  public static final int anythink_splash_popview_default = 0x7f0801d4;
  
  /**
   * full_star (0x1d5) precedes full_while_star (0x1d6) because "full_s" < "full_w". half_star
   * (0x1d7) is the last entry before the avd_ names start at 0x1d8, since "an" < "av".
   */
  public static final int anythink_video_common_full_star = 0x7f0801d5;
  
  public static final int anythink_video_common_full_while_star = 0x7f0801d6;
  
  public static final int anythink_video_common_half_star = 0x7f0801d7;
  
  /**
   * avd_hide_password (0x1d8) and avd_show_password (0x1d9) are ordered by 'h' < 's'. Compare
   * m3_avd_hide_password at 0x342, which carries the same tail under another prefix and gets an
   * unrelated id.
   */
  public static final int avd_hide_password = 0x7f0801d8;
  
  public static final int avd_show_password = 0x7f0801d9;
  
  public static final int background_login_btn = 0x7f0801da;
  
  /**
   * banner_place_holder (0x1db) sorts before banner_placeholder (0x1dc) because '_' (0x5F) is
   * below 'h' (0x68). The two names are distinct and each has its own id.
   */
  public static final int banner_place_holder = 0x7f0801db;
  
  public static final int banner_placeholder = 0x7f0801dc;
  
  /**
   * bg_add (0x1dd) opens the bg_ names, after the banner names because "ba" < "bg".
   */
  public static final int bg_add = 0x7f0801dd;
  
  public static final int bg_all_ranking_shadow = 0x7f0801de;
  
  public static final int bg_auto_reading_dialog = 0x7f0801df;
  
  public static final int bg_banner_mask = 0x7f0801e0;
  
  public static final int bg_book_tag = 0x7f0801e1;
  
  public static final int bg_border_dialog_14dp = 0x7f0801e2;
  
  public static final int bg_boxing_default_image = 0x7f0801e3;
  
  public static final int bg_btn_add_library_disable = 0x7f0801e4;
  
  public static final int bg_btn_error_layout = 0x7f0801e5;
  
  /**
   * Within bg_btn_solid_, characters are compared one by one: '4' (0x34) sorts before 'f', which
   * sorts before 't', since digits are below lowercase letters in ASCII. That yields 0x1e6, 0x1e7,
   * then the theme names, with _20 (0x1e8) before _24 (0x1e9).
   */
  public static final int bg_btn_solid_4d000_6 = 0x7f0801e6;
  
  public static final int bg_btn_solid_f7f7fb_6 = 0x7f0801e7;
  
  public static final int bg_btn_solid_theme_20 = 0x7f0801e8;
  
  public static final int bg_btn_solid_theme_24 = 0x7f0801e9;
  
  /**
   * stroke_theme_12 (0x1ea) precedes stroke_theme_6 (0x1eb) because '1' < '6'. This is the reverse
   * of numeric order.
   */
  public static final int bg_btn_stroke_theme_12 = 0x7f0801ea;
  
  public static final int bg_btn_stroke_theme_6 = 0x7f0801eb;
  
  public static final int bg_chapter_download_notification = 0x7f0801ec;
  
  public static final int bg_comment_dialog = 0x7f0801ed;
  
  public static final int bg_comment_float_bubble_left = 0x7f0801ee;
  
  public static final int bg_comment_float_bubble_right = 0x7f0801ef;
  
  public static final int bg_common_color_btn_r8 = 0x7f0801f0;
  
  public static final int bg_common_dialog = 0x7f0801f1;
  
  public static final int bg_common_dialog_r12 = 0x7f0801f2;
  
  public static final int bg_cover_bottom_shadow = 0x7f0801f3;
  
  public static final int bg_dia_notification = 0x7f0801f4;
  
  /**
   * bg_dialog_1_button (0x1f5) precedes bg_dialog_1afff_8dp (0x1f6) because '_' is below 'a'.
   * bg_dialog_2_button (0x1f7) follows because '1' < '2'.
   */
  public static final int bg_dialog_1_button = 0x7f0801f5;
  
  public static final int bg_dialog_1afff_8dp = 0x7f0801f6;
  
  public static final int bg_dialog_2_button = 0x7f0801f7;
  
  public static final int bg_dialog_4 = 0x7f0801f8;
  
  public static final int bg_dialog_5 = 0x7f0801f9;
  
  /**
   * bg_dialog_5 (0x1f9) is a prefix of bg_dialog_5_book (0x1fa). Among the names starting
   * bg_dialog_6_, "6_book" (0x1fb) and "6_book_gems" (0x1fc) precede "6_button" (0x1fd) because
   * "bo" < "bu".
   */
  public static final int bg_dialog_5_book = 0x7f0801fa;
  
  public static final int bg_dialog_6_book = 0x7f0801fb;
  
  public static final int bg_dialog_6_book_gems = 0x7f0801fc;
  
  public static final int bg_dialog_6_button = 0x7f0801fd;
  
  public static final int bg_dialog_add_to_library = 0x7f0801fe;
  
  public static final int bg_dialog_bind = 0x7f0801ff;
  
  public static final int bg_dialog_bind_cancel = 0x7f080200;
  
  public static final int bg_dialog_bind_confirm = 0x7f080201;
  
  public static final int bg_dialog_btn_add_to_library_selector = 0x7f080202;
  
  public static final int bg_dialog_btn_solid_f5575f_20 = 0x7f080203;
  
  public static final int bg_dialog_btn_stroke_d6d6d6_20 = 0x7f080204;
  
  public static final int bg_dialog_cancel_button = 0x7f080205;
  
  public static final int bg_dialog_privacy_agreement = 0x7f080206;
  
  public static final int bg_dialog_rounded_white = 0x7f080207;
  
  public static final int bg_dialog_top_view = 0x7f080208;
  
  public static final int bg_dialog_white_8dp = 0x7f080209;
  
  public static final int bg_dialog_white_top_round = 0x7f08020a;
  
  public static final int bg_discover_search = 0x7f08020b;
  
  /**
   * bg_email_btn_disable, enable and selector take 0x20c to 0x20e, in the order 'd' < 'e' < 's'.
   * The edit names (0x20f, 0x210) follow because "btn" < "edit".
   */
  public static final int bg_email_btn_disable = 0x7f08020c;
  
  public static final int bg_email_btn_enable = 0x7f08020d;
  
  public static final int bg_email_btn_selector = 0x7f08020e;
  
  public static final int bg_email_edit = 0x7f08020f;
  
  public static final int bg_email_edit_error = 0x7f080210;
  
  public static final int bg_email_suffix = 0x7f080211;
  
  public static final int bg_exit_recommend_top = 0x7f080212;
  
  public static final int bg_feed_back_input = 0x7f080213;
  
  public static final int bg_feed_back_item_type = 0x7f080214;
  
  public static final int bg_feed_back_submit_selected = 0x7f080215;
  
  public static final int bg_home_footer_change_normal = 0x7f080216;
  
  public static final int bg_home_footer_change_pressed = 0x7f080217;
  
  public static final int bg_home_loading_shimmer_book = 0x7f080218;
  
  public static final int bg_home_loading_shimmer_text = 0x7f080219;
  
  public static final int bg_home_radius_bottom = 0x7f08021a;
  
  public static final int bg_home_radius_top = 0x7f08021b;
  
  public static final int bg_index_fast_scroll = 0x7f08021c;
  
  public static final int bg_item_filter_search_checked = 0x7f08021d;
  
  public static final int bg_item_filter_search_selector = 0x7f08021e;
  
  public static final int bg_item_filter_search_uncheck = 0x7f08021f;
  
  public static final int bg_item_history_search = 0x7f080220;
  
  public static final int bg_item_home_tab_normal = 0x7f080221;
  
  public static final int bg_item_home_tab_select = 0x7f080222;
  
  /**
   * top_tag_select (0x223) and top_tag_unselect (0x224) come before toptag (0x225) because, after
   * "home_top", '_' is below 't'.
   */
  public static final int bg_item_home_top_tag_select = 0x7f080223;
  
  public static final int bg_item_home_top_tag_unselect = 0x7f080224;
  
  public static final int bg_item_home_toptag = 0x7f080225;
  
  public static final int bg_item_hot_search = 0x7f080226;
  
  public static final int bg_item_index_normal = 0x7f080227;
  
  public static final int bg_item_index_select = 0x7f080228;
  
  public static final int bg_item_message_book_info = 0x7f080229;
  
  public static final int bg_item_message_more = 0x7f08022a;
  
  public static final int bg_item_mine_top = 0x7f08022b;
  
  /**
   * setting_normal (0x22c) precedes setting_select (0x22d) because 'n' < 's'. The same
   * normal/select ordering holds for the tab and index pairs just above.
   */
  public static final int bg_item_setting_normal = 0x7f08022c;
  
  public static final int bg_item_setting_select = 0x7f08022d;
  
  public static final int bg_lib_reommend_unlike = 0x7f08022e;
  
  public static final int bg_lib_top_more = 0x7f08022f;
  
  public static final int bg_list_book_tag = 0x7f080230;
  
  public static final int bg_main_theme_r6 = 0x7f080231;
  
  public static final int bg_message_system = 0x7f080232;
  
  public static final int bg_native_ad_btn = 0x7f080233;
  
  /**
   * ad_flag (0x234) is a prefix of ad_flag_top_left (0x235). Then ad_from (0x236) and
   * ad_from_bottom (0x237) follow because "fl" < "fr".
   */
  public static final int bg_native_ad_flag = 0x7f080234;
  
  public static final int bg_native_ad_flag_top_left = 0x7f080235;
  
  public static final int bg_native_ad_from = 0x7f080236;
  
  public static final int bg_native_ad_from_bottom = 0x7f080237;
  
  public static final int bg_nav_badge = 0x7f080238;
  
  /**
   * bg_night_shader_book_cover (0x239) and bg_shader_book_cover (0x24a) share their tail. They are
   * still 0x24a − 0x239 = 17 ids apart, because position depends on the start of the name.
   */
  public static final int bg_night_shader_book_cover = 0x7f080239;
  
  public static final int bg_notification_head = 0x7f08023a;
  
  public static final int bg_notification_un_read = 0x7f08023b;
  
  public static final int bg_notify_turn_on = 0x7f08023c;
  
  public static final int bg_play_end_tip = 0x7f08023d;
  
  public static final int bg_player_bottom_shadow = 0x7f08023e;
  
  public static final int bg_player_top_shadow = 0x7f08023f;
  
  public static final int bg_premium_vouchers = 0x7f080240;
  
  public static final int bg_privacy_agree = 0x7f080241;
  
  public static final int bg_rank_solid_33020103_left6_right18 = 0x7f080242;
  
  public static final int bg_rating_feedback = 0x7f080243;
  
  public static final int bg_rating_head = 0x7f080244;
  
  public static final int bg_reader_more_white = 0x7f080245;
  
  public static final int bg_reward_item = 0x7f080246;
  
  public static final int bg_search_input = 0x7f080247;
  
  public static final int bg_search_more_circle = 0x7f080248;
  
  public static final int bg_section_change = 0x7f080249;
  
  public static final int bg_shader_book_cover = 0x7f08024a;
  
  public static final int bg_shadow_home_tab = 0x7f08024b;
  
  public static final int bg_shape_oval_reply = 0x7f08024c;
  
  public static final int bg_stroke_605c64_20 = 0x7f08024d;
  
  public static final int bg_total_pv = 0x7f08024e;
  
  public static final int bg_web_report_error_input = 0x7f08024f;
  
  public static final int bg_webview_dia_item = 0x7f080250;
  
  public static final int bg_white_corner_8 = 0x7f080251;
  
  public static final int brvah_sample_footer_loading = 0x7f080252;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f080253;
  
  /**
   * The four checkbox names take 0x254 to 0x257. checked_mtrl precedes checked_to_unchecked
   * because 'm' < 't'. Both precede the unchecked names because "ch" < "un".
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080254;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080255;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080256;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080257;
  
  public static final int btn_login_base = 0x7f080258;
  
  public static final int btn_login_disable = 0x7f080259;
  
  public static final int btn_login_press = 0x7f08025a;
  
  public static final int btn_radio_off_mtrl = 0x7f08025b;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08025c;
  
  public static final int btn_radio_on_mtrl = 0x7f08025d;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08025e;
  
  /**
   * button_01_disabled (0x25f) follows every btn_ name because "bt" < "bu". Its normal and pressed
   * partners take 0x260 and 0x261.
   */
  public static final int button_01_disabled = 0x7f08025f;
  
  public static final int button_01_normal = 0x7f080260;
  
  public static final int button_01_pressed = 0x7f080261;
  
  public static final int button_notice_check = 0x7f080262;
  
  public static final int button_red_round_48 = 0x7f080263;
  
  /**
   * First of 23 consecutive com_ names, from 0x264 to 0x27a. They come before comment_ and common_
   * names because '_' is below 'm'.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080264;
  
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080265;
  
  public static final int com_facebook_auth_dialog_header_background = 0x7f080266;
  
  public static final int com_facebook_button_background = 0x7f080267;
  
  public static final int com_facebook_button_icon = 0x7f080268;
  
  public static final int com_facebook_button_like_background = 0x7f080269;
  
  public static final int com_facebook_button_like_icon_selected = 0x7f08026a;
  
  public static final int com_facebook_button_send_background = 0x7f08026b;
  
  public static final int com_facebook_button_send_icon_blue = 0x7f08026c;
  
  public static final int com_facebook_button_send_icon_white = 0x7f08026d;
  
  public static final int com_facebook_close = 0x7f08026e;
  
  public static final int com_facebook_favicon_blue = 0x7f08026f;
  
  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080270;
  
  public static final int com_facebook_profile_picture_blank_square = 0x7f080271;
  
  public static final int com_facebook_send_button_icon = 0x7f080272;
  
  public static final int com_facebook_tooltip_black_background = 0x7f080273;
  
  public static final int com_facebook_tooltip_black_bottomnub = 0x7f080274;
  
  public static final int com_facebook_tooltip_black_topnub = 0x7f080275;
  
  public static final int com_facebook_tooltip_black_xout = 0x7f080276;
  
  public static final int com_facebook_tooltip_blue_background = 0x7f080277;
  
  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080278;
  
  public static final int com_facebook_tooltip_blue_topnub = 0x7f080279;
  
  public static final int com_facebook_tooltip_blue_xout = 0x7f08027a;
  
  /**
   * comment_flag_like (0x27b) follows the com_ names because "com_" < "comm". It precedes
   * common_btn_background (0x27c) because "comme" < "commo".
   */
  public static final int comment_flag_like = 0x7f08027b;
  
  public static final int common_btn_background = 0x7f08027c;
  
  public static final int common_full_open_on_phone = 0x7f08027d;
  
  /**
   * In the signin_btn names, icon_dark (0x27e) precedes dark_focused (0x27f), dark_normal (0x280)
   * and dark_normal_background (0x281). icon_disabled (0x282) follows because "da" < "di". The
   * light group takes 0x283 to 0x286, and the text_ names repeat the pattern from 0x287 to 0x28f,
   * with text_disabled at 0x28b.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08027e;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08027f;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080280;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080281;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f080282;
  
  public static final int common_google_signin_btn_icon_light = 0x7f080283;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080284;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080285;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080286;
  
  public static final int common_google_signin_btn_text_dark = 0x7f080287;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080288;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080289;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08028a;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f08028b;
  
  public static final int common_google_signin_btn_text_light = 0x7f08028c;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f08028d;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f08028e;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08028f;
  
  /**
   * compat_splash_screen (0x290) follows all common_ names because "comm" < "comp". Its
   * no_icon_background variant, an extension of the same name, takes 0x291.
   */
  public static final int compat_splash_screen = 0x7f080290;
  
  public static final int compat_splash_screen_no_icon_background = 0x7f080291;
  
  /**
   * default_cover (0x292) precedes the design_ names (0x293 to 0x297) because "def" < "des".
   */
  public static final int default_cover = 0x7f080292;
  
  public static final int design_fab_background = 0x7f080293;
  
  public static final int design_ic_visibility = 0x7f080294;
  
  public static final int design_ic_visibility_off = 0x7f080295;
  
  public static final int design_password_eye = 0x7f080296;
  
  public static final int design_snackbar_background = 0x7f080297;
  
  /**
   * dia_remove_bookmark_cancel (0x298) precedes confirm (0x299) because "ca" < "co". Both come
   * before dialog_close_2 (0x29a) because "dia_" < "dial".
   */
  public static final int dia_remove_bookmark_cancel = 0x7f080298;
  
  public static final int dia_remove_bookmark_confirm = 0x7f080299;
  
  public static final int dialog_close_2 = 0x7f08029a;
  
  public static final int fingerprint_dialog_error = 0x7f08029b;
  
  public static final int fingerprint_dialog_fp_icon = 0x7f08029c;
  
  public static final int friend_thumbnail = 0x7f08029d;
  
  public static final int googleg_disabled_color_18 = 0x7f08029e;
  
  public static final int googleg_standard_color_18 = 0x7f08029f;
  
  public static final int group_thumbnail = 0x7f0802a0;
  
  /**
   * ic_ad_close (0x2a1) opens a run of 137 ic_ names that ends at 0x329, since 0x329 − 0x2a1 + 1 =
   * 137.
   */
  public static final int ic_ad_close = 0x7f0802a1;
  
  public static final int ic_all_ranking_arrow = 0x7f0802a2;
  
  /**
   * After the shared "ic_arrow_back_", the 24dp names come before black_24 because '2' (0x32) is
   * below 'b'. The result is 0x2a3 for 24dp, 0x2a4 for 24dp_white and 0x2a5 for black_24.
   */
  public static final int ic_arrow_back_24dp = 0x7f0802a3;
  
  public static final int ic_arrow_back_24dp_white = 0x7f0802a4;
  
  public static final int ic_arrow_back_black_24 = 0x7f0802a5;
  
  public static final int ic_arrow_right_black = 0x7f0802a6;
  
  public static final int ic_arrow_right_gray = 0x7f0802a7;
  
  public static final int ic_avatar_vip = 0x7f0802a8;
  
  public static final int ic_book_rate_star = 0x7f0802a9;
  
  public static final int ic_book_rate_star_dialog = 0x7f0802aa;
  
  /**
   * call_answer (0x2ab) precedes call_answer_low (0x2ac). call_answer_video (0x2ad) and
   * call_answer_video_low (0x2ae) follow because "lo" < "vi". The decline pair then takes 0x2af
   * and 0x2b0.
   */
  public static final int ic_call_answer = 0x7f0802ab;
  
  public static final int ic_call_answer_low = 0x7f0802ac;
  
  public static final int ic_call_answer_video = 0x7f0802ad;
  
  public static final int ic_call_answer_video_low = 0x7f0802ae;
  
  public static final int ic_call_decline = 0x7f0802af;
  
  public static final int ic_call_decline_low = 0x7f0802b0;
  
  public static final int ic_clear_black_24 = 0x7f0802b1;
  
  public static final int ic_clock_black_24dp = 0x7f0802b2;
  
  public static final int ic_detail_expand = 0x7f0802b3;
  
  public static final int ic_detail_like_red = 0x7f0802b4;
  
  public static final int ic_detail_top_arrow = 0x7f0802b5;
  
  public static final int ic_dialog_vip_btn_bg = 0x7f0802b6;
  
  public static final int ic_dialog_vip_prime_benefits_successful_bg = 0x7f0802b7;
  
  public static final int ic_edit_checked = 0x7f0802b8;
  
  public static final int ic_edit_unchecked = 0x7f0802b9;
  
  public static final int ic_email_clear_text = 0x7f0802ba;
  
  public static final int ic_email_input_hide_pwd = 0x7f0802bb;
  
  public static final int ic_email_input_show_pwd = 0x7f0802bc;
  
  public static final int ic_filter_clear = 0x7f0802bd;
  
  public static final int ic_history_clear = 0x7f0802be;
  
  public static final int ic_home_footer_change = 0x7f0802bf;
  
  public static final int ic_home_more_arrow = 0x7f0802c0;
  
  /**
   * The nav names come in normal/select pairs: collect at 0x2c1 and 0x2c2, mine at 0x2c3 and
   * 0x2c4, theater at 0x2c5 and 0x2c6. The pairs sort by 'c' < 'm' < 't', then 'n' < 's'.
   */
  public static final int ic_home_nav_collect_normal = 0x7f0802c1;
  
  public static final int ic_home_nav_collect_select = 0x7f0802c2;
  
  public static final int ic_home_nav_mine_normal = 0x7f0802c3;
  
  public static final int ic_home_nav_mine_select = 0x7f0802c4;
  
  public static final int ic_home_nav_theater_normal = 0x7f0802c5;
  
  public static final int ic_home_nav_theater_select = 0x7f0802c6;
  
  public static final int ic_home_tab_more = 0x7f0802c7;
  
  public static final int ic_home_tab_search = 0x7f0802c8;
  
  public static final int ic_home_total_pv = 0x7f0802c9;
  
  public static final int ic_icon_bookmark = 0x7f0802ca;
  
  public static final int ic_img_earn_rewards_close = 0x7f0802cb;
  
  public static final int ic_img_remove = 0x7f0802cc;
  
  public static final int ic_item_collection_default = 0x7f0802cd;
  
  public static final int ic_item_message_content_more = 0x7f0802ce;
  
  public static final int ic_keyboard_black_24dp = 0x7f0802cf;
  
  /**
   * ic_language_en (0x2d0) precedes ic_language_zh (0x2d1). ic_language_zh is a prefix of
   * ic_language_zh_tw (0x2d2), so it comes before that name too.
   */
  public static final int ic_language_en = 0x7f0802d0;
  
  public static final int ic_language_zh = 0x7f0802d1;
  
  public static final int ic_language_zh_tw = 0x7f0802d2;
  
  public static final int ic_login_email = 0x7f0802d3;
  
  public static final int ic_login_google = 0x7f0802d4;
  
  /**
   * ic_m3_chip_check (0x2d5) sits after ic_login_google (0x2d4) because 'l' < 'm'. It sits before
   * ic_main_message (0x2d8) because '3' (0x33) is below 'a'.
   */
  public static final int ic_m3_chip_check = 0x7f0802d5;
  
  public static final int ic_m3_chip_checked_circle = 0x7f0802d6;
  
  public static final int ic_m3_chip_close = 0x7f0802d7;
  
  public static final int ic_main_message = 0x7f0802d8;
  
  public static final int ic_message_more_delete = 0x7f0802d9;
  
  public static final int ic_message_more_detail = 0x7f0802da;
  
  public static final int ic_message_more_read = 0x7f0802db;
  
  public static final int ic_message_read_all = 0x7f0802dc;
  
  public static final int ic_message_view_more = 0x7f0802dd;
  
  public static final int ic_mine_arrow = 0x7f0802de;
  
  public static final int ic_mine_coins = 0x7f0802df;
  
  public static final int ic_mine_gems = 0x7f0802e0;
  
  public static final int ic_mine_help = 0x7f0802e1;
  
  public static final int ic_mine_message = 0x7f0802e2;
  
  public static final int ic_mine_rate = 0x7f0802e3;
  
  public static final int ic_mine_setting = 0x7f0802e4;
  
  public static final int ic_mine_share = 0x7f0802e5;
  
  public static final int ic_mine_vip_monthly = 0x7f0802e6;
  
  public static final int ic_mine_vip_yearly = 0x7f0802e7;
  
  public static final int ic_mine_vouchers = 0x7f0802e8;
  
  /**
   * ic_mission_checked_sp (0x2e9) follows ic_mine_vouchers (0x2e8) because "min" < "mis".
   */
  public static final int ic_mission_checked_sp = 0x7f0802e9;
  
  public static final int ic_more_arrow = 0x7f0802ea;
  
  public static final int ic_msg_comment = 0x7f0802eb;
  
  public static final int ic_msg_follow = 0x7f0802ec;
  
  public static final int ic_msg_system = 0x7f0802ed;
  
  public static final int ic_msg_writer = 0x7f0802ee;
  
  /**
   * The ic_mtrl_ names (0x2ef to 0x2f2) follow the ic_msg_ names because 's' < 't'.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0802ef;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0802f0;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0802f1;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0802f2;
  
  public static final int ic_navigation_collect = 0x7f0802f3;
  
  public static final int ic_navigation_mine = 0x7f0802f4;
  
  public static final int ic_navigation_theater = 0x7f0802f5;
  
  public static final int ic_normal_dia_close = 0x7f0802f6;
  
  public static final int ic_other_sign_in = 0x7f0802f7;
  
  /**
   * ic_passkey (0x2f8) precedes ic_password (0x2f9) because "passk" < "passw".
   */
  public static final int ic_passkey = 0x7f0802f8;
  
  public static final int ic_password = 0x7f0802f9;
  
  /**
   * player_collect (0x2fa) is a prefix of player_collected (0x2fb), and player_like (0x2fe) is a
   * prefix of player_liked (0x2ff).
   */
  public static final int ic_player_collect = 0x7f0802fa;
  
  public static final int ic_player_collected = 0x7f0802fb;
  
  public static final int ic_player_eps_more = 0x7f0802fc;
  
  public static final int ic_player_eps_start = 0x7f0802fd;
  
  public static final int ic_player_like = 0x7f0802fe;
  
  public static final int ic_player_liked = 0x7f0802ff;
  
  /**
   * 0x7f080300 holds index 768, one past 0x2ff (767). The second byte of the entry field changes
   * from 0x02 to 0x03 while the type byte stays 0x08.
   */
  public static final int ic_player_toolbar_more = 0x7f080300;
  
  public static final int ic_profile_avatar_tips = 0x7f080301;
  
  public static final int ic_rating_dialog_close = 0x7f080302;
  
  public static final int ic_read_log_selected_all = 0x7f080303;
  
  public static final int ic_read_log_selected_none = 0x7f080304;
  
  public static final int ic_reply = 0x7f080305;
  
  public static final int ic_report_error_checkbox = 0x7f080306;
  
  public static final int ic_search_black_24 = 0x7f080307;
  
  public static final int ic_search_filter_black = 0x7f080308;
  
  public static final int ic_search_filter_blue = 0x7f080309;
  
  public static final int ic_search_filter_btn_selector = 0x7f08030a;
  
  public static final int ic_search_hint_history_clear_all = 0x7f08030b;
  
  public static final int ic_search_hot = 0x7f08030c;
  
  public static final int ic_search_more = 0x7f08030d;
  
  public static final int ic_search_relate = 0x7f08030e;
  
  public static final int ic_search_title = 0x7f08030f;
  
  public static final int ic_share_dialog_facebook = 0x7f080310;
  
  public static final int ic_share_dialog_more = 0x7f080311;
  
  public static final int ic_shelf_delete = 0x7f080312;
  
  public static final int ic_total_pv = 0x7f080313;
  
  public static final int ic_transparent_svg = 0x7f080314;
  
  public static final int ic_update_tint = 0x7f080315;
  
  /**
   * ic_user_action_dialog_close (0x316) precedes ic_user_ation_dialog_gift (0x317) because, after
   * "ic_user_a", 'c' is below 't'.
   */
  public static final int ic_user_action_dialog_close = 0x7f080316;
  
  public static final int ic_user_ation_dialog_gift = 0x7f080317;
  
  public static final int ic_user_default = 0x7f080318;
  
  public static final int ic_user_dialog_2_close = 0x7f080319;
  
  public static final int ic_user_feed_back_num = 0x7f08031a;
  
  public static final int ic_user_info_email = 0x7f08031b;
  
  public static final int ic_user_info_facebook = 0x7f08031c;
  
  public static final int ic_user_info_google = 0x7f08031d;
  
  public static final int ic_user_info_line = 0x7f08031e;
  
  public static final int ic_webview_dia_close = 0x7f08031f;
  
  public static final int ic_webview_dia_more_back = 0x7f080320;
  
  public static final int ic_webview_dia_more_forward = 0x7f080321;
  
  public static final int ic_webview_dia_more_refresh = 0x7f080322;
  
  public static final int ic_webview_dia_more_report = 0x7f080323;
  
  public static final int ic_webview_menu_more = 0x7f080324;
  
  public static final int ic_webview_menu_more_white = 0x7f080325;
  
  public static final int ic_webview_menu_refresh = 0x7f080326;
  
  public static final int ic_webview_menu_refresh_white = 0x7f080327;
  
  public static final int ic_webview_report_dia_checked_button = 0x7f080328;
  
  public static final int ic_webview_report_dia_uncheck_button = 0x7f080329;
  
  /**
   * icon_background (0x32a) follows every ic_ name, because '_' (0x5F) is below 'o' (0x6F) at the
   * third character.
   */
  public static final int icon_background = 0x7f08032a;
  
  public static final int icon_more_channel = 0x7f08032b;
  
  public static final int icon_notice_checked = 0x7f08032c;
  
  public static final int img_dialog_4 = 0x7f08032d;
  
  public static final int img_dialog_6_gems = 0x7f08032e;
  
  public static final int img_dialog_close = 0x7f08032f;
  
  public static final int img_earn_rewards = 0x7f080330;
  
  public static final int img_error_state = 0x7f080331;
  
  public static final int img_list_empty_state = 0x7f080332;
  
  public static final int img_message_cirle = 0x7f080333;
  
  public static final int img_msg_empty_state = 0x7f080334;
  
  public static final int img_sign = 0x7f080335;
  
  public static final int img_splash = 0x7f080336;
  
  public static final int img_user = 0x7f080337;
  
  /**
   * img_x (0x338) is one of the shortest names here. Its id is still a full 32-bit value, the
   * constant after img_user (0x337).
   */
  public static final int img_x = 0x7f080338;
  
  public static final int indeterminate_static = 0x7f080339;
  
  public static final int item_blue_btn_outline = 0x7f08033a;
  
  public static final int item_border_blue_btn = 0x7f08033b;
  
  public static final int list_checkbox_img = 0x7f08033c;
  
  public static final int list_checkbox_img_normal = 0x7f08033d;
  
  public static final int list_checkbox_img_normal_dark = 0x7f08033e;
  
  public static final int list_checkbox_img_selected = 0x7f08033f;
  
  public static final int loading_progressbar = 0x7f080340;
  
  public static final int login_button_facebook_background = 0x7f080341;
  
  /**
   * m3_avd_hide_password (0x342) follows the login_ names because 'l' < 'm'. The m3_ names (0x342
   * to 0x34c) all precede material_ (0x34d) because '3' is below 'a'.
   */
  public static final int m3_avd_hide_password = 0x7f080342;
  
  public static final int m3_avd_show_password = 0x7f080343;
  
  public static final int m3_bottom_sheet_drag_handle = 0x7f080344;
  
  public static final int m3_password_eye = 0x7f080345;
  
  public static final int m3_popupmenu_background_overlay = 0x7f080346;
  
  public static final int m3_radiobutton_ripple = 0x7f080347;
  
  public static final int m3_selection_control_ripple = 0x7f080348;
  
  public static final int m3_tabs_background = 0x7f080349;
  
  public static final int m3_tabs_line_indicator = 0x7f08034a;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f08034b;
  
  public static final int m3_tabs_transparent_background = 0x7f08034c;
  
  public static final int material_cursor_drawable = 0x7f08034d;
  
  public static final int material_ic_calendar_black_24dp = 0x7f08034e;
  
  public static final int material_ic_clear_black_24dp = 0x7f08034f;
  
  public static final int material_ic_edit_black_24dp = 0x7f080350;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080351;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080352;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080353;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080354;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080355;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080356;
  
  /**
   * First of a 154-name run, from 0x357 to 0x3f0. Many suffixes also appear in the run from 0x86
   * up. arrow_down_white there is 0x86 and here is 0x357, 721 apart, and banner_close is also 721
   * apart (0x8a and 0x35b). But cm_backward is 0x92 against 0x364, 722 apart, because a different
   * number of names sorts between them, so no fixed offset links the two runs.
   */
  public static final int mbridge_arrow_down_white = 0x7f080357;
  
  public static final int mbridge_arrow_down_white_blackbg = 0x7f080358;
  
  public static final int mbridge_arrow_up_black = 0x7f080359;
  
  public static final int mbridge_arrow_up_white = 0x7f08035a;
  
  public static final int mbridge_banner_close = 0x7f08035b;
  
  public static final int mbridge_bottom_media_control = 0x7f08035c;
  
  public static final int mbridge_cm_alertview_bg = 0x7f08035d;
  
  public static final int mbridge_cm_alertview_cancel_bg = 0x7f08035e;
  
  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08035f;
  
  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080360;
  
  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080361;
  
  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080362;
  
  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080363;
  
  public static final int mbridge_cm_backward = 0x7f080364;
  
  public static final int mbridge_cm_backward_disabled = 0x7f080365;
  
  public static final int mbridge_cm_backward_nor = 0x7f080366;
  
  public static final int mbridge_cm_backward_selected = 0x7f080367;
  
  public static final int mbridge_cm_browser = 0x7f080368;
  
  /**
   * cm_btn_shake (0x369) sits after cm_browser (0x368) and before cm_circle_50black (0x36a), since
   * "br" < "bt" < "ci".
   */
  public static final int mbridge_cm_btn_shake = 0x7f080369;
  
  public static final int mbridge_cm_circle_50black = 0x7f08036a;
  
  public static final int mbridge_cm_end_animation = 0x7f08036b;
  
  public static final int mbridge_cm_exits = 0x7f08036c;
  
  public static final int mbridge_cm_exits_nor = 0x7f08036d;
  
  public static final int mbridge_cm_exits_selected = 0x7f08036e;
  
  public static final int mbridge_cm_feedback_btn_bg = 0x7f08036f;
  
  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080370;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080371;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080372;
  
  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080373;
  
  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080374;
  
  public static final int mbridge_cm_forward = 0x7f080375;
  
  public static final int mbridge_cm_forward_disabled = 0x7f080376;
  
  public static final int mbridge_cm_forward_nor = 0x7f080377;
  
  public static final int mbridge_cm_forward_selected = 0x7f080378;
  
  public static final int mbridge_cm_head = 0x7f080379;
  
  public static final int mbridge_cm_highlight = 0x7f08037a;
  
  public static final int mbridge_cm_progress = 0x7f08037b;
  
  /**
   * cm_progress (0x37b) is a prefix of cm_progress_drawable (0x37c) and cm_progress_icon (0x37d).
   * The last two are ordered by 'd' < 'i'.
   */
  public static final int mbridge_cm_progress_drawable = 0x7f08037c;
  
  public static final int mbridge_cm_progress_icon = 0x7f08037d;
  
  public static final int mbridge_cm_refresh = 0x7f08037e;
  
  public static final int mbridge_cm_refresh_nor = 0x7f08037f;
  
  public static final int mbridge_cm_refresh_selected = 0x7f080380;
  
  public static final int mbridge_cm_tail = 0x7f080381;
  
  public static final int mbridge_demo_star_nor = 0x7f080382;
  
  public static final int mbridge_demo_star_sel = 0x7f080383;
  
  public static final int mbridge_finger_media_control = 0x7f080384;
  
  public static final int mbridge_icon_click_circle = 0x7f080385;
  
  public static final int mbridge_icon_click_hand = 0x7f080386;
  
  public static final int mbridge_icon_play_bg = 0x7f080387;
  
  public static final int mbridge_interstitial_close = 0x7f080388;
  
  public static final int mbridge_interstitial_over = 0x7f080389;
  
  public static final int mbridge_native_advanced_close_icon = 0x7f08038a;
  
  public static final int mbridge_native_bg_loading_camera = 0x7f08038b;
  
  public static final int mbridge_nativex_close = 0x7f08038c;
  
  public static final int mbridge_nativex_cta_land_nor = 0x7f08038d;
  
  public static final int mbridge_nativex_cta_land_pre = 0x7f08038e;
  
  public static final int mbridge_nativex_cta_por_nor = 0x7f08038f;
  
  public static final int mbridge_nativex_cta_por_pre = 0x7f080390;
  
  public static final int mbridge_nativex_full_land_close = 0x7f080391;
  
  public static final int mbridge_nativex_full_protial_close = 0x7f080392;
  
  public static final int mbridge_nativex_fullview_background = 0x7f080393;
  
  public static final int mbridge_nativex_pause = 0x7f080394;
  
  public static final int mbridge_nativex_play = 0x7f080395;
  
  public static final int mbridge_nativex_play_bg = 0x7f080396;
  
  public static final int mbridge_nativex_play_progress = 0x7f080397;
  
  /**
   * sound k takes 0x7f080397 + k for k from 1 to 8, so sound5 is 0x39c. sound_animation (0x3a0)
   * comes after sound8 because digits (0x30 to 0x39) sort below '_' (0x5F).
   */
  public static final int mbridge_nativex_sound1 = 0x7f080398;
  
  public static final int mbridge_nativex_sound2 = 0x7f080399;
  
  public static final int mbridge_nativex_sound3 = 0x7f08039a;
  
  public static final int mbridge_nativex_sound4 = 0x7f08039b;
  
  public static final int mbridge_nativex_sound5 = 0x7f08039c;
  
  public static final int mbridge_nativex_sound6 = 0x7f08039d;
  
  public static final int mbridge_nativex_sound7 = 0x7f08039e;
  
  public static final int mbridge_nativex_sound8 = 0x7f08039f;
  
  public static final int mbridge_nativex_sound_animation = 0x7f0803a0;
  
  public static final int mbridge_nativex_sound_bg = 0x7f0803a1;
  
  public static final int mbridge_nativex_sound_close = 0x7f0803a2;
  
  public static final int mbridge_nativex_sound_open = 0x7f0803a3;
  
  public static final int mbridge_order_layout_list_bg = 0x7f0803a4;
  
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0803a5;
  
  public static final int mbridge_reward_close = 0x7f0803a6;
  
  public static final int mbridge_reward_close_ec = 0x7f0803a7;
  
  public static final int mbridge_reward_end_card_shape_bg = 0x7f0803a8;
  
  public static final int mbridge_reward_end_close_shape_oval = 0x7f0803a9;
  
  public static final int mbridge_reward_end_land_shape = 0x7f0803aa;
  
  public static final int mbridge_reward_end_pager_logo = 0x7f0803ab;
  
  public static final int mbridge_reward_end_shape_oval = 0x7f0803ac;
  
  public static final int mbridge_reward_flag_cn = 0x7f0803ad;
  
  public static final int mbridge_reward_flag_en = 0x7f0803ae;
  
  public static final int mbridge_reward_more_offer_default_bg = 0x7f0803af;
  
  public static final int mbridge_reward_notice = 0x7f0803b0;
  
  public static final int mbridge_reward_popview_close = 0x7f0803b1;
  
  public static final int mbridge_reward_shape_choice = 0x7f0803b2;
  
  public static final int mbridge_reward_shape_choice_rl = 0x7f0803b3;
  
  public static final int mbridge_reward_shape_end_pager = 0x7f0803b4;
  
  public static final int mbridge_reward_shape_mf_selector = 0x7f0803b5;
  
  public static final int mbridge_reward_shape_mof_like_normal = 0x7f0803b6;
  
  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0803b7;
  
  public static final int mbridge_reward_shape_order = 0x7f0803b8;
  
  public static final int mbridge_reward_shape_order_history = 0x7f0803b9;
  
  public static final int mbridge_reward_shape_progress = 0x7f0803ba;
  
  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0803bb;
  
  public static final int mbridge_reward_sound_close = 0x7f0803bc;
  
  public static final int mbridge_reward_sound_open = 0x7f0803bd;
  
  /**
   * The two_title names pair land before por, since 'l' < 'p'. arabia takes 0x3be and 0x3bf, and
   * russian ends at 0x3ca and 0x3cb. zh (0x3cc) is a prefix of zh_trad (0x3cd).
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f0803be;
  
  public static final int mbridge_reward_two_title_arabia_por = 0x7f0803bf;
  
  public static final int mbridge_reward_two_title_en_land = 0x7f0803c0;
  
  public static final int mbridge_reward_two_title_en_por = 0x7f0803c1;
  
  public static final int mbridge_reward_two_title_france_land = 0x7f0803c2;
  
  public static final int mbridge_reward_two_title_france_por = 0x7f0803c3;
  
  public static final int mbridge_reward_two_title_germany_land = 0x7f0803c4;
  
  public static final int mbridge_reward_two_title_germany_por = 0x7f0803c5;
  
  public static final int mbridge_reward_two_title_japan_land = 0x7f0803c6;
  
  public static final int mbridge_reward_two_title_japan_por = 0x7f0803c7;
  
  public static final int mbridge_reward_two_title_korea_land = 0x7f0803c8;
  
  public static final int mbridge_reward_two_title_korea_por = 0x7f0803c9;
  
  public static final int mbridge_reward_two_title_russian_land = 0x7f0803ca;
  
  public static final int mbridge_reward_two_title_russian_por = 0x7f0803cb;
  
  public static final int mbridge_reward_two_title_zh = 0x7f0803cc;
  
  public static final int mbridge_reward_two_title_zh_trad = 0x7f0803cd;
  
  public static final int mbridge_reward_user = 0x7f0803ce;
  
  public static final int mbridge_reward_vast_end_close = 0x7f0803cf;
  
  public static final int mbridge_reward_vast_end_ok = 0x7f0803d0;
  
  public static final int mbridge_reward_video_icon = 0x7f0803d1;
  
  /**
   * reward_video_progress_bg (0x3d2) precedes progressbar_bg (0x3d3) because '_' (0x5F) is below
   * 'b' (0x62).
   */
  public static final int mbridge_reward_video_progress_bg = 0x7f0803d2;
  
  public static final int mbridge_reward_video_progressbar_bg = 0x7f0803d3;
  
  public static final int mbridge_reward_video_time_count_num_bg = 0x7f0803d4;
  
  public static final int mbridge_shape_btn = 0x7f0803d5;
  
  public static final int mbridge_shape_corners_bg = 0x7f0803d6;
  
  public static final int mbridge_shape_line = 0x7f0803d7;
  
  public static final int mbridge_shape_splash_circle_14 = 0x7f0803d8;
  
  public static final int mbridge_shape_splash_corners_14 = 0x7f0803d9;
  
  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0803da;
  
  public static final int mbridge_slide_hand = 0x7f0803db;
  
  public static final int mbridge_slide_rightarrow = 0x7f0803dc;
  
  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0803dd;
  
  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0803de;
  
  public static final int mbridge_splash_btn_arrow_right = 0x7f0803df;
  
  public static final int mbridge_splash_btn_circle = 0x7f0803e0;
  
  public static final int mbridge_splash_btn_finger = 0x7f0803e1;
  
  public static final int mbridge_splash_btn_go = 0x7f0803e2;
  
  public static final int mbridge_splash_btn_light = 0x7f0803e3;
  
  public static final int mbridge_splash_button_bg_gray = 0x7f0803e4;
  
  public static final int mbridge_splash_button_bg_gray_55 = 0x7f0803e5;
  
  public static final int mbridge_splash_button_bg_green = 0x7f0803e6;
  
  public static final int mbridge_splash_close_bg = 0x7f0803e7;
  
  public static final int mbridge_splash_m_circle = 0x7f0803e8;
  
  public static final int mbridge_splash_notice = 0x7f0803e9;
  
  public static final int mbridge_splash_pop_ad = 0x7f0803ea;
  
  public static final int mbridge_splash_pop_ad_en = 0x7f0803eb;
  
  public static final int mbridge_splash_popview_close = 0x7f0803ec;
  
  public static final int mbridge_splash_popview_default = 0x7f0803ed;
  
  public static final int mbridge_video_common_full_star = 0x7f0803ee;
  
  public static final int mbridge_video_common_full_while_star = 0x7f0803ef;
  
  public static final int mbridge_video_common_half_star = 0x7f0803f0;
  
  /**
   * message_action_more (0x3f1) follows the 154-name run because "mb" < "me".
   */
  public static final int message_action_more = 0x7f0803f1;
  
  public static final int messenger_bubble_large_blue = 0x7f0803f2;
  
  public static final int messenger_bubble_large_white = 0x7f0803f3;
  
  public static final int messenger_bubble_small_blue = 0x7f0803f4;
  
  public static final int messenger_bubble_small_white = 0x7f0803f5;
  
  public static final int messenger_button_blue_bg_round = 0x7f0803f6;
  
  public static final int messenger_button_blue_bg_selector = 0x7f0803f7;
  
  public static final int messenger_button_send_round_shadow = 0x7f0803f8;
  
  public static final int messenger_button_white_bg_round = 0x7f0803f9;
  
  public static final int messenger_button_white_bg_selector = 0x7f0803fa;
  
  public static final int mine_vip_item_inactive_des_bg = 0x7f0803fb;
  
  /**
   * mtrl_bottomsheet_drag_handle (0x3fc) and m3_bottom_sheet_drag_handle (0x344) are different
   * names with ids 0x3fc − 0x344 = 184 apart. Each must be read from its own field.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0803fc;
  
  /**
   * mtrl_checkbox_button (0x3fd), button_checked_unchecked (0x3fe) and button_icon (0x3ff) come
   * first. The six icon_ names follow at 0x400 to 0x405, and button_unchecked_checked (0x406)
   * comes last because "button_i" < "button_u".
   */
  public static final int mtrl_checkbox_button = 0x7f0803fd;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0803fe;
  
  public static final int mtrl_checkbox_button_icon = 0x7f0803ff;
  
  /**
   * 0x7f080400 holds index 1024, one past 0x3ff (1023). The carry moves the entry field's upper
   * byte from 0x03 to 0x04.
   */
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080400;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080401;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080402;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080403;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080404;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080405;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080406;
  
  public static final int mtrl_dialog_background = 0x7f080407;
  
  public static final int mtrl_dropdown_arrow = 0x7f080408;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080409;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08040a;
  
  public static final int mtrl_ic_cancel = 0x7f08040b;
  
  public static final int mtrl_ic_check_mark = 0x7f08040c;
  
  public static final int mtrl_ic_checkbox_checked = 0x7f08040d;
  
  public static final int mtrl_ic_checkbox_unchecked = 0x7f08040e;
  
  public static final int mtrl_ic_error = 0x7f08040f;
  
  public static final int mtrl_ic_indeterminate = 0x7f080410;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f080411;
  
  public static final int mtrl_popupmenu_background = 0x7f080412;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f080413;
  
  /**
   * mtrl_switch_thumb opens a run of ten names, 0x414 to 0x41d. Each state prefix precedes its
   * extensions: checked (0x415), checked_pressed (0x416) and checked_unchecked (0x417) sort by 'p'
   * < 'u'.
   */
  public static final int mtrl_switch_thumb = 0x7f080414;
  
  public static final int mtrl_switch_thumb_checked = 0x7f080415;
  
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080416;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080417;
  
  public static final int mtrl_switch_thumb_pressed = 0x7f080418;
  
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080419;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08041a;
  
  public static final int mtrl_switch_thumb_unchecked = 0x7f08041b;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08041c;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08041d;
  
  public static final int mtrl_switch_track = 0x7f08041e;
  
  public static final int mtrl_switch_track_decoration = 0x7f08041f;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080420;
  
  public static final int navigation_empty_icon = 0x7f080421;
  
  /**
   * The notification_ names (0x422 to 0x42d) precede notify_panel_notification_icon_bg (0x42e)
   * because "notifi" < "notify".
   */
  public static final int notification_action_background = 0x7f080422;
  
  public static final int notification_bg = 0x7f080423;
  
  public static final int notification_bg_low = 0x7f080424;
  
  public static final int notification_bg_low_normal = 0x7f080425;
  
  public static final int notification_bg_low_pressed = 0x7f080426;
  
  public static final int notification_bg_normal = 0x7f080427;
  
  public static final int notification_bg_normal_pressed = 0x7f080428;
  
  public static final int notification_icon_background = 0x7f080429;
  
  public static final int notification_oversize_large_icon_bg = 0x7f08042a;
  
  public static final int notification_template_icon_bg = 0x7f08042b;
  
  public static final int notification_template_icon_low_bg = 0x7f08042c;
  
  public static final int notification_tile_bg = 0x7f08042d;
  
  public static final int notify_panel_notification_icon_bg = 0x7f08042e;
  
  public static final int offline_dialog_background = 0x7f08042f;
  
  public static final int offline_dialog_default_icon_42dp = 0x7f080430;
  
  /**
   * place_holder_cover (0x431) sorts before placeholder_gray (0x432) because '_' is below 'h'.
   */
  public static final int place_holder_cover = 0x7f080431;
  
  public static final int placeholder_gray = 0x7f080432;
  
  public static final int placeholder_rect = 0x7f080433;
  
  public static final int player_seek_bar_red_dot = 0x7f080434;
  
  public static final int player_seek_bar_style = 0x7f080435;
  
  public static final int progress_indeterminate_horizontal = 0x7f080436;
  
  /**
   * In the pssdk_ names, progress (0x43c) precedes progress_blue (0x43d), progress_drag (0x43e)
   * and progress_drag_blue (0x43f), by the prefix rule and then 'b' < 'd'.
   */
  public static final int pssdk_draw_progress = 0x7f080437;
  
  public static final int pssdk_draw_thumb_normal = 0x7f080438;
  
  public static final int pssdk_icon_back = 0x7f080439;
  
  public static final int pssdk_icon_play = 0x7f08043a;
  
  public static final int pssdk_icon_shortplay = 0x7f08043b;
  
  public static final int pssdk_progress = 0x7f08043c;
  
  public static final int pssdk_progress_blue = 0x7f08043d;
  
  public static final int pssdk_progress_drag = 0x7f08043e;
  
  public static final int pssdk_progress_drag_blue = 0x7f08043f;
  
  public static final int pssdk_shape_error_btn = 0x7f080440;
  
  public static final int pssdk_thumb_dragged = 0x7f080441;
  
  public static final int pssdk_thumb_normal = 0x7f080442;
  
  public static final int reader_cover_bg_default = 0x7f080443;
  
  public static final int reader_cover_bg_night = 0x7f080444;
  
  /**
   * search_recommend_subscript_normal (0x445) precedes the selector_ names starting at 0x446
   * because "sea" < "sel".
   */
  public static final int search_recommend_subscript_normal = 0x7f080445;
  
  public static final int selector_choose_index = 0x7f080446;
  
  public static final int selector_history_indicator = 0x7f080447;
  
  public static final int selector_home_recommend_footer_change = 0x7f080448;
  
  public static final int selector_home_tab = 0x7f080449;
  
  public static final int selector_home_top_tag = 0x7f08044a;
  
  public static final int selector_setting_index = 0x7f08044b;
  
  public static final int selector_shelf_delete_indicator = 0x7f08044c;
  
  public static final int shadow_reader_menu_more = 0x7f08044d;
  
  public static final int shelf_selector = 0x7f08044e;
  
  /**
   * splash_screen_window_bg (0x44f) precedes splash_skip_bg (0x450) because "sc" < "sk".
   */
  public static final int splash_screen_window_bg = 0x7f08044f;
  
  public static final int splash_skip_bg = 0x7f080450;
  
  /**
   * thumb_off, thumb_on and thumb_selector take 0x451 to 0x453, ordered "of" < "on" < "se". The
   * track names repeat that order at 0x454 to 0x456.
   */
  public static final int switch_custom_thumb_off = 0x7f080451;
  
  public static final int switch_custom_thumb_on = 0x7f080452;
  
  public static final int switch_custom_thumb_selector = 0x7f080453;
  
  public static final int switch_custom_track_off = 0x7f080454;
  
  public static final int switch_custom_track_on = 0x7f080455;
  
  public static final int switch_custom_track_selector = 0x7f080456;
  
  public static final int tab_background = 0x7f080457;
  
  public static final int target_item_selector = 0x7f080458;
  
  public static final int test_level_drawable = 0x7f080459;
  
  /**
   * tooltip_frame_dark (0x45a) and light (0x45b) precede top_panel_background (0x45c) because
   * "too" < "top". The tt_ names start at 0x45d because "to" < "tt".
   */
  public static final int tooltip_frame_dark = 0x7f08045a;
  
  public static final int tooltip_frame_light = 0x7f08045b;
  
  public static final int top_panel_background = 0x7f08045c;
  
  /**
   * tt_ad_arrow_backward opens a run of 93 tt_ names, from 0x45d to 0x4b9.
   */
  public static final int tt_ad_arrow_backward = 0x7f08045d;
  
  public static final int tt_ad_arrow_forward = 0x7f08045e;
  
  public static final int tt_ad_bg_header_gradient = 0x7f08045f;
  
  /**
   * The two closed_background names first differ at the second digit, where '0' is below '2'. That
   * gives 0x460 and 0x461.
   */
  public static final int tt_ad_closed_background_300_250 = 0x7f080460;
  
  public static final int tt_ad_closed_background_320_50 = 0x7f080461;
  
  public static final int tt_ad_closed_logo_red = 0x7f080462;
  
  public static final int tt_ad_feedback = 0x7f080463;
  
  public static final int tt_ad_feedback_new = 0x7f080464;
  
  public static final int tt_ad_link = 0x7f080465;
  
  /**
   * tt_ad_logo (0x466) precedes logo_big (0x467) and logo_big_light (0x468) by the prefix rule.
   * logo_new (0x469) and logo_reward_full (0x46a) follow because 'b' < 'n' < 'r'.
   */
  public static final int tt_ad_logo = 0x7f080466;
  
  public static final int tt_ad_logo_big = 0x7f080467;
  
  public static final int tt_ad_logo_big_light = 0x7f080468;
  
  public static final int tt_ad_logo_new = 0x7f080469;
  
  public static final int tt_ad_logo_reward_full = 0x7f08046a;
  
  public static final int tt_ad_refresh = 0x7f08046b;
  
  public static final int tt_ad_threedots = 0x7f08046c;
  
  public static final int tt_ad_xmark = 0x7f08046d;
  
  public static final int tt_ad_zoom_down = 0x7f08046e;
  
  public static final int tt_ad_zoom_up = 0x7f08046f;
  
  public static final int tt_app_open_top_bg = 0x7f080470;
  
  public static final int tt_blue_hand = 0x7f080471;
  
  public static final int tt_button_back = 0x7f080472;
  
  public static final int tt_button_blue_back = 0x7f080473;
  
  public static final int tt_close_btn = 0x7f080474;
  
  public static final int tt_close_move_details_normal = 0x7f080475;
  
  public static final int tt_close_move_details_pressed = 0x7f080476;
  
  /**
   * tt_dislike_icon (0x477) is a prefix of tt_dislike_icon2 (0x478). tt_dislike_toast (0x479)
   * follows because "ic" < "to".
   */
  public static final int tt_dislike_icon = 0x7f080477;
  
  public static final int tt_dislike_icon2 = 0x7f080478;
  
  public static final int tt_dislike_toast = 0x7f080479;
  
  public static final int tt_enlarge_video = 0x7f08047a;
  
  public static final int tt_item_background_material = 0x7f08047b;
  
  public static final int tt_lefterbackicon_titlebar = 0x7f08047c;
  
  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f08047d;
  
  public static final int tt_lefterbackicon_titlebar_press = 0x7f08047e;
  
  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f08047f;
  
  public static final int tt_mute = 0x7f080480;
  
  public static final int tt_new_pause_video = 0x7f080481;
  
  public static final int tt_new_pause_video_press = 0x7f080482;
  
  public static final int tt_new_play_video = 0x7f080483;
  
  public static final int tt_normalscreen_loading = 0x7f080484;
  
  public static final int tt_pangle_ad_close_drawable = 0x7f080485;
  
  public static final int tt_pangle_logo_white = 0x7f080486;
  
  public static final int tt_refreshing_video_textpage_normal = 0x7f080487;
  
  public static final int tt_refreshing_video_textpage_pressed = 0x7f080488;
  
  public static final int tt_report_ad_arrow = 0x7f080489;
  
  public static final int tt_reward_full_feedback = 0x7f08048a;
  
  public static final int tt_reward_full_mute = 0x7f08048b;
  
  public static final int tt_reward_full_unmute = 0x7f08048c;
  
  public static final int tt_shadow_fullscreen_top = 0x7f08048d;
  
  public static final int tt_shadow_lefterback_titlebar = 0x7f08048e;
  
  public static final int tt_shadow_lefterback_titlebar_press = 0x7f08048f;
  
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080490;
  
  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080491;
  
  public static final int tt_shrink_fullscreen = 0x7f080492;
  
  public static final int tt_shrink_video = 0x7f080493;
  
  public static final int tt_skip_btn = 0x7f080494;
  
  /**
   * tt_splash_hand (0x495) is a prefix of tt_splash_hand2 (0x496), so the plain name takes the
   * lower id.
   */
  public static final int tt_splash_hand = 0x7f080495;
  
  public static final int tt_splash_hand2 = 0x7f080496;
  
  public static final int tt_splash_rock = 0x7f080497;
  
  public static final int tt_splash_shake_hand = 0x7f080498;
  
  public static final int tt_splash_slide_right_bg = 0x7f080499;
  
  public static final int tt_splash_slide_right_circle = 0x7f08049a;
  
  /**
   * slide_up_10 (0x49b) precedes slide_up_arrow (0x49c) because '1' (0x31) is below 'a'.
   */
  public static final int tt_splash_slide_up_10 = 0x7f08049b;
  
  public static final int tt_splash_slide_up_arrow = 0x7f08049c;
  
  public static final int tt_splash_slide_up_bg = 0x7f08049d;
  
  public static final int tt_splash_slide_up_circle = 0x7f08049e;
  
  public static final int tt_splash_slide_up_finger = 0x7f08049f;
  
  public static final int tt_splash_twist = 0x7f0804a0;
  
  public static final int tt_splash_unlock_btn_bg = 0x7f0804a1;
  
  public static final int tt_splash_unlock_icon_empty = 0x7f0804a2;
  
  public static final int tt_splash_unlock_image_arrow = 0x7f0804a3;
  
  public static final int tt_splash_unlock_image_go = 0x7f0804a4;
  
  /**
   * tt_star (0x4a5), tt_star_thick (0x4a6) and tt_star_thick_dark (0x4a7) each extend the one
   * before, so they take consecutive ids in that order.
   */
  public static final int tt_star = 0x7f0804a5;
  
  public static final int tt_star_thick = 0x7f0804a6;
  
  public static final int tt_star_thick_dark = 0x7f0804a7;
  
  public static final int tt_suggestion_logo = 0x7f0804a8;
  
  public static final int tt_titlebar_close_drawable = 0x7f0804a9;
  
  public static final int tt_titlebar_close_for_dark = 0x7f0804aa;
  
  public static final int tt_titlebar_close_press = 0x7f0804ab;
  
  public static final int tt_titlebar_close_press_for_dark = 0x7f0804ac;
  
  public static final int tt_ugen_rating_star = 0x7f0804ad;
  
  public static final int tt_unmute = 0x7f0804ae;
  
  public static final int tt_up_slide = 0x7f0804af;
  
  public static final int tt_user = 0x7f0804b0;
  
  public static final int tt_user_info = 0x7f0804b1;
  
  public static final int tt_video_close_drawable = 0x7f0804b2;
  
  public static final int tt_white_hand = 0x7f0804b3;
  
  public static final int tt_white_lefterbackicon_titlebar = 0x7f0804b4;
  
  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0804b5;
  
  public static final int tt_white_righterbackicon_titlebar = 0x7f0804b6;
  
  public static final int tt_white_slide_up = 0x7f0804b7;
  
  public static final int tt_wriggle_union = 0x7f0804b8;
  
  public static final int tt_wriggle_union_white = 0x7f0804b9;
  
  /**
   * ucrop_crop (0x4ba) follows the tt_ names because 't' < 'u'. It opens a run of 19 ucrop_ names
   * that ends at 0x4cc.
   */
  public static final int ucrop_crop = 0x7f0804ba;
  
  public static final int ucrop_ic_angle = 0x7f0804bb;
  
  public static final int ucrop_ic_crop = 0x7f0804bc;
  
  public static final int ucrop_ic_crop_unselected = 0x7f0804bd;
  
  public static final int ucrop_ic_cross = 0x7f0804be;
  
  public static final int ucrop_ic_done = 0x7f0804bf;
  
  public static final int ucrop_ic_next = 0x7f0804c0;
  
  public static final int ucrop_ic_reset = 0x7f0804c1;
  
  public static final int ucrop_ic_rotate = 0x7f0804c2;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f0804c3;
  
  public static final int ucrop_ic_scale = 0x7f0804c4;
  
  public static final int ucrop_ic_scale_unselected = 0x7f0804c5;
  
  /**
   * ucrop_rotate (0x4c6) and ucrop_scale (0x4c7) follow all ucrop_ic_ names because "ic" < "ro" <
   * "sc".
   */
  public static final int ucrop_rotate = 0x7f0804c6;
  
  public static final int ucrop_scale = 0x7f0804c7;
  
  public static final int ucrop_shadow_upside = 0x7f0804c8;
  
  public static final int ucrop_vector_ic_crop = 0x7f0804c9;
  
  public static final int ucrop_vector_loader = 0x7f0804ca;
  
  public static final int ucrop_vector_loader_animated = 0x7f0804cb;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f0804cc;
  
  /**
   * user_earned_reward_dia_content (0x4cd) follows the ucrop_ names because "uc" < "us".
   */
  public static final int user_earned_reward_dia_content = 0x7f0804cd;
  
  /**
   * Last and largest id, entry index 0x4ce = 1230. A new name sorting after vl_book_depth would
   * take 0x7f0804cf and leave every other value unchanged. A new name sorting anywhere earlier
   * raises each id from its position onward by one.
   */
  public static final int vl_book_depth = 0x7f0804ce;
}
