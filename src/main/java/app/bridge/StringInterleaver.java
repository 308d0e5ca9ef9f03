package app.bridge;

/**
 * Interleaves the characters of two strings.
 */
public abstract class StringInterleaver {

    /**
     * Example: "abc" and "de" give "adbec"; two empty strings give an empty string.
     */
    public static String interleave(String s1, String s2) {
        // The first string must be as long as the second or one character longer.
        int difference = s1.length() - s2.length();
        if (difference < 0 || difference > 1) throw new IllegalArgumentException("Invalid input received");

        // Exactly the result length, so the builder never grows.
        int bufferSize = s1.length() + s2.length();
        StringBuilder sb = new StringBuilder(bufferSize);

        for (int i = 0; i < s1.length(); i++) {
            sb.append(s1.charAt(i));
            if (s2.length() > i) {
                sb.append(s2.charAt(i));
            }
        }
        return sb.toString();
    }
}
