// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package fontdirs

interface PathFinder {
    fun find(): Any
}

class PlatformPathFinder(val platform: Int) : PathFinder {
    override fun find(): Any = throw UnsupportedOperationException()
}
