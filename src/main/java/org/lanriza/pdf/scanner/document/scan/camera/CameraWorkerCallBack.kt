/*
 * Declares the single callback through which a captured camera frame is delivered.
 */
package org.lanriza.pdf.scanner.document.scan.camera

import androidx.camera.core.ImageProxy

interface CameraWorkerCallBack {
    fun onPictureTaken(imageProxy: ImageProxy)
}
