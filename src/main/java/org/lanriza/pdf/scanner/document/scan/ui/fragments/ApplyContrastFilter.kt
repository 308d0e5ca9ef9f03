/*
 * Builds a black-and-white editedMat from scaledMat, then refreshes the sliders and preview while
 * isOperationProgress is set.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.opencv.imgproc.Imgproc

internal fun FilterFragment.applyContrastFilter() {
    isOperationProgress = true

    Imgproc.cvtColor(scaledMat, editedMat, Imgproc.COLOR_BGR2GRAY)
    // Pixels brighter than 110 become 255 and all others become 0.
    Imgproc.threshold(editedMat, editedMat, 110.0, 255.0, Imgproc.THRESH_BINARY)
    setSeekBars()
    updateImage()
    applyColors(6, 1.0, 0.0)
    isOperationProgress = false
}
