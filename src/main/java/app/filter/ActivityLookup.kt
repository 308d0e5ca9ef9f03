/*
 * Resolves a value from the host fragment's activity, choosing one of three activity calls by
 * kind; kinds 0 and 3 share one, 1 and 4 another, all others the third.
 */
package app.filter

class ActivityLookup(private val owner: ScanFilterFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.requireActivity().k()
            1 -> owner.requireActivity().f()
            2 -> owner.requireActivity().s()
            3 -> owner.requireActivity().k()
            4 -> owner.requireActivity().f()
            else -> owner.requireActivity().s()
        }
    }
}
