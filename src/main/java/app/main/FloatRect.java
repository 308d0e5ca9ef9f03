/*
 * Immutable rectangle of four float edges with value equality, a matching hash code and a
 * comma-separated text form.
 */
package app.main;

public final class FloatRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect other = (FloatRect) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode, so equal rectangles always hash alike.
        if (Float.compare(this.left, other.left) != 0 || Float.compare(this.top, other.top) != 0 || Float.compare(this.right, other.right) != 0 || Float.compare(this.bottom, other.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with the usual multiplier 31, so swapping left and top
        // normally changes the hash.
        return (((((Float.hashCode(this.left) * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        // Produces left,top,right,bottom with no spaces; for example new FloatRect(1f, 2f, 3f, 4f)
        // gives "1.0,2.0,3.0,4.0".
        StringBuilder sb = new StringBuilder();
        sb.append(this.left);
        sb.append(',');
        sb.append(this.top);
        sb.append(',');
        sb.append(this.right);
        sb.append(',');
        sb.append(this.bottom);
        return sb.toString();
    }
}
