/*
 * Resets editedMat to a clone of scaledMat, then calls applyColors(1, 1.9, -80.0) after refreshing
 * the UI.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

internal fun FilterFragment.applyMagicFilter() {
    isOperationProgress = true

    editedMat = scaledMat.clone()
    setSeekBars()
    updateImage()
    applyColors(1, 1.9, -80.0)
    isOperationProgress = false
}
