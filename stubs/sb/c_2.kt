// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package sb

class c_2(@JvmField val h: Holder) {
    class Holder(@JvmField val a: RequestFactory)
    interface RequestFactory {
        fun b(priority: m6.d_2): Any?
    }
}
