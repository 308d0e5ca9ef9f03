package files

import android.graphics.Bitmap
import app.preview.PreviewFiles
import app.scan.util.SortComparator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class JpgFile(path: String) : FileEntry(path) {
    /**
     * A null file becomes an empty path.
     */
    constructor(file: File?) : this(file?.absolutePath ?: "") {}

    /**
     * flags is ignored.
     */
    constructor(path: String, flags: Int) : this(path)

    override fun listFiles(): List<File> {
        return super.listFiles()
            .sortedWith(SortComparator(21))
    }

    //в списке папок и файлов не отображается preview.png и файлы с расширением, не равным jpg
    override fun accepts(file: File): Boolean {
        return !file.name.equals(
            "preview.png",
            ignoreCase = true) && file.extension == "jpg" && !file.isDirectory
    }

    override fun files(sorter: FileSorter?): List<File> {
        return listFiles()
    }

    fun saveBitmap(bitmap: Bitmap) {
        // The new name is the current count plus one, so with three jpg files the bitmap is
        // written as "4.jpg"; if that name is taken, the next free number is used.
        var size = listFiles().size + 1
        while (File(path, "$size.jpg").exists()) size++
        val file = File(path, "$size.jpg")
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    out
                )
            }
            // The preview is saved only for the first image in the folder.
            if (size == 1) PreviewFiles.savePreview(this.file, bitmap)
        } catch (e: IOException) {
            // A failed write is only printed and the caller is not told.
            e.printStackTrace()
        }
    }
}
