/*
 * Runs ML Kit Latin text recognition on an image given by a Uri and returns the recognized text as
 * a string. One recognizer client is created per instance and reused, and processImage loads the
 * image on the IO dispatcher, then suspends until recognition completes.
 */
package org.lanriza.pdf.scanner.document.scan.utils.ocr

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OCRManager(private val activity: FragmentActivity) {

    private val recognizer: TextRecognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)


    suspend fun processImage(
        imageUri: Uri,
    ): String = withContext(Dispatchers.IO) {
        // The activity serves as the Context for resolving the Uri, and an IOException from
        // loading propagates to the caller rather than becoming an empty result.
        val image = InputImage.fromFilePath(activity, imageUri)

        // Suspend until the recognizer reports back; failures yield an empty string
        suspendCoroutine { cont ->
            recognizer.process(image)
                .addOnCompleteListener { task ->
                    cont.resume(if (task.isSuccessful) task.result.text else "")
                }
        }
    }
}
