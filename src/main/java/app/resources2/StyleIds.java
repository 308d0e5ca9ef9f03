/*
 * Holds style resource ids as public static int literals. Like the string holder, the fields are
 * not final, so they are read at run time and can be reassigned.
 */
package app.resources2;

/**
 * Names are in character-code order, with uppercase names before lowercase ones such as caps_text
 * (2131952816).
 */
public abstract class StyleIds {
    public static int AlertButton = 2131951617;
    public static int AlertDialogDeleteTheme = 2131951620;
    public static int AlertDialogTheme = 2131951621;
    /**
     * Alert_Button is listed after AlertButton, since '_' sorts after 'B', yet its value
     * 2131951616 is the smaller one. List position therefore doesn't give value order.
     */
    public static int Alert_Button = 2131951616;
    public static int AppBottomSheetDialogTheme = 2131951631;
    public static int AppModalStyle = 2131951632;
    public static int AppTheme = 2131951633;
    public static int AppTheme_Fullscreen = 2131951634;
    public static int ButtonStyle = 2131951912;
    public static int CheckBoxPaywall = 2131951916;
    public static int ChipTextAppearance = 2131951917;
    public static int DialogCorners = 2131951918;
    public static int DialogCorners8 = 2131951919;
    public static int DrawerTextStyle = 2131951921;
    public static int InputLayoutStyle = 2131951926;
    public static int InputLayoutStyleFilled = 2131951927;
    public static int MaterialAlertDialogRounded = 2131951948;
    public static int MaterialAlertDialogRounded_8 = 2131951949;
    public static int NoActionBar = 2131951950;
    public static int NoCapsTabTextAppearance = 2131951951;
    public static int RatingBar = 2131951997;
    public static int RatingButton = 2131951998;
    public static int RoundedCornersShapeAppearance5 = 2131951999;
    public static int RoundedCornersShapeAppearance8 = 2131952000;
    public static int SettingsTheme = 2131952018;
    public static int ToolbarPrimaryColored = 2131952429;
    public static int ToolbarTextColored = 2131952430;
    /**
     * Same pattern: Toolbar_TitleText (2131952428) sits below ToolbarTextColored (2131952430) but
     * has a lower value.
     */
    public static int Toolbar_TitleText = 2131952428;
    public static int caps_text = 2131952816;
    public static int popup_enter = 2131952817;
    public static int roundedImageView = 2131952818;
    public static int shapeRoundCorner8 = 2131952819;
    public static int square_rounded_16 = 2131952820;
    public static int square_rounded_8 = 2131952821;
    public static int toolbar_style = 2131952822;
}
