/*
 * Maps each name of a user-facing string to one int identifier. The fields are grouped by screen
 * or feature: the document viewer, course playback, update prompts, sharing, accounts, commodities
 * and orders, the home page, exams, study plans, courses, evaluation, about, and downloads. Values
 * start at 2131165184 with app_name and end at 2131166051 with develope_mode. They mostly rise by
 * one from field to field, but declaration order and value order differ in a number of places. No
 * field is final, so none is a compile-time constant: each is set when the class initializes, and
 * any code may reassign it.
 */
package com.hb.studycontrol;

/**
 * The class holds fields only and has no methods. Every field is a public static int, one slot
 * shared by all code, filled from its literal in the static initializer on first use of the class.
 * The first field, app_name, holds 2131165184, the smallest value here. Most later fields count up
 * from it, so version, the next one, is 2131165184 + 1 = 2131165185. Because the fields are not
 * final, Java does not accept them as case labels in a switch; compare them with if/else instead.
 */
public final class R$string { public static int app_name = 2131165184;
	 /**
	  * This is one above app_name. The run continues by ones in source order through
	  * search_document at 2131165191, and picker_title_App_Ver_Dir after the blank line carries on
	  * at 2131165192.
	  */
	 public static int version = 2131165185;
	 public static int no_media_warning = 2131165186;
	 public static int no_media_hint = 2131165187;
	 /**
	  * Several fields carry a cancel-like name but each has its own value. Here it is 2131165188;
	  * ssdk_oks_cancel is 2131165317, update_common_action_cancel is 2131165301 and
	  * dlg_delete_courseware_cancel is 2131166030. Editing or reassigning one of them leaves the
	  * others untouched.
	  */
	 public static int cancel = 2131165188;
	 public static int search_backwards = 2131165189;
	 public static int search_forwards = 2131165190;
	 public static int search_document = 2131165191;

	 public static int picker_title_App_Ver_Dir = 2131165192;
	 public static int outline_title = 2131165193;
	 public static int enter_password = 2131165194;
	 /**
	  * text_not_found (2131165195) and no_further_occurrences_found (2131165198) are separate
	  * entries. A search caller has to pick the matching field by name for each outcome.
	  */
	 public static int text_not_found = 2131165195;
	 public static int searching_ = 2131165196;
	 public static int toggle_links = 2131165197;
	 public static int no_further_occurrences_found = 2131165198;
	 public static int select = 2131165199;
	 public static int search = 2131165200;
	 public static int copy = 2131165201;
	 /**
	  * Source order and value order are swapped in two pairs here. delete is declared first but
	  * holds 2131165203, while strike_out below it holds 2131165202. Likewise underline is
	  * 2131165205 and highlight is 2131165204. Always refer to these fields by name; anything that
	  * walks the fields in source order expecting ascending values would pair the wrong entries.
	  */
	 public static int delete = 2131165203;
	 public static int strike_out = 2131165202;
	 public static int underline = 2131165205;
	 public static int highlight = 2131165204;
	 public static int edit_annotations = 2131165206;
	 public static int ink = 2131165207;
	 /**
	  * save (2131165208) is distinct from save_success (2131165881) and dlg_save_info (2131165803)
	  * further down, so one name cannot stand in for another.
	  */
	 public static int save = 2131165208;
	 public static int print = 2131165209;
	 public static int dismiss = 2131165210;
	 public static int parent_directory = 2131165211;
	 /**
	  * yes and no are adjacent values, 2131165212 and 2131165213. They are the only fields here
	  * with those plain names, unlike ok, which has a near twin.
	  */
	 public static int yes = 2131165212;
	 public static int no = 2131165213;
	 /**
	  * The two reflow-mode messages are consecutive: entering at 2131165214 and leaving at
	  * 2131165215. toggle_reflow_mode is declared much lower but lands at 2131165236.
	  */
	 public static int entering_reflow_mode = 2131165214;
	 public static int leaving_reflow_mode = 2131165215;
	 public static int print_failed = 2131165216;
	 public static int select_text = 2131165217;
	 public static int copied_to_clipboard = 2131165218;
	 public static int no_text_selected = 2131165219;
	 public static int draw_annotation = 2131165220;
	 public static int nothing_to_save = 2131165221;
	 public static int document_has_changes_save_them_ = 2131165222;
	 /**
	  * Three open-failure entries sit side by side: cannot_open_document is 2131165223,
	  * cannot_open_document_Reason is 2131165224 and cannot_open_file_Path is 2131165225.
	  * cannot_open_buffer, declared four lines further down, is 2131165226.
	  */
	 public static int cannot_open_document = 2131165223;
	 public static int cannot_open_document_Reason = 2131165224;
	 public static int cannot_open_file_Path = 2131165225;
	 /**
	  * These four fields run downward in source order: choose_value 2131165229, okay 2131165228,
	  * fill_out_text_field 2131165227, then cannot_open_buffer 2131165226. Together they still
	  * fill 2131165226 to 2131165229 with each value once. okay is not the same field as ok
	  * (2131165413).
	  */
	 public static int choose_value = 2131165229;
	 public static int okay = 2131165228;
	 public static int fill_out_text_field = 2131165227;
	 public static int cannot_open_buffer = 2131165226;
	 public static int not_supported = 2131165230;
	 public static int copy_text_to_the_clipboard = 2131165231;
	 /**
	  * Another reversed run: copy_text is 2131165234, accept 2131165233 and more 2131165232. In
	  * the next pair, toggle_reflow_mode is 2131165236 and format_currently_not_supported is
	  * 2131165235. copy_text_to_the_clipboard, declared just above, is 2131165231, so these six
	  * fields fill 2131165231 to 2131165236.
	  */
	 public static int copy_text = 2131165234;
	 public static int accept = 2131165233;
	 public static int more = 2131165232;
	 public static int toggle_reflow_mode = 2131165236;
	 public static int format_currently_not_supported = 2131165235;

	 /**
	  * These four fields also count down in source order, from course_ware_finish at 2131165240 to
	  * action_about at 2131165237. action_about is a different field from about (2131165404) and
	  * about_us (2131165525).
	  */
	 public static int course_ware_finish = 2131165240;
	 public static int about_res = 2131165239;
	 public static int dialog_read_from_dir = 2131165238;
	 public static int action_about = 2131165237;
	
	 /**
	  * The player block resumes at 2131165241, one past course_ware_finish, the highest value of
	  * the block above. From here it rises by one per field down to fast_forward_remind at
	  * 2131165251.
	  */
	 public static int player_course_ware = 2131165241;	
	 public static int player_video_level = 2131165242;
	 /**
	  * The handout directory and handout file entries are adjacent (2131165243, 2131165244), as
	  * are show and hide handout below (2131165245, 2131165246).
	  */
	 public static int player_course_handout_dir = 2131165243;
	 public static int player_course_handout_file = 2131165244;
	 public static int player_show_handout = 2131165245;
	 public static int player_hide_handout = 2131165246;
	 public static int player_error = 2131165247;
	 public static int player_mobile_notice = 2131165248;
	 public static int player_nonsupport = 2131165249;
	 public static int player_dataerror = 2131165250;
	 public static int fast_forward_remind=2131165251;
	 
	 /**
	  * The data-loading messages continue the count from 2131165252 to play_url_empty_message at
	  * 2131165258. loading (2131165254) is separate from data_loading (2131165415) further down.
	  */
	 public static int data_error =2131165252;
	 public static int load_data_failed=2131165253;
	 public static int loading=2131165254;
	 public static int loading_failed=2131165255;
	 public static int load_data_empty=2131165256;
	 public static int load_file=2131165257;
	 public static int play_url_empty_message=2131165258;

	 /**
	  * The pdf entries here are consecutive. night mode is 2131165260 and day mode 2131165261, so
	  * each mode maps to a different field.
	  */
	 public static int top_txt=2131165259;
     public static int pdf_night_mode=2131165260;
 	 public static int pdf_day_mode=2131165261;
	 public static int pdf_progress=2131165262;
	 public static int pdf_light=2131165263;

	 public static int antifake_dialog_ok=2131165264;
 	
	 /**
	  * The true/false pairs are consecutive: question_true 2131165265, question_false 2131165266,
	  * answer_true 2131165267, answer_false 2131165268.
	  */
	 public static int question_true=2131165265;
     public static int question_false=2131165266;
	 public static int answer_true=2131165267;
     public static int answer_false=2131165268;
     
     /**
      * player_share (2131165269) is distinct from share (2131165407) and ssdk_oks_share
      * (2131165312). The player setting labels run on in order, so label n here equals 2131165271
      * + n; for example, label3 is 2131165271 + 3 = 2131165274.
      */
     public static int player_share=2131165269;
	 public static int player_catalog=2131165270;
	 public static int player_setting=2131165271;
	 public static int player_setting_label1=2131165272;
	 public static int player_setting_label2=2131165273;
	 public static int player_setting_label3=2131165274;
	
	 public static int player_setting_label4=2131165275;
  	 ////////////友盟更新部分 
	 public static int UMBreak_Network = 2131165276;
	 /**
	  * The UM fields are declared in an order unrelated to their values. UMBreak_Network, just
	  * above, is 2131165276, and the thirteen UM fields together cover 2131165276 through
	  * 2131165288, each value once. Examples: UMUpdateTitle, declared near the end, is 2131165277,
	  * while UMGprsCondition, declared second, is 2131165282.
	  */
	 public static int UMGprsCondition = 2131165282;
	 public static int UMIgnore = 2131165286;
	 public static int UMNewVersion = 2131165278;
	 public static int UMNotNow = 2131165285;
	 public static int UMTargetSize = 2131165281;
	 public static int UMToast_IsUpdating = 2131165287;
	 public static int UMUpdateContent = 2131165279;
	 public static int UMUpdateNow = 2131165283;
	 public static int UMUpdateSize = 2131165280;
	 public static int UMUpdateTitle = 2131165277;
	 public static int UMAppUpdate = 2131165284;
	 public static int UMDialog_InstallAPK = 2131165288;
	 /**
	  * The update_ fields go back to strict source order, from 2131165289 here to
	  * update_common_silent_download_finish at 2131165310.
	  */
	 public static int update_now_new_app = 2131165289;
	 public static int update_network_timeout = 2131165290;
	 public static int update_dialog_title = 2131165291;
	 /**
	  * update_now (2131165292) and UMUpdateNow (2131165283) are separate fields, as are
	  * update_notnow and UMNotNow (2131165285). update_now_new_app (2131165289) also differs from
	  * now_new_app (2131165419).
	  */
	 public static int update_now = 2131165292;
	 public static int update_notnow = 2131165293;
	 public static int update_dialog_newversion = 2131165294;
	 public static int  update_dialog_status= 2131165295;
	 public static int  update_dialog_changelog= 2131165296;
	 public static int  update_common_action_info_exist= 2131165297;
	 public static int  update_common_info_interrupt= 2131165298;
	 public static int  update_common_action_pause= 2131165299;
	 public static int  update_common_action_continue= 2131165300;
	 public static int  update_common_action_cancel= 2131165301;
	 /**
	  * The update_common_ messages run in order from 2131165297 to 2131165310. The download prefix
	  * is 2131165302 and the pause prefix 2131165303.
	  */
	 public static int  update_common_download_notification_prefix= 2131165302;
	 public static int  update_common_pause_notification_prefix= 2131165303;
	 public static int  update_common_start_download_notification= 2131165304;
	 public static int  update_common_start_patch_notification= 2131165305;
	 public static int  update_common_network_break_alert= 2131165306;
	 public static int  update_common_download_failed= 2131165307;
	 public static int  update_common_download_finish= 2131165308;
	 public static int  update_common_patch_finish= 2131165309;
	 public static int  update_common_silent_download_finish= 2131165310;
	  ////////////分享部分
	 public static int ssdk_instapager_login_html= 2131165311;
	 /**
	  * Each ssdk_ field is one more than the field above it, from ssdk_instapager_login_html at
	  * 2131165311 through ssdk_use_login_button at 2131165395. Inside this block a value can
	  * therefore be found as 2131165311 plus its position after that first field.
	  */
	 public static int  ssdk_oks_share= 2131165312;
	 public static int  ssdk_oks_sharing= 2131165313;
	 public static int  ssdk_oks_share_failed= 2131165314;
	 public static int  ssdk_oks_share_completed= 2131165315;
	 public static int  ssdk_oks_share_canceled= 2131165316;
	 public static int  ssdk_oks_cancel= 2131165317;
	 public static int  ssdk_oks_multi_share= 2131165318;
	 public static int  ssdk_oks_confirm= 2131165319;
	 public static int  ssdk_oks_contacts= 2131165320;
	 public static int  ssdk_oks_pull_to_refresh= 2131165321;
	 public static int  ssdk_oks_release_to_refresh= 2131165322;
	 public static int  ssdk_oks_refreshing= 2131165323;
	 public static int  ssdk_weibo_oauth_regiseter= 2131165324;
	 public static int  ssdk_website= 2131165325;
	 public static int  ssdk_weibo_upload_content= 2131165326;
	 /**
	  * The fourteen _client_inavailable fields take 2131165327 to 2131165340 in source order. The
	  * plain platform-name fields follow from 2131165341.
	  */
	 public static int  ssdk_wechat_client_inavailable= 2131165327;
	 public static int  ssdk_google_plus_client_inavailable= 2131165328;
	 public static int  ssdk_qq_client_inavailable= 2131165329;
	 public static int  ssdk_pinterest_client_inavailable= 2131165330;
	 public static int  ssdk_instagram_client_inavailable= 2131165331;
	 public static int  ssdk_yixin_client_inavailable= 2131165332;
	 public static int  ssdk_line_client_inavailable= 2131165333;
	 public static int  ssdk_kakaotalk_client_inavailable= 2131165334;
	 public static int  ssdk_kakaostory_client_inavailable= 2131165335;
	 public static int  ssdk_whatsapp_client_inavailable= 2131165336;
	 public static int  ssdk_baidutieba_client_inavailable= 2131165337;
	 public static int  ssdk_laiwang_client_inavailable= 2131165338;
	 public static int  ssdk_alipay_client_inavailable= 2131165339;
	 public static int  ssdk_facebookmessenger_client_inavailable= 2131165340;
	 /**
	  * The platform-name labels count up from 2131165341. The ssdk_alipay field, the last of them,
	  * is 2131165388.
	  */
	 public static int ssdk_sinaweibo= 2131165341;
	 public static int ssdk_tencentweibo= 2131165342;
	 public static int ssdk_qzone= 2131165343;
	 public static int ssdk_wechat= 2131165344;
	 public static int ssdk_wechatmoments= 2131165345;
	 public static int ssdk_wechatfavorite= 2131165346;
	 public static int ssdk_facebook= 2131165347;
	 public static int ssdk_twitter= 2131165348;
	 public static int ssdk_renren= 2131165349;
	 public static int ssdk_kaixin= 2131165350;
	 public static int ssdk_email= 2131165351;
	 public static int ssdk_shortmessage= 2131165352;
	 public static int ssdk_sohumicroblog= 2131165353;
	 public static int ssdk_sohusuishenkan= 2131165354;
	 public static int ssdk_neteasemicroblog= 2131165355;
	 public static int ssdk_douban= 2131165356;
	 public static int ssdk_youdao= 2131165357;
	 public static int ssdk_evernote= 2131165358;
	 public static int ssdk_linkedin= 2131165359;
	 public static int ssdk_googleplus= 2131165360;
	 public static int ssdk_foursquare= 2131165361;
	 public static int ssdk_qq= 2131165362;
	 public static int ssdk_pinterest= 2131165363;
	 public static int ssdk_flickr= 2131165364;
	 public static int ssdk_tumblr= 2131165365;
	 public static int ssdk_dropbox= 2131165366;
	 public static int ssdk_vkontakte= 2131165367;
	 public static int ssdk_instagram= 2131165368;
	 public static int ssdk_yixin= 2131165369;
	 public static int ssdk_yixinmoments= 2131165370;
	 public static int ssdk_mingdao= 2131165371;
	 public static int ssdk_kakaotalk= 2131165372;
	 public static int ssdk_kakaostory= 2131165373;
	 public static int ssdk_line= 2131165374;
	 public static int ssdk_bluetooth= 2131165375;
	 public static int ssdk_whatsapp= 2131165376;
	 public static int ssdk_pocket= 2131165377;
	 public static int ssdk_instapaper= 2131165378;
	 public static int ssdk_instapaper_email= 2131165379;
	 public static int ssdk_instapaper_pwd= 2131165380;
	 public static int ssdk_instapaper_login= 2131165381;
	 public static int ssdk_instapaper_logining= 2131165382;
	 public static int ssdk_instapager_email_or_password_incorrect= 2131165383;
	 public static int ssdk_facebookmessenger= 2131165384;
	 public static int ssdk_baidutieba= 2131165385;
	 public static int ssdk_laiwang= 2131165386;
	 public static int ssdk_laiwangmoments= 2131165387;
	 public static int ssdk_alipay= 2131165388;
	 /**
	  * The ssdk_share_to_ entries and related text take the last values of the ssdk_ block,
	  * 2131165389 through 2131165395. ssdk_share_to_qzone (2131165390) and
	  * ssdk_share_to_qzone_default (2131165394) are different fields.
	  */
	 public static int ssdk_share_to_baidutieba= 2131165389;
	 public static int ssdk_share_to_qzone= 2131165390;
	 public static int ssdk_share_to_qq= 2131165391;
	 public static int ssdk_mingdao_share_content= 2131165392;
	 public static int ssdk_share_to_mingdao= 2131165393;
	 public static int ssdk_share_to_qzone_default= 2131165394;
	 public static int ssdk_use_login_button= 2131165395;
	
	 /**
	  * A general-purpose block starts at 2131165396. It rises by one per field in source order,
	  * without a swap, down to service_fail at 2131165537.
	  */
	 public static int  update= 2131165396;
	 public static int  send= 2131165397;
	 public static int  attention= 2131165398;
	 public static int  close= 2131165399;
	 public static int  back= 2131165400;
	 public static int  exit= 2131165401;
	 public static int  next= 2131165402;
	 public static int  pre_step= 2131165403;
	 public static int  about= 2131165404;
	 public static int  prompt= 2131165405;
	 /**
	  * refresh, refreshing, refresh_success and refresh_faild take 2131165406, 2131165416,
	  * 2131165417 and 2131165418. ssdk_oks_refreshing (2131165323) is a separate entry with a
	  * similar name.
	  */
	 public static int  refresh= 2131165406;
	 public static int  share= 2131165407;
	 public static int  check_all= 2131165408;
	 public static int  network_error= 2131165409;
	 public static int  set_network= 2131165410;
	 public static int  finish= 2131165411;
	 public static int  login= 2131165412;
	 /**
	  * ok is 2131165413 and okay is 2131165228. They are two different identifiers, so code using
	  * one will not pick up a change made to the other.
	  */
	 public static int  ok= 2131165413;
	 public static int  setting= 2131165414;
	 public static int  data_loading= 2131165415;
	 public static int  refreshing= 2131165416;
	 public static int  refresh_success= 2131165417;
	 public static int  refresh_faild= 2131165418;
	 public static int  now_new_app= 2131165419;
	 public static int  share_fail= 2131165420;
	 public static int  fun_disable= 2131165421;
	 public static int  no_network= 2131165422;
	 public static int  register= 2131165423;
	 public static int  agress= 2131165424;
	 public static int  register_continue= 2131165425;
	 /**
	  * The password-related names here all have separate values: password 2131165426, new_password
	  * 2131165427, old_pwd 2131165430, new_pwd 2131165431. hint_new_password further down is
	  * 2131165475, and input_new_pwd is 2131165491.
	  */
	 public static int  password= 2131165426;
	 public static int  new_password= 2131165427;
	 public static int  submit_userinfo_loading= 2131165428;
	 public static int  tel_number= 2131165429;
	 public static int  old_pwd= 2131165430;
	 public static int  new_pwd= 2131165431;
	 public static int  register_protocol= 2131165432;
	 public static int  your_sex= 2131165433;
	 public static int  women= 2131165434;
	 public static int  men= 2131165435;
	 /**
	  * unknown (2131165436) and type_unknown (2131165534) are separate fields.
	  */
	 public static int  unknown= 2131165436;
	 public static int  user_name= 2131165437;
	 public static int  user_sex= 2131165438;
	 public static int  user_register_mode= 2131165439;
	 public static int  register_by_tel= 2131165440;
	 public static int  edit= 2131165441;
	 public static int  user_candidates_info= 2131165442;
	 public static int  user_candidates_info_year= 2131165443;
	 public static int  user_candidates_info_school= 2131165444;
	 public static int  user_ability_evaluation= 2131165445;
	 public static int  user_ability_evaluation_values= 2131165446;
	 public static int  get_user_info_ing= 2131165447;
	 public static int  login_success= 2131165448;
	 public static int  login_cas_fail= 2131165449;
	 public static int  login_fail= 2131165450;
	 public static int  get_user_info_fail= 2131165451;
	 public static int  your_account= 2131165452;
	 public static int  expect_school= 2131165453;
	 public static int  your_nick_name= 2131165454;
	 public static int  find_pwd= 2131165455;
	 public static int  find_pwd_success= 2131165456;
	 public static int  forget_pwd= 2131165457;
	 public static int  change_pwd= 2131165458;
	 public static int  find_pwd_now= 2131165459;
	 public static int  improve_account_info= 2131165460;
	 public static int  user_info_manage= 2131165461;
	 /**
	  * mine_download_manager (2131165462) and download_manager (2131166022) are separate fields.
	  * So are mine_downloading (2131165463) and downloading (2131166017).
	  */
	 public static int  mine_download_manager= 2131165462;
	 public static int  mine_downloading= 2131165463;
	 public static int  sms_code= 2131165464;
	 public static int  input_code= 2131165465;
	 public static int  please_input_newpwd= 2131165466;
	 public static int  please_input_newpwd_again= 2131165467;
	 /**
	  * The three new-password prompts are consecutive: please_input_newpwd 2131165466, _again
	  * 2131165467, _unsame 2131165468.
	  */
	 public static int  please_input_newpwd_unsame= 2131165468;
	 public static int  login_now= 2131165469;
	 public static int  register_now= 2131165470;
	 public static int  un_login= 2131165471;
	 public static int  hint_renew_password= 2131165472;
	 public static int  renew_password= 2131165473;
	 public static int  hint_old_password= 2131165474;
	 public static int  hint_new_password= 2131165475;
	 public static int  basics_user_info= 2131165476;
	 public static int  please_watch_protocol_first= 2131165477;
	 public static int  please_input_tel= 2131165478;
	 public static int  please_input_pwd= 2131165479;
	 public static int  authentication_account_ing= 2131165480;
	 public static int  wrong_tel= 2131165481;
	 public static int  please_set_up_pwd= 2131165482;
	 public static int  get_tel_sms_code= 2131165483;
	 public static int  choose_school= 2131165484;
	 public static int  register_success= 2131165485;
	 public static int  input_nick_name= 2131165486;
	 public static int  input_name= 2131165487;
	 public static int  choose_sex= 2131165488;
	 public static int  empty_code= 2131165489;
	 public static int  input_old_pwd= 2131165490;
	 public static int  input_new_pwd= 2131165491;
	 public static int  bundle_tel_first= 2131165492;
	 public static int  user_info_unperfect= 2131165493;
	 public static int  quickly_login_third_party= 2131165494;
	 public static int  un_account_register= 2131165495;
	 public static int  wrong_code_formet= 2131165496;
	 public static int  wrong_pwd_formet= 2131165497;
	 public static int  send_code_success= 2131165498;
	 public static int  send_code_fail= 2131165499;
	 public static int  tel_empty= 2131165500;
	 public static int  password_empty= 2131165501;
	 public static int  input_new_password_failed= 2131165502;
	 public static int  autologin_fail= 2131165503;
	 public static int  wrong_accpunt_or_pwd= 2131165504;
	 public static int  input_again= 2131165505;
	 public static int  unknow_wrong_login= 2131165506;
	 public static int  QQ= 2131165507;
	 public static int  sina_weibo= 2131165508;
	 public static int  request_third_login= 2131165509;
	 public static int  cancel_third_party_login= 2131165510;
	 public static int  third_party_login_fail= 2131165511;
	 public static int  third_party_login_success= 2131165512;
	 public static int  request_sinaweibo_login= 2131165513;
	 public static int  change_pwd_success= 2131165514;
	 public static int  watch_register_protocol= 2131165515;
	 public static int  bundle_tel_info_remind= 2131165516;
	 public static int  improve_info_remind= 2131165517;
	 /**
	  * login_overdue_remind (2131165518) and autologin_fail (2131165503) are separate fields.
	  */
	 public static int  login_overdue_remind= 2131165518;
	 public static int  exit_login_success= 2131165519;
	 public static int  commit= 2131165520;
	 public static int  only_wifi_watch= 2131165521;
	 public static int  only_wifi_download= 2131165522;
	 public static int  clear_cache= 2131165523;
	 public static int  feed_back= 2131165524;
	 public static int  about_us= 2131165525;
	 public static int  exit_login= 2131165526;
	 public static int  exit_login_remind= 2131165527;
	 public static int  app_info= 2131165528;
	 public static int  take_photo= 2131165529;
	 public static int  pick_photo= 2131165530;
	 public static int  find_sdcard_none= 2131165531;
	 public static int  upload_photo_success= 2131165532;
	 public static int  init_wrong= 2131165533;
	 public static int  type_unknown= 2131165534;
	 public static int  please_choose_commodity_type= 2131165535;
	 public static int  cas_auth_fail= 2131165536;
	 public static int  service_fail= 2131165537;
	
	
	///////////////////////////////////////其他部分///////////////////////////
	public static  int about_download_label=2131166000;
	/**
	 * version_update resumes the count at 2131165538, one past service_fail. The field declared
	 * just above it, about_download_label, is 2131166000 and belongs to a later run: its value
	 * falls between about_weixin_code (2131165999) and about_download_info (2131166001) near the
	 * end of the class.
	 */
	public static int version_update=2131165538;
     public static int commodity=2131165539;
	 public static int commodity_screen=2131165540;
	  /**
	   * order_by_heat is 2131165542 and order_by_time is 2131165541, so these two are swapped
	   * against source order. order_by_price, declared later, is 2131165552.
	   */
	  public static int order_by_heat=2131165542;
	  public static int order_by_time=2131165541;
	 public static int original_price=2131165543;
	 public static int discount_price=2131165544;
	 public static int commodity_screen_text=2131165545;
	 
	 
	 /**
	  * This run is out of order at its end. course is 2131165547 through paper_full_marks at
	  * 2131165550, but include_course_paper, declared after them, is 2131165546.
	  * include_question_content then continues at 2131165551.
	  */
	 public static	int  course=	2131165547;
	 public static 	int  paper_package=	2131165548;
	 public static 	int  paper=	2131165549;
	 public static 	int  paper_full_marks=	2131165550;
	 public static int include_course_paper=2131165546;
	 public static 	int  include_question_content=	2131165551;
	public static 	int  order_by_price=	2131165552;
	public static 	int  the_lowest_price=	2131165553;
	public static 	int  the_highest_price=	2131165554;
	/**
	 * pay_mode is declared after both payment choices but holds the lower value: pay_mode
	 * 2131165555, ali_pay 2131165556, wechat_pay 2131165557.
	 */
	public static int ali_pay=2131165556;
	public static int wechat_pay=2131165557;
	public static int pay_mode=2131165555;
	public static int please_choose_pay_mode=2131165558;
	public static int buy_count=2131165559;
	public static int validity_period=2131165560;
	public static int already_preferential=2131165561;
	public static int total=2131165562;
	/**
	 * buyed is 2131165564 and highprice_lowprice_wrong is 2131165563. Both sit between total
	 * (2131165562) and commodity_info_gift (2131165565).
	 */
	public static	int  buyed=	2131165564;
	public static int highprice_lowprice_wrong=2131165563;
	/**
	 * The commodity_info_ fields count up from gift at 2131165565 to continue at 2131165571.
	 * commodity_info_skuemty, declared later, is 2131165593.
	 */
	public static int 	commodity_info_gift=2131165565;
	 public static int commodity_info_name=2131165566;
	 public static int commodity_info_discount=2131165567;
	 public static int commodity_info_original_price=2131165568;
	 public static int commodity_info_validity=2131165569;
	 public static int commodity_info_subjects=2131165570;
	 public static int commodity_info_continue=2131165571;
	 public static int default_grade=2131165572;
	 public static int choose_package_grade=2131165573;
	 public static int buy_count_other=2131165574;
	public static int buy_count_choose=2131165575;
	public static int buy_now=2131165576;
	public static int all_buy_count=2131165577;
	public static int infinite_times=2131165578;
	public static int please_choose_sku_first=2131165579;
	public static int commodity_detail=2131165580;
	public static int course_catalog=2131165581;
	public static int paper_catalog=2131165582;
	public static int teacher=2131165583;
	public static int speech_content=2131165584;
	public static int free_audition=2131165585;
	public static int get_pay_parameter_fail=2131165586;
	public static int becareful=2131165587;
	public static int buy_commodity_repeat=2131165588;
	 public static int buy_success=2131165589;
	 public static int alipay_success=2131165590;
	 public static int alipay_cancel=2131165591;
	 public static int get_order_no=2131165592;
	 public static	int  commodity_info_skuemty=	2131165593;

	 /**
	  * The order-state labels are consecutive from order at 2131165594 to already_closed at
	  * 2131165599. all (2131165595) is separate from all_order (2131165630) and other_all
	  * (2131165634).
	  */
	 public static	int  order=	2131165594;
	 public static	int  all=	2131165595;
	 public static	int  no_payment=	2131165596;
	 public static	int  pending_payment=	2131165597;
	 public static	int  already_paid=	2131165598;
	 public static	int  already_closed=	2131165599;

	 /**
	  * From confirm_order at 2131165600 to cancel_order_remind at 2131165624, every field is one
	  * above the one before it. The delete_order_ and cancel_order_ families each follow that run
	  * without a swap.
	  */
	 public static	int confirm_order=		2131165600;
	 public static	int my_order=		2131165601;
	 public static	int pay_success=		2131165602;
	 public static	int trade_success=		2131165603;
	 public static	int trade_close=		2131165604;
	 public static	int order_detail=		2131165605;
	 public static	int read_all_order=		2131165606;
	 public static	int order_create_time=		2131165607;
	 public static	int order_no=		2131165608;
	 public static	int real_pay=		2131165609;
	 public static	int payed_time=		2131165610;
	 public static	int price=		2131165611;
	 public static	int also=		2131165612;
	 public static	int pay_last_time_text=		2131165613;
	 public static	int commodity_validity_period=		2131165614;
	 public static	int delete_order=		2131165615;
	 public static int delete_order_ing=		2131165616;
	 public static int delete_order_not=		2131165617;
	 public static int delete_order_remind=		2131165618;
	 public static int delete_order_success=		2131165619; 
	 public static int cancel_order=		2131165620; 
	 public static int cancel_ordering=		2131165621; 
	 public static int cancel_order_success=		2131165622; 
	 public static int not_cancel_order=		2131165623; 
	 public static int cancel_order_remind=		2131165624; 
	
	 /**
	  * The pay and exchange fields continue in source order from 2131165625 to deduction_count at
	  * 2131165645.
	  */
	 public static int pay_money=		2131165625;
	 public static int pay_money_now=		2131165626;
	 public static int pay_money_not=		2131165627;
	 public static int pay_money_remind=		2131165628;
	 public static int get_pay_parameter=		2131165629;
	 public static int all_order=		2131165630; 
	 public static int un_pay_order=		2131165631; 
	 public static int payed_order=		2131165632; 
	 public static int order_state=		2131165633;
	 public static int other_all=		2131165634;
	 public static int commodity_count=		2131165635;
	 public static int total_convertible=		2131165636;
	 public static int convertible_number=		2131165637;
	 public static int micro_class=		2131165638;
	 public static int my_exchange_record=		2131165639; 
	 public static int exchange_history=		2131165640; 
	 public static int exchange_record=		2131165641; 
	 public static int exchange_content=		2131165642;
	 public static int exam_center=		2131165643;
	 public static int exchange_time=		2131165644;
	 public static int deduction_count=		2131165645;
	
	 /**
	  * The four main_item_ tab labels take 2131165646 to 2131165649. The mainmenu_ entries further
	  * down (2131166006 to 2131166012) are a separate set with no shared values.
	  */
	 public static int main_item_home=		2131165646;
	 public static int main_item_report=		2131165647;
	 public static int main_item_store=		2131165648;
	 public static int main_item_my=		2131165649;
	 public static int check_again_exit=		2131165650;
	 
	 ////////////////////home/////////////////////////
	 
	 public static int homemiddle_childtitle_1=		2131165651;
	 /**
	  * There is no homemiddle_childtitle_2. homemiddle_childtitle_1, just above, is 2131165651 and
	  * this field is 2131165652, so the suffix number does not track the value.
	  */
	 public static int homemiddle_childtitle_3=		2131165652;
	 public static int homemiddle_status_1=		2131165653;
	 public static int homemiddle_status_2=		2131165654;
	 public static int homemiddle_remark_1=		2131165655;
	 public static int homemiddle_remark_2=		2131165656;
	 public static int homemiddle_slidetext_1=		2131165657;
	 public static int homemiddle_slidetext_2=		2131165658;
	 public static int homemiddle_slidetext_3=		2131165659;
	 public static int homemiddle_right_1=		2131165660;
	 public static int homemiddle_right_2=		2131165661;
	 public static int homemiddle_right_3=		2131165662;
	 public static int home_childtitle1=		2131165663;
	 public static int home_childtitle2=		2131165664;
	 public static int home_data=		2131165665;
	 public static int home_remind_logined=		2131165666;
	 public static int home_data_remind1=		2131165667;
	 public static int home_data_remind2=		2131165668;
	  public static int home_subject=		2131165669;
	 public static int home_real=		2131165670;
	 public static int without_real_question=		2131165671;
	 public static int free=		2131165672;
	 public static int year=		2131165673;
	 /**
	  * The flag and remark triples are consecutive: flag n equals 2131165673 + n and remark n
	  * equals 2131165676 + n. For example, flag2 is 2131165675 and remark2 is 2131165678.
	  */
	 public static int home_real_flag1=		2131165674;
	 public static int home_real_flag2=		2131165675;
	 public static int home_real_flag3=		2131165676;
	 public static int home_real_remark1=		2131165677;
	 public static int home_real_remark2=		2131165678;
	 public static int home_real_remark3=		2131165679;
	  /**
	   * Each home_item_ entry is followed by its _remark at the next value: test 2131165680 and
	   * 2131165681, paper 2131165682 and 2131165683, on through studyplan 2131165692 and
	   * 2131165693.
	   */
	  public static int home_item_test=		2131165680;
	 public static int home_item_test_remark=		2131165681;
	 public static int home_item_paper=		2131165682;
	 public static int home_item_paper_remark=		2131165683;
	 public static int home_item_wrong=		2131165684;
	 public static int home_item_wrong_remark=		2131165685;
	 public static int home_item_strong=		2131165686;
	 public static int home_item_strong_remark=		2131165687;
	
	 public static int home_item_guidance=		2131165688;
	 public static int home_item_guidance_remark=		2131165689;
	 public static int home_item_course=		2131165690;
	 public static int home_item_course_remark=		2131165691;
	 public static int home_item_studyplan=		2131165692;
	 public static int home_item_studyplan_remark=		2131165693;
	 

	  /**
	   * by_syllabus, by_questions and by_years (2131165694 to 2131165696) are different fields
	   * from according_to_syllabus, according_to_questions and according_to_yesrs (2131165755 to
	   * 2131165757).
	   */
	  public static int by_syllabus=		2131165694;
	 public static int by_questions=		2131165695;
	 public static int by_years=		2131165696;
	 /**
	  * The dlg_ detail headers and info lines continue in order: real detail 2131165697, wrong
	  * detail 2131165698, then dlg_real_info1 to 3 at 2131165699 to 2131165701 and dlg_wrong_info1
	  * to 3 at 2131165702 to 2131165704.
	  */
	 public static int dlg_real_detail_info=		2131165697;
	 public static int dlg_wrong_detail_info=		2131165698;
	 public static int dlg_real_info1=		2131165699;
	 public static int dlg_real_info2=		2131165700;
	 public static int dlg_real_info3=		2131165701;
	 public static int dlg_wrong_info1=		2131165702;
	 public static int dlg_wrong_info2=		2131165703;
	 public static int dlg_wrong_info3=		2131165704;
	
	 public static int dlg_strengthen_detail_info=		2131165705;
	 public static int dlg_strengthen_info1=		2131165706;
	 public static int dlg_strengthen_info2=		2131165707;
	 public static int start_real_question=		2131165708;
	 public static int start_wrong_question=		2131165709;
	 public static int start_strengthen_question=		2131165710;
	 public static int answer_ability_not_wrong=		2131165711;
	 public static int answer_ability_wrong=		2131165712;
	 public static int answer_wrong_count=		2131165713;
	 public static int strengthen_exercise=		2131165714;
	 public static int strengthen_question_count=		2131165715;
	
	 public static int wrong_exercise=		2131165716;
	 public static int all_question_not_answer=		2131165717;
	 public static int question_not_answer=		2131165718;
	 public static int about_video=		2131165719;
	 public static int about_strengthen_question=		2131165720;
	 
	 public static int not_buy_video=		2131165721;
	 public static int need_to_buy=		2131165722;
	 public static int go_to_buy=		2131165723;
	 public static int exchange_video=		2131165724;
	 public static int relation_exampoint=		2131165725;
	 public static int btn_exchange=		2131165726;
	 public static int btn_exchange_success=		2131165727;
	 public static int go_to_listener_course=		2131165728;
	 public static int not_buy_strengthen=		2131165729;
	 public static int exchange_strengthen=		2131165730;
	 public static int go_to_work_question=		2131165731;
	 public static int answered_wrong_count=		2131165732;
	 public static int answered_right_count=		2131165733;
	 public static int unit=		2131165734;
	 public static int real_question=		2131165735;
	 public static int wrong_question=		2131165736;
	 public static int strengthen_questions=		2131165737;
	 public static int strengthen_question=		2131165738;
	 public static int my_real_question=		2131165739;
	 public static int my_strengthen_question=		2131165740;
	 public static int my_wrong_question=		2131165741;
	 /**
	  * In the empty-state group, empty_strengthen_question is 2131165745 while
	  * do_question_right_now, declared after it, is 2131165744. exchange_right_now then continues
	  * at 2131165746.
	  */
	 public static int  empty_paper=		2131165742;
	 public static int  empty_wrong_question=		2131165743;
	 public static int  empty_strengthen_question=		2131165745;
	 public static int  do_question_right_now=		2131165744;
	 public static int  exchange_right_now=		2131165746;
	 public static int total_answered_count=		2131165747;
	 public static int  total_answered_wrong_count=		2131165748;
	 public static int un_master_count=		2131165749;
	 public static int real_question_complete=		2131165750;
	 public static int real_question_incomplete=		2131165751;
	 public static int current_conquer=		2131165752;
	 public static int subject_current_conquer=		2131165753;
	 public static int three_second=		2131165754;
	 public static int according_to_syllabus=		2131165755;
	  public static int according_to_questions=		2131165756;
	 public static int according_to_yesrs=		2131165757;
	 public static int stage_task=		2131165758;
	 public static int not_stage_task=		2131165759;
	 
	 public static int answerd_score=		2131165760;
	 public static int answerd_conquer=		2131165761;
	 public static int my_answer_history=		2131165762;
	 public static int my_evaluation_report=		2131165763;
	 public static int exampaper_summary=		2131165764;
	 public static int share_to_view_answer=		2131165765;
	 public static int view_answer=		2131165766;
	 public static int exercise_again=		2131165767;
	 public static int answered_count=		2131165768;
	 public static int start_exam=		2131165769;
	 public static int continue_exam=		2131165770;
	 public static int answer_time=		2131165771;
	 /**
	  * The exampaper_ detail labels here (type 2131165772 through agree_repeat_count 2131165778)
	  * parallel the paper_detail_ fields at 2131165816 to 2131165821. The two sets are distinct,
	  * so updating one set leaves the other as it was.
	  */
	 public static int exampaper_type=		2131165772;
	 public static int exam_duration=		2131165773;
	 public static int exampaper_total_score=		2131165774;
	 public static int exampaper_question_count=		2131165775;
	 public static int exampaper_validate_time=		2131165776;
	 public static int exampaper_between_time=		2131165777;
	 public static int agree_repeat_count=		2131165778;
	 public static int low_grade=		2131165779;
	 public static int gain_score=		2131165780;
	 public static int win_some_people=		2131165781;
	 public static int win_conquer=		2131165782;
	 public static int report_source=		2131165783;
	 public static int report_description=		2131165784;
	 public static int report_create_time=		2131165785;
	 public static int comprehensive_evaluation_result=		2131165786;
	 public static int school_evaluation_conquer=		2131165787;
	
	 public static int subject_evaluation_result=		2131165788;
	 public static int questiontype_evaluation_result=		2131165789;
	 public static int evaluation_empty_text=		2131165790;
	 public static int dlg_exampaper_detail_info=		2131165791;
	 public static int dlg_exampaper_info1=		2131165792;
	 public static int dlg_exampaper_info2=		2131165793;
	 public static int dlg_exampaper_info3=		2131165794;
	 public static int exam_mode=		2131165795;
	 public static int exam_gain_score=		2131165796;
	 public static int exam_conquer=		2131165797;
	 /**
	  * The exam dialog entries run in order from dlg_back_to_exam at 2131165798 to dlg_submit_info
	  * at 2131165805.
	  */
	 public static int dlg_back_to_exam=		2131165798;
	 public static int dlg_save_and_exit=		2131165799;
	 public static int dlg_right_now_submit=		2131165800;
	 public static int dlg_submit_eam_success=		2131165801;
	 public static int dlg_not_answer_count=		2131165802;
	 public static int dlg_save_info=		2131165803;
	 public static int dlg_all_answer=		2131165804;
	 public static int dlg_submit_info=		2131165805;
	 public static int exam_use_time=		2131165806;
	 public static int rest_thirty_time=		2131165807;
	 public static int view_answer_situation=		2131165808;
	 public static int exam_get_score=		2131165809;
	  public static int answer_result_wrong=		2131165810;
	 public static int answer_result_correct=		2131165811;
	 public static int answer_question_result_wrong=		2131165812;
	 public static int answer_question_result_correct=		2131165813;
	 public static int not_answer=		2131165814;
	 public static int each_question_score=		2131165815;
	 
	 /**
	  * paper_detail_type through paper_detail_repeat_count take 2131165816 to 2131165821, one per
	  * field in source order.
	  */
	 public static int paper_detail_type=		2131165816;
	 public static int paper_detail_duration=		2131165817;
	 public static int paper_detail_total_score=		2131165818;
	 public static int paper_detail_question_count=		2131165819;
	 public static int paper_detail_deadline=		2131165820;
	 public static int paper_detail_repeat_count=		2131165821;
	 
	 public static int answered_time=		2131165822;
	 public static int shared=		2131165823;
	 public static int paper_history_gain_score=		2131165824;
	 public static int paper_history_conquer=		2131165825;
	 public static int paper_history_exam_mode=		2131165826;
	 
	 /**
	  * The three _anaylis fields are consecutive at 2131165827, 2131165828 and 2131165829,
	  * matching the real, wrong and strengthen order used elsewhere.
	  */
	 public static int real_question_anaylis=		2131165827;
	 public static int wrong_question_anaylis=		2131165828;
	 public static int strengthen_question_anaylis=		2131165829;
	 
	 public static int comprehensive_medical_ability=		2131165830;
	 public static int school_conquer_result=		2131165831;
	 public static int dream_school=		2131165832;
	 public static int comprehensive_ability=		2131165833;
	 public static int evaluation_description=		2131165834;
	 
	 public static int school_name=		2131165835;
	 public static int school_join_number=		2131165836;
	 public static int school_conquer_description=		2131165837;
	 public static int subject_radar=		2131165838;
	 public static int subject_radar_info=		2131165839;
	 public static int subject_name=		2131165840;
	  public static int avg_ability=		2131165841;
	  public static int init_ability=		2131165842;
	  public static int myself_test_ability=		2131165843;
	  public static int avg_test_ability=		2131165844;
	  public static int current_test_ability=		2131165845;
	  public static int questiontype_radar=		2131165846;
	  public static int questiontype_radar_info=		2131165847;
	  public static int question_type=		2131165848;
	  public static int exam_notice_explain=		2131165849;
	  public static int test_exampaper_info=		2131165850;
	  public static int simulate_exampaper_info=		2131165851;
	  public static int exercise_exampaper_info=		2131165852;
	  public static int test_paper_info=		2131165853;
	  public static int exam_paper_info=		2131165854;
	  public static int exam_explain=		2131165855;
	  public static int start_work_exam=		2131165856;
	  public static int exampaper_name=		2131165857;
	  public static int examinfo_total_score=		2131165858;
	  public static int examinfo_duration=		2131165859;
	  public static int examinfo_validate_time=		2131165860;
	  public static int read_exam_notice_explain=		2131165861;
	  public static int view_evaluation_reeport=		2131165862;
	  public static int sign_in_info=		2131165863;
	  public static int select_exam_mode=		2131165864;
	  public static int simulate_exam_mode=		2131165865;
	  public static int exercise_exam_mode=		2131165866;
	  public static int examcore_pre=		2131165867;
	  public static int examcore_next=		2131165868;
	  public static int examcore_answer=		2131165869;
	  public static int examcore_submit=		2131165870;
	  public static int examcore_read_title=		2131165871;
	  public static int examlist_totalscore=		2131165872;
	  public static int examcore_no=		2131165873;
	  public static int question_topic=		2131165874;
	  public static int question_topic_a4=		2131165875;
	  public static int button_nosubimt=		2131165876;
	  public static int button_submit_and_back=		2131165877;
	  public static int again_check=		2131165878;
	  public static int now_submit=		2131165879;
	  public static int commit_success=		2131165880;
	  public static int save_success=		2131165881;
	  public static int exam_submit_answer=		2131165882;
	  public static int wrong_count=		2131165883;
	  public static int correct_answer=		2131165884;
	  public static int my_answer=		2131165885;
	  public static int total_answered_question_count=		2131165886;
	  public static int confirm_out=		2131165887;
	  public static int confirm_out_content=		2131165888;
	  /**
	   * The last pair of this run is swapped: paper_conquer is 2131165890 and paper_gain_score is
	   * 2131165889.
	   */
	  public static int paper_conquer=		2131165890;
	  public static int paper_gain_score=		2131165889;
	  
	  public static int guidance_title=		2131165891;
	  public static int guidance_static_1=		2131165892;
	  public static int guidance_label_1=		2131165893;
	  public static int guidance_label_2=		2131165894;

	  public static int my_studyplan_title=		2131165895;
	  public static int 	studyplan_title=		2131165896;
	  /**
	   * The five study-plan stages satisfy stage n = 2131165896 + n, so studyplan_stage4 is
	   * 2131165900.
	   */
	  public static int 	studyplan_stage1=		2131165897;
	  public static int 	studyplan_stage2=		2131165898;
	  public static int 	studyplan_stage3=		2131165899;
	  public static int 	studyplan_stage4=		2131165900;
	  public static int 	studyplan_stage5=		2131165901;
	  public static int 	studyplan_countdown=		2131165902;
	  public static int 	day=		2131165903;
	  public static int 	studyplan_planprogress=		2131165904;
	  public static int 	studyplan_realprogress=		2131165905;
	  public static int 	studyplan_stage_label1=		2131165906;
	  public static int 	studyplan_label1=		2131165907;
	  public static int 	studyplan_label2=		2131165908;
	  public static int 	studyplan_nostage_item1=		2131165909;
	  public static int 	studyplan_nostage_item2=		2131165910;
	  public static int 	studyplan_nostage_remark1=		2131165911;
	  public static int 	studyplan_nostage_remark2=		2131165912;
	  public static int 	studyplan_nostage_remark3=		2131165913;
	  public static int 	studyplan_tips_title=		2131165914;
	  /**
	   * Tip names and contents are two runs of five. Content n is name n plus 5; for example,
	   * name3 is 2131165917 and content3 is 2131165922.
	   */
	  public static int 	studyplan_tips_item_name1=		2131165915;
	  public static int 	studyplan_tips_item_name2=		2131165916;
	  public static int 	studyplan_tips_item_name3=		2131165917;
	  public static int 	studyplan_tips_item_name4=		2131165918;
	  public static int 	studyplan_tips_item_name5=		2131165919;
	  public static int 	studyplan_tips_item_content1=		2131165920;
	  public static int 	studyplan_tips_item_content2=		2131165921;
	  public static int 	studyplan_tips_item_content3=		2131165922;
	  public static int 	studyplan_tips_item_content4=		2131165923;
	  public static int 	studyplan_tips_item_content5=		2131165924;
	 
	  public static int 	studyplan_progress_label1=		2131165925;
	  public static int 	studyplan_progress_label2=		2131165926;
	  public static int 	studyplan_progress_label3=		2131165927;
	  public static int 	studyplan_tasktitle_label=		2131165928;
	  public static int 	studyplan_task_label1=		2131165929;
	  public static int 	studyplan_task_label2=		2131165930;
	  public static int 	studyplan_finished=		2131165931;
	  public static int 	studyplan_unfinish=		2131165932;
	  public static int 	studyplan_noopen=		2131165933;
	  //我的课程
	  public static int 	mycourse=		2131165934;
	  public static int 	course_progress=		2131165935;
	  
	  public static int 	courseinfo_childtitle_exampoint=		2131165936;
	  public static int 	courseinfo_childtitle_teacher=		2131165937;
      public static int 	courseinfo_childtitle_validdate=		2131165938;
      public static int 	courseinfo_teacher_introduction=		2131165939;
      public static int 	courseinfo_teacher_remark=		2131165940;
      public static int 	courseinfo_watch_all_note_content=		2131165941;
      public static int 	courseinfo_fold_up=		2131165942;
      public static int 	course_timeout_title=		2131165943;
      public static int 	course_timeout_content=		2131165944;
      /**
       * The four course dialog buttons are consecutive, 2131165945 to 2131165948.
       * course_dialog_progress follows at 2131165949.
       */
      public static int 	course_dialog_button1=		2131165945;
      public static int 	course_dialog_button2=		2131165946;
      public static int 	course_dialog_button3=		2131165947;
      public static int 	course_dialog_button4=		2131165948;
      public static int 	course_dialog_progress=		2131165949;
      
      public static int 	teacher_info=		2131165950;
      public static int 	teacher_info_main_teach=		2131165951;
      /**
       * teach_style is declared before introduce but holds the higher value:
       * teacher_info_teach_style 2131165953, teacher_info_introduce 2131165952.
       * teacher_info_not_found_model then continues at 2131165954.
       */
      public static int 	teacher_info_teach_style=		2131165953;
      public static int 	teacher_info_introduce=		2131165952;
      public static int 	teacher_info_not_found_model=		2131165954;
      public static int 	my_note=		2131165955;
      public static int 	cource_note_count=		2131165956;
      public static int 	note_count=		2131165957;
      public static int 	note_info_count=		2131165958;
	//中心评测
      public static int 	evaluation_center_name=		2131165959;
      public static int 	evaluation_ability_trend=		2131165960;
      public static int 	evaluation_school_ko=		2131165961;
      public static int 	evaluation_ability_subject=		2131165962;
      public static int 	evaluation_question_type=		2131165963;
      public static int 	evaluation_ability_name=		2131165964;
      /**
       * Two swaps sit close together in the evaluation block. evaluation_ability_notice is
       * 2131165966 and evaluation_report_platfoem is 2131165965. evaluation_unlogin is declared
       * before ability_trend_chart (2131165974) and developing (2131165975) yet holds 2131165976.
       */
      public static int 	evaluation_ability_notice=		2131165966;
      public static int 	evaluation_report_platfoem=		2131165965;
      public static int 	evaluation_init_ability=		2131165967;
      public static int 	evaluation_current_ability=		2131165968;
      public static int 	evaluation_avg_ability=		2131165969;
      public static int 	evaluation_by_subject=		2131165970;
      public static int 	evaluation_order_by_day=		2131165971;
      public static int 	evaluation_all_time=		2131165972;
      public static int 	evaluation_all_subject=		2131165973;
      public static int 	evaluation_unlogin=		2131165976;
      public static int 	ability_trend_chart=		2131165974;
      public static int 	developing=		2131165975;
      public static int 	can_not_found=		2131165977;
      /**
       * Each about_ cn/en/info triple is consecutive: accurate 2131165978 to 2131165980, efficient
       * 2131165981 to 2131165983, professional 2131165984 to 2131165986.
       */
      public static int 	about_accurate_cn=		2131165978;
      public static int 	about_accurate_en=		2131165979;
      public static int 	about_accurate_info=		2131165980;
      public static int 	about_efficient_cn=		2131165981;
      public static int 	about_efficient_en=		2131165982;
      public static int 	about_efficient_info=		2131165983;
      public static int 	about_professional_cn=		2131165984;
      public static int 	about_professional_en=		2131165985;
      public static int 	about_professional_info=		2131165986;
      public static int 	about_copyright=		2131165987;
      /**
       * about_copyright_content is 2131165989 and about_copyright_label, declared after it, is
       * 2131165988.
       */
      public static int 	about_copyright_content=		2131165989;
      public static int 	about_copyright_label=		2131165988;
      public static int 	about_technology_label=		2131165990;
      public static int 	about_technology_content=		2131165991;
      public static int 	about_technology=		2131165992;
      public static int 	about_contact_label=		2131165993;
      public static int 	about_contact_content=		2131165994;
      public static int 	about_cooperation=		2131165995;
      public static int 	about_email=		2131165996;
      public static int 	about_weixin_label=		2131165997;
      public static int 	about_weixin_info=		2131165998;
      public static int 	about_weixin_code=		2131165999;
      /**
       * about_download_info resumes at 2131166001. The 2131166000 between it and about_weixin_code
       * belongs to about_download_label, declared in the other-part section higher up.
       */
      public static int 	about_download_info=		2131166001;
      public static int 	about_download_code=		2131166002;
      public static int 	about_share_me=		2131166003;
      public static int 	welcome_copyright=		2131166004;
      public static int 	welcome_label=		2131166005;
      public static int 	mainmenu_mycourse=		2131166006;
      public static int 	mainmenu_studyplan=		2131166007;
      public static int 	mainmenu_real=		2131166008;
      public static int 	mainmenu_note=		2131166009;
      public static int 	mainmenu_wrong=		2131166010;
      public static int 	mainmenu_simulation=		2131166011;
      public static int 	mainmenu_strong=		2131166012;
      public static int 	download_info_in_adapter=		2131166013;
      public static int 	download_unit_MB=		2131166014;
      public static int 	download_speed=		2131166015;
      public static int 	download_unit_class=		2131166016;
      public static int 	downloading=		2131166017;
      public static int 	downloaded=		2131166018;
      public static int 	download_parse=		2131166019;
      public static int 	download_unstart=		2131166020;
      public static int 	download_finish=		2131166021;
      /**
       * download_course is 2131166023 while download_manager, declared after it, is 2131166022.
       */
      public static int 	download_course=		2131166023;
      public static int 	download_manager=		2131166022;
      public static int 	reminder=		2131166024;
      public static int 	only_wifi_reminder=		2131166025;
      public static int 	setting_wifi_cancel=		2131166026;
      public static int 	setting_wifi_confirm=		2131166027;
      public static int 	dlg_delete_courseware_content=		2131166028;
      public static int 	dlg_delete_courseware_content_attachments=		2131166029;
      public static int 	dlg_delete_courseware_cancel=		2131166030;
      public static int 	dlg_delete_courseware_delete=		2131166031;
      /**
       * The download_manager_ labels run in order from 2131166032 to 2131166040.
       * please_exit_edit_state and the download_ fields after it continue to 2131166045.
       */
      public static int 	download_manager_have_downloaded_label=		2131166032;
      public static int 	download_manager_havedownloaded_size_label=		2131166033;
      public static int 	download_manager_download_info=		2131166034;
      public static int 	download_manager_phone_memory_remind=		2131166035;
      public static int 	download_manager_phone_memory_info=		2131166036;
      public static int 	download_manager_delete=		2131166037;
      public static int 	download_manager_selected_all=		2131166038;
      public static int 	download_manager_start=		2131166039;
      public static int 	download_manager_pause=		2131166040;
      public static int 	please_exit_edit_state=		2131166041;
      public static int 	download_course_phone_memory=		2131166042;
      public static int 	download_all=		2131166043;
      public static int 	download_delete_success=		2131166044;
      public static int 	download_delete_failure=		2131166045;
      public static int 	report_pre_join_time=		2131166046;
      public static int 	report_grade=		2131166047;
      public static int 	report_change_school_tag=		2131166048;
      public static int 	report_change_school=		2131166049;
      public static int 	report_known=		2131166050;
      /**
       * develope_mode holds 2131166051, the highest value in the class. That is 867 above
       * app_name's 2131165184.
       */
      public static int 	develope_mode=		2131166051;

}
