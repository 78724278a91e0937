/*
 * Maps drawable names to fixed int resource identifiers, so Java code can name a drawable as a
 * compile-time constant and pass the number to Android resource lookups. Each value follows the
 * standard Android resource ID layout: the top byte 0x7f marks the app's own package, the next
 * byte (0x08 for every field here) is the resource type, and the low 16 bits are the entry index.
 * The class has no state and no methods; callers only read its fields. The numbers mean something
 * only together with the resource table packaged alongside them. Names are listed in string order,
 * and entry indices climb by one in that same order.
 */
package com.renraria.product;

/**
 * The class is final and holds only static fields, so there is nothing to subclass or build. Each
 * use is a plain field read, such as R$drawable.icon_close, which yields 0x7f08010b without
 * creating any object. Since nothing here can change at run time, several threads may read these
 * fields at once without locking.
 */
public final class R$drawable {
  /**
   * Worked decode of the first value: 0x7f080007 >>> 24 gives 0x7f, (0x7f080007 >>> 16) & 0xff
   * gives 0x08, and 0x7f080007 & 0xffff gives entry 7. As a decimal int it is 2131230727. The high
   * byte is below 0x80, so this and every later value is positive and nonzero. Callers that use 0
   * to mean "no drawable" therefore cannot mistake it for any entry here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Adjacent declarations differ by exactly one in the entry field: 0x7f080007 above, 0x7f080008
   * here, 0x7f080009 next. That spacing comes only from the order of the list and says nothing
   * about the drawables themselves. Never compute one resource's id from a neighbour's by adding
   * or subtracting; always read the named field.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * Numeric suffixes such as _000 and _015 fall in numeric order here only because both have the
   * same width. String order and numeric order then agree, so _000 gets 0x7f08000c and _015 gets
   * 0x7f08000d. Suffixes of different widths further down do not line up this way.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  /**
   * Each field is a constant variable in the Java sense: static, final, primitive and initialised
   * with a literal. The compiler copies the number itself, here 0x7f08001c, into every class that
   * reads abc_ic_ab_back_material. A changed value here has no effect on callers that are already
   * compiled until they are recompiled. A mix of old and new class files would pass different
   * numbers for the same name.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  /**
   * Because these are constant expressions, they can serve as case labels in a switch over a
   * drawable id. Java rejects two case labels with equal values at compile time. A switch naming
   * abc_list_divider_material (0x7f080031) and abc_list_divider_mtrl_alpha (0x7f080032) compiles
   * only while the two numbers stay distinct, so a repeated value shows up as a build error
   * instead of a wrong branch.
   */
  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  /**
   * The number is only a key. Turning 0x7f08003f into a drawable happens later, when code passes
   * it to a Resources lookup in the running app. If the packaged resource table has no entry with
   * that id, the lookup throws Resources.NotFoundException instead of returning an empty drawable.
   * A value edited by hand here therefore fails where it is used, not when it is compiled.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Midpoint check: 0x7f08005c & 0xffff is 0x5c, entry 92. Counting from entry 7 on the first
   * field, this is the 86th declaration (92 − 7 + 1), so up to here the entries run without a gap
   * in declaration order. A gap or repeat would show up as a mismatch between a field's position
   * and its entry.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int album_abc_spinner_white = 0x7f08005d;

  public static final int album_ic_add_photo_white = 0x7f08005e;

  public static final int album_ic_back_white = 0x7f08005f;

  public static final int album_ic_done_white = 0x7f080060;

  public static final int album_ic_eye_white = 0x7f080061;

  public static final int album_ic_image_camera_white = 0x7f080062;

  public static final int album_ic_video_camera_white = 0x7f080063;

  public static final int album_tag_video_white = 0x7f080064;

  public static final int animation_loading_custom_frame = 0x7f080065;

  public static final int arrow_up_down = 0x7f080066;

  public static final int avd_hide_password = 0x7f080067;

  public static final int avd_show_password = 0x7f080068;

  /**
   * The field's type is plain int, the same type Android uses for color values and for ids of
   * other resource kinds. The compiler cannot tell them apart. Passing bg_attitude_new_dialog
   * (0x7f080069) where a color int is expected compiles, but the number is then read as an ARGB
   * color and not resolved as a drawable. Check the parameter's meaning at each call site.
   */
  public static final int bg_attitude_new_dialog = 0x7f080069;

  public static final int black_background = 0x7f08006a;

  public static final int btn_checkbox_checked_mtrl = 0x7f08006b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006e;

  public static final int btn_confirm = 0x7f08006f;

  public static final int btn_radio_off_mtrl = 0x7f080070;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080071;

  public static final int btn_radio_on_mtrl = 0x7f080072;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080073;

  public static final int circle_f5f5f5_bg = 0x7f080074;

  public static final int circle_ranking_bg1 = 0x7f080075;

  public static final int circle_ranking_bg2 = 0x7f080076;

  public static final int circle_white_bg = 0x7f080077;

  public static final int close_white = 0x7f080078;

  public static final int community_head_content_icon = 0x7f080079;

  public static final int community_head_content_icon_new = 0x7f08007a;

  public static final int community_item_leave_message_new = 0x7f08007b;

  public static final int community_item_share_new = 0x7f08007c;

  public static final int community_recommend_all_bg = 0x7f08007d;

  /**
   * Names are matched character for character, so a reference has to use the spelling as declared,
   * such as communtiy_delete_posts. That spelling also sets its place in the order: "communi"
   * sorts before "communt", which puts it right after community_recommend_all_bg (0x7f08007d), at
   * 0x7f08007e.
   */
  public static final int communtiy_delete_posts = 0x7f08007e;

  public static final int coupon_bg = 0x7f08007f;

  public static final int custom_dialog_bg = 0x7f080080;

  public static final int design_bottom_navigation_item_background = 0x7f080081;

  public static final int design_fab_background = 0x7f080082;

  public static final int design_ic_visibility = 0x7f080083;

  public static final int design_ic_visibility_off = 0x7f080084;

  public static final int design_password_eye = 0x7f080085;

  public static final int design_snackbar_background = 0x7f080086;

  public static final int detailspage_ic_return = 0x7f080087;

  public static final int durban_ic_back_white = 0x7f080088;

  public static final int durban_ic_done_white = 0x7f080089;

  public static final int durban_ic_rotation_90_left_white = 0x7f08008a;

  public static final int durban_ic_rotation_90_right_white = 0x7f08008b;

  public static final int durban_ic_scale_in_white = 0x7f08008c;

  public static final int durban_ic_scale_out_white = 0x7f08008d;

  public static final int durban_vector_ic_crop_logo = 0x7f08008e;

  public static final int e_back_gray = 0x7f08008f;

  public static final int emptypage_pic = 0x7f080090;

  public static final int fast_news_video_play_new_icon = 0x7f080091;

  public static final int found_ic_play_small = 0x7f080092;

  /**
   * Digit and letter groups inside a name such as gradient_00ffffff_ffffff are just characters of
   * an identifier. The value 0x7f080093 carries none of them, and no part of the id is derived
   * from the name's text. Reading a name's segments tells nothing about the int it maps to.
   */
  public static final int gradient_00ffffff_ffffff = 0x7f080093;

  public static final int gradient_016ac3_734fe2_top_6dp_bg = 0x7f080094;

  public static final int gradient_08000000_ffffff = 0x7f080095;

  public static final int gradient_1352c3_6148e0_top_6dp_bg = 0x7f080096;

  public static final int gradient_1352c3_6148e0_top_7dp_bg = 0x7f080097;

  public static final int gradient_80000000_transparent = 0x7f080098;

  public static final int gradient_99000000_transparent = 0x7f080099;

  public static final int gradient_chat_bg = 0x7f08009a;

  public static final int gradient_chat_green_bg = 0x7f08009b;

  public static final int gradient_detail_bg = 0x7f08009c;

  public static final int gradient_fd7e2f_ed4f4f_4dp = 0x7f08009d;

  public static final int gradient_ffda6e_ffcb00_4dp = 0x7f08009e;

  public static final int gradient_ffffff_f5f5f5 = 0x7f08009f;

  public static final int gradient_ffffff_f5f5f5_efefef = 0x7f0800a0;

  public static final int gradient_topicedetail = 0x7f0800a1;

  public static final int gradient_topicedetail_top = 0x7f0800a2;

  public static final int gradient_white = 0x7f0800a3;

  public static final int gray_radius = 0x7f0800a4;

  /**
   * Selected and unselected variants end up next to each other only because their names share a
   * prefix: home_collection_selected is 0x7f0800a5 and home_collection_unselected is 0x7f0800a6.
   * Nothing in this class ties them together as a pair. Toggle code should name both fields
   * instead of deriving one from the other with ±1.
   */
  public static final int home_collection_selected = 0x7f0800a5;

  public static final int home_collection_unselected = 0x7f0800a6;

  public static final int home_icon_post = 0x7f0800a7;

  public static final int home_icon_search = 0x7f0800a8;

  public static final int home_icon_topic = 0x7f0800a9;

  public static final int home_look_more = 0x7f0800aa;

  public static final int home_news_comment = 0x7f0800ab;

  public static final int home_news_read = 0x7f0800ac;

  public static final int ic_attitude_sale_activity_blue = 0x7f0800ad;

  public static final int ic_calendar_black_24dp = 0x7f0800ae;

  public static final int ic_clear_black_24dp = 0x7f0800af;

  public static final int ic_community_videocancel = 0x7f0800b0;

  public static final int ic_community_videoretry = 0x7f0800b1;

  public static final int ic_cpe_photo_add = 0x7f0800b2;

  public static final int ic_cpe_photo_delete = 0x7f0800b3;

  public static final int ic_cpe_topic_arrow = 0x7f0800b4;

  public static final int ic_cpe_topic_checked = 0x7f0800b5;

  public static final int ic_cpe_topic_selected_cancel = 0x7f0800b6;

  public static final int ic_cpe_topicchoose_selected = 0x7f0800b7;

  public static final int ic_cpe_topicchoose_unselected = 0x7f0800b8;

  public static final int ic_cpt_add = 0x7f0800b9;

  public static final int ic_cpt_brand = 0x7f0800ba;

  public static final int ic_cpt_delete = 0x7f0800bb;

  public static final int ic_cpt_product = 0x7f0800bc;

  public static final int ic_cpt_search = 0x7f0800bd;

  public static final int ic_cpt_searchdelete = 0x7f0800be;

  /**
   * An id such as ic_defaultuser (0x7f0800bf) is valid only for the resource table built with this
   * class. If the number is stored outside the process, for example in preferences or a saved
   * file, a later build may map 0x7f0800bf to another drawable or to nothing. Storing the name and
   * resolving it again at load time avoids tying saved data to one build's numbering.
   */
  public static final int ic_defaultuser = 0x7f0800bf;

  public static final int ic_edit_black_24dp = 0x7f0800c0;

  public static final int ic_empty_taglist = 0x7f0800c1;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0800c2;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0800c3;

  public static final int ic_launcher_background = 0x7f0800c4;

  public static final int ic_launcher_foreground = 0x7f0800c5;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f0800c6;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f0800c7;

  public static final int ic_mtrl_checked_circle = 0x7f0800c8;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800c9;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800ca;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800cb;

  public static final int ic_point_share = 0x7f0800cc;

  public static final int ic_share_action_black_user = 0x7f0800cd;

  public static final int ic_share_action_delete = 0x7f0800ce;

  public static final int ic_share_action_not_intersted = 0x7f0800cf;

  public static final int ic_share_action_report = 0x7f0800d0;

  public static final int ic_share_calendar_black = 0x7f0800d1;

  public static final int ic_share_calendar_gray = 0x7f0800d2;

  public static final int ic_share_calendar_white = 0x7f0800d3;

  public static final int ic_share_qq = 0x7f0800d4;

  public static final int ic_share_qqzone = 0x7f0800d5;

  public static final int ic_share_report = 0x7f0800d6;

  public static final int ic_share_sina = 0x7f0800d7;

  public static final int ic_share_weixin = 0x7f0800d8;

  public static final int ic_share_weixinfavroite = 0x7f0800d9;

  public static final int ic_share_wexincircle = 0x7f0800da;

  public static final int ic_video_attention = 0x7f0800db;

  public static final int ic_video_attention_check = 0x7f0800dc;

  public static final int ic_video_attention_select = 0x7f0800dd;

  public static final int ic_video_back = 0x7f0800de;

  public static final int ic_video_cancal = 0x7f0800df;

  public static final int ic_video_message = 0x7f0800e0;

  public static final int ic_video_more = 0x7f0800e1;

  /**
   * Ids compare exactly with ==, since each is a distinct int within one build. ic_video_play is
   * 0x7f0800e2 and ic_video_playing is 0x7f0800e3. A state check such as `current ==
   * R$drawable.ic_video_play` tells the two apart reliably, as long as both sides come from the
   * same compiled table.
   */
  public static final int ic_video_play = 0x7f0800e2;

  public static final int ic_video_playing = 0x7f0800e3;

  public static final int ic_video_progress = 0x7f0800e4;

  public static final int ic_video_share = 0x7f0800e5;

  public static final int ic_video_star = 0x7f0800e6;

  public static final int ic_video_star_uncheck = 0x7f0800e7;

  public static final int ic_video_v = 0x7f0800e8;

  public static final int ic_watermark = 0x7f0800e9;

  public static final int icon_activity = 0x7f0800ea;

  public static final int icon_add_wish_list = 0x7f0800eb;

  public static final int icon_arrow_bottom = 0x7f0800ec;

  public static final int icon_arrow_down = 0x7f0800ed;

  public static final int icon_arrow_top = 0x7f0800ee;

  public static final int icon_attitude_comment_select = 0x7f0800ef;

  public static final int icon_attitude_commentl_normal = 0x7f0800f0;

  public static final int icon_attitude_dialog_normal = 0x7f0800f1;

  public static final int icon_attitude_dialog_select = 0x7f0800f2;

  public static final int icon_attitude_post_normal = 0x7f0800f3;

  public static final int icon_attitude_post_select = 0x7f0800f4;

  public static final int icon_attitude_video_white = 0x7f0800f5;

  public static final int icon_auction_selected = 0x7f0800f6;

  public static final int icon_auction_unselected = 0x7f0800f7;

  public static final int icon_big_qq = 0x7f0800f8;

  public static final int icon_big_telegram = 0x7f0800f9;

  public static final int icon_big_weixin = 0x7f0800fa;

  public static final int icon_big_whatsapp = 0x7f0800fb;

  public static final int icon_biyan = 0x7f0800fc;

  public static final int icon_black_back = 0x7f0800fd;

  public static final int icon_black_close = 0x7f0800fe;

  public static final int icon_black_loadind = 0x7f0800ff;

  public static final int icon_brick_stock = 0x7f080100;

  public static final int icon_camera = 0x7f080101;

  /**
   * The three *_crown fields sit far apart: icon_champion_crown at 0x7f080102, icon_second_crown
   * at 0x7f08016e, icon_third_crown at 0x7f08018b. Their entries are 258, 366 and 395, with
   * unrelated names in between. Code that picks one of them by position has to list all three
   * explicitly, for example in an int array, rather than offset from the first.
   */
  public static final int icon_champion_crown = 0x7f080102;

  public static final int icon_choose_dark = 0x7f080103;

  public static final int icon_choose_light = 0x7f080104;

  public static final int icon_circle = 0x7f080105;

  public static final int icon_circle_hot_bg = 0x7f080106;

  public static final int icon_circle_post = 0x7f080107;

  public static final int icon_circular_bead_left_top = 0x7f080108;

  public static final int icon_circular_bead_right_top = 0x7f080109;

  public static final int icon_clear_search_input = 0x7f08010a;

  public static final int icon_close = 0x7f08010b;

  public static final int icon_close_black = 0x7f08010c;

  public static final int icon_close_signin = 0x7f08010d;

  public static final int icon_comment = 0x7f08010e;

  public static final int icon_comment_details = 0x7f08010f;

  public static final int icon_comment_post = 0x7f080110;

  public static final int icon_community_news_comment = 0x7f080111;

  public static final int icon_copy = 0x7f080112;

  public static final int icon_copy_order_num = 0x7f080113;

  public static final int icon_coupon_lookmore = 0x7f080114;

  public static final int icon_coupon_seleted = 0x7f080115;

  public static final int icon_coupon_unseleted = 0x7f080116;

  public static final int icon_dark_enter = 0x7f080117;

  public static final int icon_dark_search = 0x7f080118;

  public static final int icon_debug = 0x7f080119;

  public static final int icon_default_avatar = 0x7f08011a;

  public static final int icon_delete = 0x7f08011b;

  public static final int icon_design_drawing = 0x7f08011c;

  public static final int icon_details_next = 0x7f08011d;

  public static final int icon_dialog_gray_close = 0x7f08011e;

  public static final int icon_disabled = 0x7f08011f;

  public static final int icon_disabled_normal = 0x7f080120;

  public static final int icon_down = 0x7f080121;

  public static final int icon_enable = 0x7f080122;

  public static final int icon_fan = 0x7f080123;

  public static final int icon_fenlei = 0x7f080124;

  public static final int icon_fenxiang = 0x7f080125;

  public static final int icon_filter = 0x7f080126;

  public static final int icon_flash_news_category = 0x7f080127;

  public static final int icon_focus_circular_left_bottom = 0x7f080128;

  public static final int icon_focus_circular_left_top = 0x7f080129;

  public static final int icon_focus_circular_right_bottom = 0x7f08012a;

  public static final int icon_focus_circular_right_top = 0x7f08012b;

  public static final int icon_focus_community_list_collect_normal = 0x7f08012c;

  public static final int icon_focus_community_list_collect_select = 0x7f08012d;

  public static final int icon_focus_community_list_message_write = 0x7f08012e;

  public static final int icon_focus_community_list_top_share = 0x7f08012f;

  public static final int icon_good_post = 0x7f080130;

  public static final int icon_gray_back_arrow = 0x7f080131;

  public static final int icon_gray_close = 0x7f080132;

  public static final int icon_gray_message_arrow = 0x7f080133;

  public static final int icon_gray_right_arrow = 0x7f080134;

  public static final int icon_gray_triangle = 0x7f080135;

  public static final int icon_group_avatar = 0x7f080136;

  /**
   * Java forbids two fields with the same name in one class, so each name here maps to exactly one
   * value and a duplicate name would not compile. The reverse is not checked by the language: two
   * different names could hold the same number. Keeping values distinct depends on whatever fills
   * them in, not on the compiler.
   */
  public static final int icon_guanbi_login = 0x7f080137;

  public static final int icon_join_circle = 0x7f080138;

  public static final int icon_jubao = 0x7f080139;

  public static final int icon_jz_player_loading = 0x7f08013a;

  public static final int icon_light_search = 0x7f08013b;

  public static final int icon_like = 0x7f08013c;

  public static final int icon_like_select = 0x7f08013d;

  public static final int icon_like_unselect = 0x7f08013e;

  public static final int icon_list_video = 0x7f08013f;

  public static final int icon_location = 0x7f080140;

  public static final int icon_logistics = 0x7f080141;

  public static final int icon_logistics_red = 0x7f080142;

  public static final int icon_message = 0x7f080143;

  public static final int icon_message_active = 0x7f080144;

  public static final int icon_message_player = 0x7f080145;

  public static final int icon_message_system = 0x7f080146;

  public static final int icon_more = 0x7f080147;

  public static final int icon_more_white = 0x7f080148;

  public static final int icon_nan = 0x7f080149;

  public static final int icon_news_community_comment = 0x7f08014a;

  public static final int icon_news_gray_collection = 0x7f08014b;

  public static final int icon_news_gray_share = 0x7f08014c;

  public static final int icon_news_home_close = 0x7f08014d;

  public static final int icon_news_red_collection = 0x7f08014e;

  public static final int icon_news_right_arrow = 0x7f08014f;

  public static final int icon_nv = 0x7f080150;

  public static final int icon_order_detail_logistics_arrow = 0x7f080151;

  public static final int icon_out_of_print = 0x7f080152;

  public static final int icon_photo_tab = 0x7f080153;

  public static final int icon_photo_tab_light = 0x7f080154;

  public static final int icon_plyer_level_advanced = 0x7f080155;

  public static final int icon_plyer_level_hardcore = 0x7f080156;

  public static final int icon_plyer_level_intermediate = 0x7f080157;

  public static final int icon_plyer_level_junior = 0x7f080158;

  public static final int icon_post_detail_close = 0x7f080159;

  public static final int icon_post_video = 0x7f08015a;

  public static final int icon_product = 0x7f08015b;

  public static final int icon_product_detail_add_normal = 0x7f08015c;

  public static final int icon_product_detail_add_select = 0x7f08015d;

  public static final int icon_purchase = 0x7f08015e;

  public static final int icon_ranking_center_image = 0x7f08015f;

  public static final int icon_ranking_left_image = 0x7f080160;

  public static final int icon_ranking_list_more = 0x7f080161;

  public static final int icon_ranking_right_image = 0x7f080162;

  public static final int icon_recommend_close = 0x7f080163;

  public static final int icon_recommend_person_unselect = 0x7f080164;

  public static final int icon_recommend_talent = 0x7f080165;

  public static final int icon_recommend_team_unselect = 0x7f080166;

  public static final int icon_recommend_user_vip = 0x7f080167;

  public static final int icon_rule_choice = 0x7f080168;

  public static final int icon_rule_collection = 0x7f080169;

  public static final int icon_rule_comment = 0x7f08016a;

  public static final int icon_rule_like = 0x7f08016b;

  public static final int icon_rule_post = 0x7f08016c;

  public static final int icon_rule_share = 0x7f08016d;

  public static final int icon_second_crown = 0x7f08016e;

  public static final int icon_select = 0x7f08016f;

  public static final int icon_selected = 0x7f080170;

  public static final int icon_service = 0x7f080171;

  public static final int icon_setting = 0x7f080172;

  public static final int icon_shanchu = 0x7f080173;

  public static final int icon_share_close = 0x7f080174;

  public static final int icon_share_post = 0x7f080175;

  public static final int icon_share_poster = 0x7f080176;

  public static final int icon_shoes_holder = 0x7f080177;

  public static final int icon_show_label_normal = 0x7f080178;

  public static final int icon_show_label_select = 0x7f080179;

  public static final int icon_single_stick_top = 0x7f08017a;

  public static final int icon_small_white_qq = 0x7f08017b;

  public static final int icon_small_white_telegram = 0x7f08017c;

  public static final int icon_small_white_weixin = 0x7f08017d;

  public static final int icon_small_white_whatsapp = 0x7f08017e;

  public static final int icon_suit_seleted = 0x7f08017f;

  public static final int icon_suit_unseleted = 0x7f080180;

  /**
   * The tab icons come in pairs that follow each other: home 0x181/0x182, message 0x183/0x184,
   * mine 0x185/0x186, product 0x187/0x188, then release 0x189 and release_bg 0x18a, which have no
   * unselect twin. Code that swaps a tab's icon on selection should choose between the two named
   * fields with a boolean. It should not add 1 to the selected id, since that trick breaks for the
   * release entries.
   */
  public static final int icon_tab_home_select = 0x7f080181;

  public static final int icon_tab_home_unselect = 0x7f080182;

  public static final int icon_tab_message_select = 0x7f080183;

  public static final int icon_tab_message_unselect = 0x7f080184;

  public static final int icon_tab_mine_select = 0x7f080185;

  public static final int icon_tab_mine_unselect = 0x7f080186;

  public static final int icon_tab_product_select = 0x7f080187;

  public static final int icon_tab_product_unselect = 0x7f080188;

  public static final int icon_tab_release = 0x7f080189;

  public static final int icon_tab_release_bg = 0x7f08018a;

  public static final int icon_third_crown = 0x7f08018b;

  public static final int icon_title_ranking_list = 0x7f08018c;

  public static final int icon_topic_post = 0x7f08018d;

  public static final int icon_topic_tag = 0x7f08018e;

  public static final int icon_unselect = 0x7f08018f;

  public static final int icon_up = 0x7f080190;

  public static final int icon_upload_image_video = 0x7f080191;

  public static final int icon_video_collect = 0x7f080192;

  public static final int icon_video_collect_light = 0x7f080193;

  public static final int icon_video_play = 0x7f080194;

  public static final int icon_weixuanzhong = 0x7f080195;

  public static final int icon_white_back = 0x7f080196;

  public static final int icon_white_back_arrow = 0x7f080197;

  public static final int icon_white_close = 0x7f080198;

  public static final int icon_white_like = 0x7f080199;

  public static final int icon_xiala = 0x7f08019a;

  public static final int icon_xiangji = 0x7f08019b;

  public static final int icon_xianshi = 0x7f08019c;

  public static final int icon_xuanzhong = 0x7f08019d;

  public static final int icon_yincang = 0x7f08019e;

  public static final int icon_zhankai_select = 0x7f08019f;

  public static final int icon_zhankai_unselect = 0x7f0801a0;

  public static final int icon_zhanshigui_add = 0x7f0801a1;

  public static final int icon_zhengyan = 0x7f0801a2;

  public static final int icon_zhuanlanshipin = 0x7f0801a3;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0801a4;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0801a5;

  public static final int jpush_richpush_btn_selector = 0x7f0801a6;

  public static final int jpush_richpush_progressbar = 0x7f0801a7;

  public static final int jverify_dialog_bg = 0x7f0801a8;

  public static final int jz_add_volume = 0x7f0801a9;

  public static final int jz_back_normal = 0x7f0801aa;

  public static final int jz_back_pressed = 0x7f0801ab;

  public static final int jz_back_tiny_normal = 0x7f0801ac;

  public static final int jz_back_tiny_pressed = 0x7f0801ad;

  public static final int jz_backward_icon = 0x7f0801ae;

  /**
   * The battery-level fields are ordered as strings, not by level: _10 is 0x7f0801af, _100 is
   * 0x7f0801b0, _30 is 0x7f0801b1, then _50, _70 and _90 at 0x1b2 to 0x1b4. Picking an icon from a
   * percentage needs explicit thresholds. For example, 45 maps to _30 or _50 only through a
   * hand-written comparison, never through entry arithmetic, because 100 sits second.
   */
  public static final int jz_battery_level_10 = 0x7f0801af;

  public static final int jz_battery_level_100 = 0x7f0801b0;

  public static final int jz_battery_level_30 = 0x7f0801b1;

  public static final int jz_battery_level_50 = 0x7f0801b2;

  public static final int jz_battery_level_70 = 0x7f0801b3;

  public static final int jz_battery_level_90 = 0x7f0801b4;

  public static final int jz_bottom_bg = 0x7f0801b5;

  public static final int jz_bottom_progress = 0x7f0801b6;

  public static final int jz_bottom_seek_progress = 0x7f0801b7;

  public static final int jz_bottom_seek_thumb = 0x7f0801b8;

  public static final int jz_brightness_video = 0x7f0801b9;

  public static final int jz_clarity_popwindow_bg = 0x7f0801ba;

  public static final int jz_click_back_selector = 0x7f0801bb;

  public static final int jz_click_back_tiny_selector = 0x7f0801bc;

  public static final int jz_click_pause_selector = 0x7f0801bd;

  public static final int jz_click_play_selector = 0x7f0801be;

  public static final int jz_click_replay_selector = 0x7f0801bf;

  public static final int jz_click_share_selector = 0x7f0801c0;

  public static final int jz_close_volume = 0x7f0801c1;

  public static final int jz_dialog_progress = 0x7f0801c2;

  public static final int jz_dialog_progress_bg = 0x7f0801c3;

  public static final int jz_enlarge = 0x7f0801c4;

  public static final int jz_forward_icon = 0x7f0801c5;

  public static final int jz_loading = 0x7f0801c6;

  public static final int jz_loading_bg = 0x7f0801c7;

  public static final int jz_pause_normal = 0x7f0801c8;

  public static final int jz_pause_pressed = 0x7f0801c9;

  public static final int jz_play_normal = 0x7f0801ca;

  public static final int jz_play_pressed = 0x7f0801cb;

  public static final int jz_player_progress_loading = 0x7f0801cc;

  public static final int jz_restart_normal = 0x7f0801cd;

  public static final int jz_restart_pressed = 0x7f0801ce;

  public static final int jz_seek_thumb_normal = 0x7f0801cf;

  public static final int jz_seek_thumb_pressed = 0x7f0801d0;

  public static final int jz_share_normal = 0x7f0801d1;

  public static final int jz_share_pressed = 0x7f0801d2;

  public static final int jz_shrink = 0x7f0801d3;

  public static final int jz_title_bg = 0x7f0801d4;

  public static final int jz_volume_icon = 0x7f0801d5;

  public static final int jz_volume_progress_bg = 0x7f0801d6;

  public static final int layer_list_home_tab_calendar_bg = 0x7f0801d7;

  public static final int layer_message_badge = 0x7f0801d8;

  public static final int loading_1060_540 = 0x7f0801d9;

  public static final int loading_error = 0x7f0801da;

  public static final int loading_round = 0x7f0801db;

  public static final int logo_alipay = 0x7f0801dc;

  public static final int logo_cm = 0x7f0801dd;

  public static final int logo_wechat = 0x7f0801de;

  public static final int mine_hint_num_bg = 0x7f0801df;

  public static final int mine_shadow_4dp_bg = 0x7f0801e0;

  public static final int mtrl_dialog_background = 0x7f0801e1;

  public static final int mtrl_dropdown_arrow = 0x7f0801e2;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801e3;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801e4;

  public static final int mtrl_ic_cancel = 0x7f0801e5;

  public static final int mtrl_ic_error = 0x7f0801e6;

  public static final int mtrl_popupmenu_background = 0x7f0801e7;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801e8;

  public static final int mtrl_tabs_default_indicator = 0x7f0801e9;

  public static final int navigation_empty_icon = 0x7f0801ea;

  public static final int nico_icon_close = 0x7f0801eb;

  public static final int nico_the_end = 0x7f0801ec;

  public static final int no_banner = 0x7f0801ed;

  public static final int notification_action_background = 0x7f0801ee;

  public static final int notification_bg = 0x7f0801ef;

  public static final int notification_bg_low = 0x7f0801f0;

  public static final int notification_bg_low_normal = 0x7f0801f1;

  public static final int notification_bg_low_pressed = 0x7f0801f2;

  public static final int notification_bg_normal = 0x7f0801f3;

  public static final int notification_bg_normal_pressed = 0x7f0801f4;

  public static final int notification_icon_background = 0x7f0801f5;

  public static final int notification_template_icon_bg = 0x7f0801f6;

  public static final int notification_template_icon_low_bg = 0x7f0801f7;

  public static final int notification_tile_bg = 0x7f0801f8;

  public static final int notify_panel_notification_icon_bg = 0x7f0801f9;

  public static final int one_key_login_bg = 0x7f0801fa;

  public static final int pb_update_app_bg = 0x7f0801fb;

  public static final int permission_shape_wait_background = 0x7f0801fc;

  public static final int pic_bg = 0x7f0801fd;

  public static final int pic_nonetwork = 0x7f0801fe;

  public static final int post_video_progressbar = 0x7f0801ff;

  public static final int progress_rotate = 0x7f080200;

  public static final int progressbar_10509d2f_rectangle = 0x7f080201;

  public static final int progressbar_10ed4f4f_rectangle = 0x7f080202;

  public static final int rectangle_3dffffff_3dp_bg = 0x7f080203;

  public static final int rectangle_fa2337_stroke = 0x7f080204;

  public static final int rectangle_fa2337_stroke_2dp = 0x7f080205;

  /**
   * The twenty refresh frames are in string order, so their ids do not follow frame numbers. _1 is
   * 0x7f080206, _10 through _19 take 0x207 to 0x210, then _2 is 0x211, _20 is 0x212, and _3 to _9
   * run 0x213 to 0x219. Counting up from refresh_pic_loading_1 would play frame 10 second. A frame
   * list in numeric order must name each field.
   */
  public static final int refresh_pic_loading_1 = 0x7f080206;

  public static final int refresh_pic_loading_10 = 0x7f080207;

  public static final int refresh_pic_loading_11 = 0x7f080208;

  public static final int refresh_pic_loading_12 = 0x7f080209;

  public static final int refresh_pic_loading_13 = 0x7f08020a;

  public static final int refresh_pic_loading_14 = 0x7f08020b;

  public static final int refresh_pic_loading_15 = 0x7f08020c;

  public static final int refresh_pic_loading_16 = 0x7f08020d;

  public static final int refresh_pic_loading_17 = 0x7f08020e;

  public static final int refresh_pic_loading_18 = 0x7f08020f;

  public static final int refresh_pic_loading_19 = 0x7f080210;

  /**
   * Worked position of frame 2: it comes after all eleven names starting "refresh_pic_loading_1"
   * (_1 and _10 to _19), so its entry is 0x206 + 11 = 0x211. Frame 3 follows _2 and _20, landing
   * at 0x213. Building frame n's id from arithmetic on n would need this string-order rule, which
   * is why explicit names are simpler.
   */
  public static final int refresh_pic_loading_2 = 0x7f080211;

  public static final int refresh_pic_loading_20 = 0x7f080212;

  public static final int refresh_pic_loading_3 = 0x7f080213;

  public static final int refresh_pic_loading_4 = 0x7f080214;

  public static final int refresh_pic_loading_5 = 0x7f080215;

  public static final int refresh_pic_loading_6 = 0x7f080216;

  public static final int refresh_pic_loading_7 = 0x7f080217;

  public static final int refresh_pic_loading_8 = 0x7f080218;

  public static final int refresh_pic_loading_9 = 0x7f080219;

  /**
   * The top byte 0x7f keeps these ids apart from the platform's own resources, which use a
   * different package byte in the same layout (0x01 for the Android framework). retry_bg at
   * 0x7f08021a therefore cannot equal a framework drawable id. Comparing an id from this class
   * with one from android.R gives false rather than a false match.
   */
  public static final int retry_bg = 0x7f08021a;

  public static final int round_18dp_f6f7f8_bg = 0x7f08021b;

  public static final int round_1c3285e4_18dp = 0x7f08021c;

  public static final int round_1c44d7b6_18dp = 0x7f08021d;

  public static final int round_333333_4dp = 0x7f08021e;

  public static final int round_4d000000_bg_6dp = 0x7f08021f;

  public static final int round_4dp_white_bg = 0x7f080220;

  public static final int round_4dp_white_bottom_bg = 0x7f080221;

  public static final int round_61ffffff_13dp = 0x7f080222;

  public static final int round_66000000_10dp = 0x7f080223;

  public static final int round_66000000_6dp_bg = 0x7f080224;

  public static final int round_6dp_f6f7f8_bg = 0x7f080225;

  public static final int round_6dp_white_bg = 0x7f080226;

  public static final int round_707afc_13dp = 0x7f080227;

  public static final int round_707afc_4dp = 0x7f080228;

  public static final int round_80000000_bg_10dp = 0x7f080229;

  public static final int round_80000000_bg_2dp = 0x7f08022a;

  public static final int round_80ffffff_4dp_bg = 0x7f08022b;

  public static final int round_999999_3d_stroke = 0x7f08022c;

  public static final int round_999999_4d_stroke = 0x7f08022d;

  public static final int round_b4b4b4_15d_stroke = 0x7f08022e;

  public static final int round_b4b4b4_2d_stroke = 0x7f08022f;

  public static final int round_black_000000_5 = 0x7f080230;

  public static final int round_black_26000000_2 = 0x7f080231;

  public static final int round_cccccc_13dp = 0x7f080232;

  public static final int round_dcdcdc_13dp = 0x7f080233;

  public static final int round_dcdcdc_20dp = 0x7f080234;

  public static final int round_dcdcdc_2dp = 0x7f080235;

  public static final int round_e3e3e3_8dp = 0x7f080236;

  public static final int round_ed2202_13dp = 0x7f080237;

  public static final int round_ed2202_15dp_stroke_1px = 0x7f080238;

  public static final int round_ed2202_bg = 0x7f080239;

  public static final int round_f0f0f0_20dp = 0x7f08023a;

  public static final int round_f0f0f0_2dp = 0x7f08023b;

  public static final int round_f0f0f0_4dp = 0x7f08023c;

  public static final int round_f0f0f0_left_4dp = 0x7f08023d;

  public static final int round_f0f0f0_right_4dp = 0x7f08023e;

  public static final int round_f2f2f2_2dp = 0x7f08023f;

  public static final int round_f2f2f2_4dp = 0x7f080240;

  public static final int round_f2f2f2_8dp_bottom = 0x7f080241;

  public static final int round_f5f5f5_11dp_bg = 0x7f080242;

  public static final int round_f5f5f5_12dp = 0x7f080243;

  public static final int round_f5f5f5_14dp = 0x7f080244;

  public static final int round_f5f5f5_17dp = 0x7f080245;

  public static final int round_f5f5f5_2dp = 0x7f080246;

  public static final int round_f5f5f5_4dp = 0x7f080247;

  public static final int round_f5f5f5_8dp = 0x7f080248;

  public static final int round_f7f7f7_4dp = 0x7f080249;

  public static final int round_fa2337_20dp = 0x7f08024a;

  public static final int round_fa2337_2dp = 0x7f08024b;

  public static final int round_fa4b4b_2d_stroke = 0x7f08024c;

  public static final int round_fafafa_6dp = 0x7f08024d;

  public static final int round_ffc700_4dp = 0x7f08024e;

  public static final int round_ffffff_13dp = 0x7f08024f;

  public static final int round_ffffff_4dp = 0x7f080250;

  public static final int round_ffffff_6dp = 0x7f080251;

  public static final int round_ffffff_8dp = 0x7f080252;

  public static final int round_ffffff_top_right_12dp = 0x7f080253;

  public static final int round_ffffff_top_right_14dp = 0x7f080254;

  public static final int round_light_2dp = 0x7f080255;

  public static final int round_main = 0x7f080256;

  public static final int round_today_topic_2dp_bg = 0x7f080257;

  public static final int round_transparent_gray_0dp = 0x7f080258;

  public static final int round_transparent_gray_4dp = 0x7f080259;

  public static final int round_white_4dp_bg = 0x7f08025a;

  /**
   * String order works on character codes, and '_' (0x5F) sorts before 'o' (0x6F). That is why
   * select_add_wish_icon, select_back_black_white and select_share_black_white (0x25b to 0x25d)
   * all come before the first selector_ name at 0x7f08025e, even though "selector" is the longer
   * word. Any new name is placed by the same character comparison.
   */
  public static final int select_add_wish_icon = 0x7f08025b;

  public static final int select_back_black_white = 0x7f08025c;

  public static final int select_share_black_white = 0x7f08025d;

  public static final int selector_0f4b96_4d0f4b96_25dp_bg = 0x7f08025e;

  public static final int selector_1c44d7b6_f5f5f5_14dp_bg = 0x7f08025f;

  public static final int selector_20alpha_b6b5b5_20alpha_509e2f = 0x7f080260;

  public static final int selector_44d7b6_fd7d5d_bg = 0x7f080261;

  public static final int selector_61ffffff_ffffff_13dp_bg = 0x7f080262;

  public static final int selector_646464_fa2237 = 0x7f080263;

  public static final int selector_assets_switch_bg = 0x7f080264;

  public static final int selector_attitude_dialog_icon = 0x7f080265;

  public static final int selector_b4b4b4_fa2237 = 0x7f080266;

  public static final int selector_button_bottom = 0x7f080267;

  public static final int selector_button_middle = 0x7f080268;

  public static final int selector_button_single = 0x7f080269;

  public static final int selector_button_top = 0x7f08026a;

  public static final int selector_category_series_child_icon_bg = 0x7f08026b;

  public static final int selector_cdcdcd_509e2f_4dp_bg = 0x7f08026c;

  public static final int selector_cdcdcd_ed2202_4dp_bg = 0x7f08026d;

  public static final int selector_cdcdcd_ed2202_bg = 0x7f08026e;

  public static final int selector_cdcdcd_ffcb12_bg = 0x7f08026f;

  public static final int selector_choose = 0x7f080270;

  public static final int selector_choose_auction_to_circle = 0x7f080271;

  public static final int selector_choose_post_to_circle = 0x7f080272;

  public static final int selector_circle_top_good_info_item_title_bg = 0x7f080273;

  public static final int selector_comment_attitude = 0x7f080274;

  public static final int selector_community_photochoice_bg = 0x7f080275;

  public static final int selector_community_photochoice_icon = 0x7f080276;

  public static final int selector_community_topicadd = 0x7f080277;

  public static final int selector_coupon = 0x7f080278;

  public static final int selector_cpc_arrow = 0x7f080279;

  public static final int selector_dcdcdc_ed2202_13dp_bg = 0x7f08027a;

  public static final int selector_dcdcdc_fa2337_20dp_bg = 0x7f08027b;

  public static final int selector_dcdcdc_fa2337_bg = 0x7f08027c;

  public static final int selector_double_recommend_attitude_icon = 0x7f08027d;

  public static final int selector_ed2202_b4b4b4 = 0x7f08027e;

  public static final int selector_ed2202_dcdcdc_25dp = 0x7f08027f;

  public static final int selector_ed2202_fbd2cb_13dp_bg = 0x7f080280;

  public static final int selector_ed4f4f_509e2f_4dp_bg = 0x7f080281;

  public static final int selector_f5f5f5_ffffff = 0x7f080282;

  public static final int selector_fa2337_646464 = 0x7f080283;

  public static final int selector_fa2337_80fa2337_2dp = 0x7f080284;

  public static final int selector_fa2337_cdcdcd_20dp = 0x7f080285;

  public static final int selector_fa2337_cdcdcd_2dp = 0x7f080286;

  public static final int selector_fd7d5d_f5f5f5_r14_bg = 0x7f080287;

  public static final int selector_ffffff_f5f6fa_stroke_dddfe6_1dp = 0x7f080288;

  public static final int selector_ffffff_ffda15_r5_bg = 0x7f080289;

  public static final int selector_focus_bg = 0x7f08028a;

  public static final int selector_focus_bg_15dp_stroke = 0x7f08028b;

  public static final int selector_focus_list_icon_attitude = 0x7f08028c;

  public static final int selector_focus_list_icon_collect = 0x7f08028d;

  public static final int selector_focus_list_icon_show_label = 0x7f08028e;

  public static final int selector_home_collect = 0x7f08028f;

  public static final int selector_inform_text_bg = 0x7f080290;

  public static final int selector_like_post = 0x7f080291;

  public static final int selector_news_collection = 0x7f080292;

  public static final int selector_post_details_like = 0x7f080293;

  public static final int selector_post_reply = 0x7f080294;

  public static final int selector_post_show_label = 0x7f080295;

  public static final int selector_posting_attitude_icon = 0x7f080296;

  public static final int selector_pwd_see = 0x7f080297;

  public static final int selector_recommend_person = 0x7f080298;

  public static final int selector_recommend_team = 0x7f080299;

  public static final int selector_release_right_tab_bg = 0x7f08029a;

  public static final int selector_release_tab_left_bg = 0x7f08029b;

  public static final int selector_report_bg = 0x7f08029c;

  public static final int selector_rg_unchecked_checked = 0x7f08029d;

  public static final int selector_series_tab_bg = 0x7f08029e;

  public static final int selector_sex_icon = 0x7f08029f;

  public static final int selector_signin = 0x7f0802a0;

  public static final int selector_signin_remind = 0x7f0802a1;

  public static final int selector_suit = 0x7f0802a2;

  public static final int selector_switch = 0x7f0802a3;

  public static final int selector_switch_bg = 0x7f0802a4;

  public static final int selector_tab_community_icon_bg = 0x7f0802a5;

  public static final int selector_tab_message_icon_bg = 0x7f0802a6;

  public static final int selector_tab_mine_icon_bg = 0x7f0802a7;

  public static final int selector_tab_mine_icon_bg2 = 0x7f0802a8;

  public static final int selector_tab_product_icon_bg = 0x7f0802a9;

  public static final int selector_topic_and_circle_bg = 0x7f0802aa;

  public static final int selector_video_collect = 0x7f0802ab;

  public static final int selector_video_like = 0x7f0802ac;

  public static final int selector_video_play = 0x7f0802ad;

  public static final int shadow_card_r4 = 0x7f0802ae;

  public static final int shadow_line_bg = 0x7f0802af;

  public static final int shape_000000_4dp_bg = 0x7f0802b0;

  public static final int shape_004499_bottom_14dp_bg = 0x7f0802b1;

  public static final int shape_004499_top_14dp_bg = 0x7f0802b2;

  public static final int shape_015743_bottom_14dp_bg = 0x7f0802b3;

  public static final int shape_0157c3_17dp_bg = 0x7f0802b4;

  public static final int shape_0167ef_top_14dp_bg = 0x7f0802b5;

  public static final int shape_0f4b96_25dp_bg = 0x7f0802b6;

  /**
   * Every value lies between 0x7f080007 and 0x7f08037f, well below 0x80000000, so each is a
   * positive int. Extracting fields gives the same result with >> or >>>. For shape_1c44d7b6_14dp,
   * 0x7f0802b7 >> 16 is 0x7f08 either way, and 0x7f0802b7 & 0xffff is 0x2b7, entry 695.
   */
  public static final int shape_1c44d7b6_14dp = 0x7f0802b7;

  public static final int shape_20alpha_509e2f_4dp_bg = 0x7f0802b8;

  public static final int shape_20alpha_5686d3_4dp_bg = 0x7f0802b9;

  public static final int shape_20alpha_b6b5b5_4dp_bg = 0x7f0802ba;

  public static final int shape_20alpha_f7b500_4dp_bg = 0x7f0802bb;

  public static final int shape_20p000000_20dp_bg = 0x7f0802bc;

  public static final int shape_2ef6f7f8_18dp_bg = 0x7f0802bd;

  public static final int shape_323232_10dp_bg = 0x7f0802be;

  public static final int shape_33fafafa_lt_lb_33dp = 0x7f0802bf;

  public static final int shape_40000000_4dp = 0x7f0802c0;

  public static final int shape_40000000_top_4dp = 0x7f0802c1;

  public static final int shape_44d7b6_r8_r1_bg = 0x7f0802c2;

  public static final int shape_4d0f4b96_25dp_bg = 0x7f0802c3;

  public static final int shape_509e2f_4dp_bg = 0x7f0802c4;

  public static final int shape_509e2f_4dp_line = 0x7f0802c5;

  public static final int shape_509e2f_rs_4dp_line = 0x7f0802c6;

  public static final int shape_50p000000_4dp_bg = 0x7f0802c7;

  public static final int shape_5686d3_13dp_bg = 0x7f0802c8;

  public static final int shape_5686d3_2dp_bg = 0x7f0802c9;

  public static final int shape_5686d3_4dp_bg = 0x7f0802ca;

  public static final int shape_5686d3_4dp_stroke = 0x7f0802cb;

  public static final int shape_66000000_bg = 0x7f0802cc;

  public static final int shape_666666_bg = 0x7f0802cd;

  public static final int shape_80000000_20dp_bg = 0x7f0802ce;

  public static final int shape_80fa2337_2dp_bg = 0x7f0802cf;

  public static final int shape_80ffffff_2dp_bg = 0x7f0802d0;

  public static final int shape_99000000_bg = 0x7f0802d1;

  public static final int shape_99ffffff_18dp_bg = 0x7f0802d2;

  public static final int shape_9b9b9b_2dp_bg = 0x7f0802d3;

  public static final int shape_9b9b9b_4dp_bg = 0x7f0802d4;

  public static final int shape_b4b4b4_half_border = 0x7f0802d5;

  public static final int shape_b4b4b4_r19_bg = 0x7f0802d6;

  public static final int shape_b4b4b4_r25_bg = 0x7f0802d7;

  public static final int shape_b6b5b5_4dp_bg = 0x7f0802d8;

  public static final int shape_border_calendar_fa2337_2dp = 0x7f0802d9;

  public static final int shape_border_calendar_fa4b4b_2dp = 0x7f0802da;

  public static final int shape_border_ed2202_15dp = 0x7f0802db;

  public static final int shape_border_ed2202_19dp = 0x7f0802dc;

  public static final int shape_cdcdcd_15dp_line_1px = 0x7f0802dd;

  public static final int shape_cdcdcd_19dp_line = 0x7f0802de;

  public static final int shape_cdcdcd_20dp_bg = 0x7f0802df;

  public static final int shape_cdcdcd_24dp_bg = 0x7f0802e0;

  public static final int shape_cdcdcd_2dp_bg = 0x7f0802e1;

  public static final int shape_cdcdcd_4dp_bg = 0x7f0802e2;

  public static final int shape_cdcdcd_4dp_line = 0x7f0802e3;

  public static final int shape_cdcdcd_4dp_line_1dp = 0x7f0802e4;

  public static final int shape_cdcdcd_circle_1px = 0x7f0802e5;

  public static final int shape_cdd0d6_4dp_bg = 0x7f0802e6;

  public static final int shape_cdd0d6_4dp_line = 0x7f0802e7;

  public static final int shape_circle_100dp_f2f2f2_bg = 0x7f0802e8;

  public static final int shape_circle_232323 = 0x7f0802e9;

  public static final int shape_circle_5686d3_bg = 0x7f0802ea;

  public static final int shape_circle_80ffffff_2dp = 0x7f0802eb;

  public static final int shape_circle_aed8d3_bg = 0x7f0802ec;

  public static final int shape_circle_border_2dp_e6e6e6 = 0x7f0802ed;

  public static final int shape_circle_eba985_bg = 0x7f0802ee;

  public static final int shape_circle_ff_r7 = 0x7f0802ef;

  public static final int shape_circle_ffd70a_bg = 0x7f0802f0;

  public static final int shape_circle_ffffff_bg = 0x7f0802f1;

  /**
   * The name is also reachable at run time without the constant:
   * Resources.getIdentifier("shape_circle_tag_r15", "drawable", packageName) looks it up in the
   * packaged table, which is expected to give back 0x7f0802f2 when built together with this class.
   * getIdentifier returns 0 for an unknown name, and 0 never collides with a value here.
   */
  public static final int shape_circle_tag_r15 = 0x7f0802f2;

  public static final int shape_circle_white_border_2dp = 0x7f0802f3;

  public static final int shape_dcdcdc_10dp_bg = 0x7f0802f4;

  public static final int shape_dcdcdc_25dp_bg = 0x7f0802f5;

  public static final int shape_dddfe6_15dp_bg = 0x7f0802f6;

  public static final int shape_delivery_bg = 0x7f0802f7;

  public static final int shape_e6e6e6_2dp = 0x7f0802f8;

  public static final int shape_e6e6e6_4dp_1dp_border = 0x7f0802f9;

  public static final int shape_e6e6e6_8dp_1px_border = 0x7f0802fa;

  public static final int shape_ed2202_13dp_bg = 0x7f0802fb;

  public static final int shape_ed2202_13dp_border = 0x7f0802fc;

  public static final int shape_ed2202_19dp_bg = 0x7f0802fd;

  public static final int shape_ed2202_19dp_line = 0x7f0802fe;

  public static final int shape_ed2202_20dp_line = 0x7f0802ff;

  public static final int shape_ed2202_24dp_bg = 0x7f080300;

  public static final int shape_ed2202_25dp_bg = 0x7f080301;

  public static final int shape_ed2202_4dp_bg = 0x7f080302;

  public static final int shape_ed2202_r25_bg = 0x7f080303;

  public static final int shape_ed4f4f_3dp_bg = 0x7f080304;

  public static final int shape_ed4f4f_4dp_bg = 0x7f080305;

  public static final int shape_f0f0f0_2dp_bg = 0x7f080306;

  public static final int shape_f5f5f5_14dp = 0x7f080307;

  public static final int shape_f5f5f5_18dp = 0x7f080308;

  public static final int shape_f5f5f5_25dp = 0x7f080309;

  public static final int shape_f5f5f5_2dp = 0x7f08030a;

  public static final int shape_f5f5f5_6dp = 0x7f08030b;

  public static final int shape_f5f5f5_r14_bg = 0x7f08030c;

  public static final int shape_f5f6fa_4dp_bg = 0x7f08030d;

  public static final int shape_f5f6fa_radius_4dp_stroke_1dp_bg = 0x7f08030e;

  public static final int shape_f6f7f8_2dp_bg = 0x7f08030f;

  public static final int shape_f6f7f8_4dp_bg = 0x7f080310;

  public static final int shape_f6f7f8_stroke_bg = 0x7f080311;

  public static final int shape_f8f8f8_4dp_bg = 0x7f080312;

  public static final int shape_fa2337_2dp_bg = 0x7f080313;

  public static final int shape_fa2337_4dp = 0x7f080314;

  public static final int shape_fa2337_bg_2dp = 0x7f080315;

  public static final int shape_fa4b4b_20dp_line = 0x7f080316;

  public static final int shape_fa4b4b_2dp_line = 0x7f080317;

  public static final int shape_fa4b4b_r2 = 0x7f080318;

  public static final int shape_fafafa_r2 = 0x7f080319;

  public static final int shape_fafafa_r4 = 0x7f08031a;

  public static final int shape_fbd2cb_13dp_bg = 0x7f08031b;

  public static final int shape_fbfbfb_lb_rb_6dp_bg = 0x7f08031c;

  public static final int shape_fd7d5d_r14_bg = 0x7f08031d;

  public static final int shape_fd7d5d_r8_r1_bg = 0x7f08031e;

  public static final int shape_ffcb12_20dp_bg = 0x7f08031f;

  public static final int shape_ffcb12_24dp_bg = 0x7f080320;

  public static final int shape_ffcb12_50dp_bg = 0x7f080321;

  /**
   * Reflection reads the class as loaded, not the copy the compiler inlined.
   * R$drawable.class.getField("shape_ffda15_5dp").getInt(null) returns 0x7f080322 from this class
   * at run time. Source that wrote shape_ffda15_5dp directly holds whatever number was current
   * when it was compiled. The two agree only if every caller was rebuilt with this class.
   */
  public static final int shape_ffda15_5dp = 0x7f080322;

  public static final int shape_ffffff_12dp_bg = 0x7f080323;

  public static final int shape_ffffff_12dp_top_bg = 0x7f080324;

  public static final int shape_ffffff_14dp_bg = 0x7f080325;

  public static final int shape_ffffff_15dp_bg = 0x7f080326;

  public static final int shape_ffffff_18dp_bg = 0x7f080327;

  public static final int shape_ffffff_2dp_bg = 0x7f080328;

  public static final int shape_ffffff_30dp_line = 0x7f080329;

  public static final int shape_ffffff_4dp = 0x7f08032a;

  public static final int shape_ffffff_4dp_bg = 0x7f08032b;

  public static final int shape_ffffff_5dp = 0x7f08032c;

  public static final int shape_ffffff_6dp_bg = 0x7f08032d;

  public static final int shape_ffffff_bg_cdcdcd_border_19dp = 0x7f08032e;

  public static final int shape_ffffff_lt_rt_r14_bg = 0x7f08032f;

  public static final int shape_ffffff_radius_4dp_stroke_1dp_bg = 0x7f080330;

  public static final int shape_ffffff_top_14dp = 0x7f080331;

  public static final int shape_ffffff_wh_2dp = 0x7f080332;

  public static final int shape_gradien_6da9ef_437bec_8dp_bg = 0x7f080333;

  public static final int shape_gradient_9b9b9b_dbdbdb = 0x7f080334;

  public static final int shape_gradient_ffffff_f5f5f5_bg = 0x7f080335;

  public static final int shape_gradient_ffffff_f5f5f5_efefef = 0x7f080336;

  public static final int shape_image_tag_bg = 0x7f080337;

  public static final int shape_left_2dp_ffffff = 0x7f080338;

  public static final int shape_only_top_left_white = 0x7f080339;

  public static final int shape_only_top_white = 0x7f08033a;

  public static final int shape_open_or_close = 0x7f08033b;

  public static final int shape_posting_top_shadow_bg = 0x7f08033c;

  public static final int shape_radius_2dp_f5f5f5_bg = 0x7f08033d;

  public static final int shape_radius_2dp_fa2337_bg = 0x7f08033e;

  public static final int shape_radius_2dp_fa2337_line = 0x7f08033f;

  public static final int shape_radius_2dp_ff5a50_bg = 0x7f080340;

  public static final int shape_radius_4dp_666666_line = 0x7f080341;

  public static final int shape_radius_4dp_f5f5f5_bg = 0x7f080342;

  public static final int shape_radius_4dp_ffffff_bg = 0x7f080343;

  public static final int shape_radius_6dp_f7fafdcccc_bg = 0x7f080344;

  public static final int shape_radius_6dp_ffffff_bg = 0x7f080345;

  public static final int shape_right_2dp_ffffff = 0x7f080346;

  public static final int shape_round_4dp_f0f0f0_bg = 0x7f080347;

  public static final int shape_stroke_dddfe6_24dp = 0x7f080348;

  public static final int shape_stroke_dddfe6_f6f7f8_4dp_bg = 0x7f080349;

  public static final int shape_topic_reward_info_bg = 0x7f08034a;

  public static final int shape_white_22dp = 0x7f08034b;

  public static final int share_app_qr_code = 0x7f08034c;

  public static final int share_app_water_logo = 0x7f08034d;

  public static final int share_wx = 0x7f08034e;

  public static final int shoes_dialog = 0x7f08034f;

  public static final int shoes_group_set_top = 0x7f080350;

  public static final int show_case_top_bg = 0x7f080351;

  public static final int signin_seleted = 0x7f080352;

  public static final int signin_unseleted = 0x7f080353;

  public static final int singin_bg = 0x7f080354;

  public static final int splash_bg = 0x7f080355;

  /**
   * The four switch_* names interleave two pairs because of string order: switch_checked 0x356,
   * switch_selected 0x357, switch_uncheck 0x358, switch_unselected 0x359. checked and uncheck are
   * two apart, with selected between them. Mapping a checked state to an image must name the
   * intended field, since neighbouring ids here belong to the other pair.
   */
  public static final int switch_checked = 0x7f080356;

  public static final int switch_selected = 0x7f080357;

  public static final int switch_uncheck = 0x7f080358;

  public static final int switch_unselected = 0x7f080359;

  public static final int test_custom_background = 0x7f08035a;

  public static final int tiaoxingma = 0x7f08035b;

  public static final int tooltip_frame_dark = 0x7f08035c;

  public static final int tooltip_frame_light = 0x7f08035d;

  public static final int umcsdk_check_image = 0x7f08035e;

  public static final int umcsdk_exception_bg = 0x7f08035f;

  public static final int umcsdk_exception_icon = 0x7f080360;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f080361;

  public static final int umcsdk_load_complete_w = 0x7f080362;

  public static final int umcsdk_load_dot_white = 0x7f080363;

  public static final int umcsdk_login_btn_bg = 0x7f080364;

  public static final int umcsdk_login_btn_normal = 0x7f080365;

  public static final int umcsdk_login_btn_press = 0x7f080366;

  public static final int umcsdk_login_btn_unable = 0x7f080367;

  public static final int umcsdk_mobile_logo = 0x7f080368;

  public static final int umcsdk_return_bg = 0x7f080369;

  public static final int umcsdk_shape_input = 0x7f08036a;

  public static final int umcsdk_sms_normal = 0x7f08036b;

  public static final int umcsdk_sms_press = 0x7f08036c;

  public static final int umcsdk_sms_unable = 0x7f08036d;

  public static final int umcsdk_toast_bg = 0x7f08036e;

  public static final int umcsdk_uncheck_image = 0x7f08036f;

  public static final int umeng_socialize_fav = 0x7f080370;

  public static final int umeng_socialize_qq = 0x7f080371;

  public static final int umeng_socialize_qzone = 0x7f080372;

  public static final int umeng_socialize_sina = 0x7f080373;

  public static final int umeng_socialize_wechat = 0x7f080374;

  public static final int umeng_socialize_wxcircle = 0x7f080375;

  public static final int video_seekbar_progress = 0x7f080376;

  /**
   * Short names follow the same layout as long ones. vip is 0x7f080377: entry 0x377 = 887, and as
   * a decimal int 2131230720 + 887 = 2131231607. An id's size or value says nothing about the
   * length or meaning of its name.
   */
  public static final int vip = 0x7f080377;

  public static final int web_progress_bg = 0x7f080378;

  public static final int welcome_image_camera = 0x7f080379;

  public static final int welcome_image_card = 0x7f08037a;

  public static final int welcome_image_location = 0x7f08037b;

  public static final int welcome_image_message = 0x7f08037c;

  public static final int welcome_image_mir = 0x7f08037d;

  public static final int welcome_image_tel = 0x7f08037e;

  /**
   * Last field: 0x7f08037f & 0xffff is 0x37f, entry 895, decimal 2131231615. With the first field
   * at entry 7, the table covers entries 7 through 895 with no gap, 889 constants. The entry field
   * has 16 bits, so one type can hold at most 65536 entries. The highest index here, 895, leaves
   * wide room before that limit.
   */
  public static final int white_radius = 0x7f08037f;
}
