// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2

class m_2 {
    @JvmField var f: Any? = null
}
