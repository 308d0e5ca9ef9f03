package app.bridge;

/**
 * Holds a single zero constant.
 */
public abstract class ZeroConstantsA {

    /**
     * Compile-time constant: callers inline it, so changes need recompiling them.
     */
    public static final int VALUE = 0;
}
