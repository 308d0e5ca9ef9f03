package pdf

/** An open Pdfium document, as the merged PDF sources return it. */
typealias PdfHandle = com.shockwave.pdfium.PdfDocument
