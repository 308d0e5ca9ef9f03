/*
 * Binding callbacks for the scan filter screen, chosen by kind. Kind 0 fades in the next button
 * and hides the scan frame. Kind 1 collects the filter view model into a binding observer, and
 * kind 2 posts a dispatcher to the root view. Other kinds forward an index as progress.
 */
package app.filter

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dispatch3.TaskDispatcher
import callbacks.CallbackDispatcher as BindingObserver
import app.scan.CollectorTask
import app.scan.util.SwitchFunction
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentScanFilterBinding

class ScanFilterBinder(private val owner: ScanFilterFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val binding = o as FragmentScanFilterBinding
                binding.linearLayoutNext.animate().alpha(1f).start()
                owner.filterFragment.value.useVB(SwitchFunction(15))
                binding.scanFrame.visibility = View.GONE
                Unit
            }
            1 -> {
                val binding = o as FragmentScanFilterBinding
                val viewModel = owner.filterViewModel.value
                val observer = BindingObserver(binding, 6, owner)
                // Collection runs in the fragment's lifecycle scope, so it stops when that scope
                // is cancelled.
                owner.lifecycleScope.launch { CollectorTask(viewModel) { observer(it) }() }
            }
            2 -> {
                val binding = o as FragmentScanFilterBinding
                binding.root.post(TaskDispatcher(binding, 7, owner))
            }
            else -> {
                val intValue = o as Int
                owner.requireActivity().supportFragmentManager
                    .setFragmentResult("update_progress", bundleOf("progress" to intValue + 1))
                Unit
            }
        }
    }
}
