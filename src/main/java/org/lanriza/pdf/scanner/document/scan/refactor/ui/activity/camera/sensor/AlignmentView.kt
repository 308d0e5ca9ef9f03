/*
 * Draws two crosses to guide alignment: a fixed one at the view's center and a moving one shifted
 * by offsetX and offsetY. When the moving cross comes within mergeThreshold pixels of the center,
 * only the moving cross is drawn and aligned becomes true. On API 26 and up the device also
 * vibrates once on entering that state. Setting offsetX or offsetY does not redraw by itself; only
 * the setters below call invalidate.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.sensor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import splitties.init.appCtx
import app.haptics.VibrationHelper
import kotlin.math.pow
import kotlin.math.sqrt

class AlignmentView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Distance in pixels below which the crosses count as merged; 2dp is 4px at density 2.
     */
    private var mergeThreshold: Float = 2f * resources.displayMetrics.density
    private val movingPaint: Paint
    private val centerPaint: Paint
    /**
     * Positive offsetX moves the moving cross left and positive offsetY moves it down, as computed
     * in onDraw.
     */
    var offsetX: Float = 0f
    var offsetY: Float = 0f

    var aligned = false
    private val crossSize = 8f * resources.displayMetrics.density
    val fadeFactor = 0.4f

    init {
        val lineWidth = 3f * resources.displayMetrics.density

        movingPaint = Paint().apply {
            color = Color.BLUE
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        centerPaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private fun drawCross(canvas: Canvas, centerX: Float, centerY: Float, paint: Paint) {
        // crossSize is used as half the arm length, so each line spans 16dp in total.
        val halfSize = crossSize
        // Horizontal line
        canvas.drawLine(centerX - halfSize, centerY, centerX + halfSize, centerY, paint)
        // Vertical line
        canvas.drawLine(centerX, centerY - halfSize, centerX, centerY + halfSize, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        val movingCenterX = centerX - offsetX
        val movingCenterY = centerY + offsetY

        // This equals the length of (offsetX, offsetY). With mergeThreshold at 4px, an offset of
        // (3, 2) gives about 3.61 and counts as aligned, while (3, 3) gives about 4.24 and does
        // not.
        val distance = sqrt(
            (movingCenterX - centerX).pow(2) + (movingCenterY - centerY).pow(2)
        )

        if (distance < mergeThreshold) {
            drawCross(canvas, movingCenterX, movingCenterY, movingPaint)
            // Because aligned is checked before it is set, the vibration fires only on the first
            // frame that enters alignment, not on every redraw while it stays aligned.
            if (!aligned && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val db = appCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                db.vibrate(VibrationHelper.defaultPattern())
            }
            aligned = true
        } else {
            drawCross(canvas, centerX, centerY, centerPaint)
            drawCross(canvas, movingCenterX, movingCenterY, movingPaint)
            aligned = false
        }
    }

    fun setCenterColor(color: Int) {
        centerPaint.color = color
        invalidate()
    }
    fun setMovingColor(color: Int) {
        movingPaint.color = color
        invalidate()
    }

    fun setLineWidth(width: Float) {
        movingPaint.strokeWidth = width
        centerPaint.strokeWidth = width
        invalidate()
    }

    fun setMergeThreshold(threshold: Float) {
        mergeThreshold = threshold
        invalidate()
    }
}
