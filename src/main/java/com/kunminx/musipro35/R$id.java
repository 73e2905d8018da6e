/*
 * Binds each view id name to a fixed 32-bit Android resource id of the form 0xPPTTEEEE; every
 * value here shares package byte 0x7f and type byte 0x0a and differs only in its 16-bit entry
 * index. Nothing executes here: the class only holds public static final int constants, so other
 * code can name an id instead of writing its number. Entry indexes climb by exactly one per
 * constant, in code-point order of the names, from 0x0817 to 0x08d1. So the 187 values are all
 * distinct, and a name's value follows from its place in the sorted list.
 */
package com.kunminx.musipro35;

/**
 * The class is final and has no members other than constants, so it cannot be extended and an
 * instance would hold no state. Code reads the fields statically, for example
 * R$id.mbridge_tv_title.
 */
public final class R$id {
    /**
     * Worked decomposition: 0x7f0a0817 splits into package 0x7f, type 0x0a and entry 0x0817, which
     * is 2071 in decimal and the lowest entry in this class. Because 0x7f is below 0x80 the sign
     * bit is clear, so every constant here is a positive int.
     */
    public static final int mbridgeAttached = 0x7f0a0817;
    /**
     * Each initializer is a constant expression, so under Java's rules the field is a constant
     * variable. It may serve as a case label in a switch over an id. Code that reads it takes the
     * literal value fixed when that code was compiled, so editing a number here does not reach
     * callers compiled earlier.
     */
    public static final int mbridgeClicked = 0x7f0a0818;
    /**
     * The three camelCase names come before every underscore name because sorting is by code
     * point. After the shared mbridge prefix, uppercase A (65) and D (68) sort below the
     * underscore (95).
     */
    public static final int mbridgeDetached = 0x7f0a0819;
    /**
     * From here on, names share the mbridge_ prefix and are compared one character at a time after
     * it. A shorter name that is a prefix of a longer one comes first, as mbridge_bt_container
     * does before mbridge_bt_container_root.
     */
    public static final int mbridge_alertview_close_button = 0x7f0a081a;
    public static final int mbridge_alertview_contentview = 0x7f0a081b;
    public static final int mbridge_alertview_continue_button = 0x7f0a081c;
    public static final int mbridge_alertview_titleview = 0x7f0a081d;
    public static final int mbridge_animation_click_view = 0x7f0a081e;
    public static final int mbridge_bottom_finger_bg = 0x7f0a081f;
    public static final int mbridge_bottom_icon_iv = 0x7f0a0820;
    public static final int mbridge_bottom_item_rl = 0x7f0a0821;
    public static final int mbridge_bottom_iv = 0x7f0a0822;
    public static final int mbridge_bottom_play_bg = 0x7f0a0823;
    public static final int mbridge_bottom_ration = 0x7f0a0824;
    public static final int mbridge_bottom_title_tv = 0x7f0a0825;
    public static final int mbridge_bt_container = 0x7f0a0826;
    public static final int mbridge_bt_container_root = 0x7f0a0827;
    public static final int mbridge_center_view = 0x7f0a0828;
    public static final int mbridge_choice_frl = 0x7f0a0829;
    public static final int mbridge_choice_one_countdown_tv = 0x7f0a082a;
    public static final int mbridge_cta_layout = 0x7f0a082b;
    public static final int mbridge_ec_layout_center = 0x7f0a082c;
    public static final int mbridge_ec_layout_top = 0x7f0a082d;
    public static final int mbridge_full_animation_content = 0x7f0a082e;
    public static final int mbridge_full_animation_player = 0x7f0a082f;
    /**
     * Position check: this constant sits 25 places after the first, and 0x0817 plus 25 (0x19)
     * gives 0x0830, which matches its value. The same arithmetic recovers any entry's place in the
     * sequence.
     */
    public static final int mbridge_full_iv_close = 0x7f0a0830;
    public static final int mbridge_full_pb_loading = 0x7f0a0831;
    public static final int mbridge_full_player_parent = 0x7f0a0832;
    public static final int mbridge_full_rl_close = 0x7f0a0833;
    public static final int mbridge_full_rl_playcontainer = 0x7f0a0834;
    public static final int mbridge_full_tv_display_content = 0x7f0a0835;
    public static final int mbridge_full_tv_display_description = 0x7f0a0836;
    public static final int mbridge_full_tv_display_icon = 0x7f0a0837;
    public static final int mbridge_full_tv_display_title = 0x7f0a0838;
    public static final int mbridge_full_tv_feeds_star = 0x7f0a0839;
    public static final int mbridge_full_tv_install = 0x7f0a083a;
    public static final int mbridge_interstitial_iv_close = 0x7f0a083b;
    public static final int mbridge_interstitial_pb = 0x7f0a083c;
    public static final int mbridge_interstitial_wv = 0x7f0a083d;
    public static final int mbridge_iv_adbanner = 0x7f0a083e;
    public static final int mbridge_iv_adbanner_bg = 0x7f0a083f;
    public static final int mbridge_iv_appicon = 0x7f0a0840;
    public static final int mbridge_iv_close = 0x7f0a0841;
    public static final int mbridge_iv_flag = 0x7f0a0842;
    public static final int mbridge_iv_icon = 0x7f0a0843;
    public static final int mbridge_iv_iconbg = 0x7f0a0844;
    public static final int mbridge_iv_link = 0x7f0a0845;
    public static final int mbridge_iv_logo = 0x7f0a0846;
    public static final int mbridge_iv_pause = 0x7f0a0847;
    public static final int mbridge_iv_play = 0x7f0a0848;
    public static final int mbridge_iv_playend_pic = 0x7f0a0849;
    public static final int mbridge_iv_sound = 0x7f0a084a;
    public static final int mbridge_iv_sound_animation = 0x7f0a084b;
    public static final int mbridge_iv_vastclose = 0x7f0a084c;
    public static final int mbridge_iv_vastok = 0x7f0a084d;
    /**
     * The uppercase L inside mbridge_layout_bottomLayout does not affect its place. Its neighbours
     * already differ earlier: i comes before l against iv_vastok, and a comes before l against
     * ll_loading.
     */
    public static final int mbridge_layout_bottomLayout = 0x7f0a084e;
    public static final int mbridge_ll_loading = 0x7f0a084f;
    public static final int mbridge_ll_playerview_container = 0x7f0a0850;
    public static final int mbridge_lv_desc_tv = 0x7f0a0851;
    public static final int mbridge_lv_icon_iv = 0x7f0a0852;
    public static final int mbridge_lv_item_rl = 0x7f0a0853;
    public static final int mbridge_lv_iv = 0x7f0a0854;
    public static final int mbridge_lv_iv_bg = 0x7f0a0855;
    public static final int mbridge_lv_iv_burl = 0x7f0a0856;
    public static final int mbridge_lv_iv_cover = 0x7f0a0857;
    public static final int mbridge_lv_sv_starlevel = 0x7f0a0858;
    public static final int mbridge_lv_title_tv = 0x7f0a0859;
    public static final int mbridge_lv_tv_install = 0x7f0a085a;
    public static final int mbridge_more_offer_ll_item = 0x7f0a085b;
    /**
     * mbridge_more_offer_ll_item sorts before mbridge_moreoffer_hls because, at the first
     * character where they differ, the underscore (95) is below the letter o (111).
     */
    public static final int mbridge_moreoffer_hls = 0x7f0a085c;
    public static final int mbridge_my_big_img = 0x7f0a085d;
    public static final int mbridge_native_ec_controller = 0x7f0a085e;
    public static final int mbridge_native_ec_layer_layout = 0x7f0a085f;
    public static final int mbridge_native_ec_layout = 0x7f0a0860;
    public static final int mbridge_native_ec_rl = 0x7f0a0861;
    public static final int mbridge_native_endcard_feed_btn = 0x7f0a0862;
    public static final int mbridge_native_order_camp_controller = 0x7f0a0863;
    public static final int mbridge_native_order_camp_feed_btn = 0x7f0a0864;
    public static final int mbridge_native_pb = 0x7f0a0865;
    public static final int mbridge_native_rl_root = 0x7f0a0866;
    public static final int mbridge_nativex_webview_layout = 0x7f0a0867;
    public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0868;
    public static final int mbridge_order_view_h_lv = 0x7f0a0869;
    public static final int mbridge_order_view_iv_close = 0x7f0a086a;
    public static final int mbridge_order_view_lv = 0x7f0a086b;
    public static final int mbridge_order_viewed_tv = 0x7f0a086c;
    public static final int mbridge_playercommon_ll_loading = 0x7f0a086d;
    public static final int mbridge_playercommon_ll_sur_container = 0x7f0a086e;
    public static final int mbridge_playercommon_rl_root = 0x7f0a086f;
    public static final int mbridge_progress = 0x7f0a0870;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 differ only by suffix, yet
     * each holds its own entry: 0x0870, 0x0871 and 0x0872. Lookups must use the exact name, since
     * no two of these values coincide.
     */
    public static final int mbridge_progressBar = 0x7f0a0871;
    public static final int mbridge_progressBar1 = 0x7f0a0872;
    public static final int mbridge_reward_bottom_layout = 0x7f0a0873;
    public static final int mbridge_reward_bottom_widget = 0x7f0a0874;
    public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0875;
    public static final int mbridge_reward_click_tv = 0x7f0a0876;
    public static final int mbridge_reward_cta_layout = 0x7f0a0877;
    public static final int mbridge_reward_desc_tv = 0x7f0a0878;
    public static final int mbridge_reward_end_card_item_iv = 0x7f0a0879;
    public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a087a;
    public static final int mbridge_reward_end_card_like_tv = 0x7f0a087b;
    public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a087c;
    public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a087d;
    public static final int mbridge_reward_header_layout = 0x7f0a087e;
    public static final int mbridge_reward_icon_riv = 0x7f0a087f;
    public static final int mbridge_reward_logo_iv = 0x7f0a0880;
    public static final int mbridge_reward_popview = 0x7f0a0881;
    public static final int mbridge_reward_root_container = 0x7f0a0882;
    public static final int mbridge_reward_scale_webview_layout = 0x7f0a0883;
    public static final int mbridge_reward_segment_progressbar = 0x7f0a0884;
    public static final int mbridge_reward_stars_mllv = 0x7f0a0885;
    public static final int mbridge_reward_title_tv = 0x7f0a0886;
    public static final int mbridge_rl_content = 0x7f0a0887;
    public static final int mbridge_rl_mediaview_root = 0x7f0a0888;
    public static final int mbridge_rl_playing_close = 0x7f0a0889;
    public static final int mbridge_sound_switch = 0x7f0a088a;
    public static final int mbridge_splash_feedback = 0x7f0a088b;
    public static final int mbridge_splash_iv_foregroundimage = 0x7f0a088c;
    public static final int mbridge_splash_iv_icon = 0x7f0a088d;
    public static final int mbridge_splash_iv_image = 0x7f0a088e;
    public static final int mbridge_splash_iv_image_bg = 0x7f0a088f;
    public static final int mbridge_splash_iv_link = 0x7f0a0890;
    public static final int mbridge_splash_landscape_foreground = 0x7f0a0891;
    public static final int mbridge_splash_layout_appinfo = 0x7f0a0892;
    public static final int mbridge_splash_layout_foreground = 0x7f0a0893;
    public static final int mbridge_splash_topcontroller = 0x7f0a0894;
    public static final int mbridge_splash_tv_adcircle = 0x7f0a0895;
    public static final int mbridge_splash_tv_adrect = 0x7f0a0896;
    public static final int mbridge_splash_tv_app_desc = 0x7f0a0897;
    public static final int mbridge_splash_tv_appinfo = 0x7f0a0898;
    public static final int mbridge_splash_tv_click = 0x7f0a0899;
    public static final int mbridge_splash_tv_permission = 0x7f0a089a;
    public static final int mbridge_splash_tv_privacy = 0x7f0a089b;
    public static final int mbridge_splash_tv_skip = 0x7f0a089c;
    public static final int mbridge_splash_tv_title = 0x7f0a089d;
    public static final int mbridge_sv_starlevel = 0x7f0a089e;
    public static final int mbridge_tag_icon = 0x7f0a089f;
    public static final int mbridge_tag_title = 0x7f0a08a0;
    public static final int mbridge_temp_container = 0x7f0a08a1;
    /**
     * The character right after text decides this run. Uppercase V (86) in mbridge_textView
     * precedes the underscore (95) in mbridge_text_layout, which precedes the u (117) in
     * mbridge_textureview, giving entries 0x08a2, 0x08a3 and 0x08a4.
     */
    public static final int mbridge_textView = 0x7f0a08a2;
    public static final int mbridge_text_layout = 0x7f0a08a3;
    public static final int mbridge_textureview = 0x7f0a08a4;
    public static final int mbridge_title_layout = 0x7f0a08a5;
    public static final int mbridge_top_control = 0x7f0a08a6;
    public static final int mbridge_top_finger_bg = 0x7f0a08a7;
    public static final int mbridge_top_icon_iv = 0x7f0a08a8;
    public static final int mbridge_top_item_rl = 0x7f0a08a9;
    public static final int mbridge_top_iv = 0x7f0a08aa;
    public static final int mbridge_top_play_bg = 0x7f0a08ab;
    public static final int mbridge_top_ration = 0x7f0a08ac;
    public static final int mbridge_top_title_tv = 0x7f0a08ad;
    public static final int mbridge_tv_appdesc = 0x7f0a08ae;
    public static final int mbridge_tv_apptitle = 0x7f0a08af;
    public static final int mbridge_tv_count = 0x7f0a08b0;
    public static final int mbridge_tv_cta = 0x7f0a08b1;
    public static final int mbridge_tv_desc = 0x7f0a08b2;
    public static final int mbridge_tv_flag = 0x7f0a08b3;
    public static final int mbridge_tv_install = 0x7f0a08b4;
    public static final int mbridge_tv_number = 0x7f0a08b5;
    public static final int mbridge_tv_number_layout = 0x7f0a08b6;
    public static final int mbridge_tv_reward_status = 0x7f0a08b7;
    public static final int mbridge_tv_title = 0x7f0a08b8;
    public static final int mbridge_tv_vasttag = 0x7f0a08b9;
    public static final int mbridge_tv_vasttitle = 0x7f0a08ba;
    public static final int mbridge_vec_btn = 0x7f0a08bb;
    public static final int mbridge_vec_iv_close = 0x7f0a08bc;
    public static final int mbridge_vec_iv_icon = 0x7f0a08bd;
    public static final int mbridge_vec_tv_desc = 0x7f0a08be;
    public static final int mbridge_vec_tv_title = 0x7f0a08bf;
    public static final int mbridge_vfpv = 0x7f0a08c0;
    public static final int mbridge_vfpv_fl = 0x7f0a08c1;
    public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a08c2;
    public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a08c3;
    public static final int mbridge_video_common_alertview_contentview = 0x7f0a08c4;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a08c5;
    public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a08c6;
    public static final int mbridge_video_common_alertview_titleview = 0x7f0a08c7;
    public static final int mbridge_video_progress_bar = 0x7f0a08c8;
    public static final int mbridge_video_templete_container = 0x7f0a08c9;
    public static final int mbridge_video_templete_progressbar = 0x7f0a08ca;
    public static final int mbridge_video_templete_videoview = 0x7f0a08cb;
    public static final int mbridge_video_templete_webview_parent = 0x7f0a08cc;
    /**
     * mbridge_videoview_bg lands after the whole mbridge_video_ block, since the underscore (95)
     * in video_ is below the v (118) in videov; its entry is 0x08cd.
     */
    public static final int mbridge_videoview_bg = 0x7f0a08cd;
    public static final int mbridge_view_cover = 0x7f0a08ce;
    public static final int mbridge_viewgroup_ctaroot = 0x7f0a08cf;
    public static final int mbridge_windwv_close = 0x7f0a08d0;
    /**
     * This is the last and highest constant: entry 0x08d1 is 2257 in decimal. 2257 minus 2071 plus
     * one gives the 187 constants in this class, with no gap in the numbering.
     */
    public static final int mbridge_windwv_content_rl = 0x7f0a08d1;
}
