/*
 * A suspend step that closes the signature screen after the file is written: it dismisses the
 * activity's alert dialog if there is one, sets the result and finishes the activity.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity

/**
 * After SignatureSaver wrote the PNG: the signature screen closes with the file as its result
 * ("fileSource").
 */
class SignatureSavedTask(private val activity: SignatureActivity, private val file: File) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.alertDialog?.dismiss()
        // The result is set before finish, so it reaches the screen that started this one.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("fileSource", file.path))
        activity.finish()
    }
}
