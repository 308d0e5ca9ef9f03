/*
 * Handles the camera toolbar toggles, with caseIndex choosing which one: 0 shows or hides the tilt
 * sensor view, 1 cycles the flash, and any other value shows or hides a rule-of-thirds grid. Each
 * branch first flips a field on CameraActivity, then brings the button image or alpha, the view
 * and the camera model in line with it.
 */
package app.camera.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.camera.core.ImageCapture
import app.proto.logEvent
import app.resources2.DrawableResources
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class CameraControlClickListener(
    val activity: CameraActivity,
    val binding: ActivityCameraBinding,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {


        when (caseIndex) {
            0 -> {

                // Here isFirstRun acts as the visibility flag of the tilt sensor view, and the
                // button is dimmed to half alpha while the view is gone.
                activity.isFirstRun = activity.isFirstRun.not()
                binding.sensorViewBtn.alpha = if (activity.isFirstRun) 1f else 0.5f
                binding.tiltSensorView.visibility =
                    if (activity.isFirstRun) View.VISIBLE else View.GONE
            }

            1 -> {

                logEvent(null, "click_camera_flash")
                // Cycles OFF to ON to AUTO and back to OFF, setting the icon and passing the new
                // mode to the camera model. Any other stored value leaves everything unchanged.
                when (activity.defaultCameraMode) {
                    ImageCapture.FLASH_MODE_OFF -> {
                        activity.defaultCameraMode = ImageCapture.FLASH_MODE_ON
                        binding.flashModeBtn.setImageResource(DrawableResources.ic_flash_on)
                        activity.cameraModel.setFlashMode(activity.defaultCameraMode)
                    }

                    ImageCapture.FLASH_MODE_AUTO -> {
                        activity.defaultCameraMode = ImageCapture.FLASH_MODE_OFF
                        binding.flashModeBtn.setImageResource(DrawableResources.ic_flash_off)
                        activity.cameraModel.setFlashMode(activity.defaultCameraMode)
                    }

                    ImageCapture.FLASH_MODE_ON -> {
                        activity.defaultCameraMode = ImageCapture.FLASH_MODE_AUTO
                        binding.flashModeBtn.setImageResource(DrawableResources.ic_flash_auto)
                        activity.cameraModel.setFlashMode(activity.defaultCameraMode)
                    }
                }
            }
           else -> {

                logEvent(null, "click_camera_grid")

                // In this branch cameraReady acts as the grid flag. Turning it off only hides the
                // view and swaps the icon, leaving the old bitmap in place.
                activity.cameraReady = !activity.cameraReady

                activity.bindings.imageGrid.visibility =
                    if (activity.cameraReady) View.VISIBLE else View.GONE

                if (activity.cameraReady) {
                    binding.greedBtn.setImageResource(DrawableResources.ic_grid_on)

                    val width: Float =
                        binding.cameraPreview.width.toFloat()

                    val height: Float = binding.cameraPreview.height

                        .toFloat()

                    // The overlay bitmap matches the preview size, so the preview must already be
                    // laid out with nonzero width and height when the grid is switched on.
                    val bitmap =
                        Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)

                    val paint = Paint()
                    paint.color = Color.WHITE
                    paint.strokeWidth = 5f

                    // Lines sit at one and two thirds of each side. For example, a 1080 by 1920
                    // preview gets verticals at x 360 and 720 and horizontals at y 640 and 1280.
                    val canvas = android.graphics.Canvas(bitmap)

                    // Draw vertical line
                    canvas.drawLine(width / 3, 0f, width / 3, height, paint)
                    // Draw vertical line
                    canvas.drawLine(width / 3 * 2, 0f, width / 3 * 2, height, paint)
                    // Draw horizontal line
                    canvas.drawLine(0f, height / 3, width, height / 3, paint)
                    // Draw horizontal line
                    canvas.drawLine(0f, height / 3 * 2, width, height / 3 * 2, paint)

                    activity.bindings.imageGrid.setImageBitmap(bitmap)
                } else {
                    binding.greedBtn.setImageResource(DrawableResources.ic_grid_off)
                }
            }
        }
    }
}
