/*
 * Maps attribute names to integer resource identifiers that code looks up by name. The fields are
 * static but not final, so they are not compile-time constants and are read from this class at run
 * time instead of being copied into the callers.
 */
package app.resources;

public abstract class AttrIds {
    public static int alpha = 0x7f040037;
    public static int coordinatorLayoutStyle = 0x7f040166;
    public static int font = 0x7f040237;
    public static int fontProviderAuthority = 0x7f040239;
    public static int fontProviderCerts = 0x7f04023a;
    public static int fontProviderFetchStrategy = 0x7f04023c;
    public static int fontProviderFetchTimeout = 0x7f04023d;
    public static int fontProviderPackage = 0x7f04023e;
    public static int fontProviderQuery = 0x7f04023f;
    public static int fontStyle = 0x7f040241;
    public static int fontVariationSettings = 0x7f040242;
    public static int fontWeight = 0x7f040243;
    public static int keylines = 0x7f0402f9;
    public static int layout_anchor = 0x7f04031b;
    public static int layout_anchorGravity = 0x7f04031c;
    public static int layout_behavior = 0x7f04031d;
    public static int layout_dodgeInsetEdges = 0x7f04034e;
    public static int layout_insetEdge = 0x7f040358;
    public static int layout_keyline = 0x7f040359;
    public static int statusBarBackground = 0x7f040525;
    public static int ttcIndex = 0x7f0405fb;
}
