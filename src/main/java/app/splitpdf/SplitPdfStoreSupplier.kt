/*
 * Gives SplitPdfFragment's ViewModelDelegate the host activity's ViewModelStore (0), creation
 * extras (1) or factory (otherwise); requireActivity throws when the fragment is detached.
 */
package app.splitpdf

import kotlin.jvm.internal.Lambda

class SplitPdfStoreSupplier(val fragment: SplitPdfFragment, val switchingField: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (switchingField) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
