/*
 * Stamps the watermark onto every page image and builds a PDF from the results. The watermark
 * folder is wiped first. Each adapter page is then decoded, copied onto a new bitmap, stamped
 * through the watermark settings and saved there as JPEG under its own name. The saved files are
 * sorted back into adapter order and handed to WatermarkedImageCompressor with a cache output
 * file.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.convert.WatermarkedImageCompressor
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityWatermarkBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkActivity
import java.io.File
import java.io.FileOutputStream

class WatermarkExportCoroutine(
    private val activity: WatermarkActivity
) {

    public suspend fun run() {
        val screen = activity

        WatermarkActivity.getWatermarkFile(screen).deleteRecursively()
        WatermarkActivity.getWatermarkFile(screen).mkdirs()

        for (file in screen.pageAdapter.value.items) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // The watermark is sized for the on-screen list, so it is scaled by image width over
            // list width. A 2160 px image in a 1080 px RecyclerView gives 2.0.
            val width = bitmap.width.toFloat() / (screen.binding as ActivityWatermarkBinding).recycler.width

            val watermark = screen.getWatermarkSettings()
            val text = watermark.text
            val width2 = bitmap.width
            val height = bitmap.height
            var config = bitmap.config
            if (config == null) {
                config = Bitmap.Config.ARGB_8888
            }
            val output = Bitmap.createBitmap(width2, height, config!!)
            val canvas = Canvas(output)
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
            // Scaling after drawBitmap enlarges only the watermark, not the page.
            canvas.scale(width, width)
            watermark.draw(canvas, text, output.width, output.height)
            bitmap.recycle()

            val watermarkFile = WatermarkActivity.getWatermarkFile(screen)
            val file2 = File(watermarkFile, file.name)
            FileOutputStream(file2).use { fileOutputStream ->
                output.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }
            output.recycle()
        }

        val cacheDir = screen.cacheDir
        val file3 = File(cacheDir, "watermark.pdf")
        val arrayList = ArrayList<File>()
        val listFiles = WatermarkActivity.getWatermarkFile(screen).listFiles()
        if (listFiles != null) {
            // listFiles has no guaranteed order, so files are sorted by their page's position in
            // the adapter. A name not found there gets -1 and sorts first.
            arrayList.addAll(listFiles.sortedBy { f -> screen.pageAdapter.value.items.indexOfFirst { it.name == f.name } })
        }
        WatermarkedImageCompressor(
            screen,
            screen.billingProvider,
            screen
        ).startExport(arrayList, file3, 100, 1)
    }
}
