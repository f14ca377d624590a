/*
 * Holds the integer identifiers of the app's view id resources, one public static int per name,
 * with no methods and no other state. All 981 values share the high half 0x7f0c and differ only in
 * the low 16 bits. For example, bottom is 0x7f0c0000, which is 2131492864 in decimal, and btn_back
 * is 0x7f0c0008, which is 2131492872. A field is meant to be read and passed to an Android lookup
 * such as View.findViewById, which compares it with the id each view carries, so the numbers must
 * agree with the compiled resource table rather than with anything in Java. No call order applies:
 * any field can be read at any time.
 */
package com.hb.update;

/**
 * The class is final, so no subclass can add or shadow ids, but it still has the implicit public
 * no-argument constructor. An instance would hold nothing, because every field is static and is
 * reached through the class name. The dollar sign is an ordinary identifier character in Java, so
 * code refers to a field as R$id.webview, spelled exactly as the class is named here. Class
 * initialization assigns the literals in declaration order. Every initializer is a plain constant
 * with no side effects, so that order has no visible effect.
 */
public final class R$id {
	/**
	 * The low half 0x03d4 works out as 3 × 256 + 13 × 16 + 4 = 980, so the full value is
	 * 2131492864 + 980 = 2131493844. The same conversion, run either way, matches a decimal id
	 * from a log or debugger to a name: subtract 2131492864, write the remainder in hex, and
	 * search for it in this class.
	 */
	public static int action_about = 0x7f0c03d4;
	/**
	 * The field is static but not final, so Java does not treat it as a compile-time constant.
	 * Each use reads the current value at run time, and 0x7f0c02f7 is not copied into the caller.
	 * As a result, none of these fields can appear as a case label in a switch statement, which
	 * requires constant expressions. Code that branches on a view's id has to use a chain of
	 * equality tests against fields such as R$id.adview instead.
	 */
	public static int adview = 0x7f0c02f7;
	/**
	 * layout_answer_results, answer_results and tv_answer_results hold 0x0044, 0x0045 and 0x0046,
	 * that is 68, 69 and 70. They are three separate ids. A lookup with answer_results finds only
	 * a view declared with that exact id, never one declared with either of the longer names
	 * beside it.
	 */
	public static int answer_results = 0x7f0c0045;
	/**
	 * The three area_header fields hold 0x0398, 0x0399 and 0x039a, that is 920, 921 and 922.
	 * Nothing in the class ties one value to another, so code should name each id it needs and
	 * compare by equality. An expression such as area_header_center + 1 yields area_header_left's
	 * value only because of these particular numbers, not because of any rule the class keeps.
	 */
	public static int area_header_center = 0x7f0c0398;
	public static int area_header_left = 0x7f0c0399;
	public static int area_header_right = 0x7f0c039a;
	public static int awl_all_sku = 0x7f0c0079;
	public static int banner_iv = 0x7f0c0055;
	public static int bar_chart = 0x7f0c00b8;
	public static int bcpr_completion_rate = 0x7f0c0288;
	/**
	 * bold, italic and normal are view ids with low halves 4, 5 and 6, not text-style flags.
	 * R$id.bold has the full value 2131492868. Passing it where a typeface style or another small
	 * flag is expected would hand over a number far larger than any such flag, and it would not
	 * request bold text. These names only have to match the ids that layouts declare.
	 */
	public static int bold = 0x7f0c0004;
	/**
	 * The low half here is zero, yet the full value 0x7f0c0000 is not zero. The same holds for
	 * every field, because each one carries the high half 0x7f0c. Android uses 0 to mean no
	 * resource, so even this lowest entry is never mistaken for an unset id. The top byte 0x7f
	 * leaves the int's sign bit clear, so every value in the class is positive.
	 */
	public static int bottom = 0x7f0c0000;
	public static int bt_add = 0x7f0c007c;
	public static int bt_buy_now = 0x7f0c0059;
	public static int bt_cancel = 0x7f0c0114;
	public static int bt_cancel_order = 0x7f0c02b3;
	public static int bt_check_code = 0x7f0c01dd;
	public static int bt_commit = 0x7f0c0062;
	public static int bt_delete = 0x7f0c00c6;
	public static int bt_delete_order = 0x7f0c02b5;
	public static int bt_find_pwd = 0x7f0c01de;
	public static int bt_login = 0x7f0c0030;
	public static int bt_mask = 0x7f0c00a2;
	public static int bt_ok = 0x7f0c00b4;
	public static int bt_payment = 0x7f0c02b4;
	public static int bt_reduce = 0x7f0c007a;
	public static int bt_register = 0x7f0c01cb;
	public static int bt_send_code = 0x7f0c01dc;
	public static int bt_watch_all_content = 0x7f0c0085;
	public static int btn_answer = 0x7f0c02c5;
	/**
	 * titleBar, btn_back, rdg_condition, btn_left and btn_right take the low halves 7 to 11 in a
	 * row. As a worked lookup, a log showing the id 2131492872 gives 2131492872 − 2131492864 = 8,
	 * which is 0x0008, so it names this field. In the other direction, btn_right is 0x000b, so it
	 * prints as 2131492875.
	 */
	public static int btn_back = 0x7f0c0008;
	public static int btn_cancel = 0x7f0c0106;
	public static int btn_close = 0x7f0c017e;
	public static int btn_close_answer_card = 0x7f0c02c6;
	public static int btn_control = 0x7f0c026f;
	public static int btn_countdown = 0x7f0c0354;
	public static int btn_download = 0x7f0c00cd;
	/**
	 * The pause and start fields sit at 0x0133 and 0x0134, that is 307 and 308. Giving a field a
	 * new number here neither creates a resource nor moves a view; it only changes what Java code
	 * asks for. A lookup with a number that no view carries finds nothing, and View.findViewById
	 * then returns null. A change to any value has to come from the resource build that produced
	 * the whole table, not from an edit to one line.
	 */
	public static int btn_download_manager_pause = 0x7f0c0133;
	public static int btn_download_manager_start = 0x7f0c0134;
	public static int btn_exam = 0x7f0c019d;
	public static int btn_examPoint = 0x7f0c00de;
	public static int btn_exercise = 0x7f0c0355;
	public static int btn_gotop = 0x7f0c01cd;
	public static int btn_header_left = 0x7f0c00ed;
	public static int btn_header_left_text = 0x7f0c00ee;
	public static int btn_header_right = 0x7f0c00f0;
	public static int btn_header_right_text = 0x7f0c00f1;
	/**
	 * btn_left (0x000a, 10) and btn_header_left (0x00ed, 237) are separate ids even though both
	 * names contain the word left. A view declared with one cannot be found with the other. Java
	 * rejects a second field of the same name in one class at compile time, so duplicate names
	 * cannot enter this list, but that check says nothing about duplicate numbers.
	 */
	public static int btn_left = 0x7f0c000a;
	public static int btn_middle = 0x7f0c00fb;
	public static int btn_next = 0x7f0c02c4;
	public static int btn_ok = 0x7f0c00f5;
	public static int btn_pick_photo = 0x7f0c011a;
	public static int btn_play = 0x7f0c029d;
	/**
	 * The btn_player fields other than zoomin fall between 0x03b8 and 0x03c6, that is 952 to 966.
	 * btn_player_zoomin is at 0x02d7, that is 727, while btn_player_zoomout is at 0x03c6. A range
	 * test such as 0x7f0c03b8 ≤ id ≤ 0x7f0c03c6, written to cover every player button, would miss
	 * the zoom-in control. List the ids explicitly instead.
	 */
	public static int btn_player_back = 0x7f0c03b8;
	public static int btn_player_next = 0x7f0c03c2;
	public static int btn_player_play = 0x7f0c03c0;
	public static int btn_player_pre = 0x7f0c03c1;
	public static int btn_player_setting = 0x7f0c03bc;
	public static int btn_player_share = 0x7f0c03bb;
	public static int btn_player_zoomin = 0x7f0c02d7;
	public static int btn_player_zoomout = 0x7f0c03c6;
	public static int btn_pre = 0x7f0c02c3;
	public static int btn_read = 0x7f0c0041;
	public static int btn_right = 0x7f0c000b;
	public static int btn_save = 0x7f0c02bd;
	public static int btn_share = 0x7f0c00cb;
	public static int btn_start_exam = 0x7f0c0352;
	public static int btn_submit = 0x7f0c02cc;
	public static int btn_submit_answer = 0x7f0c011b;
	public static int btn_submit_paper = 0x7f0c02be;
	public static int btn_sure = 0x7f0c0117;
	public static int btn_switch = 0x7f0c030b;
	public static int btn_take_photo = 0x7f0c0119;
	public static int btn_teacher = 0x7f0c00e0;
	public static int btn_validDate = 0x7f0c00dc;
	public static int btn_view_answer = 0x7f0c0159;
	public static int category_strip = 0x7f0c0177;
	public static int category_text = 0x7f0c005a;
	public static int cb_checked = 0x7f0c034d;
	public static int cb_protocol = 0x7f0c0326;
	/**
	 * chkContent and chk_coursewareName differ in letter case and separators as well as in words.
	 * Java names are case-sensitive, so each must be written exactly as declared. Both are plain
	 * ints like the rest, at 0x0302 (770) and 0x00d6 (214). The shared leading letters say nothing
	 * about their numbers.
	 */
	public static int chkContent = 0x7f0c0302;
	public static int chk_coursewareName = 0x7f0c00d6;
	public static int chk_coursewareTime = 0x7f0c00d7;
	public static int chk_item1_text = 0x7f0c037e;
	public static int chk_item2_text = 0x7f0c0385;
	public static int chk_item3_text = 0x7f0c037f;
	public static int chk_item4_text = 0x7f0c0386;
	public static int chk_item5_text = 0x7f0c0380;
	public static int civ_pic = 0x7f0c01b4;
	public static int close = 0x7f0c0056;
	public static int close_baner = 0x7f0c026d;
	/**
	 * container holds 0x0039, that is 57. A name this general is still a single number. Code that
	 * searches for it from the wrong parent view may find nothing, or may find some other view
	 * that also carries this id, so the search root matters as much as the id.
	 */
	public static int container = 0x7f0c0039;
	public static int control_hint = 0x7f0c0054;
	public static int control_layout = 0x7f0c0053;
	public static int correct_answer = 0x7f0c0245;
	public static int correct_percent = 0x7f0c0323;
	public static int count_down = 0x7f0c0038;
	public static int ctv_a1 = 0x7f0c01ce;
	public static int ctv_a4 = 0x7f0c01cf;
	/**
	 * The ctv fields are listed by name, not by number. ctv_b (0x01d1, 465) comes before ctv_x
	 * (0x01d0, 464) in the file even though its value is one higher. Reading the file from top to
	 * bottom does not give ascending ids, and no scan or sort should assume that it does.
	 */
	public static int ctv_b = 0x7f0c01d1;
	public static int ctv_commodity_detail = 0x7f0c006d;
	public static int ctv_course_catalog = 0x7f0c006e;
	public static int ctv_downloading_children_selected = 0x7f0c0224;
	public static int ctv_include_course_paper = 0x7f0c00b0;
	public static int ctv_only_course = 0x7f0c00b1;
	public static int ctv_only_paper = 0x7f0c00b3;
	public static int ctv_only_paper_package = 0x7f0c00b2;
	public static int ctv_order_by_heat = 0x7f0c009f;
	public static int ctv_order_by_time = 0x7f0c009e;
	public static int ctv_paper_catalog = 0x7f0c0070;
	public static int ctv_player_course_handout_dir = 0x7f0c03bd;
	public static int ctv_player_course_handout_file = 0x7f0c03be;
	public static int ctv_teacher = 0x7f0c0072;
	public static int ctv_x = 0x7f0c01d0;
	public static int custom_header_msg = 0x7f0c00ef;
	public static int docNameText = 0x7f0c02ef;
	public static int drawview = 0x7f0c02f6;
	public static int dropDownMenu = 0x7f0c027c;
	public static int elv_download_course = 0x7f0c011e;
	public static int elv_download_manager = 0x7f0c0058;
	public static int elv_paper_catalog = 0x7f0c006b;
	public static int emptyview = 0x7f0c0057;
	public static int et_account = 0x7f0c002c;
	public static int et_code = 0x7f0c01db;
	public static int et_high_price = 0x7f0c00b6;
	public static int et_low_price = 0x7f0c00b5;
	public static int et_new_pwd = 0x7f0c005f;
	public static int et_nick_name = 0x7f0c0219;
	public static int et_old_pwd = 0x7f0c005c;
	public static int et_pwd = 0x7f0c002d;
	public static int et_re_pwd = 0x7f0c01d5;
	public static int et_tel_num = 0x7f0c01d9;
	public static int et_user_name = 0x7f0c03a7;
	public static int expand_listview = 0x7f0c00d5;
	public static int filemanager = 0x7f0c02f8;
	public static int filepath = 0x7f0c02fe;
	public static int fl_antifake_content = 0x7f0c0367;
	public static int fl_commodity_info_content = 0x7f0c0092;
	public static int fl_content = 0x7f0c036d;
	public static int fl_detail_type = 0x7f0c0078;
	public static int fl_error_player = 0x7f0c0148;
	public static int fl_handout_core = 0x7f0c01f3;
	public static int fl_handout_player = 0x7f0c027b;
	public static int fl_handout_status = 0x7f0c01f4;
	public static int fl_more_detail = 0x7f0c006a;
	public static int fl_video_player = 0x7f0c027a;
	public static int footer_progressBar = 0x7f0c0258;
	public static int footer_tipsTextView = 0x7f0c0257;
	public static int gif_adversement = 0x7f0c0037;
	public static int gifimageview = 0x7f0c0396;
	public static int grd_teacher = 0x7f0c01e6;
	public static int gv_answer = 0x7f0c02cb;
	public static int gv_content = 0x7f0c0291;
	public static int gv_course_content = 0x7f0c0252;
	public static int gv_data = 0x7f0c031e;
	public static int gv_share = 0x7f0c01e0;
	public static int gv_strengthen_content = 0x7f0c024f;
	public static int have_downloaded_courses = 0x7f0c0127;
	public static int have_downloaded_courses_label = 0x7f0c0126;
	public static int have_downloaded_courses_size = 0x7f0c0129;
	public static int have_downloaded_courses_size_label = 0x7f0c0128;
	public static int hdv_adv = 0x7f0c01e5;
	/**
	 * The head fields from head_contentLayout to head_lastUpdatedTextView run from 0x01f5 to
	 * 0x01f9, that is 501 to 505. head_progressBar_Old is 0x025a (602) and head_layout_image is
	 * 0x0259 (601). A lookup with head_progressBar at 0x01f7 (503) never returns a view marked
	 * head_progressBar_Old, despite the shared stem.
	 */
	public static int head_arrowImageView = 0x7f0c01f6;
	public static int head_contentLayout = 0x7f0c01f5;
	public static int head_lastUpdatedTextView = 0x7f0c01f9;
	public static int head_layout_image = 0x7f0c0259;
	public static int head_progressBar = 0x7f0c01f7;
	public static int head_progressBar_Old = 0x7f0c025a;
	public static int head_tipsTextView = 0x7f0c01f8;
	public static int hm_imgvBg = 0x7f0c0210;
	public static int hm_layoutSlide = 0x7f0c0211;
	public static int hm_layout_content = 0x7f0c0212;
	public static int hm_tvChildTitle = 0x7f0c020f;
	public static int hm_tvRemark = 0x7f0c0214;
	public static int hm_tvStatus = 0x7f0c0213;
	public static int hm_viewSlide = 0x7f0c0215;
	public static int icon = 0x7f0c02fa;
	public static int img = 0x7f0c02f4;
	public static int img_logo = 0x7f0c0365;
	public static int img_pdf_back = 0x7f0c02ec;
	public static int img_picview_core = 0x7f0c02ff;
	public static int img_result_content = 0x7f0c00f7;
	public static int img_volume = 0x7f0c0300;
	public static int imgvLogo = 0x7f0c0216;
	public static int imgv_bg = 0x7f0c03ce;
	public static int imgv_flag = 0x7f0c00d9;
	public static int imgv_item1_logo = 0x7f0c0381;
	public static int imgv_item2_logo = 0x7f0c0387;
	public static int imgv_item3_logo = 0x7f0c0384;
	public static int imgv_item4_logo = 0x7f0c0388;
	public static int imgv_item5_logo = 0x7f0c0382;
	public static int imgv_logo = 0x7f0c01e7;
	public static int imgv_logo1 = 0x7f0c0389;
	public static int imgv_logo2 = 0x7f0c038a;
	public static int imgv_logo_big = 0x7f0c01e8;
	public static int imgv_photo = 0x7f0c00c7;
	public static int imgv_progressLogo = 0x7f0c0372;
	public static int imgv_recommendProduct = 0x7f0c0342;
	public static int imgv_remind = 0x7f0c01fe;
	public static int imgv_step1 = 0x7f0c038b;
	public static int imgv_step2 = 0x7f0c038c;
	public static int imgv_step3 = 0x7f0c038d;
	public static int imgv_step4 = 0x7f0c038e;
	public static int imgv_step5 = 0x7f0c038f;
	public static int imgv_topbg = 0x7f0c0368;
	public static int include_commodity = 0x7f0c02b6;
	public static int info = 0x7f0c02f3;
	public static int italic = 0x7f0c0005;
	public static int item_layout = 0x7f0c0052;
	public static int item_listTitle = 0x7f0c01f2;
	/**
	 * iv_about_close is one of twenty-four consecutive values, 0x0012 to 0x0029 (18 to 41), whose
	 * names all contain about, from rl_about_blue through tv_about_email. The run is a property of
	 * these numbers only and nothing in the class enforces it. Code should not decide whether a
	 * view belongs to that group by testing an interval.
	 */
	public static int iv_about_close = 0x7f0c0013;
	public static int iv_about_logo = 0x7f0c0016;
	public static int iv_adversement = 0x7f0c0036;
	public static int iv_back = 0x7f0c0088;
	public static int iv_background = 0x7f0c0247;
	public static int iv_banner = 0x7f0c026a;
	public static int iv_bg_about_ring = 0x7f0c0015;
	public static int iv_category = 0x7f0c0176;
	public static int iv_clock = 0x7f0c02cd;
	public static int iv_close = 0x7f0c0112;
	public static int iv_commodity_info_img = 0x7f0c0087;
	public static int iv_commodity_pic = 0x7f0c0095;
	public static int iv_count_bg = 0x7f0c031c;
	public static int iv_course_pic = 0x7f0c027d;
	public static int iv_dialog_close = 0x7f0c00f3;
	public static int iv_down = 0x7f0c00bd;
	public static int iv_download_bottom = 0x7f0c0130;
	public static int iv_download_course_children_state = 0x7f0c0220;
	public static int iv_download_group = 0x7f0c022f;
	public static int iv_download_group_masking = 0x7f0c0230;
	public static int iv_download_group_small_icon = 0x7f0c0231;
	public static int iv_download_group_unfold = 0x7f0c0232;
	public static int iv_empty_logo = 0x7f0c013e;
	public static int iv_exchange_package_pic = 0x7f0c0188;
	public static int iv_eyes = 0x7f0c002f;
	public static int iv_free_content = 0x7f0c0098;
	public static int iv_grade_bg = 0x7f0c015b;
	public static int iv_gridview_share = 0x7f0c01e3;
	public static int iv_header_back = 0x7f0c0287;
	public static int iv_image = 0x7f0c0051;
	public static int iv_img1 = 0x7f0c0181;
	public static int iv_img2 = 0x7f0c0183;
	public static int iv_img3 = 0x7f0c0186;
	public static int iv_left_arrow = 0x7f0c0143;
	public static int iv_login_by_qq = 0x7f0c0033;
	public static int iv_login_by_sina = 0x7f0c0034;
	public static int iv_login_by_wechat = 0x7f0c0032;
	public static int iv_master_img = 0x7f0c0142;
	public static int iv_me_bg = 0x7f0c01b3;
	/**
	 * iv_me_downlaod_manage and iv_me_downlaod_manage_right hold 0x01c1 and 0x01c2, that is 449
	 * and 450. They must be referenced with exactly these letters, because a reference spelled any
	 * other way names no field and does not compile.
	 */
	public static int iv_me_downlaod_manage = 0x7f0c01c1;
	public static int iv_me_downlaod_manage_right = 0x7f0c01c2;
	public static int iv_me_info_manage = 0x7f0c01bf;
	public static int iv_me_order = 0x7f0c01c5;
	public static int iv_men = 0x7f0c021e;
	public static int iv_mine_download_enter = 0x7f0c01c3;
	public static int iv_my_note = 0x7f0c01bb;
	public static int iv_my_strengthen = 0x7f0c01bd;
	public static int iv_my_study_plan = 0x7f0c01b9;
	public static int iv_new_eyes = 0x7f0c0061;
	public static int iv_old_eyes = 0x7f0c005e;
	public static int iv_order_setting_enter = 0x7f0c01c6;
	public static int iv_order_state_pic = 0x7f0c029f;
	public static int iv_pay_pic = 0x7f0c02cf;
	public static int iv_pic = 0x7f0c0082;
	public static int iv_player_lock = 0x7f0c03ba;
	public static int iv_re_eyes = 0x7f0c01d7;
	public static int iv_setting = 0x7f0c01b7;
	public static int iv_smile = 0x7f0c011c;
	public static int iv_subject_img = 0x7f0c0395;
	public static int iv_teacher_info_back = 0x7f0c00e3;
	public static int iv_teacher_info_header = 0x7f0c00e4;
	public static int iv_update_right = 0x7f0c033a;
	public static int iv_update_version = 0x7f0c0339;
	public static int iv_user_photo = 0x7f0c014a;
	public static int iv_women = 0x7f0c021b;
	/**
	 * laout_content_container (0x0105, 261) and layoutContent (0x0179, 377) are distinct ids. The
	 * likeness of their names creates no link between the views they identify. Swapping one for
	 * the other in a lookup finds a different view or none.
	 */
	public static int laout_content_container = 0x7f0c0105;
	public static int layoutContent = 0x7f0c0179;
	public static int layout_analysis_content = 0x7f0c024b;
	public static int layout_answer_results = 0x7f0c0044;
	public static int layout_antifake_question = 0x7f0c00f4;
	public static int layout_avg = 0x7f0c0153;
	public static int layout_background = 0x7f0c0253;
	public static int layout_banner = 0x7f0c026c;
	public static int layout_bg = 0x7f0c0353;
	public static int layout_big_question = 0x7f0c02c8;
	public static int layout_bottom = 0x7f0c0011;
	public static int layout_category = 0x7f0c0175;
	public static int layout_center = 0x7f0c0168;
	public static int layout_center1 = 0x7f0c0161;
	public static int layout_center2 = 0x7f0c0164;
	public static int layout_center_content = 0x7f0c0150;
	public static int layout_chart = 0x7f0c013a;
	public static int layout_child_answer_results = 0x7f0c0240;
	public static int layout_child_exampoint_strengthen = 0x7f0c024d;
	public static int layout_child_exampoints_analysis = 0x7f0c0248;
	public static int layout_childtitle = 0x7f0c020b;
	public static int layout_choose_type = 0x7f0c009d;
	public static int layout_code = 0x7f0c002a;
	public static int layout_container = 0x7f0c015a;
	public static int layout_content = 0x7f0c00b7;
	public static int layout_control = 0x7f0c0363;
	public static int layout_core = 0x7f0c0360;
	public static int layout_countdown = 0x7f0c0369;
	public static int layout_course_content = 0x7f0c0250;
	public static int layout_difficulty = 0x7f0c0242;
	public static int layout_empty_view = 0x7f0c019f;
	public static int layout_error = 0x7f0c0146;
	public static int layout_examPoint = 0x7f0c00df;
	public static int layout_exam_summary = 0x7f0c0171;
	public static int layout_exampaper_info = 0x7f0c010e;
	public static int layout_exampoint_analysis = 0x7f0c0049;
	public static int layout_exampoint_strengthen = 0x7f0c004c;
	public static int layout_explain = 0x7f0c034b;
	public static int layout_fgcontent = 0x7f0c0366;
	public static int layout_first_tag = 0x7f0c0292;
	public static int layout_flag = 0x7f0c02c9;
	public static int layout_help = 0x7f0c0364;
	public static int layout_image = 0x7f0c025d;
	public static int layout_info = 0x7f0c017f;
	public static int layout_info1 = 0x7f0c0108;
	public static int layout_info2 = 0x7f0c010a;
	public static int layout_item1 = 0x7f0c0390;
	public static int layout_item2 = 0x7f0c0391;
	public static int layout_item3 = 0x7f0c0392;
	public static int layout_item4 = 0x7f0c0393;
	public static int layout_item5 = 0x7f0c0394;
	public static int layout_items = 0x7f0c020c;
	public static int layout_line = 0x7f0c0073;
	public static int layout_line1 = 0x7f0c0270;
	public static int layout_line2 = 0x7f0c0274;
	public static int layout_line3 = 0x7f0c0278;
	public static int layout_load = 0x7f0c025c;
	public static int layout_load_ing = 0x7f0c0267;
	public static int layout_loadview = 0x7f0c02df;
	public static int layout_mycourse = 0x7f0c0275;
	public static int layout_newVersion = 0x7f0c039b;
	public static int layout_note = 0x7f0c0273;
	public static int layout_pdf_bottom = 0x7f0c02d9;
	public static int layout_pdf_control = 0x7f0c02d1;
	public static int layout_pdf_flipbottom = 0x7f0c02dc;
	public static int layout_pdf_img_light = 0x7f0c02e5;
	public static int layout_pdf_img_night = 0x7f0c02e7;
	public static int layout_pdf_img_progress = 0x7f0c02e3;
	public static int layout_player = 0x7f0c00ca;
	public static int layout_player_bottom = 0x7f0c03bf;
	public static int layout_player_bottom_control = 0x7f0c03ca;
	public static int layout_player_container = 0x7f0c0145;
	public static int layout_player_control = 0x7f0c03b6;
	public static int layout_player_top = 0x7f0c03b7;
	public static int layout_progress = 0x7f0c0256;
	public static int layout_progress_holder = 0x7f0c0254;
	public static int layout_progress_text = 0x7f0c036f;
	public static int layout_question = 0x7f0c0310;
	public static int layout_quiz = 0x7f0c030c;
	public static int layout_real = 0x7f0c0276;
	public static int layout_real_info = 0x7f0c010c;
	public static int layout_recommendProduct = 0x7f0c0340;
	public static int layout_relation_exampoints = 0x7f0c024a;
	public static int layout_relation_exampoints_content = 0x7f0c0249;
	public static int layout_remind = 0x7f0c01fc;
	public static int layout_report_hint = 0x7f0c0167;
	public static int layout_report_tag = 0x7f0c015f;
	public static int layout_report_view = 0x7f0c015e;
	public static int layout_result_content = 0x7f0c00f6;
	public static int layout_right = 0x7f0c0289;
	public static int layout_school = 0x7f0c0138;
	public static int layout_second_tag = 0x7f0c0298;
	public static int layout_secondary_progress = 0x7f0c0255;
	public static int layout_select = 0x7f0c034e;
	public static int layout_simulation = 0x7f0c0277;
	public static int layout_status = 0x7f0c0362;
	public static int layout_strengthen_content = 0x7f0c024e;
	public static int layout_strong = 0x7f0c0272;
	public static int layout_studyplan = 0x7f0c0279;
	public static int layout_subjects = 0x7f0c000e;
	public static int layout_submit = 0x7f0c02c7;
	public static int layout_tab = 0x7f0c01a1;
	public static int layout_tabbar = 0x7f0c036c;
	public static int layout_tag = 0x7f0c0157;
	public static int layout_taskContainer = 0x7f0c036e;
	public static int layout_taskCore = 0x7f0c033e;
	public static int layout_third = 0x7f0c0184;
	public static int layout_top = 0x7f0c003c;
	public static int layout_topData = 0x7f0c01fa;
	public static int layout_top_view = 0x7f0c02d6;
	public static int layout_topic = 0x7f0c0308;
	public static int layout_touch = 0x7f0c0361;
	public static int layout_unlogin = 0x7f0c0152;
	public static int layout_video = 0x7f0c004f;
	public static int layout_video_content = 0x7f0c024c;
	public static int layout_view = 0x7f0c023f;
	public static int layout_wrong = 0x7f0c0271;
	public static int layout_wrong_question = 0x7f0c0348;
	/**
	 * left, right, top and bottom are ids with the low halves 1, 2, 3 and 0. Their full values are
	 * therefore 2131492865, 2131492866, 2131492867 and 2131492864. Despite the names, they are not
	 * alignment or gravity constants. Passing one to a method that expects such a constant hands
	 * over a large, unrelated number.
	 */
	public static int left = 0x7f0c0001;
	public static int line = 0x7f0c016a;
	public static int line1 = 0x7f0c015d;
	public static int line11 = 0x7f0c0169;
	public static int line2 = 0x7f0c0160;
	public static int line_bottom = 0x7f0c004e;
	public static int line_chart = 0x7f0c000f;
	public static int line_exampoint_analysis = 0x7f0c0048;
	public static int line_exampoint_strengthen = 0x7f0c004b;
	public static int line_top = 0x7f0c003a;
	public static int list = 0x7f0c0206;
	public static int listview = 0x7f0c025b;
	public static int ll_all_type = 0x7f0c00af;
	public static int ll_all_view = 0x7f0c002b;
	public static int ll_already_paid_order = 0x7f0c01c9;
	public static int ll_choose_school = 0x7f0c0217;
	public static int ll_choose_school_window = 0x7f0c00fc;
	public static int ll_code = 0x7f0c01da;
	public static int ll_data = 0x7f0c007e;
	public static int ll_discount_price = 0x7f0c009b;
	public static int ll_download_manager_bottom_editstate = 0x7f0c0135;
	public static int ll_download_manager_helper_top = 0x7f0c0125;
	public static int ll_edit_sex = 0x7f0c03a8;
	public static int ll_eyes = 0x7f0c002e;
	public static int ll_free_content = 0x7f0c0097;
	public static int ll_logined = 0x7f0c01b2;
	public static int ll_men = 0x7f0c021d;
	public static int ll_my_exchange_record = 0x7f0c01ca;
	public static int ll_new_eyes = 0x7f0c0060;
	public static int ll_new_pwd = 0x7f0c01d3;
	public static int ll_old_eyes = 0x7f0c005d;
	public static int ll_order = 0x7f0c01c7;
	public static int ll_pending_payment_order = 0x7f0c01c8;
	public static int ll_re_eyes = 0x7f0c01d6;
	public static int ll_re_new_pwd = 0x7f0c01d4;
	public static int ll_screen = 0x7f0c00ae;
	public static int ll_tel_num = 0x7f0c01d8;
	public static int ll_un_login = 0x7f0c01b1;
	public static int ll_wifi_download = 0x7f0c032d;
	public static int ll_wifi_watch = 0x7f0c032b;
	public static int ll_women = 0x7f0c021a;
	public static int load_image = 0x7f0c025e;
	public static int load_image_failed = 0x7f0c0260;
	public static int load_second_text = 0x7f0c0141;
	public static int load_text = 0x7f0c0261;
	public static int loading = 0x7f0c025f;
	public static int loadmore_layout = 0x7f0c0264;
	public static int loadmore_progress = 0x7f0c0265;
	public static int loadmore_text = 0x7f0c0266;
	public static int loadview = 0x7f0c02e0;
	public static int login_scrollview = 0x7f0c014b;
	public static int lowerButtons = 0x7f0c02f0;
	public static int lst_teacher = 0x7f0c00db;
	public static int lsv_content = 0x7f0c00e1;
	public static int lv_commodity = 0x7f0c00a1;
	public static int lv_exchange_record = 0x7f0c019c;
	public static int lv_exchange_record_history = 0x7f0c018b;
	public static int lv_note_course_ware = 0x7f0c0280;
	public static int lv_noteinfo = 0x7f0c0286;
	public static int lv_order = 0x7f0c01cc;
	public static int lv_paper = 0x7f0c007f;
	public static int lv_pay_mode = 0x7f0c00ff;
	public static int lv_real_questions = 0x7f0c01d2;
	public static int lv_teacher = 0x7f0c0080;
	public static int my_answer = 0x7f0c0246;
	public static int name = 0x7f0c02fb;
	public static int no_show = 0x7f0c026e;
	public static int normal = 0x7f0c0006;
	public static int otherimageview = 0x7f0c0397;
	public static int page = 0x7f0c02f9;
	public static int pageNumber = 0x7f0c02f2;
	public static int pageSlider = 0x7f0c02f1;
	public static int pageno = 0x7f0c02fd;
	public static int panelContent = 0x7f0c02c2;
	public static int panelHandle = 0x7f0c02c1;
	public static int panel_answer = 0x7f0c02c0;
	public static int pb_course_downloading_progress = 0x7f0c0238;
	public static int pb_courseware_downloading_progress = 0x7f0c0228;
	/**
	 * The fields whose names begin with pdf span 0x02d2 to 0x02eb, that is 722 to 747. They are
	 * interleaved with unrelated entries such as btn_player_zoomin at 0x02d7 and loadview at
	 * 0x02e0. pdf_img_progeress (0x02e4, 740) and pdf_read_progress (0x02d2, 722) are separate
	 * ids, so code that updates both must look up each one.
	 */
	public static int pdf_bottom = 0x7f0c02da;
	public static int pdf_bottom_default = 0x7f0c02e1;
	public static int pdf_bottom_flip = 0x7f0c02d4;
	public static int pdf_bottom_light = 0x7f0c02e2;
	public static int pdf_flip_seekbar = 0x7f0c02de;
	public static int pdf_img_light = 0x7f0c02e6;
	public static int pdf_img_night = 0x7f0c02e8;
	public static int pdf_img_progeress = 0x7f0c02e4;
	public static int pdf_light_seekbar = 0x7f0c02eb;
	public static int pdf_read_progress = 0x7f0c02d2;
	public static int pdf_read_progress_fen = 0x7f0c02d5;
	public static int pdf_read_progress_percent = 0x7f0c02d3;
	public static int pdf_seekbar_light = 0x7f0c02ea;
	public static int pdf_seekbar_pageno = 0x7f0c02dd;
	public static int pdf_top = 0x7f0c02db;
	public static int pdf_tv_night = 0x7f0c02e9;
	public static int pie_chart = 0x7f0c0295;
	public static int pop_layout = 0x7f0c0118;
	public static int prg_plan = 0x7f0c0376;
	public static int prg_progress = 0x7f0c0345;
	public static int prg_real = 0x7f0c0375;
	public static int prg_setting_cache = 0x7f0c0332;
	public static int prg_study = 0x7f0c00c2;
	public static int progress = 0x7f0c0322;
	public static int psts_tab_title = 0x7f0c0306;
	public static int pwv_play = 0x7f0c029c;
	public static int radar_chart = 0x7f0c0149;
	public static int rb_difficulty = 0x7f0c0244;
	public static int rb_download_ed = 0x7f0c012b;
	public static int rb_download_ing = 0x7f0c012a;
	public static int rb_select = 0x7f0c034f;
	public static int rb_select_exercise = 0x7f0c0351;
	public static int rb_select_simulate = 0x7f0c0350;
	public static int rdg_condition = 0x7f0c0009;
	public static int rdg_tab = 0x7f0c00cf;
	public static int rg_judgment_question_items = 0x7f0c0359;
	public static int rg_multiple_question_items = 0x7f0c035c;
	public static int rg_single_question_items = 0x7f0c035f;
	public static int right = 0x7f0c0002;
	/**
	 * Every field is public and not final, so any class may assign it a new number at run time,
	 * and every later read anywhere sees that number. Nothing here prevents such a write. Lookups
	 * stay correct only while no code writes to these fields, for example while
	 * rl_ability_evaluation keeps 0x7f0c03b1, that is 945 in its low half.
	 */
	public static int rl_ability_evaluation = 0x7f0c03b1;
	public static int rl_ability_evaluation_values = 0x7f0c03b2;
	public static int rl_about = 0x7f0c0336;
	public static int rl_about_accurate = 0x7f0c0018;
	public static int rl_about_blue = 0x7f0c0012;
	public static int rl_about_efficient = 0x7f0c001c;
	public static int rl_about_help_1 = 0x7f0c0014;
	public static int rl_about_help_2 = 0x7f0c0017;
	public static int rl_about_professional = 0x7f0c0020;
	public static int rl_all_button = 0x7f0c02b2;
	public static int rl_all_info_data = 0x7f0c0086;
	public static int rl_basic_info = 0x7f0c0081;
	public static int rl_basics_info = 0x7f0c0187;
	public static int rl_basics_user_info_text = 0x7f0c03a6;
	public static int rl_candidates_info_school = 0x7f0c03af;
	public static int rl_candidates_info_text = 0x7f0c03ac;
	public static int rl_candidates_info_year = 0x7f0c03ad;
	public static int rl_change_pwd = 0x7f0c032a;
	public static int rl_choose_pay_mode = 0x7f0c00bb;
	public static int rl_commodity_base_info = 0x7f0c00a3;
	public static int rl_commodity_info_go_on = 0x7f0c0093;
	public static int rl_content_download = 0x7f0c012c;
	public static int rl_create_time = 0x7f0c02a0;
	public static int rl_deduction_count = 0x7f0c0196;
	public static int rl_download_children_downloading = 0x7f0c0223;
	public static int rl_download_chilren_content = 0x7f0c0225;
	public static int rl_download_course_bottom = 0x7f0c011f;
	public static int rl_download_course_download_manager = 0x7f0c0121;
	public static int rl_download_group = 0x7f0c022d;
	public static int rl_download_group_downloaded = 0x7f0c0234;
	public static int rl_download_group_image_content = 0x7f0c022e;
	public static int rl_download_manage = 0x7f0c01c0;
	public static int rl_download_manager_bottom = 0x7f0c012d;
	public static int rl_download_manager_bottom_normal = 0x7f0c012f;
	public static int rl_download_manager_choose_course = 0x7f0c0140;
	public static int rl_download_manager_top = 0x7f0c0124;
	public static int rl_downloading_group = 0x7f0c0237;
	public static int rl_exam_center = 0x7f0c0190;
	public static int rl_exchange_content = 0x7f0c018c;
	public static int rl_exchange_time = 0x7f0c0193;
	public static int rl_exit_login = 0x7f0c033b;
	public static int rl_feed_back = 0x7f0c0334;
	public static int rl_my_order = 0x7f0c01c4;
	public static int rl_no = 0x7f0c02a3;
	public static int rl_note_info_helper_one = 0x7f0c0283;
	public static int rl_order_close = 0x7f0c02ac;
	public static int rl_order_pay_residual_time = 0x7f0c02ae;
	public static int rl_pay_mode = 0x7f0c00b9;
	public static int rl_pay_time = 0x7f0c02a6;
	public static int rl_real_pay = 0x7f0c02a9;
	public static int rl_register_mode = 0x7f0c01be;
	public static int rl_teacher_info_helper_introduce = 0x7f0c00e7;
	public static int rl_teacher_info_helper_top = 0x7f0c00e2;
	public static int rl_user_name = 0x7f0c01b8;
	public static int rl_user_sex = 0x7f0c01ba;
	public static int rl_user_tel = 0x7f0c01bc;
	public static int rl_version_update = 0x7f0c0337;
	public static int rl_wipe_cache = 0x7f0c0330;
	public static int sc_children = 0x7f0c000d;
	public static int scrollview = 0x7f0c000c;
	public static int skb_player_brightness = 0x7f0c03c9;
	public static int skb_player_progress = 0x7f0c03c3;
	public static int skb_player_volume = 0x7f0c03c8;
	public static int studyplan_tv_countdown = 0x7f0c036a;
	public static int studyplan_tv_day = 0x7f0c036b;
	public static int sv_bottom = 0x7f0c0069;
	public static int switcher = 0x7f0c02ee;
	public static int tb_wifi_download = 0x7f0c032e;
	public static int tb_wifi_watch = 0x7f0c032c;
	public static int text = 0x7f0c013d;
	/**
	 * title (0x02f5, 757) is one id even if views in several layouts are declared with it.
	 * View.findViewById searches only the views under the one it is called on and returns the
	 * first match it meets. When more than one view carries this number, the result depends on
	 * where the search starts.
	 */
	public static int title = 0x7f0c02f5;
	public static int titleBar = 0x7f0c0007;
	public static int titleBar_center_view = 0x7f0c02bc;
	public static int title_bar = 0x7f0c011d;
	public static int top = 0x7f0c0003;
	public static int tvContent = 0x7f0c00ec;
	public static int tv_NO = 0x7f0c0172;
	public static int tv_ability_evaluation_values = 0x7f0c03b3;
	public static int tv_ability_name = 0x7f0c0151;
	public static int tv_ability_subject = 0x7f0c014e;
	public static int tv_ability_trend = 0x7f0c014c;
	/**
	 * tv_about_accurate_cn, tv_about_accurate_en and tv_about_accurate_info hold 0x0019, 0x001a
	 * and 0x001b, that is 25, 26 and 27. Each suffix is a separate id, and the class offers no
	 * grouping. Code that fills all three views has to look up each one by its own field.
	 */
	public static int tv_about_accurate_cn = 0x7f0c0019;
	public static int tv_about_accurate_en = 0x7f0c001a;
	public static int tv_about_accurate_info = 0x7f0c001b;
	public static int tv_about_contact_content = 0x7f0c0028;
	public static int tv_about_contact_label = 0x7f0c0027;
	public static int tv_about_efficient_cn = 0x7f0c001d;
	public static int tv_about_efficient_en = 0x7f0c001e;
	public static int tv_about_efficient_info = 0x7f0c001f;
	public static int tv_about_email = 0x7f0c0029;
	public static int tv_about_professional_cn = 0x7f0c0021;
	public static int tv_about_professional_en = 0x7f0c0022;
	public static int tv_about_professional_info = 0x7f0c0023;
	public static int tv_about_technology = 0x7f0c0026;
	public static int tv_about_technology_content = 0x7f0c0025;
	public static int tv_about_technology_label = 0x7f0c0024;
	public static int tv_all_accounting = 0x7f0c0293;
	public static int tv_all_count = 0x7f0c007d;
	public static int tv_all_exchange_count = 0x7f0c0189;
	public static int tv_all_question_count = 0x7f0c028b;
	public static int tv_already_preferential = 0x7f0c00c0;
	public static int tv_analysis = 0x7f0c004a;
	public static int tv_annotated = 0x7f0c0344;
	public static int tv_answer_result = 0x7f0c0241;
	public static int tv_answer_results = 0x7f0c0046;
	public static int tv_answer_time = 0x7f0c0042;
	public static int tv_answer_wrong_count = 0x7f0c0047;
	public static int tv_answer_wrong_flag = 0x7f0c02ca;
	public static int tv_answered_count = 0x7f0c019e;
	public static int tv_app_info = 0x7f0c033d;
	public static int tv_avg_ability = 0x7f0c0154;
	public static int tv_avg_ability_tag = 0x7f0c0156;
	public static int tv_avg_line = 0x7f0c0155;
	public static int tv_cache_float = 0x7f0c0331;
	public static int tv_candidates_info_school = 0x7f0c03b0;
	public static int tv_candidates_info_year = 0x7f0c03ae;
	public static int tv_changeLog = 0x7f0c039d;
	public static int tv_change_school = 0x7f0c0170;
	public static int tv_chapterName = 0x7f0c00d8;
	public static int tv_chapter_name = 0x7f0c0063;
	public static int tv_chapter_time = 0x7f0c0065;
	public static int tv_chart = 0x7f0c013c;
	public static int tv_childTitle = 0x7f0c01fb;
	public static int tv_children_download_course_coursewarename = 0x7f0c0221;
	public static int tv_choose_count = 0x7f0c007b;
	public static int tv_choose_pay_mode_cancel = 0x7f0c00fd;
	public static int tv_choose_school_cancel = 0x7f0c0100;
	public static int tv_choose_school_ok = 0x7f0c00fe;
	public static int tv_clock = 0x7f0c02ce;
	public static int tv_commodity_count = 0x7f0c00a6;
	public static int tv_commodity_info_continue = 0x7f0c0094;
	public static int tv_commodity_info_discount = 0x7f0c008d;
	public static int tv_commodity_info_discount_text = 0x7f0c008b;
	/**
	 * The tv_commodity_info fields from gift to subjects sit between 0x0089 and 0x0090, that is
	 * 137 to 144. tv_rmb at 0x008c (140) is interleaved among them. A loop over the numbers
	 * 0x7f0c0089 to 0x7f0c0090 would therefore also reach tv_rmb, which has a different name.
	 */
	public static int tv_commodity_info_gift = 0x7f0c0089;
	public static int tv_commodity_info_name = 0x7f0c008a;
	public static int tv_commodity_info_original_price = 0x7f0c008e;
	public static int tv_commodity_info_subjects = 0x7f0c0090;
	public static int tv_commodity_info_validity = 0x7f0c008f;
	public static int tv_commodity_name = 0x7f0c0096;
	public static int tv_commodity_pic_comment = 0x7f0c0099;
	public static int tv_commodity_preferential_price = 0x7f0c00a5;
	public static int tv_commodity_validity_period = 0x7f0c02b0;
	public static int tv_commodity_validity_period_text = 0x7f0c02b1;
	public static int tv_complete_count = 0x7f0c0320;
	public static int tv_comprehensive_evaluation = 0x7f0c0162;
	public static int tv_conquer = 0x7f0c003e;
	public static int tv_content_attachments = 0x7f0c0104;
	public static int tv_content_small = 0x7f0c00fa;
	public static int tv_copyright = 0x7f0c03cf;
	public static int tv_count = 0x7f0c00be;
	public static int tv_courseName = 0x7f0c00ce;
	public static int tv_courseProgress = 0x7f0c029e;
	public static int tv_course_name = 0x7f0c0066;
	public static int tv_course_note = 0x7f0c00c4;
	public static int tv_course_note_count = 0x7f0c027e;
	public static int tv_course_tag = 0x7f0c0251;
	public static int tv_coursewareName = 0x7f0c03b4;
	public static int tv_coursewareTime = 0x7f0c03b5;
	public static int tv_current_avg_ability = 0x7f0c0315;
	public static int tv_current_avg_value = 0x7f0c0319;
	public static int tv_current_choose_school = 0x7f0c0218;
	public static int tv_current_test_ability = 0x7f0c0314;
	public static int tv_current_value = 0x7f0c0318;
	public static int tv_deduction_count = 0x7f0c0197;
	public static int tv_description = 0x7f0c0329;
	public static int tv_detail_info = 0x7f0c0107;
	public static int tv_dialog_message = 0x7f0c00f9;
	public static int tv_difficulty = 0x7f0c0243;
	public static int tv_dimension_name = 0x7f0c0316;
	public static int tv_discount_price = 0x7f0c009c;
	public static int tv_done_question_count = 0x7f0c028a;
	public static int tv_download_course_bottom_download_manager = 0x7f0c0122;
	public static int tv_download_coursename = 0x7f0c0233;
	public static int tv_download_courseware_nums = 0x7f0c0123;
	public static int tv_download_group_downloaded_size = 0x7f0c0236;
	public static int tv_download_manager_bottom_about_phone_info = 0x7f0c0132;
	public static int tv_download_manager_bottom_download_info = 0x7f0c0131;
	public static int tv_download_manager_edit_cancel_all = 0x7f0c0137;
	public static int tv_download_manager_edit_select_all = 0x7f0c0136;
	public static int tv_downloading_children_chapter_name = 0x7f0c0226;
	public static int tv_downloading_children_chapter_size = 0x7f0c0227;
	public static int tv_downloading_children_speed_and_size = 0x7f0c022a;
	public static int tv_downloading_children_state = 0x7f0c0229;
	public static int tv_downloading_group_speed_total_size = 0x7f0c023a;
	public static int tv_downloading_group_state = 0x7f0c0239;
	public static int tv_dry_content = 0x7f0c030f;
	public static int tv_empty_content = 0x7f0c01a0;
	public static int tv_empty_info = 0x7f0c013f;
	public static int tv_endDay = 0x7f0c0374;
	public static int tv_endMonth = 0x7f0c0378;
	public static int tv_enumeration_name = 0x7f0c0144;
	public static int tv_error_lable = 0x7f0c0147;
	public static int tv_examPoint = 0x7f0c00da;
	public static int tv_exam_center = 0x7f0c0191;
	public static int tv_exam_explain = 0x7f0c034c;
	public static int tv_exam_mode = 0x7f0c003f;
	public static int tv_exam_paper_name = 0x7f0c017a;
	public static int tv_examine_name = 0x7f0c031a;
	public static int tv_exampaper_deadline = 0x7f0c01ae;
	public static int tv_exampaper_deadline_tag = 0x7f0c01ad;
	public static int tv_exampaper_duration = 0x7f0c01a8;
	public static int tv_exampaper_duration_tag = 0x7f0c01a7;
	public static int tv_exampaper_info1 = 0x7f0c010f;
	public static int tv_exampaper_info2 = 0x7f0c0110;
	public static int tv_exampaper_info3 = 0x7f0c0111;
	/**
	 * tv_exampaper_name (0x017b, 379) and tv_exam_paper_name (0x017a, 378) differ only by one
	 * underscore. Both compile, so using the wrong one produces no error. The lookup simply
	 * targets the other view, or finds nothing if the current layout does not declare that id.
	 */
	public static int tv_exampaper_name = 0x7f0c017b;
	public static int tv_exampaper_name_tag = 0x7f0c0349;
	public static int tv_exampaper_question_count = 0x7f0c01ac;
	public static int tv_exampaper_question_count_tag = 0x7f0c01ab;
	public static int tv_exampaper_repeat_count = 0x7f0c01b0;
	public static int tv_exampaper_repeat_count_tag = 0x7f0c01af;
	public static int tv_exampaper_total_score = 0x7f0c01aa;
	public static int tv_exampaper_total_score_tag = 0x7f0c01a9;
	/**
	 * The six tv_exampaper pairs, covering type, duration, total_score, question_count, deadline
	 * and repeat_count, fill twelve consecutive values from 0x01a5 to 0x01b0 (421 to 432). Each
	 * _tag field is one below its partner; for example, tv_exampaper_type_tag is 421 and
	 * tv_exampaper_type is 422. Nothing enforces that pattern, so code should not compute one id
	 * from the other.
	 */
	public static int tv_exampaper_type = 0x7f0c01a6;
	public static int tv_exampaper_type_tag = 0x7f0c01a5;
	public static int tv_exampaper_validate_time = 0x7f0c034a;
	public static int tv_exampoint_name = 0x7f0c03d3;
	public static int tv_examsummary = 0x7f0c0173;
	public static int tv_exchange_content_text = 0x7f0c018d;
	public static int tv_exchange_time = 0x7f0c0194;
	public static int tv_exchange_type = 0x7f0c0199;
	public static int tv_exchanged_count = 0x7f0c019b;
	public static int tv_exchanged_count_text = 0x7f0c019a;
	public static int tv_finished = 0x7f0c0346;
	public static int tv_first_text = 0x7f0c0115;
	public static int tv_forget_pwd = 0x7f0c0031;
	public static int tv_free_audition = 0x7f0c0064;
	public static int tv_full_marks = 0x7f0c00a8;
	public static int tv_gain_score = 0x7f0c003d;
	public static int tv_gridview_share = 0x7f0c01e4;
	public static int tv_gridview_share_cancel = 0x7f0c01e2;
	public static int tv_gridview_share_to_network = 0x7f0c01df;
	public static int tv_group_download_course_coursename = 0x7f0c023d;
	public static int tv_group_download_info = 0x7f0c0235;
	public static int tv_handout_disc = 0x7f0c0304;
	public static int tv_handout_icon = 0x7f0c0305;
	public static int tv_handout_time = 0x7f0c0303;
	public static int tv_header_center = 0x7f0c00f2;
	public static int tv_img1 = 0x7f0c0180;
	public static int tv_img2 = 0x7f0c0182;
	public static int tv_img3 = 0x7f0c0185;
	public static int tv_incomplete_count = 0x7f0c0321;
	public static int tv_index = 0x7f0c00aa;
	public static int tv_info = 0x7f0c0010;
	public static int tv_info1 = 0x7f0c0109;
	public static int tv_info2 = 0x7f0c010b;
	public static int tv_info3 = 0x7f0c010d;
	public static int tv_init_ability = 0x7f0c0313;
	public static int tv_introduction = 0x7f0c00c8;
	public static int tv_itemTitle = 0x7f0c0207;
	public static int tv_judgment_question_content = 0x7f0c0358;
	public static int tv_judgment_question_title = 0x7f0c0357;
	public static int tv_label = 0x7f0c03d0;
	public static int tv_labelIntroduction = 0x7f0c01eb;
	public static int tv_labelPlatformInfo = 0x7f0c01f0;
	public static int tv_labelRemark = 0x7f0c01ed;
	public static int tv_line = 0x7f0c016b;
	public static int tv_line_four = 0x7f0c0077;
	public static int tv_line_one = 0x7f0c0074;
	public static int tv_line_three = 0x7f0c0076;
	public static int tv_line_two = 0x7f0c0075;
	public static int tv_loading_info = 0x7f0c0262;
	public static int tv_main_speech_content = 0x7f0c0083;
	public static int tv_me_text = 0x7f0c01b6;
	public static int tv_men = 0x7f0c021f;
	public static int tv_multiple_question_content = 0x7f0c035b;
	public static int tv_multiple_question_title = 0x7f0c035a;
	public static int tv_name = 0x7f0c00a7;
	public static int tv_newVersion = 0x7f0c039c;
	public static int tv_note_count = 0x7f0c0282;
	public static int tv_note_course_name = 0x7f0c027f;
	public static int tv_note_courseware_name = 0x7f0c0281;
	public static int tv_note_info_courseware_name = 0x7f0c0284;
	public static int tv_note_info_note_count = 0x7f0c0285;
	public static int tv_number = 0x7f0c003b;
	public static int tv_option_content = 0x7f0c0307;
	public static int tv_order_count_confirm = 0x7f0c02b7;
	/**
	 * In the tv_order pairs for create_time, no, pay_time, real_pay and state, the _text field is
	 * exactly one below its partner. Here tv_order_create_time_text is 0x02a1 (673) and this field
	 * is 0x02a2 (674); tv_order_state_text is 0x02ba (698) and tv_order_state is 0x02bb (699). The
	 * pattern holds only for these numbers and is no rule to build on.
	 */
	public static int tv_order_create_time = 0x7f0c02a2;
	public static int tv_order_create_time_text = 0x7f0c02a1;
	public static int tv_order_no = 0x7f0c02a5;
	public static int tv_order_no_text = 0x7f0c02a4;
	public static int tv_order_pay_cancel_explain = 0x7f0c02ad;
	public static int tv_order_pay_residual_time = 0x7f0c02af;
	public static int tv_order_pay_time = 0x7f0c02a8;
	public static int tv_order_pay_time_text = 0x7f0c02a7;
	public static int tv_order_price_confirm = 0x7f0c02b9;
	public static int tv_order_real_pay = 0x7f0c02ab;
	public static int tv_order_real_pay_text = 0x7f0c02aa;
	public static int tv_order_state = 0x7f0c02bb;
	public static int tv_order_state_text = 0x7f0c02ba;
	public static int tv_original_price = 0x7f0c009a;
	public static int tv_original_value = 0x7f0c0317;
	public static int tv_paper_name = 0x7f0c00ab;
	public static int tv_paper_type = 0x7f0c017c;
	public static int tv_pay_mode = 0x7f0c00bc;
	public static int tv_pay_mode_text = 0x7f0c00ba;
	public static int tv_pay_name = 0x7f0c02d0;
	public static int tv_pdf_course_ware = 0x7f0c02ed;
	public static int tv_pdf_title = 0x7f0c02d8;
	public static int tv_planProgress = 0x7f0c0370;
	public static int tv_platformInfo = 0x7f0c01f1;
	public static int tv_play_time = 0x7f0c00c5;
	public static int tv_player_course_ware = 0x7f0c03c7;
	public static int tv_player_duration = 0x7f0c03cb;
	public static int tv_player_name = 0x7f0c03b9;
	public static int tv_player_time = 0x7f0c03c4;
	public static int tv_player_video_level = 0x7f0c03c5;
	public static int tv_productName = 0x7f0c0343;
	public static int tv_progress = 0x7f0c00c3;
	public static int tv_progress_text = 0x7f0c0324;
	public static int tv_question = 0x7f0c030d;
	public static int tv_question_content = 0x7f0c00ad;
	public static int tv_question_description = 0x7f0c030e;
	public static int tv_question_type = 0x7f0c014f;
	public static int tv_questions_count = 0x7f0c00a9;
	public static int tv_questiontype_evaluation = 0x7f0c0166;
	public static int tv_real = 0x7f0c01ff;
	public static int tv_realProgress = 0x7f0c0371;
	public static int tv_real_question_index = 0x7f0c031f;
	public static int tv_recommendProduct = 0x7f0c0341;
	public static int tv_record_history_name = 0x7f0c018e;
	public static int tv_registration_protocol = 0x7f0c0327;
	public static int tv_remark = 0x7f0c01ee;
	public static int tv_remind = 0x7f0c01fd;
	public static int tv_report = 0x7f0c016f;
	public static int tv_report_create_time = 0x7f0c016e;
	public static int tv_report_info1 = 0x7f0c016c;
	public static int tv_report_info2 = 0x7f0c016d;
	public static int tv_report_platform = 0x7f0c0158;
	public static int tv_result_content = 0x7f0c00f8;
	public static int tv_rmb = 0x7f0c008c;
	public static int tv_rmb_unit = 0x7f0c00a4;
	public static int tv_school_Name = 0x7f0c0139;
	public static int tv_school_evaluation = 0x7f0c0163;
	public static int tv_school_ko = 0x7f0c014d;
	public static int tv_screen = 0x7f0c00a0;
	public static int tv_second_text = 0x7f0c0116;
	public static int tv_sequence = 0x7f0c0043;
	public static int tv_sign = 0x7f0c0311;
	public static int tv_single_question_content = 0x7f0c035e;
	public static int tv_single_question_title = 0x7f0c035d;
	public static int tv_speechContent = 0x7f0c01e9;
	public static int tv_split_line_one = 0x7f0c006f;
	public static int tv_split_line_two = 0x7f0c0071;
	public static int tv_stage = 0x7f0c029b;
	public static int tv_stageAdviceContent = 0x7f0c037c;
	public static int tv_stageAdviceTitle = 0x7f0c037b;
	public static int tv_stageName = 0x7f0c0379;
	public static int tv_stageNumber = 0x7f0c037a;
	public static int tv_stageTaskTitle = 0x7f0c037d;
	public static int tv_startDay = 0x7f0c0373;
	/**
	 * Reading any field here, such as tv_startMonth at 0x0377 (887), initializes R$id if that has
	 * not yet happened, and all 981 literals are assigned at that moment. Because the fields are
	 * not final, every read is a real static field access. Changing a number therefore requires
	 * recompiling only this class, not the code that reads it.
	 */
	public static int tv_startMonth = 0x7f0c0377;
	public static int tv_status = 0x7f0c017d;
	public static int tv_strengthen = 0x7f0c004d;
	public static int tv_subject_accounting = 0x7f0c0299;
	public static int tv_subject_evaluation = 0x7f0c0165;
	public static int tv_subject_name = 0x7f0c023e;
	public static int tv_taskName = 0x7f0c033f;
	public static int tv_teacher_info = 0x7f0c0084;
	public static int tv_teacher_info_introduce_content = 0x7f0c00e9;
	public static int tv_teacher_info_introduce_label = 0x7f0c00e8;
	public static int tv_teacher_info_main_teacher = 0x7f0c00e6;
	public static int tv_teacher_info_name = 0x7f0c00e5;
	public static int tv_teacher_info_teach_style_content = 0x7f0c00eb;
	public static int tv_teacher_info_teach_style_label = 0x7f0c00ea;
	public static int tv_teacher_name = 0x7f0c0067;
	public static int tv_text = 0x7f0c0050;
	public static int tv_title = 0x7f0c0103;
	public static int tv_top_name = 0x7f0c0312;
	public static int tv_top_remind_text = 0x7f0c0325;
	public static int tv_top_text = 0x7f0c0113;
	public static int tv_topic = 0x7f0c030a;
	public static int tv_total = 0x7f0c00c1;
	public static int tv_totalScore = 0x7f0c0174;
	public static int tv_total_answered_count = 0x7f0c0297;
	public static int tv_total_answered_wrong_count = 0x7f0c03d1;
	public static int tv_total_count = 0x7f0c005b;
	public static int tv_total_text = 0x7f0c02b8;
	public static int tv_total_wrong_count = 0x7f0c0296;
	/**
	 * tv_type_01 to tv_type_04 hold 0x028d to 0x0290, that is 653 to 656. They are four
	 * independent fields, not elements of an array. The digits in the names cannot be used as an
	 * index, so code that walks all four has to list each field explicitly.
	 */
	public static int tv_type_01 = 0x7f0c028d;
	public static int tv_type_02 = 0x7f0c028e;
	public static int tv_type_03 = 0x7f0c028f;
	public static int tv_type_04 = 0x7f0c0290;
	public static int tv_un_master_count = 0x7f0c03d2;
	public static int tv_unfinish = 0x7f0c0347;
	public static int tv_use_time = 0x7f0c015c;
	public static int tv_user_name = 0x7f0c01b5;
	public static int tv_user_register_mode = 0x7f0c03ab;
	public static int tv_user_sex = 0x7f0c03a9;
	public static int tv_user_tel = 0x7f0c03aa;
	public static int tv_validDate = 0x7f0c00dd;
	public static int tv_valid_date = 0x7f0c018a;
	public static int tv_validity_period = 0x7f0c00bf;
	public static int tv_value = 0x7f0c013b;
	public static int tv_version = 0x7f0c0338;
	public static int tv_volume = 0x7f0c0301;
	public static int tv_women = 0x7f0c021c;
	public static int tv_year = 0x7f0c028c;
	public static int txt_content = 0x7f0c0263;
	public static int up_ani_scroll_view = 0x7f0c0068;
	/**
	 * The names layout_newVersion, tv_newVersion, tv_changeLog, update_icon and the seven
	 * update_common fields hold the eleven values 0x039b to 0x03a5, that is 923 to 933.
	 * update_common_rich_notification_continue and update_common_rich_notification_cancel are
	 * 0x03a4 and 0x03a5. Because those two are adjacent and similarly named, comparing a clicked
	 * id with the wrong one silently swaps their actions.
	 */
	public static int update_common_notification = 0x7f0c039f;
	public static int update_common_notification_controller = 0x7f0c03a3;
	public static int update_common_progress_bar = 0x7f0c03a2;
	public static int update_common_progress_text = 0x7f0c03a1;
	public static int update_common_rich_notification_cancel = 0x7f0c03a5;
	public static int update_common_rich_notification_continue = 0x7f0c03a4;
	public static int update_common_title = 0x7f0c03a0;
	/**
	 * The class lives in the package com.hb.update, so code in other packages must import
	 * com.hb.update.R$id or write the qualified name. A class called R$id in a different package
	 * is a separate class with its own fields, and its numbers need not match these.
	 */
	public static int update_icon = 0x7f0c039e;
	public static int v_commodity_info_helper_1 = 0x7f0c0091;
	public static int v_divider_course_download_group = 0x7f0c0222;
	public static int v_divider_gridview_and_cancel = 0x7f0c01e1;
	public static int v_download_course_bottom_divider = 0x7f0c0120;
	public static int v_download_course_group_top = 0x7f0c023c;
	public static int v_download_group_divider = 0x7f0c023b;
	public static int v_download_group_top = 0x7f0c022c;
	public static int v_download_manager_bottom_helper = 0x7f0c012e;
	public static int v_downloading_children_downloading = 0x7f0c022b;
	/**
	 * These fields are primitive ints, so == compares their values directly. Once boxed into
	 * Integer, for example as map keys or list elements, numbers near 2131492864 lie outside the
	 * small range that Integer.valueOf caches. Two boxed copies of view_bottom_line's value can
	 * therefore be different objects, and == on them may be false; use equals or unbox first.
	 */
	public static int view_bottom_line = 0x7f0c0356;
	public static int view_couresename_line = 0x7f0c00cc;
	public static int view_course = 0x7f0c0201;
	public static int view_divide1 = 0x7f0c01ea;
	public static int view_divide2 = 0x7f0c01ec;
	public static int view_divide3 = 0x7f0c01ef;
	public static int view_first_line = 0x7f0c0294;
	public static int view_guidance = 0x7f0c0203;
	public static int view_left = 0x7f0c020d;
	public static int view_line = 0x7f0c0040;
	public static int view_line_bottom = 0x7f0c031d;
	public static int view_line_five = 0x7f0c033c;
	public static int view_line_four = 0x7f0c0198;
	public static int view_line_helper_feed_back = 0x7f0c0335;
	public static int view_line_helper_wipe_cache = 0x7f0c0333;
	public static int view_line_one = 0x7f0c018f;
	public static int view_line_three = 0x7f0c0195;
	public static int view_line_top = 0x7f0c031b;
	public static int view_line_two = 0x7f0c0192;
	public static int view_line_two_add = 0x7f0c032f;
	public static int view_main_divider = 0x7f0c0269;
	public static int view_menu = 0x7f0c026b;
	public static int view_middle = 0x7f0c00ac;
	public static int view_pager = 0x7f0c0178;
	public static int view_paper = 0x7f0c0202;
	public static int view_real1 = 0x7f0c0208;
	public static int view_real2 = 0x7f0c0209;
	public static int view_real3 = 0x7f0c020a;
	public static int view_right = 0x7f0c020e;
	public static int view_second_line = 0x7f0c029a;
	public static int view_strong = 0x7f0c0204;
	/**
	 * view_tab_1 to view_tab_4 hold 0x00d0 to 0x00d3, that is 208 to 211. view_tab_left,
	 * view_tab_middle and view_tab_right are 0x01a2 to 0x01a4 (418 to 420), view_tab_last is
	 * 0x0268 (616) and view_tab_line is 0x0383 (899). The shared stem says nothing about where a
	 * number lies.
	 */
	public static int view_tab_1 = 0x7f0c00d0;
	public static int view_tab_2 = 0x7f0c00d1;
	public static int view_tab_3 = 0x7f0c00d2;
	public static int view_tab_4 = 0x7f0c00d3;
	public static int view_tab_last = 0x7f0c0268;
	public static int view_tab_left = 0x7f0c01a2;
	public static int view_tab_line = 0x7f0c0383;
	public static int view_tab_middle = 0x7f0c01a3;
	public static int view_tab_right = 0x7f0c01a4;
	public static int view_test = 0x7f0c0200;
	public static int view_titleBar = 0x7f0c00c9;
	public static int view_top = 0x7f0c0309;
	public static int view_touch = 0x7f0c03cc;
	public static int view_wrong = 0x7f0c0205;
	public static int vp_content = 0x7f0c02bf;
	public static int vp_tabs_content = 0x7f0c00d4;
	public static int wb_register_procotol = 0x7f0c0328;
	/**
	 * An id identifies a view but says nothing about its class. The view found with webview
	 * (0x02fc, 764) is whatever type the layout declared for that id. Casting the result of a
	 * lookup to a type the layout did not declare throws a ClassCastException at run time.
	 * webview_core (0x03cd, 973) is a separate id and needs its own check.
	 */
	public static int webview = 0x7f0c02fc;
	public static int webview_core = 0x7f0c03cd;
	public static int wv_adversement = 0x7f0c0035;
	public static int wv_data = 0x7f0c006c;
	public static int wv_province = 0x7f0c0101;
	/**
	 * Coming last in the file has no effect on this field's value. wv_school is 0x0102, that is
	 * 258 entries above bottom, while many fields much earlier in the file, such as action_about
	 * at 980, carry far larger low halves. Its neighbour wv_province is 0x0101, that is 257.
	 */
	public static int wv_school = 0x7f0c0102;
}
