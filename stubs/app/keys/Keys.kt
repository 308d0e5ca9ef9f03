// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.keys

class KeyValues {
    val keys = HashMap<String, String>()
}

interface KeysWriter {
    fun writeKeys(category: String, keys: Map<*, *>, scope: Any?)
}
