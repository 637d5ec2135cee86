package group.deny.ad.topon;

public final class R {

  public static final class drawable {

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;

    public static final int abc_action_bar_item_background_material = 2131230770;

    public static final int abc_btn_borderless_material = 2131230771;

    public static final int abc_btn_check_material = 2131230772;

    public static final int abc_btn_check_material_anim = 2131230773;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230774;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230775;

    public static final int abc_btn_colored_material = 2131230776;

    public static final int abc_btn_default_mtrl_shape = 2131230777;

    public static final int abc_btn_radio_material = 2131230778;

    public static final int abc_btn_radio_material_anim = 2131230779;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230780;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230781;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230782;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230783;

    public static final int abc_cab_background_internal_bg = 2131230784;

    public static final int abc_cab_background_top_material = 2131230785;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230786;

    public static final int abc_control_background_material = 2131230787;

    public static final int abc_dialog_material_background = 2131230788;

    public static final int abc_edit_text_material = 2131230789;

    public static final int abc_ic_ab_back_material = 2131230790;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230791;

    public static final int abc_ic_clear_material = 2131230792;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230793;

    public static final int abc_ic_go_search_api_material = 2131230794;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230795;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230796;

    public static final int abc_ic_menu_overflow_material = 2131230797;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230798;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230799;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230800;

    public static final int abc_ic_search_api_material = 2131230801;

    public static final int abc_ic_voice_search_api_material = 2131230802;

    public static final int abc_item_background_holo_dark = 2131230803;

    public static final int abc_item_background_holo_light = 2131230804;

    public static final int abc_list_divider_material = 2131230805;

    public static final int abc_list_divider_mtrl_alpha = 2131230806;

    public static final int abc_list_focused_holo = 2131230807;

    public static final int abc_list_longpressed_holo = 2131230808;

    public static final int abc_list_pressed_holo_dark = 2131230809;

    public static final int abc_list_pressed_holo_light = 2131230810;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230811;

    public static final int abc_list_selector_background_transition_holo_light = 2131230812;

    public static final int abc_list_selector_disabled_holo_dark = 2131230813;

    public static final int abc_list_selector_disabled_holo_light = 2131230814;

    public static final int abc_list_selector_holo_dark = 2131230815;

    public static final int abc_list_selector_holo_light = 2131230816;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230817;

    public static final int abc_popup_background_mtrl_mult = 2131230818;

    public static final int abc_ratingbar_indicator_material = 2131230819;

    public static final int abc_ratingbar_material = 2131230820;

    public static final int abc_ratingbar_small_material = 2131230821;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230822;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230823;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230824;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230825;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230826;

    public static final int abc_seekbar_thumb_material = 2131230827;

    public static final int abc_seekbar_tick_mark_material = 2131230828;

    public static final int abc_seekbar_track_material = 2131230829;

    public static final int abc_spinner_mtrl_am_alpha = 2131230830;

    public static final int abc_spinner_textfield_background_material = 2131230831;

    public static final int abc_star_black_48dp = 2131230832;

    public static final int abc_star_half_black_48dp = 2131230833;

    public static final int abc_switch_thumb_material = 2131230834;

    public static final int abc_switch_track_mtrl_alpha = 2131230835;

    public static final int abc_tab_indicator_material = 2131230836;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230837;

    public static final int abc_text_cursor_material = 2131230838;

    public static final int abc_text_select_handle_left_mtrl = 2131230839;

    public static final int abc_text_select_handle_middle_mtrl = 2131230840;

    public static final int abc_text_select_handle_right_mtrl = 2131230841;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230842;

    public static final int abc_textfield_default_mtrl_alpha = 2131230843;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;

    public static final int abc_textfield_search_material = 2131230846;

    public static final int abc_vector_test = 2131230847;

    public static final int ad_action_button_background = 2131230848;

    public static final int ad_title_backgroud = 2131230849;

    public static final int anythink_arrow_down_white = 2131230854;

    public static final int anythink_arrow_down_white_blackbg = 2131230855;

    public static final int anythink_arrow_up_black = 2131230856;

    public static final int anythink_arrow_up_white = 2131230857;

    public static final int anythink_banner_close = 2131230858;

    public static final int anythink_bottom_media_control = 2131230859;

    public static final int anythink_browser_close_icon = 2131230860;

    public static final int anythink_browser_left_icon = 2131230861;

    public static final int anythink_browser_refresh_icon = 2131230862;

    public static final int anythink_browser_right_icon = 2131230863;

    public static final int anythink_browser_unleft_icon = 2131230864;

    public static final int anythink_browser_unright_icon = 2131230865;

    public static final int anythink_cm_backward = 2131230866;

    public static final int anythink_cm_backward_disabled = 2131230867;

    public static final int anythink_cm_backward_nor = 2131230868;

    public static final int anythink_cm_backward_selected = 2131230869;

    public static final int anythink_cm_browser = 2131230870;

    public static final int anythink_cm_circle_50black = 2131230871;

    public static final int anythink_cm_end_animation = 2131230872;

    public static final int anythink_cm_exits = 2131230873;

    public static final int anythink_cm_exits_nor = 2131230874;

    public static final int anythink_cm_exits_selected = 2131230875;

    public static final int anythink_cm_feedback_btn_bg = 2131230876;

    public static final int anythink_cm_feedback_choice_btn_bg = 2131230877;

    public static final int anythink_cm_feedback_choice_btn_bg_nor = 2131230878;

    public static final int anythink_cm_feedback_choice_btn_bg_pressed = 2131230879;

    public static final int anythink_cm_feedback_dialog_view_bg = 2131230880;

    public static final int anythink_cm_feedback_dialog_view_btn_bg = 2131230881;

    public static final int anythink_cm_forward = 2131230882;

    public static final int anythink_cm_forward_disabled = 2131230883;

    public static final int anythink_cm_forward_nor = 2131230884;

    public static final int anythink_cm_forward_selected = 2131230885;

    public static final int anythink_cm_head = 2131230886;

    public static final int anythink_cm_highlight = 2131230887;

    public static final int anythink_cm_progress = 2131230888;

    public static final int anythink_cm_refresh = 2131230889;

    public static final int anythink_cm_refresh_nor = 2131230890;

    public static final int anythink_cm_refresh_selected = 2131230891;

    public static final int anythink_cm_tail = 2131230892;

    public static final int anythink_core_blue_corner_button_bg = 2131230893;

    public static final int anythink_core_icon_close = 2131230894;

    public static final int anythink_core_loading = 2131230895;

    public static final int anythink_core_warn_icon = 2131230896;

    public static final int anythink_expressad_alertview_bg = 2131230979;

    public static final int anythink_expressad_alertview_cancel_bg = 2131230980;

    public static final int anythink_expressad_alertview_cancel_bg_nor = 2131230981;

    public static final int anythink_expressad_alertview_cancel_bg_pressed = 2131230982;

    public static final int anythink_expressad_alertview_confirm_bg = 2131230983;

    public static final int anythink_expressad_alertview_confirm_bg_nor = 2131230984;

    public static final int anythink_expressad_alertview_confirm_bg_pressed = 2131230985;

    public static final int anythink_expressad_backward = 2131230986;

    public static final int anythink_expressad_exits = 2131230987;

    public static final int anythink_expressad_forward = 2131230988;

    public static final int anythink_expressad_progress_drawable = 2131230989;

    public static final int anythink_expressad_refresh = 2131230990;

    public static final int anythink_finger_media_control = 2131230991;

    public static final int anythink_icon_click_circle = 2131230992;

    public static final int anythink_icon_click_hand = 2131230993;

    public static final int anythink_icon_play_bg = 2131230994;

    public static final int anythink_interstitial_loading_default = 2131230995;

    public static final int anythink_myoffer_ad_logo = 2131230996;

    public static final int anythink_myoffer_ad_logo_default = 2131230997;

    public static final int anythink_myoffer_ambience_gift_top = 2131230998;

    public static final int anythink_myoffer_ambience_left = 2131230999;

    public static final int anythink_myoffer_ambience_right = 2131231000;

    public static final int anythink_myoffer_arrow_down_v2 = 2131231001;

    public static final int anythink_myoffer_arrow_up = 2131231002;

    public static final int anythink_myoffer_banner_close = 2131231003;

    public static final int anythink_myoffer_base_close_icon = 2131231004;

    public static final int anythink_myoffer_base_skip_icon = 2131231005;

    public static final int anythink_myoffer_bg_ambience_border = 2131231006;

    public static final int anythink_myoffer_bg_asseblem_card_splash = 2131231007;

    public static final int anythink_myoffer_bg_banner = 2131231008;

    public static final int anythink_myoffer_bg_banner_ad_choice = 2131231009;

    public static final int anythink_myoffer_bg_banner_native = 2131231010;

    public static final int anythink_myoffer_bg_bottom_banner = 2131231011;

    public static final int anythink_myoffer_bg_btn_cta_banner = 2131231012;

    public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 2131231013;

    public static final int anythink_myoffer_bg_btn_player_action_36 = 2131231014;

    public static final int anythink_myoffer_bg_button_radius_12 = 2131231015;

    public static final int anythink_myoffer_bg_button_round_border_white = 2131231016;

    public static final int anythink_myoffer_bg_circle_white = 2131231017;

    public static final int anythink_myoffer_bg_feedback_button = 2131231018;

    public static final int anythink_myoffer_bg_feedback_dialog = 2131231019;

    public static final int anythink_myoffer_bg_feedback_submit = 2131231020;

    public static final int anythink_myoffer_bg_feedback_submit_normal = 2131231021;

    public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131231022;

    public static final int anythink_myoffer_bg_feedback_textview = 2131231023;

    public static final int anythink_myoffer_bg_feedback_textview_color = 2131231024;

    public static final int anythink_myoffer_bg_feedback_textview_cta_color = 2131231025;

    public static final int anythink_myoffer_bg_feedback_textview_normal = 2131231026;

    public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131231027;

    public static final int anythink_myoffer_bg_red_radius_4 = 2131231028;

    public static final int anythink_myoffer_bg_shake_border_thumb = 2131231029;

    public static final int anythink_myoffer_bg_single_pic_splash_shake = 2131231030;

    public static final int anythink_myoffer_bg_splash_bottom = 2131231031;

    public static final int anythink_myoffer_bg_splash_card_bottom = 2131231032;

    public static final int anythink_myoffer_bg_splash_card_cta = 2131231033;

    public static final int anythink_myoffer_bg_splash_card_top = 2131231034;

    public static final int anythink_myoffer_bg_white_radius_14 = 2131231035;

    public static final int anythink_myoffer_bubble_gift = 2131231036;

    public static final int anythink_myoffer_close_icon = 2131231037;

    public static final int anythink_myoffer_dash_white_line = 2131231038;

    public static final int anythink_myoffer_feedback_dialog_close = 2131231039;

    public static final int anythink_myoffer_feedback_icon = 2131231040;

    public static final int anythink_myoffer_finger_g2c_v2 = 2131231041;

    public static final int anythink_myoffer_finger_white_v1 = 2131231042;

    public static final int anythink_myoffer_g2c_count_down_item_bg = 2131231043;

    public static final int anythink_myoffer_g2c_fudai = 2131231044;

    public static final int anythink_myoffer_g2c_fullori_bg = 2131231045;

    public static final int anythink_myoffer_g2c_fullori_corner_bg = 2131231046;

    public static final int anythink_myoffer_g2c_fullori_finger = 2131231047;

    public static final int anythink_myoffer_g2c_gesture_arrow = 2131231048;

    public static final int anythink_myoffer_g2c_gesture_bg = 2131231049;

    public static final int anythink_myoffer_g2c_gift_chop = 2131231050;

    public static final int anythink_myoffer_g2c_gift_group = 2131231051;

    public static final int anythink_myoffer_g2c_gift_icon = 2131231052;

    public static final int anythink_myoffer_g2c_jump_confirm_bg = 2131231053;

    public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 2131231054;

    public static final int anythink_myoffer_g2c_lucky_bag = 2131231055;

    public static final int anythink_myoffer_g2c_lucky_bag_arrow = 2131231056;

    public static final int anythink_myoffer_g2c_lucky_bag_mask = 2131231057;

    public static final int anythink_myoffer_g2c_question_dialog_bg = 2131231058;

    public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 2131231059;

    public static final int anythink_myoffer_g2c_seek_bar_bg = 2131231060;

    public static final int anythink_myoffer_g2c_slide_finger = 2131231061;

    public static final int anythink_myoffer_g2c_white_line = 2131231062;

    public static final int anythink_myoffer_g2c_white_line_2 = 2131231063;

    public static final int anythink_myoffer_g2c_white_point = 2131231064;

    public static final int anythink_myoffer_guide_to_click_finger = 2131231065;

    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 2131231066;

    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 2131231067;

    public static final int anythink_myoffer_icon_close_with_border = 2131231068;

    public static final int anythink_myoffer_icon_red_packet = 2131231069;

    public static final int anythink_myoffer_inctask_qa_right_hint = 2131231070;

    public static final int anythink_myoffer_invalid_button_shape = 2131231071;

    public static final int anythink_myoffer_invalid_button_shape_radius_24 = 2131231072;

    public static final int anythink_myoffer_left_white_arrow = 2131231073;

    public static final int anythink_myoffer_letter_bottom = 2131231074;

    public static final int anythink_myoffer_letter_tip = 2131231075;

    public static final int anythink_myoffer_letter_top = 2131231076;

    public static final int anythink_myoffer_loading = 2131231077;

    public static final int anythink_myoffer_mask_half_shadow_bg = 2131231078;

    public static final int anythink_myoffer_native_bg_desc = 2131231079;

    public static final int anythink_myoffer_open_icon_gold = 2131231080;

    public static final int anythink_myoffer_panel_textview_2 = 2131231081;

    public static final int anythink_myoffer_panel_textview_banner = 2131231082;

    public static final int anythink_myoffer_player_fail = 2131231083;

    public static final int anythink_myoffer_player_replay = 2131231084;

    public static final int anythink_myoffer_player_resume = 2131231085;

    public static final int anythink_myoffer_red_packet_bottom_half = 2131231086;

    public static final int anythink_myoffer_red_packet_cta_button = 2131231087;

    public static final int anythink_myoffer_red_packet_ec_bottom = 2131231088;

    public static final int anythink_myoffer_red_packet_ec_icon = 2131231089;

    public static final int anythink_myoffer_red_packet_ec_poster = 2131231090;

    public static final int anythink_myoffer_red_packet_frame1 = 2131231091;

    public static final int anythink_myoffer_red_packet_frame2 = 2131231092;

    public static final int anythink_myoffer_red_packet_frame3 = 2131231093;

    public static final int anythink_myoffer_red_packet_frame4 = 2131231094;

    public static final int anythink_myoffer_red_packet_frame5 = 2131231095;

    public static final int anythink_myoffer_red_packet_frame6 = 2131231096;

    public static final int anythink_myoffer_red_packet_receive_page_top = 2131231097;

    public static final int anythink_myoffer_red_packet_top_half = 2131231098;

    public static final int anythink_myoffer_reward_icon = 2131231099;

    public static final int anythink_myoffer_right_arrow = 2131231100;

    public static final int anythink_myoffer_rp_second_endcard_bg = 2131231101;

    public static final int anythink_myoffer_second_endcard_bg = 2131231102;

    public static final int anythink_myoffer_seek_bar_icon = 2131231103;

    public static final int anythink_myoffer_shake_icon = 2131231104;

    public static final int anythink_myoffer_skip_icon = 2131231105;

    public static final int anythink_myoffer_slide_up_arrow_1 = 2131231106;

    public static final int anythink_myoffer_slide_up_arrow_2 = 2131231107;

    public static final int anythink_myoffer_slide_up_arrow_3 = 2131231108;

    public static final int anythink_myoffer_splash_ad_label_bg = 2131231109;

    public static final int anythink_myoffer_splash_bg_info = 2131231110;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131231111;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131231112;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131231113;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131231114;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131231115;

    public static final int anythink_myoffer_splash_bg_shake_hint_text = 2131231116;

    public static final int anythink_myoffer_splash_bg_skip = 2131231117;

    public static final int anythink_myoffer_splash_endcard_header_bg = 2131231118;

    public static final int anythink_myoffer_splash_star = 2131231119;

    public static final int anythink_myoffer_splash_star_gray = 2131231120;

    public static final int anythink_myoffer_video_mute_icon = 2131231121;

    public static final int anythink_myoffer_video_mute_icon_s = 2131231122;

    public static final int anythink_myoffer_video_mute_v2 = 2131231123;

    public static final int anythink_myoffer_video_no_mute_v2 = 2131231124;

    public static final int anythink_myoffer_webview_bg_reload_button = 2131231125;

    public static final int anythink_myoffer_webview_reload_icon = 2131231126;

    public static final int anythink_native_advanced_close_icon = 2131231127;

    public static final int anythink_order_layout_list_bg = 2131231128;

    public static final int anythink_player_view_placeholder_icon = 2131231129;

    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 2131231130;

    public static final int anythink_reward_close = 2131231131;

    public static final int anythink_reward_close_ec = 2131231132;

    public static final int anythink_reward_end_card_shape_bg = 2131231133;

    public static final int anythink_reward_end_close_shape_oval = 2131231134;

    public static final int anythink_reward_end_land_shape = 2131231135;

    public static final int anythink_reward_end_pager_logo = 2131231136;

    public static final int anythink_reward_end_shape_oval = 2131231137;

    public static final int anythink_reward_flag_cn = 2131231138;

    public static final int anythink_reward_flag_en = 2131231139;

    public static final int anythink_reward_more_offer_default_bg = 2131231140;

    public static final int anythink_reward_notice = 2131231141;

    public static final int anythink_reward_popview_close = 2131231142;

    public static final int anythink_reward_shape_choice = 2131231143;

    public static final int anythink_reward_shape_choice_rl = 2131231144;

    public static final int anythink_reward_shape_end_pager = 2131231145;

    public static final int anythink_reward_shape_mf_selector = 2131231146;

    public static final int anythink_reward_shape_mof_like_normal = 2131231147;

    public static final int anythink_reward_shape_mof_like_pressed = 2131231148;

    public static final int anythink_reward_shape_order = 2131231149;

    public static final int anythink_reward_shape_order_history = 2131231150;

    public static final int anythink_reward_shape_progress = 2131231151;

    public static final int anythink_reward_shape_videoend_buttonbg = 2131231152;

    public static final int anythink_reward_sound_close = 2131231153;

    public static final int anythink_reward_sound_open = 2131231154;

    public static final int anythink_reward_tips_icon = 2131231155;

    public static final int anythink_reward_tips_icon_check = 2131231156;

    public static final int anythink_reward_user = 2131231157;

    public static final int anythink_reward_vast_end_close = 2131231158;

    public static final int anythink_reward_vast_end_ok = 2131231159;

    public static final int anythink_reward_video_icon = 2131231160;

    public static final int anythink_reward_video_progressbar_bg = 2131231161;

    public static final int anythink_reward_video_time_count_num_bg = 2131231162;

    public static final int anythink_shape_corners_bg = 2131231163;

    public static final int anythink_shape_splash_circle_14 = 2131231164;

    public static final int anythink_shape_splash_corners_14 = 2131231165;

    public static final int anythink_shape_splash_rightbottom_corners_10 = 2131231166;

    public static final int anythink_slide_hand = 2131231167;

    public static final int anythink_slide_rightarrow = 2131231168;

    public static final int anythink_splash_ad = 2131231169;

    public static final int anythink_splash_ad_en = 2131231170;

    public static final int anythink_splash_ad_right_bottom_corner_en = 2131231171;

    public static final int anythink_splash_ad_right_bottom_corner_zh = 2131231172;

    public static final int anythink_splash_btn_arrow_right = 2131231173;

    public static final int anythink_splash_btn_circle = 2131231174;

    public static final int anythink_splash_btn_finger = 2131231175;

    public static final int anythink_splash_btn_go = 2131231176;

    public static final int anythink_splash_btn_light = 2131231177;

    public static final int anythink_splash_btn_shake = 2131231178;

    public static final int anythink_splash_button_bg_gray = 2131231179;

    public static final int anythink_splash_button_bg_gray_55 = 2131231180;

    public static final int anythink_splash_button_bg_green = 2131231181;

    public static final int anythink_splash_close_bg = 2131231182;

    public static final int anythink_splash_m_circle = 2131231183;

    public static final int anythink_splash_notice = 2131231184;

    public static final int anythink_splash_pop_ad = 2131231185;

    public static final int anythink_splash_pop_ad_en = 2131231186;

    public static final int anythink_splash_popview_close = 2131231187;

    public static final int anythink_splash_popview_default = 2131231188;

    public static final int anythink_video_common_full_star = 2131231189;

    public static final int anythink_video_common_full_while_star = 2131231190;

    public static final int anythink_video_common_half_star = 2131231191;

    public static final int avd_hide_password = 2131231192;

    public static final int avd_show_password = 2131231193;

    public static final int btn_checkbox_checked_mtrl = 2131231316;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231317;

    public static final int btn_checkbox_unchecked_mtrl = 2131231318;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231319;

    public static final int btn_radio_off_mtrl = 2131231323;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231324;

    public static final int btn_radio_on_mtrl = 2131231325;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231326;

    public static final int design_fab_background = 2131231379;

    public static final int design_ic_visibility = 2131231380;

    public static final int design_ic_visibility_off = 2131231381;

    public static final int design_password_eye = 2131231382;

    public static final int design_snackbar_background = 2131231383;

    public static final int ic_ad_close = 2131231393;

    public static final int ic_arrow_back_black_24 = 2131231397;

    public static final int ic_call_answer = 2131231403;

    public static final int ic_call_answer_low = 2131231404;

    public static final int ic_call_answer_video = 2131231405;

    public static final int ic_call_answer_video_low = 2131231406;

    public static final int ic_call_decline = 2131231407;

    public static final int ic_call_decline_low = 2131231408;

    public static final int ic_clear_black_24 = 2131231409;

    public static final int ic_clock_black_24dp = 2131231410;

    public static final int ic_keyboard_black_24dp = 2131231439;

    public static final int ic_m3_chip_check = 2131231445;

    public static final int ic_m3_chip_checked_circle = 2131231446;

    public static final int ic_m3_chip_close = 2131231447;

    public static final int ic_mtrl_checked_circle = 2131231471;

    public static final int ic_mtrl_chip_checked_black = 2131231472;

    public static final int ic_mtrl_chip_checked_circle = 2131231473;

    public static final int ic_mtrl_chip_close_circle = 2131231474;

    public static final int ic_search_black_24 = 2131231495;

    public static final int indeterminate_static = 2131231545;

    public static final int m3_avd_hide_password = 2131231554;

    public static final int m3_avd_show_password = 2131231555;

    public static final int m3_bottom_sheet_drag_handle = 2131231556;

    public static final int m3_password_eye = 2131231557;

    public static final int m3_popupmenu_background_overlay = 2131231558;

    public static final int m3_radiobutton_ripple = 2131231559;

    public static final int m3_selection_control_ripple = 2131231560;

    public static final int m3_tabs_background = 2131231561;

    public static final int m3_tabs_line_indicator = 2131231562;

    public static final int m3_tabs_rounded_line_indicator = 2131231563;

    public static final int m3_tabs_transparent_background = 2131231564;

    public static final int material_cursor_drawable = 2131231565;

    public static final int material_ic_calendar_black_24dp = 2131231566;

    public static final int material_ic_clear_black_24dp = 2131231567;

    public static final int material_ic_edit_black_24dp = 2131231568;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231569;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231570;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231571;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231572;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231573;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231574;

    public static final int mtrl_bottomsheet_drag_handle = 2131231740;

    public static final int mtrl_checkbox_button = 2131231741;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231742;

    public static final int mtrl_checkbox_button_icon = 2131231743;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231744;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231745;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231746;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231747;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231748;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231749;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231750;

    public static final int mtrl_dialog_background = 2131231751;

    public static final int mtrl_dropdown_arrow = 2131231752;

    public static final int mtrl_ic_arrow_drop_down = 2131231753;

    public static final int mtrl_ic_arrow_drop_up = 2131231754;

    public static final int mtrl_ic_cancel = 2131231755;

    public static final int mtrl_ic_check_mark = 2131231756;

    public static final int mtrl_ic_checkbox_checked = 2131231757;

    public static final int mtrl_ic_checkbox_unchecked = 2131231758;

    public static final int mtrl_ic_error = 2131231759;

    public static final int mtrl_ic_indeterminate = 2131231760;

    public static final int mtrl_navigation_bar_item_background = 2131231761;

    public static final int mtrl_popupmenu_background = 2131231762;

    public static final int mtrl_popupmenu_background_overlay = 2131231763;

    public static final int mtrl_switch_thumb = 2131231764;

    public static final int mtrl_switch_thumb_checked = 2131231765;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231766;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231767;

    public static final int mtrl_switch_thumb_pressed = 2131231768;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231769;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231770;

    public static final int mtrl_switch_thumb_unchecked = 2131231771;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231772;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231773;

    public static final int mtrl_switch_track = 2131231774;

    public static final int mtrl_switch_track_decoration = 2131231775;

    public static final int mtrl_tabs_default_indicator = 2131231776;

    public static final int navigation_empty_icon = 2131231777;

    public static final int notification_action_background = 2131231778;

    public static final int notification_bg = 2131231779;

    public static final int notification_bg_low = 2131231780;

    public static final int notification_bg_low_normal = 2131231781;

    public static final int notification_bg_low_pressed = 2131231782;

    public static final int notification_bg_normal = 2131231783;

    public static final int notification_bg_normal_pressed = 2131231784;

    public static final int notification_icon_background = 2131231785;

    public static final int notification_oversize_large_icon_bg = 2131231786;

    public static final int notification_template_icon_bg = 2131231787;

    public static final int notification_template_icon_low_bg = 2131231788;

    public static final int notification_tile_bg = 2131231789;

    public static final int notify_panel_notification_icon_bg = 2131231790;

    public static final int test_level_drawable = 2131231833;

    public static final int tooltip_frame_dark = 2131231834;

    public static final int tooltip_frame_light = 2131231835;
  }
}
