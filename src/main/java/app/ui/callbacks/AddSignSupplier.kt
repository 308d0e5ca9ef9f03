/*
 * Supplies one of three view-model pieces of AddSignActivity, chosen by type: 0 gives its default
 * factory, 1 its store, and any other value its default creation extras.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity

class AddSignSupplier(private val activity: AddSignActivity, private val type: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
