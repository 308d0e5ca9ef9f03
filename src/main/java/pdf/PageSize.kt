/*
 * Page dimensions for PdfCreatorTask; LETTER is 612 by 792 points.
 */
package pdf

/**
 * A PDF page size, in inches.
 */
enum class PageSize(val widthInches: Float, val heightInches: Float) {
    LETTER(8.5f, 11f)
}
