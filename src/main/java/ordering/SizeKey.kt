package ordering

/**
 * The detector's ordering of quads on a frame size: the same rule as [sorting.QuadComparator].
 */
typealias SizeKey = sorting.QuadComparator
