/*
 * Routes a level tap to a ViewUpdater: kind 0 passes 0, and any other kind passes 1.
 */
package app.docs.compress

import android.view.View
import app.filter.ViewUpdater

class LevelClickListener(val fragment: CompressLevelFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.useVB(ViewUpdater(0, fragment, 2))
            else -> fragment.useVB(ViewUpdater(1, fragment, 2)) }
    }
}
