// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.pager

class PageAccessibility {
    @JvmField var pager: Any? = null
}
