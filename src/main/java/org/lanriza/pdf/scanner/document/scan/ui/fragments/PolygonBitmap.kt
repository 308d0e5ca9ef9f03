/*
 * Loads the bitmap for the page the counter currently selects, from its scaled URI.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.Bitmap

internal suspend fun CroppingFragment.polygonBitmap(): Bitmap? {
    val uriNew = this.scaledUris[binding.counter.current]
    return getBitmap(uriNew, 1)
}
