/*
 * Turns a blurred frame into a Canny edge map for one sensitivity level.
 */
package quad

import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Edge image of [blurred] at one level: Canny with [level] as the lower and three times it as the
 * upper threshold. A colour image is turned to grey first.
 */
fun blurLambda(level: Int, blurred: Mat): Mat {
    val gray = Mat()
    if (blurred.channels() > 1) {
        Imgproc.cvtColor(blurred, gray, Imgproc.COLOR_BGR2GRAY)
    } else {
        // A grey input is copied, so releasing gray below leaves the caller's Mat untouched.
        blurred.copyTo(gray)
    }
    val edges = Mat()
    // Level 50 gives thresholds 50 and 150.
    Imgproc.Canny(gray, edges, level.toDouble(), level * 3.0)
    gray.release()
    // The caller owns the returned Mat and must release it.
    return edges
}
