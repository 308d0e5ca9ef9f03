/*
 * Two fixed failure values, each a single object compared by identity.
 */
package pdftools

/** Why a PDF could not be opened. */
sealed class PdfError {
    object IOError : PdfError()
    object NeedPasswordError : PdfError()
}
