/*
 * Saves a reduced JPEG copy of one listed image into a named folder under the public Pictures
 * directory. run decodes the image at index in the owner's fileInfo and scales it to two thirds.
 * It writes the copy at quality 80 under a name built from the owner's name and the one-based
 * index, made unique by ScanFiles.uniqueFile. Results are published on the main thread: error
 * carries the outcome message, save receives the written file, and saving is cleared in every
 * outcome.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import app.proto.ScanFiles
import app.resources2.StringIds
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body for saving a scaled copy of a listed image to the Pictures directory.
class SaveImageJob(
    private val owner: FileBrowserViewModel,
    private val index: Int,
    private val fileName: String,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val imageFile = owner.fileInfo.value?.get(index)?.absolutePath
        val bitmap = BitmapFactory.decodeFile(imageFile)
        // When the file can't be decoded, the error is published and saving is cleared without
        // writing anything.
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                owner.error.value = StringIds.error
                owner.saving = false
            }
            return
        }

        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            fileName,
        )
        // Creates the folder and any missing parents on first use.
        if (!dir.exists()) dir.mkdirs()

        // Colons become underscores, so name "Scan 1:2" at index 0 gives "Scan 1_2-1.jpg".
        val file = "${owner.name.value?.replace(':', '_')}-${index + 1}.jpg"
        var imageFileName = File(dir, file)
        imageFileName = ScanFiles.uniqueFile(imageFileName)

        // Division happens before multiplication, so width 1000 becomes (1000/3)*2 = 666.
        val resimage = Bitmap.createScaledBitmap(
            bitmap,
            ((bitmap.width / 3) * 2),
            ((bitmap.height / 3) * 2),
            false,
        )
        // Any exception while opening or writing, or compress returning false (which makes check
        // throw), marks the save as failed.
        val written = runCatching {
            val out = FileOutputStream(imageFileName)
            check(resimage.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                out,
            ))
            out.flush()
            out.close()
        }.isSuccess
        // LiveData setValue requires the main thread, so the results are published on it.
        withContext(Dispatchers.Main) {
            // error reports both outcomes, msg_image_saved on success.
            owner.error.value = if (written) StringIds.msg_image_saved else StringIds.error
            if (written) owner.save.value = imageFileName
            owner.saving = false
        }
    }
}
