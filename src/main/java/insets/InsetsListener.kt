package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** The window insets as the merged listeners read them ([impl]). */
class InsetsSnapshot(@JvmField val impl: WindowInsetsCompat)

/** A window-insets listener under the name the merged handlers implement. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun applyWindowInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        applyWindowInsets(v, InsetsSnapshot(insets)).impl
}
