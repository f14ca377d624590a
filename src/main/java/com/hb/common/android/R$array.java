/*
 * Holds three array resource ids; user_levelname is listed last but has the lowest, 0x7f0a0000.
 */
package com.hb.common.android;

public final class R$array {
    public static int course_playbuttons = 0x7f0a0001;
    public static int courseinfo_tabs = 0x7f0a0002;
    public static int user_levelname = 0x7f0a0000;
}
