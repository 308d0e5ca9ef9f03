/*
 * Wraps one of three MergeActivity accessors in a no-argument lambda, chosen by expectedValue.
 */
package app.ui.merge

import kotlin.jvm.internal.Lambda

import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity

// Selects which activity accessor this lambda returns
class MergeActivityProvider(
    private val contextKey: MergeActivity,
    private val expectedValue: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        with(contextKey) {
            // 0 gives s(), 1 gives k(), and any other value gives f().
            return when (expectedValue) {
                0 -> s()
                1 -> k()
                else -> f()
            }
        }
    }

}
