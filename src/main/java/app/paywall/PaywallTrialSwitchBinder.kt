/*
 * Applies a signed amount to a target chosen by mode. Modes 0 and 1 set the trial switch and its
 * title on V3 or V5 paywall bindings, and any positive amount means on. Other modes rotate a
 * CropImage by that many degrees and remap its corner points.
 */
package app.paywall

import app.resources2.StringIds
import app.scan.points.PointsManager
import crop.CropImage
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding
import app.util.SizeCalculator

class PaywallTrialSwitchBinder(private val amount: Int, private val mode: Int): (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                with(param as FragmentPayWallV3Binding) {
                    trialSwitch.isChecked = amount > 0
                    trialSwitchTitle.setText(
                        when {
                            trialSwitch.isChecked -> StringIds.free_trial_enabled
                            else -> StringIds.enable_free_trial
                        }
                    )
                }
            }
            1 -> {
                with(param as FragmentPayWallV5Binding) {
                    trialSwitch.isChecked = amount > 0
                    trialSwitchTitle.setText(
                        when {
                            trialSwitch.isChecked -> StringIds.free_trial_enabled
                            else -> StringIds.enable_free_trial
                        }
                    )
                }
            }
            else -> {
                with(param as CropImage) {
                    val positive = amount > 0
                    val oldRotation = rotation
                    // Keeps rotation within 0..359 for steps of -360 or more: 0 with -90 gives
                    // 270, and 270 with 90 gives 0.
                    rotation = (oldRotation + amount + 360) % 360

                    // bounds for the rotation before this change
                    val prescaled = getRotatedBounds(oldRotation)

                    // The scale fits the pre-rotation bounds into the view. rsize is read only
                    // after the new rotation is stored. Both the live and backup corners get the
                    // same transform, and positive sets its turn direction.
                    val scale = SizeCalculator.fitSize(prescaled, sizeView, true)

                    val rsize = fittedSize()

                    PointsManager.transformCorners(pointsManager.points, scale, rsize, positive)
                    PointsManager.transformCorners(pointsManager.backupPoints, scale, rsize, positive)
                }
            }
        }
    }
}
