// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.cache

interface DigestUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, digest: java.security.MessageDigest)
}
