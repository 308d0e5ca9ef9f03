// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.webmessage

class MessagePayload private constructor(@JvmField val type: Int, @JvmField val text: String?, @JvmField val bytes: ByteArray?) {
    constructor(text: String?) : this(0, text, null)
    constructor(bytes: ByteArray?) : this(1, null, bytes)
}
