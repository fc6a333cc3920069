/*
 * Declares named int id constants, numbered from 2130968576 and rising by one with each
 * declaration through 2130968668, so each entry's value is the base plus its position. For
 * example, bitplay_dialog_login is at position 36 and holds 2130968612. This whole range lies
 * above every DrawableIds value and below every MiscIds value, so no value here repeats one in
 * either class.
 */
package today.bitplay.sdk;

/**
 * Like the other id classes, it is final and has only public static final int members. Readers get
 * the values inlined at compile time, and reading one does not trigger initialization of this
 * class.
 */
public final class LayoutIds
{
    /**
     * Declarations are in name order and value order at once, so sorting by either gives the same
     * sequence. The abc_ entries take positions 0 to 24.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The bitplay_ entries start at 2130968601 (position 25) and end with
     * bitplay_view_referral_progam_rule at 2130968635. Within them, the bitplay_dialog_ names run
     * from bitplay_dialog_app_updater at 2130968605 to bitplay_dialog_withdrawal at 2130968632.
     */
    public static final int bitplay_activity_app_update = 2130968601;
    public static final int bitplay_activity_webview = 2130968602;
    public static final int bitplay_adapter_opponent_grid_item = 2130968603;
    public static final int bitplay_app_tray_item = 2130968604;
    public static final int bitplay_dialog_app_updater = 2130968605;
    public static final int bitplay_dialog_auth = 2130968606;
    public static final int bitplay_dialog_award_notification = 2130968607;
    public static final int bitplay_dialog_confirm = 2130968608;
    public static final int bitplay_dialog_create_account = 2130968609;
    public static final int bitplay_dialog_deposit = 2130968610;
    public static final int bitplay_dialog_head_to_head = 2130968611;
    public static final int bitplay_dialog_login = 2130968612;
    public static final int bitplay_dialog_main_menu = 2130968613;
    public static final int bitplay_dialog_message = 2130968614;
    public static final int bitplay_dialog_opponent = 2130968615;
    public static final int bitplay_dialog_purchase_tickets_balance = 2130968616;
    public static final int bitplay_dialog_purchase_tickets_blockchain = 2130968617;
    public static final int bitplay_dialog_rate_app = 2130968618;
    public static final int bitplay_dialog_referral_link = 2130968619;
    public static final int bitplay_dialog_refund_tickets = 2130968620;
    public static final int bitplay_dialog_refund_tickets_blockchain = 2130968621;
    public static final int bitplay_dialog_reset_password = 2130968622;
    public static final int bitplay_dialog_set_username = 2130968623;
    public static final int bitplay_dialog_settings = 2130968624;
    public static final int bitplay_dialog_text_edit = 2130968625;
    public static final int bitplay_dialog_ticket_bonus = 2130968626;
    public static final int bitplay_dialog_tickets = 2130968627;
    public static final int bitplay_dialog_tournament = 2130968628;
    public static final int bitplay_dialog_tournament_result = 2130968629;
    public static final int bitplay_dialog_verify_account = 2130968630;
    public static final int bitplay_dialog_webview = 2130968631;
    public static final int bitplay_dialog_withdrawal = 2130968632;
    public static final int bitplay_main_menu_button = 2130968633;
    public static final int bitplay_profile_pic_chooser = 2130968634;
    public static final int bitplay_view_referral_progam_rule = 2130968635;
    /**
     * The com_facebook_ entries hold 2130968636 through 2130968650. Unlike in DrawableIds, every
     * com_facebook_ name in this class lies in this one run.
     */
    public static final int com_facebook_friendpickerfragment = 2130968636;
    public static final int com_facebook_login_activity_layout = 2130968637;
    public static final int com_facebook_picker_activity_circle_row = 2130968638;
    public static final int com_facebook_picker_checkbox = 2130968639;
    public static final int com_facebook_picker_image = 2130968640;
    public static final int com_facebook_picker_list_row = 2130968641;
    public static final int com_facebook_picker_list_section_header = 2130968642;
    public static final int com_facebook_picker_search_box = 2130968643;
    public static final int com_facebook_picker_title_bar = 2130968644;
    public static final int com_facebook_picker_title_bar_stub = 2130968645;
    public static final int com_facebook_placepickerfragment = 2130968646;
    public static final int com_facebook_placepickerfragment_list_row = 2130968647;
    public static final int com_facebook_search_bar_layout = 2130968648;
    public static final int com_facebook_tooltip_bubble = 2130968649;
    public static final int com_facebook_usersettingsfragment = 2130968650;
    /**
     * The dgts__ entries follow at 2130968651 through 2130968657.
     */
    public static final int dgts__activity_confirmation = 2130968651;
    public static final int dgts__activity_contacts = 2130968652;
    public static final int dgts__activity_failure = 2130968653;
    public static final int dgts__activity_phone_number = 2130968654;
    public static final int dgts__activity_pin_code = 2130968655;
    public static final int dgts__country_row = 2130968656;
    public static final int dgts__state_button = 2130968657;
    /**
     * These three select_dialog_ names and support_simple_spinner_dropdown_item sit between the
     * dgts__ and tw__ runs purely by name order, at 2130968658 through 2130968661.
     */
    public static final int select_dialog_item_material = 2130968658;
    public static final int select_dialog_multichoice_material = 2130968659;
    public static final int select_dialog_singlechoice_material = 2130968660;
    public static final int support_simple_spinner_dropdown_item = 2130968661;
    /**
     * The tw__ entries take 2130968662 through 2130968666.
     */
    public static final int tw__action_bar = 2130968662;
    public static final int tw__activity_oauth = 2130968663;
    public static final int tw__activity_share_email = 2130968664;
    public static final int tw__tweet = 2130968665;
    public static final int tw__tweet_compact = 2130968666;
    public static final int view_flipmeter_spinner = 2130968667;
    /**
     * Last and highest value, 2130968668, equal to 2130968576 plus its position, 92. A constant
     * added after it would take 2130968669 to keep the sequence unbroken.
     */
    public static final int widget_flipmeter = 2130968668;
}
