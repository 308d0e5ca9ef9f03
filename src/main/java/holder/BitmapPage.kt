package holder

import android.graphics.Bitmap
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle

/**
 * A PDF page as large in points as the bitmap is in pixels.
 */
class BitmapPage(bitmap: Bitmap) {
    val page = PDPage(PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat()))
}
