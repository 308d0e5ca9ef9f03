// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package routing

interface Payload

interface Router {
    fun deliver(payload: Payload)
    fun accept(payload: Payload)
    fun forward(payload: Payload)
    fun emit(payload: Payload)
    fun handle(payload: Payload)
}

interface Sink {
    fun dispatch(router: Router, payload: Payload, flag: Boolean)
}
