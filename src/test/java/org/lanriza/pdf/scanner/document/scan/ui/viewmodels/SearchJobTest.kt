package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(start.ProgramTestRunner::class)
class SearchJobTest {
    @get:Rule
    val root = TemporaryFolder()

    private fun document(name: String, modified: Long): File =
        root.newFolder(name).apply {
            File(this, "1.jpg").writeBytes(byteArrayOf(1))
            setLastModified(modified)
        }

    private fun search(model: SearchViewModel, text: String): List<String> {
        model.search(text)
        shadowOf(Looper.getMainLooper()).idle()
        return model.finalList.value!!.map { it.name }
    }

    @Test
    fun findsDocumentsByPartOfTheirNameNewestFirst() {
        document("Invoice March", 1_000_000L)
        document("old invoice", 500_000L)
        document("Receipt", 2_000_000L)
        root.newFolder("signatures")
        File(root.root, "invoice.pdf").writeBytes(byteArrayOf(1))
        val model = SearchViewModel().apply { path = root.root }

        // The match ignores case; loose files and the signatures folder are no documents.
        assertEquals(listOf("Invoice March", "old invoice"), search(model, "VOICE"))
        assertEquals(listOf("Receipt", "Invoice March", "old invoice"), search(model, ""))
        assertEquals(emptyList<String>(), search(model, "contract"))
    }
}
