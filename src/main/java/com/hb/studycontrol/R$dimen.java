/*
 * Holds dimension resource IDs as static ints. The values fill 0x7f090000 through 0x7f09001c with
 * each entry used once, but declaration order often departs from that numbering.
 */
package com.hb.studycontrol;

public final class R$dimen {
    /**
     * player_button_margin is entry 0x01 and player_button_padding is 0x00. Below them,
     * player_button_height is 0x05 and player_button_width is 0x04, so these pairs cannot be
     * matched to IDs by their order.
     */
    public static int player_button_margin=0x7f090001;
    public static int player_button_padding=0x7f090000;
    public static int pdf_control_bottom_height=0x7f090002;
    public static int pdf_small_control_bottom_height=0x7f090003;
    public static int player_button_height=0x7f090005;
    public static int player_button_width=0x7f090004;
    public static int h0=0x7f090006;
    public static int h1=0x7f090007;
    public static int h2=0x7f090008;
    public static int h3=0x7f090009;
    public static int h4=0x7f09000a;
    public static int h5=0x7f09000b;
    public static int h6=0x7f09000c;
    public static int header_height=0x7f09000d;
    public static int header_side_min_width=0x7f09000e;
    public static int base_pad=0x7f09000f;
    public static int category_tab_text=0x7f090010;
    /**
     * The quiz, paper and top_category fields run 0x12, 0x14, 0x13, 0x11 in declaration order.
     * paper_paddingbottom_negative is a separate entry from paper_paddingbottom.
     */
    public static int quiz_padding_leftright=0x7f090012;
    public static int paper_paddingbottom_negative=0x7f090014;
    public static int paper_paddingbottom=0x7f090013;
    public static int top_category_height=0x7f090011;
    public static int content_paddingleft=0x7f090015;
    public static int content_paddingright=0x7f090016;
    public static int courselist_logo_width=0x7f090017;
    public static int courselist_logo_height=0x7f090018;
    public static int courselist_logo_corner_radius=0x7f090019;
    public static int commoditylist_logo_width=0x7f09001a;
    public static int commoditylist_logo_height=0x7f09001b;
    public static int studystage_padding_leftright=0x7f09001c;
}
