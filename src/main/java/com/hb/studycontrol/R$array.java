/*
 * Holds three array resource IDs, numbered 0x7f0a0000 through 0x7f0a0002.
 */
package com.hb.studycontrol;

public final class R$array {
    public static int user_levelname=0x7f0a0000;
    public static int course_playbuttons=0x7f0a0001;
    public static int courseinfo_tabs=0x7f0a0002;
}
