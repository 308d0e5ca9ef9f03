package splitmodel

/**
 * One part of a split: its name (the file name without ".pdf") and its pages in order.
 */
class PdfPageItem(var name: String, val pages: List<SplitPageItem>) {

    /** The parts' pages as zero-based page indices of the source document. */
    val pageIndices: List<Int> get() = pages.map { it.pageNumber - 1 }
}
