/*
 * Builds a message by turning every argument into a string and then putting the strings, in order,
 * into each %s of the format. A null argument becomes "null". An argument whose toString throws is
 * logged and replaced by a marker naming its type, identity hash and exception. Arguments left
 * over when the placeholders run out are appended in square brackets.
 */
package app.codec;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String lenientFormat(String format, Object ... args) {
        int count  = 0;
        // Each slot of args is overwritten with its string, so a caller who passes an array
        // directly gets it back changed; a null args array throws NullPointerException here.
        while (count < args.length) {
            Object object = args[count];
            if (object == null) {
                object = "null";
            } else {
                try {
                    object = object.toString();
                }
                catch (Exception e) {
                    String typeName = object.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(object));
                    StringBuilder stringBuilder = new StringBuilder(typeName.length() + 1 + String.valueOf(hash).length());
                    stringBuilder.append(typeName);
                    stringBuilder.append('@');
                    stringBuilder.append(hash);
                    String description = stringBuilder.toString();
                    // description always contains '@', so the concat branch is taken; the record
                    // goes at WARNING, with the exception, to the logger named
                    // com.google.common.base.Strings.
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", String.valueOf(description).length() != 0 ? "Exception during lenientFormat for ".concat(String.valueOf(description)) : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder replacement = new StringBuilder(String.valueOf(description).length() + 9 + exceptionName.length());
                    com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.B(replacement, "<", description, " threw ", exceptionName);
                    object = replacement.append(">").toString();
                }
            }
            args[count] = object;
            ++count;
        }
        StringBuilder builder = new StringBuilder(format.length() + args.length * 16);
        int count2 = 0;
        int start = 0;
        while (count2 < args.length) {
            // Stops at the first missing %s, and any further %s after that stays in the output as
            // literal text.
            int next = format.indexOf("%s", start);
            if (next == -1) {
                break;
            }
            builder.append(format, start, next);
            builder.append(args[count2]);
            start = next + 2;
            ++count2;
        }
        builder.append(format, start, format.length());
        // For example, lenientFormat("a %s", 1, 2) gives "a 1 [2]", and lenientFormat("%s %s",
        // "x") gives "x %s".
        if (count2 < args.length) {
            builder.append(" [");
            builder.append(args[count2]);
            ++count2;
            while (count2 < args.length) {
                builder.append(", ");
                builder.append(args[count2]);
                ++count2;
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
