/*
 * Second black-and-white filter. It converts scaledMat to grayscale into editedMat, then applies a
 * binary threshold in place, so pixels above 101 become 255 and all others 0. isOperationProgress
 * is raised for the whole run.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.opencv.imgproc.Imgproc

private class FilterFragmentBw2Apply(private val fragment: FilterFragment) {
    fun run() {
        fragment.isOperationProgress = true
        Imgproc.cvtColor(fragment.scaledMat, fragment.editedMat, Imgproc.COLOR_BGR2GRAY)
        Imgproc.threshold(fragment.editedMat, fragment.editedMat, 101.0, 255.0, Imgproc.THRESH_BINARY)
        fragment.setSeekBars()
        fragment.updateImage()
        fragment.applyColors(5, 1.0, 0.0)
        fragment.isOperationProgress = false
    }
}
