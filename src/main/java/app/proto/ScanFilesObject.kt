/*
 * Each method forwards its arguments unchanged to the same-named extension or top-level function
 * in app.proto, passing the receiver as the first argument.
 */
package app.proto

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * The storage helpers of ScanFiles.kt in the form their callers use: ScanFiles.x(context, ...).
 */
object ScanFiles {
    fun createScanFolder(context: Context, root: String): File = context.createScanFolder(root)

    fun getStorageRoot(context: Context): File = context.getStorageRoot()

    fun getStorageRootPath(context: Context): String = context.getStorageRootPath()

    fun uniqueFile(file: File): File = file.uniqueFile()

    /**
     * Called by its full name, because inside this object the unqualified name would resolve to
     * this member itself.
     */
    fun saveBitmapAsJpeg(dir: File, outFile: File, bitmap: Bitmap, pageIndex: Int) =
        app.proto.saveBitmapAsJpeg(dir, outFile, bitmap, pageIndex)

    fun getFileSignature(file: File): String = file.getFileSignature()

    fun formatFileSize(size: Long): String = app.proto.formatFileSize(size)

    fun toContentUri(context: Context, file: File) = file.toContentUri(context)
}
