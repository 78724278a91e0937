/*
 * Gives fixed int values names, with one public static final field per name and no methods or
 * state that change at run time. Every initializer is a literal, so each field is a compile-time
 * constant that javac copies into any class that reads it, and it can be used as a case label in a
 * switch. The values rise strictly in the order the names sort by character code. They run from
 * 2131296257 for BOTTOM_END to 2131297751 for wvPopwin, so no two names share a value and every
 * value is a positive int.
 */
package com.renraria.main;

/**
 * The class is final, so it cannot be subclassed. Every member is static, so callers read a field
 * through the class name and never need an instance.
 */
public final class R$id {
  /**
   * Uppercase names come first because uppercase letters (codes 65 to 90) sort before lowercase
   * ones (97 to 122). BOTTOM_END (2131296257) comes before BOTTOM_START (2131296258) because at
   * the eighth character 'E' (69) sorts before 'S' (83).
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The initializer is a literal, so a class compiled against this field stores the number
   * 2131296261 itself rather than a reference to the field. If the value is changed here without
   * recompiling every class that uses it, those classes keep the old number.
   */
  public static final int FixedBehind = 2131296261;
  
  public static final int FixedFront = 2131296262;
  
  /**
   * No two fields share a value, so any of them can be used together as case labels in one switch
   * without a duplicate-label compile error. For example, MatchLayout (2131296264) and FixedFront
   * (2131296262) can sit in the same switch.
   */
  public static final int MatchLayout = 2131296264;
  
  /**
   * Scale here and the lowercase scale further down are two separate fields, because Java names
   * are case-sensitive. Scale is 2131296267 and scale is 2131297033, so using the wrong spelling
   * still compiles but gives a different number.
   */
  public static final int Scale = 2131296267;
  
  /**
   * TOP_END and TOP_START sort before Translate because at the second character 'O' (79) comes
   * before 'r' (114). This keeps the values 2131296268, 2131296269 and 2131296270 in the same
   * order as the names.
   */
  public static final int TOP_END = 2131296268;
  
  public static final int TOP_START = 2131296269;
  
  public static final int Translate = 2131296270;
  
  public static final int accessibility_action_clickable_span = 2131296272;
  
  /**
   * The 32 numbered names sort as text, not as numbers. After _0 (2131296273) and _1 (2131296274)
   * come _10 through _19, then _2 at 2131296285, and _9 comes last at 2131296304. Arithmetic on
   * the suffix therefore fails: adding 5 to the value of _0 gives 2131296278, which is _13, while
   * _5 is 2131296300.
   */
  public static final int accessibility_custom_action_0 = 2131296273;
  
  public static final int accessibility_custom_action_1 = 2131296274;
  
  public static final int accessibility_custom_action_10 = 2131296275;
  
  public static final int accessibility_custom_action_11 = 2131296276;
  
  public static final int accessibility_custom_action_12 = 2131296277;
  
  public static final int accessibility_custom_action_13 = 2131296278;
  
  public static final int accessibility_custom_action_14 = 2131296279;
  
  public static final int accessibility_custom_action_15 = 2131296280;
  
  public static final int accessibility_custom_action_16 = 2131296281;
  
  public static final int accessibility_custom_action_17 = 2131296282;
  
  public static final int accessibility_custom_action_18 = 2131296283;
  
  public static final int accessibility_custom_action_19 = 2131296284;
  
  public static final int accessibility_custom_action_2 = 2131296285;
  
  public static final int accessibility_custom_action_20 = 2131296286;
  
  public static final int accessibility_custom_action_21 = 2131296287;
  
  public static final int accessibility_custom_action_22 = 2131296288;
  
  public static final int accessibility_custom_action_23 = 2131296289;
  
  public static final int accessibility_custom_action_24 = 2131296290;
  
  public static final int accessibility_custom_action_25 = 2131296291;
  
  public static final int accessibility_custom_action_26 = 2131296292;
  
  public static final int accessibility_custom_action_27 = 2131296293;
  
  public static final int accessibility_custom_action_28 = 2131296294;
  
  public static final int accessibility_custom_action_29 = 2131296295;
  
  public static final int accessibility_custom_action_3 = 2131296296;
  
  public static final int accessibility_custom_action_30 = 2131296297;
  
  public static final int accessibility_custom_action_31 = 2131296298;
  
  public static final int accessibility_custom_action_4 = 2131296299;
  
  public static final int accessibility_custom_action_5 = 2131296300;
  
  public static final int accessibility_custom_action_6 = 2131296301;
  
  public static final int accessibility_custom_action_7 = 2131296302;
  
  public static final int accessibility_custom_action_8 = 2131296303;
  
  public static final int accessibility_custom_action_9 = 2131296304;
  
  /**
   * action0 (2131296305) follows accessibility_custom_action_9 because the two names first differ
   * at the third character, where 'c' (99) sorts before 't' (116).
   */
  public static final int action0 = 2131296305;
  
  /**
   * When one name is the start of another, the shorter one sorts first. So action_bar (2131296306)
   * comes before action_bar_activity_content (2131296307) and the rest of the names that begin
   * with action_bar_.
   */
  public static final int action_bar = 2131296306;
  
  public static final int action_bar_activity_content = 2131296307;
  
  public static final int action_bar_container = 2131296308;
  
  public static final int action_bar_root = 2131296309;
  
  public static final int action_bar_spinner = 2131296310;
  
  public static final int action_bar_subtitle = 2131296311;
  
  public static final int action_bar_title = 2131296312;
  
  public static final int action_container = 2131296313;
  
  public static final int action_context_bar = 2131296314;
  
  public static final int action_divider = 2131296315;
  
  public static final int action_image = 2131296316;
  
  public static final int action_menu_divider = 2131296317;
  
  public static final int action_menu_presenter = 2131296318;
  
  public static final int action_mode_bar = 2131296319;
  
  public static final int action_mode_bar_stub = 2131296320;
  
  public static final int action_mode_close_button = 2131296321;
  
  public static final int action_text = 2131296322;
  
  /**
   * actionbarLayoutId (2131296323) comes after every name that begins with action_ because the
   * underscore (95) sorts before lowercase 'b' (98). It is a separate field from those names even
   * though they start the same way.
   */
  public static final int actionbarLayoutId = 2131296323;
  
  public static final int actions = 2131296324;
  
  public static final int activity_chooser_view_content = 2131296325;
  
  public static final int add = 2131296326;
  
  public static final int album_menu_camera_image = 2131296327;
  
  public static final int album_menu_camera_video = 2131296328;
  
  public static final int album_menu_finish = 2131296329;
  
  public static final int alertTitle = 2131296330;
  
  public static final int always = 2131296332;
  
  public static final int app_bar_layout = 2131296335;
  
  public static final int async = 2131296337;
  
  public static final int auto = 2131296338;
  
  public static final int back = 2131296340;
  
  public static final int back_tiny = 2131296341;
  
  public static final int bannerContainer = 2131296343;
  
  public static final int bannerDefaultImage = 2131296344;
  
  public static final int bannerTitle = 2131296345;
  
  public static final int bannerViewPager = 2131296346;
  
  public static final int battery_level = 2131296349;
  
  public static final int battery_time_layout = 2131296350;
  
  public static final int beginning = 2131296351;
  
  public static final int blocking = 2131296352;
  
  public static final int bottom = 2131296354;
  
  public static final int bottom_progress = 2131296355;
  
  public static final int bottom_seek_progress = 2131296356;
  
  public static final int brightness_progressbar = 2131296357;
  
  public static final int btn_camera_image = 2131296359;
  
  public static final int btn_camera_video = 2131296360;
  
  public static final int btn_preview = 2131296362;
  
  public static final int btn_switch_dir = 2131296363;
  
  public static final int buttonPanel = 2131296364;
  
  public static final int cancel_action = 2131296365;
  
  public static final int cancel_button = 2131296366;
  
  public static final int center = 2131296369;
  
  public static final int center_crop = 2131296370;
  
  public static final int center_inside = 2131296372;
  
  /**
   * check_box (2131296375), checkbox (2131296376) and checked (2131296377) are three different
   * values whose names differ only by an underscore or a final letter. Comparing against one of
   * them never matches a value taken from another.
   */
  public static final int check_box = 2131296375;
  
  public static final int checkbox = 2131296376;
  
  public static final int checked = 2131296377;
  
  public static final int chip = 2131296378;
  
  public static final int chip_group = 2131296379;
  
  public static final int chronometer = 2131296380;
  
  public static final int circleIndicator = 2131296381;
  
  public static final int cl_base_title = 2131296387;
  
  public static final int cl_bottom_layout = 2131296391;
  
  public static final int cl_data_failed = 2131296401;
  
  public static final int cl_empty_layout = 2131296405;
  
  public static final int cl_item = 2131296408;
  
  /**
   * cl_title (2131296443) comes before clarity (2131296452) because at the third character '_'
   * (95) sorts before 'a' (97).
   */
  public static final int cl_title = 2131296443;
  
  public static final int clarity = 2131296452;
  
  public static final int clear_text = 2131296453;
  
  public static final int collapseActionView = 2131296456;
  
  public static final int confirm_button = 2131296461;
  
  public static final int container = 2131296462;
  
  /**
   * content, contentPanel and content_frame take the values 2131296463 to 2131296465. Uppercase
   * 'P' (80) sorts before '_' (95), which is why the camel-case name sits between the bare name
   * and the underscored one.
   */
  public static final int content = 2131296463;
  
  public static final int contentPanel = 2131296464;
  
  public static final int content_frame = 2131296465;
  
  public static final int coordinator = 2131296466;
  
  public static final int crop_view = 2131296467;
  
  public static final int current = 2131296469;
  
  public static final int custom = 2131296470;
  
  public static final int customPanel = 2131296471;
  
  public static final int cut = 2131296472;
  
  public static final int date_picker_actions = 2131296473;
  
  public static final int decor_content_parent = 2131296477;
  
  public static final int default_activity_button = 2131296478;
  
  public static final int design_bottom_sheet = 2131296479;
  
  public static final int design_menu_item_action_area = 2131296480;
  
  public static final int design_menu_item_action_area_stub = 2131296481;
  
  public static final int design_menu_item_text = 2131296482;
  
  public static final int design_navigation_view = 2131296483;
  
  public static final int dialog_button = 2131296484;
  
  public static final int dialog_cancel_vedio = 2131296485;
  
  public static final int dialog_play_vedio = 2131296486;
  
  public static final int disableHome = 2131296489;
  
  public static final int dropdown_menu = 2131296490;
  
  public static final int duration_image_tip = 2131296491;
  
  public static final int duration_progressbar = 2131296492;
  
  public static final int edit_query = 2131296493;
  
  public static final int end = 2131296496;
  
  public static final int end_padder = 2131296497;
  
  /**
   * et_ReplyContent (2131296502) comes before et_adjustNum (2131296503) because 'R' (82) sorts
   * before 'a' (97). A capital letter right after a prefix moves a name ahead of all its lowercase
   * siblings.
   */
  public static final int et_ReplyContent = 2131296502;
  
  public static final int et_adjustNum = 2131296503;
  
  public static final int et_input_code = 2131296505;
  
  public static final int expand_activities_button = 2131296518;
  
  public static final int expanded_menu = 2131296519;
  
  public static final int fade = 2131296520;
  
  public static final int fill = 2131296521;
  
  public static final int filled = 2131296524;
  
  public static final int filter_chip = 2131296525;
  
  public static final int fit_center = 2131296527;
  
  public static final int fit_end = 2131296528;
  
  public static final int fit_start = 2131296529;
  
  public static final int fit_xy = 2131296530;
  
  public static final int fixed = 2131296531;
  
  public static final int fl_content = 2131296533;
  
  public static final int forever = 2131296543;
  
  /**
   * fullWebView (2131296544) comes before fullscreen (2131296545) because 'W' (87) sorts before
   * 's' (115). Names that share their first letters can still be far apart in meaning, so pick
   * fields by their exact spelling.
   */
  public static final int fullWebView = 2131296544;
  
  public static final int fullscreen = 2131296545;
  
  public static final int ghost_view = 2131296546;
  
  /**
   * Like every field in this class, this one is only a number. Nothing here ties it to an object,
   * so its meaning comes entirely from the code that reads it.
   */
  public static final int glide_custom_view_target_tag = 2131296551;
  
  public static final int glide_load_img = 2131296552;
  
  public static final int gone = 2131296553;
  
  public static final int group_divider = 2131296558;
  
  public static final int home = 2131296573;
  
  public static final int homeAsUp = 2131296574;
  
  public static final int icon = 2131296576;
  
  public static final int icon_group = 2131296577;
  
  public static final int ifRoom = 2131296578;
  
  public static final int image = 2131296579;
  
  public static final int image_view_crop = 2131296583;
  
  public static final int image_view_logo = 2131296584;
  
  /**
   * imgRichpushBtnBack, imgView and img_message_notice take 2131296585, 2131296586 and 2131296587.
   * At the fourth character 'R' (82) sorts before 'V' (86), which sorts before '_' (95).
   */
  public static final int imgRichpushBtnBack = 2131296585;
  
  public static final int imgView = 2131296586;
  
  public static final int img_message_notice = 2131296587;
  
  public static final int indicatorInside = 2131296589;
  
  public static final int indicator_container = 2131296590;
  
  public static final int info = 2131296593;
  
  public static final int invisible = 2131296594;
  
  public static final int italic = 2131296595;
  
  public static final int item_touch_helper_previous_elevation = 2131296596;
  
  /**
   * ivReleasePost (2131296599) comes before iv_ReplyAvatar (2131296610) because 'R' (82) sorts
   * before '_' (95) at the third character. Both come after item_touch_helper_previous_elevation
   * because 'v' follows 't'.
   */
  public static final int ivReleasePost = 2131296599;
  
  public static final int iv_ReplyAvatar = 2131296610;
  
  public static final int iv_album_content_button = 2131296614;
  
  public static final int iv_album_content_image = 2131296615;
  
  public static final int iv_attitude = 2131296617;
  
  public static final int iv_back = 2131296621;
  
  public static final int iv_bg = 2131296622;
  
  public static final int iv_cancel = 2131296628;
  
  public static final int iv_class_icon = 2131296636;
  
  public static final int iv_close = 2131296639;
  
  public static final int iv_communityShare = 2131296646;
  
  public static final int iv_controller_root = 2131296649;
  
  public static final int iv_controller_rotation_left = 2131296650;
  
  public static final int iv_controller_rotation_right = 2131296651;
  
  public static final int iv_controller_scale_big = 2131296652;
  
  public static final int iv_controller_scale_small = 2131296653;
  
  public static final int iv_gallery_preview_image = 2131296663;
  
  public static final int iv_icon = 2131296670;
  
  public static final int iv_image = 2131296674;
  
  public static final int iv_qq = 2131296705;
  
  public static final int iv_selectIcon = 2131296715;
  
  public static final int iv_sharePoster = 2131296720;
  
  public static final int iv_share_image = 2131296721;
  
  public static final int iv_telegram = 2131296733;
  
  public static final int iv_title_left = 2131296738;
  
  public static final int iv_title_right = 2131296739;
  
  public static final int iv_user_avatar = 2131296748;
  
  public static final int iv_verify_code = 2131296752;
  
  public static final int iv_weChat = 2131296768;
  
  public static final int iv_whatsapp = 2131296769;
  
  public static final int labeled = 2131296773;
  
  public static final int largeLabel = 2131296774;
  
  public static final int layout_bottom = 2131296776;
  
  public static final int layout_controller_rotation_left = 2131296777;
  
  public static final int layout_controller_rotation_right = 2131296778;
  
  public static final int layout_controller_scale_big = 2131296779;
  
  public static final int layout_controller_scale_small = 2131296780;
  
  public static final int layout_controller_title_root = 2131296781;
  
  public static final int layout_layer = 2131296782;
  
  public static final int layout_loading = 2131296783;
  
  public static final int layout_no_network = 2131296784;
  
  public static final int layout_top = 2131296786;
  
  public static final int left = 2131296787;
  
  public static final int leftLine = 2131296788;
  
  public static final int line1 = 2131296790;
  
  public static final int line3 = 2131296792;
  
  public static final int listMode = 2131296794;
  
  public static final int list_item = 2131296796;
  
  public static final int ll_attitude_layout = 2131296801;
  
  public static final int ll_badge_layout = 2131296802;
  
  public static final int ll_bg = 2131296803;
  
  public static final int ll_callApp = 2131296805;
  
  public static final int ll_content = 2131296808;
  
  public static final int ll_data_failed = 2131296814;
  
  public static final int ll_dialog2 = 2131296815;
  
  public static final int ll_item_layout = 2131296819;
  
  public static final int ll_newbase_root = 2131296821;
  
  public static final int ll_parent_content = 2131296822;
  
  public static final int ll_share = 2131296827;
  
  public static final int ll_subscription_action_layout = 2131296828;
  
  /**
   * loading (2131296832), loadingView (2131296833) and loading_view (2131296834) are three
   * separate fields. Code that compares against one of them will not match a value taken from
   * another.
   */
  public static final int loading = 2131296832;
  
  public static final int loadingView = 2131296833;
  
  public static final int loading_view = 2131296834;
  
  public static final int masked = 2131296839;
  
  public static final int matrix = 2131296840;
  
  public static final int media_actions = 2131296841;
  
  public static final int menu_action_ok = 2131296842;
  
  public static final int message = 2131296843;
  
  public static final int middle = 2131296844;
  
  public static final int mini = 2131296845;
  
  public static final int month_grid = 2131296846;
  
  public static final int month_navigation_bar = 2131296847;
  
  public static final int month_navigation_fragment_toggle = 2131296848;
  
  public static final int month_navigation_next = 2131296849;
  
  public static final int month_navigation_previous = 2131296850;
  
  public static final int month_title = 2131296851;
  
  /**
   * The mtrl_calendar_ names run contiguously from 2131296852 to 2131296859, one value per name in
   * sorted order. For example, days_of_week (2131296853) comes before frame (2131296854) because
   * 'd' sorts before 'f'.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296852;
  
  public static final int mtrl_calendar_days_of_week = 2131296853;
  
  public static final int mtrl_calendar_frame = 2131296854;
  
  public static final int mtrl_calendar_main_pane = 2131296855;
  
  public static final int mtrl_calendar_months = 2131296856;
  
  public static final int mtrl_calendar_selection_frame = 2131296857;
  
  public static final int mtrl_calendar_text_input_frame = 2131296858;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296859;
  
  public static final int mtrl_card_checked_layer_id = 2131296860;
  
  public static final int mtrl_child_content_container = 2131296861;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296862;
  
  public static final int mtrl_picker_fullscreen = 2131296863;
  
  public static final int mtrl_picker_header = 2131296864;
  
  public static final int mtrl_picker_header_selection_text = 2131296865;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296866;
  
  public static final int mtrl_picker_header_toggle = 2131296867;
  
  public static final int mtrl_picker_text_input_date = 2131296868;
  
  public static final int mtrl_picker_text_input_range_end = 2131296869;
  
  public static final int mtrl_picker_text_input_range_start = 2131296870;
  
  public static final int mtrl_picker_title_text = 2131296871;
  
  public static final int multiply = 2131296872;
  
  public static final int navigation_header_container = 2131296873;
  
  public static final int never = 2131296877;
  
  public static final int none = 2131296879;
  
  public static final int normal = 2131296880;
  
  public static final int notification_background = 2131296881;
  
  public static final int notification_main_column = 2131296882;
  
  public static final int notification_main_column_container = 2131296883;
  
  public static final int nsv_desc = 2131296884;
  
  public static final int numIndicator = 2131296886;
  
  public static final int numIndicatorInside = 2131296887;
  
  public static final int off = 2131296888;
  
  public static final int on = 2131296889;
  
  public static final int outline = 2131296890;
  
  public static final int packed = 2131296891;
  
  public static final int parallax = 2131296892;
  
  /**
   * parent (2131296893), parentPanel (2131296894) and parent_matrix (2131296895) follow the same
   * rule as the content names. The bare name comes first, then the one with capital 'P' (80), then
   * the one with '_' (95).
   */
  public static final int parent = 2131296893;
  
  public static final int parentPanel = 2131296894;
  
  public static final int parent_matrix = 2131296895;
  
  public static final int password_toggle = 2131296896;
  
  public static final int pb_loading = 2131296898;
  
  public static final int pb_update = 2131296899;
  
  public static final int percent = 2131296901;
  
  public static final int pin = 2131296902;
  
  public static final int popLayoutId = 2131296905;
  
  public static final int progress_bar = 2131296906;
  
  public static final int progress_circular = 2131296907;
  
  public static final int progress_horizontal = 2131296908;
  
  /**
   * pushPrograssBar (2131296910) comes before every push_notification_ name because 'P' (80) sorts
   * before '_' (95) at the fifth character.
   */
  public static final int pushPrograssBar = 2131296910;
  
  public static final int push_notification_bg = 2131296911;
  
  public static final int push_notification_big_icon = 2131296912;
  
  public static final int push_notification_content = 2131296913;
  
  public static final int push_notification_content_one_line = 2131296914;
  
  public static final int push_notification_date = 2131296915;
  
  public static final int push_notification_dot = 2131296916;
  
  public static final int push_notification_layout_lefttop = 2131296917;
  
  public static final int push_notification_small_icon = 2131296918;
  
  /**
   * push_notification_style_1 (2131296919) is followed by its extensions _big_icon, _content,
   * _date and _title, which take the next four values. push_notification_style_default then comes
   * at 2131296924 because '1' (49) sorts before 'd' (100).
   */
  public static final int push_notification_style_1 = 2131296919;
  
  public static final int push_notification_style_1_big_icon = 2131296920;
  
  public static final int push_notification_style_1_content = 2131296921;
  
  public static final int push_notification_style_1_date = 2131296922;
  
  public static final int push_notification_style_1_title = 2131296923;
  
  public static final int push_notification_style_default = 2131296924;
  
  public static final int push_notification_sub_title = 2131296925;
  
  public static final int push_notification_title = 2131296926;
  
  public static final int push_root_view = 2131296927;
  
  public static final int radio = 2131296929;
  
  public static final int rb_gallery_preview_check = 2131296931;
  
  public static final int recycler_view = 2131296933;
  
  public static final int replay_text = 2131296934;
  
  public static final int retry_btn = 2131296937;
  
  public static final int retry_layout = 2131296938;
  
  public static final int rg_bottomNavigation = 2131296940;
  
  public static final int right = 2131296941;
  
  public static final int rightLine = 2131296942;
  
  public static final int right_icon = 2131296943;
  
  public static final int right_side = 2131296944;
  
  public static final int rlRichpushTitleBar = 2131296945;
  
  public static final int rounded = 2131296971;
  
  public static final int rv_communityShare = 2131296983;
  
  public static final int rv_content_list = 2131296986;
  
  public static final int rv_list = 2131296997;
  
  public static final int rv_otherAppList = 2131296999;
  
  public static final int rv_other_action = 2131297000;
  
  public static final int rv_payChannelList = 2131297002;
  
  public static final int rv_share_platform = 2131297020;
  
  public static final int rv_show_case = 2131297021;
  
  public static final int rv_signin = 2131297023;
  
  public static final int save_image_matrix = 2131297029;
  
  public static final int save_non_transition_alpha = 2131297030;
  
  public static final int save_scale_type = 2131297031;
  
  /**
   * scale (2131297033) is the lowercase counterpart of Scale (2131296267). The two names differ
   * only in case but are about 766 apart in value, because uppercase names sort ahead of all
   * lowercase ones.
   */
  public static final int scale = 2131297033;
  
  public static final int screen = 2131297034;
  
  public static final int scrollIndicatorDown = 2131297036;
  
  public static final int scrollIndicatorUp = 2131297037;
  
  /**
   * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view, scrollable and scrollview
   * take 2131297036 to 2131297041 in that order. At the seventh character 'I' (73) sorts before
   * 'V' (86), then '_' (95), then 'a' (97), then 'v' (118). The last three names are still
   * separate values despite their similar spelling.
   */
  public static final int scrollView = 2131297038;
  
  public static final int scroll_view = 2131297039;
  
  public static final int scrollable = 2131297040;
  
  public static final int scrollview = 2131297041;
  
  public static final int search_badge = 2131297042;
  
  public static final int search_bar = 2131297043;
  
  public static final int search_button = 2131297046;
  
  public static final int search_close_btn = 2131297047;
  
  public static final int search_edit_frame = 2131297048;
  
  public static final int search_go_btn = 2131297049;
  
  public static final int search_mag_icon = 2131297050;
  
  public static final int search_plate = 2131297051;
  
  public static final int search_src_text = 2131297052;
  
  public static final int search_voice_btn = 2131297053;
  
  public static final int select_dialog_listview = 2131297054;
  
  public static final int selected = 2131297055;
  
  public static final int shortcut = 2131297056;
  
  public static final int showCustom = 2131297057;
  
  public static final int showHome = 2131297058;
  
  public static final int showTitle = 2131297059;
  
  public static final int sl_refresh = 2131297061;
  
  public static final int slide = 2131297062;
  
  public static final int smallLabel = 2131297063;
  
  public static final int snackbar_action = 2131297065;
  
  public static final int snackbar_text = 2131297066;
  
  public static final int spacer = 2131297072;
  
  public static final int split_action_bar = 2131297073;
  
  public static final int spread = 2131297074;
  
  public static final int spread_inside = 2131297075;
  
  public static final int src_atop = 2131297076;
  
  public static final int src_in = 2131297077;
  
  public static final int src_over = 2131297078;
  
  public static final int srl_classics_arrow = 2131297079;
  
  public static final int srl_classics_center = 2131297080;
  
  public static final int srl_classics_progress = 2131297081;
  
  public static final int srl_classics_title = 2131297082;
  
  public static final int srl_classics_update = 2131297083;
  
  public static final int start = 2131297085;
  
  public static final int start_layout = 2131297086;
  
  public static final int status_bar_latest_event_content = 2131297087;
  
  public static final int stretch = 2131297088;
  
  public static final int submenuarrow = 2131297089;
  
  public static final int submit_area = 2131297090;
  
  public static final int surface_container = 2131297092;
  
  /**
   * tabMode (2131297095) comes before tab_home (2131297098) and the other tab_ names because 'M'
   * (77) sorts before '_' (95).
   */
  public static final int tabMode = 2131297095;
  
  public static final int tab_home = 2131297098;
  
  public static final int tab_message = 2131297099;
  
  public static final int tab_mine = 2131297100;
  
  public static final int tab_product = 2131297102;
  
  public static final int tab_release = 2131297103;
  
  public static final int tag_accessibility_actions = 2131297106;
  
  public static final int tag_accessibility_clickable_spans = 2131297107;
  
  public static final int tag_accessibility_heading = 2131297108;
  
  public static final int tag_accessibility_pane_title = 2131297109;
  
  public static final int tag_screen_reader_focusable = 2131297112;
  
  public static final int tag_transition_group = 2131297113;
  
  public static final int tag_unhandled_key_event_manager = 2131297114;
  
  public static final int tag_unhandled_key_listeners = 2131297115;
  
  public static final int test_checkbox_android_button_tint = 2131297116;
  
  public static final int test_checkbox_app_button_tint = 2131297117;
  
  /**
   * text (2131297118) comes before text2 (2131297119), which comes before textSpacerNoButtons
   * (2131297121). The digit '2' (50) sorts before 'S' (83), so a trailing digit does not place a
   * name after its camel-case siblings.
   */
  public static final int text = 2131297118;
  
  public static final int text2 = 2131297119;
  
  public static final int textSpacerNoButtons = 2131297121;
  
  public static final int textSpacerNoTitle = 2131297122;
  
  public static final int text_input_end_icon = 2131297125;
  
  public static final int text_input_start_icon = 2131297126;
  
  public static final int textinput_counter = 2131297127;
  
  public static final int textinput_error = 2131297128;
  
  public static final int textinput_helper_text = 2131297129;
  
  public static final int thumb = 2131297133;
  
  public static final int time = 2131297134;
  
  /**
   * title (2131297136), titleDividerNoCustom (2131297137), titleView (2131297138) and
   * title_container (2131297140) keep to the same order rule: capitals sort by their own codes,
   * and the underscore comes after all of them.
   */
  public static final int title = 2131297136;
  
  public static final int titleDividerNoCustom = 2131297137;
  
  public static final int titleView = 2131297138;
  
  public static final int title_container = 2131297140;
  
  public static final int title_template = 2131297141;
  
  public static final int toolbar = 2131297142;
  
  public static final int top = 2131297143;
  
  public static final int topPanel = 2131297145;
  
  public static final int total = 2131297147;
  
  public static final int touch_outside = 2131297148;
  
  public static final int transition_current_scene = 2131297149;
  
  public static final int transition_layout_save = 2131297150;
  
  public static final int transition_position = 2131297151;
  
  public static final int transition_scene_layoutid_cache = 2131297152;
  
  public static final int transition_transform = 2131297153;
  
  /**
   * tvRichpushTitle (2131297154) comes before tv_ReplySend (2131297169) and every other tv_ name
   * because 'R' (82) sorts before '_' (95) at the third character.
   */
  public static final int tvRichpushTitle = 2131297154;
  
  public static final int tv_ReplySend = 2131297169;
  
  public static final int tv_add_num = 2131297175;
  
  public static final int tv_add_product = 2131297176;
  
  public static final int tv_app = 2131297189;
  
  public static final int tv_attitude = 2131297196;
  
  public static final int tv_brightness = 2131297208;
  
  public static final int tv_callApp = 2131297215;
  
  public static final int tv_class_label = 2131297233;
  
  public static final int tv_communityShare = 2131297255;
  
  public static final int tv_confirm = 2131297261;
  
  public static final int tv_confirmPay = 2131297262;
  
  public static final int tv_content = 2131297264;
  
  public static final int tv_controller_title_rotation = 2131297268;
  
  public static final int tv_controller_title_scale = 2131297269;
  
  public static final int tv_current = 2131297276;
  
  public static final int tv_day = 2131297277;
  
  public static final int tv_download_progress = 2131297288;
  
  public static final int tv_duration = 2131297292;
  
  public static final int tv_empty_text = 2131297297;
  
  public static final int tv_gallery_preview_title = 2131297318;
  
  public static final int tv_generate_poster = 2131297319;
  
  public static final int tv_leftBtn = 2131297346;
  
  public static final int tv_loginSocialLoginTitle = 2131297357;
  
  public static final int tv_mainTitle = 2131297367;
  
  public static final int tv_message = 2131297369;
  
  public static final int tv_minifigures = 2131297372;
  
  public static final int tv_minifigures_label = 2131297373;
  
  public static final int tv_moneyNum = 2131297375;
  
  public static final int tv_moneySymbol = 2131297376;
  
  public static final int tv_negative = 2131297387;
  
  public static final int tv_noData = 2131297393;
  
  public static final int tv_no_message = 2131297396;
  
  public static final int tv_no_network = 2131297397;
  
  public static final int tv_out_of_print = 2131297415;
  
  public static final int tv_parts = 2131297417;
  
  public static final int tv_parts_label = 2131297418;
  
  public static final int tv_paymentWayName = 2131297420;
  
  public static final int tv_positive = 2131297428;
  
  public static final int tv_purchased_value = 2131297452;
  
  public static final int tv_purchased_value_label = 2131297453;
  
  public static final int tv_raffle_ticket = 2131297454;
  
  public static final int tv_retry = 2131297476;
  
  public static final int tv_reward = 2131297477;
  
  public static final int tv_rightBtn = 2131297478;
  
  public static final int tv_savePic = 2131297484;
  
  public static final int tv_selectPayWayText = 2131297502;
  
  public static final int tv_sharePosterText = 2131297514;
  
  /**
   * tv_signin_day, tv_signin_desc and tv_signin_remind take 2131297520 to 2131297522.
   * tv_signnin_success comes after them at 2131297523 because at the eighth character 'i' (105)
   * sorts before 'n' (110).
   */
  public static final int tv_signin_day = 2131297520;
  
  public static final int tv_signin_desc = 2131297521;
  
  public static final int tv_signin_remind = 2131297522;
  
  public static final int tv_signnin_success = 2131297523;
  
  public static final int tv_subTitle1 = 2131297533;
  
  public static final int tv_subTitle2 = 2131297534;
  
  public static final int tv_subscription_action = 2131297537;
  
  public static final int tv_subscription_desc = 2131297538;
  
  public static final int tv_subtract_num = 2131297539;
  
  public static final int tv_suits = 2131297541;
  
  public static final int tv_suits_label = 2131297542;
  
  public static final int tv_title = 2131297564;
  
  public static final int tv_title_right = 2131297567;
  
  public static final int tv_title_text = 2131297568;
  
  public static final int tv_title_user_avatar = 2131297569;
  
  public static final int tv_title_user_name = 2131297570;
  
  public static final int tv_top = 2131297571;
  
  public static final int tv_update_desc = 2131297592;
  
  public static final int tv_update_now = 2131297593;
  
  public static final int tv_user_name = 2131297600;
  
  public static final int tv_versionName = 2131297606;
  
  public static final int tv_volume = 2131297628;
  
  /**
   * unchecked (2131297634) and checked (2131296377) sort under different letters, so their values
   * are unrelated and neither can be worked out from the other.
   */
  public static final int unchecked = 2131297634;
  
  public static final int uniform = 2131297635;
  
  public static final int unlabeled = 2131297636;
  
  public static final int up = 2131297637;
  
  public static final int useLogo = 2131297638;
  
  public static final int v_centerLine = 2131297642;
  
  public static final int v_gradient = 2131297644;
  
  public static final int v_placeholderSpace = 2131297652;
  
  public static final int v_verticalLine = 2131297655;
  
  /**
   * vc_refresh_img (2131297656) comes after v_verticalLine (2131297655) and the other v_ names
   * because '_' (95) sorts before 'c' (99) at the second character.
   */
  public static final int vc_refresh_img = 2131297656;
  
  public static final int video_current_time = 2131297658;
  
  public static final int video_item = 2131297659;
  
  public static final int video_quality_wrapper_area = 2131297661;
  
  public static final int view_bottom = 2131297667;
  
  public static final int view_bottom_bg = 2131297669;
  
  public static final int view_line_left = 2131297693;
  
  public static final int view_line_right = 2131297695;
  
  public static final int view_middle_bg = 2131297697;
  
  public static final int view_minifigures_info = 2131297698;
  
  public static final int view_offset_helper = 2131297702;
  
  public static final int view_other_action_line = 2131297703;
  
  public static final int view_overlay = 2131297704;
  
  public static final int view_pager = 2131297705;
  
  public static final int view_parts_info = 2131297706;
  
  public static final int view_purchased_info = 2131297708;
  
  public static final int view_share_line = 2131297715;
  
  public static final int view_show_case_info_bg = 2131297717;
  
  public static final int view_suits_info = 2131297723;
  
  public static final int view_title_bg = 2131297728;
  
  public static final int view_top_bg = 2131297730;
  
  /**
   * visible (2131297736), invisible (2131296594) and gone (2131296553) are independent constants
   * placed only by spelling. Their numbers say nothing about meaning, so ranking them with
   * less-than or greater-than gives no useful result.
   */
  public static final int visible = 2131297736;
  
  public static final int volume_image_tip = 2131297737;
  
  public static final int volume_progressbar = 2131297738;
  
  public static final int vs_base_title = 2131297744;
  
  public static final int vs_shareHead = 2131297746;
  
  public static final int withText = 2131297748;
  
  /**
   * wrap (2131297749) and wrap_content (2131297750) are two separate values, with the shorter name
   * first because it is the start of the longer one.
   */
  public static final int wrap = 2131297749;
  
  public static final int wrap_content = 2131297750;
  
  /**
   * The last and largest of the 547 values sits 1494 above BOTTOM_END (2131297751 minus
   * 2131296257). Every value lies about 16 million below Integer.MAX_VALUE (2147483647), so each
   * one fits in an int with room to spare.
   */
  public static final int wvPopwin = 2131297751;
}
