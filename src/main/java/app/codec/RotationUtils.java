/*
 * Maps a rotation in degrees to a count of quarter turns.
 */
package app.codec;

public abstract class RotationUtils {
    /**
     * Only the exact values 0, 90, 180 and 270 are accepted; for example 270 gives 3. Values such
     * as 360 or -90 throw IllegalArgumentException with a message built from the value.
     */
    public static int quarterTurnsFromDegrees(int degrees) {
        int turns;
        switch (degrees) {
            case 0:
                turns = 0;
                break;
            case 90:
                turns = 1;
                break;
            case 180:
                turns = 2;
                break;
            case 270:
                turns = 3;
                break;
            default:
                throw new IllegalArgumentException(util.Helpers.concat(degrees, "Invalid rotation: "));
        }
        return turns;
    }
}
