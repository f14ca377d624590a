/*
 * Gives each drawable name a fixed int resource id, so Java code can name a drawable by a field
 * instead of looking it up by string. The class holds only public static int fields set from
 * literals, with no methods, so no control flows through it. Callers read a field and pass the
 * value to Android resource APIs that take a drawable id. The 654 values run without gaps from
 * 0x7f020000 to 0x7f02028d and each is used once. They follow the alphabetical order of the names,
 * except for four entries placed at the top of the range.
 */
package com.hb.update;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a default one whose instances carry no state. The dollar sign is an ordinary identifier
 * character here, and Java code must spell the name with it. The fields are not final, which has
 * two effects. They are not constant expressions, so they cannot be used as switch case labels and
 * must be compared with if/else. Each read also fetches the current value at run time rather than
 * a copy inlined into the caller.
 */
public final class R$drawable {
	/**
	 * Android resource ids pack the package in the top byte (0x7f), the type in the next byte
	 * (0x02 for every field here) and the entry index in the low 16 bits. This field is therefore
	 * entry 0, and the last id, 0x7f02028d, is entry 0x28d = 653, giving 654 entries in all. The
	 * top byte keeps every value positive: 0x7f020000 is 2130837504. None of the values is zero,
	 * the value Android treats as no resource.
	 */
	public static int ability_subject=0x7f020000;
	public static int ability_trend=0x7f020001;
	public static int about_white_ring=0x7f020002;
	public static int add_bg=0x7f020003;
	public static int advitisement_bg_jump=0x7f020004;
	public static int answer_card=0x7f020005;
	public static int answer_item_bg_normal=0x7f020006;
	public static int answer_item_bg_selected=0x7f020007;
	public static int answer_item_bg_signed=0x7f020008;
	public static int answer_item_textcolor=0x7f020009;
	public static int answer_panel_bg=0x7f02000a;
	public static int antifake_dialog_close=0x7f02000b;
	public static int antifake_img_right=0x7f02000c;
	public static int antifake_img_wrong=0x7f02000d;
	public static int arrow=0x7f02000e;
	public static int banner_close_background=0x7f02000f;
	public static int bg_category_bar=0x7f020010;
	public static int bg_category_indicator=0x7f020011;
	public static int bg_dlg_last_review_exampoint=0x7f020012;
	public static int bg_et_clear=0x7f020013;
	public static int bg_setting_exit_login=0x7f020014;
	public static int bg_setting_togglebutton=0x7f020015;
	public static int bg_teacher_info_header=0x7f020016;
	public static int btn_check=0x7f020017;
	public static int center_tab_bg_selected=0x7f020018;
	public static int circle_blue_deep=0x7f020019;
	public static int combobox_bg_center=0x7f02001a;
	public static int combobox_bg_right=0x7f02001b;
	public static int commodity_detail_condition_textcolor=0x7f02001c;
	/**
	 * The five common_share_ ids are consecutive, 0x7f02001d through 0x7f020021, only because
	 * their names sort next to each other. Code must take each id from its own field, because the
	 * numeric distance between two names depends on every name that sorts between them.
	 */
	public static int common_share_qq=0x7f02001d;
	public static int common_share_qzone=0x7f02001e;
	public static int common_share_wechat=0x7f02001f;
	public static int common_share_wechat_moments=0x7f020020;
	public static int common_share_xinnaweibo=0x7f020021;
	public static int composer_button=0x7f020022;
	public static int composer_button_normal=0x7f020023;
	public static int composer_button_pressed=0x7f020024;
	public static int composer_icn_plus=0x7f020025;
	public static int composer_icn_plus_normal=0x7f020026;
	public static int composer_icn_plus_pressed=0x7f020027;
	public static int condition_textcolor=0x7f020028;
	/**
	 * The countdown ids show how sorting shapes the numbers. countdown_bg_1 to _3 are 0x29 to
	 * 0x2b, and countdown_content_bg sorts between "bg" and "logo", so it takes 0x2c.
	 * countdown_logo_1 to _3 then get 0x2d to 0x2f. Worked: countdown_bg_1 plus 4 is
	 * countdown_logo_1 (0x29 + 4 = 0x2d), but only while no other name sorts into that span.
	 */
	public static int countdown_bg_1=0x7f020029;
	public static int countdown_bg_2=0x7f02002a;
	public static int countdown_bg_3=0x7f02002b;
	public static int countdown_content_bg=0x7f02002c;
	public static int countdown_logo_1=0x7f02002d;
	public static int countdown_logo_2=0x7f02002e;
	public static int countdown_logo_3=0x7f02002f;
	public static int course_btn_back=0x7f020030;
	public static int course_btn_download=0x7f020031;
	public static int course_btn_share=0x7f020032;
	public static int course_childtitle_logo=0x7f020033;
	public static int course_exampoint_logo=0x7f020034;
	public static int course_list_default_logo=0x7f020035;
	public static int course_list_play=0x7f020036;
	public static int course_list_play_bg=0x7f020037;
	public static int course_right_direction=0x7f020038;
	public static int course_tab_bg=0x7f020039;
	public static int course_tab_item_textcolor=0x7f02003a;
	public static int courseinfo_catalog_childitem=0x7f02003b;
	public static int courseinfo_catalog_childitem_normal=0x7f02003c;
	public static int courseinfo_catalog_childitem_selected=0x7f02003d;
	public static int courseinfo_catalog_childitem_text=0x7f02003e;
	public static int custom_title_side_bg=0x7f02003f;
	public static int desc_bg=0x7f020040;
	public static int dialog_bg=0x7f020041;
	public static int dialog_button_bg=0x7f020042;
	public static int download_btn_blue_normal=0x7f020043;
	public static int download_btn_white_normal=0x7f020044;
	/**
	 * The two download state sets use different suffixes. download_course_ has downloading,
	 * finish, pause and un_start (0x45 to 0x48), while download_small_ has downloading, finished,
	 * pause and un_add (0x4a to 0x4d). Code mapping one state to both sets must name each field
	 * separately, because the suffixes do not line up and download_progressbar (0x49) sits between
	 * the two sets.
	 */
	public static int download_course_downloading=0x7f020045;
	public static int download_course_finish=0x7f020046;
	public static int download_course_pause=0x7f020047;
	public static int download_course_un_start=0x7f020048;
	public static int download_progressbar=0x7f020049;
	public static int download_small_downloading=0x7f02004a;
	public static int download_small_finished=0x7f02004b;
	public static int download_small_pause=0x7f02004c;
	public static int download_small_un_add=0x7f02004d;
	/**
	 * This id, 0x7f02028b, breaks the alphabetical run. Its neighbours download_small_un_add
	 * (0x4d) and drop_down_selected_icon (0x4e) are consecutive, so this field and
	 * drawable_transparent take ids after wheel_val at the top of the range. Code must not infer
	 * an id from a field's position in the listing.
	 */
	public static int drawable_gary=0x7f02028b;
	/**
	 * Although this field is listed after drawable_gary, its id is one lower: 0x28a against 0x28b.
	 * Field order in the listing does not fix id order, so a comparison like transparent > gary is
	 * false even though transparent appears later.
	 */
	public static int drawable_transparent=0x7f02028a;
	public static int drop_down_selected_icon=0x7f02004e;
	public static int drop_down_unselected_icon=0x7f02004f;
	public static int dropdown_menu=0x7f020050;
	public static int dropdownmenu_selected_icon=0x7f020051;
	public static int dropdownmenu_selected_icon_down=0x7f020052;
	public static int dropdownmenu_unselected_icon=0x7f020053;
	public static int dropdownmenu_unselected_icon_up=0x7f020054;
	public static int evaluation_bg=0x7f020055;
	public static int exam_property_bg=0x7f020056;
	public static int examcore_bg=0x7f020057;
	public static int examcore_bottom_bg=0x7f020058;
	public static int examcore_next=0x7f020059;
	public static int examcore_pre=0x7f02005a;
	public static int fillet_blue_button=0x7f02005b;
	public static int fillet_blue_white_button=0x7f02005c;
	public static int fillet_edittext_crude=0x7f02005d;
	public static int fillet_edittext_fine=0x7f02005e;
	public static int fillet_edittext_fine_blue=0x7f02005f;
	public static int fillet_gray_button=0x7f020060;
	public static int fillet_light_blue_button=0x7f020061;
	public static int fillet_light_commonblue_button=0x7f020062;
	public static int fillet_light_gray_button=0x7f020063;
	public static int fillet_pink_button=0x7f020064;
	public static int fillet_pink_white_button=0x7f020065;
	public static int fillet_white_bg=0x7f020066;
	public static int fillet_without_blue_button=0x7f020067;
	public static int guidance_play=0x7f020068;
	public static int guidance_teacher_photo_bg=0x7f020069;
	public static int guidance_teacher_titlebg=0x7f02006a;
	public static int home_item_course=0x7f02006b;
	public static int home_item_guidance=0x7f02006c;
	public static int home_item_paper=0x7f02006d;
	public static int home_item_stong=0x7f02006e;
	public static int home_item_studyplan=0x7f02006f;
	public static int home_item_test=0x7f020070;
	public static int home_item_wrong=0x7f020071;
	public static int home_real_flag1=0x7f020072;
	public static int home_real_flag2=0x7f020073;
	public static int home_real_flag3=0x7f020074;
	public static int home_real_logo=0x7f020075;
	public static int home_remind=0x7f020076;
	public static int home_selftest_bg=0x7f020077;
	public static int home_selftest_bg2=0x7f020078;
	public static int home_selftest_textbg=0x7f020079;
	public static int home_selftest_textbg2=0x7f02007a;
	public static int homemiddle_01=0x7f02007b;
	public static int homeside_shade=0x7f02007c;
	public static int homeslide_arrow=0x7f02007d;
	public static int homeslide_bg=0x7f02007e;
	public static int homeslide_btn_bg=0x7f02007f;
	public static int horizontalgroup_point_normal=0x7f020080;
	public static int horizontalgroup_point_selected=0x7f020081;
	public static int ic_about_close=0x7f020082;
	public static int ic_about_logo=0x7f020083;
	public static int ic_add_normal=0x7f020084;
	public static int ic_add_pressed=0x7f020085;
	public static int ic_alarm_clock=0x7f020086;
	public static int ic_alarmclock=0x7f020087;
	public static int ic_alert=0x7f020088;
	public static int ic_ali_pay=0x7f020089;
	public static int ic_answer=0x7f02008a;
	public static int ic_answer_card_bg=0x7f02008b;
	public static int ic_answer_card_normal=0x7f02008c;
	public static int ic_answer_card_press=0x7f02008d;
	public static int ic_answer_flag_1=0x7f02008e;
	public static int ic_answer_flag_2=0x7f02008f;
	public static int ic_answer_flag_3=0x7f020090;
	public static int ic_answer_hint=0x7f020091;
	public static int ic_answer_history_exercise=0x7f020092;
	public static int ic_answer_item_1=0x7f020093;
	public static int ic_answer_item_2=0x7f020094;
	public static int ic_answer_item_3=0x7f020095;
	public static int ic_answer_number=0x7f020096;
	public static int ic_answer_top=0x7f020097;
	public static int ic_answered=0x7f020098;
	public static int ic_app_new=0x7f020099;
	public static int ic_arrow_bottom=0x7f02009a;
	public static int ic_arrow_left=0x7f02009b;
	public static int ic_arrow_right=0x7f02009c;
	public static int ic_avg_line_shape=0x7f02009d;
	public static int ic_back_top=0x7f02009e;
	public static int ic_biochemistry=0x7f02009f;
	public static int ic_blue_circle_shape=0x7f0200a0;
	public static int ic_blue_right_down=0x7f0200a1;
	public static int ic_blue_right_up=0x7f0200a2;
	public static int ic_blue_shape=0x7f0200a3;
	public static int ic_bluecenter_ellipse=0x7f0200a4;
	public static int ic_brightness=0x7f0200a5;
	public static int ic_btn_checked=0x7f0200a6;
	/**
	 * The six numbered ic_btn_checked_ ids are consecutive, 0x7f0200a7 through 0x7f0200ac, after
	 * the unnumbered ic_btn_checked at 0xa6. An offset from ic_btn_checked_1 lands on
	 * ic_btn_checked_n only for n from 1 to 6. For n = 7 it gives 0xad, which is ic_btn_normal,
	 * and n = 0 gives the unnumbered ic_btn_checked.
	 */
	public static int ic_btn_checked_1=0x7f0200a7;
	public static int ic_btn_checked_2=0x7f0200a8;
	public static int ic_btn_checked_3=0x7f0200a9;
	public static int ic_btn_checked_4=0x7f0200aa;
	public static int ic_btn_checked_5=0x7f0200ab;
	public static int ic_btn_checked_6=0x7f0200ac;
	public static int ic_btn_normal=0x7f0200ad;
	public static int ic_cartoon=0x7f0200ae;
	public static int ic_category_expand=0x7f0200af;
	public static int ic_category_expand_normal=0x7f0200b0;
	public static int ic_category_expand_pressed=0x7f0200b1;
	public static int ic_category_left_edge=0x7f0200b2;
	public static int ic_category_right_edge=0x7f0200b3;
	public static int ic_check_normal=0x7f0200b4;
	public static int ic_check_selected=0x7f0200b5;
	public static int ic_close=0x7f0200b6;
	public static int ic_close_banner=0x7f0200b7;
	public static int ic_commodity_detail_back=0x7f0200b8;
	public static int ic_commodity_screen_right=0x7f0200b9;
	public static int ic_comprehensive=0x7f0200ba;
	public static int ic_conquer=0x7f0200bb;
	public static int ic_current_line_shape=0x7f0200bc;
	public static int ic_dash_line=0x7f0200bd;
	public static int ic_def_advbar=0x7f0200be;
	public static int ic_def_course=0x7f0200bf;
	public static int ic_def_guidanceadv=0x7f0200c0;
	public static int ic_def_head_image=0x7f0200c1;
	public static int ic_def_head_image_logined=0x7f0200c2;
	public static int ic_def_list_logo=0x7f0200c3;
	public static int ic_def_produce=0x7f0200c4;
	public static int ic_def_studyplan_product=0x7f0200c5;
	public static int ic_def_teacher=0x7f0200c6;
	public static int ic_desc_normal=0x7f0200c7;
	public static int ic_desc_pressed=0x7f0200c8;
	public static int ic_disable=0x7f0200c9;
	public static int ic_down=0x7f0200ca;
	public static int ic_download_children_icon_normal=0x7f0200cb;
	public static int ic_download_children_icon_selected=0x7f0200cc;
	public static int ic_download_children_select=0x7f0200cd;
	public static int ic_download_courseware_nums=0x7f0200ce;
	public static int ic_download_manager=0x7f0200cf;
	public static int ic_download_manager_circle=0x7f0200d0;
	public static int ic_download_manager_empty=0x7f0200d1;
	public static int ic_download_normal=0x7f0200d2;
	public static int ic_download_selected=0x7f0200d3;
	public static int ic_empty_bg=0x7f0200d4;
	public static int ic_empty_paper=0x7f0200d5;
	public static int ic_empty_report=0x7f0200d6;
	public static int ic_empty_strengthen_question=0x7f0200d7;
	public static int ic_empty_wrong_question=0x7f0200d8;
	public static int ic_enter=0x7f0200d9;
	public static int ic_exclamation_mark=0x7f0200da;
	public static int ic_exercise=0x7f0200db;
	public static int ic_expandview_unfold=0x7f0200dc;
	public static int ic_eyes=0x7f0200dd;
	public static int ic_face_1=0x7f0200de;
	public static int ic_find_pwd=0x7f0200df;
	public static int ic_find_pwd_success=0x7f0200e0;
	public static int ic_free=0x7f0200e1;
	public static int ic_gain_score=0x7f0200e2;
	public static int ic_give=0x7f0200e3;
	/**
	 * ic_grade_1 to _3 are 0xe4, 0xe5 and 0xe6, so grade n maps to 0xe3 + n for n from 1 to 3. An
	 * n outside that range reaches ic_face_1 (0xde + ... no: n = 0 gives 0xe3, ic_gain_score) or
	 * ic_gray_selected (n = 4), not a missing id.
	 */
	public static int ic_grade_1=0x7f0200e4;
	public static int ic_grade_2=0x7f0200e5;
	public static int ic_grade_3=0x7f0200e6;
	public static int ic_gray_selected=0x7f0200e7;
	public static int ic_graycenter_ellipse=0x7f0200e8;
	public static int ic_green_ellipse=0x7f0200e9;
	public static int ic_header_back=0x7f0200ea;
	public static int ic_header_new=0x7f0200eb;
	public static int ic_header_search=0x7f0200ec;
	public static int ic_home_guidance=0x7f0200ed;
	public static int ic_init_line_shape=0x7f0200ee;
	public static int ic_item_expandview_down=0x7f0200ef;
	public static int ic_item_expandview_up=0x7f0200f0;
	public static int ic_ko=0x7f0200f1;
	public static int ic_left_line=0x7f0200f2;
	public static int ic_loading=0x7f0200f3;
	public static int ic_loading_light=0x7f0200f4;
	public static int ic_loading_progress=0x7f0200f5;
	public static int ic_login=0x7f0200f6;
	public static int ic_login_line=0x7f0200f7;
	public static int ic_login_press=0x7f0200f8;
	public static int ic_login_unpress=0x7f0200f9;
	public static int ic_logo=0x7f0200fa;
	/**
	 * This group of 33 consecutive ids, 0xfb through 0x11b, is eleven stems, each written bare,
	 * with _normal and with _pressed. Alphabetical order places the bare name first, so within
	 * each triple the ids rise by one. Worked: ic_main_home is 0xfb, ic_main_home_normal is 0xfc
	 * and ic_main_home_pressed is 0xfd. ic_main_my's triple starts at 0xfe.
	 */
	public static int ic_main_home=0x7f0200fb;
	public static int ic_main_home_normal=0x7f0200fc;
	public static int ic_main_home_pressed=0x7f0200fd;
	public static int ic_main_my=0x7f0200fe;
	public static int ic_main_my_normal=0x7f0200ff;
	public static int ic_main_my_pressed=0x7f020100;
	public static int ic_main_mycourse=0x7f020101;
	public static int ic_main_mycourse_normal=0x7f020102;
	public static int ic_main_mycourse_pressed=0x7f020103;
	public static int ic_main_note=0x7f020104;
	public static int ic_main_note_normal=0x7f020105;
	public static int ic_main_note_pressed=0x7f020106;
	public static int ic_main_real=0x7f020107;
	public static int ic_main_real_normal=0x7f020108;
	public static int ic_main_real_pressed=0x7f020109;
	public static int ic_main_report=0x7f02010a;
	public static int ic_main_report_normal=0x7f02010b;
	public static int ic_main_report_pressed=0x7f02010c;
	public static int ic_main_simulation=0x7f02010d;
	public static int ic_main_simulation_normal=0x7f02010e;
	public static int ic_main_simulation_pressed=0x7f02010f;
	public static int ic_main_store=0x7f020110;
	public static int ic_main_store_normal=0x7f020111;
	public static int ic_main_store_pressed=0x7f020112;
	public static int ic_main_strong=0x7f020113;
	public static int ic_main_strong_normal=0x7f020114;
	public static int ic_main_strong_pressed=0x7f020115;
	public static int ic_main_studyplan=0x7f020116;
	public static int ic_main_studyplan_normal=0x7f020117;
	public static int ic_main_studyplan_pressed=0x7f020118;
	public static int ic_main_wrong=0x7f020119;
	public static int ic_main_wrong_normal=0x7f02011a;
	public static int ic_main_wrong_pressed=0x7f02011b;
	public static int ic_man_check=0x7f02011c;
	public static int ic_master=0x7f02011d;
	public static int ic_mastered=0x7f02011e;
	public static int ic_me_bg=0x7f02011f;
	public static int ic_me_exchange_record=0x7f020120;
	public static int ic_me_info_manage=0x7f020121;
	public static int ic_me_order=0x7f020122;
	public static int ic_me_payed=0x7f020123;
	public static int ic_me_strengthen=0x7f020124;
	public static int ic_me_study_plan=0x7f020125;
	public static int ic_me_unpay=0x7f020126;
	public static int ic_medicine=0x7f020127;
	public static int ic_men_uncheck=0x7f020128;
	public static int ic_menu_down=0x7f020129;
	public static int ic_mine_download_manage=0x7f02012a;
	public static int ic_mingshishouke=0x7f02012b;
	public static int ic_monikaoshi=0x7f02012c;
	public static int ic_my_note=0x7f02012d;
	public static int ic_next_crude=0x7f02012e;
	public static int ic_not_sure=0x7f02012f;
	public static int ic_open_clock=0x7f020130;
	public static int ic_order_state_close=0x7f020131;
	public static int ic_order_state_pay=0x7f020132;
	public static int ic_order_state_success=0x7f020133;
	public static int ic_order_state_unpay=0x7f020134;
	public static int ic_orderday_checked=0x7f020135;
	public static int ic_orderday_normal=0x7f020136;
	public static int ic_pathology=0x7f020137;
	public static int ic_physiology=0x7f020138;
	public static int ic_polygon=0x7f020139;
	public static int ic_product_listbg=0x7f02013a;
	public static int ic_progress_bg=0x7f02013b;
	public static int ic_protocol_tick=0x7f02013c;
	public static int ic_protocol_untick=0x7f02013d;
	public static int ic_qq_login=0x7f02013e;
	public static int ic_quanweiceping=0x7f02013f;
	public static int ic_question_type=0x7f020140;
	public static int ic_radio_checked=0x7f020141;
	public static int ic_radio_normal=0x7f020142;
	public static int ic_real_question_item_bg=0x7f020143;
	/**
	 * The suffix words sort alphabetically, not by number: five, four, one, third, two. For the
	 * item_bg set, the bare name is 0x143, then five 0x144, four 0x145, one 0x146, third 0x147 and
	 * two 0x148. Turning a count into one of these ids needs an explicit table. Arithmetic fails:
	 * one and two are two apart, and two sorts after third.
	 */
	public static int ic_real_question_item_bg_five=0x7f020144;
	public static int ic_real_question_item_bg_four=0x7f020145;
	public static int ic_real_question_item_bg_one=0x7f020146;
	public static int ic_real_question_item_bg_third=0x7f020147;
	public static int ic_real_question_item_bg_two=0x7f020148;
	/**
	 * The subject_bg set has no bare entry, so its five suffixed ids run 0x149 (five) through
	 * 0x14d (two). It also sorts directly after item_bg_two (0x148). A subject id is therefore not
	 * a fixed offset from the item id with the same suffix: five is 0x144 and 0x149, five apart,
	 * and the same gap of five holds for each suffix only because both sets sort in the same word
	 * order.
	 */
	public static int ic_real_question_subject_bg_five=0x7f020149;
	public static int ic_real_question_subject_bg_four=0x7f02014a;
	public static int ic_real_question_subject_bg_one=0x7f02014b;
	public static int ic_real_question_subject_bg_third=0x7f02014c;
	public static int ic_real_question_subject_bg_two=0x7f02014d;
	public static int ic_red_ellipse=0x7f02014e;
	public static int ic_red_selected=0x7f02014f;
	public static int ic_red_shape=0x7f020150;
	public static int ic_reduce_normal=0x7f020151;
	public static int ic_reduce_pressed=0x7f020152;
	public static int ic_request_fail=0x7f020153;
	public static int ic_right_circle=0x7f020154;
	public static int ic_right_line=0x7f020155;
	public static int ic_school_bg=0x7f020156;
	public static int ic_see=0x7f020157;
	public static int ic_select=0x7f020158;
	public static int ic_send_code_fail=0x7f020159;
	public static int ic_send_code_success=0x7f02015a;
	public static int ic_setting=0x7f02015b;
	public static int ic_setting_wifi_off=0x7f02015c;
	public static int ic_setting_wifi_on=0x7f02015d;
	public static int ic_share=0x7f02015e;
	public static int ic_share_clock=0x7f02015f;
	public static int ic_share_normal=0x7f020160;
	public static int ic_share_pressed=0x7f020161;
	public static int ic_sign_bg=0x7f020162;
	public static int ic_sign_normal=0x7f020163;
	public static int ic_sina_login=0x7f020164;
	public static int ic_smile=0x7f020165;
	public static int ic_studyplan=0x7f020166;
	/**
	 * The studyplan step ids come in threes per step (bg, button, slidebg), so the same kind of id
	 * advances by a stride of 3. Worked: step_n_bg = 0x167 + 3(n - 1), giving 0x167 for step 1 and
	 * 0x167 + 12 = 0x173 for step 5, which matches ic_studyplan_step5_bg. The pattern holds for n
	 * from 1 to 5 only.
	 */
	public static int ic_studyplan_step1_bg=0x7f020167;
	public static int ic_studyplan_step1_button=0x7f020168;
	public static int ic_studyplan_step1_slidebg=0x7f020169;
	public static int ic_studyplan_step2_bg=0x7f02016a;
	public static int ic_studyplan_step2_button=0x7f02016b;
	public static int ic_studyplan_step2_slidebg=0x7f02016c;
	public static int ic_studyplan_step3_bg=0x7f02016d;
	public static int ic_studyplan_step3_button=0x7f02016e;
	public static int ic_studyplan_step3_slidebg=0x7f02016f;
	public static int ic_studyplan_step4_bg=0x7f020170;
	public static int ic_studyplan_step4_button=0x7f020171;
	public static int ic_studyplan_step4_slidebg=0x7f020172;
	public static int ic_studyplan_step5_bg=0x7f020173;
	public static int ic_studyplan_step5_button=0x7f020174;
	public static int ic_studyplan_step5_slidebg=0x7f020175;
	public static int ic_subject=0x7f020176;
	public static int ic_subject_bg=0x7f020177;
	public static int ic_submit_answer_normal=0x7f020178;
	public static int ic_submit_answer_press=0x7f020179;
	public static int ic_sure=0x7f02017a;
	public static int ic_surgery=0x7f02017b;
	public static int ic_switch_button=0x7f02017c;
	public static int ic_tag_bg=0x7f02017d;
	public static int ic_teacher_info_introduce=0x7f02017e;
	public static int ic_teacher_info_teach_style=0x7f02017f;
	public static int ic_time_clock=0x7f020180;
	public static int ic_tips=0x7f020181;
	public static int ic_tmp_download_parent=0x7f020182;
	public static int ic_un_eyes=0x7f020183;
	public static int ic_un_master=0x7f020184;
	public static int ic_volume=0x7f020185;
	public static int ic_volume_mute=0x7f020186;
	public static int ic_warn=0x7f020187;
	public static int ic_wechat_login=0x7f020188;
	public static int ic_wechat_pay=0x7f020189;
	public static int ic_welcome=0x7f02018a;
	public static int ic_white_ellipse=0x7f02018b;
	public static int ic_wiper_fillet=0x7f02018c;
	public static int ic_wiper_off=0x7f02018d;
	public static int ic_wiper_on=0x7f02018e;
	public static int ic_with_network=0x7f02018f;
	public static int ic_without_data=0x7f020190;
	public static int ic_women_check=0x7f020191;
	public static int ic_women_uncheck=0x7f020192;
	public static int ic_wrong_count=0x7f020193;
	public static int ic_wrong_question_item_bg=0x7f020194;
	public static int ic_year_item_bg=0x7f020195;
	public static int ic_yellow_ellipse=0x7f020196;
	public static int icon_ability=0x7f020197;
	public static int icon_cry=0x7f020198;
	public static int icon_expandablelist_expanded_left=0x7f020199;
	public static int icon_expandablelist_expanded_right=0x7f02019a;
	public static int icon_expandablelist_unexpand_left=0x7f02019b;
	public static int icon_expandablelist_unexpand_right=0x7f02019c;
	public static int icon_gotop=0x7f02019d;
	public static int icon_note_delete=0x7f02019e;
	public static int iconfont_fen=0x7f02019f;
	public static int iconfont_quan=0x7f0201a0;
	public static int layout_line_bg=0x7f0201a1;
	public static int mainmenu_item_bg=0x7f0201a2;
	public static int mine_head_bg=0x7f0201a3;
	public static int note_time_bg=0x7f0201a4;
	public static int note_time_bg_red=0x7f0201a5;
	public static int orderday_bg=0x7f0201a6;
	public static int orderday_textcolor=0x7f0201a7;
	public static int paper_line_bg=0x7f0201a8;
	public static int pdf_btn_praise=0x7f0201a9;
	public static int pdf_img_biglight=0x7f0201aa;
	public static int pdf_img_day=0x7f0201ab;
	public static int pdf_img_night=0x7f0201ac;
	public static int pdf_img_praise_normal=0x7f0201ad;
	public static int pdf_img_praise_pressed=0x7f0201ae;
	public static int pdf_img_progress=0x7f0201af;
	public static int pdf_img_smalllight=0x7f0201b0;
	/**
	 * The pdfsdk_ entries form 39 consecutive ids, 0x1b1 through 0x1d7, ordered by full name, so
	 * the ic_ icons sit between pdfsdk_gotopage and pdfsdk_icon. The pdfviewer_ ids that follow
	 * (0x1d8 to 0x1dc) are a separate name prefix, even though their numbers continue the run.
	 */
	public static int pdfsdk_busy=0x7f0201b1;
	public static int pdfsdk_button=0x7f0201b2;
	public static int pdfsdk_darkdenim3=0x7f0201b3;
	public static int pdfsdk_ex_doc=0x7f0201b4;
	public static int pdfsdk_ex_folder=0x7f0201b5;
	public static int pdfsdk_gotopage=0x7f0201b6;
	public static int pdfsdk_ic_action_about=0x7f0201b7;
	public static int pdfsdk_ic_annot=0x7f0201b8;
	public static int pdfsdk_ic_annotation=0x7f0201b9;
	public static int pdfsdk_ic_arrow_left=0x7f0201ba;
	public static int pdfsdk_ic_arrow_right=0x7f0201bb;
	public static int pdfsdk_ic_arrow_up=0x7f0201bc;
	public static int pdfsdk_ic_cancel=0x7f0201bd;
	public static int pdfsdk_ic_check=0x7f0201be;
	public static int pdfsdk_ic_clipboard=0x7f0201bf;
	public static int pdfsdk_ic_dir=0x7f0201c0;
	public static int pdfsdk_ic_doc=0x7f0201c1;
	public static int pdfsdk_ic_highlight=0x7f0201c2;
	public static int pdfsdk_ic_img=0x7f0201c3;
	public static int pdfsdk_ic_link=0x7f0201c4;
	public static int pdfsdk_ic_list=0x7f0201c5;
	public static int pdfsdk_ic_magnifying_glass=0x7f0201c6;
	public static int pdfsdk_ic_more=0x7f0201c7;
	public static int pdfsdk_ic_other=0x7f0201c8;
	public static int pdfsdk_ic_pen=0x7f0201c9;
	public static int pdfsdk_ic_print=0x7f0201ca;
	public static int pdfsdk_ic_reflow=0x7f0201cb;
	public static int pdfsdk_ic_select=0x7f0201cc;
	public static int pdfsdk_ic_strike=0x7f0201cd;
	public static int pdfsdk_ic_trash=0x7f0201ce;
	public static int pdfsdk_ic_underline=0x7f0201cf;
	public static int pdfsdk_ic_updir=0x7f0201d0;
	public static int pdfsdk_icon=0x7f0201d1;
	public static int pdfsdk_open=0x7f0201d2;
	public static int pdfsdk_page_num=0x7f0201d3;
	public static int pdfsdk_search=0x7f0201d4;
	public static int pdfsdk_seek_progress=0x7f0201d5;
	public static int pdfsdk_seek_thumb=0x7f0201d6;
	public static int pdfsdk_tiled_background=0x7f0201d7;
	public static int pdfviewer_btn_back=0x7f0201d8;
	public static int pdfviewer_line=0x7f0201d9;
	public static int pdfviewer_progressbar=0x7f0201da;
	public static int pdfviewer_seekbar_thumb=0x7f0201db;
	public static int pdfviewer_seekbar_thumb_pressed=0x7f0201dc;
	/**
	 * The player_ entries span 52 consecutive ids, 0x1dd through 0x210. Inside a button stem,
	 * alphabetical order puts the bare name first and then the suffixes as they stand. Worked:
	 * player_btn_next 0x1e5, player_btn_next_dissable 0x1e6, player_btn_next_normal 0x1e7,
	 * player_btn_next_pressed 0x1e8. A stem with no _dissable entry, such as player_btn_pause,
	 * spans only three ids.
	 */
	public static int player_brightness_high=0x7f0201dd;
	public static int player_brightness_low=0x7f0201de;
	public static int player_btn_back=0x7f0201df;
	public static int player_btn_back_normal=0x7f0201e0;
	public static int player_btn_back_pressed=0x7f0201e1;
	public static int player_btn_lock=0x7f0201e2;
	public static int player_btn_lock_normal=0x7f0201e3;
	public static int player_btn_lock_pressed=0x7f0201e4;
	public static int player_btn_next=0x7f0201e5;
	public static int player_btn_next_dissable=0x7f0201e6;
	public static int player_btn_next_normal=0x7f0201e7;
	public static int player_btn_next_pressed=0x7f0201e8;
	public static int player_btn_pause=0x7f0201e9;
	public static int player_btn_pause_normal=0x7f0201ea;
	public static int player_btn_pause_pressed=0x7f0201eb;
	public static int player_btn_play=0x7f0201ec;
	public static int player_btn_play_normal=0x7f0201ed;
	public static int player_btn_play_pressed=0x7f0201ee;
	public static int player_btn_pre=0x7f0201ef;
	public static int player_btn_pre_dissable=0x7f0201f0;
	public static int player_btn_pre_normal=0x7f0201f1;
	public static int player_btn_pre_pressed=0x7f0201f2;
	public static int player_btn_setting=0x7f0201f3;
	public static int player_btn_setting_normal=0x7f0201f4;
	public static int player_btn_setting_pressed=0x7f0201f5;
	public static int player_btn_share=0x7f0201f6;
	public static int player_btn_share_normal=0x7f0201f7;
	public static int player_btn_share_pressed=0x7f0201f8;
	public static int player_btn_zoomin=0x7f0201f9;
	public static int player_btn_zoomin_normal=0x7f0201fa;
	public static int player_btn_zoomin_pressed=0x7f0201fb;
	public static int player_btn_zoomout=0x7f0201fc;
	public static int player_btn_zoomout_normal=0x7f0201fd;
	public static int player_btn_zoomout_pressed=0x7f0201fe;
	public static int player_combox_flag=0x7f0201ff;
	public static int player_combox_flag_checked=0x7f020200;
	public static int player_combox_flag_nocheck=0x7f020201;
	public static int player_combox_textcolor=0x7f020202;
	public static int player_fastforward=0x7f020203;
	public static int player_fastreverse=0x7f020204;
	public static int player_help=0x7f020205;
	public static int player_ic_error=0x7f020206;
	public static int player_progressbar=0x7f020207;
	public static int player_progressbar_bg=0x7f020208;
	public static int player_seekbar_thumb=0x7f020209;
	public static int player_seekbar_thumb_normal=0x7f02020a;
	public static int player_seekbar_thumb_pressed=0x7f02020b;
	public static int player_setting_progressbar=0x7f02020c;
	public static int player_setting_seekbar_thumb=0x7f02020d;
	public static int player_setting_seekbar_thumb_normal=0x7f02020e;
	public static int player_volume=0x7f02020f;
	public static int player_volume_mute=0x7f020210;
	public static int point_normal=0x7f020211;
	public static int point_selected=0x7f020212;
	public static int press_down_bg=0x7f020213;
	public static int psts_background_tab=0x7f020214;
	public static int qrcode=0x7f020215;
	public static int qrcode_download=0x7f020216;
	public static int question_course_bg=0x7f020217;
	public static int question_type=0x7f020218;
	public static int questionview_default=0x7f020219;
	public static int radiogroup_bottom_tab_textcolor=0x7f02021a;
	public static int radiogroup_download_manager_left=0x7f02021b;
	public static int radiogroup_download_manager_right=0x7f02021c;
	/**
	 * The base and _2 variants of each radiogroup tab background alternate, so a _2 id is its base
	 * plus one. Worked: radiogroup_tab_left_bg 0x21d, _2 0x21e; middle_bg 0x21f, _2 0x220. The
	 * radiogroup_tab_order_ names sort between middle and right, so right_bg is 0x224, not
	 * middle_bg + 2 = 0x221.
	 */
	public static int radiogroup_tab_left_bg=0x7f02021d;
	public static int radiogroup_tab_left_bg_2=0x7f02021e;
	public static int radiogroup_tab_middle_bg=0x7f02021f;
	public static int radiogroup_tab_middle_bg_2=0x7f020220;
	public static int radiogroup_tab_order_left=0x7f020221;
	public static int radiogroup_tab_order_right=0x7f020222;
	public static int radiogroup_tab_order_textcolor=0x7f020223;
	public static int radiogroup_tab_right_bg=0x7f020224;
	public static int radiogroup_tab_right_bg_2=0x7f020225;
	public static int radiogroup_tab_textcolor=0x7f020226;
	public static int radiogroup_tab_textcolor_2=0x7f020227;
	public static int real_list_bg=0x7f020228;
	public static int reduce_bg=0x7f020229;
	public static int register_protocol_checkbox=0x7f02022a;
	public static int room_rating_bar=0x7f02022b;
	public static int round_white_bg=0x7f02022c;
	public static int school_ko=0x7f02022d;
	public static int select_exammode_bg=0x7f02022e;
	public static int select_exammode_textcolor=0x7f02022f;
	public static int send_code_bg=0x7f020230;
	public static int ssdk_auth_title_back=0x7f020231;
	public static int ssdk_back_arr=0x7f020232;
	public static int ssdk_logo=0x7f020233;
	public static int ssdk_oks_classic_alipay=0x7f020234;
	public static int ssdk_oks_classic_bluetooth=0x7f020235;
	public static int ssdk_oks_classic_check_checked=0x7f020236;
	public static int ssdk_oks_classic_check_default=0x7f020237;
	public static int ssdk_oks_classic_email=0x7f020238;
	public static int ssdk_oks_classic_platform_cell_back=0x7f020239;
	/**
	 * This field and the next hold the two highest ids, 0x28c and 0x28d, while their neighbours
	 * (0x239 above and 0x23a below) are consecutive. These two identifiers are distinct fields
	 * from ssdk_oks_classic_platform_cell_back on the line above, and each reference resolves to
	 * its own id.
	 */
	public static int ssdk_oks_classic_platfrom_cell_back_nor=0x7f02028c;
	public static int ssdk_oks_classic_platfrom_cell_back_sel=0x7f02028d;
	public static int ssdk_oks_classic_progressbar=0x7f02023a;
	public static int ssdk_oks_classic_qq=0x7f02023b;
	public static int ssdk_oks_classic_qzone=0x7f02023c;
	public static int ssdk_oks_classic_sinaweibo=0x7f02023d;
	public static int ssdk_oks_classic_tencentweibo=0x7f02023e;
	public static int ssdk_oks_classic_wechat=0x7f02023f;
	public static int ssdk_oks_classic_wechatfavorite=0x7f020240;
	public static int ssdk_oks_classic_wechatmoments=0x7f020241;
	public static int ssdk_oks_classic_whatsapp=0x7f020242;
	public static int ssdk_oks_classic_yixin=0x7f020243;
	public static int ssdk_oks_classic_yixinmoments=0x7f020244;
	public static int ssdk_oks_classic_youdao=0x7f020245;
	public static int ssdk_oks_ptr_ptr=0x7f020246;
	public static int ssdk_title_div=0x7f020247;
	public static int start1=0x7f020248;
	public static int start2=0x7f020249;
	public static int studyplan_childtitle_logo1=0x7f02024a;
	public static int studyplan_id_bg=0x7f02024b;
	public static int studyplan_planprogress_logo=0x7f02024c;
	public static int studyplan_progress_logo_big=0x7f02024d;
	public static int studyplan_progress_logo_small=0x7f02024e;
	public static int studyplan_realprogress_logo=0x7f02024f;
	public static int studyplan_suggest=0x7f020250;
	public static int studyplan_tab_icon_normal=0x7f020251;
	public static int studyplan_tab_icon_selected=0x7f020252;
	public static int studyplan_tab_textcolor=0x7f020253;
	public static int studyplan_task_itembg_left=0x7f020254;
	public static int studyplan_task_itembg_right=0x7f020255;
	public static int studyplan_tips_back=0x7f020256;
	public static int studyplan_tips_itembg_blue=0x7f020257;
	public static int studyplan_tips_itembg_gray=0x7f020258;
	public static int studyplan_tips_itembg_green=0x7f020259;
	public static int studyplan_tips_itembg_red=0x7f02025a;
	public static int studyplan_tips_itembg_violet=0x7f02025b;
	public static int studyplan_tips_itembg_yellow=0x7f02025c;
	public static int studyplan_tips_logo1=0x7f02025d;
	public static int studyplan_tips_logo2=0x7f02025e;
	public static int studyplan_tips_step1=0x7f02025f;
	public static int studyplan_tips_step2=0x7f020260;
	public static int studyplan_tips_step3=0x7f020261;
	public static int studyplan_tips_step4=0x7f020262;
	public static int studyplan_tips_step5=0x7f020263;
	public static int studyplan_tips_topbg=0x7f020264;
	public static int studyplan_top_bg=0x7f020265;
	public static int studyplan_wrong_empty=0x7f020266;
	public static int style_check=0x7f020267;
	public static int style_radio=0x7f020268;
	public static int submit_answer=0x7f020269;
	public static int tab_bg=0x7f02026a;
	public static int tab_bg_download_manager=0x7f02026b;
	/**
	 * The tab_bg_ entries repeat the base and _2 pairing: left_selected 0x26c and _2 0x26d,
	 * middle_normal 0x26e and _2 0x26f. The pairs are still interleaved with single names such as
	 * tab_bg_normal (0x272), so only the plus-one step inside a pair is fixed.
	 */
	public static int tab_bg_left_selected=0x7f02026c;
	public static int tab_bg_left_selected_2=0x7f02026d;
	public static int tab_bg_middle_normal=0x7f02026e;
	public static int tab_bg_middle_normal_2=0x7f02026f;
	public static int tab_bg_middle_selected=0x7f020270;
	public static int tab_bg_middle_selected_2=0x7f020271;
	public static int tab_bg_normal=0x7f020272;
	public static int tab_bg_right_selected=0x7f020273;
	public static int tab_bg_right_selected_2=0x7f020274;
	public static int tab_center_bg_normal=0x7f020275;
	public static int tab_center_bg_normal_2=0x7f020276;
	public static int tabbg=0x7f020277;
	public static int teacher_info_header=0x7f020278;
	public static int test_commodity_detail=0x7f020279;
	public static int text_color_download_manager_radiobutton=0x7f02027a;
	public static int todo=0x7f02027b;
	/**
	 * The eight _update_button_ entries are two blocks of four: cancel at 0x27c to 0x27f, then ok
	 * at 0x280 to 0x283. Within each block the suffixes sort as focused, normal, selector, tap.
	 * Worked: the ok id for any suffix is the cancel id plus 4, for example 0x27d + 4 = 0x281 for
	 * _normal.
	 */
	public static int umeng_update_button_cancel_bg_focused=0x7f02027c;
	public static int umeng_update_button_cancel_bg_normal=0x7f02027d;
	public static int umeng_update_button_cancel_bg_selector=0x7f02027e;
	public static int umeng_update_button_cancel_bg_tap=0x7f02027f;
	public static int umeng_update_button_ok_bg_focused=0x7f020280;
	public static int umeng_update_button_ok_bg_normal=0x7f020281;
	public static int umeng_update_button_ok_bg_selector=0x7f020282;
	public static int umeng_update_button_ok_bg_tap=0x7f020283;
	public static int update_dialog_bg=0x7f020284;
	public static int user_photo=0x7f020285;
	public static int welcome_bg=0x7f020286;
	public static int welcome_logo=0x7f020287;
	/**
	 * wheel_bg (0x288) and wheel_val (0x289) close the alphabetical run at entries 648 and 649.
	 * The four out-of-order ids fill 0x28a to 0x28d directly after them. Every value from
	 * 0x7f020000 to 0x7f02028d is therefore taken, and an added field keeps the ids unique only
	 * with a value outside that range.
	 */
	public static int wheel_bg=0x7f020288;
	public static int wheel_val=0x7f020289;
}
