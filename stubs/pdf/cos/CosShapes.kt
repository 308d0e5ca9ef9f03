// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pdf.cos

class PdfName(@JvmField val name: String) {
    companion object {
        @JvmField val COLOR_SPACE = PdfName("ColorSpace")
    }
}

object TextJoiner {
    @JvmStatic fun join(builder: StringBuilder, vararg parts: String): String = builder.apply { parts.forEach { append(it) } }.toString()
}
