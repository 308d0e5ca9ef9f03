// Compile-time shape of another version's PDF writer that the unreached case 0 of
// callbacks/CallbackDispatcher names; nothing constructs it (the program builds its PDFs with
// pdf.PdfCreatorTask).
package pdf

abstract class PdfBuilder {
    abstract fun addImage(bitmap: android.graphics.Bitmap)
    abstract fun protect2(password: String)
}
