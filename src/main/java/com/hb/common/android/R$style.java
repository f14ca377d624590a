/*
 * Maps style names to int style resource identifiers, which are used where Android expects a style
 * or theme ID, such as a Dialog theme argument. All values share the 0x7f08 prefix. Fields are
 * listed by name, but their values are not ordered by that listing, so a style's ID must be read
 * by name, not by position. As in the layout list, the fields are static and not final, so they
 * are read at run time and cannot serve as switch labels.
 */
package com.hb.common.android;

/**
 * Final and made only of static fields, so callers use R$style.name directly and never build an
 * instance.
 */
public final class R$style {
    /**
     * Names sort by character code, so the uppercase AppBaseTheme comes before every lowercase
     * name. Unlike R$layout, the values do not rise with position: AppBaseTheme is 0x7f080000, but
     * custom_header_side, next in the list, is 0x7f080005.
     */
    public static int AppBaseTheme=0x7f080000;
    public static int custom_header_side=0x7f080005;
    public static int custom_header_side_text=0x7f080006;
    public static int default_text_view=0x7f080002;
    public static int dialog_from_right=0x7f080021;
    public static int dialog_style=0x7f080016;
    public static int loading_dialog_style=0x7f080043;
    public static int player_imagebutton=0x7f080003;
    public static int roomRatingBar=0x7f080022;
    public static int select_photo_dialog_animstyle=0x7f080020;
    public static int sty_about_common_text_12=0x7f08004d;
    /**
     * The name order and value order can run opposite: sty_about_common_text_12_no_padding (0x4c)
     * sorts after sty_about_common_text_12 (0x4d) but has the smaller value.
     */
    public static int sty_about_common_text_12_no_padding=0x7f08004c;
    public static int sty_about_common_text_14=0x7f08004e;
    public static int sty_about_common_text_26=0x7f08004b;
    public static int sty_commodity_text=0x7f080027;
    public static int sty_teacher_info_common_content=0x7f08002e;
    public static int sty_teacher_info_common_label=0x7f08002d;
    public static int sty_teacher_info_common_rl=0x7f08002f;
    public static int style_answer_card_flag_text=0x7f080028;
    public static int style_aswerwidget_gridview=0x7f08002c;
    public static int style_aswerwidget_group_text=0x7f080029;
    public static int style_aswerwidget_line=0x7f08002b;
    public static int style_aswerwidget_tag_text=0x7f08002a;
    public static int style_bottom_tab=0x7f08000b;
    public static int style_childtitle=0x7f080017;
    public static int style_commodity_list_logo=0x7f080009;
    public static int style_common_edittext=0x7f08001a;
    public static int style_condition_container=0x7f08000c;
    public static int style_condition_item=0x7f08000e;
    public static int style_condition_item_commodity_screen=0x7f08000f;
    public static int style_course_list=0x7f080007;
    public static int style_course_list_logo=0x7f080008;
    public static int style_courseinfo_childtitle=0x7f080019;
    public static int style_dialog_info=0x7f08001e;
    public static int style_download_group_and_children_title=0x7f080049;
    public static int style_download_group_state=0x7f080048;
    public static int style_download_manager_common_radiobutton=0x7f080047;
    public static int style_download_manager_common_top_txt=0x7f080046;
    public static int style_download_manager_common_top_txt_label=0x7f080045;
    public static int style_download_manager_editstate_bootom_select_all=0x7f08004a;
    public static int style_dropdownmenu=0x7f08000d;
    public static int style_evaluation_button=0x7f080023;
    public static int style_evaluation_platform=0x7f080024;
    public static int style_fillet_blue_button=0x7f08001c;
    public static int style_fillet_edittext=0x7f08001b;
    public static int style_fillet_pink_button=0x7f08001d;
    public static int style_gotop=0x7f080042;
    public static int style_home_subject=0x7f080044;
    public static int style_layout_account_info_label=0x7f08000a;
    public static int style_list_productname=0x7f080018;
    public static int style_list_view=0x7f080012;
    public static int style_mainmenu_itemimage=0x7f080040;
    public static int style_mainmenu_itemlayout=0x7f08003f;
    public static int style_mainmenu_itemline=0x7f08003e;
    public static int style_mainmenu_itemtext=0x7f080041;
    public static int style_paper_detail_left_text=0x7f080036;
    public static int style_paper_detail_line=0x7f080034;
    public static int style_paper_detail_right_text=0x7f080035;
    public static int style_paper_examinfo_text=0x7f080039;
    public static int style_paper_history_top_text=0x7f080038;
    public static int style_paper_list=0x7f080033;
    public static int style_paper_report_line=0x7f080037;
    public static int style_player_progress_dialog=0x7f080001;
    public static int style_question_icon=0x7f080025;
    public static int style_question_right_text=0x7f080026;
    public static int style_setting_enter_image=0x7f080032;
    public static int style_setting_layout=0x7f080030;
    public static int style_setting_text=0x7f080031;
    public static int style_studylan_tab_itemlogo=0x7f08003d;
    public static int style_studylan_tab_itemtext=0x7f08003c;
    public static int style_studyplan_itemcontent=0x7f08003b;
    public static int style_studyplan_itemtitle=0x7f08003a;
    public static int style_studyplan_tips_content=0x7f080015;
    public static int style_studyplan_tips_image=0x7f080013;
    public static int style_studyplan_tips_name=0x7f080014;
    public static int style_tab=0x7f080010;
    public static int style_tab_line=0x7f080011;
    /**
     * Across the whole list, every low value from 0x00 to 0x4e appears exactly once, 79 fields in
     * all, so two names never share a style ID.
     */
    public static int transparentFrameWindowStyle=0x7f08001f;
    public static int update_dialog_style=0x7f080004;
}
