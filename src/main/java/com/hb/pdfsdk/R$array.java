/*
 * Holds three int identifiers, 0x7f0a0000 to 0x7f0a0002, declared out of numeric order.
 */
package com.hb.pdfsdk;

public final class R$array {
        public static int course_playbuttons = 0x7f0a0001;
        public static int courseinfo_tabs = 0x7f0a0002;
        public static int user_levelname = 0x7f0a0000;
}
