/*
 * Maps color resource names to integer resource identifiers in static int fields. The class is
 * abstract and has only static members, so it acts as a namespace and cannot be instantiated
 * directly. The fields are not final, so they are not compile-time constants. Other code reads
 * them at run time and cannot use them as switch case labels. Any code can also reassign a field,
 * and every later reader then sees the new value. Most fields hold literal numbers. The last four
 * copy their values from the generated R.color class when ColorRes is initialized.
 */
package app.resources2;

public abstract class ColorRes {
    /**
     * The literal values below are fixed numbers, so they do not follow any change to the
     * generated R class. If a color's generated identifier changes, the literal here keeps the old
     * number.
     */
    public static int Red = 2131099648;
    public static int bg_filter_preview = 2131099696;
    public static int bg_paywall_v3 = 2131099697;
    public static int bg_quick_tool = 2131099698;
    public static int black = 2131099699;
    public static int black_50 = 2131099700;
    public static int black_75 = 2131099701;
    public static int blue_dark = 2131099716;
    public static int blue_dark2 = 2131099717;
    public static int blue_dark4 = 2131099718;
    public static int bs_foreground = 2131099749;
    public static int button_color = 2131099750;
    public static int button_text_color = 2131099753;
    public static int buy_text_color_main = 2131099754;
    public static int buy_text_color_second = 2131099755;
    public static int camera_mode_selectable = 2131099758;
    public static int camera_panel_background = 2131099759;
    public static int camera_toolbar_btn_background = 2131099760;
    public static int chip_bg_color = 2131099765;
    public static int chip_bg_color_2 = 2131099766;
    public static int chip_stroke_color = 2131099767;
    public static int chip_text_color = 2131099768;
    public static int colorAccent = 2131099769;
    public static int colorAccentLight = 2131099770;
    public static int colorBackground = 2131099771;
    public static int colorBackgroundDialog = 2131099772;
    public static int colorBackgroundFeedback = 2131099773;
    public static int colorBackgroundItem = 2131099774;
    public static int colorBackgroundLight = 2131099775;
    public static int colorBackgroundSetting = 2131099776;
    public static int colorBackgroundSign = 2131099777;
    public static int colorIcon = 2131099778;
    public static int colorItemTitleText = 2131099779;
    public static int colorPreviewPolygon = 2131099780;
    public static int colorPreviewPolygonStroke = 2131099781;
    public static int colorPrimary = 2131099782;
    public static int colorPrimaryDark = 2131099783;
    public static int colorText = 2131099784;
    public static int colorTextHint = 2131099785;
    public static int colorTextSecond = 2131099786;
    public static int colorTransparent = 2131099787;
    public static int colorYellow = 2131099788;
    public static int color_background_70 = 2131099789;
    public static int color_background_filter = 2131099790;
    public static int color_background_secondary = 2131099791;
    public static int color_divider = 2131099792;
    public static int color_stroke_paywall3 = 2131099793;
    public static int color_stroke_paywall4 = 2131099794;
    public static int delete_color = 2131099848;
    public static int exit_background = 2131099893;
    public static int fab_icon_tint = 2131099894;
    public static int gray = 2131099908;
    public static int ic_launcher_background = 2131099935;
    public static int item_background = 2131099952;
    public static int item_border = 2131099953;
    public static int main_background = 2131100439;
    public static int main_blue = 2131100440;
    public static int main_blue_30 = 2131100441;
    public static int main_blue_dark = 2131100442;
    public static int nav_button_item_selected_state_color = 2131100662;
    public static int no_filter_text_color = 2131100663;
    public static int pass_layout_background = 2131100681;
    /**
     * The five pen colors are separate fields, so code that offers a choice of pen colors has to
     * list each one by name.
     */
    public static int pen_color_black = 2131100682;
    public static int pen_color_blue = 2131100683;
    public static int pen_color_green = 2131100684;
    public static int pen_color_orange = 2131100685;
    public static int pen_color_red = 2131100686;
    public static int phone_border = 2131100687;
    public static int phone_button = 2131100688;
    public static int phone_doc = 2131100689;
    public static int phone_doc_line = 2131100690;
    public static int phone_line = 2131100691;
    public static int phone_plane = 2131100692;
    public static int phone_screen = 2131100693;
    /**
     * The polygonView and signatureAppender colors pair with the same-named dimensions in
     * DimenRes, which set circle size, padding and stroke width.
     */
    public static int polygonViewCircleBackground = 2131100708;
    public static int polygonViewCircleBackground_drag = 2131100709;
    public static int polygonViewCircleStrokeColor = 2131100710;
    public static int polygonViewLineColor = 2131100711;
    public static int polygonViewLineColor2 = 2131100712;
    public static int round_background_solid = 2131100752;
    public static int shimmer_background = 2131100761;
    public static int signatureAppenderCircleBackground = 2131100762;
    public static int signatureAppenderCircleStrokeColor = 2131100763;
    public static int signatureAppenderLineColor = 2131100764;
    public static int switch_color = 2131100765;
    public static int top_app_bar = 2131100788;
    public static int white = 2131100791;
    public static int white_3 = 2131100792;
    public static int white_8 = 2131100793;
    /**
     * Unlike the fields above, these four read their values from R.color when the class
     * initializes, so they always equal the generated identifiers. A later change to R needs no
     * edit here.
     */
    public static int signature_pointer_black = org.lanriza.pdf.scanner.document.scan.R.color.signature_pointer_black;
    public static int signature_pointer_blue = org.lanriza.pdf.scanner.document.scan.R.color.signature_pointer_blue;
    public static int signature_pointer_green = org.lanriza.pdf.scanner.document.scan.R.color.signature_pointer_green;
    public static int signature_pointer_red = org.lanriza.pdf.scanner.document.scan.R.color.signature_pointer_red;
}
