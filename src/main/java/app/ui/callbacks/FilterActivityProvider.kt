/*
 * No-argument callback that returns the result of one of three FilterActivity calls, chosen by
 * index: 0, 1, or any other value.
 */
package app.ui.callbacks

import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity

class FilterActivityProvider(val index: Int, val activity: FilterActivity) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.s()
        1 -> activity.k()
        else -> activity.f()
    }
}
