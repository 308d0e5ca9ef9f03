package app.dialog.progress

import kotlin.jvm.internal.Lambda

/**
 * The activity's view-model sources for the merge progress dialog: 0 store, 1 extras, anything
 * else factory.
 */
class ComponentProvider(val fragment: MergeProgressDialogFragment, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
