/*
 * Builds a new Paint for the document preview polygon on each call. Mode 0 gives a filled brush,
 * and any other mode a 3-pixel stroke with rounded joins and caps. Both take their colors through
 * the frame's context.
 */
package app.ui.touch

import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.resources2.ColorRes
import org.lanriza.pdf.scanner.document.scan.utils.processing.DocDetectFrame

class PaintProvider(
    val frame: DocDetectFrame,
    val mode: Int,
) : () -> Paint {
    override fun invoke(): Paint = when (mode) {
        0 -> Paint().apply {
            color = ContextCompat.getColor(frame.context, ColorRes.colorPreviewPolygon)
            setStyle(Paint.Style.FILL)
        }
        else -> Paint().apply {
            color = ContextCompat.getColor(frame.context, ColorRes.colorPreviewPolygonStroke)
            setStyle(Paint.Style.STROKE)
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 3.0f
        }
    }
}
