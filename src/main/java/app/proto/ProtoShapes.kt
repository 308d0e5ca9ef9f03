// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.proto

object ig_2 {
    fun a(value: Any?): xa.d_2 = object : xa.d_2 {
        override fun a(listener: Runnable, executor: java.util.concurrent.Executor) {}
    }
}

object bc_2 {
    fun b(tag: String, message: String) {}
}
