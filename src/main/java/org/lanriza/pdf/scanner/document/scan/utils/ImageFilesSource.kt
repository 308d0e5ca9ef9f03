/*
 * Keeps a process-wide list of image file paths from MediaStore, newest modified first, exposed as
 * a StateFlow. Each collect() call runs one query on the IO dispatcher and replaces the list.
 * Until the first query finishes, the flow holds an empty list.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.io.use

@Singleton
class ImageFilesSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * The process lifecycle scope lets a running query outlive any single screen.
     */
    private val lifecycleScope = ProcessLifecycleOwner.get().lifecycleScope
    private val _imgFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val imagesFlow: StateFlow<List<String>> = _imgFlow

    fun collect() {
        lifecycleScope.launch(Dispatchers.IO) {
            val uriImages = imageExternalUri
            val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            context.contentResolver.query(
                uriImages,
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_MODIFIED,
                ),
                null,
                null,
                sortOrder
            )?.use {
                // LinkedHashSet drops duplicate paths while keeping the DATE_MODIFIED DESC order
                // of the cursor.
                val set = LinkedHashSet<String>()
                while (it.moveToNext()) {
                    // If the DATA column cannot be resolved, that row is skipped instead of ending
                    // the loop.
                    val column = try {
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    } catch (_: Exception) {
                        continue
                    }
                    val path = if (it.isNull(column)) {
                        null
                    } else {
                        it.getString(column)
                    }
                    path?.let {
                        set.add(it)
                    }
                }
                // If the query returns a null cursor, nothing is emitted and the flow keeps its
                // previous list.
                _imgFlow.emit(set.toList())
            }
        }
    }

}
