/*
 * Gives each dimension name an int identifier; the 29 fields take every value from 2131296256 to
 * 2131296284 once each. Names can repeat across sibling classes: category_tab_text is 2131296272
 * here but 2131099709 in the color class, so the class name decides which value is meant.
 */
package com.hb.update;

public final class R$dimen {
    public static int base_pad = 2131296271;
    public static int category_tab_text = 2131296272;
    public static int commoditylist_logo_height = 2131296283;
    public static int commoditylist_logo_width = 2131296282;
    public static int content_paddingleft = 2131296277;
    public static int content_paddingright = 2131296278;
    public static int courselist_logo_corner_radius = 2131296281;
    public static int courselist_logo_height = 2131296280;
    public static int courselist_logo_width = 2131296279;
    /**
     * h0 to h6 take the consecutive values 2131296262 to 2131296268, directly after
     * player_button_height at 2131296261.
     */
    public static int h0 = 2131296262;
    public static int h1 = 2131296263;
    public static int h2 = 2131296264;
    public static int h3 = 2131296265;
    public static int h4 = 2131296266;
    public static int h5 = 2131296267;
    public static int h6 = 2131296268;
    public static int header_height = 2131296269;
    public static int header_side_min_width = 2131296270;
    /**
     * paper_paddingbottom and paper_paddingbottom_negative are separate identifiers, 2131296275
     * and 2131296276; neither value is computed from the other.
     */
    public static int paper_paddingbottom = 2131296275;
    public static int paper_paddingbottom_negative = 2131296276;
    public static int pdf_control_bottom_height = 2131296258;
    public static int pdf_small_control_bottom_height = 2131296259;
    public static int player_button_height = 2131296261;
    public static int player_button_margin = 2131296257;
    /**
     * player_button_padding holds the lowest value, 2131296256, and player_button_margin the next,
     * 2131296257, ahead of the player button width and height at 2131296260 and 2131296261.
     */
    public static int player_button_padding = 2131296256;
    public static int player_button_width = 2131296260;
    public static int quiz_padding_leftright = 2131296274;
    public static int studystage_padding_leftright = 2131296284;
    public static int top_category_height = 2131296273;
}
