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

object hf_2 {
    fun a(): java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}
