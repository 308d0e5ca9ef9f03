// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package digest

import java.security.MessageDigest

interface DigestUpdater {
    fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest)
}
