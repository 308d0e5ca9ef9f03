/*
 * First black-and-white filter. It converts scaledMat to grayscale into editedMat, then applies a
 * binary threshold in place, so pixels above 95 become 255 and all others 0. It differs from the
 * second variant only in its threshold and in passing 4 to applyColors.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.opencv.imgproc.Imgproc

private class FilterFragmentBwApply(private val fragment: FilterFragment) {
    fun run() {
        fragment.isOperationProgress = true
        Imgproc.cvtColor(fragment.scaledMat, fragment.editedMat, Imgproc.COLOR_BGR2GRAY)
        Imgproc.threshold(fragment.editedMat, fragment.editedMat, 95.0, 255.0, Imgproc.THRESH_BINARY)
        fragment.setSeekBars()
        fragment.updateImage()
        fragment.applyColors(4, 1.0, 0.0)
        fragment.isOperationProgress = false
    }
}
