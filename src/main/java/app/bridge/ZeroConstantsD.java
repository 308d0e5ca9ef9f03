package app.bridge;

import java.util.HashMap;

/**
 * Holds a single zero value set at class load.
 */
public abstract class ZeroConstantsD {

    /**
     * Set in the static block, so not inlined; reads initialize the class.
     */
    public static final int VALUE;

    static {
        VALUE = 0;
        // The created map is discarded.
        new HashMap<>();
    }
}
