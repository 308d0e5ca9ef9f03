/*
 * Calls one member of SplittingActivity chosen by index and returns its result: 0 calls s, 1 calls
 * k, any other value calls f.
 */
package app.split

import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity

class SplittingActivityAccessor(private val activity: SplittingActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.s()
            1 -> activity.k()
            else -> activity.f()
        }
    }
}
