// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pdf.model

class PdfResources {
    fun namesIn(kind: pdf.cos.PdfName): Collection<Any?>? = throw UnsupportedOperationException()
    fun add(kind: pdf.cos.PdfName, prefix: String, value: Any?): Unit = throw UnsupportedOperationException()
}

class PdfPage(val box: pdf.geom.FontDescriptorBuilder) {
    fun findResources(): PdfResources? = throw UnsupportedOperationException()
    fun attachResources(resources: PdfResources): Unit = throw UnsupportedOperationException()
}
