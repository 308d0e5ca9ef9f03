/*
 * Returns the byte size of the pages exported at quality 50, or 0 when export gives null.
 */
package app.docs.compress

import app.convert.WatermarkedImageCompressor
import java.io.File

suspend fun estimateMediumSize(fragment: CompressLevelFragment, pages: List<File>) =
    (fragment.compressor as WatermarkedImageCompressor).exportStream(pages, 50)?.use {
            it.size()
        } ?: 0
