/*
 * Mutable width and height pair with exact value equality, a hash and an integer string form.
 */
package geometry;

public final class Size2 {
    public double width;
    public double height;

    public Size2(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object clone() {
        return new Size2(width, height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 it = (Size2) obj;
        if (width != it.width || height != it.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Height is mixed in before width, the reverse of Point2d's x-then-y order.
        long hi = Double.doubleToLongBits(height);
        int result = 31 + (int)(hi ^ (hi >>> 32));
        long wi = Double.doubleToLongBits(width);
        result = 31 * result + (int)(wi ^ (wi >>> 32));
        return result;
    }

    @Override
    public final String toString() {
            // Casting truncates toward zero: 640.9 by 480.2 prints as 640x480.
            return (int)width + "x" + (int)height;
    }

    /**
     * The no-argument constructor leaves both fields at 0.0.
     */
    public Size2() {}

}
