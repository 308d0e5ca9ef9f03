/*
 * Prepares the crop screen for an image. It records the crop box, resets rotation and builds a
 * downsampled preview turned by the EXIF angle and fitted into the box. It then posts that preview
 * and default corner points before clearing busy. The preview height it stores in viewModel.scale
 * is what CropSaveTask later divides by.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import app.proto.BitmapScaler
import app.util.SizeCalculator
import java.io.File

class DetectPointsTask(
    private val viewModel: DocumentScanViewModel,
    private val width: Int,
    private val margin: Int,
    private val height: Int,
    private val imageFile: File,
) {

    fun run() {
        // A margin is taken from both sides, so a 1080-wide view with margin 40 leaves a 1000-wide
        // box.
        val cropWidth = width - 2 * margin
        val cropHeight = height - 2 * margin
        viewModel.cropWidth = cropWidth
        viewModel.cropHeight = cropHeight
        viewModel.rotation = 0

        val imageFile: File = imageFile
        val scale = 3
        val options = BitmapFactory.Options()
        options.inSampleSize = scale
        val srcBitmap = BitmapFactory.decodeFile(imageFile.toString(), options)

        // The preview is turned by the EXIF orientation, as CropSaveTask turns the full image
        // before it maps the points.
        val exif = BitmapScaler.exifRotation(imageFile)
        val turned = SizeCalculator.rotated(BitmapScaler.sizeOf(srcBitmap), exif)
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, turned.width.toFloat(), turned.height.toFloat()),
            RectF(0f, 0f, cropWidth.toFloat(), cropHeight.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        // preRotate makes the EXIF turn happen before the fit, and the fit uses the turned size,
        // so the scale suits the rotated shape.
        matrix.preRotate(exif.toFloat())
        val bitmap = Bitmap.createBitmap(
            srcBitmap, 0,
            0, srcBitmap.width, srcBitmap.height, matrix, true
        )
        srcBitmap.recycle()
        viewModel.scale = bitmap.height

        viewModel.mutableBitmap.postValue(bitmap)

        val points = DocumentScanViewModel.newInstance(bitmap)
        viewModel.mutablePoints.postValue(points)
        viewModel.busy = false
    }
}
