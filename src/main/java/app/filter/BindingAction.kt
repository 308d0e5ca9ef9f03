/*
 * Runs as a callback on a view binding. Kind 0 writes a slider value into alpha or beta of the
 * filter handler for the page shown in the pager. Any other kind fills in and shows the
 * save-percent label of one product row on a pay wall. The owner, target and item are cast to the
 * types their kind expects, so a mismatched set fails with a cast exception. Kind 1 uses
 * app.paywall.PaywallFragment with V3 layouts, and every other kind uses paywall.PaywallFragment
 * with V5 layouts.
 */
package app.filter

import android.view.View
import androidx.core.view.get
import app.paywall.PaywallFragment
import app.resources2.StringIds
import app.resources2.ViewIds
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV5Binding

// kind 0 applies a slider value to the current page's filter, the others show the saving on a pay wall product
class BindingAction(
    private val owner: androidx.fragment.app.Fragment,
    private val target: Any?,
    private val value: Float,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when(kind){
            0 -> {
                val binding = item as FragmentFilterBinding
                val filterFragment = owner as FilterFragment
                // The pager's current position indexes the path list, and that path keys the
                // handler map, so the pager and pathListModel.paths must stay in the same order.
                val s = filterFragment.pathListModel.paths[binding.viewPager.currentItem]

                // Only the contrast seek bar sets alpha; any other target, including a null one,
                // sets beta.
                if((target as View?)?.id == ViewIds.seek_bar_contrast){
                    filterFragment.viewModel.handlers[s]?.value?.let { current ->
                        current.alpha = value.toDouble()
                        // The mutated handler is assigned back so the holder gets a fresh
                        // assignment, not just an in-place change; if there is no handler for the
                        // path, both steps are skipped.
                        filterFragment.viewModel.handlers[s]?.value = current
                    }
                } else {
                    filterFragment.viewModel.handlers[s]?.value?.let { current ->
                        current.beta = value.toDouble()
                        filterFragment.viewModel.handlers[s]?.value = current
                    }
                }
            }
            1 -> {
                val binding = item as FragmentPayWallV3Binding
                val paywallFragment = owner as PaywallFragment
                val larger = target as PremProduct

                // The product's index in products picks the productBox child at the same position,
                // so the rows must be laid out in products order.
                val itemBinding: ItemProductV3Binding = ItemProductV3Binding.bind(binding.productBox[paywallFragment.products.indexOf(larger)])

                // The value is truncated for display, so 33.7 is shown as "33".
                itemBinding.savePercent.text = paywallFragment.requireContext().resources.getString(
                    StringIds.save_percent, value.toInt().toString())
                itemBinding.savePercent.visibility = View.VISIBLE
            }
            else -> {
                val binding = item as FragmentPayWallV5Binding
                val paywallFragment = owner as paywall.PaywallFragment
                val larger = target as PremProduct

                val itemBinding: ItemProductV5Binding = ItemProductV5Binding.bind(binding.productBox[paywallFragment.products.indexOf(larger)])

                itemBinding.savePercent.text = paywallFragment.requireContext().resources.getString(
                    StringIds.save_percent, value.toInt().toString())
                itemBinding.savePercent.visibility = View.VISIBLE
            }
        }
    }
}
