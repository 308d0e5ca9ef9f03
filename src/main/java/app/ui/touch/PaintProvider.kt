package app.ui.touch

import android.graphics.Paint
import app.codec.ColorUtils
import app.resources2.ColorRes
import org.lanriza.pdf.scanner.document.scan.utils.processing.DocDetectFrame

class PaintProvider(
    val frame: DocDetectFrame,
    val mode: Int,
) : wh.a_2<Any> {
    /**
     * Each call builds a new Paint. Mode 0 gives the polygon fill, and any other mode the 3 px
     * rounded outline.
     */
    override fun invoke(): Any = when (mode) {
        0 -> Paint().apply {
            color = ColorUtils.resolveColor(frame.context, ColorRes.colorPreviewPolygon)
            setStyle(Paint.Style.FILL)
        }
        else -> Paint().apply {
            color = ColorUtils.resolveColor(frame.context, ColorRes.colorPreviewPolygonStroke)
            setStyle(Paint.Style.STROKE)
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 3.0f
        }
    }
}
