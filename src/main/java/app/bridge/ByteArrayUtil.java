/*
 * Copies and hashes byte arrays, returning null or zero for a null input instead of failing.
 */
package app.bridge;

/**
 * Null-tolerant helpers for byte arrays.
 */
public abstract class ByteArrayUtil {

    public static byte[] copyBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return bytes.clone();
    }

    public static int hashBytes(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        int hash = bytes.length + 1;
        for (int i = bytes.length - 1; i >= 0; i--) {
            // For the array {1}, the hash starts at 2, then becomes 2*257 ^ 1 = 515.
            hash = hash * 257 ^ bytes[i];
        }
        return hash;
    }
}
