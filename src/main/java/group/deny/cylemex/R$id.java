/*
 * Defines one final class whose only members are public static final int constants, each binding a
 * name to a distinct literal id; there are no methods, no instance state and no call order, so
 * other code just reads the fields. The values run from 0x7f090000 to 0x7f0907bc and rise by one
 * per declaration. That gives 1,981 fields whose low 16 bits equal their position (0 to 1980),
 * while the upper 16 bits are 0x7f09 throughout. Declarations are sorted by the character codes of
 * their names, so digits come before uppercase letters, uppercase before underscore, and
 * underscore before lowercase. Because every initializer is a constant expression, Java copies
 * each value into the code that uses it.
 */
package group.deny.cylemex;

/** @noinspection ALL*/
public final class R$id {
  /**
   * Lowest value in the table: 0x7f090000 is 2,131,296,256 in decimal, the form a log line shows
   * when it prints an id as a plain int. Subtracting 2,131,296,256 from such a number gives the
   * field's position. No value here is zero or negative, so a 0 or -1 that other code uses to mean
   * "no id" can never equal one of these fields.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Names compare one character at a time. BOTTOM_END and BOTTOM_START agree up to the eighth
   * character, where 'E' (0x45) sorts before 'S' (0x53), so BOTTOM_END takes 0x7f090001 and
   * BOTTOM_START the next value.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Mixed-case names fall among the all-caps ones by character code. At the second character,
   * BOTTOM_START has 'O' (0x4F) and this name has 'a' (0x61), so this field follows both BOTTOM
   * fields at 0x7f090003. It still precedes CONTENT, because 'B' beats 'C' at the first character.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  /**
   * Each field is a constant variable, so it can serve as a case label in a switch. Two fields
   * with the same value used in one switch would not build, which is one reason every literal here
   * must stay distinct.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  /**
   * Editing a literal here changes only code that is rebuilt afterwards. Code built earlier keeps
   * its own copy of the old number, so a changed value and a stale caller can disagree without any
   * error.
   */
  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  /**
   * Field names are case-sensitive, so CONTENT (0x7f090007) and content (0x7f0902ef) are separate
   * constants with unrelated values. Both are plain ints, so typing one for the other still builds
   * and silently yields the wrong value.
   */
  public static final int CONTENT = 0x7f090007;

  public static final int CTRL = 0x7f090008;

  public static final int DOWN = 0x7f090009;

  /**
   * EMPTY, ERROR and LOADING read like one family but get 0x7f09000a, 0x7f09000b and 0x7f09000f,
   * with FILL, FILL_AND_STROKE and FUNCTION between them. A range test such as EMPTY <= id && id
   * <= LOADING would also accept those three fields.
   */
  public static final int EMPTY = 0x7f09000a;

  public static final int ERROR = 0x7f09000b;

  /**
   * FILL and the lowercase fill (0x7f0903ab) are 0x39f, or 927 positions, apart, because every
   * name that starts with a capital sorts before every name that starts with a lowercase letter.
   */
  public static final int FILL = 0x7f09000c;

  /**
   * FILL_AND_STROKE follows FILL because a name that is a prefix of another always sorts first.
   * The same rule puts all before allFields and chain before chain2 further down.
   */
  public static final int FILL_AND_STROKE = 0x7f09000d;

  public static final int FUNCTION = 0x7f09000e;

  public static final int LOADING = 0x7f09000f;

  /**
   * Modifier-like names such as ALT, CTRL, META, SHIFT and SYM are scattered through the capitals
   * block by spelling, not grouped. META is 0x7f090010 and SHIFT is 0x7f090012, with NO_DEBUG
   * between them.
   */
  public static final int META = 0x7f090010;

  public static final int NO_DEBUG = 0x7f090011;

  public static final int SHIFT = 0x7f090012;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are adjacent (0x7f090013 to 0x7f090015) only because no
   * other name here spells between them. The adjacency comes from sorting, not from grouping.
   */
  public static final int SHOW_ALL = 0x7f090013;

  public static final int SHOW_PATH = 0x7f090014;

  public static final int SHOW_PROGRESS = 0x7f090015;

  /**
   * STROKE (0x7f090016) and FILL_AND_STROKE (0x7f09000d) share a word but not a neighbourhood,
   * since ordering depends only on the first character that differs.
   */
  public static final int STROKE = 0x7f090016;

  public static final int SYM = 0x7f090017;

  public static final int TOP_END = 0x7f090018;

  /**
   * TOP_START sorts after TOP_END for the same 'E'-before-'S' reason as the BOTTOM pair, giving
   * 0x7f090019 against 0x7f090018.
   */
  public static final int TOP_START = 0x7f090019;

  /**
   * UP, at 0x7f09001a, is the last name that starts with a capital letter. Its lowercase twin up
   * is 0x7f09074a, 1,840 positions later.
   */
  public static final int UP = 0x7f09001a;

  /**
   * Lowercase-initial names start here at position 27 (0x1b). From this field to the end, every
   * name begins with a lowercase letter, so 0x7f09001b is the boundary below which only
   * capitalised names live.
   */
  public static final int about_privacy = 0x7f09001b;

  public static final int about_terms = 0x7f09001c;

  /**
   * above (0x7f09001d) precedes accelerate because 'b' sorts before 'c' at the second character.
   * Words that read as opposites, such as above and below (0x7f090283), end up far apart.
   */
  public static final int above = 0x7f09001d;

  public static final int accelerate = 0x7f09001e;

  /**
   * accessibility_action_ precedes accessibility_custom_ because 'a' sorts before 'c' after the
   * shared prefix. That puts this single field just ahead of the numbered run that follows.
   */
  public static final int accessibility_action_clickable_span = 0x7f09001f;

  /**
   * The numbered custom-action run starts at 0x7f090020 and covers 32 names, suffixes 0 to 31,
   * ending at 0x7f09003f. The run has no gaps, but its order is textual, not numeric.
   */
  public static final int accessibility_custom_action_0 = 0x7f090020;

  /**
   * _1 is 0x7f090021, yet the next value goes to _10 rather than _2, because the string "10" sorts
   * before "2".
   */
  public static final int accessibility_custom_action_1 = 0x7f090021;

  /**
   * _10 is 0x7f090022, which equals the _0 value plus 2. Code that builds an id as the _0 value
   * plus n gets the right field only for n = 0 and n = 1. For n = 2 it reaches _10, while _2
   * actually lives at 0x7f09002c.
   */
  public static final int accessibility_custom_action_10 = 0x7f090022;

  public static final int accessibility_custom_action_11 = 0x7f090023;

  public static final int accessibility_custom_action_12 = 0x7f090024;

  public static final int accessibility_custom_action_13 = 0x7f090025;

  public static final int accessibility_custom_action_14 = 0x7f090026;

  public static final int accessibility_custom_action_15 = 0x7f090027;

  public static final int accessibility_custom_action_16 = 0x7f090028;

  public static final int accessibility_custom_action_17 = 0x7f090029;

  public static final int accessibility_custom_action_18 = 0x7f09002a;

  /**
   * _19 at 0x7f09002b closes the teens: ten values, 0x22 to 0x2b, went to _10 through _19 before
   * any single-digit suffix above 1.
   */
  public static final int accessibility_custom_action_19 = 0x7f09002b;

  /**
   * _2 lands at 0x7f09002c, twelve above _0: two slots for _0 and _1, then ten for _10 to _19.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002c;

  public static final int accessibility_custom_action_20 = 0x7f09002d;

  public static final int accessibility_custom_action_21 = 0x7f09002e;

  public static final int accessibility_custom_action_22 = 0x7f09002f;

  public static final int accessibility_custom_action_23 = 0x7f090030;

  public static final int accessibility_custom_action_24 = 0x7f090031;

  public static final int accessibility_custom_action_25 = 0x7f090032;

  public static final int accessibility_custom_action_26 = 0x7f090033;

  public static final int accessibility_custom_action_27 = 0x7f090034;

  public static final int accessibility_custom_action_28 = 0x7f090035;

  public static final int accessibility_custom_action_29 = 0x7f090036;

  /**
   * _3 is 0x7f090037 because _20 to _29 took 0x2d to 0x36. _30 and _31 then follow it at 0x38 and
   * 0x39.
   */
  public static final int accessibility_custom_action_3 = 0x7f090037;

  public static final int accessibility_custom_action_30 = 0x7f090038;

  public static final int accessibility_custom_action_31 = 0x7f090039;

  /**
   * From _4 onward no two-digit suffix exists, so _4 to _9 take 0x7f09003a to 0x7f09003f. _4 is
   * therefore 0x3a, while _0 plus 4 gives 0x24, which is _12.
   */
  public static final int accessibility_custom_action_4 = 0x7f09003a;

  public static final int accessibility_custom_action_5 = 0x7f09003b;

  public static final int accessibility_custom_action_6 = 0x7f09003c;

  public static final int accessibility_custom_action_7 = 0x7f09003d;

  public static final int accessibility_custom_action_8 = 0x7f09003e;

  /**
   * _9 closes the run at 0x7f09003f. The 32 names fill 0x20 through 0x3f with no gaps, so the set
   * of values matches the set of suffixes even though their order differs.
   */
  public static final int accessibility_custom_action_9 = 0x7f09003f;

  /**
   * account_ names follow accessibility_ because 'o' beats 'e' at the fourth character. The header
   * group inside sorts by its own suffixes: avatar, then avatar_layout, then avatar_vip.
   */
  public static final int account_center_header_avatar = 0x7f090040;

  public static final int account_center_header_avatar_layout = 0x7f090041;

  public static final int account_center_header_avatar_vip = 0x7f090042;

  public static final int account_center_header_id = 0x7f090043;

  public static final int account_center_header_nick = 0x7f090044;

  public static final int account_center_out = 0x7f090045;

  public static final int account_settings = 0x7f090046;

  /**
   * action0 is 0x7f090047 and comes before actionDown, because the digit '0' is 0x30, lower than
   * any letter or the underscore.
   */
  public static final int action0 = 0x7f090047;

  /**
   * actionDown, actionDownUp and actionUp (0x48 to 0x4a) come before action_bar because capital
   * letters, 0x41 to 0x5A, sort below the underscore, 0x5F.
   */
  public static final int actionDown = 0x7f090048;

  public static final int actionDownUp = 0x7f090049;

  public static final int actionUp = 0x7f09004a;

  /**
   * action_bar starts a run of action_bar_ variants. As the shortest of them it takes 0x7f09004b,
   * before action_bar_activity_content.
   */
  public static final int action_bar = 0x7f09004b;

  public static final int action_bar_activity_content = 0x7f09004c;

  public static final int action_bar_container = 0x7f09004d;

  public static final int action_bar_root = 0x7f09004e;

  public static final int action_bar_spinner = 0x7f09004f;

  public static final int action_bar_subtitle = 0x7f090050;

  public static final int action_bar_title = 0x7f090051;

  public static final int action_container = 0x7f090052;

  /**
   * action_context_bar at 0x7f090053 follows action_container: the names agree through
   * "action_cont", then 'a' sorts before 'e'.
   */
  public static final int action_context_bar = 0x7f090053;

  public static final int action_divider = 0x7f090054;

  public static final int action_image = 0x7f090055;

  public static final int action_menu_divider = 0x7f090056;

  public static final int action_menu_presenter = 0x7f090057;

  public static final int action_mode_bar = 0x7f090058;

  public static final int action_mode_bar_stub = 0x7f090059;

  public static final int action_mode_close_button = 0x7f09005a;

  public static final int action_more = 0x7f09005b;

  public static final int action_text = 0x7f09005c;

  /**
   * actions (0x7f09005d) sorts after every action_ name because the underscore, 0x5F, is lower
   * than 's', 0x73. The plural only comes once the whole underscored group ends.
   */
  public static final int actions = 0x7f09005d;

  public static final int activity_chooser_view_content = 0x7f09005e;

  /**
   * ad_container through ad_render_view (0x5f to 0x64) precede add for the same
   * underscore-before-lowercase reason. add itself is 0x7f090065.
   */
  public static final int ad_container = 0x7f09005f;

  public static final int ad_debug = 0x7f090060;

  public static final int ad_flag = 0x7f090061;

  public static final int ad_id = 0x7f090062;

  public static final int ad_image_card = 0x7f090063;

  public static final int ad_render_view = 0x7f090064;

  public static final int add = 0x7f090065;

  /**
   * adjust_height precedes adjust_width because 'h' comes before 'w'; the pair sits at 0x66 and
   * 0x67.
   */
  public static final int adjust_height = 0x7f090066;

  public static final int adjust_width = 0x7f090067;

  public static final int alertTitle = 0x7f090068;

  public static final int aligned = 0x7f090069;

  /**
   * all (0x7f09006a) is a prefix of allFields and allStates, so it precedes both. always follows
   * them because 'w' sorts after 'l'.
   */
  public static final int all = 0x7f09006a;

  public static final int allFields = 0x7f09006b;

  public static final int allStates = 0x7f09006c;

  public static final int always = 0x7f09006d;

  /**
   * This long name still gets a single slot, 0x7f09006e. Length only matters when one name is a
   * prefix of another.
   */
  public static final int androidx_credential_pendingCredentialRequest = 0x7f09006e;

  /**
   * animateToEnd and animateToStart take 0x6f and 0x70, followed by antiClockwise and anticipate.
   * 'C' (0x43) sorts before 'c' (0x63), so the capitalised spelling comes first.
   */
  public static final int animateToEnd = 0x7f09006f;

  public static final int animateToStart = 0x7f090070;

  public static final int antiClockwise = 0x7f090071;

  public static final int anticipate = 0x7f090072;

  /**
   * A run of 500 fields sharing this field's prefix starts here at 0x7f090073 and ends at
   * 0x7f090266. Inside it, sub-groups follow spelling, so names that read as related can be far
   * apart.
   */
  public static final int anythink_animation_click_view = 0x7f090073;

  public static final int anythink_base_media_ad_close = 0x7f090074;

  public static final int anythink_base_media_view_content = 0x7f090075;

  /**
   * Inside the run, bottom_ names (0x76 to 0x7c) precede bt_container because 'o' beats 't' at the
   * second letter.
   */
  public static final int anythink_bottom_finger_bg = 0x7f090076;

  public static final int anythink_bottom_icon_iv = 0x7f090077;

  public static final int anythink_bottom_item_rl = 0x7f090078;

  public static final int anythink_bottom_iv = 0x7f090079;

  public static final int anythink_bottom_play_bg = 0x7f09007a;

  public static final int anythink_bottom_ration = 0x7f09007b;

  public static final int anythink_bottom_title_tv = 0x7f09007c;

  /**
   * bt_container and bt_container_root are 0x7d and 0x7e. The bare name is a prefix of the longer
   * one, so it comes first.
   */
  public static final int anythink_bt_container = 0x7f09007d;

  public static final int anythink_bt_container_root = 0x7f09007e;

  public static final int anythink_center_view = 0x7f09007f;

  public static final int anythink_choice_frl = 0x7f090080;

  public static final int anythink_choice_one_countdown_tv = 0x7f090081;

  public static final int anythink_cta_layout = 0x7f090082;

  /**
   * A nested debug_ group begins here at 0x7f090083 and runs to 0x7f0900e2, 96 fields. Its members
   * sort by the abbreviation after debug_ (ac, ad, cb, fl, flv, fold and so on).
   */
  public static final int anythink_debug_ac_content_container = 0x7f090083;

  public static final int anythink_debug_ad_format_icon = 0x7f090084;

  public static final int anythink_debug_ad_format_name = 0x7f090085;

  public static final int anythink_debug_cb_ad_source_switch = 0x7f090086;

  public static final int anythink_debug_cb_debug_mode_switch = 0x7f090087;

  public static final int anythink_debug_fl_ad_container = 0x7f090088;

  public static final int anythink_debug_fl_ad_image = 0x7f090089;

  public static final int anythink_debug_fl_ad_logo = 0x7f09008a;

  public static final int anythink_debug_fl_ad_source_switch = 0x7f09008b;

  public static final int anythink_debug_fl_container = 0x7f09008c;

  public static final int anythink_debug_fl_content_image_area = 0x7f09008d;

  public static final int anythink_debug_fl_debug_mode_switch = 0x7f09008e;

  public static final int anythink_debug_fl_root = 0x7f09008f;

  public static final int anythink_debug_fl_shake_view = 0x7f090090;

  public static final int anythink_debug_fl_slide_view = 0x7f090091;

  public static final int anythink_debug_fl_splash_container = 0x7f090092;

  /**
   * flv_ follows fl_splash_container because, after "fl", the underscore (0x5F) sorts before 'v'
   * (0x76). All fl_ names come first, then flv_ at 0x93 and 0x94.
   */
  public static final int anythink_debug_flv_ad_source_info = 0x7f090093;

  public static final int anythink_debug_flv_place_info = 0x7f090094;

  public static final int anythink_debug_fold_list = 0x7f090095;

  public static final int anythink_debug_integrate_error = 0x7f090096;

  public static final int anythink_debug_is_ready = 0x7f090097;

  /**
   * iv_ names in the debug group run from 0x98 to iv_share at 0xa1. iv_ad_close precedes
   * iv_ad_logo, which precedes iv_advertising_logo because the underscore beats 'v'.
   */
  public static final int anythink_debug_iv_ad_close = 0x7f090098;

  public static final int anythink_debug_iv_ad_logo = 0x7f090099;

  public static final int anythink_debug_iv_advertising_logo = 0x7f09009a;

  public static final int anythink_debug_iv_arrow = 0x7f09009b;

  public static final int anythink_debug_iv_back = 0x7f09009c;

  public static final int anythink_debug_iv_choose_status = 0x7f09009d;

  public static final int anythink_debug_iv_item_spinner = 0x7f09009e;

  public static final int anythink_debug_iv_log_view_operate = 0x7f09009f;

  public static final int anythink_debug_iv_right_middle = 0x7f0900a0;

  public static final int anythink_debug_iv_share = 0x7f0900a1;

  public static final int anythink_debug_jump_page = 0x7f0900a2;

  public static final int anythink_debug_list_view = 0x7f0900a3;

  public static final int anythink_debug_ll_ad_test = 0x7f0900a4;

  public static final int anythink_debug_ll_item_fold_title = 0x7f0900a5;

  /**
   * ll_item_fold_title_right (0xa6) follows ll_item_fold_title (0xa5) because it extends it; a
   * bare name always precedes the names that extend it.
   */
  public static final int anythink_debug_ll_item_fold_title_right = 0x7f0900a6;

  public static final int anythink_debug_ll_item_spinner = 0x7f0900a7;

  public static final int anythink_debug_ll_root = 0x7f0900a8;

  public static final int anythink_debug_ll_six_info = 0x7f0900a9;

  public static final int anythink_debug_load_ad = 0x7f0900aa;

  public static final int anythink_debug_logo_area = 0x7f0900ab;

  public static final int anythink_debug_lv_group = 0x7f0900ac;

  public static final int anythink_debug_native_ad_domain = 0x7f0900ad;

  public static final int anythink_debug_native_ad_warning = 0x7f0900ae;

  public static final int anythink_debug_network_adapter_version = 0x7f0900af;

  public static final int anythink_debug_network_icon = 0x7f0900b0;

  public static final int anythink_debug_network_mediated_msg = 0x7f0900b1;

  public static final int anythink_debug_network_name = 0x7f0900b2;

  public static final int anythink_debug_rl_root = 0x7f0900b3;

  public static final int anythink_debug_sdk_version = 0x7f0900b4;

  public static final int anythink_debug_show_ad = 0x7f0900b5;

  public static final int anythink_debug_title_bar = 0x7f0900b6;

  /**
   * tv_ entries in the debug group run from 0xb7 to 0xdf. At 41 fields they are the largest
   * sub-group in it.
   */
  public static final int anythink_debug_tv_ad_desc = 0x7f0900b7;

  public static final int anythink_debug_tv_ad_from = 0x7f0900b8;

  public static final int anythink_debug_tv_ad_test_online = 0x7f0900b9;

  public static final int anythink_debug_tv_ad_title = 0x7f0900ba;

  public static final int anythink_debug_tv_advice = 0x7f0900bb;

  public static final int anythink_debug_tv_basic_info = 0x7f0900bc;

  public static final int anythink_debug_tv_clear_log = 0x7f0900bd;

  public static final int anythink_debug_tv_debug_mode = 0x7f0900be;

  public static final int anythink_debug_tv_debug_mode_test = 0x7f0900bf;

  public static final int anythink_debug_tv_details = 0x7f0900c0;

  public static final int anythink_debug_tv_developer_test = 0x7f0900c1;

  public static final int anythink_debug_tv_function_test = 0x7f0900c2;

  public static final int anythink_debug_tv_group_name = 0x7f0900c3;

  public static final int anythink_debug_tv_install_cta = 0x7f0900c4;

  public static final int anythink_debug_tv_item_content = 0x7f0900c5;

  public static final int anythink_debug_tv_item_fold_content = 0x7f0900c6;

  /**
   * The fold_title variants stay together by shared prefix: fold_title_left,
   * fold_title_right_bottom and fold_title_right_top follow fold_title at 0xc9 to 0xcb.
   */
  public static final int anythink_debug_tv_item_fold_sub_title = 0x7f0900c7;

  public static final int anythink_debug_tv_item_fold_title = 0x7f0900c8;

  public static final int anythink_debug_tv_item_fold_title_left = 0x7f0900c9;

  public static final int anythink_debug_tv_item_fold_title_right_bottom = 0x7f0900ca;

  public static final int anythink_debug_tv_item_fold_title_right_top = 0x7f0900cb;

  public static final int anythink_debug_tv_item_title = 0x7f0900cc;

  public static final int anythink_debug_tv_left_bottom = 0x7f0900cd;

  public static final int anythink_debug_tv_left_middle = 0x7f0900ce;

  public static final int anythink_debug_tv_mediated_check = 0x7f0900cf;

  public static final int anythink_debug_tv_middle_bottom = 0x7f0900d0;

  public static final int anythink_debug_tv_permission_test = 0x7f0900d1;

  public static final int anythink_debug_tv_privacy_test = 0x7f0900d2;

  public static final int anythink_debug_tv_right_bottom = 0x7f0900d3;

  public static final int anythink_debug_tv_right_top = 0x7f0900d4;

  public static final int anythink_debug_tv_sdk_setting = 0x7f0900d5;

  /**
   * second_column_bottom, _middle and _top (0xd6 to 0xd8) are ordered bottom, middle, top by
   * spelling, the reverse of a top-down reading.
   */
  public static final int anythink_debug_tv_second_column_bottom = 0x7f0900d6;

  public static final int anythink_debug_tv_second_column_middle = 0x7f0900d7;

  public static final int anythink_debug_tv_second_column_top = 0x7f0900d8;

  public static final int anythink_debug_tv_solved_advice = 0x7f0900d9;

  public static final int anythink_debug_tv_splash_ad_skip = 0x7f0900da;

  public static final int anythink_debug_tv_test_log = 0x7f0900db;

  public static final int anythink_debug_tv_third_column_middle = 0x7f0900dc;

  public static final int anythink_debug_tv_title = 0x7f0900dd;

  public static final int anythink_debug_tv_version_test = 0x7f0900de;

  public static final int anythink_debug_tv_version_tip = 0x7f0900df;

  /**
   * debug_view_ names close the debug group at 0xe0 to 0xe2. The next field, at 0xe3, returns to
   * the outer prefix alone.
   */
  public static final int anythink_debug_view_debug_mode = 0x7f0900e0;

  public static final int anythink_debug_view_load_failed = 0x7f0900e1;

  public static final int anythink_debug_view_spinner_show_anchor = 0x7f0900e2;

  public static final int anythink_ec_layout_center = 0x7f0900e3;

  public static final int anythink_ec_layout_top = 0x7f0900e4;

  public static final int anythink_gdpr_btn_area = 0x7f0900e5;

  public static final int anythink_interstitial_iv_loading = 0x7f0900e6;

  public static final int anythink_interstitial_pb = 0x7f0900e7;

  public static final int anythink_interstitial_tv_loading = 0x7f0900e8;

  public static final int anythink_iv_adbanner = 0x7f0900e9;

  public static final int anythink_iv_adbanner_bg = 0x7f0900ea;

  public static final int anythink_iv_appicon = 0x7f0900eb;

  public static final int anythink_iv_close = 0x7f0900ec;

  public static final int anythink_iv_flag = 0x7f0900ed;

  public static final int anythink_iv_icon = 0x7f0900ee;

  public static final int anythink_iv_iconbg = 0x7f0900ef;

  /**
   * iv_left (0xf0) is followed by iv_left_01 to iv_left_04 (0xf1 to 0xf4) and only then by
   * iv_left_bottom and iv_left_top, since digits, 0x30 to 0x39, sort below lowercase letters.
   */
  public static final int anythink_iv_left = 0x7f0900f0;

  /**
   * Zero-padded suffixes make textual and numeric order agree here, so the values step with the
   * number: iv_left_01 plus 3 is iv_left_04, 0x7f0900f4.
   */
  public static final int anythink_iv_left_01 = 0x7f0900f1;

  public static final int anythink_iv_left_02 = 0x7f0900f2;

  public static final int anythink_iv_left_03 = 0x7f0900f3;

  public static final int anythink_iv_left_04 = 0x7f0900f4;

  public static final int anythink_iv_left_bottom = 0x7f0900f5;

  public static final int anythink_iv_left_top = 0x7f0900f6;

  public static final int anythink_iv_link = 0x7f0900f7;

  public static final int anythink_iv_logo = 0x7f0900f8;

  /**
   * iv_right_01 to _03 take 0xf9 to 0xfb. There is no bare iv_right, so unlike the left group, the
   * numbered names start the right group directly.
   */
  public static final int anythink_iv_right_01 = 0x7f0900f9;

  public static final int anythink_iv_right_02 = 0x7f0900fa;

  public static final int anythink_iv_right_03 = 0x7f0900fb;

  public static final int anythink_iv_right_bottom = 0x7f0900fc;

  public static final int anythink_iv_right_top = 0x7f0900fd;

  public static final int anythink_iv_vastclose = 0x7f0900fe;

  public static final int anythink_iv_vastok = 0x7f0900ff;

  /**
   * Position 256 (0x100) falls here, and the low 16 bits simply keep counting. id & 0xff gives
   * 0x00 for this field, the same low byte as ALT, so only the full low 16 bits keep fields apart.
   */
  public static final int anythink_layout_bottomLayout = 0x7f090100;

  public static final int anythink_ll_title_desc = 0x7f090101;

  public static final int anythink_lv_desc_tv = 0x7f090102;

  public static final int anythink_lv_icon_iv = 0x7f090103;

  public static final int anythink_lv_item_rl = 0x7f090104;

  public static final int anythink_lv_iv = 0x7f090105;

  public static final int anythink_lv_iv_bg = 0x7f090106;

  public static final int anythink_lv_iv_burl = 0x7f090107;

  public static final int anythink_lv_iv_cover = 0x7f090108;

  public static final int anythink_lv_sv_starlevel = 0x7f090109;

  public static final int anythink_lv_title_tv = 0x7f09010a;

  public static final int anythink_lv_tv_install = 0x7f09010b;

  public static final int anythink_more_offer_ll_item = 0x7f09010c;

  public static final int anythink_moreoffer_hls = 0x7f09010d;

  /**
   * A nested myoffer_ group starts here at 0x7f09010e and ends at 0x7f0901f1, 228 fields.
   */
  public static final int anythink_myoffer_ad_local_logo = 0x7f09010e;

  public static final int anythink_myoffer_ad_logo = 0x7f09010f;

  public static final int anythink_myoffer_ad_logo_container = 0x7f090110;

  public static final int anythink_myoffer_banner_ad_desc = 0x7f090111;

  public static final int anythink_myoffer_banner_ad_from = 0x7f090112;

  public static final int anythink_myoffer_banner_ad_install_btn = 0x7f090113;

  public static final int anythink_myoffer_banner_ad_install_btn_container = 0x7f090114;

  public static final int anythink_myoffer_banner_ad_logo_container = 0x7f090115;

  public static final int anythink_myoffer_banner_ad_title = 0x7f090116;

  public static final int anythink_myoffer_banner_center_line = 0x7f090117;

  /**
   * banner_center_line2 has no _1 partner; the unsuffixed banner_center_line precedes it, so that
   * value plus 1 is banner_center_line2 (0x117 to 0x118).
   */
  public static final int anythink_myoffer_banner_center_line2 = 0x7f090118;

  public static final int anythink_myoffer_banner_close = 0x7f090119;

  public static final int anythink_myoffer_banner_desc = 0x7f09011a;

  public static final int anythink_myoffer_banner_icon = 0x7f09011b;

  public static final int anythink_myoffer_banner_icon_container = 0x7f09011c;

  public static final int anythink_myoffer_banner_root = 0x7f09011d;

  public static final int anythink_myoffer_banner_self_ad_logo = 0x7f09011e;

  public static final int anythink_myoffer_banner_self_ad_logo_label = 0x7f09011f;

  public static final int anythink_myoffer_banner_template_view = 0x7f090120;

  public static final int anythink_myoffer_banner_view_for_anim_player_id = 0x7f090121;

  public static final int anythink_myoffer_banner_view_id = 0x7f090122;

  public static final int anythink_myoffer_banner_web = 0x7f090123;

  /**
   * btn_close_ch_id, btn_close_header_view_id and btn_close_id (0x124 to 0x126) are ordered by
   * what follows btn_close_: 'c', then 'h', then 'i'.
   */
  public static final int anythink_myoffer_btn_close_ch_id = 0x7f090124;

  public static final int anythink_myoffer_btn_close_header_view_id = 0x7f090125;

  public static final int anythink_myoffer_btn_close_id = 0x7f090126;

  public static final int anythink_myoffer_btn_countdown_close_id = 0x7f090127;

  public static final int anythink_myoffer_btn_mute_id = 0x7f090128;

  public static final int anythink_myoffer_button_group = 0x7f090129;

  public static final int anythink_myoffer_center_line = 0x7f09012a;

  /**
   * center_line, center_line1, center_line2 and center_line3 occupy 0x12a to 0x12d in numeric
   * order, because every suffix is a single digit.
   */
  public static final int anythink_myoffer_center_line1 = 0x7f09012b;

  public static final int anythink_myoffer_center_line2 = 0x7f09012c;

  public static final int anythink_myoffer_center_line3 = 0x7f09012d;

  public static final int anythink_myoffer_confirm_continue = 0x7f09012e;

  public static final int anythink_myoffer_confirm_give_up = 0x7f09012f;

  public static final int anythink_myoffer_confirm_line_1 = 0x7f090130;

  public static final int anythink_myoffer_confirm_line_2 = 0x7f090131;

  public static final int anythink_myoffer_confirm_msg = 0x7f090132;

  public static final int anythink_myoffer_count_down_view_id = 0x7f090133;

  public static final int anythink_myoffer_cta_button_major = 0x7f090134;

  public static final int anythink_myoffer_cta_button_minor = 0x7f090135;

  public static final int anythink_myoffer_disclaimer = 0x7f090136;

  public static final int anythink_myoffer_end_card_id = 0x7f090137;

  public static final int anythink_myoffer_feedback_container = 0x7f090138;

  public static final int anythink_myoffer_feedback_et = 0x7f090139;

  public static final int anythink_myoffer_feedback_iv_close = 0x7f09013a;

  public static final int anythink_myoffer_feedback_ll_abnormal = 0x7f09013b;

  public static final int anythink_myoffer_feedback_ll_id = 0x7f09013c;

  public static final int anythink_myoffer_feedback_ll_nobg_id = 0x7f09013d;

  public static final int anythink_myoffer_feedback_ll_report_ad_1 = 0x7f09013e;

  public static final int anythink_myoffer_feedback_ll_report_ad_2 = 0x7f09013f;

  public static final int anythink_myoffer_feedback_privacy_web_container = 0x7f090140;

  /**
   * feedback_tv_1 through feedback_tv_9 sit at 0x141 to 0x149. With single digits only, the _1
   * value plus (n - 1) is feedback_tv_n for n from 1 to 9; for example, 0x141 + 4 = 0x145 is
   * feedback_tv_5.
   */
  public static final int anythink_myoffer_feedback_tv_1 = 0x7f090141;

  public static final int anythink_myoffer_feedback_tv_2 = 0x7f090142;

  public static final int anythink_myoffer_feedback_tv_3 = 0x7f090143;

  public static final int anythink_myoffer_feedback_tv_4 = 0x7f090144;

  public static final int anythink_myoffer_feedback_tv_5 = 0x7f090145;

  public static final int anythink_myoffer_feedback_tv_6 = 0x7f090146;

  public static final int anythink_myoffer_feedback_tv_7 = 0x7f090147;

  public static final int anythink_myoffer_feedback_tv_8 = 0x7f090148;

  public static final int anythink_myoffer_feedback_tv_9 = 0x7f090149;

  /**
   * Lettered suffixes come after the digits: feedback_tv_abnormal is 0x14a, right after
   * feedback_tv_9, so stepping one past _9 lands on this field.
   */
  public static final int anythink_myoffer_feedback_tv_abnormal = 0x7f09014a;

  public static final int anythink_myoffer_feedback_tv_commit = 0x7f09014b;

  public static final int anythink_myoffer_feedback_tv_other_suggestion = 0x7f09014c;

  public static final int anythink_myoffer_feedback_tv_report_ad = 0x7f09014d;

  public static final int anythink_myoffer_feedback_tv_title = 0x7f09014e;

  /**
   * fl_invalid_btn (0x14f) and invalid_btn further down (0x18b) share a tail but not a prefix, so
   * they are 60 positions apart.
   */
  public static final int anythink_myoffer_fl_invalid_btn = 0x7f09014f;

  public static final int anythink_myoffer_four_element_container = 0x7f090150;

  public static final int anythink_myoffer_four_element_container_bg = 0x7f090151;

  public static final int anythink_myoffer_four_element_container_subinfo = 0x7f090152;

  public static final int anythink_myoffer_full_screen_top_banner_cta = 0x7f090153;

  public static final int anythink_myoffer_full_screen_top_banner_desc = 0x7f090154;

  public static final int anythink_myoffer_full_screen_top_banner_icon = 0x7f090155;

  public static final int anythink_myoffer_full_screen_top_banner_title = 0x7f090156;

  public static final int anythink_myoffer_full_screen_view_id = 0x7f090157;

  public static final int anythink_myoffer_function_manage = 0x7f090158;

  /**
   * The g2c_ subgroup spans 0x159 to 0x176, 30 fields, ordered by the segment after g2c_.
   * guide2click_container at 0x177 follows it because '2' sorts below 'u'.
   */
  public static final int anythink_myoffer_g2c_click_text = 0x7f090159;

  public static final int anythink_myoffer_g2c_ct_cta = 0x7f09015a;

  /**
   * ct_min and ct_sec (0x15b and 0x15c) follow ct_cta, since 'c' comes before 'm', which comes
   * before 's'.
   */
  public static final int anythink_myoffer_g2c_ct_min = 0x7f09015b;

  public static final int anythink_myoffer_g2c_ct_sec = 0x7f09015c;

  public static final int anythink_myoffer_g2c_fullori_bg = 0x7f09015d;

  public static final int anythink_myoffer_g2c_fullori_container = 0x7f09015e;

  public static final int anythink_myoffer_g2c_fullori_finger = 0x7f09015f;

  public static final int anythink_myoffer_g2c_fullori_text = 0x7f090160;

  public static final int anythink_myoffer_g2c_gift_chop = 0x7f090161;

  public static final int anythink_myoffer_g2c_gift_group = 0x7f090162;

  public static final int anythink_myoffer_g2c_hint_text = 0x7f090163;

  public static final int anythink_myoffer_g2c_item_close_iv = 0x7f090164;

  public static final int anythink_myoffer_g2c_item_container = 0x7f090165;

  public static final int anythink_myoffer_g2c_item_finger = 0x7f090166;

  public static final int anythink_myoffer_g2c_item_g2c_finger = 0x7f090167;

  public static final int anythink_myoffer_g2c_item_g2c_fingerview = 0x7f090168;

  public static final int anythink_myoffer_g2c_item_gift_icon = 0x7f090169;

  public static final int anythink_myoffer_g2c_item_line = 0x7f09016a;

  public static final int anythink_myoffer_g2c_item_lucky_bag_iv = 0x7f09016b;

  public static final int anythink_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f09016c;

  public static final int anythink_myoffer_g2c_item_point = 0x7f09016d;

  public static final int anythink_myoffer_g2c_jump_confirm_ignore = 0x7f09016e;

  public static final int anythink_myoffer_g2c_picvertify = 0x7f09016f;

  public static final int anythink_myoffer_g2c_picvertify_seekbar = 0x7f090170;

  /**
   * question_answer1 and question_answer2 precede question_title (0x171, 0x172, 0x173) because 'a'
   * sorts before 't'.
   */
  public static final int anythink_myoffer_g2c_question_answer1 = 0x7f090171;

  public static final int anythink_myoffer_g2c_question_answer2 = 0x7f090172;

  public static final int anythink_myoffer_g2c_question_title = 0x7f090173;

  public static final int anythink_myoffer_g2c_slide_finger = 0x7f090174;

  public static final int anythink_myoffer_g2c_slide_hint = 0x7f090175;

  public static final int anythink_myoffer_g2c_white_line = 0x7f090176;

  public static final int anythink_myoffer_guide2click_container = 0x7f090177;

  public static final int anythink_myoffer_guide2click_mask = 0x7f090178;

  public static final int anythink_myoffer_guide_to_click_finger = 0x7f090179;

  public static final int anythink_myoffer_guide_to_click_hint = 0x7f09017a;

  public static final int anythink_myoffer_half_screen_view_id = 0x7f09017b;

  public static final int anythink_myoffer_header_panel_view_id = 0x7f09017c;

  public static final int anythink_myoffer_img_red_packet_header = 0x7f09017d;

  /**
   * include_4_element (0x17e) precedes include_invalid_button_full_screen because '4' (0x34) is
   * below 'i' (0x69).
   */
  public static final int anythink_myoffer_include_4_element = 0x7f09017e;

  public static final int anythink_myoffer_include_invalid_button_full_screen = 0x7f09017f;

  /**
   * inctask_ names follow include_ ones: both agree through "inc", then 'l' sorts before 't'.
   */
  public static final int anythink_myoffer_inctask_answer_hint = 0x7f090180;

  public static final int anythink_myoffer_inctask_answer_right = 0x7f090181;

  public static final int anythink_myoffer_inctask_answer_wrong = 0x7f090182;

  public static final int anythink_myoffer_inctask_close_view = 0x7f090183;

  public static final int anythink_myoffer_inctask_container = 0x7f090184;

  public static final int anythink_myoffer_inctask_cta = 0x7f090185;

  public static final int anythink_myoffer_inctask_desc = 0x7f090186;

  public static final int anythink_myoffer_inctask_icon = 0x7f090187;

  public static final int anythink_myoffer_inctask_right_hint = 0x7f090188;

  public static final int anythink_myoffer_inctask_subtitle = 0x7f090189;

  public static final int anythink_myoffer_inctask_title = 0x7f09018a;

  public static final int anythink_myoffer_invalid_btn = 0x7f09018b;

  public static final int anythink_myoffer_iv_banner_icon = 0x7f09018c;

  public static final int anythink_myoffer_letter_icon = 0x7f09018d;

  public static final int anythink_myoffer_letter_top = 0x7f09018e;

  public static final int anythink_myoffer_ll_jump_confirm_container = 0x7f09018f;

  public static final int anythink_myoffer_ll_red_packet_price = 0x7f090190;

  public static final int anythink_myoffer_ll_title_desc_container = 0x7f090191;

  public static final int anythink_myoffer_ll_top_content = 0x7f090192;

  public static final int anythink_myoffer_loading_id = 0x7f090193;

  public static final int anythink_myoffer_main_resouce_container = 0x7f090194;

  public static final int anythink_myoffer_media_ad_bg_blur = 0x7f090195;

  public static final int anythink_myoffer_media_ad_container = 0x7f090196;

  public static final int anythink_myoffer_media_ad_cta = 0x7f090197;

  public static final int anythink_myoffer_media_ad_cta_container = 0x7f090198;

  public static final int anythink_myoffer_media_ad_icon = 0x7f090199;

  public static final int anythink_myoffer_media_ad_main_image = 0x7f09019a;

  public static final int anythink_myoffer_media_ad_main_image_container = 0x7f09019b;

  public static final int anythink_myoffer_media_ad_simple_player_view_no_g2c = 0x7f09019c;

  public static final int anythink_myoffer_media_ad_video_player = 0x7f09019d;

  public static final int anythink_myoffer_panel_cta_layout = 0x7f09019e;

  public static final int anythink_myoffer_panel_view_blank = 0x7f09019f;

  public static final int anythink_myoffer_permission_manage = 0x7f0901a0;

  public static final int anythink_myoffer_player_view_container_id = 0x7f0901a1;

  public static final int anythink_myoffer_player_view_cover_icon_id = 0x7f0901a2;

  public static final int anythink_myoffer_player_view_cover_img_id = 0x7f0901a3;

  public static final int anythink_myoffer_player_view_fail_id = 0x7f0901a4;

  public static final int anythink_myoffer_player_view_id = 0x7f0901a5;

  public static final int anythink_myoffer_player_view_progress_bar_id = 0x7f0901a6;

  public static final int anythink_myoffer_player_view_replay_img_id = 0x7f0901a7;

  public static final int anythink_myoffer_player_view_resume_img_id = 0x7f0901a8;

  public static final int anythink_myoffer_privacy_agreement = 0x7f0901a9;

  public static final int anythink_myoffer_publisher_name = 0x7f0901aa;

  /**
   * red_packet_ad_bless and red_packet_ad_bless_2 are 0x1ab and 0x1ac. The same bare-then-_2
   * pairing repeats for icon at 0x1ae/0x1af and for title at 0x1b0/0x1b1.
   */
  public static final int anythink_myoffer_red_packet_ad_bless = 0x7f0901ab;

  public static final int anythink_myoffer_red_packet_ad_bless_2 = 0x7f0901ac;

  public static final int anythink_myoffer_red_packet_ad_hint_link = 0x7f0901ad;

  public static final int anythink_myoffer_red_packet_ad_icon = 0x7f0901ae;

  public static final int anythink_myoffer_red_packet_ad_icon_2 = 0x7f0901af;

  public static final int anythink_myoffer_red_packet_ad_title = 0x7f0901b0;

  public static final int anythink_myoffer_red_packet_ad_title_2 = 0x7f0901b1;

  public static final int anythink_myoffer_red_packet_anim_open_icon = 0x7f0901b2;

  public static final int anythink_myoffer_red_packet_cover = 0x7f0901b3;

  public static final int anythink_myoffer_red_packet_cta = 0x7f0901b4;

  public static final int anythink_myoffer_red_packet_half_bottombg = 0x7f0901b5;

  public static final int anythink_myoffer_red_packet_half_topbg = 0x7f0901b6;

  public static final int anythink_myoffer_red_packet_open_icon = 0x7f0901b7;

  public static final int anythink_myoffer_red_packet_receive_page = 0x7f0901b8;

  /**
   * rl, rl_root and rl_title take 0x1b9 to 0x1bb; the shortest name comes first because it is a
   * prefix of the others.
   */
  public static final int anythink_myoffer_rl = 0x7f0901b9;

  public static final int anythink_myoffer_rl_root = 0x7f0901ba;

  public static final int anythink_myoffer_rl_title = 0x7f0901bb;

  public static final int anythink_myoffer_second_ec_ad_desc = 0x7f0901bc;

  public static final int anythink_myoffer_second_ec_ad_icon = 0x7f0901bd;

  public static final int anythink_myoffer_second_ec_ad_poster = 0x7f0901be;

  public static final int anythink_myoffer_second_ec_ad_title = 0x7f0901bf;

  public static final int anythink_myoffer_second_ec_container = 0x7f0901c0;

  public static final int anythink_myoffer_second_ec_cta = 0x7f0901c1;

  public static final int anythink_myoffer_shake_border_view = 0x7f0901c2;

  public static final int anythink_myoffer_shake_hint_text = 0x7f0901c3;

  public static final int anythink_myoffer_shake_text_hint_img = 0x7f0901c4;

  public static final int anythink_myoffer_shake_text_hint_title = 0x7f0901c5;

  public static final int anythink_myoffer_simple_background = 0x7f0901c6;

  public static final int anythink_myoffer_simple_main_image = 0x7f0901c7;

  public static final int anythink_myoffer_special_cancel_text = 0x7f0901c8;

  public static final int anythink_myoffer_special_countdown_text = 0x7f0901c9;

  /**
   * splash_ad_ names (0x1ca to 0x1d3) precede splash_bg because, right after splash_, 'a' sorts
   * before 'b'.
   */
  public static final int anythink_myoffer_splash_ad_bottom_bg = 0x7f0901ca;

  public static final int anythink_myoffer_splash_ad_bottom_container = 0x7f0901cb;

  public static final int anythink_myoffer_splash_ad_bottom_slide_hint = 0x7f0901cc;

  public static final int anythink_myoffer_splash_ad_bottom_slide_icon = 0x7f0901cd;

  public static final int anythink_myoffer_splash_ad_bottom_slide_title = 0x7f0901ce;

  public static final int anythink_myoffer_splash_ad_content_image_area = 0x7f0901cf;

  public static final int anythink_myoffer_splash_ad_cta_layout = 0x7f0901d0;

  public static final int anythink_myoffer_splash_ad_lable = 0x7f0901d1;

  public static final int anythink_myoffer_splash_ad_lable_area = 0x7f0901d2;

  public static final int anythink_myoffer_splash_ad_title = 0x7f0901d3;

  public static final int anythink_myoffer_splash_bg = 0x7f0901d4;

  public static final int anythink_myoffer_splash_cta_shake = 0x7f0901d5;

  public static final int anythink_myoffer_splash_cta_text = 0x7f0901d6;

  public static final int anythink_myoffer_splash_desc = 0x7f0901d7;

  /**
   * splash_endcard_ fields run from 0x1d8 to 0x1de. count_down_text comes first because 'c' is the
   * lowest leading letter among them.
   */
  public static final int anythink_myoffer_splash_endcard_count_down_text = 0x7f0901d8;

  public static final int anythink_myoffer_splash_endcard_cta = 0x7f0901d9;

  public static final int anythink_myoffer_splash_endcard_desc = 0x7f0901da;

  public static final int anythink_myoffer_splash_endcard_header_container = 0x7f0901db;

  public static final int anythink_myoffer_splash_endcard_icon = 0x7f0901dc;

  public static final int anythink_myoffer_splash_endcard_shake_hint_text = 0x7f0901dd;

  public static final int anythink_myoffer_splash_endcard_title = 0x7f0901de;

  public static final int anythink_myoffer_splash_icon = 0x7f0901df;

  public static final int anythink_myoffer_splash_root = 0x7f0901e0;

  public static final int anythink_myoffer_splash_shake_border_img = 0x7f0901e1;

  public static final int anythink_myoffer_splash_shake_hint_text = 0x7f0901e2;

  public static final int anythink_myoffer_splash_skip = 0x7f0901e3;

  public static final int anythink_myoffer_splash_skip_area = 0x7f0901e4;

  public static final int anythink_myoffer_splash_web = 0x7f0901e5;

  public static final int anythink_myoffer_template_bg_desc = 0x7f0901e6;

  public static final int anythink_myoffer_title_desc = 0x7f0901e7;

  public static final int anythink_myoffer_tv_banner_desc = 0x7f0901e8;

  public static final int anythink_myoffer_tv_banner_title = 0x7f0901e9;

  public static final int anythink_myoffer_tv_countdown_text = 0x7f0901ea;

  public static final int anythink_myoffer_tv_red_packet_number = 0x7f0901eb;

  public static final int anythink_myoffer_tv_reward_tips_icon_id = 0x7f0901ec;

  public static final int anythink_myoffer_tv_reward_tips_id = 0x7f0901ed;

  public static final int anythink_myoffer_tv_reward_tips_ll_id = 0x7f0901ee;

  public static final int anythink_myoffer_version_name = 0x7f0901ef;

  /**
   * wave_anim_image and wave_anim_image2 close the nested myoffer_ group at 0x1f0 and 0x1f1.
   */
  public static final int anythink_myoffer_wave_anim_image = 0x7f0901f0;

  public static final int anythink_myoffer_wave_anim_image2 = 0x7f0901f1;

  /**
   * native_ names resume the outer prefix at 0x1f2, because 'n' beats 'm' at the start of that
   * segment.
   */
  public static final int anythink_native_ec_controller = 0x7f0901f2;

  public static final int anythink_native_ec_layer_layout = 0x7f0901f3;

  public static final int anythink_native_ec_layout = 0x7f0901f4;

  public static final int anythink_native_endcard_feed_btn = 0x7f0901f5;

  public static final int anythink_native_order_camp_controller = 0x7f0901f6;

  public static final int anythink_native_order_camp_feed_btn = 0x7f0901f7;

  public static final int anythink_order_view_h_lv = 0x7f0901f8;

  public static final int anythink_order_view_iv_close = 0x7f0901f9;

  public static final int anythink_order_view_lv = 0x7f0901fa;

  public static final int anythink_order_viewed_tv = 0x7f0901fb;

  public static final int anythink_playercommon_ll_loading = 0x7f0901fc;

  public static final int anythink_playercommon_ll_sur_container = 0x7f0901fd;

  public static final int anythink_playercommon_rl_root = 0x7f0901fe;

  public static final int anythink_policy_agree_view = 0x7f0901ff;

  public static final int anythink_policy_content_view = 0x7f090200;

  public static final int anythink_policy_loading_view = 0x7f090201;

  public static final int anythink_policy_reject_view = 0x7f090202;

  public static final int anythink_policy_webview_area = 0x7f090203;

  /**
   * progressBar (0x204) follows policy_webview_area because, after the shared prefix, 'o' sorts
   * before 'r'. Its capital 'B' only matters against names that also start with progress, and none
   * do inside this run.
   */
  public static final int anythink_progressBar = 0x7f090204;

  /**
   * reward_ fields span 0x205 to 0x218, 20 names, with the end_card_ ones grouped in the middle at
   * 0x20b to 0x20f.
   */
  public static final int anythink_reward_bottom_layout = 0x7f090205;

  public static final int anythink_reward_bottom_widget = 0x7f090206;

  public static final int anythink_reward_choice_one_like_iv = 0x7f090207;

  public static final int anythink_reward_click_tv = 0x7f090208;

  public static final int anythink_reward_cta_layout = 0x7f090209;

  public static final int anythink_reward_desc_tv = 0x7f09020a;

  public static final int anythink_reward_end_card_item_iv = 0x7f09020b;

  public static final int anythink_reward_end_card_item_title_tv = 0x7f09020c;

  public static final int anythink_reward_end_card_like_tv = 0x7f09020d;

  public static final int anythink_reward_end_card_more_offer_rl = 0x7f09020e;

  public static final int anythink_reward_end_card_offer_title_rl = 0x7f09020f;

  public static final int anythink_reward_header_layout = 0x7f090210;

  public static final int anythink_reward_icon_riv = 0x7f090211;

  public static final int anythink_reward_logo_iv = 0x7f090212;

  public static final int anythink_reward_popview = 0x7f090213;

  public static final int anythink_reward_root_container = 0x7f090214;

  public static final int anythink_reward_scale_webview_layout = 0x7f090215;

  public static final int anythink_reward_segment_progressbar = 0x7f090216;

  public static final int anythink_reward_stars_mllv = 0x7f090217;

  public static final int anythink_reward_title_tv = 0x7f090218;

  public static final int anythink_rl_content = 0x7f090219;

  public static final int anythink_rl_playing_close = 0x7f09021a;

  public static final int anythink_sound_switch = 0x7f09021b;

  /**
   * splash_feedback (0x21c) and the splash_iv_ names after it form a separate subgroup from the
   * earlier myoffer_splash_ fields, because the segment before "splash" differs.
   */
  public static final int anythink_splash_feedback = 0x7f09021c;

  public static final int anythink_splash_iv_foregroundimage = 0x7f09021d;

  public static final int anythink_splash_iv_icon = 0x7f09021e;

  public static final int anythink_splash_iv_image = 0x7f09021f;

  public static final int anythink_splash_iv_image_bg = 0x7f090220;

  public static final int anythink_splash_iv_link = 0x7f090221;

  public static final int anythink_splash_landscape_foreground = 0x7f090222;

  public static final int anythink_splash_layout_appinfo = 0x7f090223;

  public static final int anythink_splash_layout_foreground = 0x7f090224;

  public static final int anythink_splash_topcontroller = 0x7f090225;

  /**
   * splash_tv_adcircle precedes splash_tv_adrect because 'c' comes before 'r' after "ad".
   */
  public static final int anythink_splash_tv_adcircle = 0x7f090226;

  public static final int anythink_splash_tv_adrect = 0x7f090227;

  public static final int anythink_splash_tv_app_desc = 0x7f090228;

  public static final int anythink_splash_tv_appinfo = 0x7f090229;

  public static final int anythink_splash_tv_click = 0x7f09022a;

  public static final int anythink_splash_tv_permission = 0x7f09022b;

  public static final int anythink_splash_tv_privacy = 0x7f09022c;

  public static final int anythink_splash_tv_skip = 0x7f09022d;

  public static final int anythink_splash_tv_title = 0x7f09022e;

  /**
   * sv_starlevel (0x22f) and lv_sv_starlevel (0x109) share an ending but sit 294 positions apart.
   */
  public static final int anythink_sv_starlevel = 0x7f09022f;

  public static final int anythink_tag_icon = 0x7f090230;

  public static final int anythink_tag_title = 0x7f090231;

  public static final int anythink_temp_container = 0x7f090232;

  public static final int anythink_text_layout = 0x7f090233;

  public static final int anythink_tips = 0x7f090234;

  public static final int anythink_tips_area = 0x7f090235;

  public static final int anythink_title_layout = 0x7f090236;

  public static final int anythink_top_control = 0x7f090237;

  public static final int anythink_top_finger_bg = 0x7f090238;

  public static final int anythink_top_icon_iv = 0x7f090239;

  public static final int anythink_top_item_rl = 0x7f09023a;

  public static final int anythink_top_iv = 0x7f09023b;

  public static final int anythink_top_play_bg = 0x7f09023c;

  public static final int anythink_top_ration = 0x7f09023d;

  public static final int anythink_top_title_tv = 0x7f09023e;

  public static final int anythink_tv_appdesc = 0x7f09023f;

  public static final int anythink_tv_apptitle = 0x7f090240;

  public static final int anythink_tv_count = 0x7f090241;

  public static final int anythink_tv_cta = 0x7f090242;

  public static final int anythink_tv_desc = 0x7f090243;

  public static final int anythink_tv_flag = 0x7f090244;

  public static final int anythink_tv_install = 0x7f090245;

  public static final int anythink_tv_number = 0x7f090246;

  public static final int anythink_tv_number_layout = 0x7f090247;

  public static final int anythink_tv_reward_status = 0x7f090248;

  /**
   * tv_splash_shake_hint_icon and _hint_text (0x249, 0x24a) precede the tv_splash_shake_view_
   * names because 'h' comes before 'v'.
   */
  public static final int anythink_tv_splash_shake_hint_icon = 0x7f090249;

  public static final int anythink_tv_splash_shake_hint_text = 0x7f09024a;

  public static final int anythink_tv_splash_shake_view_hint_text = 0x7f09024b;

  public static final int anythink_tv_splash_shake_view_icon = 0x7f09024c;

  public static final int anythink_tv_title = 0x7f09024d;

  public static final int anythink_tv_vasttag = 0x7f09024e;

  public static final int anythink_tv_vasttitle = 0x7f09024f;

  public static final int anythink_vec_btn = 0x7f090250;

  public static final int anythink_vec_iv_close = 0x7f090251;

  public static final int anythink_vec_iv_icon = 0x7f090252;

  public static final int anythink_vec_tv_desc = 0x7f090253;

  public static final int anythink_vec_tv_title = 0x7f090254;

  public static final int anythink_vfpv = 0x7f090255;

  public static final int anythink_vfpv_fl = 0x7f090256;

  /**
   * video_common_alertview_ names (0x257 to 0x25c) are ordered by suffix: cancel_button,
   * confirm_button, contentview, contentview_scrollview, line, titleview.
   */
  public static final int anythink_video_common_alertview_cancel_button = 0x7f090257;

  public static final int anythink_video_common_alertview_confirm_button = 0x7f090258;

  public static final int anythink_video_common_alertview_contentview = 0x7f090259;

  public static final int anythink_video_common_alertview_contentview_scrollview = 0x7f09025a;

  public static final int anythink_video_common_alertview_line = 0x7f09025b;

  public static final int anythink_video_common_alertview_titleview = 0x7f09025c;

  public static final int anythink_video_progress_bar = 0x7f09025d;

  public static final int anythink_video_templete_container = 0x7f09025e;

  public static final int anythink_video_templete_progressbar = 0x7f09025f;

  public static final int anythink_video_templete_videoview = 0x7f090260;

  public static final int anythink_video_templete_webview_parent = 0x7f090261;

  public static final int anythink_videoview_bg = 0x7f090262;

  public static final int anythink_viewgroup_ctaroot = 0x7f090263;

  public static final int anythink_web_load_fail_refresh = 0x7f090264;

  public static final int anythink_windwv_close = 0x7f090265;

  /**
   * The outer prefixed run ends here at 0x7f090266; exactly 500 values, 0x73 through 0x266, belong
   * to it.
   */
  public static final int anythink_windwv_content_rl = 0x7f090266;

  /**
   * app_logo at 0x7f090267 is the first name after that run: 'p' follows 'n' at the second letter,
   * so app_ names come after every name starting with "an".
   */
  public static final int app_logo = 0x7f090267;

  /**
   * appbar (0x268) precedes appbar_layout as its prefix. Both follow app_logo because the
   * underscore, 0x5F, is lower than 'b', 0x62.
   */
  public static final int appbar = 0x7f090268;

  public static final int appbar_layout = 0x7f090269;

  /**
   * The name, switch, title triple here (0x26a to 0x26c) recurs with other prefixes at 0x381 to
   * 0x383 and at 0x3d2 to 0x3d4. Within each triple, suffix spelling sets the order: name, switch,
   * title.
   */
  public static final int apple_name = 0x7f09026a;

  public static final int apple_switch = 0x7f09026b;

  public static final int apple_title = 0x7f09026c;

  /**
   * applog_ names (0x26d to 0x270) follow the triple above because 'o' sorts after 'e' at the
   * fifth letter.
   */
  public static final int applog_tag_ignore = 0x7f09026d;

  public static final int applog_tag_view_exposure_observe_flag = 0x7f09026e;

  public static final int applog_tag_view_id = 0x7f09026f;

  public static final int applog_tag_view_name = 0x7f090270;

  public static final int arc = 0x7f090271;

  /**
   * asConfigured (0x272) precedes async because 'C' (0x43) is lower than 'y' (0x79).
   */
  public static final int asConfigured = 0x7f090272;

  public static final int async = 0x7f090273;

  public static final int auto = 0x7f090274;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart take 0x275 to 0x277. automatic follows
   * at 0x278 because 'C' beats 'm'.
   */
  public static final int autoComplete = 0x7f090275;

  public static final int autoCompleteToEnd = 0x7f090276;

  public static final int autoCompleteToStart = 0x7f090277;

  public static final int automatic = 0x7f090278;

  public static final int axisRelative = 0x7f090279;

  /**
   * back (0x27a) and back_top_bg (0x27b) are a pair. The same _top_bg tail appears on forward at
   * 0x3c9, item at 0x43b, refresh at 0x616 and report at 0x61d, each far from the others.
   */
  public static final int back = 0x7f09027a;

  public static final int back_top_bg = 0x7f09027b;

  public static final int banner_cover = 0x7f09027c;

  public static final int banner_name = 0x7f09027d;

  public static final int barrier = 0x7f09027e;

  public static final int base_popup_content_root = 0x7f09027f;

  public static final int baseline = 0x7f090280;

  /**
   * beginOnFirstDraw (0x281) precedes beginning because 'O' (0x4F) sorts below 'n' (0x6E).
   */
  public static final int beginOnFirstDraw = 0x7f090281;

  public static final int beginning = 0x7f090282;

  public static final int below = 0x7f090283;

  public static final int bestChoice = 0x7f090284;

  public static final int bg_dialog_6_book_group = 0x7f090285;

  public static final int bg_login_method = 0x7f090286;

  public static final int bg_search = 0x7f090287;

  public static final int bind_email = 0x7f090288;

  public static final int bind_email_des = 0x7f090289;

  public static final int bind_email_title = 0x7f09028a;

  public static final int blocking = 0x7f09028b;

  public static final int bold = 0x7f09028c;

  /**
   * book_ names span 0x28d to 0x293, with the three download ones (click, progress, status)
   * together at 0x28e to 0x290.
   */
  public static final int book_cover = 0x7f09028d;

  public static final int book_download_click = 0x7f09028e;

  public static final int book_download_progress = 0x7f09028f;

  public static final int book_download_status = 0x7f090290;

  public static final int book_name = 0x7f090291;

  public static final int book_score = 0x7f090292;

  public static final int book_tag = 0x7f090293;

  public static final int bottom = 0x7f090294;

  /**
   * bottom_to_top (0x295) and top_to_bottom (0x71a) read as opposites but are separate constants
   * with no numeric relation.
   */
  public static final int bottom_to_top = 0x7f090295;

  /**
   * bounce, bounceBoth, bounceEnd and bounceStart take 0x296 to 0x299 in that order: the bare name
   * first, then the capitals B, E and S.
   */
  public static final int bounce = 0x7f090296;

  public static final int bounceBoth = 0x7f090297;

  public static final int bounceEnd = 0x7f090298;

  public static final int bounceStart = 0x7f090299;

  public static final int box_count = 0x7f09029a;

  /**
   * The browser_actions_ names (0x29b to 0x29f) end with menu_item_icon, menu_item_text and
   * menu_items; menu_item_ sorts ahead of menu_items because the underscore is below 's'.
   */
  public static final int browser_actions_header_text = 0x7f09029b;

  public static final int browser_actions_menu_item_icon = 0x7f09029c;

  public static final int browser_actions_menu_item_text = 0x7f09029d;

  public static final int browser_actions_menu_items = 0x7f09029e;

  public static final int browser_actions_menu_view = 0x7f09029f;

  /**
   * btn_ names run from 0x2a0 to 0x2ab and precede button, because after "bt", 'n' sorts before
   * 't'.
   */
  public static final int btn_add_library = 0x7f0902a0;

  public static final int btn_cancel = 0x7f0902a1;

  public static final int btn_close = 0x7f0902a2;

  public static final int btn_complete = 0x7f0902a3;

  public static final int btn_confirm = 0x7f0902a4;

  public static final int btn_continue = 0x7f0902a5;

  public static final int btn_fb = 0x7f0902a6;

  public static final int btn_forgot_pwd = 0x7f0902a7;

  public static final int btn_login = 0x7f0902a8;

  public static final int btn_others = 0x7f0902a9;

  public static final int btn_resend = 0x7f0902aa;

  public static final int btn_send_code = 0x7f0902ab;

  /**
   * button (0x2ac) comes first, then button4 to button7 (0x2ad to 0x2b0), then buttonConfirm and
   * buttonPanel, since digits sort below capitals. The numbered buttons step by one, so button4
   * plus 3 is button7.
   */
  public static final int button = 0x7f0902ac;

  public static final int button4 = 0x7f0902ad;

  public static final int button5 = 0x7f0902ae;

  public static final int button6 = 0x7f0902af;

  public static final int button7 = 0x7f0902b0;

  public static final int buttonConfirm = 0x7f0902b1;

  public static final int buttonPanel = 0x7f0902b2;

  public static final int bvp_layout_indicator = 0x7f0902b3;

  public static final int cache_measures = 0x7f0902b4;

  public static final int callMeasure = 0x7f0902b5;

  /**
   * cancel, cancel_action and cancel_button take 0x2b6 to 0x2b8. btn_cancel (0x2a1),
   * dialog_action_cancel and exit_cancel elsewhere are unrelated constants with their own values.
   */
  public static final int cancel = 0x7f0902b6;

  public static final int cancel_action = 0x7f0902b7;

  public static final int cancel_button = 0x7f0902b8;

  /**
   * cardView (0x2b9) precedes carryVelocity because 'd' sorts before 'r' after "car".
   */
  public static final int cardView = 0x7f0902b9;

  public static final int carryVelocity = 0x7f0902ba;

  public static final int categoryLabelTextView = 0x7f0902bb;

  public static final int category_divider = 0x7f0902bc;

  public static final int category_guide = 0x7f0902bd;

  public static final int category_list = 0x7f0902be;

  public static final int category_title = 0x7f0902bf;

  /**
   * center (0x2c0) is followed by centerCrop, centerInside, center_horizontal and center_vertical.
   * Capitals precede the underscore, so the camelCase variants take 0x2c1 and 0x2c2 before the
   * underscored ones.
   */
  public static final int center = 0x7f0902c0;

  public static final int centerCrop = 0x7f0902c1;

  public static final int centerInside = 0x7f0902c2;

  public static final int center_horizontal = 0x7f0902c3;

  public static final int center_vertical = 0x7f0902c4;

  /**
   * chain (0x2c5), chain2 (0x2c6), chains (0x2c7): '2' (0x32) sorts below 's' (0x73).
   */
  public static final int chain = 0x7f0902c5;

  public static final int chain2 = 0x7f0902c6;

  public static final int chains = 0x7f0902c7;

  /**
   * checkBox (0x2c8) and checkbox (0x2c9) differ only in the case of one letter. They are distinct
   * neighbours, ordered by 'B' (0x42) coming before 'b' (0x62).
   */
  public static final int checkBox = 0x7f0902c8;

  public static final int checkbox = 0x7f0902c9;

  public static final int checked = 0x7f0902ca;

  public static final int chronometer = 0x7f0902cb;

  /**
   * circle and circle_center (0x2cc, 0x2cd) come before the cl_ names because 'i' sorts before
   * 'l'.
   */
  public static final int circle = 0x7f0902cc;

  public static final int circle_center = 0x7f0902cd;

  public static final int cl_content = 0x7f0902ce;

  public static final int cl_sign_in = 0x7f0902cf;

  public static final int cl_system = 0x7f0902d0;

  public static final int clear_text = 0x7f0902d1;

  public static final int clip_horizontal = 0x7f0902d2;

  public static final int clip_vertical = 0x7f0902d3;

  public static final int clockwise = 0x7f0902d4;

  public static final int close = 0x7f0902d5;

  public static final int closest = 0x7f0902d6;

  public static final int collapse = 0x7f0902d7;

  public static final int collapseActionView = 0x7f0902d8;

  /**
   * collect_list and collect_list_state (0x2d9, 0x2da) are adjacent, as are history_list and
   * history_list_state (0x3f1, 0x3f2). message_list_state (0x55d) is two past message_list,
   * because message_list_refresh sorts between them.
   */
  public static final int collect_list = 0x7f0902d9;

  public static final int collect_list_state = 0x7f0902da;

  public static final int color = 0x7f0902db;

  /**
   * column and column_reverse are adjacent (0x2dc, 0x2dd). row and row_reverse are not, because
   * row_index_key sorts between them.
   */
  public static final int column = 0x7f0902dc;

  public static final int column_reverse = 0x7f0902dd;

  /**
   * A block of ten fields with a shared three-part prefix runs from 0x2de to 0x2e7. It sorts under
   * "com", so it lands between column_reverse and complete_loading_progress.
   */
  public static final int com_facebook_body_frame = 0x7f0902de;

  public static final int com_facebook_button_xout = 0x7f0902df;

  public static final int com_facebook_device_auth_instructions = 0x7f0902e0;

  public static final int com_facebook_fragment_container = 0x7f0902e1;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0902e2;

  public static final int com_facebook_smart_instructions_0 = 0x7f0902e3;

  public static final int com_facebook_smart_instructions_or = 0x7f0902e4;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0902e5;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0902e6;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0902e7;

  /**
   * complete_loading_progress (0x2e8) is one of several *_loading_progress fields that share only
   * their tail; the others are continue at 0x2f2, dialog at 0x32f, email at 0x363 and login at
   * 0x46f.
   */
  public static final int complete_loading_progress = 0x7f0902e8;

  public static final int completedFields = 0x7f0902e9;

  public static final int compress = 0x7f0902ea;

  /**
   * confirm_button (0x2eb) precedes confirmation_code because, at the eighth character, the
   * underscore is below 'a'.
   */
  public static final int confirm_button = 0x7f0902eb;

  public static final int confirmation_code = 0x7f0902ec;

  public static final int constraint = 0x7f0902ed;

  public static final int container = 0x7f0902ee;

  /**
   * content (0x2ef), contentPanel (0x2f0), contiguous: first the bare name, then its capital
   * extension, then a name that parts from it at 'i' over 'e'.
   */
  public static final int content = 0x7f0902ef;

  public static final int contentPanel = 0x7f0902f0;

  public static final int contiguous = 0x7f0902f1;

  public static final int continue_loading_progress = 0x7f0902f2;

  public static final int continuousVelocity = 0x7f0902f3;

  public static final int controls_shadow = 0x7f0902f4;

  public static final int controls_wrapper = 0x7f0902f5;

  public static final int coordinator = 0x7f0902f6;

  public static final int cos = 0x7f0902f7;

  /**
   * counterclockwise (0x2f8), antiClockwise (0x71) and clockwise (0x2d4) are separate spellings
   * with separate values.
   */
  public static final int counterclockwise = 0x7f0902f8;

  public static final int cover = 0x7f0902f9;

  public static final int cradle = 0x7f0902fa;

  public static final int currentField = 0x7f0902fb;

  public static final int currentState = 0x7f0902fc;

  public static final int current_email_title = 0x7f0902fd;

  public static final int current_index = 0x7f0902fe;

  public static final int custom = 0x7f0902ff;

  public static final int customPanel = 0x7f090300;

  public static final int cut = 0x7f090301;

  public static final int dark = 0x7f090302;

  public static final int dash = 0x7f090303;

  /**
   * dataBinding (0x304) follows dash because, after "da", 's' sorts before 't'.
   */
  public static final int dataBinding = 0x7f090304;

  public static final int date_picker_actions = 0x7f090305;

  public static final int decelerate = 0x7f090306;

  /**
   * decelerate and decelerateAndComplete (0x306, 0x307) follow the prefix rule.
   * decor_content_parent comes next, because 'e' beats 'o'.
   */
  public static final int decelerateAndComplete = 0x7f090307;

  public static final int decor_content_parent = 0x7f090308;

  public static final int default_activity_button = 0x7f090309;

  public static final int deltaRelative = 0x7f09030a;

  public static final int dependency_ordering = 0x7f09030b;

  public static final int des = 0x7f09030c;

  public static final int descriptionEditText = 0x7f09030d;

  public static final int descriptionMaxTextView = 0x7f09030e;

  public static final int description_detail = 0x7f09030f;

  public static final int description_divider = 0x7f090310;

  public static final int design_bottom_sheet = 0x7f090311;

  public static final int design_menu_item_action_area = 0x7f090312;

  public static final int design_menu_item_action_area_stub = 0x7f090313;

  public static final int design_menu_item_text = 0x7f090314;

  public static final int design_navigation_view = 0x7f090315;

  /**
   * dialog_ names run from 0x316 to 0x339, 36 fields, ordered by what follows dialog_;
   * action_cancel and action_check come first.
   */
  public static final int dialog_action_cancel = 0x7f090316;

  public static final int dialog_action_check = 0x7f090317;

  public static final int dialog_book_cover = 0x7f090318;

  public static final int dialog_book_group = 0x7f090319;

  public static final int dialog_book_name = 0x7f09031a;

  public static final int dialog_book_score = 0x7f09031b;

  public static final int dialog_book_views = 0x7f09031c;

  public static final int dialog_btn = 0x7f09031d;

  public static final int dialog_button = 0x7f09031e;

  public static final int dialog_close = 0x7f09031f;

  public static final int dialog_coin_new = 0x7f090320;

  public static final int dialog_coin_old = 0x7f090321;

  public static final int dialog_content = 0x7f090322;

  public static final int dialog_desc = 0x7f090323;

  public static final int dialog_frame = 0x7f090324;

  public static final int dialog_hint_time_group = 0x7f090325;

  public static final int dialog_img = 0x7f090326;

  /**
   * dialog_item_book_ names (0x327 to 0x32a) are ordered category, cover, image, name. The
   * dialog_book_ names earlier (0x318 to 0x31c) form a separate run, because 'b' precedes 'i'.
   */
  public static final int dialog_item_book_category = 0x7f090327;

  public static final int dialog_item_book_cover = 0x7f090328;

  public static final int dialog_item_book_image = 0x7f090329;

  public static final int dialog_item_book_name = 0x7f09032a;

  /**
   * dialog_left_btn (0x32b) and dialog_right_btn (0x333) are eight apart, with the library and
   * loading names between them.
   */
  public static final int dialog_left_btn = 0x7f09032b;

  public static final int dialog_library_cancel = 0x7f09032c;

  public static final int dialog_library_delete = 0x7f09032d;

  public static final int dialog_library_delete_hint = 0x7f09032e;

  public static final int dialog_loading_progress = 0x7f09032f;

  public static final int dialog_loading_text = 0x7f090330;

  public static final int dialog_popup_act_cover = 0x7f090331;

  public static final int dialog_recharge_group = 0x7f090332;

  public static final int dialog_right_btn = 0x7f090333;

  public static final int dialog_title = 0x7f090334;

  public static final int dialog_type4_img = 0x7f090335;

  public static final int dialog_type4_list = 0x7f090336;

  /**
   * dialog_vouchers_new and _old (0x337, 0x338) mirror dialog_coin_new and _old (0x320, 0x321). In
   * both pairs new precedes old, since 'n' comes before 'o'.
   */
  public static final int dialog_vouchers_new = 0x7f090337;

  public static final int dialog_vouchers_old = 0x7f090338;

  public static final int dialog_welfare_group = 0x7f090339;

  public static final int dimensions = 0x7f09033a;

  /**
   * The dir_ corners are ordered bottom_left, bottom_right, top_left, top_right (0x33b to 0x33e).
   */
  public static final int dir_bottom_left = 0x7f09033b;

  public static final int dir_bottom_right = 0x7f09033c;

  public static final int dir_top_left = 0x7f09033d;

  public static final int dir_top_right = 0x7f09033e;

  public static final int direct = 0x7f09033f;

  public static final int disableHome = 0x7f090340;

  public static final int disableIntraAutoTransition = 0x7f090341;

  public static final int disablePostScroll = 0x7f090342;

  public static final int disableScroll = 0x7f090343;

  public static final int disabled = 0x7f090344;

  public static final int disjoint = 0x7f090345;

  public static final int displayNameEditText = 0x7f090346;

  public static final int displayNameGuide = 0x7f090347;

  public static final int display_always = 0x7f090348;

  /**
   * The drag names (0x349 to 0x350) are ordered by their capitalised word: Anticlockwise,
   * Clockwise, Down, End, Left, Right, Start, Up.
   */
  public static final int dragAnticlockwise = 0x7f090349;

  public static final int dragClockwise = 0x7f09034a;

  public static final int dragDown = 0x7f09034b;

  public static final int dragEnd = 0x7f09034c;

  public static final int dragLeft = 0x7f09034d;

  public static final int dragRight = 0x7f09034e;

  public static final int dragStart = 0x7f09034f;

  public static final int dragUp = 0x7f090350;

  public static final int dropdown_menu = 0x7f090351;

  /**
   * easeIn (0x352), easeInOut, easeOut: easeIn is a prefix of easeInOut, and 'I' precedes 'O'.
   */
  public static final int easeIn = 0x7f090352;

  public static final int easeInOut = 0x7f090353;

  public static final int easeOut = 0x7f090354;

  public static final int east = 0x7f090355;

  public static final int edge = 0x7f090356;

  /**
   * Most edit_ fields (0x357 to 0x361) have a _container partner, but not always an adjacent one:
   * edit_email (0x359) and edit_email_container (0x35b) have edit_email_code between them.
   */
  public static final int edit_current_email = 0x7f090357;

  public static final int edit_current_email_container = 0x7f090358;

  public static final int edit_email = 0x7f090359;

  public static final int edit_email_code = 0x7f09035a;

  public static final int edit_email_container = 0x7f09035b;

  public static final int edit_new_email = 0x7f09035c;

  public static final int edit_new_email_container = 0x7f09035d;

  public static final int edit_pwd = 0x7f09035e;

  public static final int edit_pwd_container = 0x7f09035f;

  public static final int edit_query = 0x7f090360;

  public static final int edit_text_id = 0x7f090361;

  public static final int elastic = 0x7f090362;

  public static final int email_loading_progress = 0x7f090363;

  public static final int email_name = 0x7f090364;

  public static final int email_suffix = 0x7f090365;

  public static final int embed = 0x7f090366;

  /**
   * emptyView (0x367) precedes empty_text because 'V' sorts below the underscore.
   */
  public static final int emptyView = 0x7f090367;

  public static final int empty_text = 0x7f090368;

  public static final int enabled = 0x7f090369;

  public static final int end = 0x7f09036a;

  public static final int endToStart = 0x7f09036b;

  public static final int end_padder = 0x7f09036c;

  /**
   * enterAlways and enterAlwaysCollapsed (0x36d, 0x36e) follow end_padder because, after "en", 'd'
   * sorts before 't'.
   */
  public static final int enterAlways = 0x7f09036d;

  public static final int enterAlwaysCollapsed = 0x7f09036e;

  /**
   * Six names sharing this field's prefix take 0x36f to 0x374. They sit after enterAlwaysCollapsed
   * because 'p' sorts after 'n'.
   */
  public static final int epoxy_model_group_child_container = 0x7f09036f;

  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f090370;

  public static final int epoxy_saved_view_style = 0x7f090371;

  public static final int epoxy_touch_helper_selection_status = 0x7f090372;

  public static final int epoxy_viewbinding = 0x7f090373;

  public static final int epoxy_visibility_tracker = 0x7f090374;

  public static final int escape = 0x7f090375;

  /**
   * ex_nick_name (0x376) precedes exitUntilCollapsed because the underscore is below 'i'. The
   * exit_ names then follow exitUntilCollapsed, since capitals sort below the underscore.
   */
  public static final int ex_nick_name = 0x7f090376;

  public static final int exitUntilCollapsed = 0x7f090377;

  public static final int exit_cancel = 0x7f090378;

  public static final int exit_display = 0x7f090379;

  public static final int exit_hint_group = 0x7f09037a;

  public static final int exit_ok = 0x7f09037b;

  public static final int expand = 0x7f09037c;

  public static final int expand_activities_button = 0x7f09037d;

  public static final int expanded_menu = 0x7f09037e;

  public static final int external_menu_list = 0x7f09037f;

  public static final int external_view = 0x7f090380;

  public static final int facebook_name = 0x7f090381;

  public static final int facebook_switch = 0x7f090382;

  public static final int facebook_title = 0x7f090383;

  /**
   * fade (0x384) precedes featured_title_ranking. The remaining "fe" names split into feed_ and
   * feedback_ groups by character order.
   */
  public static final int fade = 0x7f090384;

  public static final int featured_title_ranking = 0x7f090385;

  /**
   * feed_back_ (0x386 to 0x389) and feedback_ (0x38f onward) are separate groups: feed_ comes
   * first because the underscore sorts below 'b', and feed_detail_ and feed_header_ fall between
   * them.
   */
  public static final int feed_back_addimage_title = 0x7f090386;

  public static final int feed_back_edit_count = 0x7f090387;

  public static final int feed_back_edit_input = 0x7f090388;

  public static final int feed_back_submit = 0x7f090389;

  public static final int feed_detail_list = 0x7f09038a;

  public static final int feed_detail_refresh = 0x7f09038b;

  public static final int feed_detail_status = 0x7f09038c;

  public static final int feed_header_text = 0x7f09038d;

  public static final int feed_reply_submit = 0x7f09038e;

  public static final int feedback_action = 0x7f09038f;

  public static final int feedback_action_mine = 0x7f090390;

  public static final int feedback_detail_content = 0x7f090391;

  public static final int feedback_detail_header_line = 0x7f090392;

  /**
   * feedback_detail_image_1 to _4 take 0x393 to 0x396, with feedback_detail_image_group at 0x397.
   * The _1 value plus 3 gives _4, but plus 4 gives the group field, not an image.
   */
  public static final int feedback_detail_image_1 = 0x7f090393;

  public static final int feedback_detail_image_2 = 0x7f090394;

  public static final int feedback_detail_image_3 = 0x7f090395;

  public static final int feedback_detail_image_4 = 0x7f090396;

  public static final int feedback_detail_image_group = 0x7f090397;

  public static final int feedback_detail_time = 0x7f090398;

  public static final int feedback_detail_type = 0x7f090399;

  public static final int feedback_reply_content = 0x7f09039a;

  /**
   * feedback_reply_image_1 to _4 repeat that layout at 0x39b to 0x39e, followed by their group
   * field at 0x39f.
   */
  public static final int feedback_reply_image_1 = 0x7f09039b;

  public static final int feedback_reply_image_2 = 0x7f09039c;

  public static final int feedback_reply_image_3 = 0x7f09039d;

  public static final int feedback_reply_image_4 = 0x7f09039e;

  public static final int feedback_reply_image_group = 0x7f09039f;

  public static final int feedback_reply_time = 0x7f0903a0;

  public static final int feedback_reply_title = 0x7f0903a1;

  /**
   * feedback_reply_user_ names (0x3a2 to 0x3aa) come after feedback_reply_title because 'u' beats
   * 't'; their image_1 to _4 sit at 0x3a4 to 0x3a7.
   */
  public static final int feedback_reply_user_avatar = 0x7f0903a2;

  public static final int feedback_reply_user_content = 0x7f0903a3;

  public static final int feedback_reply_user_image_1 = 0x7f0903a4;

  public static final int feedback_reply_user_image_2 = 0x7f0903a5;

  public static final int feedback_reply_user_image_3 = 0x7f0903a6;

  public static final int feedback_reply_user_image_4 = 0x7f0903a7;

  public static final int feedback_reply_user_image_group = 0x7f0903a8;

  public static final int feedback_reply_user_nick = 0x7f0903a9;

  public static final int feedback_reply_user_time = 0x7f0903aa;

  /**
   * fill (0x3ab) is a different field from FILL (0x7f09000c). fill_horizontal and fill_vertical
   * follow it, then filled, because the underscore is below 'e'.
   */
  public static final int fill = 0x7f0903ab;

  public static final int fill_horizontal = 0x7f0903ac;

  public static final int fill_vertical = 0x7f0903ad;

  public static final int filled = 0x7f0903ae;

  /**
   * In the filter_ names (0x3af to 0x3b4), sort precedes sort_title, status precedes status_title,
   * and submit comes last.
   */
  public static final int filter_group = 0x7f0903af;

  public static final int filter_sort = 0x7f0903b0;

  public static final int filter_sort_title = 0x7f0903b1;

  public static final int filter_status = 0x7f0903b2;

  public static final int filter_status_title = 0x7f0903b3;

  public static final int filter_submit = 0x7f0903b4;

  /**
   * fingerprint_ names are ordered description, error, icon, subtitle, at 0x3b5 to 0x3b8.
   */
  public static final int fingerprint_description = 0x7f0903b5;

  public static final int fingerprint_error = 0x7f0903b6;

  public static final int fingerprint_icon = 0x7f0903b7;

  public static final int fingerprint_subtitle = 0x7f0903b8;

  /**
   * fitCenter, fitEnd, fitStart, fitToContents and fitXY take 0x3b9 to 0x3bd, ordered by their
   * capitalised word.
   */
  public static final int fitCenter = 0x7f0903b9;

  public static final int fitEnd = 0x7f0903ba;

  public static final int fitStart = 0x7f0903bb;

  public static final int fitToContents = 0x7f0903bc;

  public static final int fitXY = 0x7f0903bd;

  public static final int fixed = 0x7f0903be;

  /**
   * fl_ names (0x3bf to 0x3c2) precede flex_end because the underscore is below 'e'.
   */
  public static final int fl_container = 0x7f0903bf;

  public static final int fl_content_wrapper = 0x7f0903c0;

  public static final int fl_custom_view = 0x7f0903c1;

  public static final int fl_search = 0x7f0903c2;

  public static final int flex_end = 0x7f0903c3;

  public static final int flex_start = 0x7f0903c4;

  public static final int flip = 0x7f0903c5;

  public static final int floating = 0x7f0903c6;

  public static final int forever = 0x7f0903c7;

  public static final int forward = 0x7f0903c8;

  public static final int forward_top_bg = 0x7f0903c9;

  /**
   * fragment_container and fragment_container_view_tag (0x3ca, 0x3cb) are a prefix and its
   * extension. frost follows because 'o' beats 'a'.
   */
  public static final int fragment_container = 0x7f0903ca;

  public static final int fragment_container_view_tag = 0x7f0903cb;

  public static final int frost = 0x7f0903cc;

  public static final int fullscreen_header = 0x7f0903cd;

  /**
   * ghost_view and ghost_view_holder are 0x3ce and 0x3cf; the shorter name comes first.
   */
  public static final int ghost_view = 0x7f0903ce;

  public static final int ghost_view_holder = 0x7f0903cf;

  public static final int glide_custom_view_target_tag = 0x7f0903d0;

  /**
   * gone (0x3d1) sits just before the name/switch/title triple at 0x3d2 to 0x3d4, because 'n'
   * precedes 'o' at the third letter.
   */
  public static final int gone = 0x7f0903d1;

  public static final int google_name = 0x7f0903d2;

  public static final int google_switch = 0x7f0903d3;

  public static final int google_title = 0x7f0903d4;

  /**
   * graph and graph_wrap take 0x3d5 and 0x3d6, with the bare name first.
   */
  public static final int graph = 0x7f0903d5;

  public static final int graph_wrap = 0x7f0903d6;

  public static final int group_divider = 0x7f0903d7;

  public static final int grouping = 0x7f0903d8;

  public static final int groups = 0x7f0903d9;

  public static final int guide = 0x7f0903da;

  /**
   * guideline_1 (0x3db), guideline_2 (0x3dc) and guideline_4 (0x3dd) are consecutive although no
   * _3 exists, so the _1 value plus 2 is guideline_4.
   */
  public static final int guideline_1 = 0x7f0903db;

  public static final int guideline_2 = 0x7f0903dc;

  public static final int guideline_4 = 0x7f0903dd;

  public static final int hardware = 0x7f0903de;

  public static final int head_img = 0x7f0903df;

  /**
   * header (0x3e0), header1 (0x3e1), header_root (0x3e2): the digit sorts before the underscore.
   */
  public static final int header = 0x7f0903e0;

  public static final int header1 = 0x7f0903e1;

  public static final int header_root = 0x7f0903e2;

  public static final int header_title = 0x7f0903e3;

  public static final int header_view = 0x7f0903e4;

  public static final int help_center = 0x7f0903e5;

  public static final int help_center_text = 0x7f0903e6;

  public static final int hide_ime_id = 0x7f0903e7;

  public static final int hideable = 0x7f0903e8;

  /**
   * history_ names run from 0x3e9 to 0x3f5. history_item_book_ fields take 0x3eb to 0x3ef, and
   * history_item_cover_wrap follows at 0x3f0, since 'b' precedes 'c'.
   */
  public static final int history_delete = 0x7f0903e9;

  public static final int history_delete_cb = 0x7f0903ea;

  public static final int history_item_book_chapter = 0x7f0903eb;

  public static final int history_item_book_checkbox = 0x7f0903ec;

  public static final int history_item_book_cover = 0x7f0903ed;

  public static final int history_item_book_name = 0x7f0903ee;

  public static final int history_item_book_time = 0x7f0903ef;

  public static final int history_item_cover_wrap = 0x7f0903f0;

  public static final int history_list = 0x7f0903f1;

  public static final int history_list_state = 0x7f0903f2;

  public static final int history_manager_cancel = 0x7f0903f3;

  public static final int history_manager_edit = 0x7f0903f4;

  public static final int history_title = 0x7f0903f5;

  /**
   * home (0x3f6) and homeAsUp (0x3f7) come before the home_page_ names that start at 0x3f8,
   * because capital 'A' sorts below the underscore.
   */
  public static final int home = 0x7f0903f6;

  public static final int homeAsUp = 0x7f0903f7;

  public static final int home_page_list = 0x7f0903f8;

  public static final int home_page_refresh = 0x7f0903f9;

  public static final int home_page_rewards = 0x7f0903fa;

  public static final int home_page_rewards_close = 0x7f0903fb;

  public static final int home_page_state = 0x7f0903fc;

  public static final int home_recommend_banner = 0x7f0903fd;

  public static final int home_search = 0x7f0903fe;

  public static final int home_tab_list = 0x7f0903ff;

  /**
   * honorRequest (0x400) follows home_tab_list because 'n' beats 'm' at the third letter. The
   * sequence crosses into 0x400 here without a break.
   */
  public static final int honorRequest = 0x7f090400;

  public static final int horizontal = 0x7f090401;

  /**
   * horizontalScrollView (0x402) precedes horizontal_only because capital 'S' is below the
   * underscore.
   */
  public static final int horizontalScrollView = 0x7f090402;

  public static final int horizontal_only = 0x7f090403;

  public static final int ic_system = 0x7f090404;

  /**
   * icon (0x405) and its icon_ extensions come first; ifRoom (0x409) follows because 'f' beats
   * 'c'.
   */
  public static final int icon = 0x7f090405;

  public static final int icon_group = 0x7f090406;

  public static final int icon_only = 0x7f090407;

  public static final int icon_vip = 0x7f090408;

  public static final int ifRoom = 0x7f090409;

  /**
   * ignore and ignoreRequest take 0x40a and 0x40b under the prefix rule.
   */
  public static final int ignore = 0x7f09040a;

  public static final int ignoreRequest = 0x7f09040b;

  /**
   * image (0x40c), imageView (0x40d), imageViewTargetUser (0x40e), image_view_crop (0x40f):
   * camelCase extensions come first, then the underscored ones.
   */
  public static final int image = 0x7f09040c;

  public static final int imageView = 0x7f09040d;

  public static final int imageViewTargetUser = 0x7f09040e;

  public static final int image_view_crop = 0x7f09040f;

  public static final int image_view_logo = 0x7f090410;

  /**
   * image_view_state_aspect_ratio, _rotate and _scale (0x411 to 0x413) share their tails with
   * state_aspect_ratio, state_rotate and state_scale at 0x6c4, 0x6d2 and 0x6d3, but no values.
   */
  public static final int image_view_state_aspect_ratio = 0x7f090411;

  public static final int image_view_state_rotate = 0x7f090412;

  public static final int image_view_state_scale = 0x7f090413;

  /**
   * img_ names span 0x414 to 0x41b; img_grid precedes img_grid_count, and img_main_message
   * precedes img_main_message_red_dot.
   */
  public static final int img_dialog_6_book_gems = 0x7f090414;

  public static final int img_grid = 0x7f090415;

  public static final int img_grid_count = 0x7f090416;

  public static final int img_group = 0x7f090417;

  public static final int img_main_language = 0x7f090418;

  public static final int img_main_message = 0x7f090419;

  public static final int img_main_message_red_dot = 0x7f09041a;

  public static final int img_top = 0x7f09041b;

  /**
   * immediateStop (0x41c) follows img_top because 'm' beats 'g' at the second letter.
   */
  public static final int immediateStop = 0x7f09041c;

  public static final int included = 0x7f09041d;

  public static final int indeterminate = 0x7f09041e;

  public static final int index_list = 0x7f09041f;

  public static final int index_tab = 0x7f090420;

  public static final int indicator_container = 0x7f090421;

  public static final int info = 0x7f090422;

  public static final int inline = 0x7f090423;

  public static final int input_mail_root = 0x7f090424;

  public static final int invisible = 0x7f090425;

  public static final int inward = 0x7f090426;

  /**
   * is_pooling_container_tag (0x427) precedes italic because the underscore is below 't'.
   */
  public static final int is_pooling_container_tag = 0x7f090427;

  public static final int italic = 0x7f090428;

  /**
   * item (0x429) precedes every item_ name; that group runs up to
   * item_touch_helper_previous_elevation at 0x43c.
   */
  public static final int item = 0x7f090429;

  public static final int item_book_info = 0x7f09042a;

  public static final int item_feed_back_img = 0x7f09042b;

  public static final int item_feed_back_img_remove = 0x7f09042c;

  public static final int item_history_clear = 0x7f09042d;

  public static final int item_history_word = 0x7f09042e;

  public static final int item_hot_word = 0x7f09042f;

  public static final int item_hot_word_ic = 0x7f090430;

  /**
   * item_message_ names (0x431 to 0x437) are ordered book_cv, desc, hint, img, line, time_stamp,
   * title.
   */
  public static final int item_message_book_cv = 0x7f090431;

  public static final int item_message_desc = 0x7f090432;

  public static final int item_message_hint = 0x7f090433;

  public static final int item_message_img = 0x7f090434;

  public static final int item_message_line = 0x7f090435;

  public static final int item_message_time_stamp = 0x7f090436;

  public static final int item_message_title = 0x7f090437;

  public static final int item_progress = 0x7f090438;

  public static final int item_root = 0x7f090439;

  public static final int item_tab = 0x7f09043a;

  public static final int item_top_bg = 0x7f09043b;

  public static final int item_touch_helper_previous_elevation = 0x7f09043c;

  /**
   * iv_ names (0x43d to 0x442) are ordered arrow, background, icon, message, more, tab_more.
   */
  public static final int iv_arrow = 0x7f09043d;

  public static final int iv_background = 0x7f09043e;

  public static final int iv_icon = 0x7f09043f;

  public static final int iv_message = 0x7f090440;

  public static final int iv_more = 0x7f090441;

  public static final int iv_tab_more = 0x7f090442;

  /**
   * jumpToEnd and jumpToStart (0x443, 0x444) mirror animateToEnd and animateToStart at 0x6f and
   * 0x70, again by spelling only.
   */
  public static final int jumpToEnd = 0x7f090443;

  public static final int jumpToStart = 0x7f090444;

  public static final int labeled = 0x7f090445;

  public static final int language_select_item_text = 0x7f090446;

  public static final int language_select_list = 0x7f090447;

  public static final int large = 0x7f090448;

  public static final int layout = 0x7f090449;

  /**
   * layout (0x449) precedes the layout_ names. layout_rotate_wheel and layout_scale_wheel (0x44e,
   * 0x44f) match rotate_scroll_wheel (0x628) and scale_scroll_wheel (0x637) by tail only.
   */
  public static final int layout_aspect_ratio = 0x7f09044a;

  public static final int layout_bottom = 0x7f09044b;

  public static final int layout_category = 0x7f09044c;

  public static final int layout_root = 0x7f09044d;

  public static final int layout_rotate_wheel = 0x7f09044e;

  public static final int layout_scale_wheel = 0x7f09044f;

  /**
   * left (0x450), leftToRight (0x451) and left_to_right (0x452) are separate fields, one apart.
   */
  public static final int left = 0x7f090450;

  public static final int leftToRight = 0x7f090451;

  public static final int left_to_right = 0x7f090452;

  public static final int legacy = 0x7f090453;

  public static final int light = 0x7f090454;

  /**
   * line1 (0x455) and line3 (0x456) are adjacent; with no line2, the line1 value plus 1 is line3.
   */
  public static final int line1 = 0x7f090455;

  public static final int line3 = 0x7f090456;

  public static final int linear = 0x7f090457;

  /**
   * linearLayoutTargetUserList (0x458) follows linear because it extends that name.
   */
  public static final int linearLayoutTargetUserList = 0x7f090458;

  /**
   * link_to_ names (0x459 to 0x45b) are ordered by their final word, the same three words that
   * prefix the earlier name/switch/title triples.
   */
  public static final int link_to_apple = 0x7f090459;

  public static final int link_to_facebook = 0x7f09045a;

  public static final int link_to_google = 0x7f09045b;

  /**
   * listMode (0x45c) precedes list_item because capital 'M' is below the underscore.
   */
  public static final int listMode = 0x7f09045c;

  public static final int list_item = 0x7f09045d;

  public static final int ll_choose_index = 0x7f09045e;

  public static final int ll_container = 0x7f09045f;

  public static final int ll_copy = 0x7f090460;

  public static final int ll_icon_view = 0x7f090461;

  public static final int lmi_menu_item = 0x7f090462;

  public static final int lmi_menu_text = 0x7f090463;

  /**
   * load_more_ names are ordered load_end_view, load_fail_view, loading_view (0x464 to 0x466);
   * "loading" comes after "load_" because the underscore is below 'i'.
   */
  public static final int load_more_load_end_view = 0x7f090464;

  public static final int load_more_load_fail_view = 0x7f090465;

  public static final int load_more_loading_view = 0x7f090466;

  public static final int loading_progress = 0x7f090467;

  public static final int loading_text = 0x7f090468;

  /**
   * login_ names span 0x469 to 0x471, with one bare word followed by its _img and _text variants
   * at 0x46a to 0x46c.
   */
  public static final int login_email = 0x7f090469;

  public static final int login_facebook = 0x7f09046a;

  public static final int login_facebook_img = 0x7f09046b;

  public static final int login_facebook_text = 0x7f09046c;

  public static final int login_google = 0x7f09046d;

  public static final int login_hint = 0x7f09046e;

  public static final int login_loading_progress = 0x7f09046f;

  public static final int login_skip = 0x7f090470;

  public static final int login_title = 0x7f090471;

  public static final int lottie_layer_name = 0x7f090472;

  /**
   * m3_side_sheet (0x473) precedes the main_ names because the digit '3' sorts below 'a'.
   */
  public static final int m3_side_sheet = 0x7f090473;

  /**
   * main_bottom_nav_ names are ordered collect, mine, theater, at 0x474 to 0x476.
   */
  public static final int main_bottom_nav_collect = 0x7f090474;

  public static final int main_bottom_nav_mine = 0x7f090475;

  public static final int main_bottom_nav_theater = 0x7f090476;

  public static final int main_fragment_container = 0x7f090477;

  public static final int main_home_container = 0x7f090478;

  public static final int main_home_navigation = 0x7f090479;

  public static final int main_type_pager = 0x7f09047a;

  public static final int main_type_tab = 0x7f09047b;

  public static final int marquee = 0x7f09047c;

  public static final int masked = 0x7f09047d;

  /**
   * match_constraint precedes match_parent because 'c' comes before 'p'. matrix only comes at
   * 0x494, after the whole material_ run, because 'r' beats 'e' after "mat".
   */
  public static final int match_constraint = 0x7f09047e;

  public static final int match_parent = 0x7f09047f;

  /**
   * material_ names occupy 0x480 to 0x493, 20 fields: the clock_ ones first, then hour_, label,
   * minute_, textinput_, timepicker_ and value_index.
   */
  public static final int material_clock_display = 0x7f090480;

  public static final int material_clock_display_and_toggle = 0x7f090481;

  public static final int material_clock_face = 0x7f090482;

  public static final int material_clock_hand = 0x7f090483;

  public static final int material_clock_level = 0x7f090484;

  public static final int material_clock_period_am_button = 0x7f090485;

  public static final int material_clock_period_pm_button = 0x7f090486;

  public static final int material_clock_period_toggle = 0x7f090487;

  public static final int material_hour_text_input = 0x7f090488;

  public static final int material_hour_tv = 0x7f090489;

  public static final int material_label = 0x7f09048a;

  public static final int material_minute_text_input = 0x7f09048b;

  public static final int material_minute_tv = 0x7f09048c;

  public static final int material_textinput_timepicker = 0x7f09048d;

  public static final int material_timepicker_cancel_button = 0x7f09048e;

  public static final int material_timepicker_container = 0x7f09048f;

  public static final int material_timepicker_mode_button = 0x7f090490;

  public static final int material_timepicker_ok_button = 0x7f090491;

  public static final int material_timepicker_view = 0x7f090492;

  public static final int material_value_index = 0x7f090493;

  public static final int matrix = 0x7f090494;

  /**
   * Three camelCase names open this prefix at 0x495 to 0x497, ahead of the underscored ones,
   * because capitals sort below the underscore. The prefixed run as a whole spans 0x495 to 0x54f,
   * 187 fields.
   */
  public static final int mbridgeAttached = 0x7f090495;

  public static final int mbridgeClicked = 0x7f090496;

  public static final int mbridgeDetached = 0x7f090497;

  /**
   * The underscored names of the same prefix start here. Many of their tails repeat ones from the
   * earlier 500-field run, for example bottom_finger_bg at 0x49d here against 0x76 there, so a
   * tail alone does not identify a field.
   */
  public static final int mbridge_alertview_close_button = 0x7f090498;

  public static final int mbridge_alertview_contentview = 0x7f090499;

  public static final int mbridge_alertview_continue_button = 0x7f09049a;

  public static final int mbridge_alertview_titleview = 0x7f09049b;

  public static final int mbridge_animation_click_view = 0x7f09049c;

  public static final int mbridge_bottom_finger_bg = 0x7f09049d;

  public static final int mbridge_bottom_icon_iv = 0x7f09049e;

  public static final int mbridge_bottom_item_rl = 0x7f09049f;

  public static final int mbridge_bottom_iv = 0x7f0904a0;

  public static final int mbridge_bottom_play_bg = 0x7f0904a1;

  public static final int mbridge_bottom_ration = 0x7f0904a2;

  public static final int mbridge_bottom_title_tv = 0x7f0904a3;

  public static final int mbridge_bt_container = 0x7f0904a4;

  public static final int mbridge_bt_container_root = 0x7f0904a5;

  public static final int mbridge_center_view = 0x7f0904a6;

  public static final int mbridge_choice_frl = 0x7f0904a7;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0904a8;

  public static final int mbridge_cta_layout = 0x7f0904a9;

  public static final int mbridge_ec_layout_center = 0x7f0904aa;

  public static final int mbridge_ec_layout_top = 0x7f0904ab;

  /**
   * full_ names take 0x4ac to 0x4b8, ordered animation_content, animation_player, iv_close,
   * pb_loading, player_parent, rl_close, rl_playcontainer, then the tv_ names.
   */
  public static final int mbridge_full_animation_content = 0x7f0904ac;

  public static final int mbridge_full_animation_player = 0x7f0904ad;

  public static final int mbridge_full_iv_close = 0x7f0904ae;

  public static final int mbridge_full_pb_loading = 0x7f0904af;

  public static final int mbridge_full_player_parent = 0x7f0904b0;

  public static final int mbridge_full_rl_close = 0x7f0904b1;

  public static final int mbridge_full_rl_playcontainer = 0x7f0904b2;

  public static final int mbridge_full_tv_display_content = 0x7f0904b3;

  public static final int mbridge_full_tv_display_description = 0x7f0904b4;

  public static final int mbridge_full_tv_display_icon = 0x7f0904b5;

  public static final int mbridge_full_tv_display_title = 0x7f0904b6;

  public static final int mbridge_full_tv_feeds_star = 0x7f0904b7;

  public static final int mbridge_full_tv_install = 0x7f0904b8;

  public static final int mbridge_interstitial_iv_close = 0x7f0904b9;

  public static final int mbridge_interstitial_pb = 0x7f0904ba;

  public static final int mbridge_interstitial_wv = 0x7f0904bb;

  public static final int mbridge_iv_adbanner = 0x7f0904bc;

  public static final int mbridge_iv_adbanner_bg = 0x7f0904bd;

  public static final int mbridge_iv_appicon = 0x7f0904be;

  public static final int mbridge_iv_close = 0x7f0904bf;

  public static final int mbridge_iv_flag = 0x7f0904c0;

  public static final int mbridge_iv_icon = 0x7f0904c1;

  public static final int mbridge_iv_iconbg = 0x7f0904c2;

  public static final int mbridge_iv_link = 0x7f0904c3;

  public static final int mbridge_iv_logo = 0x7f0904c4;

  /**
   * iv_pause and iv_play (0x4c5, 0x4c6) sit between iv_logo and iv_playend_pic; play comes before
   * playend as its prefix.
   */
  public static final int mbridge_iv_pause = 0x7f0904c5;

  public static final int mbridge_iv_play = 0x7f0904c6;

  public static final int mbridge_iv_playend_pic = 0x7f0904c7;

  public static final int mbridge_iv_sound = 0x7f0904c8;

  public static final int mbridge_iv_sound_animation = 0x7f0904c9;

  public static final int mbridge_iv_vastclose = 0x7f0904ca;

  public static final int mbridge_iv_vastok = 0x7f0904cb;

  public static final int mbridge_layout_bottomLayout = 0x7f0904cc;

  public static final int mbridge_ll_loading = 0x7f0904cd;

  public static final int mbridge_ll_playerview_container = 0x7f0904ce;

  public static final int mbridge_lv_desc_tv = 0x7f0904cf;

  public static final int mbridge_lv_icon_iv = 0x7f0904d0;

  public static final int mbridge_lv_item_rl = 0x7f0904d1;

  public static final int mbridge_lv_iv = 0x7f0904d2;

  public static final int mbridge_lv_iv_bg = 0x7f0904d3;

  public static final int mbridge_lv_iv_burl = 0x7f0904d4;

  public static final int mbridge_lv_iv_cover = 0x7f0904d5;

  public static final int mbridge_lv_sv_starlevel = 0x7f0904d6;

  public static final int mbridge_lv_title_tv = 0x7f0904d7;

  public static final int mbridge_lv_tv_install = 0x7f0904d8;

  public static final int mbridge_more_offer_ll_item = 0x7f0904d9;

  public static final int mbridge_moreoffer_hls = 0x7f0904da;

  public static final int mbridge_my_big_img = 0x7f0904db;

  public static final int mbridge_native_ec_controller = 0x7f0904dc;

  public static final int mbridge_native_ec_layer_layout = 0x7f0904dd;

  public static final int mbridge_native_ec_layout = 0x7f0904de;

  public static final int mbridge_native_ec_rl = 0x7f0904df;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0904e0;

  public static final int mbridge_native_order_camp_controller = 0x7f0904e1;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0904e2;

  public static final int mbridge_native_pb = 0x7f0904e3;

  public static final int mbridge_native_rl_root = 0x7f0904e4;

  public static final int mbridge_nativex_webview_layout = 0x7f0904e5;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0904e6;

  public static final int mbridge_order_view_h_lv = 0x7f0904e7;

  public static final int mbridge_order_view_iv_close = 0x7f0904e8;

  public static final int mbridge_order_view_lv = 0x7f0904e9;

  public static final int mbridge_order_viewed_tv = 0x7f0904ea;

  public static final int mbridge_playercommon_ll_loading = 0x7f0904eb;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0904ec;

  public static final int mbridge_playercommon_rl_root = 0x7f0904ed;

  /**
   * progress (0x4ee), progressBar (0x4ef), progressBar1 (0x4f0): the bare name, then its capital
   * extension, then the digit suffix on that extension.
   */
  public static final int mbridge_progress = 0x7f0904ee;

  public static final int mbridge_progressBar = 0x7f0904ef;

  public static final int mbridge_progressBar1 = 0x7f0904f0;

  public static final int mbridge_reward_bottom_layout = 0x7f0904f1;

  public static final int mbridge_reward_bottom_widget = 0x7f0904f2;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0904f3;

  public static final int mbridge_reward_click_tv = 0x7f0904f4;

  public static final int mbridge_reward_cta_layout = 0x7f0904f5;

  public static final int mbridge_reward_desc_tv = 0x7f0904f6;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0904f7;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0904f8;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0904f9;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0904fa;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0904fb;

  public static final int mbridge_reward_header_layout = 0x7f0904fc;

  public static final int mbridge_reward_icon_riv = 0x7f0904fd;

  public static final int mbridge_reward_logo_iv = 0x7f0904fe;

  public static final int mbridge_reward_popview = 0x7f0904ff;

  public static final int mbridge_reward_root_container = 0x7f090500;

  public static final int mbridge_reward_scale_webview_layout = 0x7f090501;

  public static final int mbridge_reward_segment_progressbar = 0x7f090502;

  public static final int mbridge_reward_stars_mllv = 0x7f090503;

  public static final int mbridge_reward_title_tv = 0x7f090504;

  public static final int mbridge_rl_content = 0x7f090505;

  public static final int mbridge_rl_mediaview_root = 0x7f090506;

  public static final int mbridge_rl_playing_close = 0x7f090507;

  public static final int mbridge_sound_switch = 0x7f090508;

  public static final int mbridge_splash_feedback = 0x7f090509;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f09050a;

  public static final int mbridge_splash_iv_icon = 0x7f09050b;

  public static final int mbridge_splash_iv_image = 0x7f09050c;

  public static final int mbridge_splash_iv_image_bg = 0x7f09050d;

  public static final int mbridge_splash_iv_link = 0x7f09050e;

  public static final int mbridge_splash_landscape_foreground = 0x7f09050f;

  public static final int mbridge_splash_layout_appinfo = 0x7f090510;

  public static final int mbridge_splash_layout_foreground = 0x7f090511;

  public static final int mbridge_splash_topcontroller = 0x7f090512;

  public static final int mbridge_splash_tv_adcircle = 0x7f090513;

  public static final int mbridge_splash_tv_adrect = 0x7f090514;

  public static final int mbridge_splash_tv_app_desc = 0x7f090515;

  public static final int mbridge_splash_tv_appinfo = 0x7f090516;

  public static final int mbridge_splash_tv_click = 0x7f090517;

  public static final int mbridge_splash_tv_permission = 0x7f090518;

  public static final int mbridge_splash_tv_privacy = 0x7f090519;

  public static final int mbridge_splash_tv_skip = 0x7f09051a;

  public static final int mbridge_splash_tv_title = 0x7f09051b;

  public static final int mbridge_sv_starlevel = 0x7f09051c;

  public static final int mbridge_tag_icon = 0x7f09051d;

  public static final int mbridge_tag_title = 0x7f09051e;

  public static final int mbridge_temp_container = 0x7f09051f;

  /**
   * textView (0x520) precedes text_layout (0x521) because 'V' is below the underscore. textureview
   * (0x522) follows, because the underscore is below 'u'.
   */
  public static final int mbridge_textView = 0x7f090520;

  public static final int mbridge_text_layout = 0x7f090521;

  public static final int mbridge_textureview = 0x7f090522;

  public static final int mbridge_title_layout = 0x7f090523;

  public static final int mbridge_top_control = 0x7f090524;

  public static final int mbridge_top_finger_bg = 0x7f090525;

  public static final int mbridge_top_icon_iv = 0x7f090526;

  public static final int mbridge_top_item_rl = 0x7f090527;

  public static final int mbridge_top_iv = 0x7f090528;

  public static final int mbridge_top_play_bg = 0x7f090529;

  public static final int mbridge_top_ration = 0x7f09052a;

  public static final int mbridge_top_title_tv = 0x7f09052b;

  public static final int mbridge_tv_appdesc = 0x7f09052c;

  public static final int mbridge_tv_apptitle = 0x7f09052d;

  public static final int mbridge_tv_count = 0x7f09052e;

  public static final int mbridge_tv_cta = 0x7f09052f;

  public static final int mbridge_tv_desc = 0x7f090530;

  public static final int mbridge_tv_flag = 0x7f090531;

  public static final int mbridge_tv_install = 0x7f090532;

  public static final int mbridge_tv_number = 0x7f090533;

  public static final int mbridge_tv_number_layout = 0x7f090534;

  public static final int mbridge_tv_reward_status = 0x7f090535;

  public static final int mbridge_tv_title = 0x7f090536;

  public static final int mbridge_tv_vasttag = 0x7f090537;

  public static final int mbridge_tv_vasttitle = 0x7f090538;

  public static final int mbridge_vec_btn = 0x7f090539;

  public static final int mbridge_vec_iv_close = 0x7f09053a;

  public static final int mbridge_vec_iv_icon = 0x7f09053b;

  public static final int mbridge_vec_tv_desc = 0x7f09053c;

  public static final int mbridge_vec_tv_title = 0x7f09053d;

  public static final int mbridge_vfpv = 0x7f09053e;

  public static final int mbridge_vfpv_fl = 0x7f09053f;

  public static final int mbridge_video_common_alertview_cancel_button = 0x7f090540;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f090541;

  public static final int mbridge_video_common_alertview_contentview = 0x7f090542;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f090543;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f090544;

  public static final int mbridge_video_common_alertview_titleview = 0x7f090545;

  public static final int mbridge_video_progress_bar = 0x7f090546;

  public static final int mbridge_video_templete_container = 0x7f090547;

  public static final int mbridge_video_templete_progressbar = 0x7f090548;

  public static final int mbridge_video_templete_videoview = 0x7f090549;

  public static final int mbridge_video_templete_webview_parent = 0x7f09054a;

  public static final int mbridge_videoview_bg = 0x7f09054b;

  public static final int mbridge_view_cover = 0x7f09054c;

  public static final int mbridge_viewgroup_ctaroot = 0x7f09054d;

  public static final int mbridge_windwv_close = 0x7f09054e;

  /**
   * The 187-field run ends here at 0x54f. media_actions at 0x550 comes next because 'e' sorts
   * after 'b' at the second letter.
   */
  public static final int mbridge_windwv_content_rl = 0x7f09054f;

  public static final int media_actions = 0x7f090550;

  /**
   * mediumBold (0x551) follows media_actions because 'u' beats 'a' at the fifth letter.
   */
  public static final int mediumBold = 0x7f090551;

  public static final int menu_container = 0x7f090552;

  public static final int menu_crop = 0x7f090553;

  public static final int menu_item_create_profile_done = 0x7f090554;

  public static final int menu_item_openchat_next = 0x7f090555;

  public static final int menu_loader = 0x7f090556;

  /**
   * message (0x557) precedes the message_ names, which run to message_view_more at 0x566.
   * messenger_send_button follows, since the underscore is below 'n'.
   */
  public static final int message = 0x7f090557;

  public static final int message_book_cover = 0x7f090558;

  public static final int message_book_title = 0x7f090559;

  public static final int message_create_time = 0x7f09055a;

  public static final int message_list = 0x7f09055b;

  public static final int message_list_refresh = 0x7f09055c;

  public static final int message_list_state = 0x7f09055d;

  /**
   * message_menu_more_ names are ordered delete, detail, read, at 0x55e to 0x560.
   */
  public static final int message_menu_more_delete = 0x7f09055e;

  public static final int message_menu_more_detail = 0x7f09055f;

  public static final int message_menu_more_read = 0x7f090560;

  public static final int message_more = 0x7f090561;

  public static final int message_page_state = 0x7f090562;

  public static final int message_text = 0x7f090563;

  public static final int message_title = 0x7f090564;

  public static final int message_top = 0x7f090565;

  public static final int message_view_more = 0x7f090566;

  public static final int messenger_send_button = 0x7f090567;

  public static final int middle = 0x7f090568;

  public static final int mine_recommend_banner = 0x7f090569;

  public static final int mine_recommend_banner_wrap = 0x7f09056a;

  public static final int mine_scroll = 0x7f09056b;

  public static final int mine_top_appbar = 0x7f09056c;

  /**
   * mini (0x56d) follows mine_top_appbar because 'i' beats 'e' at the fourth letter.
   */
  public static final int mini = 0x7f09056d;

  /**
   * month_ names span 0x56e to 0x573; month_navigation_ takes 0x56f to 0x572, ordered bar,
   * fragment_toggle, next, previous.
   */
  public static final int month_grid = 0x7f09056e;

  public static final int month_navigation_bar = 0x7f09056f;

  public static final int month_navigation_fragment_toggle = 0x7f090570;

  public static final int month_navigation_next = 0x7f090571;

  public static final int month_navigation_previous = 0x7f090572;

  public static final int month_title = 0x7f090573;

  /**
   * motion_ names (0x574 to 0x57b) begin with motion_base. motion_menu_message_text precedes
   * motion_menu_message_text_bg as its prefix.
   */
  public static final int motion_base = 0x7f090574;

  public static final int motion_menu_down = 0x7f090575;

  public static final int motion_menu_icon = 0x7f090576;

  public static final int motion_menu_message_text = 0x7f090577;

  public static final int motion_menu_message_text_bg = 0x7f090578;

  public static final int motion_menu_red_dot = 0x7f090579;

  public static final int motion_menu_title = 0x7f09057a;

  public static final int motion_menu_up = 0x7f09057b;

  /**
   * The mtrl_ group spans 0x57c to 0x592, 23 fields. mtrl_calendar_ takes 0x57d to 0x584, and
   * mtrl_picker_ takes 0x589 to 0x591.
   */
  public static final int mtrl_anchor_parent = 0x7f09057c;

  public static final int mtrl_calendar_day_selector_frame = 0x7f09057d;

  public static final int mtrl_calendar_days_of_week = 0x7f09057e;

  public static final int mtrl_calendar_frame = 0x7f09057f;

  public static final int mtrl_calendar_main_pane = 0x7f090580;

  public static final int mtrl_calendar_months = 0x7f090581;

  public static final int mtrl_calendar_selection_frame = 0x7f090582;

  public static final int mtrl_calendar_text_input_frame = 0x7f090583;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090584;

  public static final int mtrl_card_checked_layer_id = 0x7f090585;

  public static final int mtrl_child_content_container = 0x7f090586;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090587;

  public static final int mtrl_motion_snapshot_view = 0x7f090588;

  public static final int mtrl_picker_fullscreen = 0x7f090589;

  public static final int mtrl_picker_header = 0x7f09058a;

  public static final int mtrl_picker_header_selection_text = 0x7f09058b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09058c;

  public static final int mtrl_picker_header_toggle = 0x7f09058d;

  public static final int mtrl_picker_text_input_date = 0x7f09058e;

  public static final int mtrl_picker_text_input_range_end = 0x7f09058f;

  public static final int mtrl_picker_text_input_range_start = 0x7f090590;

  public static final int mtrl_picker_title_text = 0x7f090591;

  public static final int mtrl_view_tag_bottom_padding = 0x7f090592;

  /**
   * multi_page (0x593), multi_page_overlap and multi_page_scale come before multiply, because the
   * underscore is below 'p'.
   */
  public static final int multi_page = 0x7f090593;

  public static final int multi_page_overlap = 0x7f090594;

  public static final int multi_page_scale = 0x7f090595;

  public static final int multiply = 0x7f090596;

  /**
   * nameEditText and nameMaxTextView (0x597, 0x598) mirror descriptionEditText and
   * descriptionMaxTextView at 0x30d and 0x30e.
   */
  public static final int nameEditText = 0x7f090597;

  public static final int nameMaxTextView = 0x7f090598;

  public static final int name_divider = 0x7f090599;

  /**
   * native_ad_ names (0x59a to 0x5a0) reuse tails that appear inside the earlier debug group; only
   * the value tells them apart.
   */
  public static final int native_ad_close = 0x7f09059a;

  public static final int native_ad_content_image_area = 0x7f09059b;

  public static final int native_ad_desc = 0x7f09059c;

  public static final int native_ad_from = 0x7f09059d;

  public static final int native_ad_image = 0x7f09059e;

  public static final int native_ad_install_btn = 0x7f09059f;

  public static final int native_ad_title = 0x7f0905a0;

  /**
   * navigation_bar_item_ names (0x5a1 to 0x5a6) are ordered active_indicator_view, icon_container,
   * icon_view, labels_group, large_label_view, small_label_view.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f0905a1;

  public static final int navigation_bar_item_icon_container = 0x7f0905a2;

  public static final int navigation_bar_item_icon_view = 0x7f0905a3;

  public static final int navigation_bar_item_labels_group = 0x7f0905a4;

  public static final int navigation_bar_item_large_label_view = 0x7f0905a5;

  public static final int navigation_bar_item_small_label_view = 0x7f0905a6;

  public static final int navigation_header_container = 0x7f0905a7;

  public static final int negative = 0x7f0905a8;

  /**
   * never (0x5a9), neverCompleteToEnd, neverCompleteToStart, never_display (0x5ac): capitals come
   * before the underscore again. never_display and display_always (0x348) read as a pair but are
   * far apart.
   */
  public static final int never = 0x7f0905a9;

  public static final int neverCompleteToEnd = 0x7f0905aa;

  public static final int neverCompleteToStart = 0x7f0905ab;

  public static final int never_display = 0x7f0905ac;

  public static final int new_email_title = 0x7f0905ad;

  public static final int nick_name = 0x7f0905ae;

  public static final int nick_name_des = 0x7f0905af;

  public static final int nick_name_more = 0x7f0905b0;

  /**
   * noFields, noScroll and noState (0x5b1 to 0x5b3) precede none because capitals sort below
   * lowercase 'n'.
   */
  public static final int noFields = 0x7f0905b1;

  public static final int noScroll = 0x7f0905b2;

  public static final int noState = 0x7f0905b3;

  public static final int none = 0x7f0905b4;

  public static final int normal = 0x7f0905b5;

  public static final int north = 0x7f0905b6;

  /**
   * notice_ names take 0x5b7 to 0x5bc; notice_tips_bg precedes notice_tips_left_btn because 'b'
   * comes before 'l'.
   */
  public static final int notice_check = 0x7f0905b7;

  public static final int notice_content = 0x7f0905b8;

  public static final int notice_tips_bg = 0x7f0905b9;

  public static final int notice_tips_left_btn = 0x7f0905ba;

  public static final int notice_tips_right_btn = 0x7f0905bb;

  public static final int notice_title = 0x7f0905bc;

  public static final int notification_background = 0x7f0905bd;

  public static final int notification_main_column = 0x7f0905be;

  public static final int notification_main_column_container = 0x7f0905bf;

  public static final int notifier_container = 0x7f0905c0;

  public static final int notify_divider = 0x7f0905c1;

  public static final int nowrap = 0x7f0905c2;

  /**
   * off (0x5c3) precedes the offline_dialog_ names because it is their prefix.
   */
  public static final int off = 0x7f0905c3;

  public static final int offline_dialog_advertiser_name = 0x7f0905c4;

  public static final int offline_dialog_image = 0x7f0905c5;

  public static final int offline_dialog_text = 0x7f0905c6;

  /**
   * on (0x5c7) precedes onAttachStateChangeListener, onDateChanged and
   * onInterceptTouchReturnSwipe, and these come before open_graph: capitals first, then 'p'.
   */
  public static final int on = 0x7f0905c7;

  public static final int onAttachStateChangeListener = 0x7f0905c8;

  public static final int onDateChanged = 0x7f0905c9;

  public static final int onInterceptTouchReturnSwipe = 0x7f0905ca;

  public static final int open_graph = 0x7f0905cb;

  /**
   * open_search_ names run from 0x5cc to 0x5d9, 14 fields. bar_text_view comes first because 'b'
   * precedes 'v', and the view_ names follow in suffix order.
   */
  public static final int open_search_bar_text_view = 0x7f0905cc;

  public static final int open_search_view_background = 0x7f0905cd;

  public static final int open_search_view_clear_button = 0x7f0905ce;

  public static final int open_search_view_content_container = 0x7f0905cf;

  public static final int open_search_view_divider = 0x7f0905d0;

  public static final int open_search_view_dummy_toolbar = 0x7f0905d1;

  public static final int open_search_view_edit_text = 0x7f0905d2;

  public static final int open_search_view_header_container = 0x7f0905d3;

  public static final int open_search_view_root = 0x7f0905d4;

  public static final int open_search_view_scrim = 0x7f0905d5;

  public static final int open_search_view_search_prefix = 0x7f0905d6;

  public static final int open_search_view_status_bar_spacer = 0x7f0905d7;

  public static final int open_search_view_toolbar = 0x7f0905d8;

  public static final int open_search_view_toolbar_container = 0x7f0905d9;

  public static final int outline = 0x7f0905da;

  public static final int outward = 0x7f0905db;

  public static final int overshoot = 0x7f0905dc;

  public static final int packed = 0x7f0905dd;

  public static final int page = 0x7f0905de;

  public static final int parallax = 0x7f0905df;

  /**
   * parent (0x5e0), parentPanel, parentRelative, parent_matrix: the bare name, two camelCase
   * extensions, then the underscored one.
   */
  public static final int parent = 0x7f0905e0;

  public static final int parentPanel = 0x7f0905e1;

  public static final int parentRelative = 0x7f0905e2;

  public static final int parent_matrix = 0x7f0905e3;

  public static final int password_toggle = 0x7f0905e4;

  public static final int path = 0x7f0905e5;

  public static final int pathRelative = 0x7f0905e6;

  public static final int peekHeight = 0x7f0905e7;

  public static final int percent = 0x7f0905e8;

  public static final int photo_view = 0x7f0905e9;

  public static final int pin = 0x7f0905ea;

  public static final int player_more = 0x7f0905eb;

  public static final int pooling_container_listener_holder_tag = 0x7f0905ec;

  public static final int position = 0x7f0905ed;

  public static final int positive = 0x7f0905ee;

  public static final int postLayout = 0x7f0905ef;

  public static final int pressed = 0x7f0905f0;

  public static final int preview_indicator = 0x7f0905f1;

  public static final int preview_page = 0x7f0905f2;

  public static final int privacy_agree = 0x7f0905f3;

  public static final int privacy_desc = 0x7f0905f4;

  public static final int privacy_disagree = 0x7f0905f5;

  public static final int privacy_title = 0x7f0905f6;

  /**
   * progressBar (0x5f7) and progress_bar (0x5f8) are distinct neighbours, and each yields its own
   * value.
   */
  public static final int progressBar = 0x7f0905f7;

  public static final int progress_bar = 0x7f0905f8;

  public static final int progress_circular = 0x7f0905f9;

  public static final int progress_horizontal = 0x7f0905fa;

  /**
   * A 14-field prefixed run starts here at 0x5fb and ends at 0x608. It comes after
   * progress_horizontal because 's' beats 'r' at the second letter.
   */
  public static final int pssdk_detail_bottom_container = 0x7f0905fb;

  public static final int pssdk_detail_close = 0x7f0905fc;

  public static final int pssdk_detail_page_title = 0x7f0905fd;

  public static final int pssdk_error_btn = 0x7f0905fe;

  public static final int pssdk_error_tip = 0x7f0905ff;

  public static final int pssdk_error_view = 0x7f090600;

  public static final int pssdk_item_video_play = 0x7f090601;

  public static final int pssdk_load_view = 0x7f090602;

  public static final int pssdk_shortplay_desc = 0x7f090603;

  public static final int pssdk_shortplay_title = 0x7f090604;

  public static final int pssdk_video_cover_item = 0x7f090605;

  public static final int pssdk_video_progress_bar = 0x7f090606;

  public static final int pssdk_video_texture_view = 0x7f090607;

  public static final int pssdk_vp2 = 0x7f090608;

  /**
   * pwd_ names (0x609 to 0x60b) follow that run because 'w' beats 's' at the second letter.
   */
  public static final int pwd_des = 0x7f090609;

  public static final int pwd_rules = 0x7f09060a;

  public static final int pwd_switch = 0x7f09060b;

  public static final int radial = 0x7f09060c;

  public static final int radio = 0x7f09060d;

  public static final int rating = 0x7f09060e;

  public static final int ratio = 0x7f09060f;

  public static final int read_all_message = 0x7f090610;

  public static final int rectangles = 0x7f090611;

  /**
   * recyclerView (0x612) and recycler_view (0x613) are separate neighbours, split by the same
   * capital-before-underscore rule as progressBar and progress_bar.
   */
  public static final int recyclerView = 0x7f090612;

  public static final int recycler_view = 0x7f090613;

  /**
   * refresh (0x614) comes first, then refresh_layout and refresh_top_bg in suffix order.
   */
  public static final int refresh = 0x7f090614;

  public static final int refresh_layout = 0x7f090615;

  public static final int refresh_top_bg = 0x7f090616;

  /**
   * report_ names span 0x617 to 0x61d; report_error_edit_count precedes report_error_edit_input
   * because 'c' comes before 'i'.
   */
  public static final int report = 0x7f090617;

  public static final int report_close = 0x7f090618;

  public static final int report_drawn = 0x7f090619;

  public static final int report_error_edit_count = 0x7f09061a;

  public static final int report_error_edit_input = 0x7f09061b;

  public static final int report_input = 0x7f09061c;

  public static final int report_top_bg = 0x7f09061d;

  public static final int resolution_list = 0x7f09061e;

  public static final int restart = 0x7f09061f;

  public static final int reverse = 0x7f090620;

  public static final int reverseSawtooth = 0x7f090621;

  /**
   * right (0x622) and rightToLeft (0x623) are adjacent, but right_to_left is at 0x626, three
   * later, because right_icon and right_side sort between.
   */
  public static final int right = 0x7f090622;

  public static final int rightToLeft = 0x7f090623;

  public static final int right_icon = 0x7f090624;

  public static final int right_side = 0x7f090625;

  public static final int right_to_left = 0x7f090626;

  public static final int root = 0x7f090627;

  /**
   * rotate_scroll_wheel (0x628) precedes round because 't' is below 'u' at the third letter.
   */
  public static final int rotate_scroll_wheel = 0x7f090628;

  /**
   * round, round_rect, rounded (0x629 to 0x62b): the underscore sorts below 'e'.
   */
  public static final int round = 0x7f090629;

  public static final int round_rect = 0x7f09062a;

  public static final int rounded = 0x7f09062b;

  /**
   * row (0x62c), row_index_key (0x62d), row_reverse (0x62e): unlike column and column_reverse, row
   * and row_reverse are not adjacent.
   */
  public static final int row = 0x7f09062c;

  public static final int row_index_key = 0x7f09062d;

  public static final int row_reverse = 0x7f09062e;

  public static final int rtl = 0x7f09062f;

  public static final int rv_recommend_book_list = 0x7f090630;

  public static final int save = 0x7f090631;

  /**
   * save (0x631), save_non_transition_alpha and save_overlay_view come before sawtooth, because
   * 'v' is below 'w'.
   */
  public static final int save_non_transition_alpha = 0x7f090632;

  public static final int save_overlay_view = 0x7f090633;

  public static final int sawtooth = 0x7f090634;

  public static final int sb_overlay = 0x7f090635;

  public static final int scale = 0x7f090636;

  public static final int scale_scroll_wheel = 0x7f090637;

  public static final int screen = 0x7f090638;

  public static final int scroll = 0x7f090639;

  public static final int scrollIndicatorDown = 0x7f09063a;

  public static final int scrollIndicatorUp = 0x7f09063b;

  /**
   * scrollView (0x63c) and scroll_view (0x63d) split the same way as recyclerView and
   * recycler_view. scrollable comes next, since the underscore is below 'a'.
   */
  public static final int scrollView = 0x7f09063c;

  public static final int scroll_view = 0x7f09063d;

  public static final int scrollable = 0x7f09063e;

  /**
   * searchIncludedCheckBox and searchIncludedContainer (0x63f, 0x640) precede searchView and then
   * the search_ names, because 'I' and 'V' are both below the underscore.
   */
  public static final int searchIncludedCheckBox = 0x7f09063f;

  public static final int searchIncludedContainer = 0x7f090640;

  public static final int searchView = 0x7f090641;

  /**
   * search_ names span 0x642 to 0x65f, 30 fields, ending with search_voice_btn. search_view at
   * 0x65d sits 28 above searchView.
   */
  public static final int search_badge = 0x7f090642;

  public static final int search_bar = 0x7f090643;

  public static final int search_button = 0x7f090644;

  public static final int search_close_btn = 0x7f090645;

  public static final int search_description = 0x7f090646;

  public static final int search_edit_frame = 0x7f090647;

  public static final int search_filter = 0x7f090648;

  public static final int search_go_btn = 0x7f090649;

  public static final int search_hint_recommend_list = 0x7f09064a;

  public static final int search_history_clear_all = 0x7f09064b;

  public static final int search_history_container = 0x7f09064c;

  public static final int search_history_title = 0x7f09064d;

  public static final int search_hot_container = 0x7f09064e;

  public static final int search_hot_title = 0x7f09064f;

  public static final int search_image = 0x7f090650;

  /**
   * search_item_book_ names (0x651 to 0x655) are ordered cover, fl, intro, name, state.
   */
  public static final int search_item_book_cover = 0x7f090651;

  public static final int search_item_book_fl = 0x7f090652;

  public static final int search_item_book_intro = 0x7f090653;

  public static final int search_item_book_name = 0x7f090654;

  public static final int search_item_book_state = 0x7f090655;

  public static final int search_mag_icon = 0x7f090656;

  public static final int search_plate = 0x7f090657;

  public static final int search_recommend_title = 0x7f090658;

  public static final int search_result_list = 0x7f090659;

  public static final int search_result_status = 0x7f09065a;

  public static final int search_src_text = 0x7f09065b;

  public static final int search_title = 0x7f09065c;

  public static final int search_view = 0x7f09065d;

  public static final int search_view_cancel = 0x7f09065e;

  public static final int search_voice_btn = 0x7f09065f;

  /**
   * second_line (0x660) precedes the select_ names because 'c' beats 'l' at the third letter.
   */
  public static final int second_line = 0x7f090660;

  public static final int select_all = 0x7f090661;

  public static final int select_all_group = 0x7f090662;

  public static final int select_dialog_listview = 0x7f090663;

  public static final int select_group = 0x7f090664;

  public static final int selected = 0x7f090665;

  public static final int selection_type = 0x7f090666;

  public static final int send_status = 0x7f090667;

  /**
   * A prefixed run starts here at 0x668 and runs to 0x67d, 22 fields; its tag_view_ names take
   * 0x670 to 0x67c.
   */
  public static final int sensors_analytics_debug_mode_cancel = 0x7f090668;

  public static final int sensors_analytics_debug_mode_message = 0x7f090669;

  public static final int sensors_analytics_debug_mode_only = 0x7f09066a;

  public static final int sensors_analytics_debug_mode_title = 0x7f09066b;

  public static final int sensors_analytics_debug_mode_track = 0x7f09066c;

  public static final int sensors_analytics_loading = 0x7f09066d;

  public static final int sensors_analytics_pairing_code = 0x7f09066e;

  public static final int sensors_analytics_rotate_layout = 0x7f09066f;

  public static final int sensors_analytics_tag_view_activity = 0x7f090670;

  public static final int sensors_analytics_tag_view_exposure_key = 0x7f090671;

  /**
   * tag_view_fragment_name2 (0x673) directly follows tag_view_fragment_name (0x672); the
   * digit-suffixed name comes after its bare form.
   */
  public static final int sensors_analytics_tag_view_fragment_name = 0x7f090672;

  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f090673;

  public static final int sensors_analytics_tag_view_id = 0x7f090674;

  public static final int sensors_analytics_tag_view_ignored = 0x7f090675;

  public static final int sensors_analytics_tag_view_keyboard = 0x7f090676;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f090677;

  public static final int sensors_analytics_tag_view_properties = 0x7f090678;

  public static final int sensors_analytics_tag_view_rn_key = 0x7f090679;

  public static final int sensors_analytics_tag_view_value = 0x7f09067a;

  public static final int sensors_analytics_tag_view_webview = 0x7f09067b;

  public static final int sensors_analytics_tag_view_webview_visual = 0x7f09067c;

  public static final int sensors_analytics_verification_code_title = 0x7f09067d;

  /**
   * Four numbered loading images take 0x67e to 0x681. Their prefix matches the run above until a
   * point where this one has 'd' and the other has an underscore, so these come after it.
   */
  public static final int sensorsdata_analytics_loading_image1 = 0x7f09067e;

  public static final int sensorsdata_analytics_loading_image2 = 0x7f09067f;

  public static final int sensorsdata_analytics_loading_image3 = 0x7f090680;

  public static final int sensorsdata_analytics_loading_image4 = 0x7f090681;

  /**
   * set_pwd_ names (0x682 to 0x684) are ordered des, root, title. setting follows them, since
   * after "set" the underscore is below 't'.
   */
  public static final int set_pwd_des = 0x7f090682;

  public static final int set_pwd_root = 0x7f090683;

  public static final int set_pwd_title = 0x7f090684;

  /**
   * setting (0x685) precedes the setting_ names, which precede the settings_ names, because the
   * underscore is below 's'.
   */
  public static final int setting = 0x7f090685;

  public static final int setting_notify_right = 0x7f090686;

  public static final int setting_notify_title = 0x7f090687;

  public static final int setting_notify_turn = 0x7f090688;

  public static final int setting_notify_view = 0x7f090689;

  public static final int setting_root = 0x7f09068a;

  /**
   * settings_ names span 0x68b to 0x691; settings_check_update precedes
   * settings_check_update_progress as its prefix.
   */
  public static final int settings_bottomtext = 0x7f09068b;

  public static final int settings_cache_size = 0x7f09068c;

  public static final int settings_check_update = 0x7f09068d;

  public static final int settings_check_update_progress = 0x7f09068e;

  public static final int settings_clear_cache = 0x7f09068f;

  public static final int settings_content_view = 0x7f090690;

  public static final int settings_loginout = 0x7f090691;

  /**
   * share (0x692) precedes sharedValueSet and sharedValueUnset as their prefix, and 'S' comes
   * before 'U'.
   */
  public static final int share = 0x7f090692;

  public static final int sharedValueSet = 0x7f090693;

  public static final int sharedValueUnset = 0x7f090694;

  public static final int shortcut = 0x7f090695;

  /**
   * showCustom, showHome and showTitle (0x696 to 0x698) precede show_more because capitals sort
   * below the underscore.
   */
  public static final int showCustom = 0x7f090696;

  public static final int showHome = 0x7f090697;

  public static final int showTitle = 0x7f090698;

  public static final int show_more = 0x7f090699;

  public static final int sin = 0x7f09069a;

  public static final int skipCollapsed = 0x7f09069b;

  public static final int skipped = 0x7f09069c;

  public static final int slide = 0x7f09069d;

  public static final int small = 0x7f09069e;

  public static final int smooth = 0x7f09069f;

  /**
   * snackbar_action and snackbar_text (0x6a0, 0x6a1) precede snap because 'c' is below 'p' at the
   * fourth letter.
   */
  public static final int snackbar_action = 0x7f0906a0;

  public static final int snackbar_text = 0x7f0906a1;

  public static final int snap = 0x7f0906a2;

  public static final int snapMargins = 0x7f0906a3;

  public static final int software = 0x7f0906a4;

  public static final int south = 0x7f0906a5;

  /**
   * space_around, space_between and space_evenly (0x6a6 to 0x6a8) come before spacer, because the
   * underscore sorts below 'r'.
   */
  public static final int space_around = 0x7f0906a6;

  public static final int space_between = 0x7f0906a7;

  public static final int space_evenly = 0x7f0906a8;

  public static final int spacer = 0x7f0906a9;

  public static final int special_effects_controller_view_tag = 0x7f0906aa;

  public static final int speed_list = 0x7f0906ab;

  /**
   * splash_active (0x6ac) opens the splash_ names, which run through splash_logo at 0x6b4;
   * splash_active_logo and its _iv and _tv forms extend it.
   */
  public static final int splash_active = 0x7f0906ac;

  public static final int splash_active_logo = 0x7f0906ad;

  public static final int splash_active_logo_iv = 0x7f0906ae;

  public static final int splash_active_logo_tv = 0x7f0906af;

  public static final int splash_active_view = 0x7f0906b0;

  public static final int splash_bg = 0x7f0906b1;

  /**
   * splash_countdown and splash_countdown_num are 0x6b2 and 0x6b3.
   */
  public static final int splash_countdown = 0x7f0906b2;

  public static final int splash_countdown_num = 0x7f0906b3;

  public static final int splash_logo = 0x7f0906b4;

  /**
   * splashscreen_icon_view (0x6b5) comes after every splash_ name because the underscore is below
   * 's'.
   */
  public static final int splashscreen_icon_view = 0x7f0906b5;

  public static final int spline = 0x7f0906b6;

  public static final int split_action_bar = 0x7f0906b7;

  public static final int spread = 0x7f0906b8;

  public static final int spread_inside = 0x7f0906b9;

  public static final int spring = 0x7f0906ba;

  public static final int square = 0x7f0906bb;

  /**
   * src_atop, src_in and src_over take 0x6bc to 0x6be in plain letter order.
   */
  public static final int src_atop = 0x7f0906bc;

  public static final int src_in = 0x7f0906bd;

  public static final int src_over = 0x7f0906be;

  public static final int standard = 0x7f0906bf;

  /**
   * start (0x6c0) comes first, then startHorizontal, startToEnd and startVertical, ordered by
   * their capital letters H, T, V.
   */
  public static final int start = 0x7f0906c0;

  public static final int startHorizontal = 0x7f0906c1;

  public static final int startToEnd = 0x7f0906c2;

  public static final int startVertical = 0x7f0906c3;

  /**
   * state_ names span 0x6c4 to 0x6d3, 16 fields. state_empty_ takes 0x6c5 to 0x6cb, and
   * state_error_ takes 0x6cc to 0x6cf.
   */
  public static final int state_aspect_ratio = 0x7f0906c4;

  public static final int state_empty_desc = 0x7f0906c5;

  public static final int state_empty_image = 0x7f0906c6;

  public static final int state_empty_line = 0x7f0906c7;

  public static final int state_empty_link = 0x7f0906c8;

  public static final int state_empty_recommend = 0x7f0906c9;

  public static final int state_empty_recommend_title = 0x7f0906ca;

  public static final int state_empty_view = 0x7f0906cb;

  public static final int state_error_desc = 0x7f0906cc;

  public static final int state_error_image = 0x7f0906cd;

  public static final int state_error_line = 0x7f0906ce;

  public static final int state_error_retry = 0x7f0906cf;

  public static final int state_loading_desc = 0x7f0906d0;

  public static final int state_loading_progress = 0x7f0906d1;

  public static final int state_rotate = 0x7f0906d2;

  public static final int state_scale = 0x7f0906d3;

  /**
   * staticLayout and staticPostLayout (0x6d4, 0x6d5) follow state_scale because 'i' beats 'e' at
   * the fifth letter.
   */
  public static final int staticLayout = 0x7f0906d4;

  public static final int staticPostLayout = 0x7f0906d5;

  public static final int status_bar_latest_event_content = 0x7f0906d6;

  public static final int status_layout = 0x7f0906d7;

  public static final int stop = 0x7f0906d8;

  /**
   * store_item_ names are ordered class, cover, eps, name, at 0x6d9 to 0x6dc.
   */
  public static final int store_item_class = 0x7f0906d9;

  public static final int store_item_cover = 0x7f0906da;

  public static final int store_item_eps = 0x7f0906db;

  public static final int store_item_name = 0x7f0906dc;

  public static final int stretch = 0x7f0906dd;

  public static final int submenuarrow = 0x7f0906de;

  /**
   * submit (0x6df) comes first, then submit_area and submit_feedback_label_name.
   */
  public static final int submit = 0x7f0906df;

  public static final int submit_area = 0x7f0906e0;

  public static final int submit_feedback_label_name = 0x7f0906e1;

  public static final int suggesting = 0x7f0906e2;

  public static final int supportScrollUp = 0x7f0906e3;

  /**
   * tabLayout (0x6e4), tabMode (0x6e5), tab_layout (0x6e6): because capitals come before the
   * underscore, both camelCase names precede tab_layout.
   */
  public static final int tabLayout = 0x7f0906e4;

  public static final int tabMode = 0x7f0906e5;

  public static final int tab_layout = 0x7f0906e6;

  /**
   * tag_ names span 0x6e7 to 0x6f3, 13 fields; tag_accessibility_ takes the first four.
   */
  public static final int tag_accessibility_actions = 0x7f0906e7;

  public static final int tag_accessibility_clickable_spans = 0x7f0906e8;

  public static final int tag_accessibility_heading = 0x7f0906e9;

  public static final int tag_accessibility_pane_title = 0x7f0906ea;

  public static final int tag_on_apply_window_listener = 0x7f0906eb;

  public static final int tag_on_receive_content_listener = 0x7f0906ec;

  public static final int tag_on_receive_content_mime_types = 0x7f0906ed;

  public static final int tag_screen_reader_focusable = 0x7f0906ee;

  public static final int tag_state_description = 0x7f0906ef;

  public static final int tag_transition_group = 0x7f0906f0;

  public static final int tag_unhandled_key_event_manager = 0x7f0906f1;

  public static final int tag_unhandled_key_listeners = 0x7f0906f2;

  public static final int tag_window_insets_animation_callback = 0x7f0906f3;

  /**
   * text (0x6f4), text2 (0x6f5), textEnd: the digit comes before the capitals.
   */
  public static final int text = 0x7f0906f4;

  public static final int text2 = 0x7f0906f5;

  public static final int textEnd = 0x7f0906f6;

  public static final int textSpacerNoButtons = 0x7f0906f7;

  public static final int textSpacerNoTitle = 0x7f0906f8;

  public static final int textStart = 0x7f0906f9;

  public static final int textTop = 0x7f0906fa;

  /**
   * textView (0x6fb), textViewDisplayName and textWatcher come before the text_input_ names that
   * start at 0x6fe, because 'V' and 'W' are below the underscore.
   */
  public static final int textView = 0x7f0906fb;

  public static final int textViewDisplayName = 0x7f0906fc;

  public static final int textWatcher = 0x7f0906fd;

  public static final int text_input_end_icon = 0x7f0906fe;

  public static final int text_input_error_icon = 0x7f0906ff;

  public static final int text_input_start_icon = 0x7f090700;

  public static final int text_tip = 0x7f090701;

  public static final int text_view_crop = 0x7f090702;

  public static final int text_view_rotate = 0x7f090703;

  public static final int text_view_scale = 0x7f090704;

  /**
   * textinput_ names (0x705 to 0x70a) follow the text_view_ ones because the underscore is below
   * 'i'. They share words with the text_input_ names at 0x6fe to 0x700 but are separate fields.
   */
  public static final int textinput_counter = 0x7f090705;

  public static final int textinput_error = 0x7f090706;

  public static final int textinput_helper_text = 0x7f090707;

  public static final int textinput_placeholder = 0x7f090708;

  public static final int textinput_prefix_text = 0x7f090709;

  public static final int textinput_suffix_text = 0x7f09070a;

  public static final int time = 0x7f09070b;

  public static final int tip_text = 0x7f09070c;

  /**
   * title (0x70d) and titleDividerNoCustom come before the title_ names, because capital 'D' sorts
   * below the underscore.
   */
  public static final int title = 0x7f09070d;

  public static final int titleDividerNoCustom = 0x7f09070e;

  public static final int title_container = 0x7f09070f;

  public static final int title_template = 0x7f090710;

  public static final int title_tips = 0x7f090711;

  public static final int toggle = 0x7f090712;

  /**
   * toolbar (0x713), toolbar_title, toolbarimage: the underscore is below 'i'.
   */
  public static final int toolbar = 0x7f090713;

  public static final int toolbar_title = 0x7f090714;

  public static final int toolbarimage = 0x7f090715;

  /**
   * top (0x716), topPanel, top_divider, top_header and top_to_bottom (0x71a) follow the same
   * capital-then-underscore pattern.
   */
  public static final int top = 0x7f090716;

  public static final int topPanel = 0x7f090717;

  public static final int top_divider = 0x7f090718;

  public static final int top_header = 0x7f090719;

  public static final int top_to_bottom = 0x7f09071a;

  public static final int touch_outside = 0x7f09071b;

  public static final int touch_view = 0x7f09071c;

  /**
   * transitionToEnd and transitionToStart (0x71d, 0x71e) precede the transition_ names, which run
   * to 0x726.
   */
  public static final int transitionToEnd = 0x7f09071d;

  public static final int transitionToStart = 0x7f09071e;

  public static final int transition_clip = 0x7f09071f;

  public static final int transition_current_scene = 0x7f090720;

  public static final int transition_image_transform = 0x7f090721;

  public static final int transition_layout_save = 0x7f090722;

  public static final int transition_pause_alpha = 0x7f090723;

  public static final int transition_position = 0x7f090724;

  public static final int transition_scene_layoutid_cache = 0x7f090725;

  public static final int transition_transform = 0x7f090726;

  public static final int triangle = 0x7f090727;

  /**
   * tv1 (0x728), tvFirst and tvSecond come before the tv_ names that start at 0x72b: digit, then
   * capitals, then underscore.
   */
  public static final int tv1 = 0x7f090728;

  public static final int tvFirst = 0x7f090729;

  public static final int tvSecond = 0x7f09072a;

  public static final int tv_badge = 0x7f09072b;

  public static final int tv_category = 0x7f09072c;

  public static final int tv_clear = 0x7f09072d;

  public static final int tv_desc = 0x7f09072e;

  public static final int tv_history = 0x7f09072f;

  public static final int tv_index = 0x7f090730;

  public static final int tv_load_failed = 0x7f090731;

  public static final int tv_msg = 0x7f090732;

  /**
   * tv_overlay_ names are ordered choose_index_title, drama_desc, drama_name, at 0x733 to 0x735.
   */
  public static final int tv_overlay_choose_index_title = 0x7f090733;

  public static final int tv_overlay_drama_desc = 0x7f090734;

  public static final int tv_overlay_drama_name = 0x7f090735;

  public static final int tv_prompt = 0x7f090736;

  /**
   * tv_resolution and tv_resolution_title (0x737, 0x738), like tv_speed and tv_speed_title (0x73b,
   * 0x73c), put the bare name first.
   */
  public static final int tv_resolution = 0x7f090737;

  public static final int tv_resolution_title = 0x7f090738;

  public static final int tv_save = 0x7f090739;

  public static final int tv_search_more = 0x7f09073a;

  public static final int tv_speed = 0x7f09073b;

  public static final int tv_speed_title = 0x7f09073c;

  public static final int tv_system_unread = 0x7f09073d;

  public static final int tv_tag = 0x7f09073e;

  public static final int tv_title = 0x7f09073f;

  public static final int tv_total_pv = 0x7f090740;

  public static final int type_grid_group = 0x7f090741;

  public static final int type_title = 0x7f090742;

  /**
   * Three names sharing this prefix take 0x743 to 0x745; the bare name comes first.
   */
  public static final int ucrop = 0x7f090743;

  public static final int ucrop_frame = 0x7f090744;

  public static final int ucrop_photobox = 0x7f090745;

  public static final int unchecked = 0x7f090746;

  public static final int uniform = 0x7f090747;

  public static final int unknown = 0x7f090748;

  public static final int unlabeled = 0x7f090749;

  /**
   * up (0x74a) is unrelated to UP (0x7f09001a) despite having the same letters. useLogo follows
   * because 's' beats 'p'.
   */
  public static final int up = 0x7f09074a;

  public static final int useLogo = 0x7f09074b;

  /**
   * userId (0x74c) precedes the user_ names because 'I' is below the underscore.
   */
  public static final int userId = 0x7f09074c;

  public static final int user_action_cover = 0x7f09074d;

  public static final int user_action_desc = 0x7f09074e;

  public static final int user_action_title = 0x7f09074f;

  /**
   * user_feed_ names span 0x750 to 0x760, 17 fields. The user_feed_img_ ones take 0x756 to 0x75a
   * in the order content, four, one, three, two, so their values do not follow the number words.
   */
  public static final int user_feed_avatar = 0x7f090750;

  public static final int user_feed_back_num = 0x7f090751;

  public static final int user_feed_back_num_group = 0x7f090752;

  public static final int user_feed_back_num_img = 0x7f090753;

  public static final int user_feed_back_type = 0x7f090754;

  public static final int user_feed_content = 0x7f090755;

  public static final int user_feed_img_content = 0x7f090756;

  public static final int user_feed_img_four = 0x7f090757;

  public static final int user_feed_img_one = 0x7f090758;

  public static final int user_feed_img_three = 0x7f090759;

  public static final int user_feed_img_two = 0x7f09075a;

  public static final int user_feed_list = 0x7f09075b;

  public static final int user_feed_nick = 0x7f09075c;

  public static final int user_feed_refresh = 0x7f09075d;

  public static final int user_feed_status = 0x7f09075e;

  public static final int user_feed_time = 0x7f09075f;

  public static final int user_feed_tips = 0x7f090760;

  /**
   * user_id_group (0x761) and user_nick_name_group (0x762) follow the feed names because 'i' and
   * 'n' beat 'f'.
   */
  public static final int user_id_group = 0x7f090761;

  public static final int user_nick_name_group = 0x7f090762;

  /**
   * verify_code_ names are ordered des, root, title (0x763 to 0x765), the same order as set_pwd_
   * at 0x682 to 0x684.
   */
  public static final int verify_code_des = 0x7f090763;

  public static final int verify_code_root = 0x7f090764;

  public static final int verify_code_title = 0x7f090765;

  /**
   * vertical, vertical_divider and vertical_only take 0x766 to 0x768, with the bare name first.
   */
  public static final int vertical = 0x7f090766;

  public static final int vertical_divider = 0x7f090767;

  public static final int vertical_only = 0x7f090768;

  public static final int videoView = 0x7f090769;

  /**
   * view1 (0x76a) is followed by view11, not view2. view2 is 0x773, nine above view1, because
   * view11 and view13 to view19 come between them.
   */
  public static final int view1 = 0x7f09076a;

  public static final int view11 = 0x7f09076b;

  public static final int view13 = 0x7f09076c;

  public static final int view14 = 0x7f09076d;

  public static final int view15 = 0x7f09076e;

  public static final int view16 = 0x7f09076f;

  public static final int view17 = 0x7f090770;

  public static final int view18 = 0x7f090771;

  public static final int view19 = 0x7f090772;

  /**
   * view2 at 0x773 is followed by view20 to view29, and only then by view3 at 0x77e.
   */
  public static final int view2 = 0x7f090773;

  public static final int view20 = 0x7f090774;

  public static final int view21 = 0x7f090775;

  public static final int view22 = 0x7f090776;

  public static final int view23 = 0x7f090777;

  public static final int view24 = 0x7f090778;

  public static final int view25 = 0x7f090779;

  public static final int view26 = 0x7f09077a;

  public static final int view27 = 0x7f09077b;

  public static final int view28 = 0x7f09077c;

  public static final int view29 = 0x7f09077d;

  /**
   * view3 (0x77e) precedes view30 to view39 (0x77f to 0x788); view4 follows at 0x789.
   */
  public static final int view3 = 0x7f09077e;

  public static final int view30 = 0x7f09077f;

  public static final int view31 = 0x7f090780;

  public static final int view32 = 0x7f090781;

  public static final int view33 = 0x7f090782;

  public static final int view34 = 0x7f090783;

  public static final int view35 = 0x7f090784;

  public static final int view36 = 0x7f090785;

  public static final int view37 = 0x7f090786;

  public static final int view38 = 0x7f090787;

  public static final int view39 = 0x7f090788;

  /**
   * view4 (0x789) is followed by view40 to view47 and then view49. With no view48, the view47
   * value plus 1 is view49 (0x791 to 0x792).
   */
  public static final int view4 = 0x7f090789;

  public static final int view40 = 0x7f09078a;

  public static final int view41 = 0x7f09078b;

  public static final int view42 = 0x7f09078c;

  public static final int view43 = 0x7f09078d;

  public static final int view44 = 0x7f09078e;

  public static final int view45 = 0x7f09078f;

  public static final int view46 = 0x7f090790;

  public static final int view47 = 0x7f090791;

  public static final int view49 = 0x7f090792;

  /**
   * view5 (0x793), view51, view6, view7 and view9 close the numbered names at 0x797. view51 sits
   * between view5 and view6 because of string order.
   */
  public static final int view5 = 0x7f090793;

  public static final int view51 = 0x7f090794;

  public static final int view6 = 0x7f090795;

  public static final int view7 = 0x7f090796;

  public static final int view9 = 0x7f090797;

  /**
   * viewPager (0x798) comes after every view-plus-digits name because 'P' is above the digits, and
   * before the view_ names because it is below the underscore.
   */
  public static final int viewPager = 0x7f090798;

  public static final int view_main = 0x7f090799;

  /**
   * view_model_state_saving_id (0x79a) and view_offset_helper come before view_overlay; for
   * view_offset_helper, 'f' is below 'v' after "view_o".
   */
  public static final int view_model_state_saving_id = 0x7f09079a;

  public static final int view_offset_helper = 0x7f09079b;

  public static final int view_overlay = 0x7f09079c;

  public static final int view_transition = 0x7f09079d;

  /**
   * view_tree_ names take 0x79e to 0x7a1, ordered lifecycle_owner,
   * on_back_pressed_dispatcher_owner, saved_state_registry_owner, view_model_store_owner.
   */
  public static final int view_tree_lifecycle_owner = 0x7f09079e;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09079f;

  public static final int view_tree_saved_state_registry_owner = 0x7f0907a0;

  public static final int view_tree_view_model_store_owner = 0x7f0907a1;

  /**
   * visible (0x7a2) precedes visible_removing_fragment_view_tag because it is its prefix.
   */
  public static final int visible = 0x7f0907a2;

  public static final int visible_removing_fragment_view_tag = 0x7f0907a3;

  public static final int vp_main = 0x7f0907a4;

  /**
   * web_ names span 0x7a5 to 0x7ac; web_action_more precedes web_action_refresh, and web_view
   * closes the group.
   */
  public static final int web_action_more = 0x7f0907a5;

  public static final int web_action_refresh = 0x7f0907a6;

  public static final int web_menu_title = 0x7f0907a7;

  public static final int web_progress = 0x7f0907a8;

  public static final int web_refresh_layout = 0x7f0907a9;

  public static final int web_report_error_cb = 0x7f0907aa;

  public static final int web_report_screenshot = 0x7f0907ab;

  public static final int web_view = 0x7f0907ac;

  /**
   * west (0x7ad) shares a theme with east (0x355), north (0x5b6) and south (0x6a5), but each sits
   * wherever its spelling falls.
   */
  public static final int west = 0x7f0907ad;

  public static final int wide = 0x7f0907ae;

  /**
   * withText (0x7af) precedes with_icon because 'T' is below the underscore. withinBounds follows,
   * since the underscore is below 'i'.
   */
  public static final int withText = 0x7f0907af;

  public static final int with_icon = 0x7f0907b0;

  public static final int withinBounds = 0x7f0907b1;

  public static final int worm = 0x7f0907b2;

  /**
   * wrap (0x7b3), wrap_content, wrap_content_constrained, wrap_reverse: wrap_content is a prefix
   * of wrap_content_constrained, and 'c' comes before 'r'.
   */
  public static final int wrap = 0x7f0907b3;

  public static final int wrap_content = 0x7f0907b4;

  public static final int wrap_content_constrained = 0x7f0907b5;

  public static final int wrap_reverse = 0x7f0907b6;

  /**
   * wrapper_ names (0x7b7 to 0x7ba) come after wrap_reverse because, after "wrap", the underscore
   * is below 'p'.
   */
  public static final int wrapper_controls = 0x7f0907b7;

  public static final int wrapper_reset_rotate = 0x7f0907b8;

  public static final int wrapper_rotate_by_angle = 0x7f0907b9;

  public static final int wrapper_states = 0x7f0907ba;

  /**
   * x_left and x_right (0x7bb, 0x7bc) close the table, since 'x' is the highest first letter used.
   */
  public static final int x_left = 0x7f0907bb;

  /**
   * Highest value: 0x7f0907bc, or 2,131,298,236 in decimal, at position 1980. It is well below
   * Integer.MAX_VALUE (2,147,483,647), so every field is a positive int, and taking the difference
   * of any two fields cannot overflow.
   */
  public static final int x_right = 0x7f0907bc;
}
