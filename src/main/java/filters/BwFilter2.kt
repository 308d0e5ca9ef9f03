package filters

import org.opencv.imgproc.Imgproc

/**
 * The second black-and-white look: a Gaussian-weighted adaptive threshold over a smaller
 * neighbourhood than the first, with a light blur before and after.
 */
class BwFilter2 : AdaptiveThresholdFilter(
    15.0,
    41,
    Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
    3,
    3,
    1,
    1,
)
