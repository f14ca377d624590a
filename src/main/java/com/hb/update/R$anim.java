/*
 * Gives each animation name a fixed int identifier through a public static field, running
 * consecutively from 2130968576 for activity_open to 2130968586 for scale, so the eleven values
 * never collide.
 */
package com.hb.update;

public final class R$anim {
    public static int activity_open = 2130968576;
    public static int dd_mask_in = 2130968577;
    public static int dd_mask_out = 2130968578;
    public static int dd_menu_in = 2130968579;
    public static int dd_menu_out = 2130968580;
    public static int dialog_right_in_anim = 2130968581;
    public static int dialog_right_out_anim = 2130968582;
    public static int loading = 2130968583;
    public static int photo_dialog_in_anim = 2130968584;
    public static int photo_dialog_out_anim = 2130968585;
    public static int scale = 2130968586;
}
