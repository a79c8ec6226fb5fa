/*
 * Lists the app's string resource ids as static int constants, one per name, for code that needs a
 * string by id. The values rise in the same order as the alphabetically sorted names, but with
 * gaps, so they form sorted runs rather than one unbroken range.
 */
package app.res;

/**
 * Has only static fields and cannot be subclassed; each field is a compile-time constant, so javac
 * copies its value into every class that reads it, and a changed number only reaches classes that
 * are recompiled.
 */
public final class StringResources {
    /**
     * The abc_ group is one unbroken run of 27 ids, 2131820544 through 2131820570, one per line in
     * the order shown.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The first gap: 2131820570 jumps to 2131820574, so no id here should be found by adding an
     * offset to another one.
     */
    public static final int app_name = 2131820574;
    public static final int appbar_scrolling_view_behavior = 2131820575;
    public static final int bottom_sheet_behavior = 2131820578;
    public static final int character_counter_content_description = 2131820580;
    public static final int character_counter_overflowed_content_description = 2131820581;
    public static final int character_counter_pattern = 2131820582;
    public static final int chip_text = 2131820583;
    public static final int clear_text_end_icon_content_description = 2131820584;
    /**
     * The eighteen common_ names from here through common_signin_button_text_long are contiguous,
     * 2131820586 through 2131820603, including common_open_on_phone and the two sign-in entries.
     */
    public static final int common_google_play_services_enable_button = 2131820586;
    public static final int common_google_play_services_enable_text = 2131820587;
    public static final int common_google_play_services_enable_title = 2131820588;
    public static final int common_google_play_services_install_button = 2131820589;
    public static final int common_google_play_services_install_text = 2131820590;
    public static final int common_google_play_services_install_title = 2131820591;
    public static final int common_google_play_services_notification_channel_name = 2131820592;
    public static final int common_google_play_services_notification_ticker = 2131820593;
    public static final int common_google_play_services_unknown_issue = 2131820594;
    public static final int common_google_play_services_unsupported_text = 2131820595;
    public static final int common_google_play_services_update_button = 2131820596;
    public static final int common_google_play_services_update_text = 2131820597;
    public static final int common_google_play_services_update_title = 2131820598;
    public static final int common_google_play_services_updating_text = 2131820599;
    public static final int common_google_play_services_wear_update_text = 2131820600;
    public static final int common_open_on_phone = 2131820601;
    public static final int common_signin_button_text = 2131820602;
    public static final int common_signin_button_text_long = 2131820603;
    /**
     * Mixed-case names sort among the lower-case ones, so contactusTitle sits before copy and
     * keeps the lower id.
     */
    public static final int contactusTitle = 2131820605;
    public static final int copy = 2131820606;
    public static final int cpb_default_rotation_speed = 2131820608;
    public static final int cpb_default_sweep_speed = 2131820609;
    /**
     * The widest breaks sit around here: 2131820609 to 2131820627 before this line and 2131820627
     * to 2131820679 after it.
     */
    public static final int email_label = 2131820627;
    public static final int expand_button_title = 2131820679;
    public static final int fab_transformation_scrim_behavior = 2131820680;
    public static final int fab_transformation_sheet_behavior = 2131820681;
    public static final int font_preview_string = 2131820683;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820691;
    public static final int hl_search_hint = 2131820692;
    public static final int hl_search_label = 2131820693;
    public static final int hl_search_title = 2131820694;
    public static final int icon_content_description = 2131820695;
    public static final int key_iv = 2131820697;
    /**
     * The ten language ids from languageArabic to languageUrdu form a run with no gaps, 2131820698
     * through 2131820707, in the same alphabetical order as their names.
     */
    public static final int languageArabic = 2131820698;
    public static final int languageBengali = 2131820699;
    public static final int languageDefault = 2131820700;
    public static final int languageEnglish = 2131820701;
    public static final int languageGujarati = 2131820702;
    public static final int languageHindi = 2131820703;
    public static final int languageMalayalam = 2131820704;
    public static final int languageTamil = 2131820705;
    public static final int languageTransliteration = 2131820706;
    public static final int languageUrdu = 2131820707;
    public static final int mtrl_chip_close_icon_content_description = 2131820708;
    public static final int not_set = 2131820711;
    public static final int password_toggle_content_description = 2131820713;
    public static final int path_password_eye = 2131820714;
    public static final int path_password_eye_mask_strike_through = 2131820715;
    public static final int path_password_eye_mask_visible = 2131820716;
    public static final int path_password_strike_through = 2131820717;
    /**
     * After the path_ entries the values skip from 2131820717 to 2131820740.
     */
    public static final int preference_copied = 2131820740;
    public static final int search_hint = 2131820746;
    public static final int search_menu_title = 2131820747;
    public static final int select_langugage = 2131820748;
    /**
     * Like every field here, server_url is an int id, not the text itself; the string has to be
     * fetched by this id.
     */
    public static final int server_url = 2131820751;
    public static final int status_bar_notification_info_overflow = 2131820753;
    public static final int summary_collapsed_preference_list = 2131820759;
    public static final int tel_label = 2131820768;
    public static final int title_about_app = 2131820770;
    public static final int title_change_language = 2131820774;
    public static final int title_go_to_page = 2131820775;
    /**
     * The title_nav_ ids are not contiguous: 2131820778 and 2131820784 are absent between them
     * even though the names sit together.
     */
    public static final int title_nav_change_language = 2131820776;
    public static final int title_nav_contact_us = 2131820777;
    public static final int title_nav_help = 2131820779;
    public static final int title_nav_our_apps = 2131820780;
    public static final int title_nav_rate_app = 2131820781;
    public static final int title_nav_settings = 2131820782;
    public static final int title_nav_share_app = 2131820783;
    public static final int title_nav_visit_website = 2131820785;
    public static final int unicodeviewer_db_class = 2131820789;
    /**
     * The v7_preference_ pair are adjacent values, off at 2131820791 and on at 2131820792, and are
     * the highest ids in the class.
     */
    public static final int v7_preference_off = 2131820791;
    public static final int v7_preference_on = 2131820792;
}
