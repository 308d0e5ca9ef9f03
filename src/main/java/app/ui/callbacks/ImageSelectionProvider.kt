/*
 * Zero-argument function object that returns activity.s() for type 0, activity.k() for type 1 and
 * activity.f() for any other type.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImageSelectionActivity

class ImageSelectionProvider(private val activity: ImageSelectionActivity, private val type: Int) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> activity.s()
        1 -> activity.k()
        else -> activity.f()

    }
}
