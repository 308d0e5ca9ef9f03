/*
 * Processes one picture for the filter screen. It decodes the file behind a URI into a bitmap and
 * hands the bitmap to the fragment for processing at its index. It then wraps the bitmap, its
 * folder and the original URI in a FilteredPictureData, passes that to the view model, and
 * advances the fragment's progress.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.net.toFile

import java.io.File

private class FilterFragmentApplyChangesItem(
    private val uri: Uri,
    private val fragment: FilterFragment,
    private val index: Int,
    private val dir: File
) {
    suspend fun run() {
        // Fall back to the raw URI string when it cannot be turned into a file
        val realPath = try {
            uri.toFile().absolutePath
        } catch (e: Exception) {
            uri.toString()
        }

        val src = BitmapFactory.decodeFile(realPath)
        fragment.processBitmap(index, src)

        val pictureData = FilterFragment.FilteredPictureData(
            folder = dir,
            original = uri,
            data = src,
            number = index
        )
        fragment.filterViewModel.handleProcessed(pictureData)
        fragment.updateProgress()
    }
}
