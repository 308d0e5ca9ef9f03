// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package support

class WindowsPathFinder(val kind: Int) : fontdirs.PathFinder {
    override fun find(): Any = throw UnsupportedOperationException()
}
