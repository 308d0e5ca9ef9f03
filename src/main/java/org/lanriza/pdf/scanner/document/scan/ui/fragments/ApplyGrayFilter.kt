/*
 * Sets editedMat to a single-channel gray copy of scaledMat, then refreshes the sliders and
 * preview while isOperationProgress is set.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.opencv.imgproc.Imgproc

internal fun FilterFragment.applyGrayFilter() {
    isOperationProgress = true

    Imgproc.cvtColor(scaledMat, editedMat, Imgproc.COLOR_BGR2GRAY)
    setSeekBars()
    updateImage()
    applyColors(3, 1.0, 0.0)
    isOperationProgress = false
}
