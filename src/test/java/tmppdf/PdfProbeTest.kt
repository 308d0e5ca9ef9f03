package tmppdf

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(start.ProgramTestRunner::class)
class PdfProbeTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        PDFBoxResourceLoader.init(app)
        val f = File(app.filesDir, "t.pdf")
        try {
            PDDocument().use { d ->
                val p = PDPage(); d.addPage(p)
                PDPageContentStream(d, p).use { it.beginText(); it.setFont(PDType1Font.HELVETICA, 12f); it.newLineAtOffset(50f, 700f); it.showText("Hello probe"); it.endText() }
                d.save(f)
            }
            PDDocument.load(f).use { println("PROBE text=" + PDFTextStripper().getText(it)) }
        } catch (e: Throwable) { println("PROBE fail $e"); e.printStackTrace() }
    }
}
