package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

// Processes the file off the main thread, then refreshes the activity.
class LoadDocumentsCoroutine(
    val activity: DocumentsActivity,
    val file: File) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            DocumentsActivity.processFile(file)
        }

        // Runs only after processing completes, back on the caller's context rather than the IO
        // dispatcher.
        activity.broadcastChange()
    }
}
