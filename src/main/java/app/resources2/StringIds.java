/*
 * Holds string resource ids as public static int fields, one per string name. Most fields are
 * fixed integer literals. The last ten are copied from the generated R.string class when StringIds
 * is first initialized. There are no methods: callers read a field and use the int directly.
 * Because the fields are static and not final, every reader shares one set of values, and a write
 * to any field changes what all later reads return.
 */
package app.resources2;

/**
 * Abstract with no constructor or methods, so it is never created with new and only serves as a
 * holder of static fields. The fields are not final. Their values are therefore read at run time
 * rather than inlined into the calling code, and Java rejects them as switch case labels or
 * annotation values, which need constant expressions.
 */
public abstract class StringIds {
    /**
     * Down this list the values grow as the names advance in character-code order:
     * about_pdf_scanner (2131886107) comes before access_camera (2131886108) because 'b' precedes
     * 'c'.
     */
    public static int about_pdf_scanner = 2131886107;
    public static int access_camera = 2131886108;
    public static int access_camera_memory = 2131886109;
    public static int access_from_system = 2131886110;
    public static int access_memory = 2131886111;
    public static int adBanner = 2131886112;
    public static int adInterstitial = 2131886113;
    public static int adNative = 2131886114;
    public static int adOpen = 2131886115;
    /**
     * In character-code order an uppercase letter sorts before any lowercase one. That is why
     * adBanner, adInterstitial, adNative and adOpen (2131886112 to 2131886115) come before
     * add_folder (2131886116), since 'B', 'I', 'N' and 'O' all precede 'd'.
     */
    public static int add_folder = 2131886116;
    public static int ads_free_experience = 2131886117;
    public static int ads_free_experience_2line = 2131886118;
    public static int all_photos = 2131886119;
    /**
     * Values are not always consecutive: all_photos is 2131886119 and anti_counterfeit is
     * 2131886121. A new field's number therefore can't be worked out by adding one to its
     * neighbour.
     */
    public static int anti_counterfeit = 2131886121;
    public static int any_problems = 2131886122;
    public static int app_crashes = 2131886123;
    public static int app_name = 2131886124;
    /**
     * Held as an int like every other field here. StringIds has no method that reads or resolves
     * any of these values.
     */
    public static int appsFlyerDevKey = 2131886126;
    public static int are_you_sure = 2131886127;
    public static int auto = 2131886128;
    public static int auto_renewal = 2131886129;
    public static int batch_edit = 2131886130;
    public static int batch_mode_2line = 2131886131;
    public static int billed_once = 2131886132;
    public static int black_and_white = 2131886133;
    public static int black_and_white_short_1 = 2131886134;
    public static int black_and_white_short_2 = 2131886135;
    /**
     * Another step larger than one: black_and_white_short_2 is 2131886135 and buy_week_price jumps
     * to 2131886142.
     */
    public static int buy_week_price = 2131886142;
    public static int buy_year_price = 2131886143;
    public static int camera = 2131886151;
    public static int cancel_anytime = 2131886152;
    public static int capturing_hold_steady = 2131886153;
    public static int changes_not_be_saved_message = 2131886154;
    public static int choose_images = 2131886158;
    public static int chooser_desc = 2131886159;
    public static int clean = 2131886160;
    public static int clean_bw = 2131886161;
    public static int color = 2131886165;
    /**
     * Two fields in a row with consecutive values, 2131886166 and 2131886167. The next field,
     * compress, resumes at 2131886186.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886166;
    public static int com_google_firebase_crashlytics_version_control_info = 2131886167;
    public static int compress = 2131886186;
    public static int compress_images = 2131886187;
    public static int compress_photo_on_export = 2131886188;
    public static int confirm_password = 2131886189;
    public static int contrast = 2131886190;
    public static int convert = 2131886191;
    public static int convert_processing = 2131886192;
    public static int create_new_folder = 2131886195;
    public static int customize_watermark = 2131886196;
    public static int days_trial_auto_renewal = 2131886197;
    /**
     * Like the other fields here, only an int is stored. Any text is held elsewhere and reached
     * through this number.
     */
    public static int default_web_client_id = 2131886200;
    public static int desc_fab_camera = 2131886201;
    public static int desc_fab_files = 2131886202;
    public static int discard = 2131886203;
    public static int discard_scans = 2131886204;
    public static int doc_locked = 2131886205;
    public static int doc_unlocked = 2131886206;
    public static int document_area_clear_instruction = 2131886207;
    public static int done = 2131886208;
    public static int downloading = 2131886209;
    public static int easily_cancel_anytime = 2131886211;
    public static int edit = 2131886212;
    public static int edit_pdf = 2131886213;
    public static int email = 2131886214;
    public static int enable_free_trial = 2131886215;
    public static int enhanced = 2131886216;
    public static int enjoy_app_without_ads = 2131886217;
    public static int enter_feature_would_you_need = 2131886218;
    public static int enter_password = 2131886219;
    public static int enter_watermark_text = 2131886220;
    public static int error = 2131886221;
    /**
     * error jumps from 2131886221 to error_check_ocr at 2131886223, so entries under one prefix
     * need not be contiguous either.
     */
    public static int error_check_ocr = 2131886223;
    public static int error_empty_name = 2131886224;
    public static int error_file_deletion = 2131886225;
    public static int error_invalid_file = 2131886227;
    public static int error_load_text_recogn_module = 2131886228;
    public static int error_low_memory = 2131886229;
    public static int error_low_memory_text = 2131886230;
    public static int error_name = 2131886231;
    public static int error_name_token = 2131886232;
    public static int error_no_file = 2131886233;
    public static int error_pdf_converting = 2131886234;
    public static int error_processing_image = 2131886235;
    public static int export_to_download_completed = 2131886237;
    public static int export_without_limits = 2131886238;
    public static int export_without_watermark = 2131886239;
    public static int extract_text = 2131886241;
    public static int feedback_org_sug = 2131886248;
    public static int file_exist = 2131886249;
    public static int file_extension_jpg = 2131886250;
    public static int file_extension_pdf = 2131886251;
    public static int file_preview = 2131886252;
    public static int folder_created = 2131886253;
    public static int free_trial = 2131886254;
    public static int free_trial_auto_renewal = 2131886255;
    public static int free_trial_enabled = 2131886256;
    /**
     * Only an int id is held here, and gcm_defaultSenderId keeps its mixed case. A caller must
     * spell a field name exactly, since Java field names are case-sensitive.
     */
    public static int gcm_defaultSenderId = 2131886257;
    public static int good = 2131886258;
    public static int google_api_key = 2131886259;
    public static int google_app_id = 2131886260;
    public static int google_crash_reporting_api_key = 2131886261;
    public static int google_storage_bucket = 2131886262;
    public static int grayscale = 2131886263;
    public static int have_any_other_feature_requests = 2131886264;
    public static int hd_quality = 2131886265;
    public static int hd_quality_2line = 2131886266;
    /**
     * The eight help_ fields run without a break from 2131886267 to 2131886274, with a header
     * field before each text field.
     */
    public static int help_camera_header = 2131886267;
    public static int help_camera_text = 2131886268;
    public static int help_file_header = 2131886269;
    public static int help_file_text = 2131886270;
    public static int help_navigation_header = 2131886271;
    public static int help_navigation_text = 2131886272;
    public static int help_search_header = 2131886273;
    public static int help_search_text = 2131886274;
    public static int high = 2131886276;
    public static int image = 2131886278;
    public static int image_folder = 2131886279;
    public static int image_loading = 2131886280;
    public static int image_scanned = 2131886281;
    public static int image_selected = 2131886282;
    /**
     * image_to_pdf (2131886283) and img_to_pdf (2131886284) are separate fields with separate
     * values. Code that uses one gets only that one's number.
     */
    public static int image_to_pdf = 2131886283;
    public static int img_to_pdf = 2131886284;
    public static int img_to_text = 2131886285;
    public static int import_files = 2131886286;
    public static int import_pdf = 2131886287;
    public static int import_process = 2131886288;
    public static int is_easy_to_use = 2131886291;
    public static int language = 2131886293;
    public static int language_options = 2131886294;
    /**
     * The lbl_ block is one unbroken run. lbl_add_pages is 2131886295 and lbl_welcome is
     * 2131886380, and 380 - 295 + 1 = 86 matches the 86 fields in between, so each lbl_ field is
     * exactly one above the field before it.
     */
    public static int lbl_add_pages = 2131886295;
    public static int lbl_add_sign = 2131886296;
    public static int lbl_agree = 2131886297;
    public static int lbl_apply = 2131886298;
    public static int lbl_back = 2131886299;
    public static int lbl_back_side = 2131886300;
    public static int lbl_brightness = 2131886301;
    public static int lbl_browse = 2131886302;
    public static int lbl_buy_header = 2131886303;
    public static int lbl_cancel = 2131886304;
    public static int lbl_clear = 2131886305;
    public static int lbl_color_black = 2131886306;
    public static int lbl_color_blue = 2131886307;
    public static int lbl_color_green = 2131886308;
    public static int lbl_color_orange = 2131886309;
    public static int lbl_color_red = 2131886310;
    public static int lbl_contact_us = 2131886311;
    public static int lbl_continue = 2131886312;
    public static int lbl_contrast = 2131886313;
    public static int lbl_crop_image = 2131886314;
    public static int lbl_dark = 2131886315;
    public static int lbl_delete = 2131886316;
    public static int lbl_delete_document = 2131886317;
    public static int lbl_delete_file = 2131886318;
    public static int lbl_delete_folder = 2131886319;
    public static int lbl_delete_page = 2131886320;
    public static int lbl_dialog_share_limit = 2131886321;
    public static int lbl_docs = 2131886322;
    public static int lbl_document = 2131886323;
    public static int lbl_download = 2131886324;
    public static int lbl_enter_file_name = 2131886325;
    public static int lbl_exit = 2131886326;
    public static int lbl_export = 2131886327;
    public static int lbl_file_name = 2131886328;
    public static int lbl_files = 2131886329;
    public static int lbl_filter_set = 2131886330;
    public static int lbl_filters = 2131886331;
    public static int lbl_flash = 2131886332;
    public static int lbl_front_side = 2131886333;
    public static int lbl_grid = 2131886334;
    public static int lbl_home = 2131886335;
    public static int lbl_id = 2131886336;
    public static int lbl_later = 2131886337;
    public static int lbl_light = 2131886338;
    public static int lbl_move = 2131886339;
    public static int lbl_move_to = 2131886340;
    public static int lbl_multi = 2131886341;
    public static int lbl_multiple_pages = 2131886342;
    public static int lbl_name = 2131886343;
    public static int lbl_new_signature = 2131886344;
    public static int lbl_next = 2131886345;
    public static int lbl_ocr = 2131886346;
    public static int lbl_one_page = 2131886347;
    public static int lbl_open_via = 2131886348;
    public static int lbl_passport = 2131886349;
    public static int lbl_premium = 2131886350;
    public static int lbl_privacy = 2131886351;
    public static int lbl_processing = 2131886352;
    public static int lbl_qr_code = 2131886353;
    public static int lbl_rate_app = 2131886354;
    public static int lbl_rename = 2131886355;
    public static int lbl_rename_file = 2131886356;
    public static int lbl_save = 2131886357;
    public static int lbl_save_document = 2131886358;
    public static int lbl_save_document_as = 2131886359;
    public static int lbl_save_gallery = 2131886360;
    public static int lbl_save_image = 2131886361;
    public static int lbl_save_to_gallery = 2131886362;
    public static int lbl_search = 2131886363;
    public static int lbl_select_quality = 2131886364;
    public static int lbl_settings = 2131886365;
    public static int lbl_share = 2131886366;
    public static int lbl_share_document = 2131886367;
    public static int lbl_share_via = 2131886368;
    public static int lbl_sign_image = 2131886369;
    /**
     * Within the block, names sharing a prefix still follow character order, so lbl_slider_best,
     * low, medium and normal take 2131886370 to 2131886373.
     */
    public static int lbl_slider_best = 2131886370;
    public static int lbl_slider_low = 2131886371;
    public static int lbl_slider_medium = 2131886372;
    public static int lbl_slider_normal = 2131886373;
    public static int lbl_sort_az = 2131886374;
    public static int lbl_sort_by_date = 2131886375;
    public static int lbl_sort_by_date_desc = 2131886376;
    public static int lbl_sort_za = 2131886377;
    public static int lbl_sorting = 2131886378;
    public static int lbl_theme = 2131886379;
    public static int lbl_welcome = 2131886380;
    public static int leave = 2131886381;
    public static int left = 2131886382;
    public static int left_menu = 2131886383;
    public static int lifetime = 2131886385;
    public static int load = 2131886386;
    public static int looking_for_document = 2131886387;
    /**
     * mUrl sits between looking_for_document and manual because 'm' follows 'l'. Its value
     * 2131886461 is a jump of 74 from 2131886387.
     */
    public static int mUrl = 2131886461;
    public static int manual = 2131886462;
    public static int medium = 2131886485;
    public static int medium_size_better_quality = 2131886486;
    public static int merge_pdf = 2131886487;
    public static int merge_pdf_successfully = 2131886488;
    public static int metrica_api_key = 2131886489;
    /**
     * month (2131886490) precedes month3 and month6 because a shorter name sorts before a longer
     * one with the same start, and '3' precedes '6'.
     */
    public static int month = 2131886490;
    public static int month3 = 2131886491;
    public static int month6 = 2131886492;
    public static int more = 2131886493;
    public static int more_features = 2131886494;
    public static int more_tools = 2131886495;
    public static int msg_closing_scan_single = 2131886496;
    public static int msg_closing_scans = 2131886497;
    public static int msg_dialog_share_limit = 2131886498;
    public static int msg_image_saved = 2131886499;
    public static int msg_recogn_req_load = 2131886500;
    public static int msg_wait_file_merge = 2131886501;
    public static int msg_wait_file_split = 2131886502;
    /**
     * A jump from 2131886502 to 2131886565, the widest step in this part of the list.
     */
    public static int name_cannot_empty = 2131886565;
    public static int next = 2131886570;
    public static int no = 2131886571;
    public static int no_app_found = 2131886572;
    public static int no_crop = 2131886573;
    public static int no_filter_text = 2131886574;
    public static int no_payment_cancel_anytime = 2131886575;
    public static int no_payment_now = 2131886576;
    public static int no_watermark = 2131886577;
    public static int no_watermark_2line = 2131886578;
    public static int not_really = 2131886579;
    public static int ocr_again = 2131886585;
    /**
     * ok jumps from 2131886585 (ocr_again) to 2131886594.
     */
    public static int ok = 2131886594;
    public static int original = 2131886595;
    public static int original_size = 2131886596;
    public static int others = 2131886597;
    public static int page = 2131886598;
    public static int pages = 2131886599;
    public static int pdf = 2131886605;
    public static int pdf_creating_message = 2131886606;
    public static int pdf_reader = 2131886607;
    public static int pdf_reader_2line = 2131886608;
    public static int pdf_to_doc = 2131886609;
    public static int pdf_to_ppt = 2131886610;
    public static int pdf_to_word = 2131886611;
    public static int photo = 2131886612;
    public static int picture = 2131886613;
    public static int place_doc_in_screen = 2131886614;
    public static int please_choice_one_item_to_submit = 2131886615;
    public static int poor_filter_effect = 2131886616;
    public static int previous = 2131886618;
    public static int print = 2131886619;
    public static int pro = 2131886620;
    public static int problem_border_detection = 2131886621;
    public static int process_document = 2131886622;
    public static int project_id = 2131886623;
    public static int qr_scan = 2131886624;
    public static int quest_delete = 2131886625;
    public static int quest_delete_folder = 2131886626;
    public static int quest_delete_page = 2131886627;
    /**
     * rate_text2 is one above rate_text because the added digit places it right after the shorter
     * name.
     */
    public static int rate_text = 2131886630;
    public static int rate_text2 = 2131886631;
    public static int recognized_text = 2131886632;
    public static int recognizing = 2131886633;
    public static int remove_shadow = 2131886634;
    public static int request_more_features = 2131886635;
    public static int reset_dots = 2131886636;
    public static int right = 2131886637;
    public static int rotation_left = 2131886638;
    public static int rotation_right = 2131886639;
    public static int save_percent = 2131886647;
    public static int scan = 2131886648;
    public static int scan_id = 2131886649;
    public static int scan_images_in_max_quality = 2131886650;
    public static int scan_in_progress = 2131886651;
    public static int scan_without_limits = 2131886652;
    public static int scanned_by_app = 2131886653;
    public static int select_compree_level = 2131886658;
    public static int select_document_language = 2131886659;
    public static int select_file = 2131886660;
    public static int select_images = 2131886661;
    public static int select_lang = 2131886662;
    public static int select_pages = 2131886663;
    public static int send_mail = 2131886665;
    public static int signature = 2131886668;
    public static int size = 2131886669;
    public static int slow_file_processing = 2131886670;
    public static int smallest_size_standart_quality = 2131886671;
    public static int sort_text = 2131886672;
    public static int split_pdf = 2131886673;
    public static int split_pdf_file = 2131886674;
    public static int split_pdf_successfully = 2131886675;
    public static int storage_path = 2131886681;
    /**
     * The str_ block also runs without a break. str_can_contain_ads is 2131886682 and str_warning
     * is 2131886712: 31 values for 31 fields.
     */
    public static int str_can_contain_ads = 2131886682;
    public static int str_convenient_simple_editor = 2131886683;
    public static int str_convert_success_msg = 2131886684;
    public static int str_copy = 2131886685;
    public static int str_dialog_exit_msg = 2131886686;
    public static int str_easy_to_scan_and_edit = 2131886687;
    public static int str_err_invalidpassword = 2131886688;
    public static int str_exit = 2131886689;
    public static int str_file_compressor = 2131886690;
    public static int str_import = 2131886691;
    public static int str_lock = 2131886692;
    public static int str_merge_files = 2131886693;
    public static int str_merge_with_count = 2131886694;
    public static int str_multi_page_scan = 2131886695;
    public static int str_open = 2131886696;
    public static int str_pass_not_equal = 2131886697;
    public static int str_password = 2131886698;
    public static int str_prem_enjoy_msg = 2131886699;
    public static int str_protecteddocument = 2131886700;
    public static int str_quickly_scan_documents = 2131886701;
    public static int str_remove_watermark = 2131886702;
    public static int str_restore_purchases = 2131886703;
    public static int str_save_and_share_your_documents = 2131886704;
    public static int str_set_password = 2131886705;
    public static int str_share_message = 2131886706;
    public static int str_split_with_count = 2131886707;
    public static int str_super = 2131886708;
    public static int str_tap_again_to_exit = 2131886709;
    public static int str_terms_of_use = 2131886710;
    public static int str_unlock = 2131886711;
    public static int str_warning = 2131886712;
    public static int submit = 2131886713;
    public static int system = 2131886716;
    public static int system_default = 2131886717;
    public static int tell_us_about_problems_or_suggestions = 2131886719;
    public static int tell_us_the_problem = 2131886720;
    public static int text = 2131886722;
    public static int text_comment = 2131886723;
    public static int text_no_found = 2131886724;
    public static int text_onboard_3 = 2131886725;
    public static int text_recogn_module_loaded = 2131886726;
    public static int text_remove_signature = 2131886727;
    public static int text_trial = 2131886728;
    public static int text_trial2 = 2131886729;
    public static int thank_you_for_your_support = 2131886730;
    public static int thanks_for_loving_app = 2131886731;
    public static int then_price_cancel_anytime = 2131886732;
    public static int tilt_indicator_in_camera = 2131886733;
    public static int title_pdf_preview = 2131886734;
    public static int tools = 2131886735;
    public static int transparency = 2131886738;
    /**
     * try_7_days_fo_free (2131886739) precedes try_auto (2131886740) because the digit '7' sorts
     * before any letter.
     */
    public static int try_7_days_fo_free = 2131886739;
    public static int try_auto = 2131886740;
    public static int try_for_free = 2131886741;
    public static int try_n_days_fo_free = 2131886742;
    public static int try_our_premium_features_you_will_love_it = 2131886743;
    /**
     * The txt_ block runs unbroken from 2131886744 to 2131886764, 21 values for 21 fields.
     */
    public static int txt_camera_analyzer = 2131886744;
    public static int txt_dark = 2131886745;
    public static int txt_disabled = 2131886746;
    public static int txt_enabled = 2131886747;
    public static int txt_feedback = 2131886748;
    public static int txt_file_deleted = 2131886749;
    public static int txt_filter_apply_all = 2131886750;
    public static int txt_general = 2131886751;
    public static int txt_light = 2131886752;
    public static int txt_new_tool_request = 2131886753;
    public static int txt_onboard_1 = 2131886754;
    public static int txt_price_lifetime = 2131886755;
    public static int txt_price_month = 2131886756;
    public static int txt_price_week = 2131886757;
    public static int txt_price_year = 2131886758;
    public static int txt_privacy_policy = 2131886759;
    public static int txt_problem_detected = 2131886760;
    public static int txt_shutter = 2131886761;
    public static int txt_subs_offer_v1 = 2131886762;
    public static int txt_theme = 2131886763;
    public static int txt_use_rules = 2131886764;
    public static int unable_rename_msg = 2131886765;
    public static int unlimited_scans = 2131886766;
    public static int unlimited_scans_2line = 2131886767;
    public static int unlock_all_features = 2131886768;
    public static int unlock_all_premium_benefits = 2131886769;
    public static int unlock_unlimited_access = 2131886770;
    public static int unlock_unlimited_access_v4 = 2131886771;
    public static int unsaved_document = 2131886772;
    public static int upgrade_to_premium = 2131886773;
    public static int validation = 2131886776;
    public static int version = 2131886777;
    public static int view = 2131886778;
    public static int view_pdf = 2131886779;
    public static int watermark = 2131886780;
    public static int we_will_try_improve = 2131886782;
    public static int week = 2131886783;
    public static int what_feature_would_you_need = 2131886784;
    public static int write_your_feedback_here = 2131886785;
    public static int year = 2131886786;
    /**
     * yes (2131886787) is the highest fixed value in this class. The fields below do not take part
     * in the numeric ordering.
     */
    public static int yes = 2131886787;
    // Strings the rate dialog reads that had no pinned id; aapt gives them theirs.
    public static int you_rated_of_5 = org.lanriza.pdf.scanner.document.scan.R.string.you_rated_of_5;
    /**
     * Static initializers run in textual order when StringIds is first initialized. These R.string
     * reads therefore happen after every literal above has been assigned. Because each value comes
     * from R.string, it matches the id generated for that build, while the literals above stay
     * exactly as written.
     */
    public static int app_deserves_of_5 = org.lanriza.pdf.scanner.document.scan.R.string.app_deserves_of_5;
    public static int medium_mean_not_achieve_max_encouragement = org.lanriza.pdf.scanner.document.scan.R.string.medium_mean_not_achieve_max_encouragement;
    public static int write_comment_help_us_improve = org.lanriza.pdf.scanner.document.scan.R.string.write_comment_help_us_improve;
    public static int feedback = org.lanriza.pdf.scanner.document.scan.R.string.feedback;
    /**
     * Unlike the literal block above, this group is not in name order, so a new entry's position
     * here says nothing about its value.
     */
    public static int only_5_we_have_passion_dream = org.lanriza.pdf.scanner.document.scan.R.string.only_5_we_have_passion_dream;
    public static int granting_5_stars_help_us_feel_appreciated = org.lanriza.pdf.scanner.document.scan.R.string.granting_5_stars_help_us_feel_appreciated;
    public static int rate = org.lanriza.pdf.scanner.document.scan.R.string.rate;
    public static int draw_signature_first = org.lanriza.pdf.scanner.document.scan.R.string.draw_signature_first;
    /**
     * A field assigned here is equal to its R.string counterpart when initialization ends. Any
     * later write to it changes only this field, not R.string.
     */
    public static int image_not_found = org.lanriza.pdf.scanner.document.scan.R.string.image_not_found;
}
