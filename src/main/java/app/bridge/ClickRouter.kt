/*
 * Sends a tool tap from any fragment to the host activity as a fragment result, so the fragment
 * needs no reference to the activity.
 */
package app.bridge

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Hands a tool button's click to the activity: the "open_tool" fragment result carries the view id
 * under "tool", and MainActivity's MainToolListener starts the tool for it.
 */
object ClickRouter {
    @JvmStatic
    fun route(fragment: Fragment, view: View) {
        // The result goes to the activity's fragment manager, so only a listener registered there
        // receives it. A detached fragment throws from requireActivity.
        fragment.requireActivity().supportFragmentManager.setFragmentResult("open_tool", bundleOf("tool" to view.id))
    }
}
