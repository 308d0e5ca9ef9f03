/*
 * Collects app-wide helpers: Crashlytics exception reporting, analytics events carrying one
 * "param" value, and listing of numbered JPEG page files in a directory.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

object Common {
    private var appContext: Context? = null

    fun init(context: Context) {
        this.appContext = context
    }

    fun logFirebaseError(e: Throwable) {
        val instance = FirebaseCrashlytics.getInstance()
        instance.recordException(e)
    }

    fun logFirebaseEvent(eventName: String, paramString: String = "") {
        logAnalytic(eventName, bundleOf("param" to paramString))
    }

    fun searchFiles(path: File?): ArrayList<File> {
        val fileArrayList = ArrayList<File>()
        // A null path, or a directory that cannot be listed, yields an empty list.
        val files = path?.listFiles()
        if (files != null) {
            val length = files.size
            for (i in 0 until length) {
                val file = files[i]
                // Keeps files, not directories, whose extension is exactly jpg and whose name does
                // not contain preview.png.
                if (!file.name.contains("preview.png") && !file.isDirectory && file.extension == "jpg") {
                    fileArrayList.add(file)
                }
            }
        }
        if (fileArrayList.size > 1) {
            // Names are compared as integers, so 2.jpg comes before 10.jpg. A name that is not
            // numeric throws NumberFormatException.
            fileArrayList.sortWith(Comparator { lhs, rhs -> compareValues(lhs.nameWithoutExtension.toInt(), rhs.nameWithoutExtension.toInt()) })
        }
        return fileArrayList
    }
}
