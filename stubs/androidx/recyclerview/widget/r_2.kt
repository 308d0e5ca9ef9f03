// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.recyclerview.widget

class r_2 {
    @JvmField var a = false
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d: Any? = null
}
