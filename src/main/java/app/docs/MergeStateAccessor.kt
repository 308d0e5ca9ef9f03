/*
 * Supplies MergeFilesFragment's view model delegate with values from the activity. Kind 0 gives
 * the ViewModelStore, kind 1 the default creation extras, and any other kind the default factory.
 */
package app.docs

import kotlin.jvm.internal.Lambda

class MergeStateAccessor(owner: MergeFilesFragment?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    val owner: MergeFilesFragment? = owner

    override fun invoke(): Any {
        return when (kind) {
            0 -> owner!!.requireActivity().viewModelStore
            1 -> owner!!.requireActivity().defaultViewModelCreationExtras
            else -> owner!!.requireActivity().defaultViewModelProviderFactory
        }
    }
}
