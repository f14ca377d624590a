/*
 * Maps eleven names to int identifiers that all begin with 0x7f04 and run without gaps from
 * 0x7f040000 (activity_open) to 0x7f04000a (scale).
 */
package com.hb.pdfsdk;

public final class R$anim {
    public static int activity_open = 0x7f040000;
    public static int dd_mask_in = 0x7f040001;
    public static int dd_mask_out = 0x7f040002;
    public static int dd_menu_in = 0x7f040003;
    public static int dd_menu_out = 0x7f040004;
    public static int dialog_right_in_anim = 0x7f040005;
    public static int dialog_right_out_anim = 0x7f040006;
    public static int loading = 0x7f040007;
    public static int photo_dialog_in_anim = 0x7f040008;
    public static int photo_dialog_out_anim = 0x7f040009;
    public static int scale = 0x7f04000a;
}
