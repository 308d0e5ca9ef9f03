package app.docs

import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentDocsBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment

/**
 * Shows noFilterLayout when pathList is empty and hides it otherwise. Mode 0 expects a
 * FragmentDocsBinding, and any other mode expects a CommonDocsFragment.DocsViewBinding.
 */
class NoFilterVisibilityUpdater(val pathList: List<Any?>, val mode: Int) :
    Function1<Any?, Any?> {

    override fun invoke(target: Any?): Any {
        when (mode) {
            0 -> {
                run {
                    // A null target, or a binding that doesn't match the mode, throws here.
                    var binding: FragmentDocsBinding = (target as FragmentDocsBinding?)!!
                    if (pathList.isEmpty()) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so an empty list shows the layout
                        // and a non-empty list removes it from layout.
                        binding.noFilterLayout.setVisibility(0)
                    } else {
                        binding.noFilterLayout.setVisibility(8)
                    }
                    return Unit
                }
            }

            else -> {
                var binding: CommonDocsFragment.DocsViewBinding = (target as CommonDocsFragment.DocsViewBinding?)!!
                if (pathList.isEmpty()) {
                    binding.noFilterLayout.setVisibility(0)
                } else {
                    binding.noFilterLayout.setVisibility(8)
                }
                return Unit
            }
        }
    }
}
