package app.proto;

/** Floors a float by shifting it into the positive range before truncating. */
public abstract class FloatRounding {
  public static int roundToInt(float x) {
    // -1.5 becomes 16382.5, then 16382, then -2; holds for x above -16384.
    return (int) (x + 16384.0) - 16384;
  }
}
