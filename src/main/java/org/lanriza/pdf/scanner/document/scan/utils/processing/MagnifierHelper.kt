/*
 * Holds a lazily built Magnifier for one view, plus sizes read from it.
 */
package org.lanriza.pdf.scanner.document.scan.utils.processing

import android.os.Build
import android.view.View
import android.widget.Magnifier

/**
 * The loupe shown over [view] while a corner is dragged: [magnifierSize] pixels square (100 dp),
 * null where the platform has no magnifier.
 */
class MagnifierHelper(val view: View) {
    /**
     * Fixed at construction: density 2.75 gives 275 pixels per side.
     */
    val magnifierSize: Float = 100 * view.resources.displayMetrics.density

    val viewWidth: Float
        get() = view.width.toFloat()

    val magnifier: Magnifier? by lazy {
        // Magnifier.Builder needs API 29; the result is built on first access and kept, null
        // included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Magnifier.Builder(view)
                .setSize(magnifierSize.toInt(), magnifierSize.toInt())
                .build()
        } else {
            null
        }
    }
}
