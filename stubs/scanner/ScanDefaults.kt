// Compile-time shape of another version's scan settings that the unreached case 0 of
// callbacks/CallbackDispatcher names (the program builds its PDFs with pdf.PdfCreatorTask).
package scanner

object ScanDefaults {
    val MAX_DIMENSION = android.util.Size(2048, 2048)
}
