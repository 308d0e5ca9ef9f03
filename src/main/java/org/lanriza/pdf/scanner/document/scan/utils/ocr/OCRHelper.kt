/*
 * Checks for and installs the ML Kit Latin text recognition module through the Google Play
 * services module install API, and keeps the result in a preference flag. Once that flag is set,
 * checkModule and installModule both return at once without calling Play services. Otherwise each
 * one turns the Play services task callbacks into a suspend result with suspendCoroutine. init can
 * start a background check early so that the flag is already set when it is needed.
 */
package org.lanriza.pdf.scanner.document.scan.utils.ocr

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.utils.booleanDelegate
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.logD

@Singleton
class OCRHelper @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Read and written through booleanDelegate on the default preferences under the key
     * ocr_available, so a known-present module is remembered across process restarts.
     */
    private var ocrAvailable by pref.booleanDelegate("ocr_available")

    internal val moduleInstallClient: ModuleInstallClient = ModuleInstall.getClient(context)
    /**
     * Passed to the install client as the API whose module is checked and installed; it is not
     * used here to recognise text.
     */
    private val client: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    // Install states after which no further status updates are expected
    internal fun isTerminateState(state: Int) =
        when {
            state == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED -> true
            state == ModuleInstallStatusUpdate.InstallState.STATE_FAILED -> true
            state == ModuleInstallStatusUpdate.InstallState.STATE_CANCELED -> true
            else -> false
        }

    /**
     * Only a positive answer is cached. NotAvailable and Failure leave the flag clear, so the next
     * call asks Play services again.
     */
    suspend fun checkModule() = if (ocrAvailable)
        Availability.Present
    else suspendCoroutine<Availability> { cont ->
        moduleInstallClient
            .areModulesAvailable(client)
            .addOnSuccessListener { response ->
                val availability = when {
                    response.areModulesAvailable() -> Availability.Present
                    else -> Availability.NotAvailable
                }
                if (availability == Availability.Present)
                    ocrAvailable = true
                if (availability == Availability.NotAvailable) {
                    // Device maker, model and SDK level are logged to analytics only when the
                    // module is reported missing, not when the query itself fails.
                    val info = "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}"
                    logAnalytic("ocr_notavailable: $info", null)
                }
                logD { "Text recognition availability check: $availability" }
                cont.resume(availability)
            }
            .addOnFailureListener {
                val availability = Availability.Failure
                logD { "Text recognition availability check: $availability" }
                cont.resume(availability)
            }
    }

    /**
     * The result of checkModule is thrown away; the call is made only so that the flag is cached
     * when the module is present.
     */
    fun init() {
        if (!ocrAvailable)
            CoroutineScope(Dispatchers.IO).launch {
                checkModule()
            }
    }

    suspend fun installModule(progressCallback: (Int) -> Unit) =
        if (ocrAvailable)
            true
        else coroutineScope {
            // The listener runs outside the coroutine and must remove itself, either on a terminal
            // state or once the enclosing scope is no longer active.
            val listener = object : InstallStatusListener {
                override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
                    if (isActive) {
                        update.progressInfo?.let {
                            // The multiplication comes before the division so integer maths keeps
                            // the percentage: 250 of 1000 bytes gives 25000 / 1000 = 25, where 250
                            // / 1000 * 100 would give 0.
                            val progress = it.bytesDownloaded * 100 / it.totalBytesToDownload
                            progressCallback(progress.toInt())
                        }
                        if (isTerminateState(update.installState)) {
                            moduleInstallClient.unregisterListener(this)
                            // Reports 100 on any terminal state, including failed or canceled
                            // installs.
                            progressCallback(100)
                        }
                    } else {
                        moduleInstallClient.unregisterListener(this)
                    }
                }
            }
            val request = ModuleInstallRequest.newBuilder()
                .addApi(client)
                .setListener(listener)
                .build()
            // Suspends until the install task succeeds or fails; progress arrives separately
            // through the listener.
            suspendCoroutine<Boolean> { cont ->
                moduleInstallClient.installModules(request)
                    .addOnSuccessListener {
                        ocrAvailable = true
                        logD { "Text recognition module installed" }
                        // Any successful completion returns true and sets the flag.
                        cont.resume(true)
                    }
                    .addOnFailureListener {
                        logD { "Text recognition module install failed" }
                        // A failed install is logged and returned as false rather than thrown to
                        // the caller.
                        it.printStackTrace()
                        cont.resume(false)
                    }
            }
        }

    /**
     * Failure means the availability query itself failed, which is separate from NotAvailable,
     * where the query answered that the module is missing.
     */
    enum class Availability {
        Present, NotAvailable, Failure
    }
}
