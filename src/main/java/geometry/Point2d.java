/*
 * Immutable pair of double coordinates with value equality, a matching hash and a brace-delimited
 * string form.
 */
package geometry;

public final class Point2d {
    public final double x;
    public final double y;

    public Point2d(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object clone() {
        return new Point2d(x, y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2d)) {
            return false;
        }
        Point2d it = (Point2d) obj;
        // Compares with !=, so a point holding NaN equals only itself by reference.
        if (x != it.x || y != it.y) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long temp_x = Double.doubleToLongBits(x);
        // x is folded from its 64-bit pattern first, and then y is mixed in with the 31
        // multiplier.
        int result = 31 + (int)(temp_x ^ (temp_x >>> 32));
        long temp_y = Double.doubleToLongBits(y);
        result = 31 * result + (int)(temp_y ^ (temp_y >>> 32));
        return result;
    }

    @Override
    public final String toString() {
            // (1, 2.5) prints as {1.0, 2.5}.
            return "{" + x + ", " + y + "}";
    }
}
