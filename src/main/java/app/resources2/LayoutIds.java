/*
 * Maps layout names to int identifiers held in public static fields, which other code reads
 * directly by class and field name. There are no methods, no instances and no shared state beyond
 * the fields themselves, so no call order is needed. Values rise strictly in declaration order,
 * and that order matches the alphabetical order of the names, so no two fields share a value. The
 * prefixes group the entries (activity_, dialog_, fragment_, item_ and others), and most groups
 * form runs of consecutive numbers.
 */
package app.resources2;

/**
 * Being abstract blocks direct instantiation, which none of the static members need, since every
 * field is reached through the class name.
 */
public abstract class LayoutIds {
	/**
	 * None of the fields is final, so none is a compile-time constant. Callers read the current
	 * value at run time instead of having it inlined, the fields cannot be used as switch case
	 * labels, and any code may reassign one, changing what every later reader sees.
	 */
	public static int  activity_about  = 2131492892;
	public static int  activity_add_sign  = 2131492893;
	public static int  activity_camera  = 2131492894;
	public static int  activity_convert_completed  = 2131492895;
	public static int  activity_crop  = 2131492896;
	public static int  activity_doc_select  = 2131492897;
	public static int  activity_documents  = 2131492898;
	public static int  activity_edit  = 2131492899;
	public static int  activity_feedback  = 2131492900;
	public static int  activity_filter  = 2131492901;
	public static int  activity_image_selection  = 2131492902;
	public static int  activity_import  = 2131492903;
	public static int  activity_lang_select  = 2131492904;
	public static int  activity_main  = 2131492905;
	public static int  activity_ocr_complete  = 2131492906;
	public static int  activity_onboarding  = 2131492907;
	public static int  activity_pay_wall_v1  = 2131492908;
	public static int  activity_pay_wall_v2  = 2131492909;
	public static int  activity_pay_wall_v3  = 2131492910;
	public static int  activity_pay_wall_v5  = 2131492911;
	public static int  activity_pdf_open  = 2131492912;
	public static int  activity_pdf_preview  = 2131492913;
	public static int  activity_premium_v1  = 2131492914;
	public static int  activity_preview  = 2131492915;
	public static int  activity_qrcode  = 2131492916;
	public static int  activity_qrscan_result  = 2131492917;
	public static int  activity_scan_complete  = 2131492918;
	public static int  activity_search  = 2131492919;
	public static int  activity_settings  = 2131492920;
	public static int  activity_signature  = 2131492921;
	public static int  activity_splash_screen  = 2131492922;
	public static int  activity_split_pdf  = 2131492923;
	public static int  activity_split_pdf_success  = 2131492924;
	/**
	 * The activity_ entries are consecutive: activity_about is 2131492892, and the 34th entry,
	 * activity_watermark, is 2131492892 + 33 = 2131492925.
	 */
	public static int  activity_watermark  = 2131492925;
	/**
	 * The step from activity_watermark (2131492925) to banner_ads (2131492927) is two, not one, so
	 * code must not derive a field's value from its neighbour by adding one.
	 */
	public static int  banner_ads  = 2131492927;
	public static int  banner_shimmer  = 2131492928;
	/**
	 * The 23 dialog_ fields run consecutively from 2131492947 to 2131492969, so a new identifier
	 * must take a number none of these already uses to keep every value distinct.
	 */
	public static int  dialog_any_problem  = 2131492947;
	public static int  dialog_convert_process  = 2131492948;
	public static int  dialog_delete_layout  = 2131492949;
	public static int  dialog_doc_folder_select  = 2131492950;
	public static int  dialog_feedback_thank  = 2131492951;
	public static int  dialog_folder_selection  = 2131492952;
	public static int  dialog_lang_select  = 2131492953;
	public static int  dialog_line_progress  = 2131492954;
	public static int  dialog_menu_dir_item  = 2131492955;
	public static int  dialog_name  = 2131492956;
	public static int  dialog_new_tool_request  = 2131492957;
	public static int  dialog_ocr_blank  = 2131492958;
	public static int  dialog_ocr_progress  = 2131492959;
	public static int  dialog_offer_subs_1  = 2131492960;
	public static int  dialog_progress  = 2131492961;
	public static int  dialog_rename  = 2131492962;
	public static int  dialog_set_password  = 2131492963;
	public static int  dialog_share_page_limit  = 2131492964;
	public static int  dialog_sort_files  = 2131492965;
	public static int  dialog_split_pdf_progress  = 2131492966;
	public static int  dialog_theme_choice  = 2131492967;
	public static int  dialog_warning  = 2131492968;
	public static int  dialog_watermark_setting  = 2131492969;
	/**
	 * Between here and fragment_carousel the step varies: 2131492970, 2131492972, 2131492973, then
	 * 2131492975.
	 */
	public static int  document_bottom_sheet_view  = 2131492970;
	public static int  exit_layout  = 2131492972;
	public static int  exit_native_layout  = 2131492973;
	public static int  fab_menu_layout  = 2131492975;
	/**
	 * The fragment_ block holds 25 consecutive values: 2131492976 + 24 = 2131493000 for
	 * fragment_tools.
	 */
	public static int  fragment_carousel  = 2131492976;
	public static int  fragment_compress_finish  = 2131492977;
	public static int  fragment_compress_level  = 2131492978;
	public static int  fragment_cropping  = 2131492979;
	public static int  fragment_docs  = 2131492980;
	public static int  fragment_filter  = 2131492981;
	public static int  fragment_filter_page  = 2131492982;
	public static int  fragment_image_selection_full  = 2131492983;
	public static int  fragment_image_selection_grid  = 2131492984;
	public static int  fragment_main  = 2131492985;
	public static int  fragment_ocr  = 2131492986;
	public static int  fragment_onboard_1  = 2131492987;
	public static int  fragment_onboard_2  = 2131492988;
	public static int  fragment_onboard_3  = 2131492989;
	public static int  fragment_pay_wall_v1  = 2131492990;
	public static int  fragment_pay_wall_v2  = 2131492991;
	public static int  fragment_pay_wall_v3  = 2131492992;
	public static int  fragment_pay_wall_v4  = 2131492993;
	public static int  fragment_pay_wall_v5  = 2131492994;
	public static int  fragment_pdf_page_selection  = 2131492995;
	public static int  fragment_scan_filter  = 2131492996;
	public static int  fragment_setting  = 2131492997;
	public static int  fragment_split_pdf  = 2131492998;
	public static int  fragment_tab_docs  = 2131492999;
	public static int  fragment_tools  = 2131493000;
	public static int  glare  = 2131493001;
	public static int  image_item  = 2131493005;
	public static int  image_item_full  = 2131493006;
	/**
	 * The 20 item_ fields run without a break from 2131493010 to 2131493029, and layout_counter
	 * continues the run at 2131493030.
	 */
	public static int  item_camera_mode  = 2131493010;
	public static int  item_cropping  = 2131493011;
	public static int  item_document  = 2131493012;
	public static int  item_document_page  = 2131493013;
	public static int  item_folder  = 2131493014;
	public static int  item_folder_select  = 2131493015;
	public static int  item_footer_documents  = 2131493016;
	public static int  item_image_view  = 2131493017;
	public static int  item_language  = 2131493018;
	public static int  item_language_simple  = 2131493019;
	public static int  item_page  = 2131493020;
	public static int  item_preview  = 2131493021;
	public static int  item_product_v3  = 2131493022;
	public static int  item_product_v5  = 2131493023;
	public static int  item_sign  = 2131493024;
	public static int  item_split_page  = 2131493025;
	public static int  item_split_pdf  = 2131493026;
	public static int  item_split_pdf_viewer  = 2131493027;
	public static int  item_textview  = 2131493028;
	public static int  item_theme  = 2131493029;
	public static int  layout_counter  = 2131493030;
	public static int  layout_lang_droptown  = 2131493031;
	public static int  layout_photo_preview  = 2131493032;
	public static int  layout_quick_tool  = 2131493033;
	public static int  layout_tool_request  = 2131493034;
	/**
	 * The jump from 2131493034 to 2131493040 shows again that the numbers are not a dense index.
	 */
	public static int  main_top_native_template  = 2131493040;
	/**
	 * The merge_ and mode_camera_ fields share one consecutive run, 2131493055 to 2131493061,
	 * because the run follows name order rather than prefix.
	 */
	public static int  merge_activity  = 2131493055;
	public static int  merge_activity_success  = 2131493056;
	public static int  merge_fragment_merge_files  = 2131493057;
	public static int  merge_item  = 2131493058;
	public static int  merge_item_file  = 2131493059;
	public static int  mode_camera_id  = 2131493060;
	public static int  mode_camera_passport  = 2131493061;
	/**
	 * The native_ entries and nav_header are consecutive, 2131493094 to 2131493099.
	 */
	public static int  native_ads  = 2131493094;
	public static int  native_medium_ads  = 2131493095;
	public static int  native_medium_shimmer  = 2131493096;
	public static int  native_shimmer  = 2131493097;
	public static int  native_shimmer_small  = 2131493098;
	public static int  nav_header  = 2131493099;
	public static int  password_layout  = 2131493116;
	public static int  popup_try_auto_mode  = 2131493117;
	/**
	 * progress, progress_bar, progress_layout and rate_layout take 2131493134 to 2131493137,
	 * following the alphabetical order of their names.
	 */
	public static int  progress  = 2131493134;
	public static int  progress_bar  = 2131493135;
	public static int  progress_layout  = 2131493136;
	public static int  rate_layout  = 2131493137;
	public static int  signature_pad_payout  = 2131493142;
	/**
	 * At 2131493143 this is the largest value in the class. It stays below MenuIds.camera_menu
	 * (2131623936), so layout and menu identifiers do not collide.
	 */
	public static int  small_native_layout  = 2131493143;

}
