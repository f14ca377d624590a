/*
 * Maps each named string resource to an int ID, with no methods and no logic. The ints are IDs,
 * not text; the strings themselves are not in this class. Every field is public and static and
 * gets its value from its initializer when the class is first initialized. All values share the
 * upper half 0x7f07, so only the low 16 bits tell fields apart. Fields are listed in name order,
 * which scatters related values, so neighbouring lines say little about neighbouring IDs.
 */
package com.hb.download;

/**
 * The class is final, so no subclass can be declared, but its fields are not final. That means
 * they are not compile-time constants: a reader loads the current field value at run time instead
 * of having the number copied into its own class file, and the fields cannot serve as case labels
 * in a switch statement. Any code may reassign a field, and every later read of that field then
 * yields the new ID. There is no declared constructor, so Java supplies a public no-argument one.
 */
public final class R$string {
	/**
	 * Names starting with capitals come first because the listing follows character-code order,
	 * where uppercase sorts before lowercase. Even so, this value, 0x7f070143, lies above the
	 * whole UM block that follows: 0x143 - 0x68 = 0xDB, or 219 entries above its top.
	 */
	public static int QQ = 0x7f070143;
	/**
	 * The thirteen UM fields take low halves 0x5c through 0x68 with no gaps, since 0x68 - 0x5c + 1
	 * = 13, one value per field. Their value order does not follow name order: this first-listed
	 * field holds 0x64, mid-run, while UMBreak_Network holds the lowest, 0x5c.
	 */
	public static int UMAppUpdate = 0x7f070064;
	public static int UMBreak_Network = 0x7f07005c;
	public static int UMDialog_InstallAPK = 0x7f070068;
	public static int UMGprsCondition = 0x7f070062;
	public static int UMIgnore = 0x7f070066;
	public static int UMNewVersion = 0x7f07005e;
	public static int UMNotNow = 0x7f070065;
	public static int UMTargetSize = 0x7f070061;
	public static int UMToast_IsUpdating = 0x7f070067;
	public static int UMUpdateContent = 0x7f07005f;
	public static int UMUpdateNow = 0x7f070063;
	public static int UMUpdateSize = 0x7f070060;
	/**
	 * This field holds 0x5d, only one above UMBreak_Network's 0x5c, although the two are listed at
	 * opposite ends of the block. The run carries straight on into the update_ fields, whose
	 * lowest value, on update_now_new_app, is 0x69 = 0x68 + 1.
	 */
	public static int UMUpdateTitle = 0x7f07005d;
	public static int ability_trend_chart = 0x7f070316;
	public static int about = 0x7f0700dc;
	/**
	 * The about_ fields with low halves 0x31a through 0x333 form a gapless run of 0x333 - 0x31a +
	 * 1 = 26 values. By value they come in triples of cn, en and info, starting at 0x31a, 0x31d
	 * and 0x320. about_res, about_strengthen_question, about_us and about_video are listed among
	 * them but lie outside that run.
	 */
	public static int about_accurate_cn = 0x7f07031a;
	public static int about_accurate_en = 0x7f07031b;
	public static int about_accurate_info = 0x7f07031c;
	public static int about_contact_content = 0x7f07032a;
	public static int about_contact_label = 0x7f070329;
	public static int about_cooperation = 0x7f07032b;
	public static int about_copyright = 0x7f070323;
	public static int about_copyright_content = 0x7f070325;
	public static int about_copyright_label = 0x7f070324;
	public static int about_download_code = 0x7f070332;
	public static int about_download_info = 0x7f070331;
	public static int about_download_label = 0x7f070330;
	public static int about_efficient_cn = 0x7f07031d;
	public static int about_efficient_en = 0x7f07031e;
	public static int about_efficient_info = 0x7f07031f;
	public static int about_email = 0x7f07032c;
	public static int about_professional_cn = 0x7f070320;
	public static int about_professional_en = 0x7f070321;
	public static int about_professional_info = 0x7f070322;
	/**
	 * This field shares the about_ prefix but sits at 0x37, far below the 0x31a to 0x333 block, so
	 * a prefix match on names does not predict a value range.
	 */
	public static int about_res = 0x7f070037;
	public static int about_share_me = 0x7f070333;
	public static int about_strengthen_question = 0x7f070218;
	public static int about_technology = 0x7f070328;
	public static int about_technology_content = 0x7f070327;
	public static int about_technology_label = 0x7f070326;
	public static int about_us = 0x7f070155;
	public static int about_video = 0x7f070217;
	public static int about_weixin_code = 0x7f07032f;
	public static int about_weixin_info = 0x7f07032e;
	public static int about_weixin_label = 0x7f07032d;
	public static int accept = 0x7f070031;
	public static int according_to_questions = 0x7f07023c;
	public static int according_to_syllabus = 0x7f07023b;
	public static int according_to_yesrs = 0x7f07023d;
	public static int action_about = 0x7f070035;
	public static int again_check = 0x7f0702b6;
	public static int agree_repeat_count = 0x7f070252;
	public static int agress = 0x7f0700f0;
	public static int ali_pay = 0x7f070174;
	public static int alipay_cancel = 0x7f070197;
	public static int alipay_success = 0x7f070196;
	/**
	 * This field belongs to a run of six consecutive values, 0x19a through 0x19f. The run covers
	 * order, all, no_payment, pending_payment, already_paid and already_closed, which name order
	 * scatters across the class.
	 */
	public static int all = 0x7f07019b;
	public static int all_buy_count = 0x7f070189;
	public static int all_order = 0x7f0701be;
	public static int all_question_not_answer = 0x7f070215;
	public static int already_closed = 0x7f07019f;
	public static int already_paid = 0x7f07019e;
	public static int already_preferential = 0x7f070179;
	public static int also = 0x7f0701ac;
	public static int answer_ability_not_wrong = 0x7f07020f;
	public static int answer_ability_wrong = 0x7f070210;
	public static int answer_false = 0x7f070054;
	public static int answer_question_result_correct = 0x7f070275;
	public static int answer_question_result_wrong = 0x7f070274;
	public static int answer_result_correct = 0x7f070273;
	public static int answer_result_wrong = 0x7f070272;
	public static int answer_time = 0x7f07024b;
	public static int answer_true = 0x7f070053;
	public static int answer_wrong_count = 0x7f070211;
	public static int answerd_conquer = 0x7f070241;
	public static int answerd_score = 0x7f070240;
	public static int answered_count = 0x7f070248;
	public static int answered_right_count = 0x7f070225;
	public static int answered_time = 0x7f07027e;
	public static int answered_wrong_count = 0x7f070224;
	public static int antifake_dialog_ok = 0x7f070050;
	public static int app_info = 0x7f070158;
	/**
	 * This field holds 0x7f070000, the lowest value in the class, with a low half of zero. With
	 * develope_mode at 0x7f070363 as the highest, the low halves span 0x364 = 868 values, which is
	 * exactly the number of fields declared here. Two fields could therefore share an ID only if
	 * some value in that span were left unused.
	 */
	public static int app_name = 0x7f070000;
	public static int attention = 0x7f0700d6;
	public static int authentication_account_ing = 0x7f070128;
	public static int autologin_fail = 0x7f07013f;
	public static int avg_ability = 0x7f070291;
	public static int avg_test_ability = 0x7f070294;
	public static int back = 0x7f0700d8;
	public static int basics_user_info = 0x7f070124;
	public static int becareful = 0x7f070193;
	public static int btn_exchange = 0x7f07021e;
	public static int btn_exchange_success = 0x7f07021f;
	public static int bundle_tel_first = 0x7f070134;
	public static int bundle_tel_info_remind = 0x7f07014c;
	public static int button_nosubimt = 0x7f0702b4;
	public static int button_submit_and_back = 0x7f0702b5;
	public static int buy_commodity_repeat = 0x7f070194;
	public static int buy_count = 0x7f070177;
	public static int buy_count_choose = 0x7f070187;
	public static int buy_count_other = 0x7f070186;
	public static int buy_now = 0x7f070188;
	public static int buy_success = 0x7f070195;
	public static int buyed = 0x7f07017c;
	public static int by_questions = 0x7f0701ff;
	public static int by_syllabus = 0x7f0701fe;
	public static int by_years = 0x7f070200;
	public static int can_not_found = 0x7f070319;
	/**
	 * This field holds 0x04, while cancel_order, listed next, holds 0x1b4. Near-identical names
	 * are no guide to nearby values, so swapping one field for a similarly named one fetches a
	 * wholly different resource.
	 */
	public static int cancel = 0x7f070004;
	public static int cancel_order = 0x7f0701b4;
	public static int cancel_order_remind = 0x7f0701b8;
	public static int cancel_order_success = 0x7f0701b6;
	public static int cancel_ordering = 0x7f0701b5;
	public static int cancel_third_party_login = 0x7f070146;
	public static int cannot_open_buffer = 0x7f07002a;
	public static int cannot_open_document = 0x7f070027;
	public static int cannot_open_document_Reason = 0x7f070028;
	public static int cannot_open_file_Path = 0x7f070029;
	public static int cas_auth_fail = 0x7f070160;
	public static int change_pwd = 0x7f070112;
	public static int change_pwd_success = 0x7f07014a;
	public static int check_again_exit = 0x7f0701d2;
	public static int check_all = 0x7f0700e0;
	public static int choose_package_grade = 0x7f070185;
	public static int choose_school = 0x7f07012c;
	public static int choose_sex = 0x7f070130;
	public static int choose_value = 0x7f07002d;
	public static int clear_cache = 0x7f070153;
	public static int close = 0x7f0700d7;
	public static int commit = 0x7f070150;
	public static int commit_success = 0x7f0702b8;
	public static int commodity = 0x7f070163;
	public static int commodity_count = 0x7f0701c3;
	public static int commodity_detail = 0x7f07018c;
	/**
	 * The commodity_info_ fields run 0x17d through 0x183 in the order gift, name, discount,
	 * original_price, validity, subjects, continue. The exception is commodity_info_skuemty at
	 * 0x199, which sits outside that run.
	 */
	public static int commodity_info_continue = 0x7f070183;
	public static int commodity_info_discount = 0x7f07017f;
	public static int commodity_info_gift = 0x7f07017d;
	public static int commodity_info_name = 0x7f07017e;
	public static int commodity_info_original_price = 0x7f070180;
	public static int commodity_info_skuemty = 0x7f070199;
	public static int commodity_info_subjects = 0x7f070182;
	public static int commodity_info_validity = 0x7f070181;
	public static int commodity_screen = 0x7f070164;
	public static int commodity_screen_text = 0x7f070169;
	public static int commodity_validity_period = 0x7f0701ae;
	public static int comprehensive_ability = 0x7f070289;
	public static int comprehensive_evaluation_result = 0x7f07025a;
	public static int comprehensive_medical_ability = 0x7f070286;
	public static int confirm_order = 0x7f0701a0;
	public static int confirm_out = 0x7f0702bf;
	public static int confirm_out_content = 0x7f0702c0;
	public static int continue_exam = 0x7f07024a;
	public static int convertible_number = 0x7f0701c5;
	public static int copied_to_clipboard = 0x7f070022;
	public static int copy = 0x7f070011;
	public static int copy_text = 0x7f070032;
	public static int copy_text_to_the_clipboard = 0x7f07002f;
	public static int correct_answer = 0x7f0702bc;
	public static int cource_note_count = 0x7f070304;
	public static int course = 0x7f07016b;
	public static int course_catalog = 0x7f07018d;
	/**
	 * The four numbered buttons take 0x2f9 through 0x2fc in suffix order, and
	 * course_dialog_progress follows at 0x2fd. The timeout title and content just below, 0x2f7 and
	 * 0x2f8, complete a single run from 0x2f7 to 0x2fd.
	 */
	public static int course_dialog_button1 = 0x7f0702f9;
	public static int course_dialog_button2 = 0x7f0702fa;
	public static int course_dialog_button3 = 0x7f0702fb;
	public static int course_dialog_button4 = 0x7f0702fc;
	public static int course_dialog_progress = 0x7f0702fd;
	public static int course_progress = 0x7f0702ef;
	public static int course_timeout_content = 0x7f0702f8;
	public static int course_timeout_title = 0x7f0702f7;
	public static int course_ware_finish = 0x7f070038;
	public static int courseinfo_childtitle_exampoint = 0x7f0702f0;
	public static int courseinfo_childtitle_teacher = 0x7f0702f1;
	public static int courseinfo_childtitle_validdate = 0x7f0702f2;
	public static int courseinfo_fold_up = 0x7f0702f6;
	public static int courseinfo_teacher_introduction = 0x7f0702f3;
	public static int courseinfo_teacher_remark = 0x7f0702f4;
	public static int courseinfo_watch_all_note_content = 0x7f0702f5;
	public static int current_conquer = 0x7f070238;
	public static int current_test_ability = 0x7f070295;
	public static int data_error = 0x7f070044;
	public static int data_loading = 0x7f0700e7;
	/**
	 * This field holds 0x2cf, which falls inside the studyplan_ run, between studyplan_countdown
	 * at 0x2ce and studyplan_planprogress at 0x2d0. Name order, by contrast, puts it among the d-
	 * entries.
	 */
	public static int day = 0x7f0702cf;
	public static int deduction_count = 0x7f0701cd;
	public static int default_grade = 0x7f070184;
	public static int delete = 0x7f070013;
	/**
	 * The five delete_order fields take 0x1af through 0x1b3. The five fields at 0x1b4 through
	 * 0x1b8, the cancel_order ones plus not_cancel_order, come next, followed by the pay_money
	 * fields at 0x1b9 through 0x1bc. These IDs form one unbroken stretch that name order splits
	 * into separate places.
	 */
	public static int delete_order = 0x7f0701af;
	public static int delete_order_ing = 0x7f0701b0;
	public static int delete_order_not = 0x7f0701b1;
	public static int delete_order_remind = 0x7f0701b2;
	public static int delete_order_success = 0x7f0701b3;
	/**
	 * This is the highest value in the class, 0x7f070363, one above report_known at 0x362. As a
	 * signed int it is 2131166051, which is positive because the top byte 0x7f is below 0x80.
	 * Comparing these IDs as Java ints therefore gives the same order as comparing them unsigned.
	 */
	public static int develope_mode = 0x7f070363;
	public static int developing = 0x7f070317;
	public static int dialog_read_from_dir = 0x7f070036;
	public static int discount_price = 0x7f070168;
	public static int dismiss = 0x7f07001a;
	/**
	 * The dlg_ fields fall into several separate runs rather than one. These are 0x201 to 0x20b
	 * for the detail and info entries, 0x25f to 0x262 for the exampaper entries, 0x266 to 0x26d
	 * for eight further entries, and 0x34c to 0x34f for the dlg_delete_courseware fields.
	 */
	public static int dlg_all_answer = 0x7f07026c;
	public static int dlg_back_to_exam = 0x7f070266;
	public static int dlg_delete_courseware_cancel = 0x7f07034e;
	public static int dlg_delete_courseware_content = 0x7f07034c;
	public static int dlg_delete_courseware_content_attachments = 0x7f07034d;
	public static int dlg_delete_courseware_delete = 0x7f07034f;
	public static int dlg_exampaper_detail_info = 0x7f07025f;
	public static int dlg_exampaper_info1 = 0x7f070260;
	public static int dlg_exampaper_info2 = 0x7f070261;
	public static int dlg_exampaper_info3 = 0x7f070262;
	public static int dlg_not_answer_count = 0x7f07026a;
	/**
	 * This value, 0x201, heads a block where both detail fields come before the numbered info
	 * fields. Real detail sits at 0x201 and wrong detail at 0x202, ahead of real info1 to info3 at
	 * 0x203 to 0x205 and wrong info1 to info3 at 0x206 to 0x208.
	 */
	public static int dlg_real_detail_info = 0x7f070201;
	public static int dlg_real_info1 = 0x7f070203;
	public static int dlg_real_info2 = 0x7f070204;
	public static int dlg_real_info3 = 0x7f070205;
	public static int dlg_right_now_submit = 0x7f070268;
	public static int dlg_save_and_exit = 0x7f070267;
	public static int dlg_save_info = 0x7f07026b;
	public static int dlg_strengthen_detail_info = 0x7f070209;
	public static int dlg_strengthen_info1 = 0x7f07020a;
	public static int dlg_strengthen_info2 = 0x7f07020b;
	public static int dlg_submit_eam_success = 0x7f070269;
	public static int dlg_submit_info = 0x7f07026d;
	public static int dlg_wrong_detail_info = 0x7f070202;
	public static int dlg_wrong_info1 = 0x7f070206;
	public static int dlg_wrong_info2 = 0x7f070207;
	public static int dlg_wrong_info3 = 0x7f070208;
	public static int do_question_right_now = 0x7f070230;
	public static int document_has_changes_save_them_ = 0x7f070026;
	/**
	 * The download-named fields occupy 0x33d to 0x35d, but other fields are interleaved in that
	 * span. These are reminder (0x348), only_wifi_reminder (0x349), setting_wifi_cancel and
	 * setting_wifi_confirm (0x34a, 0x34b), the four dlg_delete_courseware fields (0x34c to 0x34f)
	 * and please_exit_edit_state (0x359). Selecting by name prefix misses them, and
	 * mine_download_manager sits well outside the span at 0x116.
	 */
	public static int download_all = 0x7f07035b;
	public static int download_course = 0x7f070347;
	public static int download_course_phone_memory = 0x7f07035a;
	public static int download_delete_failure = 0x7f07035d;
	public static int download_delete_success = 0x7f07035c;
	public static int download_finish = 0x7f070345;
	public static int download_info_in_adapter = 0x7f07033d;
	public static int download_manager = 0x7f070346;
	public static int download_manager_delete = 0x7f070355;
	public static int download_manager_download_info = 0x7f070352;
	public static int download_manager_have_downloaded_label = 0x7f070350;
	public static int download_manager_havedownloaded_size_label = 0x7f070351;
	public static int download_manager_pause = 0x7f070358;
	public static int download_manager_phone_memory_info = 0x7f070354;
	public static int download_manager_phone_memory_remind = 0x7f070353;
	public static int download_manager_selected_all = 0x7f070356;
	public static int download_manager_start = 0x7f070357;
	public static int download_parse = 0x7f070343;
	public static int download_speed = 0x7f07033f;
	public static int download_unit_MB = 0x7f07033e;
	public static int download_unit_class = 0x7f070340;
	public static int download_unstart = 0x7f070344;
	public static int downloaded = 0x7f070342;
	public static int downloading = 0x7f070341;
	public static int draw_annotation = 0x7f070024;
	public static int dream_school = 0x7f070288;
	public static int each_question_score = 0x7f070277;
	public static int edit = 0x7f070101;
	public static int edit_annotations = 0x7f070016;
	public static int empty_code = 0x7f070131;
	public static int empty_paper = 0x7f07022e;
	public static int empty_strengthen_question = 0x7f070231;
	public static int empty_wrong_question = 0x7f07022f;
	public static int enter_password = 0x7f07000a;
	public static int entering_reflow_mode = 0x7f07001e;
	public static int evaluation_ability_name = 0x7f07030c;
	public static int evaluation_ability_notice = 0x7f07030e;
	public static int evaluation_ability_subject = 0x7f07030a;
	public static int evaluation_ability_trend = 0x7f070308;
	public static int evaluation_all_subject = 0x7f070315;
	public static int evaluation_all_time = 0x7f070314;
	public static int evaluation_avg_ability = 0x7f070311;
	public static int evaluation_by_subject = 0x7f070312;
	public static int evaluation_center_name = 0x7f070307;
	public static int evaluation_current_ability = 0x7f070310;
	public static int evaluation_description = 0x7f07028a;
	public static int evaluation_empty_text = 0x7f07025e;
	public static int evaluation_init_ability = 0x7f07030f;
	public static int evaluation_order_by_day = 0x7f070313;
	public static int evaluation_question_type = 0x7f07030b;
	public static int evaluation_report_platfoem = 0x7f07030d;
	public static int evaluation_school_ko = 0x7f070309;
	public static int evaluation_unlogin = 0x7f070318;
	public static int exam_center = 0x7f0701cb;
	public static int exam_conquer = 0x7f070265;
	public static int exam_duration = 0x7f07024d;
	public static int exam_explain = 0x7f07029f;
	public static int exam_gain_score = 0x7f070264;
	public static int exam_get_score = 0x7f070271;
	public static int exam_mode = 0x7f070263;
	public static int exam_notice_explain = 0x7f070299;
	public static int exam_paper_info = 0x7f07029e;
	public static int exam_submit_answer = 0x7f0702ba;
	public static int exam_use_time = 0x7f07026e;
	/**
	 * The examcore_ fields take 0x2ab through 0x2af and then 0x2b1. The gap at 0x2b0 belongs to
	 * examlist_totalscore, which is listed after them by name.
	 */
	public static int examcore_answer = 0x7f0702ad;
	public static int examcore_next = 0x7f0702ac;
	public static int examcore_no = 0x7f0702b1;
	public static int examcore_pre = 0x7f0702ab;
	public static int examcore_read_title = 0x7f0702af;
	public static int examcore_submit = 0x7f0702ae;
	public static int examinfo_duration = 0x7f0702a3;
	public static int examinfo_total_score = 0x7f0702a2;
	public static int examinfo_validate_time = 0x7f0702a4;
	public static int examlist_totalscore = 0x7f0702b0;
	public static int exampaper_between_time = 0x7f070251;
	public static int exampaper_name = 0x7f0702a1;
	public static int exampaper_question_count = 0x7f07024f;
	public static int exampaper_summary = 0x7f070244;
	public static int exampaper_total_score = 0x7f07024e;
	public static int exampaper_type = 0x7f07024c;
	public static int exampaper_validate_time = 0x7f070250;
	public static int exchange_content = 0x7f0701ca;
	public static int exchange_history = 0x7f0701c8;
	public static int exchange_record = 0x7f0701c9;
	public static int exchange_right_now = 0x7f070232;
	public static int exchange_strengthen = 0x7f070222;
	public static int exchange_time = 0x7f0701cc;
	public static int exchange_video = 0x7f07021c;
	public static int exercise_again = 0x7f070247;
	public static int exercise_exam_mode = 0x7f0702aa;
	public static int exercise_exampaper_info = 0x7f07029c;
	public static int exit = 0x7f0700d9;
	public static int exit_login = 0x7f070156;
	public static int exit_login_remind = 0x7f070157;
	public static int exit_login_success = 0x7f07014f;
	public static int expect_school = 0x7f07010d;
	public static int fast_forward_remind = 0x7f070043;
	public static int feed_back = 0x7f070154;
	public static int fill_out_text_field = 0x7f07002b;
	public static int find_pwd = 0x7f07010f;
	public static int find_pwd_now = 0x7f070113;
	public static int find_pwd_success = 0x7f070110;
	public static int find_sdcard_none = 0x7f07015b;
	public static int finish = 0x7f0700e3;
	public static int forget_pwd = 0x7f070111;
	public static int format_currently_not_supported = 0x7f070033;
	public static int free = 0x7f0701e8;
	public static int free_audition = 0x7f070191;
	public static int fun_disable = 0x7f0700ed;
	public static int gain_score = 0x7f070254;
	public static int get_order_no = 0x7f070198;
	public static int get_pay_parameter = 0x7f0701bd;
	public static int get_pay_parameter_fail = 0x7f070192;
	public static int get_tel_sms_code = 0x7f07012b;
	public static int get_user_info_fail = 0x7f07010b;
	public static int get_user_info_ing = 0x7f070107;
	public static int go_to_buy = 0x7f07021b;
	public static int go_to_listener_course = 0x7f070220;
	public static int go_to_work_question = 0x7f070223;
	/**
	 * The guidance_ values run 0x2c3 to 0x2c6 in the order title, static_1, label_1, label_2,
	 * although title comes last by name. my_studyplan_title follows at 0x2c7 and leads into the
	 * studyplan_ block.
	 */
	public static int guidance_label_1 = 0x7f0702c5;
	public static int guidance_label_2 = 0x7f0702c6;
	public static int guidance_static_1 = 0x7f0702c4;
	public static int guidance_title = 0x7f0702c3;
	public static int highlight = 0x7f070014;
	public static int highprice_lowprice_wrong = 0x7f07017b;
	public static int hint_new_password = 0x7f070123;
	public static int hint_old_password = 0x7f070122;
	public static int hint_renew_password = 0x7f070120;
	public static int home_childtitle1 = 0x7f0701df;
	public static int home_childtitle2 = 0x7f0701e0;
	public static int home_data = 0x7f0701e1;
	public static int home_data_remind1 = 0x7f0701e3;
	public static int home_data_remind2 = 0x7f0701e4;
	/**
	 * Each home_item_ field has a _remark partner one value above it, for example course at 0x1fa
	 * and its remark at 0x1fb. By value the pairs run test 0x1f0, paper 0x1f2, wrong 0x1f4, strong
	 * 0x1f6, guidance 0x1f8, course 0x1fa and studyplan 0x1fc, unlike name order, which starts
	 * with course.
	 */
	public static int home_item_course = 0x7f0701fa;
	public static int home_item_course_remark = 0x7f0701fb;
	public static int home_item_guidance = 0x7f0701f8;
	public static int home_item_guidance_remark = 0x7f0701f9;
	public static int home_item_paper = 0x7f0701f2;
	public static int home_item_paper_remark = 0x7f0701f3;
	public static int home_item_strong = 0x7f0701f6;
	public static int home_item_strong_remark = 0x7f0701f7;
	public static int home_item_studyplan = 0x7f0701fc;
	public static int home_item_studyplan_remark = 0x7f0701fd;
	public static int home_item_test = 0x7f0701f0;
	public static int home_item_test_remark = 0x7f0701f1;
	public static int home_item_wrong = 0x7f0701f4;
	public static int home_item_wrong_remark = 0x7f0701f5;
	public static int home_real = 0x7f0701e6;
	/**
	 * The numbered pairs here are three apart. flag1 to flag3 hold 0x1ea to 0x1ec and remark1 to
	 * remark3 hold 0x1ed to 0x1ef, so remark_k = flag_k + 3; for the second pair, 0x1eb + 3 =
	 * 0x1ee. This relation holds only while these six values stay as written, and nothing in the
	 * class ties them together.
	 */
	public static int home_real_flag1 = 0x7f0701ea;
	public static int home_real_flag2 = 0x7f0701eb;
	public static int home_real_flag3 = 0x7f0701ec;
	public static int home_real_remark1 = 0x7f0701ed;
	public static int home_real_remark2 = 0x7f0701ee;
	public static int home_real_remark3 = 0x7f0701ef;
	public static int home_remind_logined = 0x7f0701e2;
	public static int home_subject = 0x7f0701e5;
	/**
	 * childtitle_1 and childtitle_3 take adjacent values, 0x1d3 and 0x1d4, so the numeric suffixes
	 * are not positions in a sequence. Together the twelve homemiddle_ fields fill 0x1d3 through
	 * 0x1de in the order childtitle, status, remark, slidetext, right.
	 */
	public static int homemiddle_childtitle_1 = 0x7f0701d3;
	public static int homemiddle_childtitle_3 = 0x7f0701d4;
	public static int homemiddle_remark_1 = 0x7f0701d7;
	public static int homemiddle_remark_2 = 0x7f0701d8;
	public static int homemiddle_right_1 = 0x7f0701dc;
	public static int homemiddle_right_2 = 0x7f0701dd;
	public static int homemiddle_right_3 = 0x7f0701de;
	public static int homemiddle_slidetext_1 = 0x7f0701d9;
	public static int homemiddle_slidetext_2 = 0x7f0701da;
	public static int homemiddle_slidetext_3 = 0x7f0701db;
	public static int homemiddle_status_1 = 0x7f0701d5;
	public static int homemiddle_status_2 = 0x7f0701d6;
	public static int improve_account_info = 0x7f070114;
	public static int improve_info_remind = 0x7f07014d;
	public static int include_course_paper = 0x7f07016a;
	public static int include_question_content = 0x7f07016f;
	public static int infinite_times = 0x7f07018a;
	public static int init_ability = 0x7f070292;
	public static int init_wrong = 0x7f07015d;
	public static int ink = 0x7f070017;
	public static int input_again = 0x7f070141;
	public static int input_code = 0x7f070119;
	public static int input_name = 0x7f07012f;
	public static int input_new_password_failed = 0x7f07013e;
	public static int input_new_pwd = 0x7f070133;
	public static int input_nick_name = 0x7f07012e;
	public static int input_old_pwd = 0x7f070132;
	public static int leaving_reflow_mode = 0x7f07001f;
	public static int load_data_empty = 0x7f070048;
	public static int load_data_failed = 0x7f070045;
	public static int load_file = 0x7f070049;
	public static int loading = 0x7f070046;
	public static int loading_failed = 0x7f070047;
	/**
	 * This field holds 0xe4. login_success, login_cas_fail and login_fail take 0x108 through
	 * 0x10a, right after get_user_info_ing at 0x107, and get_user_info_fail follows at 0x10b.
	 */
	public static int login = 0x7f0700e4;
	public static int login_cas_fail = 0x7f070109;
	public static int login_fail = 0x7f07010a;
	public static int login_now = 0x7f07011d;
	public static int login_overdue_remind = 0x7f07014e;
	public static int login_success = 0x7f070108;
	public static int low_grade = 0x7f070253;
	/**
	 * The four main_item_ fields hold 0x1ce through 0x1d1 in the order home, report, store, my.
	 * Name order instead gives home, my, report, store, so position in this listing does not match
	 * value order.
	 */
	public static int main_item_home = 0x7f0701ce;
	public static int main_item_my = 0x7f0701d1;
	public static int main_item_report = 0x7f0701cf;
	public static int main_item_store = 0x7f0701d0;
	public static int mainmenu_mycourse = 0x7f070336;
	public static int mainmenu_note = 0x7f070339;
	public static int mainmenu_real = 0x7f070338;
	public static int mainmenu_simulation = 0x7f07033b;
	public static int mainmenu_strong = 0x7f07033c;
	public static int mainmenu_studyplan = 0x7f070337;
	public static int mainmenu_wrong = 0x7f07033a;
	/**
	 * This field holds 0xfb, next to women at 0xfa. your_sex at 0xf9 sits just below that pair and
	 * user_sex at 0xfe just above it, with unknown (0xfc) and user_name (0xfd) in between.
	 */
	public static int men = 0x7f0700fb;
	public static int micro_class = 0x7f0701c6;
	public static int mine_download_manager = 0x7f070116;
	public static int mine_downloading = 0x7f070117;
	public static int more = 0x7f070030;
	public static int my_answer = 0x7f0702bd;
	public static int my_answer_history = 0x7f070242;
	public static int my_evaluation_report = 0x7f070243;
	public static int my_exchange_record = 0x7f0701c7;
	public static int my_note = 0x7f070303;
	public static int my_order = 0x7f0701a1;
	public static int my_real_question = 0x7f07022b;
	public static int my_strengthen_question = 0x7f07022c;
	public static int my_studyplan_title = 0x7f0702c7;
	public static int my_wrong_question = 0x7f07022d;
	public static int mycourse = 0x7f0702ee;
	public static int myself_test_ability = 0x7f070293;
	public static int need_to_buy = 0x7f07021a;
	public static int network_error = 0x7f0700e1;
	public static int new_password = 0x7f0700f3;
	public static int new_pwd = 0x7f0700f7;
	public static int next = 0x7f0700da;
	/**
	 * This field holds 0x1d, one above yes at 0x1c, although the two are listed far apart.
	 * Likewise okay at 0x2c and ok at 0xe5 are distinct resources despite their similar names.
	 */
	public static int no = 0x7f07001d;
	public static int no_further_occurrences_found = 0x7f07000e;
	public static int no_media_hint = 0x7f070003;
	public static int no_media_warning = 0x7f070002;
	public static int no_network = 0x7f0700ee;
	public static int no_payment = 0x7f07019c;
	public static int no_text_selected = 0x7f070023;
	public static int not_answer = 0x7f070276;
	public static int not_buy_strengthen = 0x7f070221;
	public static int not_buy_video = 0x7f070219;
	public static int not_cancel_order = 0x7f0701b7;
	public static int not_stage_task = 0x7f07023f;
	public static int not_supported = 0x7f07002e;
	public static int note_count = 0x7f070305;
	public static int note_info_count = 0x7f070306;
	public static int nothing_to_save = 0x7f070025;
	public static int now_new_app = 0x7f0700eb;
	public static int now_submit = 0x7f0702b7;
	public static int ok = 0x7f0700e5;
	public static int okay = 0x7f07002c;
	public static int old_pwd = 0x7f0700f6;
	public static int only_wifi_download = 0x7f070152;
	public static int only_wifi_reminder = 0x7f070349;
	public static int only_wifi_watch = 0x7f070151;
	public static int order = 0x7f07019a;
	public static int order_by_heat = 0x7f070166;
	public static int order_by_price = 0x7f070170;
	public static int order_by_time = 0x7f070165;
	public static int order_create_time = 0x7f0701a7;
	public static int order_detail = 0x7f0701a5;
	public static int order_no = 0x7f0701a8;
	public static int order_state = 0x7f0701c1;
	public static int original_price = 0x7f070167;
	public static int other_all = 0x7f0701c2;
	public static int outline_title = 0x7f070009;
	public static int paper = 0x7f07016d;
	public static int paper_catalog = 0x7f07018e;
	public static int paper_conquer = 0x7f0702c2;
	public static int paper_detail_deadline = 0x7f07027c;
	public static int paper_detail_duration = 0x7f070279;
	public static int paper_detail_question_count = 0x7f07027b;
	public static int paper_detail_repeat_count = 0x7f07027d;
	public static int paper_detail_total_score = 0x7f07027a;
	public static int paper_detail_type = 0x7f070278;
	public static int paper_full_marks = 0x7f07016e;
	public static int paper_gain_score = 0x7f0702c1;
	public static int paper_history_conquer = 0x7f070281;
	public static int paper_history_exam_mode = 0x7f070282;
	public static int paper_history_gain_score = 0x7f070280;
	public static int paper_package = 0x7f07016c;
	public static int parent_directory = 0x7f07001b;
	public static int password = 0x7f0700f2;
	public static int password_empty = 0x7f07013d;
	public static int pay_last_time_text = 0x7f0701ad;
	public static int pay_mode = 0x7f070173;
	public static int pay_money = 0x7f0701b9;
	public static int pay_money_not = 0x7f0701bb;
	public static int pay_money_now = 0x7f0701ba;
	public static int pay_money_remind = 0x7f0701bc;
	public static int pay_success = 0x7f0701a2;
	public static int payed_order = 0x7f0701c0;
	public static int payed_time = 0x7f0701aa;
	/**
	 * The four pdf_ fields fill 0x4c to 0x4f, in value order night mode, day mode, progress,
	 * light. The run sits between top_txt at 0x4b and antifake_dialog_ok at 0x50.
	 */
	public static int pdf_day_mode = 0x7f07004d;
	public static int pdf_light = 0x7f07004f;
	public static int pdf_night_mode = 0x7f07004c;
	public static int pdf_progress = 0x7f07004e;
	public static int pending_payment = 0x7f07019d;
	public static int pick_photo = 0x7f07015a;
	public static int picker_title_App_Ver_Dir = 0x7f070008;
	public static int play_url_empty_message = 0x7f07004a;
	/**
	 * The player_ fields form two runs: ten values from 0x39 to 0x42 and seven from 0x55 to 0x5b.
	 * The eighteen values between them, 0x43 to 0x54, belong to the loading and error fields, the
	 * pdf_ fields and the true and false question_ and answer_ fields. This field, at 0x56,
	 * belongs to the second run.
	 */
	public static int player_catalog = 0x7f070056;
	public static int player_course_handout_dir = 0x7f07003b;
	public static int player_course_handout_file = 0x7f07003c;
	public static int player_course_ware = 0x7f070039;
	public static int player_dataerror = 0x7f070042;
	public static int player_error = 0x7f07003f;
	public static int player_hide_handout = 0x7f07003e;
	public static int player_mobile_notice = 0x7f070040;
	public static int player_nonsupport = 0x7f070041;
	public static int player_setting = 0x7f070057;
	/**
	 * The four setting labels follow player_setting directly, holding 0x58 to 0x5b after its 0x57.
	 * The UM block starts one value later, at 0x5c.
	 */
	public static int player_setting_label1 = 0x7f070058;
	public static int player_setting_label2 = 0x7f070059;
	public static int player_setting_label3 = 0x7f07005a;
	public static int player_setting_label4 = 0x7f07005b;
	public static int player_share = 0x7f070055;
	public static int player_show_handout = 0x7f07003d;
	public static int player_video_level = 0x7f07003a;
	public static int please_choose_commodity_type = 0x7f07015f;
	public static int please_choose_pay_mode = 0x7f070176;
	public static int please_choose_sku_first = 0x7f07018b;
	public static int please_exit_edit_state = 0x7f070359;
	public static int please_input_newpwd = 0x7f07011a;
	public static int please_input_newpwd_again = 0x7f07011b;
	public static int please_input_newpwd_unsame = 0x7f07011c;
	public static int please_input_pwd = 0x7f070127;
	public static int please_input_tel = 0x7f070126;
	public static int please_set_up_pwd = 0x7f07012a;
	public static int please_watch_protocol_first = 0x7f070125;
	public static int pre_step = 0x7f0700db;
	public static int price = 0x7f0701ab;
	public static int print = 0x7f070019;
	public static int print_failed = 0x7f070020;
	public static int prompt = 0x7f0700dd;
	public static int question_false = 0x7f070052;
	public static int question_not_answer = 0x7f070216;
	public static int question_topic = 0x7f0702b2;
	public static int question_topic_a4 = 0x7f0702b3;
	public static int question_true = 0x7f070051;
	public static int question_type = 0x7f070298;
	public static int questiontype_evaluation_result = 0x7f07025d;
	public static int questiontype_radar = 0x7f070296;
	public static int questiontype_radar_info = 0x7f070297;
	public static int quickly_login_third_party = 0x7f070136;
	public static int read_all_order = 0x7f0701a6;
	public static int read_exam_notice_explain = 0x7f0702a5;
	public static int real_pay = 0x7f0701a9;
	public static int real_question = 0x7f070227;
	public static int real_question_anaylis = 0x7f070283;
	public static int real_question_complete = 0x7f070236;
	public static int real_question_incomplete = 0x7f070237;
	public static int refresh = 0x7f0700de;
	public static int refresh_faild = 0x7f0700ea;
	public static int refresh_success = 0x7f0700e9;
	public static int refreshing = 0x7f0700e8;
	public static int register = 0x7f0700ef;
	public static int register_by_tel = 0x7f070100;
	public static int register_continue = 0x7f0700f1;
	public static int register_now = 0x7f07011e;
	public static int register_protocol = 0x7f0700f8;
	public static int register_success = 0x7f07012d;
	public static int relation_exampoint = 0x7f07021d;
	public static int reminder = 0x7f070348;
	public static int renew_password = 0x7f070121;
	/**
	 * Five report_ fields, pre_join_time, grade, change_school_tag, change_school and known, take
	 * 0x35e through 0x362, directly after download_delete_failure's 0x35d. report_source,
	 * report_description and report_create_time sit far lower, at 0x257, 0x258 and 0x259.
	 */
	public static int report_change_school = 0x7f070361;
	public static int report_change_school_tag = 0x7f070360;
	public static int report_create_time = 0x7f070259;
	public static int report_description = 0x7f070258;
	public static int report_grade = 0x7f07035f;
	public static int report_known = 0x7f070362;
	public static int report_pre_join_time = 0x7f07035e;
	public static int report_source = 0x7f070257;
	public static int request_sinaweibo_login = 0x7f070149;
	public static int request_third_login = 0x7f070145;
	public static int rest_thirty_time = 0x7f07026f;
	public static int save = 0x7f070018;
	public static int save_success = 0x7f0702b9;
	public static int school_conquer_description = 0x7f07028d;
	public static int school_conquer_result = 0x7f070287;
	public static int school_evaluation_conquer = 0x7f07025b;
	public static int school_join_number = 0x7f07028c;
	public static int school_name = 0x7f07028b;
	public static int search = 0x7f070010;
	/**
	 * search_backwards and search_forwards take 0x05 and 0x06, with search_document at 0x07. The
	 * bare search field is at 0x10, nine above search_document, after entries such as
	 * text_not_found (0x0b) and searching_ (0x0c).
	 */
	public static int search_backwards = 0x7f070005;
	public static int search_document = 0x7f070007;
	public static int search_forwards = 0x7f070006;
	public static int searching_ = 0x7f07000c;
	public static int select = 0x7f07000f;
	public static int select_exam_mode = 0x7f0702a8;
	public static int select_text = 0x7f070021;
	public static int send = 0x7f0700d5;
	public static int send_code_fail = 0x7f07013b;
	public static int send_code_success = 0x7f07013a;
	public static int service_fail = 0x7f070161;
	public static int set_network = 0x7f0700e2;
	public static int setting = 0x7f0700e6;
	public static int setting_wifi_cancel = 0x7f07034a;
	public static int setting_wifi_confirm = 0x7f07034b;
	public static int share = 0x7f0700df;
	public static int share_fail = 0x7f0700ec;
	public static int share_to_view_answer = 0x7f070245;
	public static int shared = 0x7f07027f;
	public static int sign_in_info = 0x7f0702a7;
	public static int simulate_exam_mode = 0x7f0702a9;
	public static int simulate_exampaper_info = 0x7f07029b;
	public static int sina_weibo = 0x7f070144;
	public static int sms_code = 0x7f070118;
	public static int speech_content = 0x7f070190;
	/**
	 * The 85 ssdk_ fields match the 85 values from 0x7f to 0xd3, since 0xd3 - 0x7f + 1 = 85.
	 * update_common_silent_download_finish at 0x7e lies just below that span and update at 0xd4
	 * just above it.
	 */
	public static int ssdk_alipay = 0x7f0700cc;
	public static int ssdk_alipay_client_inavailable = 0x7f07009b;
	public static int ssdk_baidutieba = 0x7f0700c9;
	public static int ssdk_baidutieba_client_inavailable = 0x7f070099;
	public static int ssdk_bluetooth = 0x7f0700bf;
	public static int ssdk_douban = 0x7f0700ac;
	public static int ssdk_dropbox = 0x7f0700b6;
	public static int ssdk_email = 0x7f0700a7;
	public static int ssdk_evernote = 0x7f0700ae;
	public static int ssdk_facebook = 0x7f0700a3;
	public static int ssdk_facebookmessenger = 0x7f0700c8;
	public static int ssdk_facebookmessenger_client_inavailable = 0x7f07009c;
	public static int ssdk_flickr = 0x7f0700b4;
	public static int ssdk_foursquare = 0x7f0700b1;
	public static int ssdk_google_plus_client_inavailable = 0x7f070090;
	public static int ssdk_googleplus = 0x7f0700b0;
	public static int ssdk_instagram = 0x7f0700b8;
	public static int ssdk_instagram_client_inavailable = 0x7f070093;
	public static int ssdk_instapager_email_or_password_incorrect = 0x7f0700c7;
	public static int ssdk_instapager_login_html = 0x7f07007f;
	public static int ssdk_instapaper = 0x7f0700c2;
	public static int ssdk_instapaper_email = 0x7f0700c3;
	public static int ssdk_instapaper_login = 0x7f0700c5;
	public static int ssdk_instapaper_logining = 0x7f0700c6;
	public static int ssdk_instapaper_pwd = 0x7f0700c4;
	public static int ssdk_kaixin = 0x7f0700a6;
	public static int ssdk_kakaostory = 0x7f0700bd;
	public static int ssdk_kakaostory_client_inavailable = 0x7f070097;
	public static int ssdk_kakaotalk = 0x7f0700bc;
	public static int ssdk_kakaotalk_client_inavailable = 0x7f070096;
	public static int ssdk_laiwang = 0x7f0700ca;
	public static int ssdk_laiwang_client_inavailable = 0x7f07009a;
	public static int ssdk_laiwangmoments = 0x7f0700cb;
	public static int ssdk_line = 0x7f0700be;
	public static int ssdk_line_client_inavailable = 0x7f070095;
	public static int ssdk_linkedin = 0x7f0700af;
	public static int ssdk_mingdao = 0x7f0700bb;
	public static int ssdk_mingdao_share_content = 0x7f0700d0;
	public static int ssdk_neteasemicroblog = 0x7f0700ab;
	/**
	 * The twelve ssdk_oks_ fields take 0x80 through 0x8b. share is 0x80, sharing 0x81, then
	 * failed, completed and canceled at 0x82 to 0x84, and cancel at 0x85. ssdk_oks_cancel and
	 * ssdk_oks_share_canceled are therefore different resources one value apart.
	 */
	public static int ssdk_oks_cancel = 0x7f070085;
	public static int ssdk_oks_confirm = 0x7f070087;
	public static int ssdk_oks_contacts = 0x7f070088;
	public static int ssdk_oks_multi_share = 0x7f070086;
	public static int ssdk_oks_pull_to_refresh = 0x7f070089;
	public static int ssdk_oks_refreshing = 0x7f07008b;
	public static int ssdk_oks_release_to_refresh = 0x7f07008a;
	public static int ssdk_oks_share = 0x7f070080;
	public static int ssdk_oks_share_canceled = 0x7f070084;
	public static int ssdk_oks_share_completed = 0x7f070083;
	public static int ssdk_oks_share_failed = 0x7f070082;
	public static int ssdk_oks_sharing = 0x7f070081;
	public static int ssdk_pinterest = 0x7f0700b3;
	public static int ssdk_pinterest_client_inavailable = 0x7f070092;
	public static int ssdk_pocket = 0x7f0700c1;
	public static int ssdk_qq = 0x7f0700b2;
	public static int ssdk_qq_client_inavailable = 0x7f070091;
	public static int ssdk_qzone = 0x7f07009f;
	public static int ssdk_renren = 0x7f0700a5;
	public static int ssdk_share_to_baidutieba = 0x7f0700cd;
	public static int ssdk_share_to_mingdao = 0x7f0700d1;
	public static int ssdk_share_to_qq = 0x7f0700cf;
	public static int ssdk_share_to_qzone = 0x7f0700ce;
	public static int ssdk_share_to_qzone_default = 0x7f0700d2;
	public static int ssdk_shortmessage = 0x7f0700a8;
	public static int ssdk_sinaweibo = 0x7f07009d;
	public static int ssdk_sohumicroblog = 0x7f0700a9;
	public static int ssdk_sohusuishenkan = 0x7f0700aa;
	public static int ssdk_tencentweibo = 0x7f07009e;
	public static int ssdk_tumblr = 0x7f0700b5;
	public static int ssdk_twitter = 0x7f0700a4;
	public static int ssdk_use_login_button = 0x7f0700d3;
	public static int ssdk_vkontakte = 0x7f0700b7;
	public static int ssdk_website = 0x7f07008d;
	public static int ssdk_wechat = 0x7f0700a0;
	public static int ssdk_wechat_client_inavailable = 0x7f07008f;
	public static int ssdk_wechatfavorite = 0x7f0700a2;
	public static int ssdk_wechatmoments = 0x7f0700a1;
	public static int ssdk_weibo_oauth_regiseter = 0x7f07008c;
	public static int ssdk_weibo_upload_content = 0x7f07008e;
	public static int ssdk_whatsapp = 0x7f0700c0;
	public static int ssdk_whatsapp_client_inavailable = 0x7f070098;
	public static int ssdk_yixin = 0x7f0700b9;
	public static int ssdk_yixin_client_inavailable = 0x7f070094;
	public static int ssdk_yixinmoments = 0x7f0700ba;
	public static int ssdk_youdao = 0x7f0700ad;
	public static int stage_task = 0x7f07023e;
	public static int start_exam = 0x7f070249;
	public static int start_real_question = 0x7f07020c;
	public static int start_strengthen_question = 0x7f07020e;
	public static int start_work_exam = 0x7f0702a0;
	public static int start_wrong_question = 0x7f07020d;
	public static int strengthen_exercise = 0x7f070212;
	public static int strengthen_question = 0x7f07022a;
	public static int strengthen_question_anaylis = 0x7f070285;
	public static int strengthen_question_count = 0x7f070213;
	public static int strengthen_questions = 0x7f070229;
	public static int strike_out = 0x7f070012;
	/**
	 * The studyplan_ fields sit in 0x2c8 to 0x2ed, together with day at 0x2cf. title is 0x2c8,
	 * stage1 to stage5 are 0x2c9 to 0x2cd and countdown is 0x2ce, followed by the progress, label,
	 * tips and task entries up to noopen at 0x2ed.
	 */
	public static int studyplan_countdown = 0x7f0702ce;
	public static int studyplan_finished = 0x7f0702eb;
	public static int studyplan_label1 = 0x7f0702d3;
	public static int studyplan_label2 = 0x7f0702d4;
	public static int studyplan_noopen = 0x7f0702ed;
	public static int studyplan_nostage_item1 = 0x7f0702d5;
	public static int studyplan_nostage_item2 = 0x7f0702d6;
	public static int studyplan_nostage_remark1 = 0x7f0702d7;
	public static int studyplan_nostage_remark2 = 0x7f0702d8;
	public static int studyplan_nostage_remark3 = 0x7f0702d9;
	public static int studyplan_planprogress = 0x7f0702d0;
	public static int studyplan_progress_label1 = 0x7f0702e5;
	public static int studyplan_progress_label2 = 0x7f0702e6;
	public static int studyplan_progress_label3 = 0x7f0702e7;
	public static int studyplan_realprogress = 0x7f0702d1;
	public static int studyplan_stage1 = 0x7f0702c9;
	public static int studyplan_stage2 = 0x7f0702ca;
	public static int studyplan_stage3 = 0x7f0702cb;
	public static int studyplan_stage4 = 0x7f0702cc;
	public static int studyplan_stage5 = 0x7f0702cd;
	public static int studyplan_stage_label1 = 0x7f0702d2;
	public static int studyplan_task_label1 = 0x7f0702e9;
	public static int studyplan_task_label2 = 0x7f0702ea;
	public static int studyplan_tasktitle_label = 0x7f0702e8;
	/**
	 * Each tips item's content is five above its name. name1 to name5 hold 0x2db to 0x2df and
	 * content1 to content5 hold 0x2e0 to 0x2e4, so content3 is 0x2e2 = 0x2dd + 5, and
	 * studyplan_tips_title at 0x2da heads this run.
	 */
	public static int studyplan_tips_item_content1 = 0x7f0702e0;
	public static int studyplan_tips_item_content2 = 0x7f0702e1;
	public static int studyplan_tips_item_content3 = 0x7f0702e2;
	public static int studyplan_tips_item_content4 = 0x7f0702e3;
	public static int studyplan_tips_item_content5 = 0x7f0702e4;
	public static int studyplan_tips_item_name1 = 0x7f0702db;
	public static int studyplan_tips_item_name2 = 0x7f0702dc;
	public static int studyplan_tips_item_name3 = 0x7f0702dd;
	public static int studyplan_tips_item_name4 = 0x7f0702de;
	public static int studyplan_tips_item_name5 = 0x7f0702df;
	public static int studyplan_tips_title = 0x7f0702da;
	public static int studyplan_title = 0x7f0702c8;
	public static int studyplan_unfinish = 0x7f0702ec;
	public static int subject_current_conquer = 0x7f070239;
	public static int subject_evaluation_result = 0x7f07025c;
	public static int subject_name = 0x7f070290;
	public static int subject_radar = 0x7f07028e;
	public static int subject_radar_info = 0x7f07028f;
	public static int submit_userinfo_loading = 0x7f0700f4;
	public static int take_photo = 0x7f070159;
	public static int teacher = 0x7f07018f;
	public static int teacher_info = 0x7f0702fe;
	public static int teacher_info_introduce = 0x7f070300;
	public static int teacher_info_main_teach = 0x7f0702ff;
	public static int teacher_info_not_found_model = 0x7f070302;
	public static int teacher_info_teach_style = 0x7f070301;
	public static int tel_empty = 0x7f07013c;
	public static int tel_number = 0x7f0700f5;
	/**
	 * The paper-info fields run 0x29a to 0x29f in the order test_exampaper_info,
	 * simulate_exampaper_info, exercise_exampaper_info, test_paper_info, exam_paper_info,
	 * exam_explain. exam_notice_explain sits just before them at 0x299.
	 */
	public static int test_exampaper_info = 0x7f07029a;
	public static int test_paper_info = 0x7f07029d;
	public static int text_not_found = 0x7f07000b;
	public static int the_highest_price = 0x7f070172;
	public static int the_lowest_price = 0x7f070171;
	public static int third_party_login_fail = 0x7f070147;
	public static int third_party_login_success = 0x7f070148;
	public static int three_second = 0x7f07023a;
	public static int toggle_links = 0x7f07000d;
	public static int toggle_reflow_mode = 0x7f070034;
	public static int top_txt = 0x7f07004b;
	public static int total = 0x7f07017a;
	public static int total_answered_count = 0x7f070233;
	public static int total_answered_question_count = 0x7f0702be;
	public static int total_answered_wrong_count = 0x7f070234;
	public static int total_convertible = 0x7f0701c4;
	public static int trade_close = 0x7f0701a4;
	public static int trade_success = 0x7f0701a3;
	public static int type_unknown = 0x7f07015e;
	public static int un_account_register = 0x7f070137;
	public static int un_login = 0x7f07011f;
	public static int un_master_count = 0x7f070235;
	public static int un_pay_order = 0x7f0701bf;
	public static int underline = 0x7f070015;
	public static int unit = 0x7f070226;
	public static int unknow_wrong_login = 0x7f070142;
	public static int unknown = 0x7f0700fc;
	public static int update = 0x7f0700d4;
	/**
	 * The 22 update_ fields other than plain update fill 0x69 through 0x7e, since 0x7e - 0x69 + 1
	 * = 22. The dialog, now and network_timeout entries take 0x69 to 0x70, and the update_common_
	 * entries take 0x71 to 0x7e. Plain update is not part of that run; it holds 0xd4, just above
	 * the ssdk_ span.
	 */
	public static int update_common_action_cancel = 0x7f070075;
	public static int update_common_action_continue = 0x7f070074;
	public static int update_common_action_info_exist = 0x7f070071;
	public static int update_common_action_pause = 0x7f070073;
	public static int update_common_download_failed = 0x7f07007b;
	public static int update_common_download_finish = 0x7f07007c;
	public static int update_common_download_notification_prefix = 0x7f070076;
	public static int update_common_info_interrupt = 0x7f070072;
	public static int update_common_network_break_alert = 0x7f07007a;
	public static int update_common_patch_finish = 0x7f07007d;
	public static int update_common_pause_notification_prefix = 0x7f070077;
	public static int update_common_silent_download_finish = 0x7f07007e;
	public static int update_common_start_download_notification = 0x7f070078;
	public static int update_common_start_patch_notification = 0x7f070079;
	public static int update_dialog_changelog = 0x7f070070;
	public static int update_dialog_newversion = 0x7f07006e;
	public static int update_dialog_status = 0x7f07006f;
	public static int update_dialog_title = 0x7f07006b;
	public static int update_network_timeout = 0x7f07006a;
	public static int update_notnow = 0x7f07006d;
	public static int update_now = 0x7f07006c;
	public static int update_now_new_app = 0x7f070069;
	public static int upload_photo_success = 0x7f07015c;
	public static int user_ability_evaluation = 0x7f070105;
	public static int user_ability_evaluation_values = 0x7f070106;
	/**
	 * user_candidates_info and its school and year fields hold 0x102, 0x104 and 0x103, so year
	 * precedes school by value although school is listed first. user_ability_evaluation and its
	 * _values partner continue the run at 0x105 and 0x106.
	 */
	public static int user_candidates_info = 0x7f070102;
	public static int user_candidates_info_school = 0x7f070104;
	public static int user_candidates_info_year = 0x7f070103;
	public static int user_info_manage = 0x7f070115;
	public static int user_info_unperfect = 0x7f070135;
	public static int user_name = 0x7f0700fd;
	public static int user_register_mode = 0x7f0700ff;
	public static int user_sex = 0x7f0700fe;
	public static int validity_period = 0x7f070178;
	public static int version = 0x7f070001;
	public static int version_update = 0x7f070162;
	public static int view_answer = 0x7f070246;
	public static int view_answer_situation = 0x7f070270;
	public static int view_evaluation_reeport = 0x7f0702a6;
	public static int watch_register_protocol = 0x7f07014b;
	public static int wechat_pay = 0x7f070175;
	public static int welcome_copyright = 0x7f070334;
	public static int welcome_label = 0x7f070335;
	public static int win_conquer = 0x7f070256;
	public static int win_some_people = 0x7f070255;
	public static int without_real_question = 0x7f0701e7;
	public static int women = 0x7f0700fa;
	public static int wrong_accpunt_or_pwd = 0x7f070140;
	public static int wrong_code_formet = 0x7f070138;
	public static int wrong_count = 0x7f0702bb;
	public static int wrong_exercise = 0x7f070214;
	public static int wrong_pwd_formet = 0x7f070139;
	public static int wrong_question = 0x7f070228;
	public static int wrong_question_anaylis = 0x7f070284;
	public static int wrong_tel = 0x7f070129;
	public static int year = 0x7f0701e9;
	public static int yes = 0x7f07001c;
	public static int your_account = 0x7f07010c;
	public static int your_nick_name = 0x7f07010e;
	/**
	 * This is the last field by name, yet its value, 0xf9, sits low in the range. The final line
	 * of the listing says nothing about the highest ID, which is develope_mode's 0x363.
	 */
	public static int your_sex = 0x7f0700f9;
}
