/*
 * Holds integer ids for dimension resources under type byte 0x09, listed by name; the ids run from
 * 0x7f090000 (player_button_padding) to 0x7f09001c (studystage_padding_leftright).
 */
package com.hb.cas;

public final class R$dimen {
	public static int base_pad = 0x7f09000f;
	public static int category_tab_text = 0x7f090010;
	public static int commoditylist_logo_height = 0x7f09001b;
	public static int commoditylist_logo_width = 0x7f09001a;
	public static int content_paddingleft = 0x7f090015;
	public static int content_paddingright = 0x7f090016;
	public static int courselist_logo_corner_radius = 0x7f090019;
	public static int courselist_logo_height = 0x7f090018;
	public static int courselist_logo_width = 0x7f090017;
	/**
	 * h0 to h6 take seven consecutive indexes, 0x06 to 0x0c; for example, h3 is 0x7f090009.
	 */
	public static int h0 = 0x7f090006;
	public static int h1 = 0x7f090007;
	public static int h2 = 0x7f090008;
	public static int h3 = 0x7f090009;
	public static int h4 = 0x7f09000a;
	public static int h5 = 0x7f09000b;
	public static int h6 = 0x7f09000c;
	public static int header_height = 0x7f09000d;
	public static int header_side_min_width = 0x7f09000e;
	/**
	 * paper_paddingbottom (0x13) and paper_paddingbottom_negative (0x14) are separate entries, and
	 * each one is resolved on its own.
	 */
	public static int paper_paddingbottom = 0x7f090013;
	public static int paper_paddingbottom_negative = 0x7f090014;
	public static int pdf_control_bottom_height = 0x7f090002;
	public static int pdf_small_control_bottom_height = 0x7f090003;
	/**
	 * The player_button ids are padding 0x00, margin 0x01, width 0x04 and height 0x05, with the
	 * two pdf control heights at 0x02 and 0x03 between them.
	 */
	public static int player_button_height = 0x7f090005;
	public static int player_button_margin = 0x7f090001;
	public static int player_button_padding = 0x7f090000;
	public static int player_button_width = 0x7f090004;
	public static int quiz_padding_leftright = 0x7f090012;
	public static int studystage_padding_leftright = 0x7f09001c;
	public static int top_category_height = 0x7f090011;
}
