/*
 * Holds four doubles with value equality. The one-argument constructor zero-fills the last three
 * entries, while the no-argument constructor leaves values null.
 */
package geometry;

import java.util.Arrays;

public final class Scalar4 {
    public double[] values;

    public Scalar4(double v0) {

        values = new double[]{v0, 0, 0, 0};
    }

    @Override
    public final Object clone() {
        Scalar4 copy = new Scalar4();
        // The clone always has exactly four entries: {1, 2} becomes {1, 2, 0, 0}, a longer array
        // keeps its first four, and null gives all zeros.
        if (values != null && values.length == 4) {
           copy.values = (double[]) values.clone();
        } else {
           copy.values = new double[4];
           if (values != null) {
              copy.values[0] = values.length > 0 ? values[0] : 0.0D;
              copy.values[1] = values.length > 1 ? values[1] : 0.0D;
              copy.values[2] = values.length > 2 ? values[2] : 0.0D;
              copy.values[3] = values.length > 3 ? values[3] : 0.0D;
           } else {
              copy.values[3] = 0.0D;
              copy.values[2] = 0.0D;
              copy.values[1] = 0.0D;
              copy.values[0] = 0.0D;
           }
        }

        return copy;
     }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scalar4)) {
            return false;
        }
        Scalar4 it = (Scalar4) obj;
        // Arrays.equals treats two null arrays as equal.
        if (!Arrays.equals(values, it.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null array hashes to 0, giving 31.
        return 31 + Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        // Reads four entries, so values must be non-null with length four or more.
        return "["+values[0]+", "+values[1]+", "+values[2]+", "+values[3]+"]";
    }

    public Scalar4() {}

}
