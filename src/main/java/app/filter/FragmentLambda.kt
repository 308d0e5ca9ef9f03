/*
 * Id 0 builds a PdfPagerAdapter on the fragment's child fragment manager and lifecycle and returns
 * it. Any other id runs SwitchFunction(24) on the fragment's binding and returns Unit.
 */
package app.filter

import app.scan.util.SwitchFunction
import app.preview2.PdfPagerAdapter

class FragmentLambda : () -> Any {
    private val id: Int;
    private val owner: FilterFragment

    constructor(
        owner: FilterFragment,
        id: Int
    ) : super() {
        this.id = id
        this.owner = owner
    }

    override fun invoke(): Any {
        return when(id) {
            0 -> {
                val fragmentManager =
                    owner.childFragmentManager
                val lifecycle =
                    owner.lifecycle
                val adapter = PdfPagerAdapter(fragmentManager, lifecycle)
                // The adapter starts with an empty path list, so the pager shows no pages until
                // paths are assigned.
                adapter.paths = emptyList()
                adapter
            }
            else -> {
                owner.useVB(SwitchFunction(24))
                Unit
            }
        }
    }
}
