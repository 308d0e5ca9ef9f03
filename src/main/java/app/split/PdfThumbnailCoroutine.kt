/*
 * Fills each split item's bitmap from a JPEG thumbnail in the activity's cache directory, named
 * after the item's file without its extension, and tells the activity each item's index on the
 * main thread. The thumbnail files are deleted only after every item has been decoded.
 */
package app.split

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity
import java.io.File
import splitmodel.SplitViewerItem

class PdfThumbnailCoroutine(private val items: ArrayList<SplitViewerItem>, private val hostActivity: SplitSuccessActivity) {

    suspend fun run() {
        val fileList = ArrayList<File>()
        var index = 0

        // Load each cached thumbnail, then hand the item's position to the UI thread
        items.forEach { item ->
            val file = File(item.path)
            val thumbnailFile = File(hostActivity.cacheDir, file.nameWithoutExtension + ".jpg")
            // decodeFile gives null when the thumbnail is missing or cannot be decoded, so the
            // item's bitmap can end up null.
            item.bitmap = BitmapFactory.decodeFile(thumbnailFile.absolutePath)
            fileList.add(thumbnailFile)
            withContext(Dispatchers.Main) { hostActivity.onThumbnailLoaded(index) }
            index += 1
        }

        fileList.forEach { it.delete() }
    }
}
