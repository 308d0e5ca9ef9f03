// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package yc

interface k0_2 {
    fun h(): Any?
}

class n0_2

enum class l_2 { FOREGROUND_BACKGROUND }
