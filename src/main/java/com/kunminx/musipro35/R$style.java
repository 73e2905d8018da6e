/*
 * Holds four style resource ids, 0x7f1504c6 through 0x7f1504c9, sharing package byte 0x7f and type
 * byte 0x15.
 */
package com.kunminx.musipro35;

public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f1504c6;
    public static final int mbridge_reward_theme = 0x7f1504c7;
    public static final int mbridge_transparent_common_activity_style = 0x7f1504c8;
    public static final int mbridge_transparent_theme = 0x7f1504c9;
}
