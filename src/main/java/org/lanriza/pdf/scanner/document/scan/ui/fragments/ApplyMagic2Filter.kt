/*
 * Restarts editedMat from a fresh clone of scaledMat, so scaledMat stays untouched, then calls
 * applyColors(2, 3.0, -150.0).
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

internal fun FilterFragment.applyMagic2Filter() {
    isOperationProgress = true
    editedMat = scaledMat.clone()
    setSeekBars()
    updateImage()
    applyColors(2, 3.0, -150.0)
    isOperationProgress = false
}
