/*
 * Overwrites the image file with the user's crop. The full-size image is decoded and turned by its
 * EXIF angle plus the view model's rotation. It is then passed to PerspectiveBitmap with the
 * corner points and a preview-to-full ratio, and the result is saved as JPEG over the same file.
 * On both exit paths mutableRotation is posted true and busy is cleared, so the screen learns the
 * task ended.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log
import android.util.SparseArray
import app.preview.PreviewFiles
import app.proto.BitmapScaler
import app.transform.PerspectiveBitmap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import java.io.FileInputStream
import java.io.FileOutputStream

class CropSaveTask(
    /**
     * The latest image file.
     */
    private val file: File,
    /**
     * The view model holding the current preview state.
     */
    private val viewModel: DocumentScanViewModel,
    /**
     * Selected corner points to be laid over the original image.
     */
    private val points: SparseArray<PointF>,
) : suspend (CoroutineScope) -> Unit {

    // The crop screen's save launches this task as its coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        /**
         * Latest rotation state, one of 0, 90, 180 or 270.
         */
        val rotation = viewModel.rotation

        val origBitmap = FileInputStream(file).use {
            BitmapFactory.decodeStream(it)
        }
        var bitmap: Bitmap?
        if (origBitmap == null) {
            bitmap = null
        } else {
            val matrix = Matrix()
            // The EXIF angle is applied first and the user's turn after it, so EXIF 90 with
            // rotation 270 adds up to a full 360 turn.
            matrix.setRotate(BitmapScaler.exifRotation(file).toFloat())
            matrix.postRotate(rotation.toFloat())
            bitmap = Bitmap.createBitmap(
                origBitmap, 0, 0, origBitmap.width, origBitmap.height, matrix, true
            )
        }
        val state = viewModel.mutableRotation

        // When decoding fails the file is left untouched, but the screen is still released.
        if (bitmap == null) {
            state.postValue(true)
            viewModel.busy = false
            return
        }

        val srcHeight = bitmap.height.toFloat()
        // viewModel.scale holds the preview height, so a 3000-pixel-high image shown 1000 pixels
        // high gives a ratio of 3.0.
        val scale = srcHeight / viewModel.scale
        val transform = PerspectiveBitmap(
            bitmap,
            points
        ).scale(scale)
        FileOutputStream(file).use {
            transform.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        transform.recycle()
        state.postValue(true)
        bitmap.recycle()
        // Only the image named 1.jpg gets a fresh preview for its folder.
        if (file.name == "1.jpg") {
            PreviewFiles.regeneratePreview(File(file.parent!!))
        }

        Log.d("PDFSCN", "Crop at thread ${Thread.currentThread()}")
        viewModel.busy = false
    }
}
