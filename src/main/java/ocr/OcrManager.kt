/*
 * Asks once whether the text recognition module is available on the device and remembers a
 * positive answer in ocrAvailable. checkAvailability suspends until the success listener or the
 * failure listener resumes it.
 */
package ocr

import app.holder.ComponentHolder
import app.proto.TaskFactory
import app.proto.defaultPreferences
import app.resources2.ScannerApplication
import com.google.android.gms.internal.measurement.e4_2
import install.ModuleClient
import recognition.TextRecognizerClient
import recognizer.RecognizerOptions
import services.ClientOptions
import services.ClientSettings
import tasks.ListenerExecutors
import kotlin.coroutines.suspendCoroutine

class OcrManager(context: ScannerApplication) {

    /**
     * Delegated with the default preferences, the key ocr_available and a default of false.
     */
    var ocrAvailable: Boolean by e4_2(1, defaultPreferences(context), "ocr_available", false)

    private val ocrClient: ModuleClient

    private val moduleClient: TextRecognizerClient

    init {
        ocrClient = ModuleClient(context, ModuleClient.API, ClientOptions.DEFAULT, ClientSettings.DEFAULT)
        moduleClient = TaskFactory.getClient(RecognizerOptions.DEFAULT)
    }

    suspend fun checkAvailability() {
        // Once the flag is true, no query is made. The status returned through the continuation is
        // discarded.
        if (!ocrAvailable) {
            suspendCoroutine<AvailabilityStatus> { cont ->
                val task = ocrClient.checkModulesAvailable(moduleClient)
                task.addSuccessListener(ListenerExecutors.DEFAULT, AvailabilityCallback(this, cont))
                task.addFailureListener(ComponentHolder(19, cont))
            }
        }
    }
}
