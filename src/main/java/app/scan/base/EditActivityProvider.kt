/*
 * Wraps one of three EditActivity accessors in a no-argument lambda, chosen by expectedValue.
 */
package app.scan.base

import kotlin.jvm.internal.Lambda

import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity

// Selects which activity accessor this lambda returns
class EditActivityProvider(
    private val contextKey: EditActivity,
    private val expectedValue: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Values 0 and 3 give s(), 1 and 4 give k(), and 2 or any other value, negatives included,
        // give f().
        return when (expectedValue) {
            0 -> contextKey.s()
            1 -> contextKey.k()
            2 -> contextKey.f()
            3 -> contextKey.s()
            4 -> contextKey.k()
            else -> contextKey.f()
        }
    }

}
