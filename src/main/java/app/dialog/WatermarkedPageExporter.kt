/*
 * Writes every page image of sourceFile, in the sorter's order, as a JPEG in outputDir. Pages are
 * shrunk for lower quality values and get a grey text watermark in the bottom-right corner unless
 * billingProvider reports activation. Each page is decoded, scaled, optionally copied and drawn
 * on, compressed and recycled in turn, with stopLoading posted to the UI thread after every page.
 * When the loop ends, the collected files go to viewModel.onFilesExported on the UI thread. All of
 * this work runs on the thread that calls export.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.appcompat.app.AppCompatActivity

import app.bridge.ImageFolders
import org.lanriza.pdf.scanner.document.scan.R.color as ColorResources
import app.resources2.StringIds

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WatermarkedPageExporter(
    val outputDir: File,
    val sourceFile: File,
    val viewModel: ShareExportSheet,
    val activity: AppCompatActivity,
    val quality: Int
) {
    fun export() {
        if (!outputDir.exists()) outputDir.mkdirs()
        
        val sorter = viewModel.sorter
        val pageFiles = ImageFolders.detectSource(sourceFile).files(sorter)
        
        val outputExtension = activity.getString(StringIds.file_extension_jpg)
        val outputFiles = mutableListOf<File>()
        val outputNamePrefix = sourceFile.name.replace(':', '_')

        // Names start as prefix_N; if that name is taken, _(1), _(2) and so on are appended, for
        // example scan_2, then scan_2_(1).
        pageFiles.forEachIndexed { index, inputFile ->
            var outputFile = File(outputDir, outputNamePrefix + "_${index + 1}" + outputExtension)
            var counter = 1
            while (outputFile.exists()) {
                outputFile = File(outputDir, "${outputNamePrefix}_${index + 1}_($counter)$outputExtension")
                counter++
            }

            val originalBitmap = BitmapFactory.decodeFile(inputFile.absolutePath)
            var width = originalBitmap.width
            var height = originalBitmap.height
            
            // Lower quality settings also shrink the page dimensions
            if (quality in 80..99) {
                // Integer division runs first. At quality 90 a 1000x1500 page becomes 666x1000, at
                // 70 it becomes 500x750, below 60 it becomes 333x500, and 100 keeps full size.
                width = (originalBitmap.width / 3) * 2
                height = (originalBitmap.height / 3) * 2
            }
            if (quality in 60..79) {
                width = originalBitmap.width / 2
                height = originalBitmap.height / 2
            }
            if (quality < 60) {
                width = originalBitmap.width / 3
                height = originalBitmap.height / 3
            }
            
            // The false filter flag scales without bilinear filtering.
            val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false)
            val finalBitmap: Bitmap

            val billingProvider = viewModel.billingProvider
            val textPaint = TextPaint().apply {
                isDither = true
                isAntiAlias = true
                color = Color.GRAY
            }
            val displayMetrics = activity.resources.displayMetrics
            // Replaces the gray set in the apply block.
            textPaint.color = viewModel.requireContext().getColor(ColorResources.gnt_gray)

            val watermarkString = viewModel.context!!.resources.getString(StringIds.scanned_by_app)

            // Only users without an active purchase get the watermark
            if (billingProvider.isActivated()) {
                finalBitmap = resizedBitmap
            } else {
                // Scales 8dp by how much wider the page is than the screen. A 2160 px page on a
                // 1080 px screen at density 3 gives 6, so the text is 48 px with a 48 px margin.
                val density = resizedBitmap.width.toFloat() / displayMetrics.widthPixels * displayMetrics.density
                textPaint.textSize = 8.0f * density
                
                val margin = 8.0f * density
                val desiredWidth = Layout.getDesiredWidth(watermarkString, textPaint)
                
                // A layout width of text width plus margin keeps the watermark on one line.
                val staticLayout: StaticLayout = StaticLayout.Builder.obtain(
                    watermarkString,
                    0,
                    watermarkString.length,
                    textPaint,
                    (margin + desiredWidth).toInt()
                ).setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
                
                // A Canvas cannot draw into a HARDWARE bitmap, a config that exists only from API
                // 26, and the config can be null, so those cases fall back to ARGB_8888. Copying
                // with true gives the mutable bitmap that Canvas needs.
                val config = if (Build.VERSION.SDK_INT >= 26 && resizedBitmap.config != Bitmap.Config.HARDWARE) {
                    resizedBitmap.config ?: Bitmap.Config.ARGB_8888
                } else {
                    Bitmap.Config.ARGB_8888
                }
                
                val processedBitmap = resizedBitmap.copy(config, true)
                val canvas = Canvas(processedBitmap)
                // Places the layout's top-left corner so that its box ends margin pixels from the
                // right and bottom edges.
                val x = processedBitmap.width.toFloat() - staticLayout.width - margin
                val y = processedBitmap.height.toFloat() - staticLayout.height - margin
                canvas.scale(1.0f, 1.0f)
                canvas.translate(x, y)
                staticLayout.draw(canvas)
                
                finalBitmap = processedBitmap
                resizedBitmap.recycle()
            }

            // A failed write is only printed, and the file is still added to outputFiles.
            try {
                val outputStream = FileOutputStream(outputFile)
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            
            outputFiles.add(outputFile)
            // Recycling comes after compress, which still needs finalBitmap's pixels.
            originalBitmap.recycle()
            finalBitmap.recycle()
            
            activity.runOnUiThread {
                viewModel.stopLoading()
            }
        }
        
        // When export runs off the UI thread, this post is queued after every per-page stopLoading
        // post.
        activity.runOnUiThread { viewModel.onFilesExported(outputFiles, outputDir, activity) }
    }
}
