// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c5

open class u_2

class a0_2

interface v_2 {
    fun q(factory: a0_2): u_2
}

interface f0_2 {
    fun f(uri: android.net.Uri): com.bumptech.glide.load.data.e_2
}

class d0_2(val kind: Int)

class r_2(val kind: Int, val delay: Long)

class c_2(val kind: Int, val source: d0_2) : u_2()

class g0_2(val factory: Any?) : u_2()
