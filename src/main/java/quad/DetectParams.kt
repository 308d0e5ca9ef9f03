package quad

/**
 * Settings of one detector variant. [threshold] scales the contrast and [zoom] shifts the
 * brightness before the contour search.
 */
data class DetectParams(
    val zoom: Double,
    val threshold: Double,
)
