/*
 * Maps each layout name to an int resource id, one public static field per layout, with no methods
 * and no behaviour beyond the fields themselves. The 253 values run with no gap and no repeat from
 * 2130903040 at ablitity_trend_evaluation to 2130903292 at yearinfo_list_item. Declaration order
 * follows both the names, in ascending character order, and the values, so a field's value equals
 * 2130903040 plus its position counted from zero. Because the fields are not final, Java does not
 * inline them into callers, so each use reads the field's current value at run time.
 */
package com.hb.update;

public final class R$layout {
    /**
     * Lowest id in the class and the base for every other field, which is this value plus its
     * offset; for example, about, at offset 1, is 2130903040 + 1 = 2130903041.
     */
    public static int ablitity_trend_evaluation = 2130903040;
    public static int about = 2130903041;
    public static int account_login = 2130903042;
    public static int adversement = 2130903043;
    public static int all_chapter_view = 2130903044;
    public static int answer_history_list_item = 2130903045;
    public static int answer_item = 2130903046;
    /**
     * This field follows answer_item because '_' (code 95) sorts below 'w' (code 119), which shows
     * the plain character ordering the names use. Its offset is 7, so its value is 2130903040 + 7
     * = 2130903047.
     */
    public static int answerwidget = 2130903047;
    public static int answerwidget_exampoint_item = 2130903048;
    public static int answerwidget_gv_item = 2130903049;
    public static int arc_menu = 2130903050;
    public static int banner = 2130903051;
    public static int base_download_fragment = 2130903052;
    public static int buy_produce_sku = 2130903053;
    public static int category_tab = 2130903054;
    public static int center_layout = 2130903055;
    public static int change_pwd = 2130903056;
    public static int chapter_list_item = 2130903057;
    /**
     * From here to commodity_screen, the 19 commodity_ names take the consecutive ids 2130903058
     * to 2130903076. Keeping the value-equals-position rule means a name inserted among them would
     * also move the value of every field after it up by one.
     */
    public static int commodity_course_catalog_child_item = 2130903058;
    public static int commodity_course_catalog_parent_item = 2130903059;
    public static int commodity_detail = 2130903060;
    public static int commodity_detail_blend = 2130903061;
    public static int commodity_detail_course_catalog = 2130903062;
    public static int commodity_detail_enter = 2130903063;
    public static int commodity_detail_more = 2130903064;
    public static int commodity_detail_number = 2130903065;
    public static int commodity_detail_paper_catalog = 2130903066;
    public static int commodity_detail_teacher = 2130903067;
    public static int commodity_detail_teacher_item = 2130903068;
    public static int commodity_info = 2130903069;
    public static int commodity_item = 2130903070;
    public static int commodity_list = 2130903071;
    public static int commodity_other_item = 2130903072;
    public static int commodity_paper_catalog_child_item = 2130903073;
    public static int commodity_paper_catalog_item = 2130903074;
    public static int commodity_paper_catalog_parent_item = 2130903075;
    public static int commodity_screen = 2130903076;
    public static int comprehensive_evaluation = 2130903077;
    public static int confirm_order = 2130903078;
    /**
     * This field comes after confirm_order because the names first differ at 'n' against 'u'. That
     * puts its id at offset 39, which gives 2130903079.
     */
    public static int course_continueplay_dialog_content = 2130903079;
    public static int course_note_item = 2130903080;
    public static int course_teacher_item = 2130903081;
    /**
     * This field sorts after course_teacher_item because '_' comes before 'i'. It and the eleven
     * courseinfo_ names that follow fill the twelve ids 2130903082 to 2130903093.
     */
    public static int courseinfo = 2130903082;
    public static int courseinfo_catalog = 2130903083;
    public static int courseinfo_catalog_childitem = 2130903084;
    public static int courseinfo_catalog_groupitem = 2130903085;
    public static int courseinfo_exampoint_item = 2130903086;
    public static int courseinfo_introduction = 2130903087;
    public static int courseinfo_introduction_footer = 2130903088;
    public static int courseinfo_introduction_header = 2130903089;
    public static int courseinfo_note = 2130903090;
    public static int courseinfo_strengthen_exampoint = 2130903091;
    public static int courseinfo_strengthen_exampoint_item = 2130903092;
    public static int courseinfo_teacher_info = 2130903093;
    public static int custom_marker_view = 2130903094;
    public static int custom_title_left = 2130903095;
    public static int custom_title_right = 2130903096;
    public static int custom_titlebar_center = 2130903097;
    public static int dialog_antifake = 2130903098;
    public static int dialog_message = 2130903099;
    /**
     * The 14 dlg_ names occupy 2130903100 to 2130903113, directly after dialog_message, because
     * 'i' sorts before 'l' in the second character.
     */
    public static int dlg_back_paper = 2130903100;
    public static int dlg_choose_pay_mode = 2130903101;
    public static int dlg_choose_province_school = 2130903102;
    public static int dlg_confirm = 2130903103;
    public static int dlg_evaluation = 2130903104;
    public static int dlg_exampoint_info = 2130903105;
    public static int dlg_last_review_exampoint = 2130903106;
    public static int dlg_login = 2130903107;
    public static int dlg_out_login_confirm = 2130903108;
    public static int dlg_real_question_answer_result = 2130903109;
    public static int dlg_select_photo = 2130903110;
    public static int dlg_submit_answer = 2130903111;
    public static int dlg_submit_answer_success = 2130903112;
    public static int dlg_wrong_question = 2130903113;
    public static int download_course = 2130903114;
    public static int download_manager = 2130903115;
    /**
     * This field follows download_manager because 'o' sorts before 'r'. Its offset is 76, so its
     * value is 2130903116.
     */
    public static int dream_colleges_winrate_evaluation = 2130903116;
    public static int drop_down_list_item = 2130903117;
    public static int empty_view_download_manager = 2130903118;
    public static int enumeration_group_item = 2130903119;
    public static int error_status_view = 2130903120;
    public static int error_view_fg = 2130903121;
    public static int evaluation_index = 2130903122;
    public static int evaluation_report = 2130903123;
    public static int evaluation_report_bottom = 2130903124;
    public static int evaluation_report_center = 2130903125;
    public static int examcore_summary = 2130903126;
    public static int examinepoint = 2130903127;
    public static int exampaper_detail = 2130903128;
    public static int exampaper_list_item = 2130903129;
    public static int exampoint_warning = 2130903130;
    public static int exchange_record_history = 2130903131;
    public static int exchange_record_history_item = 2130903132;
    public static int exchange_record_item = 2130903133;
    public static int exchange_record_list = 2130903134;
    /**
     * The thirteen fg_ names, from here through fg_real_questions_syllabus_list, take the
     * consecutive ids 2130903135 to 2130903147.
     */
    public static int fg_answer_history = 2130903135;
    public static int fg_antifake = 2130903136;
    public static int fg_evaluation_report = 2130903137;
    public static int fg_exampaper_detail = 2130903138;
    public static int fg_exampaper_summary = 2130903139;
    public static int fg_mine = 2130903140;
    public static int fg_mine_login = 2130903141;
    public static int fg_mine_unlogin = 2130903142;
    public static int fg_order_list = 2130903143;
    public static int fg_paperquestion = 2130903144;
    public static int fg_real_examinepoint = 2130903145;
    public static int fg_real_questions_questions_list = 2130903146;
    public static int fg_real_questions_syllabus_list = 2130903147;
    public static int find_pwd_new_pwd = 2130903148;
    public static int find_pwd_send_sms_code = 2130903149;
    public static int find_pwd_success = 2130903150;
    public static int fun_disable = 2130903151;
    public static int gridview_share = 2130903152;
    public static int gridview_share_h = 2130903153;
    public static int gridview_share_info = 2130903154;
    public static int gridview_share_info_h = 2130903155;
    public static int guidance = 2130903156;
    public static int guidance_teacher_item = 2130903157;
    public static int guidance_teacherinfo = 2130903158;
    public static int guidance_teacherlist = 2130903159;
    public static int handout_fg_viewbase = 2130903160;
    public static int head_listview = 2130903161;
    public static int home_core = 2130903162;
    public static int home_fg = 2130903163;
    public static int home_item = 2130903164;
    public static int home_real = 2130903165;
    /**
     * This field precedes homeadapter because '_' (95) sorts below 'a' (97), so the underscore
     * names of a prefix come before the joined-word names. Its id is 2130903166 and homeadapter's
     * is 2130903167.
     */
    public static int home_subject_item = 2130903166;
    public static int homeadapter = 2130903167;
    public static int homemiddle = 2130903168;
    public static int homeproduce_item = 2130903169;
    public static int improve_account_info = 2130903170;
    public static int item_children_download_course = 2130903171;
    public static int item_download_children = 2130903172;
    public static int item_download_group = 2130903173;
    public static int item_group_download_course = 2130903174;
    public static int item_view = 2130903175;
    public static int layout_all_chapters = 2130903176;
    public static int layout_answer_results = 2130903177;
    public static int layout_course_item = 2130903178;
    public static int layout_exampoint_analysis = 2130903179;
    public static int layout_exampoint_strengthen = 2130903180;
    public static int layout_round_corner_progress_bar = 2130903181;
    public static int line_bar = 2130903182;
    public static int list_footer = 2130903183;
    public static int list_header = 2130903184;
    public static int listview_chapter = 2130903185;
    public static int load = 2130903186;
    public static int loading_progress = 2130903187;
    public static int loadingdialog = 2130903188;
    public static int loadmore_footer = 2130903189;
    public static int login_loading = 2130903190;
    public static int main = 2130903191;
    public static int mainmenu = 2130903192;
    public static int multi_view_fg = 2130903193;
    public static int my_course = 2130903194;
    public static int my_note = 2130903195;
    /**
     * This field sits before my_note_courseware even though that name is shorter, because at the
     * seventeenth character '_' sorts below 'w'. The two ids are 2130903196 and 2130903197.
     */
    public static int my_note_course_list_item = 2130903196;
    public static int my_note_courseware = 2130903197;
    public static int my_note_courseware_item = 2130903198;
    public static int my_note_info = 2130903199;
    public static int my_paper = 2130903200;
    public static int my_real_question = 2130903201;
    public static int my_real_question_list_item = 2130903202;
    public static int my_real_question_year_list_item = 2130903203;
    public static int my_strengthen_question = 2130903204;
    public static int my_wrong_question = 2130903205;
    public static int mycourse_list_item = 2130903206;
    public static int note_info_item = 2130903207;
    public static int order_detail = 2130903208;
    public static int order_item = 2130903209;
    public static int order_list = 2130903210;
    public static int papercore = 2130903211;
    public static int papercore_answer = 2130903212;
    public static int papercore_titlecenter = 2130903213;
    public static int pay_mode_item = 2130903214;
    /**
     * The eleven pdf_ names take 2130903215 to 2130903225 and come before the pdfsdk_ names
     * because '_' sorts below 's'. The eight pdfsdk_ names then fill 2130903226 to 2130903233.
     */
    public static int pdf_control_view = 2130903215;
    public static int pdf_help_view = 2130903216;
    public static int pdf_small_control_view = 2130903217;
    public static int pdf_small_flipbottom_view = 2130903218;
    public static int pdf_status_view = 2130903219;
    public static int pdf_touch_view = 2130903220;
    public static int pdf_view_bottom = 2130903221;
    public static int pdf_view_defaultbottom = 2130903222;
    public static int pdf_view_flipbottom = 2130903223;
    public static int pdf_view_lightbottom = 2130903224;
    public static int pdf_view_top = 2130903225;
    public static int pdfsdk_buttons = 2130903226;
    public static int pdfsdk_listview = 2130903227;
    /**
     * This field shares its name with R$menu.pdfsdk_main but not its value: it is 2130903228 here
     * and 2131427328 in the menu class. Using one where the other is expected passes a number that
     * belongs to a different resource.
     */
    public static int pdfsdk_main = 2130903228;
    public static int pdfsdk_outline_entry = 2130903229;
    public static int pdfsdk_picker_entry = 2130903230;
    public static int pdfsdk_print_dialog = 2130903231;
    public static int pdfsdk_textentry = 2130903232;
    public static int pdfsdk_topview = 2130903233;
    public static int picture_view_core = 2130903234;
    public static int player_brightness = 2130903235;
    public static int player_combobox_item = 2130903236;
    public static int player_handout_combobox_item = 2130903237;
    public static int player_volume = 2130903238;
    public static int psts_tab = 2130903239;
    public static int question_core = 2130903240;
    public static int quiz_option_item = 2130903241;
    public static int quiz_question_topic = 2130903242;
    public static int quiz_singlechoice = 2130903243;
    public static int quiz_singlechoice_a4 = 2130903244;
    public static int radar_evaluation = 2130903245;
    public static int radar_evaluation_list_item = 2130903246;
    public static int real_enumeration_child_item = 2130903247;
    public static int real_question_core = 2130903248;
    public static int real_question_list_index = 2130903249;
    public static int real_question_list_index_item = 2130903250;
    public static int real_question_list_item = 2130903251;
    public static int register_account = 2130903252;
    public static int register_protocol = 2130903253;
    public static int school_conquer_evaluation = 2130903254;
    public static int settings = 2130903255;
    public static int stagetask = 2130903256;
    public static int start_exam_info = 2130903257;
    public static int start_real_info = 2130903258;
    public static int strengthen_enumeration_child_item = 2130903259;
    public static int study_judgment_question = 2130903260;
    public static int study_multiple_select_question = 2130903261;
    public static int study_single_select_question = 2130903262;
    public static int study_viewbase_fg = 2130903263;
    public static int study_viewfactory_fg = 2130903264;
    /**
     * The seven studyplan names take 2130903265 to 2130903271. studyplan_stage_status1 precedes
     * studyplan_stagefg because '_' sorts below 'f'.
     */
    public static int studyplan = 2130903265;
    public static int studyplan_nostagefg = 2130903266;
    public static int studyplan_stage_progress = 2130903267;
    public static int studyplan_stage_status1 = 2130903268;
    public static int studyplan_stagefg = 2130903269;
    public static int studyplan_tabbar = 2130903270;
    public static int studyplan_tips = 2130903271;
    public static int subject_gridview_item = 2130903272;
    public static int synthesize_evaluation = 2130903273;
    /**
     * This field follows synthesize_evaluation because the third characters are 'n' and 's'. That
     * gives it offset 234, which is 2130903274.
     */
    public static int sys_show_gif = 2130903274;
    public static int titlebar = 2130903275;
    /**
     * update_dialog and update_download_notification are adjacent, at 2130903276 and 2130903277,
     * because the names first differ at 'i' against 'o'.
     */
    public static int update_dialog = 2130903276;
    public static int update_download_notification = 2130903277;
    public static int user_info_manager = 2130903278;
    /**
     * The nine videoplayer names run from 2130903279 here to 2130903287 at videoplayer_touch_view.
     * The bare name comes first because it is a prefix of the others.
     */
    public static int videoplayer = 2130903279;
    public static int videoplayer_catalog_childitem = 2130903280;
    public static int videoplayer_catalog_groupitem = 2130903281;
    public static int videoplayer_control_view = 2130903282;
    public static int videoplayer_help_view = 2130903283;
    public static int videoplayer_setting = 2130903284;
    public static int videoplayer_small_control_view = 2130903285;
    public static int videoplayer_status_view = 2130903286;
    public static int videoplayer_touch_view = 2130903287;
    public static int webview_view_core = 2130903288;
    public static int welcome = 2130903289;
    public static int wrong_enumeration_child_item = 2130903290;
    public static int yearinfo_list_activity = 2130903291;
    /**
     * Highest id, at 2130903040 + 252 = 2130903292, which makes 253 fields in all. Keeping the run
     * free of gaps means the next value after it would be 2130903293.
     */
    public static int yearinfo_list_item = 2130903292;
}
