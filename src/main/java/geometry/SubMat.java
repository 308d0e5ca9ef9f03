/*
 * Builds an OpenCV Mat over the rows of another Mat that a Range selects.
 */
package geometry;

import org.opencv.core.Mat;
import org.opencv.core.Range;

public final class SubMat extends Mat {
    public SubMat(Mat m, Range range) {
        super(m, range);
    }
}
