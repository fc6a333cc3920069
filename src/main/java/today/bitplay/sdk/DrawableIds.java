/*
 * Declares named int id constants so other code can refer to an id by name instead of by its raw
 * number. The class has no methods or state: every member is a public static final int, so each
 * read is a compile-time constant that javac copies into the class that reads it. Values start at
 * 2130837504 and rise by one with each declaration, except for a single step of two after
 * fivestar. Every value in the class is therefore distinct, and the highest, 2130837717, belongs
 * to the last declaration.
 */
package today.bitplay.sdk;

/**
 * Final and made only of constants, so it is used through static field reads rather than through
 * instances. Each constant is inlined into its readers at compile time, so a changed value here
 * reaches a calling class only after that class is recompiled as well. Because the values are
 * distinct, any of these names can serve as a case label in the same switch without a
 * duplicate-label compile error.
 */
public final class DrawableIds
{
    /**
     * First and lowest value. The abc_ entries that follow run in name order up to
     * abc_textfield_search_material, each one above the previous. An entry's value therefore
     * equals 2130837504 plus its position; abc_btn_check_material, at position 2, holds
     * 2130837506.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The abc_ run ends at 2130837562, and the remaining names continue the same sequence from
     * 2130837563, so ordering by value keeps every abc_ entry ahead of all the others.
     */
    public static final int badge_ifaux = 2130837563;
    public static final int bg_beige = 2130837564;
    public static final int bg_twitter_auth_btn = 2130837565;
    /**
     * The bitplay_ entries have no range of their own; they take the next values in name order,
     * from 2130837566 to 2130837570.
     */
    public static final int bitplay_bg_app_tray = 2130837566;
    public static final int bitplay_dialog_error_background = 2130837567;
    public static final int bitplay_dialog_light_background = 2130837568;
    public static final int bitplay_logo = 2130837569;
    public static final int bitplay_logo_wide = 2130837570;
    public static final int coinjumper_logo = 2130837571;
    /**
     * Starts a consecutive run of com_facebook_ names from 2130837572 through 2130837611. One more
     * com_facebook_ constant is declared at the end of the class with 2130837717, so a range check
     * over this run alone misses a name with that prefix.
     */
    public static final int com_facebook_button_blue = 2130837572;
    public static final int com_facebook_button_blue_focused = 2130837573;
    public static final int com_facebook_button_blue_normal = 2130837574;
    public static final int com_facebook_button_blue_pressed = 2130837575;
    public static final int com_facebook_button_check = 2130837576;
    public static final int com_facebook_button_check_off = 2130837577;
    public static final int com_facebook_button_check_on = 2130837578;
    public static final int com_facebook_button_grey_focused = 2130837579;
    public static final int com_facebook_button_grey_normal = 2130837580;
    public static final int com_facebook_button_grey_pressed = 2130837581;
    public static final int com_facebook_close = 2130837582;
    public static final int com_facebook_inverse_icon = 2130837583;
    public static final int com_facebook_list_divider = 2130837584;
    public static final int com_facebook_list_section_header_background = 2130837585;
    public static final int com_facebook_loginbutton_silver = 2130837586;
    public static final int com_facebook_logo = 2130837587;
    public static final int com_facebook_picker_item_background = 2130837588;
    public static final int com_facebook_picker_list_focused = 2130837589;
    public static final int com_facebook_picker_list_longpressed = 2130837590;
    public static final int com_facebook_picker_list_pressed = 2130837591;
    public static final int com_facebook_picker_list_selector = 2130837592;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837593;
    public static final int com_facebook_picker_list_selector_disabled = 2130837594;
    public static final int com_facebook_picker_magnifier = 2130837595;
    public static final int com_facebook_picker_top_button = 2130837596;
    public static final int com_facebook_place_default_icon = 2130837597;
    public static final int com_facebook_profile_default_icon = 2130837598;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837599;
    public static final int com_facebook_profile_picture_blank_square = 2130837600;
    public static final int com_facebook_tooltip_black_background = 2130837601;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837602;
    public static final int com_facebook_tooltip_black_topnub = 2130837603;
    public static final int com_facebook_tooltip_black_xout = 2130837604;
    public static final int com_facebook_tooltip_blue_background = 2130837605;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837606;
    public static final int com_facebook_tooltip_blue_topnub = 2130837607;
    public static final int com_facebook_tooltip_blue_xout = 2130837608;
    public static final int com_facebook_top_background = 2130837609;
    public static final int com_facebook_top_button = 2130837610;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837611;
    /**
     * Lower and upper variants are declared as adjacent pairs, lower first, so each upper value is
     * its lower value plus one, as with 2130837612 and 2130837613 here.
     */
    public static final int decimal_lower = 2130837612;
    public static final int decimal_upper = 2130837613;
    /**
     * The dgts__ entries, with a double underscore, occupy 2130837614 through 2130837623 and sort
     * before the digit_ names that follow.
     */
    public static final int dgts__addressbook_header = 2130837614;
    public static final int dgts__digits_btn = 2130837615;
    public static final int dgts__digits_btn_default = 2130837616;
    public static final int dgts__digits_btn_pressed = 2130837617;
    public static final int dgts__ic_success = 2130837618;
    public static final int dgts__login_header = 2130837619;
    public static final int dgts__logo = 2130837620;
    public static final int dgts__logo_name = 2130837621;
    public static final int dgts__spinner_dark = 2130837622;
    public static final int dgts__spinner_light = 2130837623;
    /**
     * Ten digit pairs follow in numeric order, so for a digit n the shown values give
     * digit_n_lower = 2130837624 + 2n and digit_n_upper one more. For n = 7 that is 2130837638 and
     * 2130837639, matching digit_7_lower and digit_7_upper below; the formula holds only for n
     * from 0 to 9.
     */
    public static final int digit_0_lower = 2130837624;
    public static final int digit_0_upper = 2130837625;
    public static final int digit_1_lower = 2130837626;
    public static final int digit_1_upper = 2130837627;
    public static final int digit_2_lower = 2130837628;
    public static final int digit_2_upper = 2130837629;
    public static final int digit_3_lower = 2130837630;
    public static final int digit_3_upper = 2130837631;
    public static final int digit_4_lower = 2130837632;
    public static final int digit_4_upper = 2130837633;
    public static final int digit_5_lower = 2130837634;
    public static final int digit_5_upper = 2130837635;
    public static final int digit_6_lower = 2130837636;
    public static final int digit_6_upper = 2130837637;
    public static final int digit_7_lower = 2130837638;
    public static final int digit_7_upper = 2130837639;
    public static final int digit_8_lower = 2130837640;
    public static final int digit_8_upper = 2130837641;
    public static final int digit_9_lower = 2130837642;
    public static final int digit_9_upper = 2130837643;
    public static final int fivestar = 2130837644;
    /**
     * The value here is two above fivestar (2130837644 to 2130837646), the only place in the class
     * where consecutive declarations differ by more than one. Position-based arithmetic from the
     * first entry is one short from here on: head_to_head_challenge sits at position 141 but holds
     * 2130837504 + 142.
     */
    public static final int head_to_head_challenge = 2130837646;
    public static final int ic_action_bitcoin_symbol = 2130837647;
    public static final int ic_action_bitcoin_symbol_halo_light = 2130837648;
    public static final int ic_action_check = 2130837649;
    public static final int ic_action_deposit = 2130837650;
    public static final int ic_action_head_to_head = 2130837651;
    public static final int ic_action_ticket = 2130837652;
    public static final int ic_action_tournament = 2130837653;
    public static final int ic_action_wallet = 2130837654;
    public static final int ic_action_withdraw = 2130837655;
    /**
     * The ic_fa_ names take 2130837656 through 2130837685. Numbered names such as ic_fa_trophy_1
     * to ic_fa_trophy_3 are separate constants whose values happen to follow ic_fa_trophy
     * consecutively.
     */
    public static final int ic_fa_bank = 2130837656;
    public static final int ic_fa_camera = 2130837657;
    public static final int ic_fa_check_circle_o = 2130837658;
    public static final int ic_fa_circle_o = 2130837659;
    public static final int ic_fa_copy = 2130837660;
    public static final int ic_fa_envelope_o = 2130837661;
    public static final int ic_fa_external_link_square = 2130837662;
    public static final int ic_fa_facebook = 2130837663;
    public static final int ic_fa_facebook_square = 2130837664;
    public static final int ic_fa_file_image_o = 2130837665;
    public static final int ic_fa_gears = 2130837666;
    public static final int ic_fa_group = 2130837667;
    public static final int ic_fa_pencil = 2130837668;
    public static final int ic_fa_qrcode = 2130837669;
    public static final int ic_fa_question = 2130837670;
    public static final int ic_fa_question_circle = 2130837671;
    public static final int ic_fa_rotate_left = 2130837672;
    public static final int ic_fa_search = 2130837673;
    public static final int ic_fa_sign_in = 2130837674;
    public static final int ic_fa_sign_out = 2130837675;
    public static final int ic_fa_th_list = 2130837676;
    public static final int ic_fa_times = 2130837677;
    public static final int ic_fa_trophy = 2130837678;
    public static final int ic_fa_trophy_1 = 2130837679;
    public static final int ic_fa_trophy_2 = 2130837680;
    public static final int ic_fa_trophy_3 = 2130837681;
    public static final int ic_fa_twitter = 2130837682;
    public static final int ic_fa_user = 2130837683;
    public static final int ic_fa_users = 2130837684;
    public static final int ic_fa_wechat = 2130837685;
    public static final int ic_tweet_action_inline_favorite = 2130837686;
    public static final int ic_tweet_action_inline_favorite_on = 2130837687;
    public static final int ic_tweet_action_inline_share = 2130837688;
    public static final int icon = 2130837689;
    public static final int not_verified = 2130837690;
    public static final int progress_dark = 2130837691;
    public static final int progress_light = 2130837692;
    public static final int tickets = 2130837693;
    /**
     * The tw__ names take 2130837694 through 2130837715. They are not contiguous with the other
     * prefixed runs, because unprefixed names such as icon and tickets sort in between.
     */
    public static final int tw__bg_tweet = 2130837694;
    public static final int tw__bg_tweet_compact = 2130837695;
    public static final int tw__favorite_action = 2130837696;
    public static final int tw__ic_logo_blue = 2130837697;
    public static final int tw__ic_logo_default = 2130837698;
    public static final int tw__ic_logo_white = 2130837699;
    public static final int tw__ic_retweet_dark = 2130837700;
    public static final int tw__ic_retweet_light = 2130837701;
    public static final int tw__ic_tweet_photo_error_dark = 2130837702;
    public static final int tw__ic_tweet_photo_error_light = 2130837703;
    public static final int tw__ic_tweet_verified = 2130837704;
    public static final int tw__login_btn = 2130837705;
    public static final int tw__login_btn_default = 2130837706;
    public static final int tw__login_btn_default_light = 2130837707;
    public static final int tw__login_btn_disabled = 2130837708;
    public static final int tw__login_btn_light = 2130837709;
    public static final int tw__login_btn_pressed = 2130837710;
    public static final int tw__login_btn_pressed_light = 2130837711;
    public static final int tw__login_btn_text_color_light = 2130837712;
    public static final int tw__share_action = 2130837713;
    public static final int tw__share_email_header = 2130837714;
    public static final int tw__transparent = 2130837715;
    public static final int verified = 2130837716;
    /**
     * Declared last and out of name order, it holds the highest value, one above verified, so
     * values in this class follow declaration order rather than name order. A constant added after
     * it would take 2130837718 to keep the values distinct and rising.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837717;
}
