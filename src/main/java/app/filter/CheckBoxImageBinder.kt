/*
 * Switches the full-screen selection checkbox between its enabled and disabled drawables, using
 * the flag fixed at construction; the item must be that screen's binding.
 */
package app.filter

import app.resources2.DrawableResources
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionFullBinding

internal class CheckBoxImageBinder(
    private val checked: Boolean
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val binding = item as FragmentImageSelectionFullBinding

        binding.checkBoxImage.setImageResource(if (checked) DrawableResources.ic_checkbox_enabled else DrawableResources.ic_checkbox_disabled)
    }
}
