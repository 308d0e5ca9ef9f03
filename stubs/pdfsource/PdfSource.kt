// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pdfsource

interface PdfSource {
    fun openPdfDocument(ctx: android.content.Context, core: com.shockwave.pdfium.PdfiumCore, password: String?): pdf.PdfHandle
}
