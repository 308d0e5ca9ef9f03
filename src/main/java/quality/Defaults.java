/*
 * Holds the shared default coverage level, which is MINIMUM.
 */
package quality;

public abstract class Defaults {
    public static final Coverage defaultCoverage = Coverage.MINIMUM;
}
