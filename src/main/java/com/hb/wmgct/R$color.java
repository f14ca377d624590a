/*
 * Holds named int constants, one number per field, with no methods or instance state. Each field
 * is a constant variable, so javac copies its number into every class that reads it, and an edit
 * here reaches those classes only after they are recompiled. Fields are sorted by name while
 * values follow another order. Names that differ only in spelling carry different numbers.
 */
package com.hb.wmgct;

public final class R$color {
    /**
     * adversement_time_down is 2131099760, between answer_card_bg (2131099759) and
     * paper_detail_top_bg (2131099761).
     */
    public static final int adversement_time_down = 2131099760;
    public static final int aliceblue = 2131099832;
    /**
     * answer_card_bg is 2131099759, while answer_history_bg and answer_history_line_color sit at
     * 2131099762 and 2131099763, so the answer fields are not one run.
     */
    public static final int answer_card_bg = 2131099759;
    public static final int answer_history_bg = 2131099762;
    public static final int answer_history_line_color = 2131099763;
    public static final int antiquewhite = 2131099822;
    public static final int aqua = 2131099916;
    public static final int aquamarine = 2131099885;
    public static final int azure = 2131099830;
    /**
     * back is 2131099665, right after white at 2131099664. black is 2131099929, so the two names
     * differ by one letter but their values lie far apart.
     */
    public static final int back = 2131099665;
    public static final int bannser_close_background = 2131099777;
    /**
     * The unnumbered bar_color (2131099696) and rim_color (2131099695) lie apart from the numbered
     * series, so bar_color_1 is not an alias of bar_color.
     */
    public static final int bar_color = 2131099696;
    /**
     * bar_color_1 through bar_color_5 interleave with rim_color_1 through rim_color_5. bar_color_1
     * is 2131099745, rim_color_1 2131099746 and bar_color_2 2131099747, and the pattern continues
     * to rim_color_5 at 2131099754, so each rim_color_n is bar_color_n plus one.
     */
    public static final int bar_color_1 = 2131099745;
    public static final int bar_color_2 = 2131099747;
    public static final int bar_color_3 = 2131099749;
    public static final int bar_color_4 = 2131099751;
    public static final int bar_color_5 = 2131099753;
    public static final int bar_data_color = 2131099765;
    public static final int bar_line_color = 2131099766;
    public static final int beige = 2131099827;
    public static final int bg_titlebar = 2131099680;
    public static final int bisque = 2131099801;
    public static final int black = 2131099929;
    public static final int blanchedalmond = 2131099799;
    /**
     * blue is 2131099661 and blueviolet 2131099662. blue_deep (2131099781) and blue_tint
     * (2131099782) form a separate adjacent pair, and blue_hk (2131099704) belongs to the hk run.
     */
    public static final int blue = 2131099661;
    public static final int blue_deep = 2131099781;
    public static final int blue_hk = 2131099704;
    public static final int blue_tint = 2131099782;
    public static final int blueviolet = 2131099662;
    public static final int brown = 2131099867;
    public static final int burlywood = 2131099840;
    public static final int busy_indicator = 2131099651;
    public static final int button_normal = 2131099652;
    public static final int button_pressed = 2131099653;
    public static final int cadetblue = 2131099899;
    /**
     * canvas (2131099648), toolbar, page_indicator, busy_indicator, button_normal and
     * button_pressed (2131099653) hold six consecutive values.
     */
    public static final int canvas = 2131099648;
    /**
     * The six category_tab fields span 2131099709 through 2131099714. category_tab_text
     * (2131099709) and category_tab_text_dark (2131099710) come first by value, and the two
     * highlight backgrounds last.
     */
    public static final int category_tab_highlight_bg = 2131099713;
    public static final int category_tab_highlight_dark_bg = 2131099714;
    public static final int category_tab_highlight_text = 2131099711;
    public static final int category_tab_highlight_text_dark = 2131099712;
    public static final int category_tab_text = 2131099709;
    public static final int category_tab_text_dark = 2131099710;
    public static final int chapter_layout_bg = 2131099772;
    public static final int chart_line_color = 2131099735;
    public static final int chartreuse = 2131099886;
    public static final int childtitle_text = 2131099681;
    public static final int chocolate = 2131099851;
    public static final int class_change_color = 2131099697;
    public static final int commodity_info_view = 2131099741;
    public static final int common_bg = 2131099689;
    public static final int common_blue = 2131099693;
    public static final int comprehensive_init_color = 2131099764;
    /**
     * cor_about_common_text_color is 2131099732, one below cor_about_common_blue at 2131099733,
     * the reverse of the order declared here.
     */
    public static final int cor_about_common_blue = 2131099733;
    public static final int cor_about_common_text_color = 2131099732;
    public static final int coral = 2131099811;
    public static final int cornflowerblue = 2131099898;
    public static final int cornsilk = 2131099795;
    /**
     * countdown_color_1 through countdown_color_3 are 2131099755, 2131099756 and 2131099757, so
     * countdown_color_n equals 2131099754 plus n.
     */
    public static final int countdown_color_1 = 2131099755;
    public static final int countdown_color_2 = 2131099756;
    public static final int countdown_color_3 = 2131099757;
    public static final int course_child_content = 2131099736;
    public static final int crimson = 2131099843;
    public static final int cyan = 2131099917;
    public static final int darkblue = 2131099927;
    public static final int darkcyan = 2131099923;
    public static final int darkgoldenrod = 2131099859;
    public static final int darkgray = 2131099866;
    public static final int darkgreen = 2131099925;
    public static final int darkkhaki = 2131099856;
    public static final int darkmagenta = 2131099876;
    public static final int darkolivegreen = 2131099900;
    public static final int darkorange = 2131099810;
    public static final int darkorchid = 2131099869;
    public static final int darkred = 2131099877;
    public static final int darksalmon = 2131099837;
    public static final int darkseagreen = 2131099874;
    public static final int darkslateblue = 2131099903;
    /**
     * darkslategray (2131099909) and darkslategrey (2131099910) differ by one. The same holds for
     * dimgray/dimgrey, lightgray/lightgrey, lightslategray/lightslategrey and slategray/slategrey,
     * so each spelling pair yields two distinct values rather than one shared value.
     */
    public static final int darkslategray = 2131099909;
    public static final int darkslategrey = 2131099910;
    public static final int darkturquoise = 2131099921;
    public static final int darkviolet = 2131099871;
    public static final int deeppink = 2131099815;
    public static final int deepskyblue = 2131099922;
    public static final int dialog_button_text_normal = 2131099728;
    public static final int dimgray = 2131099895;
    public static final int dimgrey = 2131099896;
    public static final int divide_color = 2131099698;
    public static final int divider = 2131099708;
    public static final int divider_bottom = 2131099683;
    public static final int divider_top = 2131099682;
    public static final int dodgerblue = 2131099914;
    public static final int download_manager_bottom_delete_all = 2131099776;
    /**
     * dropdownmenu_line is 2131099726 and dropdownmenu_selectedcolor 2131099727.
     */
    public static final int dropdownmenu_line = 2131099726;
    public static final int dropdownmenu_selectedcolor = 2131099727;
    public static final int evaluation_platform = 2131099734;
    public static final int firebrick = 2131099860;
    public static final int floralwhite = 2131099793;
    public static final int font_btn_gray = 2131099670;
    public static final int font_btn_orange = 2131099685;
    public static final int font_btn_white = 2131099684;
    public static final int font_content = 2131099673;
    /**
     * font_light_gray (2131099931) is not adjacent to the other font_ fields, which sit between
     * 2131099670 and 2131099716.
     */
    public static final int font_light_gray = 2131099931;
    public static final int font_list_grey = 2131099691;
    public static final int font_list_pink = 2131099692;
    public static final int font_more_light_gray = 2131099716;
    public static final int font_train_last = 2131099686;
    public static final int font_user = 2131099715;
    public static final int font_yellow = 2131099687;
    public static final int forestgreen = 2131099912;
    public static final int forget_pwd_text = 2131099719;
    public static final int fuchsia = 2131099816;
    public static final int gainsboro = 2131099842;
    public static final int gallery_backgroud = 2131099784;
    public static final int ghostwhite = 2131099824;
    public static final int gold = 2131099805;
    public static final int goldenrod = 2131099845;
    /**
     * gray is 2131099880 and grey 2131099881. gray_smoke (2131099930), line_gray (2131099690) and
     * middle_grey (2131099932) are separate constants again.
     */
    public static final int gray = 2131099880;
    public static final int gray_smoke = 2131099930;
    public static final int green = 2131099778;
    public static final int greenyellow = 2131099864;
    public static final int grey = 2131099881;
    public static final int gridview_share = 2131099740;
    /**
     * half_trans_black (2131099743) and half_trans_white (2131099744) are adjacent, while
     * half_transparent (2131099935), transparent (2131099667) and white_transparent (2131099779)
     * each hold their own value.
     */
    public static final int half_trans_black = 2131099743;
    public static final int half_trans_white = 2131099744;
    public static final int half_transparent = 2131099935;
    public static final int home_divider = 2131099775;
    /**
     * homework_answered (2131099699), homework_unanswered (2131099700) and homework_divider_color
     * (2131099701) are consecutive by value, not in name order.
     */
    public static final int homework_answered = 2131099699;
    public static final int homework_divider_color = 2131099701;
    public static final int homework_unanswered = 2131099700;
    public static final int honeydew = 2131099831;
    public static final int hotpink = 2131099812;
    public static final int indianred = 2131099853;
    public static final int indigo = 2131099901;
    public static final int ivory = 2131099786;
    public static final int khaki = 2131099833;
    public static final int lavender = 2131099838;
    public static final int lavenderblush = 2131099797;
    public static final int lawngreen = 2131099887;
    public static final int lemonchiffon = 2131099794;
    public static final int light_white = 2131099780;
    public static final int lightblue = 2131099865;
    public static final int lightcoral = 2131099834;
    public static final int lightcyan = 2131099839;
    public static final int lightgoldenrodyellow = 2131099820;
    public static final int lightgray = 2131099848;
    public static final int lightgreen = 2131099873;
    public static final int lightgrey = 2131099849;
    public static final int lightorange = 2131099787;
    public static final int lightpink = 2131099807;
    public static final int lightsalmon = 2131099809;
    public static final int lightseagreen = 2131099913;
    public static final int lightskyblue = 2131099878;
    public static final int lightslategray = 2131099889;
    public static final int lightslategrey = 2131099890;
    public static final int lightsteelblue = 2131099862;
    public static final int lightyellow = 2131099790;
    public static final int lime = 2131099919;
    public static final int limegreen = 2131099908;
    public static final int line_chart_color = 2131099771;
    public static final int line_gray = 2131099690;
    public static final int linen = 2131099821;
    public static final int linktext_bg = 2131099788;
    public static final int listselector_color = 2131099694;
    /**
     * login_button (2131099717) opens a run that ends at register_top (2131099725).
     * login_button_text, forget_pwd_text, register_bg, press_blue, register_button,
     * press_register_button and login_dlg_text fill the values between.
     */
    public static final int login_button = 2131099717;
    public static final int login_button_text = 2131099718;
    public static final int login_dlg_text = 2131099724;
    public static final int magenta = 2131099817;
    public static final int maroon = 2131099884;
    public static final int mediumaquamarine = 2131099897;
    public static final int mediumblue = 2131099926;
    public static final int mediumorchid = 2131099858;
    public static final int mediumpurple = 2131099872;
    public static final int mediumseagreen = 2131099907;
    public static final int mediumslateblue = 2131099888;
    public static final int mediumspringgreen = 2131099920;
    public static final int mediumturquoise = 2131099902;
    public static final int mediumvioletred = 2131099854;
    public static final int middle_grey = 2131099932;
    public static final int midnightblue = 2131099915;
    public static final int mintcream = 2131099825;
    public static final int mistyrose = 2131099800;
    public static final int moccasin = 2131099802;
    /**
     * more_gary is 2131099934, between send_code_bg (2131099933) and half_transparent
     * (2131099935).
     */
    public static final int more_gary = 2131099934;
    public static final int navajowhite = 2131099803;
    public static final int navy = 2131099928;
    /**
     * next_hk (2131099702) and next_press_hk (2131099703) are followed by blue_hk (2131099704) and
     * white_hk (2131099705).
     */
    public static final int next_hk = 2131099702;
    public static final int next_press_hk = 2131099703;
    public static final int note_btn_expand = 2131099737;
    public static final int oldlace = 2131099819;
    public static final int olive = 2131099882;
    public static final int olivedrab = 2131099893;
    public static final int orange = 2131099808;
    public static final int orangered = 2131099814;
    public static final int orchid = 2131099846;
    public static final int page_indicator = 2131099650;
    public static final int palegoldenrod = 2131099835;
    public static final int palegreen = 2131099870;
    public static final int paleturquoise = 2131099863;
    public static final int palevioletred = 2131099844;
    public static final int papayawhip = 2131099798;
    public static final int paper_detail_top_bg = 2131099761;
    /**
     * papercore_bottom_bg is 2131099738 and papercore_bottom_textcolor 2131099739.
     */
    public static final int papercore_bottom_bg = 2131099738;
    public static final int papercore_bottom_textcolor = 2131099739;
    /**
     * pdfview_bg (2131099671) and pdf_bar_bg (2131099672) come before font_content (2131099673)
     * and yahei (2131099674). pdf_top_bg and pdf_top_line_color then take 2131099675 and
     * 2131099676.
     */
    public static final int pdf_bar_bg = 2131099672;
    public static final int pdf_top_bg = 2131099675;
    public static final int pdf_top_line_color = 2131099676;
    public static final int pdfview_bg = 2131099671;
    public static final int peachpuff = 2131099804;
    public static final int peru = 2131099852;
    /**
     * pie_color_1 and pie_color_2 are 2131099773 and 2131099774.
     */
    public static final int pie_color_1 = 2131099773;
    public static final int pie_color_2 = 2131099774;
    public static final int pink = 2131099806;
    /**
     * player_bar_bg is 2131099663 and player_font_blue 2131099666, with white and back between
     * them.
     */
    public static final int player_bar_bg = 2131099663;
    public static final int player_font_blue = 2131099666;
    public static final int plum = 2131099841;
    public static final int powderblue = 2131099861;
    public static final int press_blue = 2131099721;
    public static final int press_register_button = 2131099723;
    public static final int purple = 2131099883;
    public static final int question_title = 2131099758;
    /**
     * radar_color_1 through radar_color_3 are 2131099768, 2131099769 and 2131099770.
     */
    public static final int radar_color_1 = 2131099768;
    public static final int radar_color_2 = 2131099769;
    public static final int radar_color_3 = 2131099770;
    public static final int rectangles_backgroud = 2131099789;
    public static final int red = 2131099818;
    public static final int register_bg = 2131099720;
    public static final int register_button = 2131099722;
    public static final int register_top = 2131099725;
    public static final int rim_color = 2131099695;
    public static final int rim_color_1 = 2131099746;
    public static final int rim_color_2 = 2131099748;
    public static final int rim_color_3 = 2131099750;
    public static final int rim_color_4 = 2131099752;
    public static final int rim_color_5 = 2131099754;
    public static final int rosybrown = 2131099857;
    /**
     * The three round_corner_progress_bar defaults hold 2131099729 (background), 2131099730
     * (progress) and 2131099731 (secondary progress).
     */
    public static final int round_corner_progress_bar_background_default = 2131099729;
    public static final int round_corner_progress_bar_progress_default = 2131099730;
    public static final int round_corner_progress_bar_secondary_progress_default = 2131099731;
    public static final int royalblue = 2131099905;
    public static final int saddlebrown = 2131099875;
    public static final int salmon = 2131099823;
    public static final int sandybrown = 2131099829;
    public static final int seagreen = 2131099911;
    public static final int seashell = 2131099796;
    /**
     * seek_progress is 2131099660, one above seek_thumb at 2131099659, although it is declared
     * first.
     */
    public static final int seek_progress = 2131099660;
    public static final int seek_thumb = 2131099659;
    public static final int send_code_bg = 2131099933;
    public static final int sienna = 2131099868;
    public static final int silver = 2131099855;
    public static final int skyblue = 2131099879;
    public static final int slateblue = 2131099894;
    public static final int slategray = 2131099891;
    public static final int slategrey = 2131099892;
    public static final int snow = 2131099792;
    public static final int springgreen = 2131099918;
    public static final int start_exam_bg = 2131099767;
    public static final int steelblue = 2131099904;
    public static final int tan = 2131099850;
    public static final int teacher_info_bg = 2131099742;
    public static final int teal = 2131099924;
    /**
     * text_border_normal is 2131099656, text_border_pressed 2131099657 and text_border_focused
     * 2131099658, so value order differs from declaration order. text_normal (2131099654) and
     * text_pressed (2131099655) come just before.
     */
    public static final int text_border_focused = 2131099658;
    public static final int text_border_normal = 2131099656;
    public static final int text_border_pressed = 2131099657;
    public static final int text_normal = 2131099654;
    public static final int text_pressed = 2131099655;
    public static final int thistle = 2131099847;
    public static final int tips_bg = 2131099785;
    public static final int title = 2131099783;
    public static final int tomato = 2131099813;
    public static final int toolbar = 2131099649;
    public static final int top_category_bar_background = 2131099707;
    public static final int trains_panel_bg = 2131099669;
    public static final int transparent = 2131099667;
    public static final int turquoise = 2131099906;
    public static final int type_color = 2131099706;
    /**
     * update_line (2131099677), update_title (2131099678) and update_button (2131099679) are
     * consecutive by value.
     */
    public static final int update_button = 2131099679;
    public static final int update_line = 2131099677;
    public static final int update_title = 2131099678;
    public static final int view_focused = 2131099688;
    public static final int view_light_trans = 2131099668;
    public static final int violet = 2131099836;
    public static final int wheat = 2131099828;
    /**
     * white is 2131099664. white_hk (2131099705), light_white (2131099780) and whitesmoke
     * (2131099826) are unrelated values.
     */
    public static final int white = 2131099664;
    public static final int white_hk = 2131099705;
    public static final int white_transparent = 2131099779;
    public static final int whitesmoke = 2131099826;
    public static final int yahei = 2131099674;
    public static final int yellow = 2131099791;
}
