/*
 * Holds the document-scan screen's state and turns its preview by quarter turns on a background
 * dispatcher. Tasks and this class set the plain fields, then post the preview, corner points and
 * a rotation-done flag through LiveData for the screen. startRotation returns at once while busy
 * is set.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentScanViewModel : ViewModel() {

    /**
     * Total user turn in degrees, kept to 0, 90, 180 or 270; it is added to the EXIF angle when
     * saving.
     */
    var rotation = 0
    var cropWidth = 0
    var cropHeight = 0
    /**
     * Height in pixels of the preview last posted; CropSaveTask divides the full image height by
     * it.
     */
    var scale = 1
    var busy = false

    val mutableBitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = mutableBitmap

    val mutablePoints = MutableLiveData<SparseArray<PointF>>()
    val points: LiveData<SparseArray<PointF>> = mutablePoints

    val mutableRotation = MutableLiveData<Boolean>()
    val rotationLive: LiveData<Boolean> = mutableRotation

    fun startRotation(previewBitmap: Bitmap, points: SparseArray<PointF>, angle: Int) {
        if (busy) return
        busy = true
        CoroutineScope(Dispatchers.Default).launch {
            val matrix = Matrix()

            rotation += angle
            // Only 360 and -90 are folded back, which suits turns of plus or minus 90 from a value
            // in range: 270 + 90 becomes 0 and 0 - 90 becomes 270.
            rotation = when (rotation) {
                360 -> 0
                -90 -> 270
                else -> rotation
            }

            matrix.postRotate(angle.toFloat())
            val bitmap = Bitmap.createBitmap(
                previewBitmap,
                0,
                0,
                previewBitmap.width,
                previewBitmap.height,
                matrix,
                true
            )

            val matrix1 = Matrix()
            // The fit keeps the aspect ratio, taking the smaller side ratio so the turned preview
            // lies inside the crop box.
            if (rotation == 90 || rotation == 270) {
                matrix1.setRectToRect(
                    RectF(0f, 0f, bitmap.height.toFloat(), bitmap.width.toFloat()),
                    RectF(
                        0f, 0f,
                        cropHeight.toFloat(),
                        cropWidth.toFloat()
                    ),
                    Matrix.ScaleToFit.CENTER
                )
            } else {
                matrix1.setRectToRect(
                    RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                    RectF(
                        0f, 0f,
                        cropWidth.toFloat(),
                        cropHeight.toFloat()
                    ),
                    Matrix.ScaleToFit.CENTER
                )
            }

            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix1, true)

            val width = previewBitmap.width
            val height = previewBitmap.height
            val rotatedWidth = rotatedBitmap.width
            val rotatedHeight = rotatedBitmap.height
            val arr = SparseArray<PointF>()
            // Fresh PointF copies leave the caller's points unchanged; the input needs entries at
            // keys 0 to 3.
            for (i in 0..3) {
                arr.append(i, PointF(points[i].x, points[i].y))
            }

            val s1 = rotatedWidth / height.toFloat()
            val s2 = rotatedHeight / width.toFloat()
            // Angle 90 maps a point to (height - y, x) and any other angle to (y, width - x), each
            // then scaled by the fit. For example, a 600 by 800 preview at fit scale 1 sends (100,
            // 200) to (600, 100) at angle 90.
            if (angle == 90) {
                for (i in 0..3) {
                    arr[i].x = s1 * (height - points[i].y)
                    arr[i].y = s2 * points[i].x
                }
            } else {
                for (i in 0..3) {
                    arr[i].x = s1 * points[i].y
                    arr[i].y = s2 * (width - points[i].x)
                }
            }

            scale = rotatedBitmap.height
            mutableBitmap.postValue(rotatedBitmap)
            mutablePoints.postValue(arr)
            // The passed preview is recycled, so the caller must not draw it afterwards.
            previewBitmap.recycle()
            busy = false
        }
    }

    companion object {

        // Loads the OpenCV native library when the class is initialized.
        init {
            System.loadLibrary("opencv_java4")
        }

        @JvmStatic
        fun newInstance(bitmap: Bitmap): SparseArray<PointF> {
            val points = SparseArray<PointF>()
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            points.put(0, PointF(0.1f, 0.1f))
            points.put(1, PointF(width - 0.1f, 0.1f))
            points.put(2, PointF(width - 0.1f, height - 0.1f))
            points.put(3, PointF(0.1f, height - 0.1f))
            return points
        }
    }
}
