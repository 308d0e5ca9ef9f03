/*
 * Turns a Unix time in seconds into a "yyyy-MM-dd HH:mm:ss" string.
 */
package app.main;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatter {
    public static final String formatTimestamp(TimeFormatter formatter, long seconds) {
        String result;
        try {
            // Multiplies seconds by 1000 to get the milliseconds Date expects, and builds a new
            // formatter on each call so no SimpleDateFormat is shared. The device's default time
            // zone applies, so 0 prints 1970-01-01 00:00:00 only under UTC, and very large inputs
            // overflow the multiplication.
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            // Failures print a stack trace and return an empty string instead of throwing.
            result = "";
        }
        return result;
    }
}
