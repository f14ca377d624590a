/*
 * Holds integer ids for array resources, all under type byte 0x0a.
 */
package com.hb.cas;

public final class R$array {
    public static int course_playbuttons = 0x7f0a0001;
    public static int courseinfo_tabs = 0x7f0a0002;
    public static int user_levelname = 0x7f0a0000;
}
