/*
 * Click listener for the filter screen whose action code decides what a tap does: 0 runs normal
 * back handling. Any other code first disables the save button, so later taps are ignored, then
 * calls the fragment manager with a bundle and the "apply_filters" tag.
 */
package app.ui.callbacks

import qk.a_2
import android.view.View
import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity

class FilterClickListener(private val action: Int, private val activity: FilterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val saveButton = activity.binding_.saveButton
                saveButton.isEnabled = false
                val bundle = a_2.a()
                activity.supportFragmentManager.c0(bundle, "apply_filters")
            }
        }
    }
}
