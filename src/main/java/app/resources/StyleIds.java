/*
 * Holds integer identifiers for notification text and coordinator layout styles as static fields
 * that are not final, so code reads them at run time instead of having them inlined as constants.
 */
package app.resources;

public abstract class StyleIds {

    public static int TextAppearance_Compat_Notification_Time = 0x7f130209;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f130206;
    public static int TextAppearance_Compat_Notification = 0x7f130203;
    public static int TextAppearance_Compat_Notification_Info = 0x7f130204;
    public static int TextAppearance_Compat_Notification_Title = 0x7f13020b;
    public static int Widget_Compat_NotificationActionContainer = 0x7f130378;
    public static int Widget_Compat_NotificationActionText = 0x7f130379;
    public static int Widget_Support_CoordinatorLayout = 0x7f1304ae;
}
