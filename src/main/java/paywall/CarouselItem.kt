package paywall

import java.io.Serializable

/**
 * One carousel page: a title string and an icon drawable. Serializable, because CarouselFragment
 * keeps it in its arguments bundle.
 */
class CarouselItem(val titleId: Int, val iconId: Int) : Serializable
