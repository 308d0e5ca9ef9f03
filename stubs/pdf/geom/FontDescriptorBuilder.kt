// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pdf.geom

class FontDescriptorBuilder(val left: Float, val bottom: Float, val width: Float, val height: Float)
