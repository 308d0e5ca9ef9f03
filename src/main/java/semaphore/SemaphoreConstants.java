/*
 * Shared marker symbols for semaphore cells, plus two tuning ints read through Symbols.systemProp.
 */
package semaphore;

import segments.Symbols;

import symbols.Symbol;

public abstract class SemaphoreConstants {
    public static final Symbol permitMarker = new Symbol("PERMIT");
    public static final Symbol takenMarker = new Symbol("TAKEN");
    public static final Symbol brokenMarker = new Symbol("BROKEN");
    public static final Symbol cancelledMarker = new Symbol("CANCELLED");
    /**
     * Default 16; SemaphoreSegment sizes its cell array with this value, read once at class
     * initialization.
     */
    public static final int segmentSize = Symbols.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    public static final int maxSpinCycles = Symbols.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
}
