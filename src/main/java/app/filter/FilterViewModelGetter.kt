/*
 * Returns the hosting activity's ViewModelStore for index 0, its default CreationExtras for index
 * 1 and its default factory for any other index; requireActivity throws if the fragment is
 * detached.
 */
package app.filter

class FilterViewModelGetter(
    private val owner: FilterFragment,
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
}
