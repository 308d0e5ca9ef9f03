/*
 * Acts as a no-argument factory: type 0 builds a DocumentsAdapter over the activity, and any other
 * type builds a FabMenuController over its fabMenuLayout view.
 */
package app.ui.callbacks

import app.adapters.DocumentsAdapter
import app.main.listeners.FabMenuController
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

class DocumentsViewProvider(private val activity: DocumentsActivity, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> DocumentsAdapter(activity, activity)
            else -> FabMenuController(activity.viewBinding.fabMenuLayout)
        }
    }
}
