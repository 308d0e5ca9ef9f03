package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPreviewRulesTest {
    @get:Rule
    val root = TemporaryFolder()

    private fun document(pages: Int): File = root.newFolder("Receipt").apply {
        for (i in 1..pages) {
            val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            File(this, "$i.jpg").outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    private fun preview(model: PdfPreviewViewModel, folder: File): File {
        model.createPreview(folder.path, RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            model.pdfFile.value?.let { return it }
            Thread.sleep(50)
        }
        error("no preview PDF")
    }

    @Test
    fun aPdfNewerThanItsFolderIsReusedAnOlderOneIsRebuilt() {
        val folder = document(2).apply { setLastModified(1_000_000_000L) }
        val docDir = root.newFolder("previews")
        val pdf = File(docDir, "Receipt.pdf")

        pdf.writeText("kept")
        pdf.setLastModified(2_000_000_000L)
        assertEquals("kept", preview(PdfPreviewViewModel().apply { this.docDir = docDir }, folder).readText())

        pdf.setLastModified(500_000_000L)
        val rebuilt = preview(PdfPreviewViewModel().apply { this.docDir = docDir }, folder)
        assertEquals(2, PDDocument.load(rebuilt).use { it.numberOfPages })
    }
}
