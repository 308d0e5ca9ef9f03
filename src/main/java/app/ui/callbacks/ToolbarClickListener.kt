/*
 * Click handler shared by views of DocSelectActivity: key 0 goes back through the back-press
 * dispatcher, key 1 launches the camera with a null argument, and any other key opens image
 * selection.
 */
package app.ui.callbacks

import android.view.View

class ToolbarClickListener(private val activity: DocSelectActivity, private val key: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (key) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                activity.launchCamera(null)
            }

            else -> {
                activity.launchImageSelection()
            }
        }
    }
}
