package app.scan

import app.main.BitmapLoader
import app.proto.ScanFiles
import filters.ImageFilter
import files.JpgFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Filters the given images and saves the filtered results to [directory].
 *
 * Pipeline per image:
 *   1. Decode the source bitmap.
 *   2. Look up the image's [ImageFilter] and call [ImageFilter.release] on it.
 *   3. Apply the filter.
 *   4. Determine the target output file:
 *      - If the target directory is the same as the image's current directory,
 *        overwrite the image in place.
 *      - Otherwise save as `[index].jpg` inside the target directory, numbered
 *        after the files already there.
 *   5. Write the result to disk via [ScanFiles.saveBitmapAsJpeg] and notify
 *      [sink] on the main thread.
 *   6. Call [ImageFilter.release] again.
 *
 * Cached bitmaps are recycled before the run. An error is printed and ends the
 * run. The whole run lasts at least 500 ms, after which the repository's
 * channel is signalled, on success and on failure alike.
 */
internal class ThumbnailExporter(
    private val repository: FilterRepository,
    private val directory: File,
    private val files: ArrayList<File>,
    private val sink: (Any?) -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Launched before the work, so the delay runs alongside it and the later join only waits
        // out any time left.
        val job = scope.launch { DelayStep()() }
        try {
            // Clear any cached bitmaps from previous pages
            for (bitmap in repository.bitmaps.values) {
                bitmap.recycle()
            }
            // Cleared right after recycling, so no recycled bitmap stays reachable through the
            // cache.
            repository.bitmaps.clear()

            // Count the files already in the destination directory
            val existingFiles = JpgFile(directory).listFiles()
            // Counted once before the loop, so files written during this run do not shift the
            // numbering.
            val existingCount = existingFiles.size

            // Index counts every input file, including ones that fail to decode, so page numbers
            // skip those files.
            var index = 0
            for (file in files) {
                // Decode the source image
                val scaledBitmap = BitmapLoader.loadRotatedBitmap(file)

                if (scaledBitmap != null) {
                    val path = file.absolutePath
                    // Throws when no handler is registered for the path; the catch below then ends
                    // the whole run.
                    val handler = repository.handlers[path]!!
                    val filter = handler.value as ImageFilter
                    filter.release()

                    // Apply the filter
                    val processedBitmap = filter.processBitmap(scaledBitmap, true)
                    scaledBitmap.recycle()

                    // Determine output file target
                    val (targetFile, numero) = if (directory.absolutePath.equals(file.parent, ignoreCase = true)) {
                        // Overwrite the image in place
                        Pair(file, index + 1)
                    } else {
                        // With 3 files already present, the first input (index 0) becomes 4.jpg
                        // and the second 5.jpg; if that name is taken, the next free number is used.
                        var page = index + existingCount + 1
                        while (File(directory, "$page.jpg").exists()) page++
                        Pair(File(directory, "$page.jpg"), page)
                    }

                    ScanFiles.saveBitmapAsJpeg(directory, targetFile, processedBitmap, numero)
                    // A new page keeps its unfiltered copy under originals/, which the document
                    // screen renumbers and deletes with the page.
                    if (targetFile != file) file.copyTo(File(directory, "originals${File.separator}${targetFile.name}"), true)
                    // Notify the sink on the main thread
                    withContext(Dispatchers.Main) { sink(index) }
                    processedBitmap.recycle()
                    filter.release()
                }
                index++
            }
        } catch (e: Exception) {
            // Any failure stops the remaining files but still falls through to the join and the
            // signal below.
            e.printStackTrace()
        }

        // Wait for the minimum duration
        job.join()
        // Sent only after the join, so listeners are signalled no earlier than 500 ms after the
        // run started.
        repository.channel.tryEmit(Unit)
    }
}
