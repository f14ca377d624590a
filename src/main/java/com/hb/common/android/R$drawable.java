/*
 * Holds one public static int per drawable name, and other code reads these as the numbers that
 * stand for those drawables; the class has no methods and no logic, so its whole behaviour is the
 * values it stores. Most values rise by one in the name order they appear in, starting from
 * 2130837504 for ability_subject. A few fields are declared away from their numeric place, so
 * declaration order and numeric order differ in places. No field is final, so every read fetches
 * whatever value is stored at that moment rather than a copy fixed into the caller when it was
 * compiled.
 */
package com.hb.common.android;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but every member is static, so callers use R$drawable.name directly and never
 * need an instance.
 */
public final class R$drawable {
	
	/**
	 * Declared first, but its value 2130838039 sits between qrcode_download (2130838038) and
	 * question_type (2130838040) further down. Where a field appears in this class says nothing
	 * about its number, so when comparing or choosing values, scan the numbers rather than the
	 * declaration order.
	 */
	public static int question_course_bg = 2130838039;
	
	/**
	 * 2130838154 is one above wheel_val (2130838153), the last entry of the main name-ordered run.
	 * This field and the next one therefore come after that run, even though their names would
	 * fall under 'd' in it.
	 */
	public static int drawable_transparent = 2130838154;
	
	/**
	 * One above drawable_transparent (2130838154 + 1 = 2130838155). Only
	 * ssdk_oks_classic_platfrom_cell_back_nor and _sel hold higher values in this class.
	 */
	public static int drawable_gary = 2130838155;
	
	//强化刷题背景
	public static int home_selftest_bg2 = 2130837624;
	
	//学业能力图标
	public static int ability_subject = 2130837504;
	
	//应考水平图标
	public static int ability_trend = 2130837505;  
	
	/**
	 * Two above ability_subject (2130837504 + 2 = 2130837506), with ability_trend at 2130837505 in
	 * between. All three are listed at the top, two of them under their own comments, and they
	 * start the name-ordered run that continues through the rest of the class.
	 */
	public static int about_white_ring = 2130837506;
	
	/**
	 * Because these fields are static but not final, none of them is a compile-time constant. A
	 * field such as add_bg cannot be used as a case label in a switch statement, so code that
	 * branches on one of these values must compare with if/else. Any code in the program may also
	 * assign a new value to a field, and every later read sees that new value.
	 */
	public static int add_bg = 2130837507;
	
	public static int advitisement_bg_jump = 2130837508;
	
	public static int answer_card = 2130837509;
	
	/**
	 * The _normal, _selected and _signed variants are three separate fields: 2130837510,
	 * 2130837511 and 2130837512. The step of one comes only from name order. Nothing declared here
	 * links one variant to another, so adding 1 to a value is not a supported way to get a
	 * neighbouring state.
	 */
	public static int answer_item_bg_normal = 2130837510;
	
	public static int answer_item_bg_selected = 2130837511;
	
	public static int answer_item_bg_signed = 2130837512;
	
	public static int answer_item_textcolor = 2130837513;
	
	public static int answer_panel_bg = 2130837514;
	
	public static int antifake_dialog_close = 2130837515;
	
	public static int antifake_img_right = 2130837516;
	
	public static int antifake_img_wrong = 2130837517;
	
	/**
	 * A single-word field like arrow still follows the same rule: its value, 2130837518, is fixed
	 * here, and equality with another field's value is the only comparison that has meaning within
	 * this class.
	 */
	public static int arrow = 2130837518;
	
	public static int banner_close_background = 2130837519;
	
	public static int bg_category_bar = 2130837520;
	
	public static int bg_category_indicator = 2130837521;
	
	public static int bg_dlg_last_review_exampoint = 2130837522;
	
	public static int bg_et_clear = 2130837523;
	
	public static int bg_setting_exit_login = 2130837524;
	
	public static int bg_setting_togglebutton = 2130837525;
	
	public static int bg_teacher_info_header = 2130837526;
	
	public static int btn_check = 2130837527;
	
	public static int center_tab_bg_selected = 2130837528;
	
	public static int circle_blue_deep = 2130837529;
	
	public static int combobox_bg_center = 2130837530;
	
	public static int combobox_bg_right = 2130837531;
	
	public static int commodity_detail_condition_textcolor = 2130837532;
	
	public static int common_share_qq = 2130837533;
	
	public static int common_share_qzone = 2130837534;
	
	public static int common_share_wechat = 2130837535;
	
	public static int common_share_wechat_moments = 2130837536;
	
	public static int common_share_xinnaweibo = 2130837537;
	
	/**
	 * The base name and its two suffixed forms each hold their own number: composer_button is
	 * 2130837538, _normal is 2130837539 and _pressed is 2130837540. Passing the base and passing
	 * one of the variants therefore pick different entries.
	 */
	public static int composer_button = 2130837538;
	
	public static int composer_button_normal = 2130837539;
	
	public static int composer_button_pressed = 2130837540;
	
	public static int composer_icn_plus = 2130837541;
	
	public static int composer_icn_plus_normal = 2130837542;
	
	public static int composer_icn_plus_pressed = 2130837543;
	
	public static int condition_textcolor = 2130837544;
	
	/**
	 * countdown_bg_1 through _3 take 2130837545 to 2130837547. countdown_content_bg (2130837548)
	 * then falls between them and countdown_logo_1 through _3 (2130837549 to 2130837551), because
	 * it sorts between the two groups by name.
	 */
	public static int countdown_bg_1 = 2130837545;
	
	public static int countdown_bg_2 = 2130837546;
	
	public static int countdown_bg_3 = 2130837547;
	
	public static int countdown_content_bg = 2130837548;
	
	public static int countdown_logo_1 = 2130837549;
	
	public static int countdown_logo_2 = 2130837550;
	
	public static int countdown_logo_3 = 2130837551;  
	
	/**
	 * Values from the course_ fields onward continue the same step of one: course_btn_back is
	 * 2130837552, directly after countdown_logo_3 at 2130837551.
	 */
	public static int course_btn_back = 2130837552;
	
	public static int course_btn_download = 2130837553;
	
	public static int course_btn_share = 2130837554;
	
	public static int course_childtitle_logo = 2130837555;
	
	public static int course_exampoint_logo = 2130837556;
	
	public static int course_list_default_logo = 2130837557;
	
	public static int course_list_play = 2130837558;  
	
	public static int course_list_play_bg = 2130837559;
	
	public static int course_right_direction = 2130837560;
	
	public static int course_tab_bg = 2130837561;
	
	public static int course_tab_item_textcolor = 2130837562;  
	
	public static int courseinfo_catalog_childitem = 2130837563;
	
	public static int courseinfo_catalog_childitem_normal = 2130837564;
	
	public static int courseinfo_catalog_childitem_selected = 2130837565;
	
	public static int courseinfo_catalog_childitem_text = 2130837566;
	
	public static int custom_title_side_bg = 2130837567;  
	
	public static int desc_bg = 2130837568;
	
	public static int dialog_bg = 2130837569;
	
	public static int dialog_button_bg = 2130837570;
	
	public static int download_btn_blue_normal = 2130837571;
	
	public static int download_btn_white_normal = 2130837572;
	
	public static int download_course_downloading = 2130837573;
	
	public static int download_course_finish = 2130837574;
	
	public static int download_course_pause = 2130837575;
	
	public static int download_course_un_start = 2130837576;
	
	public static int download_progressbar = 2130837577;
	
	public static int download_small_downloading = 2130837578;
	
	public static int download_small_finished = 2130837579;
	
	public static int download_small_pause = 2130837580;
	
	public static int download_small_un_add = 2130837581;
	
	public static int drop_down_selected_icon = 2130837582;
	
	public static int drop_down_unselected_icon = 2130837583;
	
	public static int dropdown_menu = 2130837584;
	
	public static int dropdownmenu_selected_icon = 2130837585;
	
	public static int dropdownmenu_selected_icon_down = 2130837586;
	
	public static int dropdownmenu_unselected_icon = 2130837587;
	
	public static int dropdownmenu_unselected_icon_up = 2130837588;
	
	public static int evaluation_bg = 2130837589;
	
	public static int exam_property_bg = 2130837590;
	
	public static int examcore_bg = 2130837591;
	
	public static int examcore_bottom_bg = 2130837592;
	
	public static int examcore_next = 2130837593;
	
	public static int examcore_pre = 2130837594;
	
	/**
	 * The fillet_ fields run from 2130837595 to 2130837607 in name order, so
	 * fillet_without_blue_button is 12 above fillet_blue_button (2130837607 − 2130837595).
	 */
	public static int fillet_blue_button = 2130837595;
	
	public static int fillet_blue_white_button = 2130837596;
	
	public static int fillet_edittext_crude = 2130837597;
	
	public static int fillet_edittext_fine = 2130837598;
	
	public static int fillet_edittext_fine_blue = 2130837599;
	
	public static int fillet_gray_button = 2130837600;
	
	public static int fillet_light_blue_button = 2130837601;
	
	public static int fillet_light_commonblue_button = 2130837602;  
	
	public static int fillet_light_gray_button = 2130837603;  
	
	public static int fillet_pink_button = 2130837604;
	
	public static int fillet_pink_white_button = 2130837605;
	
	public static int fillet_white_bg = 2130837606;
	
	public static int fillet_without_blue_button = 2130837607;

	public static int guidance_play = 2130837608;  
	
	public static int guidance_teacher_photo_bg = 2130837609;
	
	public static int guidance_teacher_titlebg = 2130837610;
	
	/**
	 * home_item_ fields take 2130837611 to 2130837617. Names are kept exactly as written,
	 * including home_item_stong below, because other code refers to the exact field name.
	 */
	public static int home_item_course = 2130837611;
	
	public static int home_item_guidance = 2130837612;
	
	public static int home_item_paper = 2130837613;
	
	public static int home_item_stong = 2130837614;  
	
	public static int home_item_studyplan = 2130837615;
	
	public static int home_item_test = 2130837616;
	
	public static int home_item_wrong = 2130837617;
	
	public static int home_real_flag1 = 2130837618;
	
	public static int home_real_flag2 = 2130837619;
	
	public static int home_real_flag3 = 2130837620;
	
	public static int home_real_logo = 2130837621;
	
	public static int home_remind = 2130837622;
	
	/**
	 * Holds 2130837623. The next field here, home_selftest_textbg, holds 2130837625; the value in
	 * between, 2130837624, belongs to home_selftest_bg2, which is declared near the top of the
	 * class.
	 */
	public static int home_selftest_bg = 2130837623;
	
	/**
	 * Two above home_selftest_bg instead of one, because home_selftest_bg2 takes the value in
	 * between even though it is declared far from here.
	 */
	public static int home_selftest_textbg = 2130837625;
	
	public static int home_selftest_textbg2 = 2130837626;
	
	/**
	 * homemiddle_01 (2130837627) keeps the numeric run going after home_selftest_textbg2
	 * (2130837626).
	 */
	public static int homemiddle_01 = 2130837627;

	public static int homeside_shade = 2130837628;  
	
	public static int homeslide_arrow = 2130837629;
	
	public static int homeslide_bg = 2130837630;
	
	public static int homeslide_btn_bg = 2130837631;
	
	public static int horizontalgroup_point_normal = 2130837632;
	
	public static int horizontalgroup_point_selected = 2130837633;
	
	public static int ic_about_close = 2130837634;
	
	public static int ic_about_logo = 2130837635;  
	
	public static int ic_add_normal = 2130837636;
	
	public static int ic_add_pressed = 2130837637;
	
	public static int ic_alarm_clock = 2130837638;
	
	public static int ic_alarmclock = 2130837639;
	
	public static int ic_alert = 2130837640;
	
	public static int ic_ali_pay = 2130837641;
	
	public static int ic_answer = 2130837642;
	
	public static int ic_answer_card_bg = 2130837643;
	
	public static int ic_answer_card_normal = 2130837644;
	
	public static int ic_answer_card_press = 2130837645;
	
	/**
	 * The three numbered flags hold 2130837646, 2130837647 and 2130837648. The digit in the name
	 * lines up with the offset from ic_answer_flag_1, but nothing in this class relies on that.
	 */
	public static int ic_answer_flag_1 = 2130837646;  
	
	public static int ic_answer_flag_2 = 2130837647;  
	
	public static int ic_answer_flag_3 = 2130837648;  
	
	public static int ic_answer_hint = 2130837649;  
	
	public static int ic_answer_history_exercise = 2130837650;
	
	/**
	 * ic_answer_item_1 to _3 hold 2130837651 to 2130837653. ic_answer_number (2130837654) comes
	 * straight after them because it sorts next by name.
	 */
	public static int ic_answer_item_1 = 2130837651;
	
	public static int ic_answer_item_2 = 2130837652;
	
	public static int ic_answer_item_3 = 2130837653;
	
	public static int ic_answer_number = 2130837654;
	
	public static int ic_answer_top = 2130837655;
	
	public static int ic_answered = 2130837656;
	
	public static int ic_app_new = 2130837657;
	
	public static int ic_arrow_bottom = 2130837658;
	
	public static int ic_arrow_left = 2130837659;
	
	public static int ic_arrow_right = 2130837660;
	
	public static int ic_avg_line_shape = 2130837661;
	
	public static int ic_back_top = 2130837662;
	
	public static int ic_biochemistry = 2130837663; 
	
	public static int ic_blue_circle_shape = 2130837664;
	
	public static int ic_blue_right_down = 2130837665;
	
	public static int ic_blue_right_up = 2130837666;
	
	public static int ic_blue_shape = 2130837667;
	
	public static int ic_bluecenter_ellipse = 2130837668;
	
	public static int ic_brightness = 2130837669;
	
	/**
	 * The unsuffixed ic_btn_checked (2130837670) comes just before ic_btn_checked_1 to _6
	 * (2130837671 to 2130837676). For example, _6 is 2130837670 + 6, and the plain name is a
	 * separate entry rather than an alias of _1.
	 */
	public static int ic_btn_checked = 2130837670;
	
	public static int ic_btn_checked_1 = 2130837671;
	
	public static int ic_btn_checked_2 = 2130837672;
	
	public static int ic_btn_checked_3 = 2130837673;
	
	public static int ic_btn_checked_4 = 2130837674;
	
	public static int ic_btn_checked_5 = 2130837675;
	
	public static int ic_btn_checked_6 = 2130837676;
	
	public static int ic_btn_normal = 2130837677;
	
	public static int ic_cartoon = 2130837678;
	
	public static int ic_category_expand = 2130837679;
	
	public static int ic_category_expand_normal = 2130837680;
	
	public static int ic_category_expand_pressed = 2130837681;
	
	public static int ic_category_left_edge = 2130837682;
	
	public static int ic_category_right_edge = 2130837683;
	
	public static int ic_check_normal = 2130837684;
	
	public static int ic_check_selected = 2130837685;
	
	public static int ic_close = 2130837686;
	
	public static int ic_close_banner = 2130837687;
	
	public static int ic_commodity_detail_back = 2130837688;
	
	public static int ic_commodity_screen_right = 2130837689;
	
	public static int ic_comprehensive = 2130837690;
	
	public static int ic_conquer = 2130837691;
	
	public static int ic_current_line_shape = 2130837692;
	
	public static int ic_dash_line = 2130837693;
	
	public static int ic_def_advbar = 2130837694;
	
	public static int ic_def_course = 2130837695;
	
	public static int ic_def_guidanceadv = 2130837696;
	
	public static int ic_def_head_image = 2130837697;
	
	public static int ic_def_head_image_logined = 2130837698;
	
	public static int ic_def_list_logo = 2130837699;
	
	public static int ic_def_produce = 2130837700;
	
	public static int ic_def_studyplan_product = 2130837701;
	
	public static int ic_def_teacher = 2130837702;
	
	public static int ic_desc_normal = 2130837703;
	
	public static int ic_desc_pressed = 2130837704;
	
	public static int ic_disable = 2130837705;
	
	public static int ic_down = 2130837706;
	
	/**
	 * The download fields under ic_download_ run from 2130837707 to 2130837715.
	 * ic_download_manager and ic_download_manager_circle are 2130837711 and 2130837712: two
	 * distinct entries despite the shared prefix.
	 */
	public static int ic_download_children_icon_normal = 2130837707;
	
	public static int ic_download_children_icon_selected = 2130837708;
	
	public static int ic_download_children_select = 2130837709;  
	
	public static int ic_download_courseware_nums = 2130837710;  
	
	public static int ic_download_manager = 2130837711;  
	
	public static int ic_download_manager_circle = 2130837712;  
	
	public static int ic_download_manager_empty = 2130837713;
	
	public static int ic_download_normal = 2130837714;
	
	public static int ic_download_selected = 2130837715;
	
	public static int ic_empty_bg = 2130837716;
	
	public static int ic_empty_paper = 2130837717;  
	
	public static int ic_empty_report = 2130837718;
	
	public static int ic_empty_strengthen_question = 2130837719;  
	
	public static int ic_empty_wrong_question = 2130837720;
	
	public static int ic_enter = 2130837721;
	
	public static int ic_exclamation_mark = 2130837722;  
	
	public static int ic_exercise = 2130837723;
	
	public static int ic_expandview_unfold = 2130837724;
	
	public static int ic_eyes = 2130837725;
	
	public static int ic_face_1 = 2130837726;
	
	public static int ic_find_pwd = 2130837727;
	
	public static int ic_find_pwd_success = 2130837728;
	
	public static int ic_free = 2130837729;
	
	public static int ic_gain_score = 2130837730;
	
	public static int ic_give = 2130837731;
	
	/**
	 * ic_grade_1 to _3 hold 2130837732 to 2130837734, following the same pattern as the other
	 * numbered families.
	 */
	public static int ic_grade_1 = 2130837732;
	
	public static int ic_grade_2 = 2130837733;
	
	public static int ic_grade_3 = 2130837734;  
	
	public static int ic_gray_selected = 2130837735;
	
	public static int ic_graycenter_ellipse = 2130837736;
	
	public static int ic_green_ellipse = 2130837737;
	
	public static int ic_header_back = 2130837738;
	
	public static int ic_header_new = 2130837739;
	
	public static int ic_header_search = 2130837740;
	
	public static int ic_home_guidance = 2130837741;
	
	public static int ic_init_line_shape = 2130837742;

	public static int ic_item_expandview_down = 2130837743;
	
	public static int ic_item_expandview_up = 2130837744;
	
	public static int ic_ko = 2130837745;
	
	public static int ic_left_line = 2130837746;
	
	public static int ic_loading = 2130837747;
	
	public static int ic_loading_light = 2130837748;
	
	public static int ic_loading_progress = 2130837749;
	
	public static int ic_login = 2130837750;
	
	public static int ic_login_line = 2130837751;
	
	public static int ic_login_press = 2130837752;
	
	public static int ic_login_unpress = 2130837753;
	
	public static int ic_logo = 2130837754;
	
	/**
	 * From ic_main_home through ic_main_wrong, each base name is followed by its _normal and
	 * _pressed forms at +1 and +2. There are eleven such triples. For example, ic_main_wrong is
	 * 2130837785, ic_main_wrong_normal is 2130837786 and ic_main_wrong_pressed is 2130837787.
	 */
	public static int ic_main_home = 2130837755;
	
	public static int ic_main_home_normal = 2130837756;
	
	public static int ic_main_home_pressed = 2130837757;
	
	public static int ic_main_my = 2130837758;
	
	public static int ic_main_my_normal = 2130837759;
	
	public static int ic_main_my_pressed = 2130837760;
	
	public static int ic_main_mycourse = 2130837761;
	
	public static int ic_main_mycourse_normal = 2130837762;
	
	public static int ic_main_mycourse_pressed = 2130837763;
	
	public static int ic_main_note = 2130837764;
	
	public static int ic_main_note_normal = 2130837765;
	
	public static int ic_main_note_pressed = 2130837766;
	
	public static int ic_main_real = 2130837767;
	
	public static int ic_main_real_normal = 2130837768;
	
	public static int ic_main_real_pressed = 2130837769;
	
	public static int ic_main_report = 2130837770;
	
	public static int ic_main_report_normal = 2130837771;
	
	public static int ic_main_report_pressed = 2130837772;
	
	public static int ic_main_simulation = 2130837773;
	
	public static int ic_main_simulation_normal = 2130837774;
	
	public static int ic_main_simulation_pressed = 2130837775;
	
	public static int ic_main_store = 2130837776;
	
	public static int ic_main_store_normal = 2130837777;
	
	public static int ic_main_store_pressed = 2130837778;
	
	public static int ic_main_strong = 2130837779;
	
	public static int ic_main_strong_normal = 2130837780;
	
	public static int ic_main_strong_pressed = 2130837781;
	
	public static int ic_main_studyplan = 2130837782;
	
	public static int ic_main_studyplan_normal = 2130837783;
	
	public static int ic_main_studyplan_pressed = 2130837784;
	
	public static int ic_main_wrong = 2130837785;  
	
	public static int ic_main_wrong_normal = 2130837786;
	
	public static int ic_main_wrong_pressed = 2130837787;
	
	/**
	 * ic_man_check (2130837788) and ic_men_uncheck (2130837800) are spelled differently, so name
	 * ordering puts eleven other fields between them. Code that pairs them must use these exact
	 * names.
	 */
	public static int ic_man_check = 2130837788;  
	
	public static int ic_master = 2130837789;
	
	public static int ic_mastered = 2130837790;
	
	public static int ic_me_bg = 2130837791;
	
	public static int ic_me_exchange_record = 2130837792;  
	
	public static int ic_me_info_manage = 2130837793;  
	
	public static int ic_me_order = 2130837794; 
	
	public static int ic_me_payed = 2130837795;
	
	public static int ic_me_strengthen = 2130837796;
	
	public static int ic_me_study_plan = 2130837797;
	
	public static int ic_me_unpay = 2130837798;
	
	public static int ic_medicine = 2130837799;
	
	public static int ic_men_uncheck = 2130837800;

	/**
	 * ic_menu_down is 2130837801, one above ic_men_uncheck, because 'men_' sorts before 'menu'.
	 */
	public static int ic_menu_down = 2130837801;
	
	public static int ic_mine_download_manage = 2130837802;
	
	public static int ic_mingshishouke = 2130837803;
	
	public static int ic_monikaoshi = 2130837804;
	
	public static int ic_my_note = 2130837805;
	
	public static int ic_next_crude = 2130837806;
	
	public static int ic_not_sure = 2130837807;
	
	public static int ic_open_clock = 2130837808;
	
	public static int ic_order_state_close = 2130837809;
	
	public static int ic_order_state_pay = 2130837810;
	
	public static int ic_order_state_success = 2130837811;
	
	public static int ic_order_state_unpay = 2130837812;
	
	public static int ic_orderday_checked = 2130837813;
	
	public static int ic_orderday_normal = 2130837814;
	
	public static int ic_pathology = 2130837815;
	
	public static int ic_physiology = 2130837816;
	
	public static int ic_polygon = 2130837817;
	
	public static int ic_product_listbg = 2130837818;  
	
	public static int ic_progress_bg = 2130837819;
	
	public static int ic_protocol_tick = 2130837820;
	
	public static int ic_protocol_untick = 2130837821;
	
	public static int ic_qq_login = 2130837822;
	
	public static int ic_quanweiceping = 2130837823;
	
	public static int ic_question_type = 2130837824;
	
	public static int ic_radio_checked = 2130837825;

	public static int ic_radio_normal = 2130837826;
	
	public static int ic_real_question_item_bg = 2130837827;
	
	/**
	 * The word suffixes sort alphabetically (five, four, one, third, two), so the numbers do not
	 * follow the counting order. _five is 2130837828, _four is 2130837829, _one is 2130837830,
	 * _third is 2130837831 and _two is 2130837832, so _one is above _five.
	 */
	public static int ic_real_question_item_bg_five = 2130837828;
	
	public static int ic_real_question_item_bg_four = 2130837829;
	
	public static int ic_real_question_item_bg_one = 2130837830;

	public static int ic_real_question_item_bg_third = 2130837831;
	
	public static int ic_real_question_item_bg_two = 2130837832;
	
	/**
	 * The subject_bg family uses the same suffix order at 2130837833 to 2130837837. Each
	 * subject_bg value is five above the item_bg value with the same suffix; for example, _one is
	 * 2130837830 + 5 = 2130837835.
	 */
	public static int ic_real_question_subject_bg_five = 2130837833;
	
	public static int ic_real_question_subject_bg_four = 2130837834;
	
	public static int ic_real_question_subject_bg_one = 2130837835;
	
	public static int ic_real_question_subject_bg_third = 2130837836;
	
	public static int ic_real_question_subject_bg_two = 2130837837;
	
	public static int ic_red_ellipse = 2130837838;
	
	public static int ic_red_selected = 2130837839;
	
	public static int ic_red_shape = 2130837840;
	
	public static int ic_reduce_normal = 2130837841;
	
	public static int ic_reduce_pressed = 2130837842;
	
	public static int ic_request_fail = 2130837843;
	
	public static int ic_right_circle = 2130837844;  
	
	public static int ic_right_line = 2130837845;
	
	public static int ic_school_bg = 2130837846;
	
	public static int ic_see = 2130837847;
	
	public static int ic_select = 2130837848;
	
	public static int ic_send_code_fail = 2130837849;
	
	public static int ic_send_code_success = 2130837850;

	public static int ic_setting = 2130837851;
	
	public static int ic_setting_wifi_off = 2130837852;
	
	public static int ic_setting_wifi_on = 2130837853;
	
	public static int ic_share = 2130837854;
	
	public static int ic_share_clock = 2130837855;  
	
	public static int ic_share_normal = 2130837856;
	
	public static int ic_share_pressed = 2130837857;
	
	public static int ic_sign_bg = 2130837858;
	
	public static int ic_sign_normal = 2130837859;
	
	public static int ic_sina_login = 2130837860;
	
	public static int ic_smile = 2130837861;
	
	public static int ic_studyplan = 2130837862;
	
	/**
	 * Each step has _bg, _button and _slidebg at consecutive values, and step N's _bg is
	 * 2130837863 + 3 × (N − 1). For step 4 that gives 2130837863 + 9 = 2130837872, which matches
	 * ic_studyplan_step4_bg. The relation comes only from the declared numbers; nothing here
	 * computes it.
	 */
	public static int ic_studyplan_step1_bg = 2130837863;
	
	public static int ic_studyplan_step1_button = 2130837864;
	
	public static int ic_studyplan_step1_slidebg = 2130837865;
	
	public static int ic_studyplan_step2_bg = 2130837866;
	
	public static int ic_studyplan_step2_button = 2130837867;
	
	public static int ic_studyplan_step2_slidebg = 2130837868;
	
	public static int ic_studyplan_step3_bg = 2130837869;
	
	public static int ic_studyplan_step3_button = 2130837870;
	
	public static int ic_studyplan_step3_slidebg = 2130837871;
	
	public static int ic_studyplan_step4_bg = 2130837872;
	
	public static int ic_studyplan_step4_button = 2130837873;
	
	public static int ic_studyplan_step4_slidebg = 2130837874;
	
	public static int ic_studyplan_step5_bg = 2130837875;
	
	public static int ic_studyplan_step5_button = 2130837876;
	
	public static int ic_studyplan_step5_slidebg = 2130837877;
	
	public static int ic_subject = 2130837878;
	
	public static int ic_subject_bg = 2130837879;
	
	public static int ic_submit_answer_normal = 2130837880;
	
	public static int ic_submit_answer_press = 2130837881;
	
	public static int ic_sure = 2130837882;
	
	public static int ic_surgery = 2130837883;
	
	public static int ic_switch_button = 2130837884;
	
	public static int ic_tag_bg = 2130837885;
	
	public static int ic_teacher_info_introduce = 2130837886;
	
	public static int ic_teacher_info_teach_style = 2130837887;  
	
	public static int ic_time_clock = 2130837888;
	
	public static int ic_tips = 2130837889;
	
	public static int ic_tmp_download_parent = 2130837890;
	
	public static int ic_un_eyes = 2130837891;
	
	public static int ic_un_master = 2130837892;
	
	public static int ic_volume = 2130837893;
	
	public static int ic_volume_mute = 2130837894;
	
	public static int ic_warn = 2130837895;
	
	public static int ic_wechat_login = 2130837896;
	
	public static int ic_wechat_pay = 2130837897;
	
	public static int ic_welcome = 2130837898;  
	
	public static int ic_white_ellipse = 2130837899;
	
	public static int ic_wiper_fillet = 2130837900;  
	
	public static int ic_wiper_off = 2130837901;  
	
	public static int ic_wiper_on = 2130837902;  
	
	public static int ic_with_network = 2130837903;
	
	public static int ic_without_data = 2130837904;
	
	public static int ic_women_check = 2130837905;  
	
	public static int ic_women_uncheck = 2130837906;
	
	public static int ic_wrong_count = 2130837907;
	
	public static int ic_wrong_question_item_bg = 2130837908;  
	
	public static int ic_year_item_bg = 2130837909;
	
	public static int ic_yellow_ellipse = 2130837910;
	
	/**
	 * icon_ fields follow the ic_ fields at 2130837911 onward, because 'ic_' sorts before 'icon'.
	 */
	public static int icon_ability = 2130837911;  
	
	public static int icon_cry = 2130837912;
	
	/**
	 * The expanded/unexpand and left/right pairs hold 2130837913 to 2130837916 in name order:
	 * expanded_left, expanded_right, unexpand_left, unexpand_right.
	 */
	public static int icon_expandablelist_expanded_left = 2130837913;

	public static int icon_expandablelist_expanded_right = 2130837914;
	
	public static int icon_expandablelist_unexpand_left = 2130837915;
	
	public static int icon_expandablelist_unexpand_right = 2130837916;
	
	public static int icon_gotop = 2130837917;
	
	public static int icon_note_delete = 2130837918;
	
	public static int iconfont_fen = 2130837919;
	
	public static int iconfont_quan = 2130837920;
	
	public static int layout_line_bg = 2130837921;
	
	public static int mainmenu_item_bg = 2130837922;
	
	public static int mine_head_bg = 2130837923;

	public static int note_time_bg = 2130837924;
	
	public static int note_time_bg_red = 2130837925;
	
	public static int orderday_bg = 2130837926;

	public static int orderday_textcolor = 2130837927;

	public static int paper_line_bg = 2130837928;
	
	/**
	 * The pdf_ fields (2130837929 to 2130837936) come before pdfsdk_ (from 2130837937) and
	 * pdfviewer_ (from 2130837976), following plain name order.
	 */
	public static int pdf_btn_praise = 2130837929;
	
	public static int pdf_img_biglight = 2130837930;

	public static int pdf_img_day = 2130837931;

	public static int pdf_img_night = 2130837932;

	public static int pdf_img_praise_normal = 2130837933;

	public static int pdf_img_praise_pressed = 2130837934;

	public static int pdf_img_progress = 2130837935;

	public static int pdf_img_smalllight = 2130837936;
	
	/**
	 * pdfsdk_ fields run from 2130837937 (pdfsdk_busy) to 2130837975 (pdfsdk_tiled_background),
	 * with no other prefix mixed in between.
	 */
	public static int pdfsdk_busy = 2130837937;
	
	public static int pdfsdk_button = 2130837938;
	
	public static int pdfsdk_darkdenim3 = 2130837939;
	
	public static int pdfsdk_ex_doc = 2130837940;
	
	public static int pdfsdk_ex_folder = 2130837941;
	
	public static int pdfsdk_gotopage = 2130837942;
	
	public static int pdfsdk_ic_action_about = 2130837943;
	
	public static int pdfsdk_ic_annot = 2130837944;

	public static int pdfsdk_ic_annotation = 2130837945;
	
	public static int pdfsdk_ic_arrow_left = 2130837946;
	
	public static int pdfsdk_ic_arrow_right = 2130837947;

	public static int pdfsdk_ic_arrow_up = 2130837948;
	
	public static int pdfsdk_ic_cancel = 2130837949;
	
	public static int pdfsdk_ic_check = 2130837950;
	
	public static int pdfsdk_ic_clipboard = 2130837951;
	
	public static int pdfsdk_ic_dir = 2130837952;
	
	public static int pdfsdk_ic_doc = 2130837953;
	
	public static int pdfsdk_ic_highlight = 2130837954;
	
	public static int pdfsdk_ic_img = 2130837955;
	
	public static int pdfsdk_ic_link = 2130837956;
	
	public static int pdfsdk_ic_list = 2130837957;
	
	public static int pdfsdk_ic_magnifying_glass = 2130837958;
	
	public static int pdfsdk_ic_more = 2130837959;
	
	public static int pdfsdk_ic_other = 2130837960;
	
	public static int pdfsdk_ic_pen = 2130837961;
	
	public static int pdfsdk_ic_print = 2130837962;
	
	public static int pdfsdk_ic_reflow = 2130837963;
	
	public static int pdfsdk_ic_select = 2130837964;
	
	public static int pdfsdk_ic_strike = 2130837965;
	
	public static int pdfsdk_ic_trash = 2130837966;
	
	public static int pdfsdk_ic_underline = 2130837967;
	
	public static int pdfsdk_ic_updir = 2130837968;
	
	public static int pdfsdk_icon = 2130837969;
	
	public static int pdfsdk_open = 2130837970;
	
	public static int pdfsdk_page_num = 2130837971;
	
	public static int pdfsdk_search = 2130837972;
	
	public static int pdfsdk_seek_progress = 2130837973;
	
	public static int pdfsdk_seek_thumb = 2130837974;
	
	public static int pdfsdk_tiled_background = 2130837975;
	
	public static int pdfviewer_btn_back = 2130837976;
	
	public static int pdfviewer_line = 2130837977;
	
	public static int pdfviewer_progressbar = 2130837978;
	
	public static int pdfviewer_seekbar_thumb = 2130837979;
	
	public static int pdfviewer_seekbar_thumb_pressed = 2130837980;
	
	/**
	 * player_ fields start at 2130837981 and run to 2130838032 (player_volume_mute).
	 */
	public static int player_brightness_high = 2130837981;
	
	public static int player_brightness_low = 2130837982;
	
	public static int player_btn_back = 2130837983;
	
	public static int player_btn_back_normal = 2130837984;
	
	public static int player_btn_back_pressed = 2130837985;
	
	public static int player_btn_lock = 2130837986;
	
	public static int player_btn_lock_normal = 2130837987;
	
	public static int player_btn_lock_pressed = 2130837988;
	
	/**
	 * Each player_btn_next state holds its own value: the base is 2130837989, _dissable
	 * 2130837990, _normal 2130837991 and _pressed 2130837992. Names are kept exactly as written.
	 */
	public static int player_btn_next = 2130837989;
	
	public static int player_btn_next_dissable = 2130837990;
	
	public static int player_btn_next_normal = 2130837991;
	
	public static int player_btn_next_pressed = 2130837992;
	
	public static int player_btn_pause = 2130837993;
	
	public static int player_btn_pause_normal = 2130837994;
	
	public static int player_btn_pause_pressed = 2130837995;
	
	public static int player_btn_play = 2130837996;
	
	public static int player_btn_play_normal = 2130837997;
	
	public static int player_btn_play_pressed = 2130837998;
	
	/**
	 * player_btn_pre is 2130837999 and player_btn_pre_dissable is 2130838000, so the run crosses
	 * that round number between two related fields with no gap.
	 */
	public static int player_btn_pre = 2130837999;
	
	public static int player_btn_pre_dissable = 2130838000;
	
	public static int player_btn_pre_normal = 2130838001;
	
	public static int player_btn_pre_pressed = 2130838002;
	
	public static int player_btn_setting = 2130838003;
	
	public static int player_btn_setting_normal = 2130838004;
	
	public static int player_btn_setting_pressed = 2130838005;
	
	public static int player_btn_share = 2130838006;
	
	public static int player_btn_share_normal = 2130838007;
	
	public static int player_btn_share_pressed = 2130838008;
	
	public static int player_btn_zoomin = 2130838009;
	
	public static int player_btn_zoomin_normal = 2130838010;
	
	public static int player_btn_zoomin_pressed = 2130838011;
	
	public static int player_btn_zoomout = 2130838012;
	
	public static int player_btn_zoomout_normal = 2130838013;
	
	public static int player_btn_zoomout_pressed = 2130838014;
	
	/**
	 * player_combox_flag, _checked and _nocheck are three separate entries (2130838015 to
	 * 2130838017). Setting a view to one does not imply the others.
	 */
	public static int player_combox_flag = 2130838015;
	
	public static int player_combox_flag_checked = 2130838016;
	
	public static int player_combox_flag_nocheck = 2130838017;
	
	public static int player_combox_textcolor = 2130838018;
	
	public static int player_fastforward = 2130838019;
	
	public static int player_fastreverse = 2130838020;
	
	public static int player_help = 2130838021;
	
	public static int player_ic_error = 2130838022;
	
	public static int player_progressbar = 2130838023;
	
	public static int player_progressbar_bg = 2130838024;
	
	public static int player_seekbar_thumb = 2130838025;
	
	public static int player_seekbar_thumb_normal = 2130838026;
	
	public static int player_seekbar_thumb_pressed = 2130838027;
	
	public static int player_setting_progressbar = 2130838028;
	
	public static int player_setting_seekbar_thumb = 2130838029;
	
	public static int player_setting_seekbar_thumb_normal = 2130838030;
	
	public static int player_volume = 2130838031;
	
	public static int player_volume_mute = 2130838032;
	
	public static int point_normal = 2130838033;
	
	public static int point_selected = 2130838034;  
	
	public static int press_down_bg = 2130838035;
	
	public static int psts_background_tab = 2130838036;
	
	/**
	 * qrcode (2130838037) and qrcode_download (2130838038) are followed in numeric order by
	 * question_course_bg (2130838039), which is declared at the top of the class.
	 */
	public static int qrcode = 2130838037;
	
	public static int qrcode_download = 2130838038;
	
	/**
	 * Two above qrcode_download (2130838038 + 2 = 2130838040), because question_course_bg takes
	 * the value in between.
	 */
	public static int question_type = 2130838040;
	
	public static int questionview_default = 2130838041;
	
	public static int radiogroup_bottom_tab_textcolor = 2130838042;

	public static int radiogroup_download_manager_left = 2130838043;

	public static int radiogroup_download_manager_right = 2130838044;

	/**
	 * Holds 2130838045. The next declared field, radiogroup_tab_middle_bg, holds 2130838047, not
	 * 2130838046.
	 */
	public static int radiogroup_tab_left_bg = 2130838045;

	/**
	 * Declared before radiogroup_tab_left_bg_2 but numbered after it: the name order puts
	 * left_bg_2 (2130838046) between left_bg and middle_bg.
	 */
	public static int radiogroup_tab_middle_bg = 2130838047;

	/**
	 * 2130838046, between radiogroup_tab_left_bg (2130838045) and radiogroup_tab_middle_bg
	 * (2130838047). It is declared after both, so reading top to bottom the numbers go 045, 047,
	 * 046, 048.
	 */
	public static int radiogroup_tab_left_bg_2 = 2130838046;

	/**
	 * Holds 2130838048, which brings declaration order and numeric order back in step.
	 * radiogroup_tab_order_left then follows at 2130838049.
	 */
	public static int radiogroup_tab_middle_bg_2 = 2130838048;
	
	public static int radiogroup_tab_order_left = 2130838049;

	public static int radiogroup_tab_order_right = 2130838050;

	public static int radiogroup_tab_order_textcolor = 2130838051;

	public static int radiogroup_tab_right_bg = 2130838052;

	public static int radiogroup_tab_right_bg_2 = 2130838053;
	
	public static int radiogroup_tab_textcolor = 2130838054;

	public static int radiogroup_tab_textcolor_2 = 2130838055;
	
	public static int real_list_bg = 2130838056;
	
	public static int reduce_bg = 2130838057;
	
	public static int register_protocol_checkbox = 2130838058;
	
	public static int room_rating_bar = 2130838059;
	
	public static int round_white_bg = 2130838060;
	
	public static int school_ko = 2130838061;

	public static int select_exammode_bg = 2130838062;

	public static int select_exammode_textcolor = 2130838063;
	
	public static int send_code_bg = 2130838064;
	
	/**
	 * ssdk_ fields start at 2130838065. Most of them follow name order, apart from the two fields
	 * just below ssdk_oks_classic_platform_cell_back.
	 */
	public static int ssdk_auth_title_back = 2130838065;
	
	public static int ssdk_back_arr = 2130838066;
	
	public static int ssdk_logo = 2130838067;
	
	public static int ssdk_oks_classic_alipay = 2130838068;
	
	public static int ssdk_oks_classic_bluetooth = 2130838069;

	public static int ssdk_oks_classic_check_checked = 2130838070;
	
	public static int ssdk_oks_classic_check_default = 2130838071;
	
	public static int ssdk_oks_classic_email = 2130838072;
	
	/**
	 * Holds 2130838073. The next field in numeric order, ssdk_oks_classic_progressbar
	 * (2130838074), is declared two fields further down.
	 */
	public static int ssdk_oks_classic_platform_cell_back = 2130838073;
	
	/**
	 * Holds 2130838156, far above its neighbours and outside the name-ordered run that ends at
	 * wheel_val (2130838153). This is a separate field from ssdk_oks_classic_platform_cell_back:
	 * the names differ in spelling and hold different values, so code must use the exact spelling
	 * of the one it means.
	 */
	public static int ssdk_oks_classic_platfrom_cell_back_nor = 2130838156;

	/**
	 * Holds 2130838157, the highest value declared in this class. The largest Java int is
	 * 2147483647, which leaves 16645490 above it, so these values stay positive and never wrap.
	 */
	public static int ssdk_oks_classic_platfrom_cell_back_sel = 2130838157;
	
	/**
	 * 2130838074 picks up directly after ssdk_oks_classic_platform_cell_back (2130838073). The two
	 * fields declared in between belong to the values after wheel_val, not to this run.
	 */
	public static int ssdk_oks_classic_progressbar = 2130838074;

	public static int ssdk_oks_classic_qq = 2130838075;

	public static int ssdk_oks_classic_qzone = 2130838076;

	public static int ssdk_oks_classic_sinaweibo = 2130838077;

	public static int ssdk_oks_classic_tencentweibo = 2130838078;

	public static int ssdk_oks_classic_wechat = 2130838079;

	public static int ssdk_oks_classic_wechatfavorite = 2130838080;

	public static int ssdk_oks_classic_wechatmoments = 2130838081;

	public static int ssdk_oks_classic_whatsapp = 2130838082;

	public static int ssdk_oks_classic_yixin = 2130838083;

	public static int ssdk_oks_classic_yixinmoments = 2130838084;
	
	public static int ssdk_oks_classic_youdao = 2130838085;
	
	public static int ssdk_oks_ptr_ptr = 2130838086;
	
	public static int ssdk_title_div = 2130838087;
	
	/**
	 * start1 and start2 hold 2130838088 and 2130838089, consecutive only because the names sort
	 * next to each other.
	 */
	public static int start1 = 2130838088;
	
	public static int start2 = 2130838089;
	
	public static int studyplan_childtitle_logo1 = 2130838090;
	
	public static int studyplan_id_bg = 2130838091;
	
	public static int studyplan_planprogress_logo = 2130838092;
	
	public static int studyplan_progress_logo_big = 2130838093;
	
	public static int studyplan_progress_logo_small = 2130838094;

	public static int studyplan_realprogress_logo = 2130838095;

	public static int studyplan_suggest = 2130838096;

	public static int studyplan_tab_icon_normal = 2130838097;

	public static int studyplan_tab_icon_selected = 2130838098;
	
	public static int studyplan_tab_textcolor = 2130838099;
	
	public static int studyplan_task_itembg_left = 2130838100;
	
	public static int studyplan_task_itembg_right = 2130838101;
	
	public static int studyplan_tips_back = 2130838102;
	
	public static int studyplan_tips_itembg_blue = 2130838103;

	public static int studyplan_tips_itembg_gray = 2130838104;
	
	public static int studyplan_tips_itembg_green = 2130838105;
	
	public static int studyplan_tips_itembg_red = 2130838106;

	public static int studyplan_tips_itembg_violet = 2130838107;
	
	public static int studyplan_tips_itembg_yellow = 2130838108;

	public static int studyplan_tips_logo1 = 2130838109;
	
	public static int studyplan_tips_logo2 = 2130838110;

	/**
	 * studyplan_tips_step1 to _5 hold 2130838111 to 2130838115, so step N is 2130838110 + N. For
	 * example, step 3 is 2130838113.
	 */
	public static int studyplan_tips_step1 = 2130838111;
	
	public static int studyplan_tips_step2 = 2130838112;

	public static int studyplan_tips_step3 = 2130838113;
	
	public static int studyplan_tips_step4 = 2130838114;
	
	public static int studyplan_tips_step5 = 2130838115;
	
	public static int studyplan_tips_topbg = 2130838116;
	
	public static int studyplan_top_bg = 2130838117;

	public static int studyplan_wrong_empty = 2130838118;

	public static int style_check = 2130838119;

	public static int style_radio = 2130838120;

	public static int submit_answer = 2130838121;

	public static int tab_bg = 2130838122;

	public static int tab_bg_download_manager = 2130838123;

	public static int tab_bg_left_selected = 2130838124;

	public static int tab_bg_left_selected_2 = 2130838125;

	public static int tab_bg_middle_normal = 2130838126;

	public static int tab_bg_middle_normal_2 = 2130838127;

	public static int tab_bg_middle_selected = 2130838128;

	public static int tab_bg_middle_selected_2 = 2130838129;

	public static int tab_bg_normal = 2130838130;

	public static int tab_bg_right_selected = 2130838131;

	public static int tab_bg_right_selected_2 = 2130838132;

	public static int tab_center_bg_normal = 2130838133;

	public static int tab_center_bg_normal_2 = 2130838134;

	public static int tabbg = 2130838135;

	public static int teacher_info_header = 2130838136;

	public static int test_commodity_detail = 2130838137;

	public static int text_color_download_manager_radiobutton = 2130838138;

	public static int todo = 2130838139;

	/**
	 * The umeng_update_ cancel fields take 2130838140 to 2130838143 and the ok fields take
	 * 2130838144 to 2130838147. Within each group, the suffixes sort as focused, normal, selector,
	 * tap.
	 */
	public static int umeng_update_button_cancel_bg_focused = 2130838140;

	public static int umeng_update_button_cancel_bg_normal = 2130838141;

	public static int umeng_update_button_cancel_bg_selector = 2130838142;

	public static int umeng_update_button_cancel_bg_tap = 2130838143;

	public static int umeng_update_button_ok_bg_focused = 2130838144;

	public static int umeng_update_button_ok_bg_normal = 2130838145;

	public static int umeng_update_button_ok_bg_selector = 2130838146;

	public static int umeng_update_button_ok_bg_tap = 2130838147;

	/**
	 * update_dialog_bg is 2130838148, following the last umeng_update_ field.
	 */
	public static int update_dialog_bg = 2130838148;

	public static int user_photo = 2130838149;

	public static int welcome_bg = 2130838150;

	public static int welcome_logo = 2130838151;

	/**
	 * wheel_bg is 2130838152, one below wheel_val.
	 */
	public static int wheel_bg = 2130838152;

	/**
	 * 2130838153 is the last value of the name-ordered run that began at 2130837504 with
	 * ability_subject. The values after it (2130838154 to 2130838157) belong to the four fields
	 * declared out of that order: drawable_transparent, drawable_gary, and the two
	 * ssdk_oks_classic_platfrom_cell_back fields.
	 */
	public static int wheel_val = 2130838153;
}
