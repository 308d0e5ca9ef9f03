package app.proto;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MessageFormatter {
    /**
     * Returns true if {@code string} is {@code null} or is empty {@code ""}.
     */
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Returns the given template string with each occurrence of {@code "%s"} replaced with the
     * corresponding argument value from {@code args}; or, if the placeholder and argument counts do
     * not match, returns a best-effort form of that string. Will not throw an exception under normal
     * conditions.
     *
     * <p><b>Warning:</b> Only the exact two-character placeholder sequence {@code "%s"} is
     * recognized.
     *
     * @param template a non-null string containing {@code "%s"} placeholders
     * @param args the arguments to be substituted into the message template; the array is
     *     overwritten with their string forms. Arguments can be null.
     */
    public static String formatLenient(String template, Object... args) {
        // Convert every argument to its string form first.
        Object[] lenientArgs = args;
        // Arguments are turned into strings before the template is scanned, so a throwing toString
        // is handled once per argument.
        for (int i = 0; i < lenientArgs.length; i++) {
            Object arg = lenientArgs[i];
            String formatted;
            if (arg == null) {
                formatted = "null";
            } else {
                // Only Exception is caught, so an Error thrown from toString still propagates.
                try {
                    formatted = arg.toString();
                }catch (Exception e) {
                    String objectToString =
                            arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    // If the arg's toString throws, we log the exception and use the default toString
                    // implementation to generate something sane.
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectToString), e);
                    // For example "<Foo@1f threw java.lang.RuntimeException>".
                    formatted = "<".concat(objectToString).concat(" threw ").concat(e.getClass().getName()).concat(">");
                }

            }
            lenientArgs[i] = formatted;
        }
        // Capacity is the template length plus 16 chars per argument, and the builder grows if
        // that is short.
        StringBuilder builder =
                new StringBuilder(template.length() + (16 * lenientArgs.length));
        int templateStart = 0;
        int i = 0;
        // Stops at whichever runs out first. Extra placeholders stay literal: ("%s and %s", 1)
        // gives "1 and %s".
        while (i < lenientArgs.length) {
            // The search runs over the template, never the builder, so a "%s" inside a substituted
            // argument is not expanded.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientArgs[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < lenientArgs.length) {
            // For example ("x", 1, 2) gives "x [1, 2]".
            builder.append(" [");
            builder.append(lenientArgs[i++]);
            while (i < lenientArgs.length) {
                builder.append(", ");
                builder.append(lenientArgs[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
