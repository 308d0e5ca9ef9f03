/*
 * Id 0 wires the full-screen selection view: the adapter held in settings, the back and checkbox
 * listeners, and a page callback. Any other id takes a new path list, stores it in that adapter
 * and refreshes it.
 */
package app.filter

import callbacks.CallbackDispatcher
import app.main.DispatchingClickListener
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionFullBinding

class ImageSelectionLambda : (Any?) -> Any {
    private val id: Int
    private val owner: ImageSelectionFullFragment

    constructor(
        owner: ImageSelectionFullFragment,
        id: Int
    ) : super() {
        this.id = id
        this.owner = owner
    }

    override fun invoke(it: Any?): Any {
        return when(id) {
            0 -> {
                val binding =  it as FragmentImageSelectionFullBinding
                val viewPager = binding.viewPager
                val adapter =  owner.settings
                viewPager.adapter = adapter
                with(binding) {
                    back.setOnClickListener(
                        com.google.android.material.datepicker.p_2(8, owner))
                    checkBox.setOnClickListener(
                        DispatchingClickListener(owner, 4, this))
                        viewPager.registerOnPageChangeCallback(
                        ImagePageChangeListener(binding,owner))
                }
                Unit
            }
            else -> {
                val pathList = it as List<String>
                // Emptiness is read before the list is replaced, so CallbackDispatcher runs only
                // when the adapter held no paths before this update, as on the first delivery.
                val wasEmpty = owner.settings.paths.isEmpty()
                val adapter = owner.settings
                adapter.paths = pathList
                // notifyDataSetChanged rebinds every page, because no diff between the old and new
                // lists is computed.
                adapter.notifyDataSetChanged()
                if (wasEmpty) {
                    owner.useVB(CallbackDispatcher(owner, 7, pathList))
                }
                Unit
            }

        }
    }
}
