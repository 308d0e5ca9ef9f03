// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package backend

class BackendContext(val backendName: String?, val priority: Any?, val extras: ByteArray?) {
    class Builder {
        var backendName: String? = null
        var priority: Any? = null
        var extras: ByteArray? = null
        fun setBackendName(name: String?): Builder = apply { backendName = name }
        fun build() = BackendContext(backendName, priority, extras)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
