/*
 * Loads Point2d values into an OpenCV Mat subclass as consecutive float x,y pairs.
 */
package geometry;

import geometry.a_2;

import org.opencv.core.Mat;

public final class PointMat extends Mat {
    public final void fromPoints(Point2d... points) {
        // Null or empty input returns early and leaves the matrix untouched.
        if (points == null || points.length == 0) {
            return;
        }

        int count = points.length;
        if (count > 0) {
            i(count, a_2.b(5, 2));
        }

        // Coordinates are narrowed to float: (1,2),(3,4) give [1,2,3,4].
        float[] buff = new float[count * 2];
        for (int i = 0; i < count; ++i) {
            Point2d p = points[i];
            buff[2 * i + 0] = (float) (p.x);
            buff[2 * i + 1] = (float) (p.y);
        }

        o(buff);
    }
}
