/*
 * Copies a document directory on the IO dispatcher, then, back in the caller's context, logs the
 * move, sends a local "update_main" broadcast and passes both paths to the owning activity.
 */
package app.ui.callbacks

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.proto.copyDirectory
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import app.proto.logEvent
import java.io.File

suspend fun moveFileCoroutine(owner: BaseActivity<*>, sourceFile: File, targetFile: File) {
    withContext(Dispatchers.IO) { copyDirectory(sourceFile, targetFile) }

    logEvent(null, "files_moved")
    owner.sendLocalBroadCast("update_main")
    owner.onDocFileMoved(sourceFile, targetFile)
}
