/*
 * Gives each color name its own int identifier through a public static field. Fields are listed
 * alphabetically by name, so numeric order is scattered through the file, from canvas at
 * 2131099648 up to half_transparent at 2131099935. None of the fields is final, so every read
 * fetches the current value at run time.
 */
package com.hb.update;

public final class R$color {
    /**
     * adversement_time_down takes 2131099760, one after answer_card_bg at 2131099759 and one
     * before paper_detail_top_bg at 2131099761, so its neighbours by value differ from its
     * neighbours by name.
     */
    public static int adversement_time_down = 2131099760;
    public static int aliceblue = 2131099832;
    public static int answer_card_bg = 2131099759;
    public static int answer_history_bg = 2131099762;
    public static int answer_history_line_color = 2131099763;
    public static int antiquewhite = 2131099822;
    public static int aqua = 2131099916;
    public static int aquamarine = 2131099885;
    public static int azure = 2131099830;
    public static int back = 2131099665;
    public static int bannser_close_background = 2131099777;
    /**
     * bar_color (2131099696) and rim_color (2131099695) sit apart from the numbered set, with
     * rim_color one lower.
     */
    public static int bar_color = 2131099696;
    /**
     * bar_color_n and rim_color_n interleave, so rim_color_n is always bar_color_n plus one: for
     * example bar_color_1 is 2131099745 and rim_color_1 is 2131099746, up to rim_color_5 at
     * 2131099754.
     */
    public static int bar_color_1 = 2131099745;
    public static int bar_color_2 = 2131099747;
    public static int bar_color_3 = 2131099749;
    public static int bar_color_4 = 2131099751;
    public static int bar_color_5 = 2131099753;
    public static int bar_data_color = 2131099765;
    public static int bar_line_color = 2131099766;
    public static int beige = 2131099827;
    public static int bg_titlebar = 2131099680;
    public static int bisque = 2131099801;
    /**
     * black is 2131099929 while white is 2131099664, so the two are far apart in value despite
     * being a plain pair of names.
     */
    public static int black = 2131099929;
    public static int blanchedalmond = 2131099799;
    public static int blue = 2131099661;
    public static int blue_deep = 2131099781;
    public static int blue_hk = 2131099704;
    public static int blue_tint = 2131099782;
    public static int blueviolet = 2131099662;
    public static int brown = 2131099867;
    public static int burlywood = 2131099840;
    public static int busy_indicator = 2131099651;
    public static int button_normal = 2131099652;
    public static int button_pressed = 2131099653;
    public static int cadetblue = 2131099899;
    /**
     * canvas at 2131099648 is followed by toolbar at 2131099649 and page_indicator at 2131099650,
     * none of them adjacent by name.
     */
    public static int canvas = 2131099648;
    /**
     * The six category_tab fields use 2131099709 to 2131099714, with the two plain text entries
     * first, then the highlight text entries, then the highlight backgrounds, an order unlike
     * their listing.
     */
    public static int category_tab_highlight_bg = 2131099713;
    public static int category_tab_highlight_dark_bg = 2131099714;
    public static int category_tab_highlight_text = 2131099711;
    public static int category_tab_highlight_text_dark = 2131099712;
    public static int category_tab_text = 2131099709;
    public static int category_tab_text_dark = 2131099710;
    public static int chapter_layout_bg = 2131099772;
    public static int chart_line_color = 2131099735;
    public static int chartreuse = 2131099886;
    public static int childtitle_text = 2131099681;
    public static int chocolate = 2131099851;
    public static int class_change_color = 2131099697;
    public static int commodity_info_view = 2131099741;
    public static int common_bg = 2131099689;
    public static int common_blue = 2131099693;
    public static int comprehensive_init_color = 2131099764;
    public static int cor_about_common_blue = 2131099733;
    public static int cor_about_common_text_color = 2131099732;
    public static int coral = 2131099811;
    public static int cornflowerblue = 2131099898;
    public static int cornsilk = 2131099795;
    /**
     * countdown_color_1 to countdown_color_3 take 2131099755 to 2131099757 in order, directly
     * after rim_color_5 at 2131099754.
     */
    public static int countdown_color_1 = 2131099755;
    public static int countdown_color_2 = 2131099756;
    public static int countdown_color_3 = 2131099757;
    public static int course_child_content = 2131099736;
    public static int crimson = 2131099843;
    public static int cyan = 2131099917;
    public static int darkblue = 2131099927;
    public static int darkcyan = 2131099923;
    public static int darkgoldenrod = 2131099859;
    public static int darkgray = 2131099866;
    public static int darkgreen = 2131099925;
    public static int darkkhaki = 2131099856;
    public static int darkmagenta = 2131099876;
    public static int darkolivegreen = 2131099900;
    public static int darkorange = 2131099810;
    public static int darkorchid = 2131099869;
    public static int darkred = 2131099877;
    public static int darksalmon = 2131099837;
    public static int darkseagreen = 2131099874;
    public static int darkslateblue = 2131099903;
    /**
     * darkslategray (2131099909) and darkslategrey (2131099910) are separate fields with adjacent
     * but different values, so an equality test on the identifier never treats one as the other,
     * and the same holds for gray and grey, dimgray and dimgrey, lightgray and lightgrey, and
     * slategray and slategrey.
     */
    public static int darkslategray = 2131099909;
    public static int darkslategrey = 2131099910;
    public static int darkturquoise = 2131099921;
    public static int darkviolet = 2131099871;
    public static int deeppink = 2131099815;
    public static int deepskyblue = 2131099922;
    public static int dialog_button_text_normal = 2131099728;
    public static int dimgray = 2131099895;
    public static int dimgrey = 2131099896;
    public static int divide_color = 2131099698;
    /**
     * divider at 2131099708 is unrelated in value to divider_top (2131099682) and divider_bottom
     * (2131099683), and divider_top comes first by value though listed after.
     */
    public static int divider = 2131099708;
    public static int divider_bottom = 2131099683;
    public static int divider_top = 2131099682;
    public static int dodgerblue = 2131099914;
    public static int download_manager_bottom_delete_all = 2131099776;
    public static int dropdownmenu_line = 2131099726;
    public static int dropdownmenu_selectedcolor = 2131099727;
    public static int evaluation_platform = 2131099734;
    public static int firebrick = 2131099860;
    public static int floralwhite = 2131099793;
    public static int font_btn_gray = 2131099670;
    public static int font_btn_orange = 2131099685;
    public static int font_btn_white = 2131099684;
    public static int font_content = 2131099673;
    public static int font_light_gray = 2131099931;
    public static int font_list_grey = 2131099691;
    public static int font_list_pink = 2131099692;
    public static int font_more_light_gray = 2131099716;
    public static int font_train_last = 2131099686;
    public static int font_user = 2131099715;
    public static int font_yellow = 2131099687;
    public static int forestgreen = 2131099912;
    public static int forget_pwd_text = 2131099719;
    public static int fuchsia = 2131099816;
    public static int gainsboro = 2131099842;
    public static int gallery_backgroud = 2131099784;
    public static int ghostwhite = 2131099824;
    public static int gold = 2131099805;
    public static int goldenrod = 2131099845;
    public static int gray = 2131099880;
    public static int gray_smoke = 2131099930;
    public static int green = 2131099778;
    public static int greenyellow = 2131099864;
    public static int grey = 2131099881;
    public static int gridview_share = 2131099740;
    public static int half_trans_black = 2131099743;
    public static int half_trans_white = 2131099744;
    public static int half_transparent = 2131099935;
    public static int home_divider = 2131099775;
    /**
     * homework_answered, homework_unanswered and homework_divider_color take 2131099699,
     * 2131099700 and 2131099701, so by value unanswered falls between the other two.
     */
    public static int homework_answered = 2131099699;
    public static int homework_divider_color = 2131099701;
    public static int homework_unanswered = 2131099700;
    public static int honeydew = 2131099831;
    public static int hotpink = 2131099812;
    public static int indianred = 2131099853;
    public static int indigo = 2131099901;
    public static int ivory = 2131099786;
    public static int khaki = 2131099833;
    public static int lavender = 2131099838;
    public static int lavenderblush = 2131099797;
    public static int lawngreen = 2131099887;
    public static int lemonchiffon = 2131099794;
    public static int light_white = 2131099780;
    public static int lightblue = 2131099865;
    public static int lightcoral = 2131099834;
    public static int lightcyan = 2131099839;
    public static int lightgoldenrodyellow = 2131099820;
    public static int lightgray = 2131099848;
    public static int lightgreen = 2131099873;
    public static int lightgrey = 2131099849;
    public static int lightorange = 2131099787;
    public static int lightpink = 2131099807;
    public static int lightsalmon = 2131099809;
    public static int lightseagreen = 2131099913;
    public static int lightskyblue = 2131099878;
    public static int lightslategray = 2131099889;
    public static int lightslategrey = 2131099890;
    public static int lightsteelblue = 2131099862;
    public static int lightyellow = 2131099790;
    public static int lime = 2131099919;
    public static int limegreen = 2131099908;
    public static int line_chart_color = 2131099771;
    public static int line_gray = 2131099690;
    public static int linen = 2131099821;
    public static int linktext_bg = 2131099788;
    public static int listselector_color = 2131099694;
    /**
     * login_button at 2131099717 through register_top at 2131099725 form one contiguous run that
     * also contains forget_pwd_text and press_blue, so login and register entries are interleaved
     * by value.
     */
    public static int login_button = 2131099717;
    public static int login_button_text = 2131099718;
    public static int login_dlg_text = 2131099724;
    public static int magenta = 2131099817;
    public static int maroon = 2131099884;
    public static int mediumaquamarine = 2131099897;
    public static int mediumblue = 2131099926;
    public static int mediumorchid = 2131099858;
    public static int mediumpurple = 2131099872;
    public static int mediumseagreen = 2131099907;
    public static int mediumslateblue = 2131099888;
    public static int mediumspringgreen = 2131099920;
    public static int mediumturquoise = 2131099902;
    public static int mediumvioletred = 2131099854;
    public static int middle_grey = 2131099932;
    public static int midnightblue = 2131099915;
    public static int mintcream = 2131099825;
    public static int mistyrose = 2131099800;
    public static int moccasin = 2131099802;
    public static int more_gary = 2131099934;
    public static int navajowhite = 2131099803;
    public static int navy = 2131099928;
    /**
     * next_hk, next_press_hk, blue_hk and white_hk occupy 2131099702 to 2131099705 in that order.
     */
    public static int next_hk = 2131099702;
    public static int next_press_hk = 2131099703;
    public static int note_btn_expand = 2131099737;
    public static int oldlace = 2131099819;
    public static int olive = 2131099882;
    public static int olivedrab = 2131099893;
    public static int orange = 2131099808;
    public static int orangered = 2131099814;
    public static int orchid = 2131099846;
    public static int page_indicator = 2131099650;
    public static int palegoldenrod = 2131099835;
    public static int palegreen = 2131099870;
    public static int paleturquoise = 2131099863;
    public static int palevioletred = 2131099844;
    public static int papayawhip = 2131099798;
    public static int paper_detail_top_bg = 2131099761;
    public static int papercore_bottom_bg = 2131099738;
    public static int papercore_bottom_textcolor = 2131099739;
    /**
     * The pdf fields run from pdfview_bg at 2131099671 to pdf_top_line_color at 2131099676, with
     * font_content (2131099673) and yahei (2131099674) falling inside that run.
     */
    public static int pdf_bar_bg = 2131099672;
    public static int pdf_top_bg = 2131099675;
    public static int pdf_top_line_color = 2131099676;
    public static int pdfview_bg = 2131099671;
    public static int peachpuff = 2131099804;
    public static int peru = 2131099852;
    /**
     * pie_color_1 and pie_color_2 are 2131099773 and 2131099774, and radar_color_1 to
     * radar_color_3 sit just before them at 2131099768 to 2131099770.
     */
    public static int pie_color_1 = 2131099773;
    public static int pie_color_2 = 2131099774;
    public static int pink = 2131099806;
    public static int player_bar_bg = 2131099663;
    public static int player_font_blue = 2131099666;
    public static int plum = 2131099841;
    public static int powderblue = 2131099861;
    public static int press_blue = 2131099721;
    public static int press_register_button = 2131099723;
    public static int purple = 2131099883;
    public static int question_title = 2131099758;
    public static int radar_color_1 = 2131099768;
    public static int radar_color_2 = 2131099769;
    public static int radar_color_3 = 2131099770;
    public static int rectangles_backgroud = 2131099789;
    public static int red = 2131099818;
    public static int register_bg = 2131099720;
    public static int register_button = 2131099722;
    public static int register_top = 2131099725;
    public static int rim_color = 2131099695;
    public static int rim_color_1 = 2131099746;
    public static int rim_color_2 = 2131099748;
    public static int rim_color_3 = 2131099750;
    public static int rim_color_4 = 2131099752;
    public static int rim_color_5 = 2131099754;
    public static int rosybrown = 2131099857;
    /**
     * The three round_corner_progress_bar defaults hold 2131099729, 2131099730 and 2131099731 in
     * background, progress and secondary progress order, matching their listing.
     */
    public static int round_corner_progress_bar_background_default = 2131099729;
    public static int round_corner_progress_bar_progress_default = 2131099730;
    public static int round_corner_progress_bar_secondary_progress_default = 2131099731;
    public static int royalblue = 2131099905;
    public static int saddlebrown = 2131099875;
    public static int salmon = 2131099823;
    public static int sandybrown = 2131099829;
    public static int seagreen = 2131099911;
    public static int seashell = 2131099796;
    /**
     * seek_thumb (2131099659) is one below seek_progress (2131099660), the reverse of their name
     * order.
     */
    public static int seek_progress = 2131099660;
    public static int seek_thumb = 2131099659;
    public static int send_code_bg = 2131099933;
    public static int sienna = 2131099868;
    public static int silver = 2131099855;
    public static int skyblue = 2131099879;
    public static int slateblue = 2131099894;
    public static int slategray = 2131099891;
    public static int slategrey = 2131099892;
    public static int snow = 2131099792;
    public static int springgreen = 2131099918;
    public static int start_exam_bg = 2131099767;
    public static int steelblue = 2131099904;
    public static int tan = 2131099850;
    public static int teacher_info_bg = 2131099742;
    public static int teal = 2131099924;
    /**
     * text_normal and text_pressed take 2131099654 and 2131099655, and text_border_normal,
     * text_border_pressed and text_border_focused follow at 2131099656 to 2131099658, so the
     * focused border has the highest value of the five.
     */
    public static int text_border_focused = 2131099658;
    public static int text_border_normal = 2131099656;
    public static int text_border_pressed = 2131099657;
    public static int text_normal = 2131099654;
    public static int text_pressed = 2131099655;
    public static int thistle = 2131099847;
    public static int tips_bg = 2131099785;
    public static int title = 2131099783;
    public static int tomato = 2131099813;
    public static int toolbar = 2131099649;
    public static int top_category_bar_background = 2131099707;
    public static int trains_panel_bg = 2131099669;
    /**
     * transparent (2131099667), white_transparent (2131099779) and half_transparent (2131099935)
     * share a word in their names but lie far apart in value.
     */
    public static int transparent = 2131099667;
    public static int turquoise = 2131099906;
    public static int type_color = 2131099706;
    /**
     * update_line, update_title and update_button run 2131099677, 2131099678 and 2131099679,
     * continuing straight after pdf_top_line_color at 2131099676.
     */
    public static int update_button = 2131099679;
    public static int update_line = 2131099677;
    public static int update_title = 2131099678;
    public static int view_focused = 2131099688;
    public static int view_light_trans = 2131099668;
    public static int violet = 2131099836;
    public static int wheat = 2131099828;
    public static int white = 2131099664;
    public static int white_hk = 2131099705;
    public static int white_transparent = 2131099779;
    public static int whitesmoke = 2131099826;
    public static int yahei = 2131099674;
    /**
     * yellow at 2131099791 is followed by snow at 2131099792 and floralwhite at 2131099793, so the
     * numbering of these color names does not follow their spelling.
     */
    public static int yellow = 2131099791;
}
