// Stand-in for android.graphics.pdf.PdfDocument (no PDF backend in the Robolectric host): pages are drawn on bitmap canvases and written with pdfbox-android.
package hostpdf

import android.graphics.Bitmap
import android.graphics.Canvas
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.OutputStream

class PdfDocument {

    private val document = PDDocument()

    class PageInfo private constructor(val pageWidth: Int, val pageHeight: Int, val pageNumber: Int) {
        class Builder(private val width: Int, private val height: Int, private val number: Int) {
            fun create() = PageInfo(width, height, number)
        }
    }

    class Page internal constructor(val info: PageInfo) {
        internal val bitmap: Bitmap =
            Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        val canvas = Canvas(bitmap)
    }

    fun startPage(pageInfo: PageInfo) = Page(pageInfo)

    /**
     * Android's PdfDocument writes canvas drawing as vector PDF content; this stub instead embeds
     * a 0.95-quality JPEG of the page bitmap, so everything becomes pixels.
     */
    fun finishPage(page: Page) {
        val pdPage = PDPage(PDRectangle(page.info.pageWidth.toFloat(), page.info.pageHeight.toFloat()))
        document.addPage(pdPage)
        PDPageContentStream(document, pdPage).use {
            it.drawImage(JPEGFactory.createFromImage(document, page.bitmap, 0.95f), 0f, 0f)
        }
        page.bitmap.recycle()
    }

    fun writeTo(out: OutputStream) {
        document.save(out)
    }

    fun close() {
        document.close()
    }
}
