/*
 * Maps symbolic names to fixed int identifiers for many screen elements, tag keys and option
 * keywords, and exposes them only as public static final int fields. Nothing here runs or changes:
 * there are no methods, no instance state and no static initializer, so reading a name simply
 * yields the literal written beside it. Each field is set from an int literal, which makes it a
 * compile-time constant that the Java compiler copies into every class that reads it. Declaration
 * order does not follow numeric order, so code must look values up by name rather than by position
 * or arithmetic.
 */
package com.renraria.community;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java still supplies a
 * public no-argument one, but an instance adds nothing because every field is static and is read
 * through the class name: R$id.tv_title, for example, gives 2131297564.
 */
public final class R$id {
    /**
     * Like every field below it, this is a constant expression. A class that reads R$id.abl_Ph
     * gets 2131296271 copied into its own compiled form, so editing the number here has no effect
     * on that class until it is recompiled. Until then the two disagree without any error.
     */
    public static final int abl_Ph = 2131296271;
    public static final int animation = 2131296333;
    /**
     * app_bar_layout and appbar differ only by underscores and a suffix, yet they hold 2131296335
     * and 2131296336. Writing one where the other was meant still compiles and type-checks, so the
     * mistake only shows at run time, when the number matches nothing or matches the wrong
     * element.
     */
    public static final int app_bar_layout = 2131296335;
    public static final int appbar = 2131296336;
    public static final int banner_top = 2131296347;
    public static final int blur_view = 2131296353;
    public static final int bt_follow = 2131296358;
    /**
     * Because these fields are constant expressions, they can serve as case labels in a switch on
     * an int id. btn_cancel (2131296361) and tv_cancel (2131297216) are different numbers, so a
     * switch that should react to both needs two separate cases.
     */
    public static final int btn_cancel = 2131296361;
    public static final int cl_add = 2131296382;
    public static final int cl_banner_layout = 2131296386;
    public static final int cl_bottom_comment = 2131296390;
    public static final int cl_bottom_like = 2131296392;
    public static final int cl_communityVideo = 2131296395;
    public static final int cl_content = 2131296396;
    /**
     * cl_data_failed is 2131296401, while the similarly named ll_data_failed further down is
     * 2131296814. The prefix is the only part of the name that tells them apart, so code checking
     * for one of these never matches the other.
     */
    public static final int cl_data_failed = 2131296401;
    public static final int cl_drawing_layout = 2131296403;
    /**
     * cl_empty_comment_layout (2131296404) and cl_empty_layout (2131296405) are adjacent numbers
     * with nearly identical names. Swapping them compiles cleanly and silently targets the other
     * element.
     */
    public static final int cl_empty_comment_layout = 2131296404;
    public static final int cl_empty_layout = 2131296405;
    public static final int cl_head_circle_layout = 2131296407;
    public static final int cl_item_layout = 2131296409;
    public static final int cl_item_view = 2131296410;
    public static final int cl_join_circle = 2131296411;
    public static final int cl_like_comment = 2131296413;
    public static final int cl_operation = 2131296419;
    public static final int cl_owner_info = 2131296426;
    public static final int cl_platform_source_layout = 2131296427;
    public static final int cl_post_image_layout = 2131296430;
    public static final int cl_ranking_list_layout = 2131296432;
    public static final int cl_title = 2131296443;
    public static final int cl_top_content = 2131296446;
    public static final int cl_user_source_layout = 2131296449;
    public static final int cl_videoContent = 2131296450;
    public static final int cl_video_layout = 2131296451;
    public static final int communityList = 2131296459;
    public static final int container = 2131296462;
    public static final int design_bottom_sheet = 2131296479;
    public static final int et_input_box = 2131296504;
    public static final int et_reportContent = 2131296513;
    public static final int expand = 2131296517;
    /**
     * Three fields end in CpcPhotoNumber and are told apart only by their prefix: fl_ is
     * 2131296532, iv_ further down is 2131296602, and tv_ is 2131297161. Dropping or changing the
     * prefix picks a different number, never a shared one.
     */
    public static final int fl_CpcPhotoNumber = 2131296532;
    public static final int fl_content = 2131296533;
    public static final int fl_left_point = 2131296537;
    public static final int fl_right_point = 2131296539;
    public static final int fl_to_top_layout = 2131296541;
    public static final int fl_video_and_article_layout = 2131296542;
    public static final int group_comment_type = 2131296556;
    public static final int group_drawing = 2131296559;
    public static final int group_enter_drawing = 2131296560;
    public static final int group_show_case = 2131296563;
    public static final int group_video = 2131296566;
    public static final int group_wish_list = 2131296567;
    public static final int html_viewpager = 2131296575;
    public static final int image_tag_layout = 2131296582;
    public static final int indicator = 2131296588;
    public static final int indicator_line = 2131296591;
    /**
     * itrl_scanBigImage is 2131296598, and itrl_cmPhotoTag, declared far below, is 2131296597.
     * They are one apart despite being declared hundreds of fields away, so nearness in the file
     * says nothing about nearness in value.
     */
    public static final int itrl_scanBigImage = 2131296598;
    public static final int iv_CpcAlbum = 2131296600;
    public static final int iv_CpcPhoto = 2131296601;
    public static final int iv_CpcPhotoNumber = 2131296602;
    public static final int iv_EmptyImg = 2131296606;
    public static final int iv_ImageTagLeft = 2131296607;
    public static final int iv_ImageTagRight = 2131296608;
    public static final int iv_PhBack = 2131296609;
    public static final int iv_attitude = 2131296617;
    public static final int iv_authorHeadIcon = 2131296618;
    /**
     * The avatar fields do not share a value. iv_avatar is 2131296619, iv_avatar_tag is
     * 2131296620, iv_title_avatar is 2131296736, iv_userAvatar is 2131296746 and iv_user_avatar is
     * 2131296748. Each name maps to its own number, so they cannot stand in for one another.
     */
    public static final int iv_avatar = 2131296619;
    public static final int iv_avatar_tag = 2131296620;
    public static final int iv_back = 2131296621;
    public static final int iv_bottom_like = 2131296625;
    public static final int iv_bottom_post_share = 2131296626;
    public static final int iv_champion_avatar = 2131296629;
    public static final int iv_champion_ranking = 2131296630;
    public static final int iv_circle_cover = 2131296633;
    public static final int iv_circle_icon = 2131296634;
    public static final int iv_circle_image = 2131296635;
    public static final int iv_close = 2131296639;
    public static final int iv_collect = 2131296642;
    public static final int iv_comment = 2131296643;
    public static final int iv_communityVideoCancel = 2131296647;
    public static final int iv_communityVideoUserAvatar = 2131296648;
    public static final int iv_cover = 2131296654;
    public static final int iv_drawing_cover = 2131296659;
    public static final int iv_first_drawing = 2131296662;
    public static final int iv_good_post_icon = 2131296664;
    public static final int iv_goods_image = 2131296665;
    public static final int iv_headIconTitle = 2131296666;
    public static final int iv_head_v = 2131296668;
    public static final int iv_icon = 2131296670;
    public static final int iv_image = 2131296674;
    public static final int iv_layer = 2131296677;
    /**
     * The left and right tag-point fields use different spellings: iv_leftTagPoint is camel case
     * at 2131296678, and iv_right_tag_point uses underscores at 2131296709. A text search for one
     * spelling will not find its partner.
     */
    public static final int iv_leftTagPoint = 2131296678;
    public static final int iv_like = 2131296679;
    public static final int iv_like_comment = 2131296680;
    public static final int iv_mews_more_image = 2131296685;
    public static final int iv_mineBg = 2131296686;
    public static final int iv_news_image = 2131296688;
    public static final int iv_post_image = 2131296696;
    public static final int iv_post_user_avatar = 2131296697;
    public static final int iv_post_user_image = 2131296698;
    public static final int iv_post_user_tag = 2131296699;
    public static final int iv_publish = 2131296704;
    public static final int iv_recommend_talent_image = 2131296708;
    public static final int iv_right_tag_point = 2131296709;
    /**
     * The podium avatar ids are not evenly spaced. Champion is 2131296629, second place 2131296712
     * and third place 2131296734, giving gaps of 83 and then 22. A rank therefore cannot be turned
     * into an id by adding a fixed offset; each must be named.
     */
    public static final int iv_second_place_avatar = 2131296712;
    public static final int iv_second_place_ranking = 2131296713;
    public static final int iv_select_image = 2131296716;
    public static final int iv_setting = 2131296717;
    public static final int iv_shadow = 2131296718;
    public static final int iv_share = 2131296719;
    public static final int iv_switch = 2131296729;
    public static final int iv_third_place_avatar = 2131296734;
    public static final int iv_third_place_ranking = 2131296735;
    public static final int iv_title_avatar = 2131296736;
    public static final int iv_title_avatar_tag = 2131296737;
    public static final int iv_top_circle_icon = 2131296741;
    public static final int iv_topicBgImg = 2131296743;
    public static final int iv_topic_image = 2131296745;
    /**
     * iv_userAvatar is 2131296746 and iv_user_avatar is 2131296748. They differ only in casing and
     * underscores, and Java treats them as unrelated fields with separate values.
     */
    public static final int iv_userAvatar = 2131296746;
    /**
     * iv_userImage (2131296747) has an underscore twin, iv_user_image, declared far below at
     * 2131296750. The two are separate values, so both spellings stay distinct keys.
     */
    public static final int iv_userImage = 2131296747;
    public static final int iv_user_avatar = 2131296748;
    public static final int iv_user_head = 2131296749;
    public static final int iv_user_vip = 2131296751;
    public static final int iv_video_and_article_image = 2131296754;
    public static final int iv_video_and_article_user_image = 2131296755;
    public static final int iv_video_icon = 2131296760;
    public static final int iv_video_image = 2131296761;
    public static final int iv_video_user_image = 2131296764;
    public static final int iv_vip = 2131296765;
    public static final int iv_wish_goods = 2131296770;
    /**
     * The image-tag pairs here happen to run left then right with a gap of one: ll_ is
     * 2131296799/2131296800, iv_ is 2131296607/2131296608 and tv_ is 2131297167/2131297168. Code
     * that computes the right id as the left id plus one would still depend on these exact
     * literals, so naming both fields is the form that survives edits here.
     */
    public static final int ll_ImageTagLeft = 2131296799;
    public static final int ll_ImageTagRight = 2131296800;
    public static final int ll_attitude_layout = 2131296801;
    public static final int ll_common = 2131296807;
    /**
     * ll_data_failed is 2131296814, unrelated to cl_data_failed at 2131296401 above.
     */
    public static final int ll_data_failed = 2131296814;
    public static final int ll_input = 2131296817;
    public static final int ll_reply = 2131296825;
    public static final int ll_save = 2131296826;
    public static final int ll_subscription_action_layout = 2131296828;
    /**
     * Four loading-style names hold four different values: loadingView is 2131296833, pb_loading
     * is 2131296898, and further down loading is 2131296832 and loading_view is 2131296834.
     * Matching a "loading" element means choosing exactly one of them.
     */
    public static final int loadingView = 2131296833;
    public static final int magic_indicator = 2131296835;
    public static final int nested_view = 2131296876;
    /**
     * nsv_noData is 2131296885, sv_noData is 2131297093 and tv_noData is 2131297393. Only the
     * prefix separates them, so each is a different key.
     */
    public static final int nsv_noData = 2131296885;
    public static final int pb_communityVideoProgress = 2131296897;
    public static final int pb_loading = 2131296898;
    public static final int plVideoView = 2131296904;
    public static final int progress_wheel = 2131296909;
    public static final int ranking_view_pager = 2131296930;
    /**
     * recyclerView (2131296932), recycler_view (2131296933, declared much later) and
     * rv_recyclerView (2131297012) are three distinct constants. Java names are case- and
     * underscore-sensitive, so no two of them alias.
     */
    public static final int recyclerView = 2131296932;
    public static final int replyRv = 2131296935;
    public static final int rl_CommunityContainer = 2131296946;
    public static final int rl_cmPhotoChoiceTitle = 2131296947;
    public static final int rl_comment = 2131296949;
    public static final int rl_head_layout = 2131296951;
    public static final int rl_post_attitude = 2131296956;
    public static final int rl_topBar = 2131296961;
    public static final int rl_topTitle = 2131296962;
    public static final int rl_video_and_article_attitude = 2131296963;
    public static final int rl_video_attitude = 2131296964;
    public static final int rv_CAlbumType = 2131296972;
    public static final int rv_cmPhotoChoice = 2131296976;
    /**
     * The comment lists are four neighbouring values: rv_comment is 2131296978, rv_commentList
     * 2131296979, rv_comment_list 2131296980 and rv_comments 2131296981. A one-character slip in
     * the name moves to the next number without any compile error.
     */
    public static final int rv_comment = 2131296978;
    public static final int rv_commentList = 2131296979;
    public static final int rv_comment_list = 2131296980;
    public static final int rv_comments = 2131296981;
    public static final int rv_common = 2131296982;
    public static final int rv_drawing = 2131296989;
    public static final int rv_good_info_list = 2131296990;
    public static final int rv_head_circle_list = 2131296991;
    public static final int rv_head_ranking_list = 2131296992;
    public static final int rv_hot_fashion = 2131296994;
    public static final int rv_image = 2131296995;
    public static final int rv_list = 2131296997;
    public static final int rv_option = 2131296998;
    public static final int rv_postImg = 2131297003;
    public static final int rv_postList = 2131297004;
    public static final int rv_postTopic = 2131297006;
    public static final int rv_post_image = 2131297007;
    public static final int rv_ranking_list = 2131297009;
    public static final int rv_record_list = 2131297011;
    public static final int rv_recyclerView = 2131297012;
    public static final int rv_reply = 2131297014;
    public static final int rv_rules = 2131297015;
    public static final int rv_topic_tag = 2131297025;
    public static final int rv_video_feed = 2131297027;
    public static final int rv_wish_list = 2131297028;
    public static final int sb_time = 2131297032;
    /**
     * scrollView is 2131297038. Further down, scroll_view is 2131297039 and scrollview is
     * 2131297041; scrollView and scrollview differ only in letter case, which Java treats as
     * different identifiers.
     */
    public static final int scrollView = 2131297038;
    public static final int smart_refresh_layout = 2131297064;
    public static final int space_line = 2131297071;
    public static final int surface_container = 2131297092;
    public static final int sv_noData = 2131297093;
    public static final int tfl_report = 2131297131;
    public static final int theEndView = 2131297132;
    public static final int thumb = 2131297133;
    public static final int timeProgress = 2131297135;
    public static final int toolbar = 2131297142;
    /**
     * tv_ConfirmNegative, tv_ConfirmPositive and tv_ConfirmTitle run 2131297156 through
     * 2131297158. The unprefixed tv_negative (2131297387) and tv_positive (2131297428) below are
     * separate values, so a handler for one button pair does not catch the other.
     */
    public static final int tv_ConfirmNegative = 2131297156;
    public static final int tv_ConfirmPositive = 2131297157;
    public static final int tv_ConfirmTitle = 2131297158;
    public static final int tv_CpcAlbumNumber = 2131297159;
    public static final int tv_CpcAlbumTitle = 2131297160;
    public static final int tv_CpcPhotoNumber = 2131297161;
    public static final int tv_EmptySubmit = 2131297165;
    public static final int tv_EmptyTitle = 2131297166;
    public static final int tv_ImageTagLeft = 2131297167;
    public static final int tv_ImageTagRight = 2131297168;
    /**
     * tv_all_comment_count is 2131297186, and tv_all_comments, declared later, is 2131297187. They
     * are one apart with overlapping names.
     */
    public static final int tv_all_comment_count = 2131297186;
    public static final int tv_approvalNum = 2131297190;
    /**
     * tv_attitude (2131297196), tv_attitudeCount (2131297197) and tv_attitude_num (2131297198) are
     * consecutive numbers under three naming styles. The count and num variants are distinct
     * constants, not aliases of each other.
     */
    public static final int tv_attitude = 2131297196;
    public static final int tv_attitudeCount = 2131297197;
    public static final int tv_attitude_num = 2131297198;
    public static final int tv_authorName = 2131297199;
    public static final int tv_block_publisher = 2131297201;
    public static final int tv_bottom_comment_count = 2131297204;
    public static final int tv_bottom_like_count = 2131297205;
    public static final int tv_button_text = 2131297210;
    public static final int tv_cancel = 2131297216;
    public static final int tv_category = 2131297219;
    public static final int tv_champion_user_name = 2131297224;
    public static final int tv_champion_value = 2131297225;
    public static final int tv_check_drawing = 2131297227;
    public static final int tv_circle_desc = 2131297229;
    public static final int tv_circle_member_count = 2131297230;
    public static final int tv_circle_name = 2131297231;
    public static final int tv_circle_title = 2131297232;
    public static final int tv_closs_save = 2131297235;
    public static final int tv_cmPhotoChoiceConfirm = 2131297236;
    public static final int tv_cmPhotoChoiceTitle = 2131297237;
    public static final int tv_comment = 2131297240;
    public static final int tv_commentCount = 2131297242;
    public static final int tv_commentHint = 2131297243;
    public static final int tv_comment_content = 2131297247;
    public static final int tv_comment_post = 2131297251;
    public static final int tv_comment_time = 2131297252;
    public static final int tv_communityVideoProgress = 2131297256;
    public static final int tv_communityVideoRetry = 2131297257;
    public static final int tv_complete_attention = 2131297259;
    public static final int tv_confirm = 2131297261;
    public static final int tv_content = 2131297264;
    public static final int tv_contribution_and_ranking = 2131297265;
    public static final int tv_contribution_value = 2131297267;
    public static final int tv_count_words = 2131297270;
    public static final int tv_delete = 2131297278;
    public static final int tv_desc = 2131297283;
    public static final int tv_description = 2131297284;
    public static final int tv_drawing_count = 2131297289;
    public static final int tv_drawing_title = 2131297291;
    public static final int tv_editInfo = 2131297294;
    /**
     * tv_empty, tv_empty_data and tv_empty_text take 2131297295 through 2131297297 in declaration
     * order.
     */
    public static final int tv_empty = 2131297295;
    public static final int tv_empty_data = 2131297296;
    public static final int tv_empty_text = 2131297297;
    public static final int tv_end_time = 2131297298;
    public static final int tv_enter_circle = 2131297299;
    public static final int tv_expand = 2131297300;
    public static final int tv_expand_more_reply = 2131297301;
    /**
     * tv_fansNum is 2131297304 and tv_fans_num is 2131297306, with tv_fansText (2131297305)
     * between them. Name style alone decides which number is used.
     */
    public static final int tv_fansNum = 2131297304;
    public static final int tv_fansText = 2131297305;
    public static final int tv_fans_num = 2131297306;
    public static final int tv_focusNum = 2131297309;
    public static final int tv_focusText = 2131297310;
    public static final int tv_focus_and_action_num = 2131297311;
    public static final int tv_follow = 2131297312;
    public static final int tv_followTitle = 2131297313;
    public static final int tv_follow_user = 2131297315;
    public static final int tv_goods_title = 2131297324;
    public static final int tv_head_circle_title = 2131297326;
    public static final int tv_hot_fashion_title = 2131297330;
    public static final int tv_hot_title = 2131297332;
    public static final int tv_index = 2131297334;
    public static final int tv_joinDiscussNum = 2131297337;
    public static final int tv_join_circle_status = 2131297338;
    public static final int tv_join_status = 2131297339;
    public static final int tv_join_topic = 2131297340;
    public static final int tv_jump = 2131297341;
    public static final int tv_latest_title = 2131297344;
    public static final int tv_leave_message_num = 2131297345;
    public static final int tv_likeCount = 2131297348;
    public static final int tv_like_comment = 2131297349;
    public static final int tv_like_post = 2131297352;
    public static final int tv_look_all_circle_desc = 2131297364;
    public static final int tv_member_num = 2131297368;
    public static final int tv_message_num = 2131297370;
    public static final int tv_mineNickName = 2131297371;
    public static final int tv_minifigures = 2131297372;
    public static final int tv_my_purchase = 2131297379;
    /**
     * tv_name is 2131297381, while tv_nickname (2131297391) and the several user-name fields below
     * are separate values. A lookup by tv_name matches none of them.
     */
    public static final int tv_name = 2131297381;
    public static final int tv_name_and_time = 2131297385;
    public static final int tv_news_more_content = 2131297388;
    public static final int tv_news_source = 2131297389;
    public static final int tv_news_title = 2131297390;
    public static final int tv_nickname = 2131297391;
    public static final int tv_noData = 2131297393;
    public static final int tv_no_interest = 2131297395;
    public static final int tv_parts = 2131297417;
    public static final int tv_personalInfo = 2131297421;
    public static final int tv_postImg = 2131297429;
    public static final int tv_postNumber = 2131297430;
    public static final int tv_post_action_num = 2131297433;
    public static final int tv_post_attitude_count = 2131297434;
    public static final int tv_post_content = 2131297435;
    public static final int tv_post_user_name = 2131297436;
    public static final int tv_price = 2131297437;
    public static final int tv_purchased_value = 2131297452;
    public static final int tv_rank_number = 2131297455;
    public static final int tv_receive_records = 2131297458;
    public static final int tv_recommend_talent_desc = 2131297459;
    public static final int tv_recommend_talent_focus = 2131297460;
    public static final int tv_recommend_talent_name = 2131297461;
    public static final int tv_record_time = 2131297462;
    public static final int tv_record_title = 2131297463;
    public static final int tv_record_value = 2131297464;
    public static final int tv_release = 2131297465;
    public static final int tv_release_time = 2131297466;
    /**
     * tv_replyContent is 2131297468 and tv_reply_content is 2131297470. et_ReplyContent, declared
     * much later, is 2131296502. All three are different keys.
     */
    public static final int tv_replyContent = 2131297468;
    public static final int tv_replyCount = 2131297469;
    public static final int tv_reply_content = 2131297470;
    public static final int tv_reportSubmit = 2131297472;
    public static final int tv_report_or_delete = 2131297474;
    public static final int tv_retry = 2131297476;
    public static final int tv_role_desc = 2131297479;
    public static final int tv_rule_title = 2131297480;
    public static final int tv_rule_value = 2131297481;
    public static final int tv_save = 2131297482;
    public static final int tv_saveImg = 2131297483;
    public static final int tv_save_content = 2131297486;
    /**
     * The scan-big-image text fields run 2131297488 through 2131297490 for Number, Save and
     * TagHide, declared in that order.
     */
    public static final int tv_scanBigImageNumber = 2131297488;
    public static final int tv_scanBigImageSave = 2131297489;
    public static final int tv_scanBigImageTagHide = 2131297490;
    public static final int tv_second_place_user_name = 2131297498;
    public static final int tv_second_place_value = 2131297499;
    public static final int tv_setting_bg = 2131297509;
    public static final int tv_share_post = 2131297515;
    public static final int tv_shop_name = 2131297516;
    public static final int tv_show_case_title = 2131297517;
    public static final int tv_signature = 2131297518;
    public static final int tv_source_name = 2131297524;
    public static final int tv_star = 2131297529;
    public static final int tv_start_time = 2131297531;
    public static final int tv_subscription_action = 2131297537;
    public static final int tv_suits = 2131297541;
    public static final int tv_target_focus = 2131297553;
    public static final int tv_target_name = 2131297554;
    public static final int tv_third_place_user_name = 2131297558;
    public static final int tv_third_place_value = 2131297559;
    public static final int tv_time = 2131297561;
    public static final int tv_time_source = 2131297562;
    /**
     * Reflection on this class depends on the exact name.
     * R$id.class.getField("tv_title").getInt(null) returns 2131297564, whereas "tv_Title" throws
     * NoSuchFieldException because field names are case-sensitive. Going from a value back to a
     * name means scanning all fields, since no reverse map is kept here.
     */
    public static final int tv_title = 2131297564;
    public static final int tv_title_follow = 2131297566;
    public static final int tv_title_user_name = 2131297570;
    public static final int tv_topTitle = 2131297572;
    public static final int tv_top_circle_title = 2131297573;
    public static final int tv_topic = 2131297578;
    public static final int tv_topic_desc = 2131297579;
    public static final int tv_topic_icon = 2131297580;
    public static final int tv_topic_join_num = 2131297581;
    public static final int tv_topic_name = 2131297582;
    public static final int tv_topic_tag = 2131297583;
    public static final int tv_total_comment = 2131297587;
    public static final int tv_total_contribution = 2131297588;
    public static final int tv_total_tab = 2131297590;
    public static final int tv_update_num = 2131297594;
    public static final int tv_update_talent = 2131297595;
    public static final int tv_update_view = 2131297596;
    /**
     * tv_userName is 2131297599, tv_user_name is 2131297600 and tv_username is 2131297603. They
     * are adjacent or near-adjacent values with nearly identical names, so a wrong spelling lands
     * on a real but different id rather than failing to compile.
     */
    public static final int tv_userName = 2131297599;
    public static final int tv_user_name = 2131297600;
    public static final int tv_user_tag_desc = 2131297602;
    public static final int tv_username = 2131297603;
    public static final int tv_video_and_article_attitude_count = 2131297608;
    public static final int tv_video_and_article_content = 2131297609;
    public static final int tv_video_and_article_identify = 2131297610;
    public static final int tv_video_and_article_user_name = 2131297611;
    /**
     * tv_video_attitude_count is 2131297613, while tv_video_attitudeCount, declared far below, is
     * 2131297612. The two spellings are different constants.
     */
    public static final int tv_video_attitude_count = 2131297613;
    public static final int tv_video_content = 2131297617;
    public static final int tv_video_length = 2131297619;
    public static final int tv_video_time = 2131297624;
    public static final int tv_video_user_name = 2131297625;
    public static final int tv_water_name = 2131297629;
    public static final int tv_week_contribution = 2131297631;
    public static final int tv_week_tab = 2131297632;
    public static final int tv_wish_list_title = 2131297633;
    public static final int v_bottom = 2131297640;
    public static final int v_followBg = 2131297643;
    public static final int v_headerViewBg = 2131297645;
    public static final int v_titleBg = 2131297654;
    /**
     * videoView (2131297657) and video_player (2131297660) differ from plVideoView (2131296904)
     * above and video_item (2131297659) below. Four video-related names, four values.
     */
    public static final int videoView = 2131297657;
    public static final int video_player = 2131297660;
    public static final int view_bg = 2131297666;
    public static final int view_choose_circle = 2131297675;
    public static final int view_choose_post_drawing = 2131297676;
    public static final int view_choose_post_image = 2131297677;
    public static final int view_drawing = 2131297683;
    public static final int view_good_info_10dp_bottom = 2131297684;
    public static final int view_line = 2131297686;
    public static final int view_line_block_publisher = 2131297689;
    public static final int view_line_no_interest = 2131297694;
    public static final int view_pager = 2131297705;
    /**
     * view_scanBigImage1, view_scanBigImage2 and view_scanBigImageWater are 2131297710, 2131297711
     * and 2131297712. The numeric suffix happens to match the order of the values, but nothing
     * enforces this.
     */
    public static final int view_scanBigImage1 = 2131297710;
    public static final int view_scanBigImage2 = 2131297711;
    public static final int view_scanBigImageWater = 2131297712;
    public static final int view_statement = 2131297721;
    public static final int view_title_bg = 2131297728;
    public static final int view_top_drawing_bg = 2131297731;
    public static final int view_water_masker = 2131297734;
    public static final int vp_content = 2131297740;
    public static final int vp_main = 2131297741;
    public static final int vs_empty_post = 2131297745;
    public static final int web_view = 2131297747;
    /**
     * Translate (2131296270) is smaller than abl_Ph (2131296271), the first field declared. The
     * table is therefore not sorted by value, and neither the smallest nor the largest value can
     * be read from the first or last line.
     */
    public static final int Translate = 2131296270;
    public static final int action0 = 2131296305;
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
    public static final int actions = 2131296324;
    public static final int activity_chooser_view_content = 2131296325;
    /**
     * Declared out of order as line1, line3, line2, yet their values are 2131296790, 2131296792
     * and 2131296791. The suffix still matches the value order even though the declarations do
     * not.
     */
    public static final int line1 = 2131296790;
    public static final int line3 = 2131296792;
    public static final int line2 = 2131296791;
    /**
     * alertTitle (2131296330) and title (2131297136) below are separate values, so matching on one
     * never catches the other.
     */
    public static final int alertTitle = 2131296330;
    public static final int async = 2131296337;
    public static final int blocking = 2131296352;
    public static final int bottom = 2131296354;
    public static final int chronometer = 2131296380;
    public static final int end = 2131296496;
    public static final int forever = 2131296543;
    public static final int ghost_view = 2131296546;
    public static final int icon = 2131296576;
    public static final int icon_group = 2131296577;
    public static final int info = 2131296593;
    public static final int italic = 2131296595;
    public static final int item_touch_helper_previous_elevation = 2131296596;
    public static final int left = 2131296787;
    public static final int line = 2131296789;
    public static final int none = 2131296879;
    public static final int normal = 2131296880;
    public static final int parent_matrix = 2131296895;
    public static final int notification_main_column = 2131296882;
    public static final int right = 2131296941;
    public static final int right_icon = 2131296943;
    public static final int right_side = 2131296944;
    public static final int parent = 2131296893;
    public static final int start = 2131297085;
    public static final int tag_transition_group = 2131297113;
    public static final int text = 2131297118;
    public static final int text2 = 2131297119;
    public static final int time = 2131297134;
    public static final int title = 2131297136;
    /**
     * The numeric suffix is not an offset. accessibility_custom_action_0 is 2131296273, but
     * 2131296273 + 2 = 2131296275 is accessibility_custom_action_10, while
     * accessibility_custom_action_2 is 2131296285. Reaching action N therefore means naming the
     * field, not adding N to the first one.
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
     * sl_refresh (2131297061), smart_refresh_layout (2131297064), swipeRefreshLayout (2131297094)
     * and vc_refresh_img (2131297656) are four different refresh-related constants, declared in
     * scattered places.
     */
    public static final int sl_refresh = 2131297061;
    public static final int cl_base_title = 2131296387;
    /**
     * v_bg is 2131297639, distinct from view_bg (2131297666) above and ll_bg (2131296803) below.
     */
    public static final int v_bg = 2131297639;
    public static final int rlRichpushTitleBar = 2131296945;
    public static final int imgRichpushBtnBack = 2131296585;
    public static final int tvRichpushTitle = 2131297154;
    /**
     * v_line is 2131297649, which is not view_line (2131297686) or line (2131296789). Each short
     * line-style name holds its own value.
     */
    public static final int v_line = 2131297649;
    public static final int nested_scroll_view = 2131296874;
    public static final int ll_info = 2131296816;
    public static final int v_centerLine = 2131297642;
    public static final int tv_close = 2131297234;
    public static final int edit_query = 2131296493;
    public static final int list_item = 2131296796;
    public static final int message = 2131296843;
    public static final int tabMode = 2131297095;
    /**
     * The cmPhotoTag fields are spread across the table: itrl_ 2131296597, iv_ 2131296641, tv_
     * title 2131297238, tv_ confirm 2131297239, vp_ 2131297739, rv_ 2131296977, and rl_ (declared
     * much later) 2131296948. Any group handling must list each name.
     */
    public static final int itrl_cmPhotoTag = 2131296597;
    public static final int iv_cmPhotoTagTitle = 2131296641;
    public static final int tv_cmPhotoTagTitle = 2131297238;
    public static final int tv_cmPhotoTagTitleConfirm = 2131297239;
    public static final int vp_cmPhotoTag = 2131297739;
    public static final int rv_cmPhotoTag = 2131296977;
    public static final int cd_headIcon = 2131296368;
    public static final int iv_sharePoster = 2131296720;
    public static final int iv_telegram = 2131296733;
    public static final int iv_whatsapp = 2131296769;
    public static final int iv_qq = 2131296705;
    public static final int rv_show_case = 2131297021;
    public static final int space1 = 2131297069;
    public static final int space2 = 2131297070;
    public static final int vc_refresh_img = 2131297656;
    public static final int tag_first = 2131297110;
    public static final int rb_gallery_preview_check = 2131296931;
    public static final int recycler_view = 2131296933;
    public static final int tv_statement = 2131297532;
    public static final int btn_preview = 2131296362;
    public static final int tv_day = 2131297277;
    public static final int btn_switch_dir = 2131296363;
    public static final int et_ReplyContent = 2131296502;
    public static final int tfl_ctl = 2131297130;
    public static final int tv_loginSocialLoginTitle = 2131297357;
    public static final int ll_dialog2 = 2131296815;
    public static final int gl_leftLine = 2131296548;
    public static final int gl_rightLine = 2131296550;
    public static final int wvPopwin = 2131297751;
    public static final int ll_content = 2131296808;
    public static final int bannerTitle = 2131296345;
    public static final int bannerDefaultImage = 2131296344;
    public static final int bannerViewPager = 2131296346;
    public static final int indicatorInside = 2131296589;
    public static final int numIndicator = 2131296886;
    public static final int numIndicatorInside = 2131296887;
    public static final int circleIndicator = 2131296381;
    public static final int rl_readNum = 2131296958;
    public static final int view_top_bg = 2131297730;
    public static final int progress_bar = 2131296906;
    public static final int rv_communityShare = 2131296983;
    public static final int vs_shareHead = 2131297746;
    public static final int mtrl_child_content_container = 2131296861;
    public static final int parallax = 2131296892;
    public static final int smallLabel = 2131297063;
    public static final int masked = 2131296839;
    public static final int pin = 2131296902;
    public static final int withText = 2131297748;
    public static final int accessibility_action_clickable_span = 2131296272;
    public static final int cut = 2131296472;
    public static final int expanded_menu = 2131296519;
    public static final int decor_content_parent = 2131296477;
    public static final int collapseActionView = 2131296456;
    public static final int buttonPanel = 2131296364;
    public static final int radio = 2131296929;
    public static final int checked = 2131296377;
    public static final int cancel_button = 2131296366;
    public static final int contentPanel = 2131296464;
    public static final int parentPanel = 2131296894;
    public static final int home = 2131296573;
    public static final int save_non_transition_alpha = 2131297030;
    public static final int search_button = 2131297046;
    /**
     * decode_failed is 2131296475, decode_succeeded is 2131296476 and decode, declared last of the
     * three, is 2131296474. Declaration order therefore gives no hint of their values, so code
     * must compare against the named constants.
     */
    public static final int decode_failed = 2131296475;
    public static final int content = 2131296463;
    public static final int decode_succeeded = 2131296476;
    public static final int search_go_btn = 2131297049;
    public static final int search_voice_btn = 2131297053;
    public static final int customPanel = 2131296471;
    public static final int decode = 2131296474;
    public static final int default_activity_button = 2131296478;
    /**
     * encode_failed (2131296494) and encode_succeeded (2131296495) sit one apart, mirroring the
     * decode pair above.
     */
    public static final int encode_failed = 2131296494;
    public static final int encode_succeeded = 2131296495;
    public static final int expand_activities_button = 2131296518;
    /**
     * The search fields hold the consecutive values 2131297046 through 2131297053 when ordered by
     * name: button, close_btn, edit_frame, go_btn, mag_icon, plate, src_text, voice_btn. Their
     * declarations, however, are split across three places in this class.
     */
    public static final int search_mag_icon = 2131297050;
    public static final int search_edit_frame = 2131297048;
    public static final int search_close_btn = 2131297047;
    public static final int fullWebView = 2131296544;
    public static final int image = 2131296579;
    public static final int topPanel = 2131297145;
    public static final int password_toggle = 2131296896;
    public static final int label_selector = 2131296772;
    public static final int tv_title_desc = 2131297565;
    public static final int titleDividerNoCustom = 2131297137;
    public static final int spread = 2131297074;
    public static final int spread_inside = 2131297075;
    public static final int pushPrograssBar = 2131296910;
    public static final int menu_action_ok = 2131296842;
    public static final int touch_outside = 2131297148;
    public static final int test_checkbox_android_button_tint = 2131297116;
    public static final int test_checkbox_app_button_tint = 2131297117;
    /**
     * The upper-case names are separate fields from any lower-case look-alike: BOTTOM_END is
     * 2131296257, while bottom is 2131296354. TOP_START is 2131296269, while top is 2131297143 and
     * start is 2131297085.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int MatchLayout = 2131296264;
    public static final int Scale = 2131296267;
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    public static final int actionbarLayoutId = 2131296323;
    public static final int add = 2131296326;
    public static final int album_menu_camera_image = 2131296327;
    public static final int album_menu_camera_video = 2131296328;
    public static final int album_menu_finish = 2131296329;
    public static final int always = 2131296332;
    public static final int auto = 2131296338;
    public static final int auto_focus = 2131296339;
    public static final int back = 2131296340;
    public static final int back_tiny = 2131296341;
    public static final int bannerContainer = 2131296343;
    public static final int battery_level = 2131296349;
    public static final int battery_time_layout = 2131296350;
    public static final int beginning = 2131296351;
    public static final int bottom_progress = 2131296355;
    public static final int bottom_seek_progress = 2131296356;
    public static final int brightness_progressbar = 2131296357;
    public static final int btn_camera_image = 2131296359;
    public static final int btn_camera_video = 2131296360;
    public static final int cancel_action = 2131296365;
    /**
     * center, center_crop and center_inside hold 2131296369, 2131296370 and 2131296372. The fit_
     * names below hold 2131296527 through 2131296530. These are plain ints, not enum constants, so
     * they cannot be passed where an enum value is expected without a mapping.
     */
    public static final int center = 2131296369;
    public static final int center_crop = 2131296370;
    public static final int center_inside = 2131296372;
    public static final int check_box = 2131296375;
    public static final int checkbox = 2131296376;
    public static final int chip = 2131296378;
    public static final int chip_group = 2131296379;
    public static final int cl_bottom_layout = 2131296391;
    public static final int cl_comment_title_layout = 2131296394;
    public static final int cl_ctlEmpty = 2131296398;
    public static final int cl_ctlTagCreate = 2131296399;
    public static final int cl_ctlTagHistory = 2131296400;
    public static final int cl_drawing_cover = 2131296402;
    public static final int cl_item = 2131296408;
    public static final int cl_name_time = 2131296414;
    public static final int cl_news_more_layout = 2131296415;
    public static final int cl_operate_post = 2131296418;
    public static final int cl_post_action_layout = 2131296428;
    public static final int cl_post_content = 2131296429;
    public static final int cl_post_layout = 2131296431;
    public static final int cl_source_info = 2131296438;
    public static final int cl_title_layout = 2131296444;
    public static final int cl_top = 2131296445;
    public static final int cl_top_user_info = 2131296448;
    public static final int clarity = 2131296452;
    public static final int clear_text = 2131296453;
    public static final int collapsing = 2131296457;
    public static final int confirm_button = 2131296461;
    public static final int content_frame = 2131296465;
    public static final int coordinator = 2131296466;
    public static final int crop_view = 2131296467;
    public static final int ctl_commodity_one = 2131296468;
    public static final int current = 2131296469;
    public static final int custom = 2131296470;
    public static final int date_picker_actions = 2131296473;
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
    public static final int end_padder = 2131296497;
    public static final int et_CpeImage = 2131296500;
    public static final int et_CpeVideo = 2131296501;
    public static final int et_adjustNum = 2131296503;
    public static final int et_input_code = 2131296505;
    public static final int fade = 2131296520;
    public static final int fill = 2131296521;
    public static final int filled = 2131296524;
    public static final int filter_chip = 2131296525;
    public static final int fit_center = 2131296527;
    public static final int fit_end = 2131296528;
    public static final int fit_start = 2131296529;
    public static final int fit_xy = 2131296530;
    public static final int fixed = 2131296531;
    public static final int fl_special_column_layout = 2131296540;
    public static final int fullscreen = 2131296545;
    public static final int glide_custom_view_target_tag = 2131296551;
    public static final int glide_load_img = 2131296552;
    /**
     * gone here is 2131296553, invisible is 2131296594 and visible (below) is 2131297736. These
     * are not the platform's View.GONE (8), View.INVISIBLE (4) or View.VISIBLE (0), so passing one
     * of these fields to setVisibility would not give the intended state.
     */
    public static final int gone = 2131296553;
    public static final int group_divider = 2131296558;
    public static final int homeAsUp = 2131296574;
    public static final int ifRoom = 2131296578;
    public static final int image_download_tag_finish = 2131296580;
    public static final int image_download_tag_id = 2131296581;
    public static final int image_view_crop = 2131296583;
    public static final int image_view_logo = 2131296584;
    public static final int imgView = 2131296586;
    public static final int img_message_notice = 2131296587;
    public static final int indicator_container = 2131296590;
    public static final int invisible = 2131296594;
    public static final int iv_CppImageAdd = 2131296603;
    public static final int iv_Cpt = 2131296604;
    public static final int iv_Empty = 2131296605;
    public static final int iv_ReplyAvatar = 2131296610;
    public static final int iv_TagEmpty = 2131296611;
    public static final int iv_album_content_button = 2131296614;
    public static final int iv_album_content_image = 2131296615;
    public static final int iv_arrow = 2131296616;
    public static final int iv_bg_special_column_cover = 2131296623;
    public static final int iv_bottom_comment = 2131296624;
    public static final int iv_brand_image = 2131296627;
    public static final int iv_cancel = 2131296628;
    public static final int iv_choose_circle = 2131296631;
    public static final int iv_circle_border = 2131296632;
    public static final int iv_class_icon = 2131296636;
    public static final int iv_comment_attitude = 2131296644;
    public static final int iv_commodity_one = 2131296645;
    public static final int iv_communityShare = 2131296646;
    public static final int iv_controller_root = 2131296649;
    public static final int iv_controller_rotation_left = 2131296650;
    public static final int iv_controller_rotation_right = 2131296651;
    public static final int iv_controller_scale_big = 2131296652;
    public static final int iv_controller_scale_small = 2131296653;
    public static final int iv_ctShow = 2131296655;
    public static final int iv_ctlCreate = 2131296656;
    public static final int iv_ctlHistoryClear = 2131296657;
    public static final int iv_favor = 2131296660;
    public static final int iv_gallery_preview_image = 2131296663;
    public static final int iv_head_leave_message = 2131296667;
    public static final int iv_image_bg = 2131296675;
    public static final int iv_img = 2131296676;
    public static final int iv_masker = 2131296684;
    public static final int iv_news_cover = 2131296687;
    public static final int iv_play = 2131296691;
    public static final int iv_play_icon = 2131296692;
    public static final int iv_postImg = 2131296693;
    public static final int iv_postProduct = 2131296694;
    public static final int iv_post_attitude = 2131296695;
    public static final int iv_read = 2131296707;
    public static final int iv_select = 2131296714;
    public static final int iv_selectIcon = 2131296715;
    public static final int iv_share_image = 2131296721;
    public static final int iv_show_label = 2131296723;
    public static final int iv_special_column_attitude = 2131296725;
    public static final int iv_special_column_image = 2131296726;
    public static final int iv_special_column_user_image = 2131296727;
    public static final int iv_tagIcon = 2131296732;
    public static final int iv_title_left = 2131296738;
    public static final int iv_title_right = 2131296739;
    public static final int iv_title_share = 2131296740;
    public static final int iv_top_post_share = 2131296742;
    public static final int iv_topic_icon = 2131296744;
    public static final int iv_user_image = 2131296750;
    public static final int iv_verify_code = 2131296752;
    public static final int iv_video_and_article_attitude = 2131296753;
    public static final int iv_video_attitude = 2131296756;
    public static final int iv_video_comment = 2131296757;
    public static final int iv_video_favor = 2131296758;
    public static final int iv_video_head_leave_message = 2131296759;
    public static final int iv_video_share = 2131296763;
    public static final int iv_water_image = 2131296766;
    public static final int iv_weChat = 2131296768;
    public static final int labeled = 2131296773;
    public static final int largeLabel = 2131296774;
    public static final int launch_product_query = 2131296775;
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
    public static final int leftLine = 2131296788;
    public static final int listMode = 2131296794;
    public static final int ll_CpeImage = 2131296797;
    public static final int ll_CpeVideo = 2131296798;
    public static final int ll_bg = 2131296803;
    public static final int ll_callApp = 2131296805;
    public static final int ll_comment = 2131296806;
    public static final int ll_ctlCreate = 2131296809;
    public static final int ll_ctlSearchResult = 2131296810;
    public static final int ll_ctlTagSearch = 2131296811;
    public static final int ll_ctlTagShow = 2131296812;
    public static final int ll_ctlTagShowList = 2131296813;
    public static final int ll_item_comment_layout = 2131296818;
    public static final int ll_item_layout = 2131296819;
    public static final int ll_newbase_root = 2131296821;
    public static final int ll_parent_content = 2131296822;
    public static final int ll_postHomeTopic = 2131296823;
    public static final int ll_progress = 2131296824;
    public static final int ll_share = 2131296827;
    public static final int ll_topic_layout = 2131296829;
    public static final int ll_video_comment = 2131296831;
    public static final int loading = 2131296832;
    public static final int loading_view = 2131296834;
    public static final int map_iv_bg = 2131296837;
    public static final int map_iv_icon = 2131296838;
    public static final int matrix = 2131296840;
    public static final int media_actions = 2131296841;
    public static final int middle = 2131296844;
    public static final int mini = 2131296845;
    public static final int month_grid = 2131296846;
    public static final int month_navigation_bar = 2131296847;
    public static final int month_navigation_fragment_toggle = 2131296848;
    public static final int month_navigation_next = 2131296849;
    public static final int month_navigation_previous = 2131296850;
    public static final int month_title = 2131296851;
    /**
     * The eight mtrl_calendar_ fields take the consecutive values 2131296852 through 2131296859,
     * in declaration order.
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
    public static final int notification_background = 2131296881;
    public static final int notification_main_column_container = 2131296883;
    public static final int nsv_desc = 2131296884;
    public static final int off = 2131296888;
    public static final int on = 2131296889;
    public static final int outline = 2131296890;
    public static final int packed = 2131296891;
    public static final int pb_update = 2131296899;
    public static final int percent = 2131296901;
    public static final int plSpecialColumnView = 2131296903;
    public static final int popLayoutId = 2131296905;
    public static final int progress_circular = 2131296907;
    public static final int progress_horizontal = 2131296908;
    /**
     * The sixteen push_notification_ fields take 2131296911 through 2131296926 in declaration
     * order, and push_root_view follows at 2131296927. A range test over them is tied to these
     * exact literals.
     */
    public static final int push_notification_bg = 2131296911;
    public static final int push_notification_big_icon = 2131296912;
    public static final int push_notification_content = 2131296913;
    public static final int push_notification_content_one_line = 2131296914;
    public static final int push_notification_date = 2131296915;
    public static final int push_notification_dot = 2131296916;
    public static final int push_notification_layout_lefttop = 2131296917;
    public static final int push_notification_small_icon = 2131296918;
    public static final int push_notification_style_1 = 2131296919;
    public static final int push_notification_style_1_big_icon = 2131296920;
    public static final int push_notification_style_1_content = 2131296921;
    public static final int push_notification_style_1_date = 2131296922;
    public static final int push_notification_style_1_title = 2131296923;
    public static final int push_notification_style_default = 2131296924;
    public static final int push_notification_sub_title = 2131296925;
    public static final int push_notification_title = 2131296926;
    public static final int push_root_view = 2131296927;
    public static final int quit = 2131296928;
    public static final int replay_text = 2131296934;
    public static final int restart_preview = 2131296936;
    public static final int retry_btn = 2131296937;
    public static final int retry_layout = 2131296938;
    public static final int return_scan_result = 2131296939;
    public static final int rightLine = 2131296942;
    public static final int rl_cmPhotoTagTitle = 2131296948;
    /**
     * Each rl_video_post field is its non-video partner plus 14. For example, rl_postAttitude
     * 2131296952 becomes rl_video_postAttitude 2131296966, and rl_postShare 2131296955 becomes
     * rl_video_postShare 2131296969. Deriving one from the other by arithmetic is nonetheless
     * coupled to these literals.
     */
    public static final int rl_comment_attitude = 2131296950;
    public static final int rl_postAttitude = 2131296952;
    public static final int rl_postComment = 2131296953;
    public static final int rl_postFavor = 2131296954;
    public static final int rl_postShare = 2131296955;
    public static final int rl_progress = 2131296957;
    /**
     * rl_scanBigImage is 2131296959, not itrl_scanBigImage (2131296598) or vp_scanBigImage
     * (2131297743). Each scan-big-image container has its own value.
     */
    public static final int rl_scanBigImage = 2131296959;
    public static final int rl_special_column_attitude = 2131296960;
    public static final int rl_video_layout = 2131296965;
    public static final int rl_video_postAttitude = 2131296966;
    public static final int rl_video_postComment = 2131296967;
    public static final int rl_video_postFavor = 2131296968;
    public static final int rl_video_postShare = 2131296969;
    public static final int rootView = 2131296970;
    public static final int rounded = 2131296971;
    public static final int rv_CpeImage = 2131296973;
    public static final int rv_CpeVideo = 2131296974;
    public static final int rv_content_list = 2131296986;
    public static final int rv_ctlSearchResult = 2131296987;
    public static final int rv_hotNews = 2131296993;
    public static final int rv_label = 2131296996;
    public static final int rv_otherAppList = 2131296999;
    public static final int rv_other_action = 2131297000;
    public static final int rv_payChannelList = 2131297002;
    public static final int rv_postProduct = 2131297005;
    public static final int rv_recommend_list = 2131297010;
    public static final int rv_share_platform = 2131297020;
    public static final int rv_video_comment_list = 2131297026;
    public static final int save_image_matrix = 2131297029;
    public static final int save_scale_type = 2131297031;
    public static final int scale = 2131297033;
    public static final int screen = 2131297034;
    public static final int scrollIndicatorDown = 2131297036;
    public static final int scrollIndicatorUp = 2131297037;
    public static final int scroll_view = 2131297039;
    public static final int scrollable = 2131297040;
    public static final int scrollview = 2131297041;
    public static final int search_badge = 2131297042;
    public static final int search_bar = 2131297043;
    public static final int search_book_contents_failed = 2131297044;
    public static final int search_book_contents_succeeded = 2131297045;
    public static final int search_plate = 2131297051;
    public static final int search_src_text = 2131297052;
    public static final int select_dialog_listview = 2131297054;
    public static final int selected = 2131297055;
    public static final int shortcut = 2131297056;
    public static final int showCustom = 2131297057;
    public static final int showHome = 2131297058;
    public static final int showTitle = 2131297059;
    public static final int slide = 2131297062;
    public static final int snackbar_action = 2131297065;
    public static final int snackbar_text = 2131297066;
    public static final int spacer = 2131297072;
    public static final int split_action_bar = 2131297073;
    public static final int src_atop = 2131297076;
    public static final int src_in = 2131297077;
    public static final int src_over = 2131297078;
    public static final int srl_classics_arrow = 2131297079;
    public static final int srl_classics_center = 2131297080;
    public static final int srl_classics_progress = 2131297081;
    public static final int srl_classics_title = 2131297082;
    public static final int srl_classics_update = 2131297083;
    public static final int start_layout = 2131297086;
    public static final int status_bar_latest_event_content = 2131297087;
    public static final int stretch = 2131297088;
    public static final int submenuarrow = 2131297089;
    public static final int submit_area = 2131297090;
    public static final int swipeRefreshLayout = 2131297094;
    /**
     * The ten tab_ fields take the consecutive values 2131297096 through 2131297105 in declaration
     * order. A bounds check such as id >= tab_b2c && id <= tab_user matches all ten, but it stays
     * correct only while these literals are unchanged.
     */
    public static final int tab_b2c = 2131297096;
    public static final int tab_community = 2131297097;
    public static final int tab_home = 2131297098;
    public static final int tab_message = 2131297099;
    public static final int tab_mine = 2131297100;
    public static final int tab_news = 2131297101;
    public static final int tab_product = 2131297102;
    public static final int tab_release = 2131297103;
    public static final int tab_shoes = 2131297104;
    public static final int tab_user = 2131297105;
    /**
     * tag_first, declared far above at 2131297110, falls numerically between
     * tag_accessibility_pane_title (2131297109) and tag_name (2131297111). Grouping by name prefix
     * does not follow declaration placement.
     */
    public static final int tag_accessibility_actions = 2131297106;
    public static final int tag_accessibility_clickable_spans = 2131297107;
    public static final int tag_accessibility_heading = 2131297108;
    public static final int tag_accessibility_pane_title = 2131297109;
    public static final int tag_name = 2131297111;
    public static final int tag_screen_reader_focusable = 2131297112;
    public static final int tag_unhandled_key_event_manager = 2131297114;
    public static final int tag_unhandled_key_listeners = 2131297115;
    public static final int textSpacerNoButtons = 2131297121;
    public static final int textSpacerNoTitle = 2131297122;
    public static final int text_input_end_icon = 2131297125;
    public static final int text_input_start_icon = 2131297126;
    public static final int textinput_counter = 2131297127;
    public static final int textinput_error = 2131297128;
    public static final int textinput_helper_text = 2131297129;
    public static final int titleView = 2131297138;
    public static final int title_bar = 2131297139;
    public static final int title_container = 2131297140;
    public static final int title_template = 2131297141;
    public static final int top = 2131297143;
    public static final int top_view_line = 2131297146;
    public static final int total = 2131297147;
    public static final int transition_current_scene = 2131297149;
    public static final int transition_layout_save = 2131297150;
    public static final int transition_position = 2131297151;
    public static final int transition_scene_layoutid_cache = 2131297152;
    public static final int transition_transform = 2131297153;
    public static final int tvTheEnd = 2131297155;
    public static final int tv_CpeCountImage = 2131297162;
    public static final int tv_CpeCountVideo = 2131297163;
    public static final int tv_CpeImageHint = 2131297164;
    public static final int tv_ReplySend = 2131297169;
    public static final int tv_add_into_show_case = 2131297172;
    public static final int tv_add_into_wish_list = 2131297173;
    public static final int tv_add_num = 2131297175;
    public static final int tv_add_product = 2131297176;
    public static final int tv_all_comments = 2131297187;
    public static final int tv_app = 2131297189;
    public static final int tv_approvalText = 2131297191;
    public static final int tv_brand_name = 2131297207;
    public static final int tv_brightness = 2131297208;
    public static final int tv_browse_count = 2131297209;
    public static final int tv_buy_btn = 2131297213;
    public static final int tv_buy_num = 2131297214;
    public static final int tv_callApp = 2131297215;
    public static final int tv_cell_bought_action = 2131297220;
    /**
     * The champion, second-place and third-place borders follow the same avatar, ranking, top-bg
     * layout. Their values are 2131297221–2131297223, 2131297495–2131297497 and
     * 2131297555–2131297557, with a different base for each place.
     */
    public static final int tv_champion_avatar_border = 2131297221;
    public static final int tv_champion_ranking_border = 2131297222;
    public static final int tv_champion_top_bg = 2131297223;
    public static final int tv_champion_value_title = 2131297226;
    public static final int tv_choose_image_video = 2131297228;
    public static final int tv_class_label = 2131297233;
    /**
     * tv_comment_attitude_count is 2131297246, separate from iv_comment_attitude (2131296644) and
     * rl_comment_attitude (2131296950) declared above.
     */
    public static final int tv_comment_attitude_count = 2131297246;
    public static final int tv_comment_name = 2131297248;
    public static final int tv_comment_name_content = 2131297249;
    public static final int tv_commodity_name = 2131297253;
    public static final int tv_communityShare = 2131297255;
    public static final int tv_confirmPay = 2131297262;
    public static final int tv_contribution_title = 2131297266;
    public static final int tv_controller_title_rotation = 2131297268;
    public static final int tv_controller_title_scale = 2131297269;
    public static final int tv_ctShowName = 2131297271;
    public static final int tv_ctShowTime = 2131297272;
    public static final int tv_ctlCreate = 2131297273;
    public static final int tv_ctlCreateTagName = 2131297274;
    public static final int tv_ctlHistory = 2131297275;
    public static final int tv_current = 2131297276;
    public static final int tv_design_drawing = 2131297285;
    public static final int tv_download_progress = 2131297288;
    public static final int tv_drawing_frame = 2131297290;
    public static final int tv_duration = 2131297292;
    public static final int tv_favorCount = 2131297307;
    public static final int tv_focus = 2131297308;
    public static final int tv_follow_and_moment_num = 2131297314;
    public static final int tv_gallery_preview_title = 2131297318;
    public static final int tv_generate_poster = 2131297319;
    public static final int tv_group_leader = 2131297325;
    public static final int tv_head_posting_title = 2131297327;
    public static final int tv_leftBtn = 2131297346;
    public static final int tv_like_count = 2131297350;
    public static final int tv_look_num = 2131297366;
    public static final int tv_mainTitle = 2131297367;
    public static final int tv_message = 2131297369;
    public static final int tv_minifigures_label = 2131297373;
    public static final int tv_moneyNum = 2131297375;
    public static final int tv_moneySymbol = 2131297376;
    public static final int tv_more = 2131297377;
    public static final int tv_my_purchased_count = 2131297380;
    public static final int tv_negative = 2131297387;
    public static final int tv_no_message = 2131297396;
    public static final int tv_no_network = 2131297397;
    public static final int tv_out_of_print = 2131297415;
    public static final int tv_page_views = 2131297416;
    public static final int tv_parts_label = 2131297418;
    public static final int tv_paymentWayName = 2131297420;
    public static final int tv_positive = 2131297428;
    public static final int tv_postProductName = 2131297431;
    public static final int tv_postProductSalePrice = 2131297432;
    public static final int tv_price_rate = 2131297438;
    public static final int tv_price_trend = 2131297440;
    public static final int tv_purchased_value_label = 2131297453;
    public static final int tv_ranking_list_title = 2131297456;
    public static final int tv_readCount = 2131297457;
    public static final int tv_reportTitle = 2131297473;
    public static final int tv_reward = 2131297477;
    public static final int tv_rightBtn = 2131297478;
    /**
     * tv_savePic is 2131297484, between tv_saveImg (2131297483) and tv_save_content (2131297486).
     * tv_save (2131297482) and ll_save (2131296826) are yet other values.
     */
    public static final int tv_savePic = 2131297484;
    public static final int tv_second_place_avatar_border = 2131297495;
    public static final int tv_second_place_ranking_border = 2131297496;
    public static final int tv_second_place_top_bg = 2131297497;
    public static final int tv_second_place_value_title = 2131297500;
    public static final int tv_selectPayWayText = 2131297502;
    public static final int tv_send_comment = 2131297506;
    public static final int tv_shareCount = 2131297513;
    public static final int tv_sharePosterText = 2131297514;
    public static final int tv_special_column_attitude_count = 2131297525;
    public static final int tv_special_column_content = 2131297526;
    public static final int tv_special_column_identify = 2131297527;
    public static final int tv_special_column_user_name = 2131297528;
    public static final int tv_subTitle1 = 2131297533;
    public static final int tv_subTitle2 = 2131297534;
    public static final int tv_subscription_desc = 2131297538;
    public static final int tv_subtract_num = 2131297539;
    public static final int tv_suits_label = 2131297542;
    public static final int tv_talent_desc = 2131297552;
    public static final int tv_third_place_avatar_border = 2131297555;
    public static final int tv_third_place_ranking_border = 2131297556;
    public static final int tv_third_place_top_bg = 2131297557;
    public static final int tv_third_place_value_title = 2131297560;
    public static final int tv_title_right = 2131297567;
    public static final int tv_title_text = 2131297568;
    public static final int tv_title_user_avatar = 2131297569;
    public static final int tv_top = 2131297571;
    public static final int tv_updateTitle = 2131297591;
    public static final int tv_update_desc = 2131297592;
    public static final int tv_update_now = 2131297593;
    public static final int tv_upload_drawing_hint = 2131297597;
    public static final int tv_versionName = 2131297606;
    public static final int tv_videoType = 2131297607;
    /**
     * tv_video_attitudeCount is 2131297612, one below tv_video_attitude_count (2131297613)
     * declared earlier. Both spellings exist as separate constants.
     */
    public static final int tv_video_attitudeCount = 2131297612;
    public static final int tv_video_bg = 2131297614;
    public static final int tv_video_close = 2131297615;
    public static final int tv_video_commentCount = 2131297616;
    public static final int tv_video_favorCount = 2131297618;
    public static final int tv_video_look_num = 2131297620;
    public static final int tv_video_play_num = 2131297621;
    public static final int tv_video_shareCount = 2131297622;
    public static final int tv_video_size = 2131297623;
    public static final int tv_view_drawing = 2131297627;
    public static final int tv_volume = 2131297628;
    public static final int tv_water_nameBy = 2131297630;
    public static final int unchecked = 2131297634;
    public static final int uniform = 2131297635;
    public static final int unlabeled = 2131297636;
    public static final int up = 2131297637;
    public static final int useLogo = 2131297638;
    public static final int v_gradient = 2131297644;
    public static final int v_placeholderSpace = 2131297652;
    public static final int v_verticalLine = 2131297655;
    public static final int video_current_time = 2131297658;
    public static final int video_item = 2131297659;
    public static final int video_quality_wrapper_area = 2131297661;
    public static final int view_bottom = 2131297667;
    public static final int view_bottom_bg = 2131297669;
    public static final int view_bottom_gradient = 2131297670;
    public static final int view_center = 2131297672;
    public static final int view_champion_bg = 2131297674;
    public static final int view_choose_topic = 2131297678;
    public static final int view_circle_bg = 2131297679;
    public static final int view_ctl1 = 2131297680;
    public static final int view_good_info_10dp_top = 2131297685;
    /**
     * view_line2 and view_line3 are 2131297687 and 2131297688, the two values after view_line
     * (2131297686). Other line names such as view_line_bottom (2131297690) and view_line_left
     * (2131297693) follow with gaps.
     */
    public static final int view_line2 = 2131297687;
    public static final int view_line3 = 2131297688;
    public static final int view_line_bottom = 2131297690;
    public static final int view_line_cancel = 2131297691;
    public static final int view_line_center = 2131297692;
    public static final int view_line_left = 2131297693;
    public static final int view_line_right = 2131297695;
    public static final int view_middle_bg = 2131297697;
    public static final int view_minifigures_info = 2131297698;
    public static final int view_offset_helper = 2131297702;
    public static final int view_other_action_line = 2131297703;
    public static final int view_overlay = 2131297704;
    public static final int view_parts_info = 2131297706;
    public static final int view_purchased_info = 2131297708;
    public static final int view_second_place_bg = 2131297713;
    public static final int view_share_line = 2131297715;
    public static final int view_show_case_info = 2131297716;
    public static final int view_show_case_info_bg = 2131297717;
    public static final int view_space = 2131297718;
    public static final int view_space_bg = 2131297719;
    public static final int view_stroke = 2131297722;
    public static final int view_suits_info = 2131297723;
    public static final int view_tab_bg = 2131297724;
    public static final int view_third_place_bg = 2131297726;
    public static final int view_title = 2131297727;
    public static final int view_top_line = 2131297732;
    public static final int view_wish_list_bg = 2131297735;
    /**
     * visible is 2131297736, an ordinary int key like the rest. It is not a visibility flag value,
     * as noted at gone.
     */
    public static final int visible = 2131297736;
    public static final int volume_image_tip = 2131297737;
    public static final int volume_progressbar = 2131297738;
    public static final int vp_scanBigImage = 2131297743;
    public static final int vs_base_title = 2131297744;
    /**
     * wrap (2131297749) and wrap_content (2131297750) are int constants, not text. Comparing them
     * with a string such as "wrap_content" never matches; a name-to-value conversion has to go
     * through the field names, as with getField.
     */
    public static final int wrap = 2131297749;
    public static final int wrap_content = 2131297750;
}
