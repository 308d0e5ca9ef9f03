/*
 * Exposes one of three CropActivity members as a no-argument function: type 0 calls s(), type 1
 * calls k(), and any other type calls f().
 */
package app.ui.callbacks

import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity

class CropActivityGetter(private val activity: CropActivity, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.s()
            1 -> activity.k()
            else -> activity.f()
        }
    }
}
