/*
 * Binds each layout name to an Android resource id that shares package byte 0x7f and type byte
 * 0x0d. Entries run contiguously from 0x011a to 0x0148 in code-point order of the names. That span
 * is 0x2e plus one, or 47 constants, so no two layouts share a value. Each field is a compile-time
 * constant whose value is fixed into reading code when that code is compiled.
 */
package com.kunminx.musipro35;

public final class R$layout {
    /**
     * First entry: 0x7f0d011a splits into package 0x7f, type 0x0d and entry 0x011a, which is 282
     * in decimal.
     */
    public static final int mbridge_activity = 0x7f0d011a;
    public static final int mbridge_alertview_layout = 0x7f0d011b;
    public static final int mbridge_bt_container = 0x7f0d011c;
    public static final int mbridge_cm_alertview = 0x7f0d011d;
    public static final int mbridge_cm_feedback_notice_layout = 0x7f0d011e;
    public static final int mbridge_cm_feedbackview = 0x7f0d011f;
    public static final int mbridge_cm_loading_layout = 0x7f0d0120;
    public static final int mbridge_interstitial_activity = 0x7f0d0121;
    public static final int mbridge_more_offer_activity = 0x7f0d0122;
    public static final int mbridge_nativex_fullbasescreen = 0x7f0d0123;
    public static final int mbridge_nativex_fullscreen_top = 0x7f0d0124;
    public static final int mbridge_nativex_mbmediaview = 0x7f0d0125;
    public static final int mbridge_nativex_playerview = 0x7f0d0126;
    public static final int mbridge_order_layout_item = 0x7f0d0127;
    public static final int mbridge_order_layout_list_landscape = 0x7f0d0128;
    public static final int mbridge_order_layout_list_portrait = 0x7f0d0129;
    public static final int mbridge_playercommon_player_view = 0x7f0d012a;
    public static final int mbridge_reward_activity_video_templete = 0x7f0d012b;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d012c;
    public static final int mbridge_reward_clickable_cta = 0x7f0d012d;
    public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d012e;
    /**
     * A numeric suffix after an underscore sorts after the bare name. So
     * mbridge_reward_end_card_layout_landscape (0x012e) is followed by its _1302 form (0x012f)
     * before the portrait pair starts.
     */
    public static final int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d012f;
    public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0130;
    public static final int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d0131;
    public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d0132;
    public static final int mbridge_reward_endcard_h5 = 0x7f0d0133;
    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d0134;
    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d0135;
    public static final int mbridge_reward_endcard_native_hor = 0x7f0d0136;
    public static final int mbridge_reward_endcard_native_land = 0x7f0d0137;
    public static final int mbridge_reward_endcard_vast = 0x7f0d0138;
    public static final int mbridge_reward_layer_floor = 0x7f0d0139;
    /**
     * Digits are compared as characters, not as numbers. _302, _5002010, _802, _902 and _904
     * follow one another because 3, 5, 8 and 9 rise in code point, so 5002010 lands between 302
     * and 802. _bottom and _half_portrait come after them, since letters sort above digits.
     */
    public static final int mbridge_reward_layer_floor_302 = 0x7f0d013a;
    public static final int mbridge_reward_layer_floor_5002010 = 0x7f0d013b;
    public static final int mbridge_reward_layer_floor_802 = 0x7f0d013c;
    public static final int mbridge_reward_layer_floor_902 = 0x7f0d013d;
    public static final int mbridge_reward_layer_floor_904 = 0x7f0d013e;
    public static final int mbridge_reward_layer_floor_bottom = 0x7f0d013f;
    public static final int mbridge_reward_layer_floor_half_portrait = 0x7f0d0140;
    public static final int mbridge_reward_more_offer_view = 0x7f0d0141;
    public static final int mbridge_reward_videoend_cover = 0x7f0d0142;
    public static final int mbridge_reward_videoview_item = 0x7f0d0143;
    public static final int mbridge_reward_view_tag_item = 0x7f0d0144;
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d0145;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d0146;
    public static final int mbridge_splash_landscape = 0x7f0d0147;
    /**
     * The last entry, 0x0148, is 328 in decimal; 328 minus 282 plus one gives the 47 constants.
     */
    public static final int mbridge_splash_portrait = 0x7f0d0148;
}
