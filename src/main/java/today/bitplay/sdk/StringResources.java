/*
 * Maps 401 names to distinct int values in one final class, with no methods, no changing state and
 * no required order of calls. The values form one unbroken run upward from 2131165185, except for
 * one empty slot. They fall into two blocks and a short tail. The first block groups names by
 * prefix (abc_, dgts__ and dgts_, tw__, com_facebook_), each group in name order. The second block
 * puts names of every prefix into a single alphabetical list, and the tail adds three more.
 * Because each value is a constant variable, reading one does not trigger initialization of this
 * class.
 */
package today.bitplay.sdk;

/**
 * Holds one int constant per name and nothing else. Each is a static final int set from a literal,
 * so it is a compile-time constant and javac copies the number into every class that reads it.
 * After changing a value, recompile those classes as well, or they keep the old number. No two
 * constants share a value. The values run from 2131165185 to 2131165586. That is 402 slots for 401
 * constants.
 */
public final class StringResources {

  /**
   * Lowest value in the class. Every other constant equals 2131165185 plus an offset from 0 to
   * 401. The thirteen abc_ names of the first block take offsets 0 through 12 in name order, from
   * home_description to share_with_application.
   */
  public static final int abc_action_bar_home_description = 2131165185;

  public static final int abc_action_bar_up_description = 2131165186;

  public static final int abc_action_menu_overflow_description = 2131165187;

  public static final int abc_action_mode_done = 2131165188;

  public static final int abc_activity_chooser_view_see_all = 2131165189;

  public static final int abc_activitychooserview_choose_application = 2131165190;

  public static final int abc_searchview_description_clear = 2131165191;

  public static final int abc_searchview_description_query = 2131165192;

  public static final int abc_searchview_description_search = 2131165193;

  public static final int abc_searchview_description_submit = 2131165194;

  public static final int abc_searchview_description_voice = 2131165195;

  public static final int abc_shareactionprovider_share_with = 2131165196;

  public static final int abc_shareactionprovider_share_with_application = 2131165197;

  /**
   * The dgts__ group starts right after the abc_ group: 2131165198 minus 2131165185 gives offset
   * 13, which is the number of abc_ constants above. Within the group, values rise with the names
   * in alphabetical order, so dgts__cancel comes before dgts__communication_error because "ca"
   * sorts before "co".
   */
  public static final int dgts__cancel = 2131165198;

  public static final int dgts__communication_error = 2131165199;

  public static final int dgts__confirmation_code = 2131165200;

  public static final int dgts__confirmation_edit_hint = 2131165201;

  public static final int dgts__confirmation_error = 2131165202;

  public static final int dgts__confirmation_error_alternative = 2131165203;

  public static final int dgts__confirmation_expired = 2131165204;

  public static final int dgts__confirmation_send_text = 2131165205;

  public static final int dgts__confirmation_sending_text = 2131165206;

  public static final int dgts__confirmation_sent_text = 2131165207;

  public static final int dgts__confirmation_sms = 2131165208;

  public static final int dgts__create_account_text = 2131165209;

  public static final int dgts__creating_account_text = 2131165210;

  public static final int dgts__digits_logo_desc = 2131165211;

  public static final int dgts__digits_logo_name_desc = 2131165212;

  public static final int dgts__dismiss = 2131165213;

  public static final int dgts__find_your_friends = 2131165214;

  public static final int dgts__image_header_description = 2131165215;

  public static final int dgts__login_digits_text = 2131165216;

  public static final int dgts__network_error = 2131165217;

  public static final int dgts__not_now = 2131165218;

  public static final int dgts__okay = 2131165219;

  public static final int dgts__phone_number_edit_hint = 2131165220;

  public static final int dgts__phone_number_text = 2131165221;

  public static final int dgts__pin_code_verification_title = 2131165222;

  public static final int dgts__resend = 2131165223;

  public static final int dgts__resend_confirmation_text = 2131165224;

  public static final int dgts__sign_in = 2131165225;

  public static final int dgts__sign_in_error = 2131165226;

  public static final int dgts__sign_in_twitter = 2131165227;

  public static final int dgts__signing_in = 2131165228;

  public static final int dgts__success_desc = 2131165229;

  public static final int dgts__terms_text = 2131165230;

  public static final int dgts__terms_text_create = 2131165231;

  public static final int dgts__terms_text_sign_in = 2131165232;

  public static final int dgts__try_again = 2131165233;

  public static final int dgts__try_again_confirmation = 2131165234;

  public static final int dgts__try_again_phone_number = 2131165235;

  public static final int dgts__try_another_phone = 2131165236;

  public static final int dgts__upload_contacts = 2131165237;

  public static final int dgts__verification_code = 2131165238;

  /**
   * Having one underscore after dgts puts this name and the next two after every dgts__ name. A
   * second underscore (code 95) sorts before a letter such as p (code 112). Their values,
   * 2131165239 to 2131165241, continue the run without a break and end the dgts group at offset
   * 56.
   */
  public static final int dgts_pin_code_terms = 2131165239;

  public static final int dgts_verify = 2131165240;

  public static final int dgts_verifying = 2131165241;

  /**
   * The tw__ group begins at offset 57 (2131165242) and holds thirteen names, up to
   * tw__tweet_content_description at 2131165254. Two more tw__ names, favorite_tweet and
   * favorited_tweet, sit far away in the second block. Code that gathers every tw__ value by range
   * must look in both places.
   */
  public static final int tw__allow_btn_txt = 2131165242;

  public static final int tw__loading_tweet = 2131165243;

  public static final int tw__login_btn_txt = 2131165244;

  public static final int tw__not_now_btn_txt = 2131165245;

  public static final int tw__relative_date_format_long = 2131165246;

  public static final int tw__relative_date_format_short = 2131165247;

  public static final int tw__retweeted_by_format = 2131165248;

  public static final int tw__share_content_format = 2131165249;

  public static final int tw__share_email_desc = 2131165250;

  public static final int tw__share_email_title = 2131165251;

  public static final int tw__share_subject_format = 2131165252;

  public static final int tw__share_tweet = 2131165253;

  public static final int tw__tweet_content_description = 2131165254;

  /**
   * The com_facebook_ group takes offsets 70 through 94, which is 25 names, and it closes the
   * first block. Order follows the text after the prefix, so loginview_logged_in_as comes before
   * loginview_logged_in_using_facebook (a before u). A 26th name with this prefix,
   * tooltip_default, sits in the second block at 2131165316.
   */
  public static final int com_facebook_choose_friends = 2131165255;

  public static final int com_facebook_dialogloginactivity_ok_button = 2131165256;

  public static final int com_facebook_internet_permission_error_message = 2131165257;

  public static final int com_facebook_internet_permission_error_title = 2131165258;

  public static final int com_facebook_loading = 2131165259;

  public static final int com_facebook_loginview_cancel_action = 2131165260;

  public static final int com_facebook_loginview_log_in_button = 2131165261;

  public static final int com_facebook_loginview_log_out_action = 2131165262;

  public static final int com_facebook_loginview_log_out_button = 2131165263;

  public static final int com_facebook_loginview_logged_in_as = 2131165264;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2131165265;

  public static final int com_facebook_logo_content_description = 2131165266;

  public static final int com_facebook_nearby = 2131165267;

  public static final int com_facebook_picker_done_button_text = 2131165268;

  /**
   * The three placepicker subtitle names are ordered by the part where they differ: catetory,
   * format and were_here give 2131165269, 2131165270 and 2131165271. Callers must spell the name
   * exactly as declared. A different spelling fails to compile; it does not fall back to a nearby
   * value.
   */
  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165269;

  public static final int com_facebook_placepicker_subtitle_format = 2131165270;

  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165271;

  public static final int com_facebook_requesterror_password_changed = 2131165272;

  public static final int com_facebook_requesterror_permissions = 2131165273;

  public static final int com_facebook_requesterror_reconnect = 2131165274;

  public static final int com_facebook_requesterror_relogin = 2131165275;

  public static final int com_facebook_requesterror_web_login = 2131165276;

  public static final int com_facebook_usersettingsfragment_log_in_button = 2131165277;

  public static final int com_facebook_usersettingsfragment_logged_in = 2131165278;

  /**
   * Last value of the first block, 2131165279, at offset 94. The 13 abc_, 44 dgts, 13 tw__ and 25
   * com_facebook_ names add up to 95 constants, which fill offsets 0 through 94 with no gap.
   */
  public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165279;

  /**
   * From here to withdrawal_verify_account_line_one, values follow alphabetical order of the names
   * rather than declaration order. This constant and the next are the one place where the two orders
   * differ: 2131165281 is declared before 2131165280, because home_description sorts before
   * home_subtitle. Any code that walks these values in sequence gets the alphabetical order, not the
   * order written here.
   */
  public static final int abc_action_bar_home_subtitle_description_format = 2131165281;

  /**
   * Offset 95 is the first value after the grouped block, even though the name above holds 96 and
   * is written first. The two numbers differ, so both names can serve as separate case labels in
   * one switch.
   */
  public static final int abc_action_bar_home_description_format = 2131165280;

  /**
   * From here on, names of every prefix interleave in one alphabetical list. A name's value
   * therefore depends on where it falls among all second-block names, and its prefix says nothing
   * about its range.
   */
  public static final int abc_search_hint = 2131165282;

  public static final int abc_toolbar_collapse_description = 2131165283;

  public static final int alert = 2131165284;

  public static final int app_name = 2131165285;

  public static final int app_tray_title = 2131165286;

  public static final int app_version_label = 2131165287;

  public static final int available_balance = 2131165288;

  public static final int available_balance_explanation_classic = 2131165289;

  public static final int available_balance_explanation_pro = 2131165290;

  public static final int average_score = 2131165291;

  public static final int award_instructions = 2131165292;

  public static final int award_limiit_reached = 2131165293;

  public static final int award_suspended = 2131165294;

  public static final int award_user_limit_reached = 2131165295;

  public static final int award_value = 2131165296;

  public static final int balance_purchase_body = 2131165297;

  public static final int balance_purchase_title = 2131165298;

  public static final int balance_refund_body = 2131165299;

  public static final int balance_refund_success = 2131165300;

  public static final int balance_refund_title = 2131165301;

  public static final int bitcoin_address_label = 2131165302;

  public static final int bitplay_login = 2131165303;

  public static final int bitplay_tickets = 2131165304;

  public static final int bitplay_webview_activity_label = 2131165305;

  public static final int bits = 2131165306;

  public static final int block_button_label = 2131165307;

  public static final int blockchain_purchase_body = 2131165308;

  public static final int blockchain_purchase_title = 2131165309;

  public static final int blockchain_refund_body = 2131165310;

  public static final int blockchain_refund_success = 2131165311;

  public static final int blockchain_refund_title = 2131165312;

  public static final int bonus = 2131165313;

  public static final int bonuses = 2131165314;

  public static final int btc_received_toast = 2131165315;

  /**
   * This com_facebook_ name lands at 2131165316, between btc_received_toast and comming_soon,
   * because the second block sorts across prefixes. "btc" sorts before "com", and "com_" sorts
   * before "comm" because an underscore (code 95) comes before m (code 109).
   */
  public static final int com_facebook_tooltip_default = 2131165316;

  public static final int comming_soon = 2131165317;

  public static final int confirm_block_message = 2131165318;

  public static final int confirm_block_title = 2131165319;

  public static final int confirm_decline_challenge_message = 2131165320;

  public static final int confirm_decline_challenge_title = 2131165321;

  public static final int confirm_location_body = 2131165322;

  public static final int confirm_location_title = 2131165323;

  public static final int confirm_withdraw_text_fmt = 2131165324;

  public static final int confirm_withdraw_title = 2131165325;

  public static final int copied_to_clipboard = 2131165326;

  public static final int copy_to_clipboard = 2131165327;

  public static final int create_account = 2131165328;

  public static final int create_bitplay_account = 2131165329;

  public static final int current_balance = 2131165330;

  public static final int decline_challenge_button_label = 2131165331;

  public static final int deposit_funds_instructions_bottom = 2131165332;

  public static final int deposit_funds_instructions_top = 2131165333;

  public static final int device_location_label = 2131165334;

  /**
   * Five dgts__ names, 2131165335 to 2131165339, fall here between device_location_label and
   * dialog_app_updater_title, since "dev" sorts before "dgt" and "dgt" before "dia". With the 44
   * in the first block, the dgts prefix has 49 constants split across two separate ranges.
   */
  public static final int dgts__call_me = 2131165335;

  public static final int dgts__calling = 2131165336;

  public static final int dgts__country_spinner_format = 2131165337;

  public static final int dgts__terms_text_call_me = 2131165338;

  public static final int dgts__unsupported_operator_error = 2131165339;

  public static final int dialog_app_updater_title = 2131165340;

  public static final int dialog_deposit_title = 2131165341;

  public static final int dialog_opponent_header = 2131165342;

  public static final int dialog_purchase_tickets = 2131165343;

  public static final int dialog_settings_title = 2131165344;

  public static final int dialog_withdrawal_title = 2131165345;

  public static final int dlg_blockchain_refund_title = 2131165346;

  public static final int dlg_boday_getmainmenudataerror = 2131165347;

  /**
   * Body and title names for the same dialog are not a fixed distance apart.
   * dlg_body_confirm_logout (2131165348) and dlg_title_confirm_logout (2131165359) differ by 11.
   * dlg_body_login_error (2131165355) and dlg_title_login_error (2131165367) differ by 12. So one
   * value cannot be derived from the other; each must be named.
   */
  public static final int dlg_body_confirm_logout = 2131165348;

  public static final int dlg_body_confirm_purchase = 2131165349;

  public static final int dlg_body_confirm_refund = 2131165350;

  public static final int dlg_body_confirm_refund_blockchain = 2131165351;

  public static final int dlg_body_create_account_error = 2131165352;

  public static final int dlg_body_getuser_error = 2131165353;

  public static final int dlg_body_init_app_error = 2131165354;

  public static final int dlg_body_login_error = 2131165355;

  public static final int dlg_body_network_error = 2131165356;

  public static final int dlg_body_network_json_error = 2131165357;

  public static final int dlg_referral_links_coming_soon_body = 2131165358;

  public static final int dlg_title_confirm_logout = 2131165359;

  public static final int dlg_title_confirm_purchase = 2131165360;

  public static final int dlg_title_confirm_refund = 2131165361;

  public static final int dlg_title_create_account_error = 2131165362;

  public static final int dlg_title_get_tournaments_error = 2131165363;

  public static final int dlg_title_getmainmenudataerror = 2131165364;

  public static final int dlg_title_getuser_error = 2131165365;

  public static final int dlg_title_init_app_error = 2131165366;

  public static final int dlg_title_login_error = 2131165367;

  public static final int dlg_title_logout_error = 2131165368;

  public static final int dlg_title_network_error = 2131165369;

  public static final int dlg_title_network_json_error = 2131165370;

  public static final int dlg_title_purchase_tickets_balance = 2131165371;

  public static final int dlg_title_purchase_tickets_blockchain = 2131165372;

  public static final int dlg_title_refund_complete = 2131165373;

  public static final int dlg_title_refund_failed = 2131165374;

  public static final int dlg_title_refund_info_failed = 2131165375;

  public static final int dlg_title_ticket_award_failed = 2131165376;

  public static final int dlg_title_verify_account_error = 2131165377;

  public static final int download_indicator = 2131165378;

  public static final int edit_email_address_body = 2131165379;

  public static final int edit_email_address_title = 2131165380;

  public static final int edit_existing_password_body = 2131165381;

  public static final int edit_existing_password_hint = 2131165382;

  public static final int edit_existing_password_title = 2131165383;

  public static final int edit_password_body = 2131165384;

  public static final int edit_password_hint = 2131165385;

  public static final int edit_password_title = 2131165386;

  public static final int email_address = 2131165387;

  public static final int email_label = 2131165388;

  public static final int empty_form_field = 2131165389;

  public static final int empty_view_friends_body_text = 2131165390;

  public static final int empty_view_friends_search_text = 2131165391;

  public static final int enable_music_desc = 2131165392;

  public static final int enable_music_label = 2131165393;

  public static final int enable_notifications_desc = 2131165394;

  public static final int enable_notifications_label = 2131165395;

  public static final int enable_sounds_desc = 2131165396;

  public static final int enable_sounds_label = 2131165397;

  public static final int enter_challenge_button_label = 2131165398;

  public static final int entry_fee = 2131165399;

  public static final int entry_fee_format = 2131165400;

  public static final int entry_fee_label = 2131165401;

  public static final int entry_fee_tickets_label = 2131165402;

  public static final int err_body_insufficient_funds = 2131165403;

  public static final int err_file_upload_error = 2131165404;

  public static final int err_invalid_amount = 2131165405;

  public static final int err_invalid_bitcoin_address = 2131165406;

  public static final int err_match_field_mismatch = 2131165407;

  public static final int err_no_email_client = 2131165408;

  public static final int err_no_email_client_share = 2131165409;

  public static final int err_no_facebook_session = 2131165410;

  public static final int err_no_loc_services = 2131165411;

  public static final int err_no_mock_loc_services = 2131165412;

  public static final int err_no_sms_client = 2131165413;

  public static final int err_null_facebook_token = 2131165414;

  public static final int err_open_loc_services = 2131165415;

  public static final int err_password_mismatch = 2131165416;

  public static final int err_restricted_state = 2131165417;

  public static final int err_seeking_location = 2131165418;

  public static final int err_seeking_location_expired = 2131165419;

  /**
   * The err_title_ names form one unbroken run of 22 values, from 2131165420 to 2131165441,
   * because they share that prefix. The matching message names lie below at uneven distances.
   * err_no_email_client (2131165408) is 20 below its title, while err_no_loc_services (2131165411)
   * is 18 below its title.
   */
  public static final int err_title_available_balance_error = 2131165420;

  public static final int err_title_block_user = 2131165421;

  public static final int err_title_deposit_address_error = 2131165422;

  public static final int err_title_end_game = 2131165423;

  public static final int err_title_enter_tournament = 2131165424;

  public static final int err_title_facebook_login_error = 2131165425;

  public static final int err_title_head_to_head = 2131165426;

  public static final int err_title_insufficient_funds = 2131165427;

  public static final int err_title_no_email_client = 2131165428;

  public static final int err_title_no_loc_services = 2131165429;

  public static final int err_title_no_mock_loc_services = 2131165430;

  public static final int err_title_no_sms_client = 2131165431;

  public static final int err_title_rate_app_error = 2131165432;

  public static final int err_title_referral_link = 2131165433;

  public static final int err_title_refund_bitcoin_blockchain = 2131165434;

  public static final int err_title_reset_password = 2131165435;

  public static final int err_title_restricted_state = 2131165436;

  public static final int err_title_seeking_location = 2131165437;

  public static final int err_title_set_username_error = 2131165438;

  public static final int err_title_start_game = 2131165439;

  public static final int err_title_there_is_problem = 2131165440;

  public static final int err_title_withdraw_bitcoin = 2131165441;

  /**
   * The next constant is 2131165444, so 2131165443 belongs to no name in this class. Code that
   * maps a value back to a name, or that indexes a table by value minus 2131165185, must allow
   * this one slot to stay empty.
   */
  public static final int err_zero_length_username_or_email = 2131165442;

  /**
   * First value after the empty slot. 2131165444 minus 2131165185 is offset 259, while only 258
   * constants come before it (95 in the first block plus 163 from 2131165280 to 2131165442).
   */
  public static final int facebook_login = 2131165444;

  public static final int fb_posted = 2131165445;

  public static final int fb_publish_cancelled = 2131165446;

  public static final int fb_publish_error = 2131165447;

  /**
   * The place names do not run in place order. first_place_label is 2131165448, fourth_place_label
   * is 2131165454, second_place_label is 2131165523 and third_place_label is 2131165536. A place
   * number therefore cannot be turned into one of these values by adding it to a base. Each
   * _suffix name sits exactly one above its _label.
   */
  public static final int first_place_label = 2131165448;

  public static final int first_place_suffix = 2131165449;

  public static final int forgot_password_instructions = 2131165450;

  public static final int forgot_password_link = 2131165451;

  public static final int formatted_score = 2131165452;

  public static final int formatted_win_amount = 2131165453;

  public static final int fourth_place_label = 2131165454;

  public static final int fourth_place_suffix = 2131165455;

  public static final int fraud_ban = 2131165456;

  public static final int fraud_warning = 2131165457;

  public static final int free_bitcoin_body = 2131165458;

  public static final int free_bitcoin_title = 2131165459;

  public static final int get_support_body = 2131165460;

  public static final int get_support_title = 2131165461;

  public static final int head_to_head_title = 2131165462;

  /**
   * The fourteen icon_ names fill 2131165463 to 2131165476 in name order, from icon_bitcoin to
   * icon_times, with no other name between them.
   */
  public static final int icon_bitcoin = 2131165463;

  public static final int icon_bullhorn = 2131165464;

  public static final int icon_frown = 2131165465;

  public static final int icon_gavel = 2131165466;

  public static final int icon_globe = 2131165467;

  public static final int icon_list = 2131165468;

  public static final int icon_pencil = 2131165469;

  public static final int icon_picture = 2131165470;

  public static final int icon_question_circle = 2131165471;

  public static final int icon_referral_dialog = 2131165472;

  public static final int icon_send = 2131165473;

  public static final int icon_smile = 2131165474;

  public static final int icon_ticket = 2131165475;

  public static final int icon_times = 2131165476;

  public static final int image_source = 2131165477;

  public static final int kit_name = 2131165478;

  public static final int lab_cancel = 2131165479;

  public static final int lab_capture_video = 2131165480;

  public static final int lab_choose_from_gallery = 2131165481;

  public static final int lab_choose_option = 2131165482;

  public static final int lab_ok = 2131165483;

  public static final int lab_take_picture = 2131165484;

  public static final int login = 2131165485;

  public static final int maybe_later_button_label = 2131165486;

  public static final int no_result_found = 2131165487;

  public static final int no_tickets_to_refund_1 = 2131165488;

  public static final int no_tickets_to_refund_2 = 2131165489;

  public static final int no_tournament_results = 2131165490;

  public static final int password = 2131165491;

  public static final int password_desc = 2131165492;

  public static final int password_label = 2131165493;

  public static final int password_mismatch = 2131165494;

  public static final int password_successfully_changed = 2131165495;

  public static final int place_label = 2131165496;

  public static final int prize_format = 2131165497;

  public static final int prizes = 2131165498;

  public static final int profile_pic_desc = 2131165499;

  public static final int profile_pic_label = 2131165500;

  public static final int purchase_tickets_balance_instructions_top = 2131165501;

  public static final int purchase_tickets_blockchain_instructions_bottom = 2131165502;

  public static final int purchase_tickets_blockchain_instructions_bottom_2 = 2131165503;

  public static final int purchase_tickets_blockchain_instructions_top = 2131165504;

  public static final int rate_app_body = 2131165505;

  public static final int rate_app_btn_maybe_later = 2131165506;

  public static final int rate_app_btn_no_thanks = 2131165507;

  public static final int rate_app_btn_rate = 2131165508;

  public static final int rate_app_title = 2131165509;

  public static final int referral_dialog_title = 2131165510;

  public static final int refund_bitplay_tickets = 2131165511;

  public static final int refund_blockchain_instructions = 2131165512;

  public static final int refund_purchase_body = 2131165513;

  public static final int refund_purchase_title = 2131165514;

  public static final int reset_bitplay_password = 2131165515;

  public static final int reset_link_sent = 2131165516;

  public static final int reset_password = 2131165517;

  public static final int reset_password_button_label = 2131165518;

  public static final int retype_password = 2131165519;

  public static final int same_login_credentials = 2131165520;

  public static final int score_to_beat = 2131165521;

  public static final int search_for_opponent_hint = 2131165522;

  public static final int second_place_label = 2131165523;

  public static final int second_place_suffix = 2131165524;

  public static final int select_username_label = 2131165525;

  public static final int send_format = 2131165526;

  public static final int set_bitplay_username = 2131165527;

  public static final int set_username = 2131165528;

  public static final int software_up_to_date = 2131165529;

  public static final int software_up_to_date_title = 2131165530;

  public static final int terms_and_conditions_agreement = 2131165531;

  public static final int terms_and_conditions_link = 2131165532;

  public static final int text_edit_hint = 2131165533;

  public static final int text_invite_header = 2131165534;

  public static final int text_invite_subheader = 2131165535;

  public static final int third_place_label = 2131165536;

  public static final int third_place_suffix = 2131165537;

  /**
   * The nine ticket_ amounts sort as text, not as numbers. ticket_1, ticket_10, ticket_100,
   * ticket_1000, ticket_20, ticket_200, ticket_5, ticket_50 and ticket_500 take 2131165538 to
   * 2131165546. For example, ticket_1000 gets 2131165541, one below ticket_20 at 2131165542,
   * because the character 1 comes before 2. Value order cannot rank ticket amounts.
   */
  public static final int ticket_1 = 2131165538;

  public static final int ticket_10 = 2131165539;

  public static final int ticket_100 = 2131165540;

  public static final int ticket_1000 = 2131165541;

  public static final int ticket_20 = 2131165542;

  public static final int ticket_200 = 2131165543;

  public static final int ticket_5 = 2131165544;

  public static final int ticket_50 = 2131165545;

  public static final int ticket_500 = 2131165546;

  public static final int ticket_award_verify_account_line_one = 2131165547;

  /**
   * ticket_plural (2131165548) and ticket_singular (2131165553) are four values apart, with
   * ticket_price_total, the two purchase_success names and ticket_quantity between them, because p
   * sorts before s. Code that chooses between the two forms has to reference each one by name.
   */
  public static final int ticket_plural = 2131165548;

  public static final int ticket_price_total = 2131165549;

  public static final int ticket_purchase_success = 2131165550;

  public static final int ticket_purchase_success_title = 2131165551;

  public static final int ticket_quantity = 2131165552;

  public static final int ticket_singular = 2131165553;

  public static final int tickets_instructions = 2131165554;

  public static final int tournament_results_dialog_title = 2131165555;

  public static final int tournament_results_title = 2131165556;

  public static final int tournament_summary = 2131165557;

  /**
   * The last two tw__ names take 2131165558 and 2131165559. "favorite_" sorts before "favorited"
   * because an underscore (code 95) comes before d (code 100). Both follow tournament_summary
   * because "to" sorts before "tw".
   */
  public static final int tw__favorite_tweet = 2131165558;

  public static final int tw__favorited_tweet = 2131165559;

  public static final int unexpected_error = 2131165560;

  public static final int username = 2131165561;

  public static final int username_must_be_six = 2131165562;

  public static final int username_or_email = 2131165563;

  public static final int verified_account_header = 2131165564;

  public static final int verified_account_line_one = 2131165565;

  public static final int verified_account_line_two = 2131165566;

  public static final int verified_duplicate_phone_number = 2131165567;

  public static final int verify_account = 2131165568;

  public static final int verify_account_desc = 2131165569;

  public static final int verify_account_header = 2131165570;

  public static final int verify_account_label = 2131165571;

  public static final int verify_account_line_two = 2131165572;

  public static final int verify_your_account = 2131165573;

  public static final int versus = 2131165574;

  public static final int waiting_for_opponent = 2131165575;

  public static final int webview_my_account_title = 2131165576;

  public static final int webview_terms_title = 2131165577;

  public static final int winner_gets = 2131165578;

  public static final int withdraw_funds_success_text = 2131165579;

  public static final int withdraw_funds_success_title = 2131165580;

  public static final int withdraw_to_address = 2131165581;

  /**
   * This and the next constant close the alphabetical list. The withdraw_ names above come first
   * because, after "withdraw", an underscore (code 95) sorts before a (code 97).
   */
  public static final int withdrawal_amount = 2131165582;

  /**
   * Last value in alphabetical order, 2131165583. Counting from 2131165185 with the one skipped
   * value gives the 398 constants declared up to here.
   */
  public static final int withdrawal_verify_account_line_one = 2131165583;

  /**
   * Settings of the host app, set into the SDK by Manager: the support e-mail address, the
   * terms page and the app's instance code. They follow the last value above.
   */
  public static final int support_email = 2131165584;
  /**
   * The value is one above support_email and one below app_instance_code. The tail is not
   * alphabetical (support, terms, app), so values here follow declaration order.
   */
  public static final int terms_url = 2131165585;
  /**
   * Offset 401 is the top of the range. Any int above 2131165586 or below 2131165185, and the
   * single value 2131165443, matches no constant in this class.
   */
  public static final int app_instance_code = 2131165586;
}
