// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package g0

interface c_2 {
    fun b(total: Long): Long
    fun e(): Short
    fun i(length: Int, byteBuffer: ByteArray): Int
    fun h(): Int
}
