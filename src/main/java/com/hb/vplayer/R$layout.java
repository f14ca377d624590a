/*
 * Maps each layout name to an integer resource ID held in a public static int field, so code can
 * name a layout by field rather than by number. The values start at 0x7f030000 and rise by exactly
 * one per field in the listed order, which is alphabetical by name, ending at 0x7f0300fc. That
 * gives 253 IDs, no two alike. On Android such an ID is what LayoutInflater.inflate and
 * Activity.setContentView take. The fields are not final, so Java does not treat them as constant
 * expressions, and they cannot appear as switch case labels.
 */
package com.hb.vplayer;

/**
 * Declared final and holding only static fields, so it cannot be subclassed, and each ID is
 * reached by a qualified static read such as R$layout.main.
 */
public final class R$layout {
    /**
     * First entry, offset 0. Every later ID equals 0x7f030000 plus the number of names listed
     * before it, so the last two hex digits of a value give its position in the list.
     */
    public static int ablitity_trend_evaluation=0x7f030000;
    public static int about=0x7f030001;
    public static int account_login=0x7f030002;
    public static int adversement=0x7f030003;
    public static int all_chapter_view=0x7f030004;
    public static int answer_history_list_item=0x7f030005;
    public static int answer_item=0x7f030006;
    public static int answerwidget=0x7f030007;
    public static int answerwidget_exampoint_item=0x7f030008;
    public static int answerwidget_gv_item=0x7f030009;
    public static int arc_menu=0x7f03000a;
    /**
     * Worked check of the offset rule: eleven names come before banner, and 0x7f030000 + 11 =
     * 0x7f03000b.
     */
    public static int banner=0x7f03000b;
    public static int base_download_fragment=0x7f03000c;
    public static int buy_produce_sku=0x7f03000d;
    public static int category_tab=0x7f03000e;
    public static int center_layout=0x7f03000f;
    public static int change_pwd=0x7f030010;
    public static int chapter_list_item=0x7f030011;
    /**
     * The commodity_ names form one unbroken run from 0x7f030012 to 0x7f030024, 19 IDs, because
     * alphabetical order keeps a shared prefix together.
     */
    public static int commodity_course_catalog_child_item=0x7f030012;
    public static int commodity_course_catalog_parent_item=0x7f030013;
    public static int commodity_detail=0x7f030014;
    public static int commodity_detail_blend=0x7f030015;
    public static int commodity_detail_course_catalog=0x7f030016;
    public static int commodity_detail_enter=0x7f030017;
    public static int commodity_detail_more=0x7f030018;
    public static int commodity_detail_number=0x7f030019;
    public static int commodity_detail_paper_catalog=0x7f03001a;
    public static int commodity_detail_teacher=0x7f03001b;
    public static int commodity_detail_teacher_item=0x7f03001c;
    public static int commodity_info=0x7f03001d;
    public static int commodity_item=0x7f03001e;
    public static int commodity_list=0x7f03001f;
    public static int commodity_other_item=0x7f030020;
    public static int commodity_paper_catalog_child_item=0x7f030021;
    public static int commodity_paper_catalog_item=0x7f030022;
    public static int commodity_paper_catalog_parent_item=0x7f030023;
    public static int commodity_screen=0x7f030024;
    public static int comprehensive_evaluation=0x7f030025;
    public static int confirm_order=0x7f030026;
    public static int course_continueplay_dialog_content=0x7f030027;
    public static int course_note_item=0x7f030028;
    public static int course_teacher_item=0x7f030029;
    /**
     * courseinfo follows course_teacher_item because in this order the underscore sorts before
     * lowercase letters. The courseinfo_ names after it run from 0x7f03002a to 0x7f030035.
     */
    public static int courseinfo=0x7f03002a;
    public static int courseinfo_catalog=0x7f03002b;
    public static int courseinfo_catalog_childitem=0x7f03002c;
    public static int courseinfo_catalog_groupitem=0x7f03002d;
    public static int courseinfo_exampoint_item=0x7f03002e;
    public static int courseinfo_introduction=0x7f03002f;
    public static int courseinfo_introduction_footer=0x7f030030;
    public static int courseinfo_introduction_header=0x7f030031;
    public static int courseinfo_note=0x7f030032;
    public static int courseinfo_strengthen_exampoint=0x7f030033;
    public static int courseinfo_strengthen_exampoint_item=0x7f030034;
    public static int courseinfo_teacher_info=0x7f030035;
    public static int custom_marker_view=0x7f030036;
    public static int custom_title_left=0x7f030037;
    public static int custom_title_right=0x7f030038;
    public static int custom_titlebar_center=0x7f030039;
    /**
     * Two spellings of the dialog prefix exist side by side: dialog_antifake and dialog_message
     * here, and the dlg_ run from 0x7f03003c to 0x7f030049. A search for one spelling misses the
     * other.
     */
    public static int dialog_antifake=0x7f03003a;
    public static int dialog_message=0x7f03003b;
    public static int dlg_back_paper=0x7f03003c;
    public static int dlg_choose_pay_mode=0x7f03003d;
    public static int dlg_choose_province_school=0x7f03003e;
    public static int dlg_confirm=0x7f03003f;
    public static int dlg_evaluation=0x7f030040;
    public static int dlg_exampoint_info=0x7f030041;
    public static int dlg_last_review_exampoint=0x7f030042;
    /**
     * Worked check: 67 names sit above dlg_login, and 67 is 0x43, which matches its value
     * 0x7f030043.
     */
    public static int dlg_login=0x7f030043;
    public static int dlg_out_login_confirm=0x7f030044;
    public static int dlg_real_question_answer_result=0x7f030045;
    public static int dlg_select_photo=0x7f030046;
    public static int dlg_submit_answer=0x7f030047;
    public static int dlg_submit_answer_success=0x7f030048;
    public static int dlg_wrong_question=0x7f030049;
    public static int download_course=0x7f03004a;
    public static int download_manager=0x7f03004b;
    public static int dream_colleges_winrate_evaluation=0x7f03004c;
    public static int drop_down_list_item=0x7f03004d;
    public static int empty_view_download_manager=0x7f03004e;
    public static int enumeration_group_item=0x7f03004f;
    public static int error_status_view=0x7f030050;
    public static int error_view_fg=0x7f030051;
    public static int evaluation_index=0x7f030052;
    public static int evaluation_report=0x7f030053;
    public static int evaluation_report_bottom=0x7f030054;
    public static int evaluation_report_center=0x7f030055;
    public static int examcore_summary=0x7f030056;
    public static int examinepoint=0x7f030057;
    public static int exampaper_detail=0x7f030058;
    public static int exampaper_list_item=0x7f030059;
    public static int exampoint_warning=0x7f03005a;
    public static int exchange_record_history=0x7f03005b;
    public static int exchange_record_history_item=0x7f03005c;
    public static int exchange_record_item=0x7f03005d;
    public static int exchange_record_list=0x7f03005e;
    /**
     * The fg_ names hold 13 consecutive IDs, 0x7f03005f to 0x7f03006b. fg_mine, fg_mine_login and
     * fg_mine_unlogin are three separate layouts with three separate values.
     */
    public static int fg_answer_history=0x7f03005f;
    public static int fg_antifake=0x7f030060;
    public static int fg_evaluation_report=0x7f030061;
    public static int fg_exampaper_detail=0x7f030062;
    public static int fg_exampaper_summary=0x7f030063;
    public static int fg_mine=0x7f030064;
    public static int fg_mine_login=0x7f030065;
    public static int fg_mine_unlogin=0x7f030066;
    public static int fg_order_list=0x7f030067;
    public static int fg_paperquestion=0x7f030068;
    public static int fg_real_examinepoint=0x7f030069;
    public static int fg_real_questions_questions_list=0x7f03006a;
    public static int fg_real_questions_syllabus_list=0x7f03006b;
    public static int find_pwd_new_pwd=0x7f03006c;
    public static int find_pwd_send_sms_code=0x7f03006d;
    public static int find_pwd_success=0x7f03006e;
    public static int fun_disable=0x7f03006f;
    /**
     * gridview_share and gridview_share_info each have an _h twin, so there are four distinct IDs,
     * 0x7f030070 to 0x7f030073. Using the wrong twin still compiles but inflates a different
     * layout.
     */
    public static int gridview_share=0x7f030070;
    public static int gridview_share_h=0x7f030071;
    public static int gridview_share_info=0x7f030072;
    public static int gridview_share_info_h=0x7f030073;
    public static int guidance=0x7f030074;
    public static int guidance_teacher_item=0x7f030075;
    public static int guidance_teacherinfo=0x7f030076;
    public static int guidance_teacherlist=0x7f030077;
    public static int handout_fg_viewbase=0x7f030078;
    public static int head_listview=0x7f030079;
    /**
     * The home_ names with an underscore (0x7f03007a to 0x7f03007e) sort ahead of homeadapter,
     * homemiddle and homeproduce_item, so names starting with home split into two runs.
     */
    public static int home_core=0x7f03007a;
    public static int home_fg=0x7f03007b;
    public static int home_item=0x7f03007c;
    public static int home_real=0x7f03007d;
    public static int home_subject_item=0x7f03007e;
    public static int homeadapter=0x7f03007f;
    public static int homemiddle=0x7f030080;
    public static int homeproduce_item=0x7f030081;
    public static int improve_account_info=0x7f030082;
    public static int item_children_download_course=0x7f030083;
    public static int item_download_children=0x7f030084;
    public static int item_download_group=0x7f030085;
    public static int item_group_download_course=0x7f030086;
    public static int item_view=0x7f030087;
    public static int layout_all_chapters=0x7f030088;
    public static int layout_answer_results=0x7f030089;
    public static int layout_course_item=0x7f03008a;
    public static int layout_exampoint_analysis=0x7f03008b;
    public static int layout_exampoint_strengthen=0x7f03008c;
    public static int layout_round_corner_progress_bar=0x7f03008d;
    public static int line_bar=0x7f03008e;
    public static int list_footer=0x7f03008f;
    public static int list_header=0x7f030090;
    public static int listview_chapter=0x7f030091;
    /**
     * load, loading_progress, loadingdialog and loadmore_footer are four different IDs, 0x7f030092
     * to 0x7f030095. loading_progress comes before loadingdialog because "_" sorts before "d".
     */
    public static int load=0x7f030092;
    public static int loading_progress=0x7f030093;
    public static int loadingdialog=0x7f030094;
    public static int loadmore_footer=0x7f030095;
    public static int login_loading=0x7f030096;
    public static int main=0x7f030097;
    public static int mainmenu=0x7f030098;
    public static int multi_view_fg=0x7f030099;
    public static int my_course=0x7f03009a;
    public static int my_note=0x7f03009b;
    public static int my_note_course_list_item=0x7f03009c;
    public static int my_note_courseware=0x7f03009d;
    public static int my_note_courseware_item=0x7f03009e;
    public static int my_note_info=0x7f03009f;
    public static int my_paper=0x7f0300a0;
    public static int my_real_question=0x7f0300a1;
    public static int my_real_question_list_item=0x7f0300a2;
    public static int my_real_question_year_list_item=0x7f0300a3;
    public static int my_strengthen_question=0x7f0300a4;
    public static int my_wrong_question=0x7f0300a5;
    public static int mycourse_list_item=0x7f0300a6;
    public static int note_info_item=0x7f0300a7;
    public static int order_detail=0x7f0300a8;
    public static int order_item=0x7f0300a9;
    public static int order_list=0x7f0300aa;
    public static int papercore=0x7f0300ab;
    public static int papercore_answer=0x7f0300ac;
    public static int papercore_titlecenter=0x7f0300ad;
    public static int pay_mode_item=0x7f0300ae;
    /**
     * The pdf_ and pdfsdk_ names together fill 0x7f0300af to 0x7f0300c1, 19 IDs. pdf_ sorts first
     * because "_" comes before "s".
     */
    public static int pdf_control_view=0x7f0300af;
    public static int pdf_help_view=0x7f0300b0;
    public static int pdf_small_control_view=0x7f0300b1;
    public static int pdf_small_flipbottom_view=0x7f0300b2;
    public static int pdf_status_view=0x7f0300b3;
    public static int pdf_touch_view=0x7f0300b4;
    public static int pdf_view_bottom=0x7f0300b5;
    public static int pdf_view_defaultbottom=0x7f0300b6;
    public static int pdf_view_flipbottom=0x7f0300b7;
    public static int pdf_view_lightbottom=0x7f0300b8;
    public static int pdf_view_top=0x7f0300b9;
    public static int pdfsdk_buttons=0x7f0300ba;
    public static int pdfsdk_listview=0x7f0300bb;
    /**
     * This pdfsdk_main is 0x7f0300bc, while R$menu.pdfsdk_main is 0x7f0b0000. The two share a name
     * but not a value, so the enclosing class decides which resource kind is meant.
     */
    public static int pdfsdk_main=0x7f0300bc;
    public static int pdfsdk_outline_entry=0x7f0300bd;
    public static int pdfsdk_picker_entry=0x7f0300be;
    public static int pdfsdk_print_dialog=0x7f0300bf;
    public static int pdfsdk_textentry=0x7f0300c0;
    public static int pdfsdk_topview=0x7f0300c1;
    public static int picture_view_core=0x7f0300c2;
    /**
     * The player_ names (0x7f0300c3 to 0x7f0300c6) are separate from the videoplayer_ names
     * further down. A prefix search for player_ alone misses those.
     */
    public static int player_brightness=0x7f0300c3;
    public static int player_combobox_item=0x7f0300c4;
    public static int player_handout_combobox_item=0x7f0300c5;
    public static int player_volume=0x7f0300c6;
    public static int psts_tab=0x7f0300c7;
    public static int question_core=0x7f0300c8;
    public static int quiz_option_item=0x7f0300c9;
    public static int quiz_question_topic=0x7f0300ca;
    /**
     * quiz_singlechoice (0x7f0300cb) and quiz_singlechoice_a4 (0x7f0300cc) are adjacent because
     * one name is a prefix of the other.
     */
    public static int quiz_singlechoice=0x7f0300cb;
    public static int quiz_singlechoice_a4=0x7f0300cc;
    public static int radar_evaluation=0x7f0300cd;
    public static int radar_evaluation_list_item=0x7f0300ce;
    public static int real_enumeration_child_item=0x7f0300cf;
    public static int real_question_core=0x7f0300d0;
    public static int real_question_list_index=0x7f0300d1;
    public static int real_question_list_index_item=0x7f0300d2;
    public static int real_question_list_item=0x7f0300d3;
    public static int register_account=0x7f0300d4;
    public static int register_protocol=0x7f0300d5;
    public static int school_conquer_evaluation=0x7f0300d6;
    public static int settings=0x7f0300d7;
    public static int stagetask=0x7f0300d8;
    public static int start_exam_info=0x7f0300d9;
    public static int start_real_info=0x7f0300da;
    public static int strengthen_enumeration_child_item=0x7f0300db;
    public static int study_judgment_question=0x7f0300dc;
    public static int study_multiple_select_question=0x7f0300dd;
    public static int study_single_select_question=0x7f0300de;
    public static int study_viewbase_fg=0x7f0300df;
    public static int study_viewfactory_fg=0x7f0300e0;
    /**
     * studyplan (0x7f0300e1) is followed by its studyplan_ variants up to studyplan_tips at
     * 0x7f0300e7. studyplan_stage_status1 sorts before studyplan_stagefg because "_" precedes "f".
     */
    public static int studyplan=0x7f0300e1;
    public static int studyplan_nostagefg=0x7f0300e2;
    public static int studyplan_stage_progress=0x7f0300e3;
    public static int studyplan_stage_status1=0x7f0300e4;
    public static int studyplan_stagefg=0x7f0300e5;
    public static int studyplan_tabbar=0x7f0300e6;
    public static int studyplan_tips=0x7f0300e7;
    public static int subject_gridview_item=0x7f0300e8;
    public static int synthesize_evaluation=0x7f0300e9;
    public static int sys_show_gif=0x7f0300ea;
    public static int titlebar=0x7f0300eb;
    /**
     * update_dialog here (0x7f0300ec) is a layout ID. R$style.update_dialog_style (0x7f080004) is
     * a different resource with an unrelated value.
     */
    public static int update_dialog=0x7f0300ec;
    public static int update_download_notification=0x7f0300ed;
    public static int user_info_manager=0x7f0300ee;
    /**
     * videoplayer and its eight videoplayer_ variants take the nine IDs 0x7f0300ef to 0x7f0300f7.
     */
    public static int videoplayer=0x7f0300ef;
    public static int videoplayer_catalog_childitem=0x7f0300f0;
    public static int videoplayer_catalog_groupitem=0x7f0300f1;
    public static int videoplayer_control_view=0x7f0300f2;
    public static int videoplayer_help_view=0x7f0300f3;
    public static int videoplayer_setting=0x7f0300f4;
    public static int videoplayer_small_control_view=0x7f0300f5;
    public static int videoplayer_status_view=0x7f0300f6;
    public static int videoplayer_touch_view=0x7f0300f7;
    public static int webview_view_core=0x7f0300f8;
    public static int welcome=0x7f0300f9;
    public static int wrong_enumeration_child_item=0x7f0300fa;
    public static int yearinfo_list_activity=0x7f0300fb;
    /**
     * Last entry, 0x7f0300fc: 252 names come before it. Its offset is still below 0x100, so the
     * offset rule holds for every entry without carrying into the 0x7f03 part.
     */
    public static int yearinfo_list_item=0x7f0300fc;
}
