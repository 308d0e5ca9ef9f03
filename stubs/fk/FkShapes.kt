// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package fk

class k_2(val bytes: ByteArray) {
    fun s(): Any? = throw UnsupportedOperationException()
}

class v_2
