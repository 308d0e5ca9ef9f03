/*
 * Helpers for a scan's storage: each scan gets its own dated folder, pages are saved or moved in
 * as numbered JPEGs, and the first page also makes a small PNG preview. Other helpers give files
 * unique names, find MediaStore and FileProvider URIs, and read a document's title.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import org.lanriza.pdf.scanner.document.scan.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The name has minute precision, so two scans in the same minute get the same base name;
 * toUniqueFile then adds a "(n)" counter so each scan still gets its own folder.
 */
fun Context.createNewDir(): File {
    val f = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val d = Date()
    val name = "${getString(R.string.app_name)} ${f.format(d)}"
    val imagesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val target = File(imagesDir, name).toUniqueFile()
    if (!target.exists()) {
        target.mkdirs()
    }
    return target
}

fun Context.createPreview(dir: File, bitmap: Bitmap) {

    val previewFile = File(dir, getString(R.string.file_preview))

    // Integer division gives a fifth of each side, so a 2000x1500 page gives a 400x300 preview.
    val previewWidth = bitmap.width / 5
    val previewHeight = bitmap.height / 5
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) bitmap.setColorSpace(
        bitmap.colorSpace ?: ColorSpace.get(ColorSpace.Named.SRGB)
    )
    val preview = Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, false)
    try {
        previewFile.outputStream().use { preview.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun Context.getImageUri(path: String): Uri? {
    val proj = arrayOf(MediaStore.Images.Media._ID)
    val where = MediaStore.Images.Media.DATA + "= ?"
    val selectionArgs = arrayOf(path)

    var newUri: Uri? = null

    try {
        // No row or a null cursor gives null; a query that throws also gives null.
        contentResolver.query(imageExternalUri, proj, where, selectionArgs, null)?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val id =
                    if (it.isNull(columnIndex)) null else it.getInt(columnIndex)
                newUri = Uri.withAppendedPath(
                    imageExternalUri,
                    id.toString()
                )
            }
        } ?: return null
    } catch (e: Exception) {
        return null
    }
    return newUri
}

fun Uri.getTitle(context: Context): String? {
    return try {
        // toFile only works for file-scheme URIs and throws for others, which sends content URIs
        // to the resolver query below.
        this.toFile().nameWithoutExtension
    } catch (e: Exception) {
        try {
            context.contentResolver.query(
                this,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                try {
                    // If the column is missing, the index is -1 and getString throws, so the catch
                    // falls back to the last path segment.
                    val nameIndex =
                        cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    cursor.getString(nameIndex)
                        ?.removeSuffix(".pdf")
                } catch (e: Exception) {
                    e.printStackTrace()
                    this.path?.let { path ->
                        val cut = path.lastIndexOf('/')
                        if (cut != -1) path.substring(
                            cut + 1
                        ) else null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

fun Context.movePicture(dir: File, uri: Uri, position: Int) {
    val newFile = File(dir, "${position + 1}${getString(R.string.file_extension_jpg)}")
    // Only the first page makes the preview, and it is decoded before the rename below, while
    // uri.path still points at the file.
    if (position == 0) {
        val bitmap = BitmapFactory.decodeFile(uri.path)
        createPreview(dir, bitmap)
        bitmap.recycle()
    }
    try {
        File(uri.path).renameTo(newFile)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun Context.saveBitmap(dir: File, outFile: File, bitmap: Bitmap, position: Int): File {
    try {
        outFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    if (position == 0) {
        createPreview(dir, bitmap)
    }
    // The bitmap is recycled here, so callers must not use it after this call.
    bitmap.recycle()
    return dir
}

fun File.toProviderUri(context: Context): Uri {
    // The authority must match a FileProvider declared in the app, and the file must lie under
    // that provider's configured paths, or getUriForFile throws.
    return FileProvider.getUriForFile(
        context, "org.lanriza.pdf.scanner.document.scan.provider", this
    )
}

fun File.toUniqueFile(): File {
    val extension = this.extension
    var name = this.nameWithoutExtension
    var count = 0
    // The loop only ends by returning a name that does not exist, so the original file is returned
    // only when it does not exist. For example, if "scan.jpg" exists, the result is "scan(1).jpg".
    // If that exists too, the counter is stripped and raised, giving "scan(2).jpg".
    while (this.exists()) {
        // Strip an existing "(n)" counter so it is replaced instead of appended again
        runCatching {
            val match = Regex(".*\\((\\d+)\\)$").find(name)
            if (match != null) {
                count = match.groupValues[1].toIntOrNull() ?: 0
                name = name.substringBefore("($count)")
            }
        }
        count++
        name = "$name($count)"
        val newFile = if (extension.isEmpty()) {
            File(this.parent, name)
        } else {
            File(this.parent, "$name.$extension")
        }
        if (!newFile.exists()) return newFile
    }
    return this
}
