/*
 * Holds named integer IDs for drawable resources as public static int fields of an abstract class,
 * and code reads them directly through the class name, such as DrawableResources.ic_add. Nothing
 * here computes, loads or checks anything, and the class keeps no link between fields. The values
 * strictly increase in declaration order, so no two fields share a number, though some runs of
 * numbers between them have no field. Because no field is final, Java treats them as ordinary
 * static variables rather than constants: each read happens at run time, any code can overwrite a
 * value, and none of them may serve as a switch case label.
 */
package app.resources2;

/**
 * Drawable resource IDs.
 * <p>
 * Each field holds the ID of the drawable resource of the same name.
 */
public abstract class DrawableResources {

    /**
     * Smallest ID in the class, and each field after it holds a larger one. A write to this field
     * or any other is seen by every later read anywhere, since each access goes straight to the
     * one static variable.
     */
    public static int background_bottom_dialog = 2131230854;

    public static int background_bottom_sheet_item = 2131230855;

    public static int background_filename_dialog = 2131230856;

    public static int background_nav_item = 2131230857;

    public static int background_nav_item_selected_state = 2131230858;

    public static int background_nav_premium_item = 2131230859;

    public static int background_preview_full = 2131230860;

    public static int background_round_start_bottom = 2131230861;

    public static int background_rounded = 2131230862;

    public static int background_rounded_dialog = 2131230863;

    public static int background_selector = 2131230864;

    public static int background_stroked = 2131230865;

    public static int banner_shimmer_background = 2131230866;

    public static int bg_bottom_sheet = 2131230867;

    public static int bg_circle_stroked = 2131230868;

    public static int bg_circle_stroked_accent = 2131230869;

    public static int bg_color = 2131230870;

    public static int bg_color_selected = 2131230871;

    public static int bg_gradient_bottom = 2131230872;

    public static int bg_qr_scanner = 2131230873;

    public static int bg_round_selected = 2131230874;

    public static int bg_selectable_rect_round = 2131230875;

    public static int bg_stroked = 2131230876;

    public static int bnt_text = 2131230877;

    /**
     * The value jumps from 2131230877 to 2131230882 here, so the four numbers 2131230878 to
     * 2131230881 match no field of this class, and a search from one of those numbers back to a
     * name here finds nothing.
     */
    public static int btn_radio = 2131230882;

    public static int btn_radio_disabled = 2131230883;

    public static int btn_radio_off = 2131230884;

    /**
     * Skips 2131230885 and 2131230886, so btn_radio_off and btn_radio_on are three apart rather
     * than adjacent; code must not get one from the other by adding or subtracting one.
     */
    public static int btn_radio_on = 2131230887;

    /**
     * The numeric suffixes do not follow the IDs: buy_background3 is 2131230891 and
     * buy_background8 is 2131230892, one apart, so a suffix cannot be turned into an ID by
     * arithmetic and each field must be named directly.
     */
    public static int buy_background2 = 2131230890;

    public static int buy_background3 = 2131230891;

    public static int buy_background8 = 2131230892;

    public static int cam_btn_background = 2131230893;

    public static int circle = 2131230894;

    public static int circle_button = 2131230895;

    public static int circle_button_black = 2131230896;

    public static int circle_drag = 2131230897;

    public static int circle_pressed = 2131230898;

    public static int circle_released = 2131230899;

    /**
     * Comes after a run of 19 numbers with no field, 2131230900 to 2131230918, following
     * circle_released at 2131230899.
     */
    public static int cursor = 2131230919;

    public static int dash_line = 2131230920;

    public static int dashed_underline = 2131230921;

    /**
     * Follows a gap of 16 unused numbers, 2131230922 to 2131230937, after dashed_underline.
     */
    public static int gradient = 2131230938;

    public static int gradient_glare = 2131230939;

    /**
     * Fields in this block keep their ordering, so a range test such as value between ic_add and
     * ic_watermark_tool covers only IDs that sort inside that span. Because the fields are not
     * constant expressions, such a test, or any comparison against a field, must use if statements
     * rather than switch cases.
     */
    public static int ic_add = 2131230940;

    public static int ic_add_folder = 2131230941;

    public static int ic_add_folder_item = 2131230942;

    public static int ic_add_sign = 2131230943;

    public static int ic_alarm = 2131230944;

    public static int ic_alphabet_az = 2131230945;

    public static int ic_alphabet_za = 2131230946;

    public static int ic_app = 2131230947;

    public static int ic_arrow_go = 2131230950;

    public static int ic_arrow_left = 2131230951;

    public static int ic_arrow_rate = 2131230952;

    public static int ic_arrow_right = 2131230953;

    public static int ic_arrow_right_prem_btn = 2131230954;

    public static int ic_arrow_triangular_bottom_solid = 2131230955;

    public static int ic_arrow_triangular_top_solid = 2131230956;

    public static int ic_back_home = 2131230957;

    /**
     * The trailing _24 is only part of the name; each field holds a single int and nothing else,
     * so a size in the name carries no data the code can read.
     */
    public static int ic_baseline_block_24 = 2131230958;

    public static int ic_baseline_delete_24 = 2131230959;

    public static int ic_baseline_menu_24 = 2131230960;

    public static int ic_baseline_message_24 = 2131230961;

    public static int ic_baseline_settings_24 = 2131230962;

    public static int ic_baseline_share_24 = 2131230963;

    public static int ic_baseline_text_snippet_24 = 2131230964;

    public static int ic_batch_edit = 2131230965;

    public static int ic_brightness = 2131230966;

    public static int ic_broken = 2131230967;

    public static int ic_browse = 2131230968;

    public static int ic_bs_delete = 2131230969;

    public static int ic_bs_download = 2131230970;

    public static int ic_bs_share = 2131230971;

    public static int ic_buy_group = 2131230972;

    /**
     * Six numbers, 2131230973 to 2131230978, separate this field from ic_buy_group at 2131230972.
     */
    public static int ic_camera_settings = 2131230979;

    public static int ic_cancel = 2131230980;

    public static int ic_check = 2131230981;

    public static int ic_check_med = 2131230982;

    public static int ic_check_round = 2131230983;

    public static int ic_check_round_corners = 2131230984;

    public static int ic_check_round_disabled = 2131230985;

    public static int ic_checkbox_disabled = 2131230986;

    public static int ic_checkbox_enabled = 2131230987;

    public static int ic_circle = 2131230988;

    public static int ic_clear = 2131230989;

    /**
     * Skips 2131230990 and 2131230991 after ic_clear.
     */
    public static int ic_close = 2131230992;

    public static int ic_close_bold = 2131230993;

    public static int ic_close_camera = 2131230994;

    public static int ic_close_orange = 2131230995;

    public static int ic_color_pointer = 2131230996;

    /**
     * ic_compress, ic_compress_24 and ic_compress_large hold three distinct consecutive IDs,
     * 2131230997 to 2131230999; they are not aliases, so choosing the wrong field yields a
     * different drawable.
     */
    public static int ic_compress = 2131230997;

    public static int ic_compress_24 = 2131230998;

    public static int ic_compress_large = 2131230999;

    public static int ic_contact_us = 2131231000;

    public static int ic_contrast = 2131231001;

    public static int ic_convert = 2131231002;

    public static int ic_copy = 2131231003;

    public static int ic_crop = 2131231004;

    public static int ic_crown = 2131231005;

    public static int ic_delete = 2131231006;

    public static int ic_delete_28 = 2131231007;

    public static int ic_delete_outline = 2131231008;

    public static int ic_delete_sign = 2131231009;

    public static int ic_diamond = 2131231010;

    public static int ic_doc_folder = 2131231011;

    public static int ic_doc_folder_locked = 2131231012;

    public static int ic_doc_pdf = 2131231013;

    public static int ic_docs = 2131231014;

    public static int ic_download = 2131231015;

    public static int ic_email = 2131231016;

    public static int ic_emoji_rate = 2131231017;

    public static int ic_export = 2131231018;

    public static int ic_extract_text = 2131231019;

    public static int ic_fab_camera = 2131231020;

    public static int ic_fab_camera_24 = 2131231021;

    public static int ic_fab_files = 2131231022;

    public static int ic_fab_files_24 = 2131231023;

    public static int ic_feedback = 2131231024;

    public static int ic_file_compressor = 2131231025;

    public static int ic_file_s = 2131231026;

    public static int ic_filter = 2131231027;

    public static int ic_filter_apply = 2131231028;

    public static int ic_flash_auto = 2131231029;

    public static int ic_flash_off = 2131231030;

    public static int ic_flash_on = 2131231031;

    public static int ic_folder_16 = 2131231032;

    public static int ic_folder_item = 2131231033;

    public static int ic_folder_small = 2131231034;

    public static int ic_footer = 2131231035;

    public static int ic_full_version = 2131231036;

    public static int ic_grid_off = 2131231037;

    public static int ic_grid_on = 2131231038;

    public static int ic_history = 2131231039;

    public static int ic_home = 2131231040;

    public static int ic_horizontal_sensor = 2131231041;

    public static int ic_id = 2131231042;

    public static int ic_image = 2131231043;

    public static int ic_import = 2131231044;

    public static int ic_info = 2131231045;

    public static int ic_itp = 2131231046;

    /**
     * Skips 2131231047, the one number between ic_itp and this field.
     */
    public static int ic_lang = 2131231048;

    public static int ic_launcher_foreground = 2131231049;

    public static int ic_lock = 2131231050;

    public static int ic_lock_outlined = 2131231051;

    public static int ic_logo = 2131231052;

    public static int ic_long_arrow_down = 2131231053;

    /**
     * Three numbers, 2131231054 to 2131231056, have no field between ic_long_arrow_down and
     * ic_menu.
     */
    public static int ic_menu = 2131231057;

    public static int ic_menu_premium = 2131231058;

    public static int ic_menu_rate_5 = 2131231059;

    public static int ic_menu_search = 2131231060;

    public static int ic_menu_sort = 2131231061;

    public static int ic_merge_tool = 2131231062;

    public static int ic_more = 2131231063;

    public static int ic_more_tools = 2131231064;

    public static int ic_more_vert_black_24dp = 2131231065;

    public static int ic_move_to = 2131231066;

    public static int ic_msg_alert = 2131231067;

    /**
     * Follows four unused numbers, 2131231068 to 2131231071, after ic_msg_alert.
     */
    public static int ic_multi_page_scan = 2131231072;

    public static int ic_navigate_down = 2131231073;

    public static int ic_navigate_next = 2131231074;

    public static int ic_navigate_next_small = 2131231075;

    public static int ic_night_mode = 2131231076;

    public static int ic_nightlight_24 = 2131231077;

    public static int ic_no_payment_now = 2131231078;

    public static int ic_no_selected = 2131231079;

    public static int ic_ocr = 2131231080;

    public static int ic_options = 2131231081;

    public static int ic_page_analyzer = 2131231082;

    public static int ic_pages = 2131231083;

    public static int ic_pdficon = 2131231084;

    public static int ic_phone = 2131231085;

    public static int ic_photo_mode_multi = 2131231086;

    public static int ic_photo_mode_single = 2131231087;

    public static int ic_prem_ad = 2131231088;

    public static int ic_prem_batch = 2131231089;

    public static int ic_prem_close = 2131231090;

    public static int ic_prem_crown = 2131231091;

    public static int ic_prem_hd = 2131231092;

    public static int ic_prem_nav = 2131231093;

    public static int ic_prem_pdf_reader = 2131231094;

    public static int ic_prem_scan_unl = 2131231095;

    public static int ic_prem_watemark_off = 2131231096;

    public static int ic_premium = 2131231097;

    public static int ic_print = 2131231098;

    public static int ic_privacy_policy = 2131231099;

    public static int ic_qr_scanner = 2131231100;

    public static int ic_question = 2131231101;

    public static int ic_radio = 2131231102;

    /**
     * ic_radio_buy is 2131231103, while the similarly named radio_buy further down is 2131231238;
     * the two names hold unrelated values, so swapping one for the other picks a different
     * drawable.
     */
    public static int ic_radio_buy = 2131231103;

    public static int ic_radio_buy_selected = 2131231104;

    public static int ic_radio_down = 2131231105;

    public static int ic_radio_off_stroked = 2131231106;

    public static int ic_radio_on_stroked = 2131231107;

    public static int ic_rate_us = 2131231108;

    public static int ic_remove_sign = 2131231109;

    public static int ic_rename = 2131231110;

    public static int ic_reset_dots_off = 2131231111;

    public static int ic_reset_dots_on = 2131231112;

    public static int ic_rotate_left = 2131231113;

    public static int ic_rotate_right = 2131231114;

    public static int ic_save = 2131231115;

    public static int ic_save_image = 2131231116;

    public static int ic_scan_angle = 2131231117;

    public static int ic_scan_angle_2 = 2131231118;

    public static int ic_scan_phone = 2131231119;

    public static int ic_search = 2131231120;

    /**
     * Skips 2131231121 after ic_search at 2131231120.
     */
    public static int ic_select_all = 2131231122;

    public static int ic_selected = 2131231123;

    public static int ic_sensor = 2131231124;

    public static int ic_settings = 2131231125;

    public static int ic_share = 2131231126;

    public static int ic_sheet = 2131231127;

    public static int ic_sign = 2131231128;

    public static int ic_sign_tool = 2131231129;

    public static int ic_signature = 2131231130;

    public static int ic_simple_editor = 2131231131;

    public static int ic_sort_newest = 2131231132;

    public static int ic_sort_oldest = 2131231133;

    public static int ic_split_tool = 2131231134;

    public static int ic_stamp = 2131231135;

    public static int ic_star_no_select = 2131231136;

    public static int ic_star_select = 2131231137;

    public static int ic_star_smile = 2131231138;

    public static int ic_storage_path = 2131231139;

    public static int ic_switch = 2131231140;

    public static int ic_tag = 2131231141;

    public static int ic_tools = 2131231142;

    public static int ic_triangular_bottom_align = 2131231143;

    public static int ic_unlock_outlined = 2131231144;

    public static int ic_warn = 2131231145;

    /**
     * Skips 2131231146 after ic_warn at 2131231145.
     */
    public static int ic_watermark = 2131231147;

    public static int ic_watermark_tool = 2131231148;

    public static int icon_premium = 2131231149;

    public static int image_select_background = 2131231150;

    public static int img_onboard_1 = 2131231151;

    public static int img_onboard_2 = 2131231152;

    public static int img_onboard_3 = 2131231153;

    public static int img_paywall_6 = 2131231154;

    /**
     * Widest gap in the class: the 63 numbers from 2131231155 to 2131231217 have no field,
     * following img_paywall_6 at 2131231154.
     */
    public static int next_btn_background = 2131231218;

    /**
     * Follows 15 unused numbers, 2131231219 to 2131231233.
     */
    public static int page_selected_background = 2131231234;

    /**
     * Skips 2131231235 after page_selected_background.
     */
    public static int prem_content_background = 2131231236;

    public static int progress = 2131231237;

    /**
     * radio_buy, radio_buy_selected and radio_buy_selector are three separate consecutive IDs,
     * 2131231238 to 2131231240; the class records no relation among them, so each must be used by
     * its own name.
     */
    public static int radio_buy = 2131231238;

    public static int radio_buy_selected = 2131231239;

    public static int radio_buy_selector = 2131231240;

    public static int radiobutton_selector = 2131231241;

    public static int rectangle = 2131231242;

    public static int round_background_active = 2131231243;

    public static int round_background_bl_7_stroked = 2131231244;

    public static int round_background_normal = 2131231245;

    public static int round_background_stroked = 2131231246;

    public static int round_background_stroked_12 = 2131231247;

    public static int round_background_stroked_12_error = 2131231248;

    public static int round_background_stroked_16 = 2131231249;

    public static int round_buy = 2131231250;

    public static int round_buy_button = 2131231251;

    public static int round_buy_disabled = 2131231252;

    public static int round_buy_pressed = 2131231253;

    public static int round_rectangle = 2131231254;

    public static int round_rectangle_button = 2131231255;

    public static int round_rectangle_pressed = 2131231256;

    public static int rounded_corners = 2131231257;

    public static int rounded_corners_4 = 2131231258;

    public static int rounded_corners_bottom = 2131231259;

    public static int rounded_corners_bottom8 = 2131231260;

    public static int rounded_corners_full = 2131231261;

    public static int rounded_count_background = 2131231262;

    public static int rounded_left = 2131231263;

    public static int rounded_right = 2131231264;

    /**
     * Skips 2131231265 after rounded_right at 2131231264.
     */
    public static int signature_delete_point = 2131231266;

    public static int signature_point = 2131231267;

    /**
     * Two numbers, 2131231268 and 2131231269, have no field before this one.
     */
    public static int style_counter = 2131231270;

    public static int style_photo_mode = 2131231271;

    public static int style_photo_mode_parent = 2131231272;

    public static int style_photo_mode_parent_switched = 2131231273;

    public static int style_photo_mode_switched = 2131231274;

    public static int style_photo_preview_parent = 2131231275;

    public static int style_rounded_layout = 2131231276;

    public static int tab_indicator = 2131231277;

    /**
     * Skips 2131231278 after tab_indicator at 2131231277.
     */
    public static int tick_mark = 2131231279;

    public static int tick_mark_filled = 2131231280;

    /**
     * Largest ID in the class, so any value above 2131231281 or below 2131230854 cannot match a
     * field here. That holds only while no code reassigns these fields at run time.
     */
    public static int tick_mark_selector = 2131231281;
}
