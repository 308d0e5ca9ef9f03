/*
 * Reads the data column of every row under mediaFilesUri, newest modified first, and publishes the
 * distinct paths to the repository's pathsState.
 */
package app.main

import android.provider.MediaStore

class MediaPathsQuery(
    private val repository: MediaPathsRepository
) {

    suspend fun run() {
        val context = repository.context
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_MODIFIED)
        val uri = mediaFilesUri
        val cursor = context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )
        cursor?.use { c ->
            val paths = mutableSetOf<String>()
            while (c.moveToNext()) {
                // Rows without a usable data column are skipped
                val dataColumn = try {
                    c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                } catch (e: Exception) {
                    continue
                }
                val data: String? = if (c.isNull(dataColumn)) null else c.getString(dataColumn)
                data?.let { paths.add(it) }
            }
            // This emit happens only when the query returned a cursor, so a null cursor leaves the
            // flow unchanged.
            repository.pathsState.emit(paths.toList())
        }
    }

}
