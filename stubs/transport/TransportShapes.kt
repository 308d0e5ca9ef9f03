// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package transport

import events.EventPayload

class JsonCodec {
    fun encode(event: EventPayload): String = event.toString()

    companion object {
        @JvmField val instance = JsonCodec()
    }
}

interface DirectoryCallback {
    fun onPageSelected(position: Int)
}

/** Shape of the merged transport-factory lambdas of Firebase's TransportRegistrar (the real class has no such members). */
object TransportRegistrar {
    @JvmStatic fun a(registry: app.arch.ServiceRegistry): Any? = throw UnsupportedOperationException()
    @JvmStatic fun b(registry: app.arch.ServiceRegistry): Any? = throw UnsupportedOperationException()
    @JvmStatic fun c(registry: app.arch.ServiceRegistry): Any? = throw UnsupportedOperationException()
}
