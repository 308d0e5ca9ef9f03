/*
 * Supplies lazy values for ScanFilterFragment by kind. Kind 0 builds a FilterFragment sharing the
 * owner's arguments, and kind 1 resolves the scan folder. Other kinds publish a folder into the
 * scan view model.
 */
package app.filter

import app.proto.ScanFiles
import viewmodel.SaveViewModel as ScanViewModel
import java.io.File

class FragmentProvider(private val owner: ScanFilterFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = FilterFragment()
                fragment.arguments = owner.arguments
                fragment
            }
            1 -> {
                val root = owner.requireArguments().getString("root")!!
                val dir = owner.arguments?.getString("dir")
                // An explicit dir argument wins; otherwise a new scan folder is created under
                // root, and a missing root throws at the !! above.
                if (dir != null) File(dir) else ScanFiles.createScanFolder(owner.requireContext(), root)
            }
            else -> {
                val viewModel: ScanViewModel = owner.scanViewModel.value
                val dir: File = owner.filterFragmentFactory.value
                viewModel.data.value = dir
                Unit
            }
        }
    }
}
