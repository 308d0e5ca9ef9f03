/*
 * Holds a shared a3_2 built from three nulls, plus a mutable cached slot.
 */
package coroutine;

import androidx.appcompat.widget.a3_2;

public abstract class Defaults {
    public static final a3_2 defaultValue = new a3_2(null, null, null);
    public static a3_2 cachedDefault;
}
