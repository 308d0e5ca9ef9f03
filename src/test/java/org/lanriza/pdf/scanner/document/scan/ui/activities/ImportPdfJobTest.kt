package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportPdfJobTest {

    @Test
    fun importsATwoPagePdfAsADocument() {
        val app = RuntimeEnvironment.getApplication()
        val pdf = File(app.cacheDir, "Statement.pdf")
        PDDocument().use { doc -> repeat(2) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val screen = StartFlow.start(Intent(app, ImportPdfActivity::class.java).setData(Uri.fromFile(pdf)))
        val root = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        PdfJobSteps.waitFor { File(root, "Statement").listFiles()?.size == 3 }
        println("PROBE " + root.walk().toList())
        val doc = File(root, "Statement")
        assertEquals(listOf("1.jpg", "2.jpg"), doc.list()!!.filter { it.endsWith(".jpg") }.sorted())
    }
}
