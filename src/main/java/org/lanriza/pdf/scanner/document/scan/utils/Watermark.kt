/*
 * Stamps a text watermark in the bottom-right corner of a bitmap for users without a subscription.
 * Text and padding are scaled so they keep the same relative size they would have on screen. The
 * setters return the instance for chaining and take effect on the next draw, which reads textSize
 * and padding each time.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import androidx.annotation.ColorInt
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider

class Watermark(context: Context, private val watermarkText: String = "Scanned by\nPDF Scanner") {

    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    private var padding = 8
    private var textSize = 12f

    private val textPaint = TextPaint().apply {
        isDither = true
        isAntiAlias = true
        color = Color.GRAY
    }

    fun setTextSize(textSize: Float) = apply {
        this.textSize = textSize
    }

    fun setTextColor(@ColorInt textColor: Int) = apply {
        this.textPaint.color = textColor
    }

    fun setPadding(padding: Int) = apply {
        this.padding = padding
    }

    fun draw(source: Bitmap): Bitmap {
        if (BillingProvider.hasSubscription()) {
            return source
        }

        // Scales by how much wider the bitmap is than the display. A 2160-px-wide image on a
        // 1080-px screen with density 2.75 gives 5.5, so size 12 becomes 66 px and padding 8
        // becomes 44 px.
        val ratio = source.width / displayMetrics.widthPixels.toFloat()
        val deviceDensity = displayMetrics.density * ratio
        textPaint.textSize = textSize * deviceDensity
        val paddingSize = padding * deviceDensity
        val width = StaticLayout.getDesiredWidth(
            watermarkText,
            textPaint
        ) + paddingSize
        val layout = if (SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder
                .obtain(watermarkText, 0, watermarkText.length, textPaint, width.toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()

        } else {
            StaticLayout(
                watermarkText,
                textPaint,
                source.width,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
        }

        // The copy is mutable so a Canvas can draw on it. Hardware bitmaps can't be drawn on, so
        // they, and every source before O, are copied as ARGB_8888.
        val bitmap =
            source.copy(
                if (SDK_INT >= Build.VERSION_CODES.O && source.config != Bitmap.Config.HARDWARE) source.config else Bitmap.Config.ARGB_8888,
                true
            )
        val canvas = Canvas(bitmap)
        val textX = source.width - layout.width - paddingSize
        val textY = source.height - layout.height - paddingSize
        canvas.translate(textX, textY)
        layout.draw(canvas)
        // The source is recycled here, so callers must not use it once a watermarked result
        // returns. With a subscription, the source itself is returned untouched.
        source.recycle()
        return bitmap
    }
}
