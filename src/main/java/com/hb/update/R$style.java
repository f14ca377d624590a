/*
 * Maps style names to int resource ids as non-final public static fields, which any code using
 * them reads at run time. The 79 values fill 2131230720 to 2131230798 with no gap and no repeat,
 * but unlike the layout ids they do not follow declaration order. Fields are listed by name, with
 * AppBaseTheme first, while the values follow a separate order. To find a style by its number,
 * search the values, because a field's position says nothing about its id.
 */
package com.hb.update;

public final class R$style {
    /**
     * Lowest value of the class. The next values go to fields spread down the list: 2131230721 is
     * style_player_progress_dialog and 2131230722 is default_text_view.
     */
    public static int AppBaseTheme = 2131230720;
    public static int custom_header_side = 2131230725;
    public static int custom_header_side_text = 2131230726;
    public static int default_text_view = 2131230722;
    public static int loading_dialog_style = 2131230787;
    public static int player_imagebutton = 2131230723;
    public static int select_photo_dialog_animstyle = 2131230752;
    /**
     * The numeric suffixes do not rank the ids. The _26 field holds 2131230795, _12_no_padding
     * holds 796, _12 holds 797 and _14 holds 798, so a larger suffix can have a smaller id.
     */
    public static int sty_about_common_text_12 = 2131230797;
    public static int sty_about_common_text_12_no_padding = 2131230796;
    public static int sty_about_common_text_14 = 2131230798;
    public static int sty_about_common_text_26 = 2131230795;
    public static int sty_commodity_text = 2131230759;
    public static int sty_teacher_info_common_content = 2131230766;
    public static int sty_teacher_info_common_label = 2131230765;
    public static int sty_teacher_info_common_rl = 2131230767;
    public static int style_answer_card_flag_text = 2131230760;
    public static int style_aswerwidget_gridview = 2131230764;
    public static int style_aswerwidget_group_text = 2131230761;
    public static int style_aswerwidget_line = 2131230763;
    public static int style_aswerwidget_tag_text = 2131230762;
    public static int style_bottom_tab = 2131230731;
    public static int style_childtitle = 2131230743;
    public static int style_commodity_list_logo = 2131230729;
    public static int style_common_edittext = 2131230746;
    public static int style_condition_container = 2131230732;
    public static int style_condition_item = 2131230734;
    public static int style_condition_item_commodity_screen = 2131230735;
    public static int style_course_list = 2131230727;
    public static int style_course_list_logo = 2131230728;
    public static int style_courseinfo_childtitle = 2131230745;
    public static int style_dialog_info = 2131230750;
    public static int style_download_group_and_children_title = 2131230793;
    public static int style_download_group_state = 2131230792;
    public static int style_download_manager_common_radiobutton = 2131230791;
    public static int style_download_manager_common_top_txt = 2131230790;
    public static int style_download_manager_common_top_txt_label = 2131230789;
    public static int style_download_manager_editstate_bootom_select_all = 2131230794;
    public static int style_dropdownmenu = 2131230733;
    public static int style_evaluation_button = 2131230755;
    public static int style_evaluation_platform = 2131230756;
    public static int style_fillet_blue_button = 2131230748;
    public static int style_fillet_edittext = 2131230747;
    public static int style_fillet_pink_button = 2131230749;
    public static int style_gotop = 2131230786;
    public static int style_home_subject = 2131230788;
    public static int style_layout_account_info_label = 2131230730;
    public static int style_list_productname = 2131230744;
    public static int style_list_view = 2131230738;
    public static int style_mainmenu_itemimage = 2131230784;
    public static int style_mainmenu_itemlayout = 2131230783;
    public static int style_mainmenu_itemline = 2131230782;
    public static int style_mainmenu_itemtext = 2131230785;
    /**
     * Within this trio the values fall as the list goes down: left_text is 2131230774, right_text
     * is 773 and line is 772.
     */
    public static int style_paper_detail_left_text = 2131230774;
    public static int style_paper_detail_line = 2131230772;
    public static int style_paper_detail_right_text = 2131230773;
    public static int style_paper_examinfo_text = 2131230777;
    public static int style_paper_history_top_text = 2131230776;
    public static int style_paper_list = 2131230771;
    public static int style_paper_report_line = 2131230775;
    public static int style_player_progress_dialog = 2131230721;
    public static int style_question_icon = 2131230757;
    public static int style_question_right_text = 2131230758;
    public static int style_setting_enter_image = 2131230770;
    public static int style_setting_layout = 2131230768;
    public static int style_setting_text = 2131230769;
    public static int style_studylan_tab_itemlogo = 2131230781;
    public static int style_studylan_tab_itemtext = 2131230780;
    public static int style_studyplan_itemcontent = 2131230779;
    public static int style_studyplan_itemtitle = 2131230778;
    public static int style_studyplan_tips_content = 2131230741;
    public static int style_studyplan_tips_image = 2131230739;
    public static int style_studyplan_tips_name = 2131230740;
    public static int style_tab = 2131230736;
    public static int style_tab_line = 2131230737;
    public static int transparentFrameWindowStyle = 2131230751;
    public static int update_dialog_style = 2131230724;
    /**
     * This field and the two after it break the name order that the lines above keep. Their values
     * fill holes in the run: 2131230742 here, 2131230754 and 2131230753, sitting between
     * style_studyplan_tips_content (741), style_childtitle (743), select_photo_dialog_animstyle
     * (752) and style_evaluation_button (755).
     */
    public static int dialog_style = 2131230742;
    public static int roomRatingBar = 2131230754;
    public static int dialog_from_right = 2131230753;
}
