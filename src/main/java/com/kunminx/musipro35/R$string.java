/*
 * Binds each string resource name to an Android resource id that shares package byte 0x7f and type
 * byte 0x14. Entries step by one from 0x011c to 0x0146 in code-point order of the names, which
 * yields 43 distinct constants. These values only identify strings; no string text appears in this
 * class.
 */
package com.kunminx.musipro35;

/**
 * The class is final and stateless like its sibling classes. Each field is a compile-time constant
 * that can serve as a switch case label.
 */
public final class R$string {
    /**
     * Worked decomposition: 0x7f14011c is package 0x7f, type 0x14 and entry 0x011c, or 284 in
     * decimal, the lowest in this class.
     */
    public static final int mbridge_cm_feedback_btn_text = 0x7f14011c;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f14011d;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f14011e;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f14011f;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f140120;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f140121;
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f140122;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f140123;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f140124;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f140125;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f140126;
    public static final int mbridge_cm_feedback_dialog_title = 0x7f140127;
    public static final int mbridge_download_notify_cancel = 0x7f140128;
    public static final int mbridge_download_notify_continue = 0x7f140129;
    public static final int mbridge_download_notify_download_failed = 0x7f14012a;
    public static final int mbridge_download_notify_download_finish_to_install = 0x7f14012b;
    public static final int mbridge_download_notify_download_interrupt = 0x7f14012c;
    /**
     * mbridge_download_notify_downloading comes after the download_ names because, at the first
     * character where they differ, the underscore (95) ranks below i (105).
     */
    public static final int mbridge_download_notify_downloading = 0x7f14012d;
    public static final int mbridge_download_notify_ins = 0x7f14012e;
    public static final int mbridge_download_notify_ins_progress_des = 0x7f14012f;
    public static final int mbridge_download_notify_network_error = 0x7f140130;
    public static final int mbridge_download_notify_open = 0x7f140131;
    public static final int mbridge_download_notify_open_progress_des = 0x7f140132;
    public static final int mbridge_download_notify_pause = 0x7f140133;
    public static final int mbridge_download_notify_prefix_download = 0x7f140134;
    public static final int mbridge_download_notify_prefix_pause = 0x7f140135;
    public static final int mbridge_download_notify_start_download = 0x7f140136;
    public static final int mbridge_download_notify_update_finish_to_install = 0x7f140137;
    public static final int mbridge_download_notify_update_package = 0x7f140138;
    public static final int mbridge_reward_appdesc = 0x7f140139;
    public static final int mbridge_reward_apptitle = 0x7f14013a;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f14013b;
    public static final int mbridge_reward_endcard_ad = 0x7f14013c;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f14013d;
    public static final int mbridge_reward_heat_count_unit = 0x7f14013e;
    public static final int mbridge_reward_install = 0x7f14013f;
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f140140;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f140141;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f140142;
    public static final int mbridge_reward_viewed_text_str = 0x7f140143;
    public static final int mbridge_splash_count_time_can_skip = 0x7f140144;
    public static final int mbridge_splash_count_time_can_skip_not = 0x7f140145;
    /**
     * The highest entry, 0x0146, is 326 in decimal, and 326 minus 284 plus one gives the 43
     * constants with no gap.
     */
    public static final int mbridge_splash_count_time_can_skip_s = 0x7f140146;
}
