/*
 * Runs an endless cycle of two snackbars on the import screen. The first gets blue then red, and
 * the second red then blue. Each suspendCancellableCoroutine keeps run suspended until
 * ImportPdfColorCallback resumes its continuation, so the second snackbar appears only after the
 * first is done.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.codec.ColorUtils
import app.proto.SnackbarHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImportPdfActivity

class ImportPdfSnackbarCoroutine(
    private val activity: ImportPdfActivity
) {

    public suspend fun run(): Unit {
        val screen = activity
        suspendCancellableCoroutine<Unit> { continuation ->
            val i = ColorUtils.getColor(screen, R.color.blue_500)
            val color = screen.getColor(R.color.red_500)
            SnackbarHelper.showSnackbar(i, color, ImportPdfColorCallback(screen, continuation, 0))
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val i2 = ColorUtils.getColor(screen, R.color.red_500)
            val color = screen.getColor(R.color.blue_500)
            SnackbarHelper.showSnackbar(i2, color, ImportPdfColorCallback(screen, continuation, 1))
        }
        // start the next cycle
        screen.lifecycleScope.launch {
            ImportPdfSnackbarCoroutine(screen).run()
        }
    }
}
