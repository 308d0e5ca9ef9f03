/*
 * Handles the crop screen's two rotate buttons and its reset-dots toggle in one listener, with
 * type picking the action. Rotation shows the progress bar, then hands the crop view model three
 * things: the shown image as a bitmap, the polygon's current corner points and the angle. The
 * toggle flips activity.restored, swaps the button's top icon and posts a point set to
 * cropViewModel.mutablePoints. It keeps the replaced points in activity.sparseStates so the next
 * press can bring them back.
 */
package app.ui.callbacks

import android.view.View
import app.bridge.drawableToBitmap
import app.viewmodel.DocumentScanViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCropBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity

// type 0 rotates the image by -90 degrees, 1 by 90 degrees; any other type switches
// between freshly detected crop points and the previously saved ones
class CropClickListener(
    private val binding: ActivityCropBinding,
    private val activity: CropActivity,
    private val type: Int
) : View.OnClickListener {

    /**
     * Builds the toggle variant: type 2 falls through to the else branch.
     */
    constructor(activity: CropActivity, binding: ActivityCropBinding) : this(binding, activity, 2)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                binding.progressBar.show()
                activity.cropViewModel.startRotation(drawableToBitmap(activity.viewBinding.imagePreview.drawable), activity.viewBinding.polygonView.points, -90)
            }
            1 -> {
                binding.progressBar.show()
                activity.cropViewModel.startRotation(drawableToBitmap(activity.viewBinding.imagePreview.drawable), activity.viewBinding.polygonView.points, 90)
            }
            else -> {
                if (activity.restored) {
                    activity.viewBinding.resetDotsButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        app.resources2.DrawableResources.ic_reset_dots_on,
                        0,
                        0
                    )
                    activity.restored = false
                    // If no points have been saved yet, nothing is posted, and only the icon and
                    // the flag change.
                    activity.sparseStates?.let {
                        activity.cropViewModel.mutablePoints.postValue(it)
                    }
                } else {
                    activity.viewBinding.resetDotsButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        app.resources2.DrawableResources.ic_reset_dots_off,
                        0,
                        0
                    )
                    activity.restored = true
                    activity.cropViewModel.mutablePoints.postValue(DocumentScanViewModel.newInstance(drawableToBitmap(binding.imagePreview.drawable)))
                    // postValue hands the value to observers only on a later main-thread pass, so
                    // these are still the points that were on screen when the button was pressed.
                    activity.sparseStates = binding.polygonView.points
                }
            }
        }
    }
}
