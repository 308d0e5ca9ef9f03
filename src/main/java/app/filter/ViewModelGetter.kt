/*
 * Gives the activity's ViewModelStore for index 0, its CreationExtras for index 1 and its default
 * factory for any other index, which is the mapping selectionState relies on.
 */
package app.filter

class ViewModelGetter(
    private val owner: ImageSelectionFullFragment,
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
}
