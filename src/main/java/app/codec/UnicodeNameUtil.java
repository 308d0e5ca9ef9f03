/*
 * Builds "uni" plus the code point's uppercase hex, zero-padded to four digits. For example, 65
 * gives "41", which is padded to "uni0041". Five-digit values such as 1F600 get no padding.
 */
package app.codec;

import java.util.Locale;

public abstract class UnicodeNameUtil {
    public static String hexUniName(int codePoint) {
        String upperCase = Integer.toString(codePoint, 16).toUpperCase(Locale.US);
        int length = upperCase.length();
        if (length != 1) {
            if (length != 2) {
                if (length != 3) {
                    return "uni".concat(upperCase);
                }
                return "uni0".concat(upperCase);
            }
            return "uni00".concat(upperCase);
        }
        return "uni000".concat(upperCase);
    }
}
