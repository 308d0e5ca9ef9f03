/*
 * Feeds camera frames to an ML Kit barcode scanner one at a time and reports the first barcode
 * with a non-blank display value through the callback. The atomic flag allows only one scan in
 * flight. Frames that arrive meanwhile, or that carry no image, are closed at once so the camera
 * can keep producing.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

class QRScanProcessing(private val resultBarcodes: (Barcode) -> Unit) {

    private val barcodeScanner: BarcodeScanner by lazy {
        val optionsBuilder = BarcodeScannerOptions.Builder().enableAllPotentialBarcodes()
        BarcodeScanning.getClient(optionsBuilder.build())
    }

    /**
     * Set while a scan runs. After a barcode is delivered it is never cleared, so every later
     * frame is closed without being scanned. A failed or empty scan clears it.
     */
    private val process = AtomicBoolean(false)

    fun process(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }

        if (process.compareAndSet(false, true)) {
            barcodeScanner.process(
                InputImage.fromMediaImage(
                    mediaImage,
                    imageProxy.imageInfo.rotationDegrees
                )
            ).addOnCompleteListener {
                // The frame is closed only after the scanner finishes, because the InputImage
                // reads from the frame's media image.
                imageProxy.close()

                (if (it.isSuccessful) it.result else null)?.forEach {
                    if (it.displayValue.isNullOrBlank().not()) {
                        resultBarcodes.invoke(it)
                        return@addOnCompleteListener
                    }
                }
                process.set(false)
            }
        } else {
            imageProxy.close()
        }
    }
}
