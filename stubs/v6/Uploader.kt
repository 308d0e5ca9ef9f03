// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package v6

class g(@JvmField val i: Any?)

class i(@JvmField val b: Any?, @JvmField val c: Scheduler) {
    interface Scheduler {
        fun a(transportContext: Any?, attempt: Int, force: Boolean)
    }
}
