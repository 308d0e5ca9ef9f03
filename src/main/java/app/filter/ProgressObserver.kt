/*
 * Reacts to cropping screen updates, chosen by kind. Kind 1 pushes a new list of crop images into
 * the pages adapter. It then runs a kind 3 observer on the binding, which posts a page counter
 * refresh to the pager. Kind 0 sets the page navigation bar and the left and right arrows for the
 * current page. Kind 2 drives the progress dialog from ProgressData.
 */
package app.filter

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import crop.CropImage
import crop.ProgressData
import app.dialog.ProgressDialogFragment2
import kotlin.NoWhenBranchMatchedException
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding

class ProgressObserver(private val owner: CroppingFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val binding = o as FragmentCroppingBinding
                // The bar hides for a single page; with 3 items the left arrow hides on page 0 and
                // the right arrow on page 2, both showing on page 1.
                binding.constraintLayout.visibility =
                    if (owner.pagesAdapter.value.items.size > 1) View.VISIBLE else View.INVISIBLE
                val currentItem = binding.containerPages.currentItem
                binding.btnLeft.visibility = if (currentItem > 0) View.VISIBLE else View.INVISIBLE
                binding.btnRight.visibility =
                    if (currentItem < owner.pagesAdapter.value.items.size - 1) View.VISIBLE else View.INVISIBLE
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<CropImage>
                val adapter = owner.pagesAdapter.value
                adapter.items = list
                adapter.notifyDataSetChanged()
                // The counter refresh is posted through the pager, so it runs on a later
                // main-thread turn, after this update.
                owner.useVB(ProgressObserver(owner, 3))
                Unit
            }
            2 -> {
                val data = o as ProgressData
                // Branches on the state's enum position: 0 opens the dialog sized by max, 1 sends
                // progress, 2 dismisses it, 3 does nothing, so this order must match the enum's
                // declaration.
                when (data.state.ordinal) {
                    0 -> ProgressDialogFragment2.show(owner.requireActivity(), data.max)
                    1 -> owner.setFragmentResult("update_progress", bundleOf("progress" to data.progress))
                    2 -> owner.setFragmentResult("dismiss_progress", bundleOf())
                    3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                val binding = o as FragmentCroppingBinding
                val containerPages = binding.containerPages
                containerPages.post(PageCounterRunnable(containerPages, binding, owner, 11))
            }
        }
    }
}
