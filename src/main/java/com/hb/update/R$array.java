/*
 * Holds three int identifiers, 2131361792 to 2131361794, listed by name rather than by value, so
 * user_levelname has the lowest value though it comes last.
 */
package com.hb.update;

public final class R$array {
    public static int course_playbuttons = 2131361793;
    public static int courseinfo_tabs = 2131361794;
    public static int user_levelname = 2131361792;
}
