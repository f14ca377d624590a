/*
 * Holds 29 named int constants whose values fill 2131296256 through 2131296284 with no gap and no
 * repeat. Like every constant variable, each one is inlined into reading classes at compile time.
 */
package com.hb.wmgct;

public final class R$dimen {
    public static final int base_pad = 2131296271;
    /**
     * category_tab_text shares its simple name with the field of the same name in R$color
     * (2131099709) but holds 2131296272, so the two are not interchangeable.
     */
    public static final int category_tab_text = 2131296272;
    public static final int commoditylist_logo_height = 2131296283;
    public static final int commoditylist_logo_width = 2131296282;
    public static final int content_paddingleft = 2131296277;
    public static final int content_paddingright = 2131296278;
    public static final int courselist_logo_corner_radius = 2131296281;
    public static final int courselist_logo_height = 2131296280;
    public static final int courselist_logo_width = 2131296279;
    /**
     * h0 through h6 take the consecutive values 2131296262 through 2131296268 in name order, so h3
     * is h0 plus 3.
     */
    public static final int h0 = 2131296262;
    public static final int h1 = 2131296263;
    public static final int h2 = 2131296264;
    public static final int h3 = 2131296265;
    public static final int h4 = 2131296266;
    public static final int h5 = 2131296267;
    public static final int h6 = 2131296268;
    public static final int header_height = 2131296269;
    public static final int header_side_min_width = 2131296270;
    public static final int paper_paddingbottom = 2131296275;
    /**
     * paper_paddingbottom_negative is 2131296276, one above paper_paddingbottom. The constant
     * itself is positive whatever its name says.
     */
    public static final int paper_paddingbottom_negative = 2131296276;
    public static final int pdf_control_bottom_height = 2131296258;
    public static final int pdf_small_control_bottom_height = 2131296259;
    public static final int player_button_height = 2131296261;
    public static final int player_button_margin = 2131296257;
    /**
     * player_button_padding (2131296256) and player_button_margin (2131296257) start the range,
     * while player_button_width and player_button_height follow at 2131296260 and 2131296261.
     */
    public static final int player_button_padding = 2131296256;
    public static final int player_button_width = 2131296260;
    public static final int quiz_padding_leftright = 2131296274;
    public static final int studystage_padding_leftright = 2131296284;
    public static final int top_category_height = 2131296273;
}
