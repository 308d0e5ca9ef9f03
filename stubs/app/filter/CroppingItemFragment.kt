// Compile-time shape of another version's crop page that DispatchLambda case 5 names; nothing
// constructs it (the program's crop step is app.filter.CroppingFragment).
package app.filter

abstract class CroppingItemFragment : androidx.fragment.app.Fragment() {
    abstract fun useVB(block: (Any?) -> Unit)
}
