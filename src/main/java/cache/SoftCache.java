/*
 * One static SoftReference shared by every user; the collector may clear its referent.
 */
package cache;

import java.lang.ref.SoftReference;

public abstract class SoftCache {
    public static SoftReference cacheRef;
}
