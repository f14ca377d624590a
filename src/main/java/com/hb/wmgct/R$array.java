/*
 * Holds three named int constants that javac inlines into every reader at compile time.
 */
package com.hb.wmgct;

public final class R$array {
    /**
     * Fields are in name order, but values run the other way: user_levelname is 2131361792,
     * course_playbuttons 2131361793 and courseinfo_tabs 2131361794, so field order says nothing
     * about value order.
     */
    public static final int courseinfo_tabs = 2131361794;
    public static final int course_playbuttons = 2131361793;
    public static final int user_levelname = 2131361792;
}
