/*
 * Applies results from CropActivity's work to the crop screen, with mode choosing how obj is read.
 * Mode 0 reads a Bitmap to preview, mode 1 a SparseArray of corner points, and any other mode a
 * Boolean that ends the screen when true. An obj of the wrong type for the mode throws
 * ClassCastException.
 */
package app.ui.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCropBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity

class CropActivityCallback(
    private val activity: CropActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val b = activity
        val i: Int = mode

        when (i) {
            0 -> {
                val bitmap = obj as Bitmap
                (b.binding as ActivityCropBinding).imagePreview.setImageBitmap(bitmap)
                // scanPadding is added on both sides. A 1000×1500 bitmap with 24 px padding gives
                // a 1048×1548 polygon view, centred over the preview (gravity 17 is
                // Gravity.CENTER).
                val i3 = (b.resources.getDimension(R.dimen.scanPadding).toInt()) * 2
                val params = FrameLayout.LayoutParams(
                    bitmap.width + i3,
                    bitmap.height + i3
                )
                params.gravity = 17
                (b.binding as ActivityCropBinding).polygonView.layoutParams = params
                val progressBar: ContentLoadingProgressBar = (b.binding as ActivityCropBinding).progressBar
                progressBar.hide()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pointFs = obj as SparseArray<PointF>
                val polygonView = (b.binding as ActivityCropBinding).polygonView
                polygonView.setPoints(pointFs)
                (b.binding as ActivityCropBinding).polygonView.invalidate()
                val polygonView2 = (b.binding as ActivityCropBinding).polygonView
                polygonView2.visibility = View.VISIBLE
            }
            else -> {
                val z = obj as Boolean
                // A false value leaves the screen open with no result set.
                if (z) {
                    b.setResult(Activity.RESULT_OK)
                    b.finish()
                }
            }
        }
    }
}
