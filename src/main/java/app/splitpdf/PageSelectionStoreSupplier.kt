/*
 * Gives PageSelectionFragment's ViewModelDelegate the host activity's ViewModelStore (kind 0),
 * creation extras (1) or factory (otherwise); this throws when detached.
 */
package app.splitpdf

import kotlin.jvm.internal.Lambda

class PageSelectionStoreSupplier(val fragment: PageSelectionFragment, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
