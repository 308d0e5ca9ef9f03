// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package graphicscompat

class EdgeInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmStatic fun of(left: Int, top: Int, right: Int, bottom: Int) = EdgeInsets(left, top, right, bottom)
    }
}
