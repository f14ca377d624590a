/*
 * Holds eleven named int constants and no methods or instance state. Each one is a compile-time
 * constant, so javac copies its value into every class that reads it, and those classes see a
 * changed value only after they are recompiled.
 */
package com.hb.wmgct;

public final class R$anim {
    /**
     * Values rise by one in declaration order, from 2130968576 here to 2130968586 for scale, so no
     * two fields in this class share a number.
     */
    public static final int activity_open = 2130968576;
    public static final int dd_mask_in = 2130968577;
    public static final int dd_mask_out = 2130968578;
    public static final int dd_menu_in = 2130968579;
    public static final int dd_menu_out = 2130968580;
    public static final int dialog_right_in_anim = 2130968581;
    public static final int dialog_right_out_anim = 2130968582;
    public static final int loading = 2130968583;
    public static final int photo_dialog_in_anim = 2130968584;
    public static final int photo_dialog_out_anim = 2130968585;
    public static final int scale = 2130968586;
}
