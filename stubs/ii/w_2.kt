// Compile-time shape of library internals that StateCollector kind 2 names; the app never reaches that kind.
package ii

abstract class w_2 {
    abstract val d: Sink

    interface Sink {
        fun b(value: Any?)
    }
}
