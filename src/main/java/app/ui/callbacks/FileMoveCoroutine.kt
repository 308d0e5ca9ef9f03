package app.ui.callbacks

import app.callback.y_2
import ni.e_2
import app.proto.EventSender
import app.proto.logEvent
import java.io.File

suspend fun moveFileCoroutine(owner: BaseActivity, sourceFile: File, targetFile: File) {
    // Because this function suspends, the log entry, the "update_main" event and onDocFileMoved
    // run only after this call returns.
    y_2.v(e_2.c, moveFileBlock(sourceFile, targetFile, null))

    logEvent(null, "files_moved")
    EventSender.send(owner, "update_main")
    owner.onDocFileMoved(sourceFile, targetFile)
}
