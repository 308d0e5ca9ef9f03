package pdf

/**
 * How PdfCreatorTask lays out the pages: the page size, the dots per inch the pages are drawn at,
 * and whether the file is named after the folder alone (else the time is added to the name).
 */
data class PdfConfiguration(
    val pageSize: PageSize,
    val resolution: Int,
    val only_file_name: Boolean
)
