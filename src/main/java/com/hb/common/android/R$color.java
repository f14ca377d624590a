/*
 * Assigns each colour name a public static int resource identifier in the 0x7f06 block, across 288
 * fields from 0x7f060000 (canvas) to 0x7f06011f (half_transparent). The lines are sorted by name,
 * not by id, so an id's neighbours must be found by value rather than by line. App-specific names
 * such as countdown, pie or login colours sit among many names that match the CSS colour keywords.
 * No field is final, so each value is read at run time and may be overwritten by any code.
 */
package com.hb.common.android;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers go through the
 * class name and never need an instance.
 */
public final class R$color {
    /**
     * Because these fields are not final, the Java compiler cannot inline them. Each use reads the
     * current value, a switch case label cannot name them, and an assignment anywhere in the
     * program changes the id that every later reader sees.
     */
    public static int adversement_time_down = 0x7f060070;
    public static int aliceblue = 0x7f0600b8;
    public static int answer_card_bg = 0x7f06006f;
    public static int answer_history_bg = 0x7f060072;
    public static int answer_history_line_color = 0x7f060073;
    public static int antiquewhite = 0x7f0600ae;
    public static int aqua = 0x7f06010c;
    public static int aquamarine = 0x7f0600ed;
    public static int azure = 0x7f0600b6;
    /**
     * back (0x7f060011) and black (0x7f060119) differ by one letter but point at unrelated ids far
     * apart in the block, so a mix-up between them still compiles.
     */
    public static int back = 0x7f060011;
    public static int bannser_close_background = 0x7f060081;
    public static int bar_color = 0x7f060030;
    /**
     * bar_color_1 to bar_color_5 interleave with rim_color_1 to rim_color_5. bar_color_1 is
     * 0x7f060061, rim_color_1 is 0x7f060062, bar_color_2 is 0x7f060063, and so on up to
     * rim_color_5 at 0x7f06006a. The unnumbered bar_color and rim_color sit apart, at 0x30 and
     * 0x2f in the low byte.
     */
    public static int bar_color_1 = 0x7f060061;
    public static int bar_color_2 = 0x7f060063;
    public static int bar_color_3 = 0x7f060065;
    public static int bar_color_4 = 0x7f060067;
    public static int bar_color_5 = 0x7f060069;
    public static int bar_data_color = 0x7f060075;
    public static int bar_line_color = 0x7f060076;
    public static int beige = 0x7f0600b3;
    public static int bg_titlebar = 0x7f060020;
    public static int bisque = 0x7f060099;
    public static int black = 0x7f060119;
    public static int blanchedalmond = 0x7f060097;
    /**
     * blue (0x7f06000d) and blueviolet (0x7f06000e) sit side by side in the low range, away from
     * blue_hk (0x7f060038), blue_deep (0x7f060085) and blue_tint (0x7f060086), so a shared prefix
     * says nothing about id order.
     */
    public static int blue = 0x7f06000d;
    public static int blue_deep = 0x7f060085;
    public static int blue_hk = 0x7f060038;
    public static int blue_tint = 0x7f060086;
    public static int blueviolet = 0x7f06000e;
    public static int brown = 0x7f0600db;
    public static int burlywood = 0x7f0600c0;
    /**
     * busy_indicator, button_normal and button_pressed take 0x7f060003 to 0x7f060005. text_normal,
     * text_pressed and the three text_border entries follow, up to 0x7f06000a, so these low ids
     * come before most named colours.
     */
    public static int busy_indicator = 0x7f060003;
    public static int button_normal = 0x7f060004;
    public static int button_pressed = 0x7f060005;
    public static int cadetblue = 0x7f0600fb;
    /**
     * canvas holds the lowest id, 0x7f060000, with toolbar at 0x7f060001 and page_indicator at
     * 0x7f060002.
     */
    public static int canvas = 0x7f060000;
    public static int category_tab_highlight_bg = 0x7f060041;
    public static int category_tab_highlight_dark_bg = 0x7f060042;
    public static int category_tab_highlight_text = 0x7f06003f;
    public static int category_tab_highlight_text_dark = 0x7f060040;
    /**
     * The six category_tab entries use 0x7f06003d to 0x7f060042: first the two text colours, then
     * the two highlight text colours, then the two highlight backgrounds.
     */
    public static int category_tab_text = 0x7f06003d;
    public static int category_tab_text_dark = 0x7f06003e;
    public static int chapter_layout_bg = 0x7f06007c;
    public static int chart_line_color = 0x7f060057;
    public static int chartreuse = 0x7f0600ee;
    public static int childtitle_text = 0x7f060021;
    public static int chocolate = 0x7f0600cb;
    public static int class_change_color = 0x7f060031;
    public static int commodity_info_view = 0x7f06005d;
    public static int common_bg = 0x7f060029;
    public static int common_blue = 0x7f06002d;
    public static int comprehensive_init_color = 0x7f060074;
    public static int cor_about_common_blue = 0x7f060055;
    public static int cor_about_common_text_color = 0x7f060054;
    public static int coral = 0x7f0600a3;
    public static int cornflowerblue = 0x7f0600fa;
    public static int cornsilk = 0x7f060093;
    /**
     * countdown_color_1 to countdown_color_3 are consecutive, 0x7f06006b to 0x7f06006d, directly
     * after the bar and rim colours end at 0x7f06006a.
     */
    public static int countdown_color_1 = 0x7f06006b;
    public static int countdown_color_2 = 0x7f06006c;
    public static int countdown_color_3 = 0x7f06006d;
    public static int course_child_content = 0x7f060058;
    public static int crimson = 0x7f0600c3;
    public static int cyan = 0x7f06010d;
    public static int darkblue = 0x7f060117;
    public static int darkcyan = 0x7f060113;
    public static int darkgoldenrod = 0x7f0600d3;
    public static int darkgray = 0x7f0600da;
    public static int darkgreen = 0x7f060115;
    public static int darkkhaki = 0x7f0600d0;
    public static int darkmagenta = 0x7f0600e4;
    public static int darkolivegreen = 0x7f0600fc;
    public static int darkorange = 0x7f0600a2;
    public static int darkorchid = 0x7f0600dd;
    public static int darkred = 0x7f0600e5;
    public static int darksalmon = 0x7f0600bd;
    public static int darkseagreen = 0x7f0600e2;
    public static int darkslateblue = 0x7f0600ff;
    /**
     * The gray and grey spellings are separate fields with consecutive but different ids, here
     * 0x7f060105 and 0x7f060106. The same holds for dimgray/dimgrey, lightgray/lightgrey,
     * lightslategray/lightslategrey and slategray/slategrey, so changing the id for one spelling
     * leaves the other untouched.
     */
    public static int darkslategray = 0x7f060105;
    public static int darkslategrey = 0x7f060106;
    public static int darkturquoise = 0x7f060111;
    public static int darkviolet = 0x7f0600df;
    public static int deeppink = 0x7f0600a7;
    public static int deepskyblue = 0x7f060112;
    public static int dialog_button_text_normal = 0x7f060050;
    public static int dimgray = 0x7f0600f7;
    public static int dimgrey = 0x7f0600f8;
    public static int divide_color = 0x7f060032;
    public static int divider = 0x7f06003c;
    public static int divider_bottom = 0x7f060023;
    public static int divider_top = 0x7f060022;
    public static int dodgerblue = 0x7f06010a;
    public static int download_manager_bottom_delete_all = 0x7f060080;
    public static int dropdownmenu_line = 0x7f06004e;
    public static int dropdownmenu_selectedcolor = 0x7f06004f;
    public static int evaluation_platform = 0x7f060056;
    public static int firebrick = 0x7f0600d4;
    public static int floralwhite = 0x7f060091;
    public static int font_btn_gray = 0x7f060016;
    public static int font_btn_orange = 0x7f060025;
    public static int font_btn_white = 0x7f060024;
    public static int font_content = 0x7f060019;
    public static int font_light_gray = 0x7f06011b;
    public static int font_list_grey = 0x7f06002b;
    public static int font_list_pink = 0x7f06002c;
    public static int font_more_light_gray = 0x7f060044;
    public static int font_train_last = 0x7f060026;
    public static int font_user = 0x7f060043;
    public static int font_yellow = 0x7f060027;
    public static int forestgreen = 0x7f060108;
    public static int forget_pwd_text = 0x7f060047;
    public static int fuchsia = 0x7f0600a8;
    public static int gainsboro = 0x7f0600c2;
    public static int gallery_backgroud = 0x7f060088;
    public static int ghostwhite = 0x7f0600b0;
    public static int gold = 0x7f06009d;
    public static int goldenrod = 0x7f0600c5;
    /**
     * gray (0x7f0600e8) and grey (0x7f0600e9) follow the same pattern, while middle_grey
     * (0x7f06011c) and font_light_gray (0x7f06011b) belong to the tail run of ids.
     */
    public static int gray = 0x7f0600e8;
    public static int gray_smoke = 0x7f06011a;
    public static int green = 0x7f060082;
    public static int greenyellow = 0x7f0600d8;
    public static int grey = 0x7f0600e9;
    public static int gridview_share = 0x7f06005c;
    /**
     * half_trans_black (0x7f06005f) and half_trans_white (0x7f060060) are adjacent, whereas
     * half_transparent (0x7f06011f), white_transparent (0x7f060083) and transparent (0x7f060013)
     * each sit elsewhere in the block.
     */
    public static int half_trans_black = 0x7f06005f;
    public static int half_trans_white = 0x7f060060;
    public static int half_transparent = 0x7f06011f;
    public static int home_divider = 0x7f06007f;
    public static int homework_answered = 0x7f060033;
    public static int homework_divider_color = 0x7f060035;
    public static int homework_unanswered = 0x7f060034;
    public static int honeydew = 0x7f0600b7;
    public static int hotpink = 0x7f0600a4;
    public static int indianred = 0x7f0600cd;
    public static int indigo = 0x7f0600fd;
    public static int ivory = 0x7f06008a;
    public static int khaki = 0x7f0600b9;
    public static int lavender = 0x7f0600be;
    public static int lavenderblush = 0x7f060095;
    public static int lawngreen = 0x7f0600ef;
    public static int lemonchiffon = 0x7f060092;
    public static int light_white = 0x7f060084;
    public static int lightblue = 0x7f0600d9;
    public static int lightcoral = 0x7f0600ba;
    public static int lightcyan = 0x7f0600bf;
    public static int lightgoldenrodyellow = 0x7f0600ac;
    public static int lightgray = 0x7f0600c8;
    public static int lightgreen = 0x7f0600e1;
    public static int lightgrey = 0x7f0600c9;
    public static int lightorange = 0x7f06008b;
    public static int lightpink = 0x7f06009f;
    public static int lightsalmon = 0x7f0600a1;
    public static int lightseagreen = 0x7f060109;
    public static int lightskyblue = 0x7f0600e6;
    public static int lightslategray = 0x7f0600f1;
    public static int lightslategrey = 0x7f0600f2;
    public static int lightsteelblue = 0x7f0600d6;
    public static int lightyellow = 0x7f06008e;
    public static int lime = 0x7f06010f;
    public static int limegreen = 0x7f060104;
    public static int line_chart_color = 0x7f06007b;
    public static int line_gray = 0x7f06002a;
    public static int linen = 0x7f0600ad;
    public static int linktext_bg = 0x7f06008c;
    public static int listselector_color = 0x7f06002e;
    /**
     * login_button (0x7f060045) through register_top (0x7f06004d) form an unbroken run;
     * login_button_text, forget_pwd_text, register_bg, press_blue, register_button,
     * press_register_button and login_dlg_text fill the ids in between.
     */
    public static int login_button = 0x7f060045;
    public static int login_button_text = 0x7f060046;
    public static int login_dlg_text = 0x7f06004c;
    public static int magenta = 0x7f0600a9;
    public static int maroon = 0x7f0600ec;
    public static int mediumaquamarine = 0x7f0600f9;
    public static int mediumblue = 0x7f060116;
    public static int mediumorchid = 0x7f0600d2;
    public static int mediumpurple = 0x7f0600e0;
    public static int mediumseagreen = 0x7f060103;
    public static int mediumslateblue = 0x7f0600f0;
    public static int mediumspringgreen = 0x7f060110;
    public static int mediumturquoise = 0x7f0600fe;
    public static int mediumvioletred = 0x7f0600ce;
    public static int middle_grey = 0x7f06011c;
    public static int midnightblue = 0x7f06010b;
    public static int mintcream = 0x7f0600b1;
    public static int mistyrose = 0x7f060098;
    public static int moccasin = 0x7f06009a;
    public static int more_gary = 0x7f06011e;
    public static int navajowhite = 0x7f06009b;
    public static int navy = 0x7f060118;
    public static int next_hk = 0x7f060036;
    public static int next_press_hk = 0x7f060037;
    public static int note_btn_expand = 0x7f060059;
    public static int oldlace = 0x7f0600ab;
    public static int olive = 0x7f0600ea;
    public static int olivedrab = 0x7f0600f5;
    public static int orange = 0x7f0600a0;
    public static int orangered = 0x7f0600a6;
    public static int orchid = 0x7f0600c6;
    public static int page_indicator = 0x7f060002;
    public static int palegoldenrod = 0x7f0600bb;
    public static int palegreen = 0x7f0600de;
    public static int paleturquoise = 0x7f0600d7;
    public static int palevioletred = 0x7f0600c4;
    public static int papayawhip = 0x7f060096;
    public static int paper_detail_top_bg = 0x7f060071;
    public static int papercore_bottom_bg = 0x7f06005a;
    public static int papercore_bottom_textcolor = 0x7f06005b;
    /**
     * pdfview_bg (0x7f060017), pdf_bar_bg (0x7f060018), pdf_top_bg (0x7f06001b) and
     * pdf_top_line_color (0x7f06001c) cluster around font_content (0x7f060019) and yahei
     * (0x7f06001a).
     */
    public static int pdf_bar_bg = 0x7f060018;
    public static int pdf_top_bg = 0x7f06001b;
    public static int pdf_top_line_color = 0x7f06001c;
    public static int pdfview_bg = 0x7f060017;
    public static int peachpuff = 0x7f06009c;
    public static int peru = 0x7f0600cc;
    /**
     * pie_color_1 and pie_color_2 take 0x7f06007d and 0x7f06007e. radar_color_1 to radar_color_3
     * take 0x7f060078 to 0x7f06007a, with line_chart_color (0x7f06007b) and chapter_layout_bg
     * (0x7f06007c) between the two groups.
     */
    public static int pie_color_1 = 0x7f06007d;
    public static int pie_color_2 = 0x7f06007e;
    public static int pink = 0x7f06009e;
    public static int player_bar_bg = 0x7f06000f;
    public static int player_font_blue = 0x7f060012;
    public static int plum = 0x7f0600c1;
    public static int powderblue = 0x7f0600d5;
    public static int press_blue = 0x7f060049;
    public static int press_register_button = 0x7f06004b;
    public static int purple = 0x7f0600eb;
    public static int question_title = 0x7f06006e;
    public static int radar_color_1 = 0x7f060078;
    public static int radar_color_2 = 0x7f060079;
    public static int radar_color_3 = 0x7f06007a;
    public static int rectangles_backgroud = 0x7f06008d;
    public static int red = 0x7f0600aa;
    public static int register_bg = 0x7f060048;
    public static int register_button = 0x7f06004a;
    public static int register_top = 0x7f06004d;
    public static int rim_color = 0x7f06002f;
    public static int rim_color_1 = 0x7f060062;
    public static int rim_color_2 = 0x7f060064;
    public static int rim_color_3 = 0x7f060066;
    public static int rim_color_4 = 0x7f060068;
    public static int rim_color_5 = 0x7f06006a;
    public static int rosybrown = 0x7f0600d1;
    /**
     * The three round_corner_progress_bar defaults are consecutive, 0x7f060051 to 0x7f060053, in
     * the order background, progress, secondary progress.
     */
    public static int round_corner_progress_bar_background_default = 0x7f060051;
    public static int round_corner_progress_bar_progress_default = 0x7f060052;
    public static int round_corner_progress_bar_secondary_progress_default = 0x7f060053;
    public static int royalblue = 0x7f060101;
    public static int saddlebrown = 0x7f0600e3;
    public static int salmon = 0x7f0600af;
    public static int sandybrown = 0x7f0600b5;
    public static int seagreen = 0x7f060107;
    public static int seashell = 0x7f060094;
    public static int seek_progress = 0x7f06000c;
    public static int seek_thumb = 0x7f06000b;
    public static int send_code_bg = 0x7f06011d;
    public static int sienna = 0x7f0600dc;
    public static int silver = 0x7f0600cf;
    public static int skyblue = 0x7f0600e7;
    public static int slateblue = 0x7f0600f6;
    public static int slategray = 0x7f0600f3;
    public static int slategrey = 0x7f0600f4;
    public static int snow = 0x7f060090;
    public static int springgreen = 0x7f06010e;
    public static int start_exam_bg = 0x7f060077;
    public static int steelblue = 0x7f060100;
    public static int tan = 0x7f0600ca;
    public static int teacher_info_bg = 0x7f06005e;
    public static int teal = 0x7f060114;
    public static int text_border_focused = 0x7f06000a;
    public static int text_border_normal = 0x7f060008;
    public static int text_border_pressed = 0x7f060009;
    public static int text_normal = 0x7f060006;
    public static int text_pressed = 0x7f060007;
    public static int thistle = 0x7f0600c7;
    public static int tips_bg = 0x7f060089;
    public static int title = 0x7f060087;
    public static int tomato = 0x7f0600a5;
    public static int toolbar = 0x7f060001;
    public static int top_category_bar_background = 0x7f06003b;
    public static int trains_panel_bg = 0x7f060015;
    public static int transparent = 0x7f060013;
    public static int turquoise = 0x7f060102;
    public static int type_color = 0x7f06003a;
    public static int update_button = 0x7f06001f;
    public static int update_line = 0x7f06001d;
    public static int update_title = 0x7f06001e;
    public static int view_focused = 0x7f060028;
    public static int view_light_trans = 0x7f060014;
    public static int violet = 0x7f0600bc;
    public static int wheat = 0x7f0600b4;
    public static int white = 0x7f060010;
    public static int white_hk = 0x7f060039;
    public static int white_transparent = 0x7f060083;
    public static int whitesmoke = 0x7f0600b2;
    public static int yahei = 0x7f06001a;
    /**
     * yellow comes last only by name. The highest id, 0x7f06011f, belongs to half_transparent,
     * which closes a run starting at black (0x7f060119) that also holds gray_smoke,
     * font_light_gray, middle_grey, send_code_bg and more_gary.
     */
    public static int yellow = 0x7f06008f;
}
