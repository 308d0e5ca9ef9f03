/*
 * Manages the scanner's files: dated scan folders, the storage root, PDF loading within a memory
 * budget, display names of URIs, moving directories, saving page bitmaps, and file signatures and
 * sizes. createScanFolder relies on uniqueFile so it never reuses an existing folder.
 * getStorageRoot stores the external pictures path in default preferences every time it is
 * available, and later calls read that path back when the directory cannot be resolved.
 */
package app.proto

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.net.toFile
import androidx.preference.PreferenceManager
import app.preview.PreviewFiles
import app.resources2.StringIds
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import splitties.init.appCtx
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToLong

fun Context.createScanFolder(root: String): File {
    // The format has only minute precision, so two scans started in the same minute get the same
    // base name, and uniqueFile then adds "(1)" to the second.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val todayDate = formatter.format(Date())
    val todayFolder = File(root, "${getString(StringIds.app_name)} $todayDate").uniqueFile()
    if (!todayFolder.exists()){
        todayFolder.mkdirs()
    }

    return todayFolder
}

fun loadPdfDocument(inputStream: InputStream, password: String): PDDocument {
    val memoryInfo = ActivityManager.MemoryInfo()
    (appCtx.getSystemService("activity") as ActivityManager).getMemoryInfo(memoryInfo)
    // The budget is 90% of the memory above the system's low-memory threshold, so availMem 1000 MB
    // and threshold 200 MB give 720 MB.
    val availableMemory = (memoryInfo.availMem - memoryInfo.threshold) * 0.9f
    val size = availableMemory.toDouble().roundToLong()
    // PDFBox keeps up to this many bytes in main memory and puts anything beyond that in temporary
    // files.
    val memoryUsageConfig = MemoryUsageSetting.setupMixed(size)
    return PDDocument.load(inputStream, password, memoryUsageConfig)
}

fun Context.getStorageRoot(): File {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    // getExternalFilesDir returns null when shared storage is unavailable.
    val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return if (dir != null) {
        sharedPreferences.edit { putString("main_root_path", dir.absolutePath) }
        dir
    }else{
        // This branch depends on an earlier call having saved the path while the directory was
        // available.
        File(sharedPreferences.getString("main_root_path", null)!!)
    }
}

fun Context.getStorageRootPath(): String {
    return getStorageRoot().absolutePath
}

/**
 * Adds or raises a "(n)" suffix until no file with that name exists. For "scan.pdf", the first try
 * is "scan(1).pdf". If that also exists, the pattern reads 1 from "scan(1)", cuts the name back to
 * "scan" and tries "scan(2).pdf".
 */
fun File.uniqueFile(): File {
    var file = this
    var pref = file.nameWithoutExtension
    var suf = file.extension
    var i = 0
    while (file.exists()) {
        try {
            val pattern: Pattern = Pattern.compile(".*\\((\\d+)\\)\$")
            val matcher: Matcher = pattern.matcher(pref)
            if (matcher.find()) {
                i = matcher.group(1)!!.toIntOrNull() ?: 0
                val bernoulli = "($i)"
                val index: Int = pref.indexOf(bernoulli)
                if (index != -1)
                    pref = pref.substring(0, index)
            }
        } catch (e: Throwable) {
            // the name is kept as it is when it cannot be parsed
        }
        i++
        pref += "($i)"
        file = File(file.parent, if (suf.isEmpty()) pref else "$pref.$suf")
    }
    return file
}

fun Uri.getDisplayName(context: Context): String? {
    try {
        // toFile only accepts file: URIs and strips any extension. Other schemes throw and fall
        // through to the content resolver.
        return this.toFile().nameWithoutExtension
    } catch (e: Exception) {
        var name: String? = null
        try {
            val cursor = context.contentResolver
                .query(this, null, null, null, null)
            cursor?.use {
                name = try {
                    val displayName = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    it.moveToFirst()
                    // Only a ".pdf" ending is removed from the resolver's display name.
                    it.getString(displayName)?.removeSuffix(".pdf")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // If reading the column fails, the name becomes the text after the last slash
                    // of the path, so "/docs/a.pdf" gives "a.pdf" with its extension kept.
                    val i = (this@getDisplayName.path?.lastIndexOf('/') ?: -1)
                    if (i==-1)
                        null
                    else
                        this@getDisplayName.path?.substring(i + 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is null when the query fails or returns no cursor.
        return name
    }
}

/** Recursively moves the files of sourceDir into destDir, deleting each source file and the source directory. */
fun copyDirectory(sourceDir: File, destDir: File) {
    if (sourceDir.isDirectory) {
        destDir.mkdirs()
        // listFiles returns null on an I/O error, and then no children are moved.
        val files = sourceDir.listFiles()

        if (files != null) {
            for (file in files) {
                val destinationFile = File(destDir, file.name)
                if (file.isDirectory)
                    copyDirectory(file, destinationFile)
                else {
                    // Overwrite is true, so a file with the same name in destDir is replaced.
                    file.copyTo(destinationFile, true)
                    file.delete()
                }
            }
        }
        sourceDir.delete()
    }
}

fun saveBitmapAsJpeg(dir: File, outFile: File, bitmap: Bitmap, pageIndex: Int) {
    try {
        // use closes the stream even if compress throws. An IOException is only printed, so the
        // preview step below still runs.
        FileOutputStream(outFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }catch (e: IOException){
        e.printStackTrace()
    }
    if (pageIndex==1){
        //generate preview for page 1
        PreviewFiles.savePreview(dir, bitmap)
    }
}

fun File.getFileSignature(): String {
    // The signature changes whenever the path, the modification time or the size changes, for
    // example "/x/a.pdf_1700_2048".
    return "${this.absolutePath}_${this.lastModified()}_${this.length()}"
}

fun formatFileSize(size: Long): String {
    val k = 1024.0 // Kilobyte
    val m = k * 1024 // Megabyte
    val g = m * 1024 // Gigabyte

    // Units are powers of 1024, and %.0f rounds half up, so 1536 bytes gives "2 kB", while 500
    // gives "500.0 bytes".
    return when {
        size >= g -> String.format("%.1f GB", size / g)  // GB if size is ≥ 1 GB
        size >= m -> String.format("%.1f MB", size / m)  // MB if size is ≥ 1 MB
        size >= k -> String.format("%.0f kB", size / k)  // KB if size is ≥ 1 KB
        else -> "${size.toDouble()} bytes"               // Bytes for anything smaller
    }
}

fun File.toContentUri(context: Context): Uri {
    // The authority must match a FileProvider declared in the manifest, and getUriForFile throws
    // for files outside that provider's configured paths.
    return FileProvider.getUriForFile(context, "org.lanriza.pdf.scanner.document.scan.provider", this)
}
