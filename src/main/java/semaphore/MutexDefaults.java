/*
 * Holds the NO_OWNER symbol and creates MutexState instances with argument false.
 */
package semaphore;

import symbols.Symbol;

public abstract class MutexDefaults {
    public static final Symbol noOwner = new Symbol("NO_OWNER");

    public static MutexState create() {
        return new MutexState(false);
    }
}
