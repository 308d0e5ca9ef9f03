/*
 * Names the page filters and maps a clicked tile's container id back to its filter for the shared
 * click listener.
 */
package filters

import app.resources2.ViewIds

/**
 * The filters of the filter tiles, each tile's container naming its filter.
 */
enum class FilterType {
    /**
     * Also the result for any view id that ofTile doesn't list.
     */
    Original,
    Enhanced,
    Clean,
    Super,
    CleanBW,
    BlackWhite,
    BlackWhite2,
    Grayscale,
    Contrast;

    companion object {
        /** The filter of the tile whose container has [viewId]; the original for any other view. */
        fun ofTile(viewId: Int): FilterType = when (viewId) {
            // The branches compare the view id with each container id in turn, so the ids must all
            // be different, or the first branch that matches wins.
            ViewIds.filter_enhanced_container -> Enhanced
            ViewIds.filter_clean_container -> Clean
            ViewIds.filter_super_container -> Super
            ViewIds.filter_clean_bw_container -> CleanBW
            ViewIds.filter_bw_container -> BlackWhite
            ViewIds.filter_bw2_container -> BlackWhite2
            ViewIds.filter_gray_container -> Grayscale
            ViewIds.filter_contrast_container -> Contrast
            else -> Original
        }
    }
}
