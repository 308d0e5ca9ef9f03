/*
 * Decodes the image behind the pager's current page and turns it upright by the angle read from
 * the file. It then shrinks the image to previewSize and starts applyFilterPreview once for each
 * of the nine thumbnails, each with its own filter class. The same scaled bitmap object is passed
 * to every call. If the file cannot be decoded, nothing is shown.
 */
package app.filter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.bridge.previewSize
import app.proto.BitmapScaler.readRotation as rotation
import app.proto.scale
import filters.AdaptiveThresholdFilter
import filters.BwFilter2 as BlackWhiteFilter
import filters.BlurFilter
import filters.ContourFilter
import filters.EdgeFilter
import filters.OriginalFilter
import filters.PipelineFilter
import filters.SmoothFilter
import filters.SuperFilter
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding
import java.io.File
import java.io.FileInputStream

// Renders the current page through every filter into its thumbnail.
suspend fun FilterFragment.showPreviews(coroutineScope: CoroutineScope, binding: FragmentFilterBinding)
        {
        val s = pathListModel.paths[binding.viewPager.currentItem]
        val imagePath: String = s
        val file = File(imagePath)
        // use closes the stream even if decoding throws, and decodeStream returns null for data it
        // cannot decode.
        val inputImageBitmap: Bitmap? = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        val rotatedBitmap = inputImageBitmap?.let {
            // The rotation matrix is applied while the pixels are copied, and the true flag asks
            // for filtered sampling so the turned image is smoothed.
            Bitmap.createBitmap(
                it,
                0,
                0,
                it.width,
                it.height,
                Matrix().apply {
                    setRotate(rotation(file))
                    postRotate(0F)
                },
                true
            )
        }
        // A null bitmap returns here before any thumbnail is touched, so earlier previews stay as
        // they were.
        val scaledBitmap = rotatedBitmap?.scale(previewSize, false) ?: return

        val b = binding

        val preview1 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview1,b.filterOriginal, OriginalFilter())

        val preview2 =scaledBitmap

        applyFilterPreview(
            coroutineScope,preview2,b.filterEnhanced, SmoothFilter())

        val preview3 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview3,b.filterClean, ContourFilter())

        val preview4 =scaledBitmap

        applyFilterPreview(
            coroutineScope,preview4,b.filterSuper, SuperFilter())

        val preview5 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview5,b.filterCleanBW, PipelineFilter())

        val preview6 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview6,b.filterBW1, AdaptiveThresholdFilter())

        val preview7 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview7,b.filterBW2, BlackWhiteFilter())

        val preview8 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview8,b.filterGray, BlurFilter())

        val preview9 = scaledBitmap

        applyFilterPreview(
            coroutineScope,preview9,b.filterContrast, EdgeFilter())

    }
