/*
 * Zero-argument function object on PreviewActivity that returns s() for type 0, k() for type 1 and
 * f() for any other type.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity

class PreviewProvider(private val activity: PreviewActivity, private val type: Int) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> activity.s()
        1 -> activity.k()
        else -> activity.f()

    }
}
