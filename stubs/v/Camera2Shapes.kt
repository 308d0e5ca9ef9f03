// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package v

import java.util.concurrent.Executor

abstract class j {
    abstract val c: Executor
    abstract val z: Registry
    abstract val b: Holder

    abstract fun l(listener: Any)

    abstract fun w(): Long

    class Registry(@JvmField val b: Any?, @JvmField val c: Any?)

    class Holder(@JvmField val b: Any?)
}

class g(val controller: j, val time: Long)

class h_2(@JvmField val b: Any?)

interface i {
    fun b(result: android.hardware.camera2.TotalCaptureResult): Boolean
}

abstract class u_2 {
    @JvmField var x: Any? = null
    abstract val a: Camera

    abstract fun t(message: String, error: Throwable?)

    abstract fun K()

    abstract class Camera {
        @JvmField val b = LinkedHashMap<String, androidx.camera.core.impl.w2_2>()

        abstract fun E(state: Any?): Boolean
    }

    companion object {
        @JvmStatic
        fun w(state: Any?): Any? = state
    }
}

abstract class g0_2 {
    abstract val g: Long
    abstract val d: j
    abstract val c: Any?
}

class i0_2(val checker: Any?) {
    lateinit var b: h1.k_2
    var a: h1.h_2? = null
}

class t1(@JvmField val b: Sink) {
    interface Sink {
        fun k(imageProxy: c0.w0_2)
    }
}

class a0_2(@JvmField val a: Host, @JvmField val b: Flag) {
    class Host(@JvmField val h: Receiver)
    class Flag {
        @JvmField var b = false
    }
    interface Receiver {
        fun e(completer: h1.h_2)
    }
}

class c0_2(@JvmField val b: Holder) {
    class Holder(@JvmField val i: Action)
    interface Action {
        fun c()
    }
}

class f0_2(val completer: h1.h_2, val kind: Int)

class d1_2(@JvmField val b: Executor) {
    fun e(completer: h1.h_2) {}
}
