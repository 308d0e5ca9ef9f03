/*
 * A no-argument function returning one of the activity's fragments by variant: 0 main, 1 docs, any
 * other tools; each call asks the activity again.
 */
package app.main.listeners

import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

class MainLazyProvider(
    private val activity: MainActivity,
    private val variant: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val host = activity
        return when (variant) {
            0 -> host.mainFragment()
            1 -> host.docsFragment()
            else -> host.toolsFragment()
        }
    }
}
