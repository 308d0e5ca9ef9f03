// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package calls

interface ServiceCaller {
    fun accept(client: Any, task: Any)
}

interface FragmentBase {
    fun newInstance(): Any
}
