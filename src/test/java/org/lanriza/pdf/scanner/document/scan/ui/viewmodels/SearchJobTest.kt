/*
 * Checks document search in two ways. A job run types into the search screen's field and opens the
 * hit. Direct calls to SearchViewModel run over a temporary folder, where each document is a
 * subfolder holding a page image and the folder's modification time sets the order of results.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import files.DocsJobSteps
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SearchActivity
import org.robolectric.Shadows.shadowOf
import start.StartFlow

/** Job 17: search documents from the main screen's toolbar; the rules the search keeps. */
@RunWith(start.ProgramTestRunner::class)
class SearchJobTest {
    @get:Rule
    val root = TemporaryFolder()

    @Test
    fun theToolbarSearchFindsADocumentByPartOfItsNameAndOpensIt() {
        DocsJobSteps.document("Invoice March", 1)
        DocsJobSteps.document("Receipt", 2)
        val main = DocsJobSteps.toMain()
        StartFlow.menu(main, "item_search")
        val search = StartFlow.next() as SearchActivity

        // Submitting "VOICE" in capitals must match "Invoice March" and not "Receipt", so one row
        // is expected.
        search.findViewById<SearchView>(R.id.search_field).setQuery("VOICE", true)
        DocsJobSteps.waitFor { search.findViewById<RecyclerView>(R.id.dir_recycler).adapter!!.itemCount == 1 }
        val results = search.findViewById<RecyclerView>(R.id.dir_recycler)
        val hit = DocsJobSteps.row(results, 0)
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals("Invoice March", hit.findViewById<TextView>(R.id.tvFileName).text.toString())

        StartFlow.tap(hit)
        val opened = StartFlow.next() as DocumentsActivity
        assertEquals("Invoice March", opened.currentFile!!.name)
    }

    /**
     * The time is set after the page is written, since writing a file into a folder updates that
     * folder's modification time.
     */
    private fun document(name: String, modified: Long): File =
        root.newFolder(name).apply {
            File(this, "1.jpg").writeBytes(byteArrayOf(1))
            setLastModified(modified)
        }

    private fun search(model: SearchViewModel, text: String): List<String> {
        model.search(text)
        // Running the main looper lets the search's result reach finalList before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return model.finalList.value!!.map { it.name }
    }

    @Test
    fun onlyDocumentsMatchIgnoringCaseNewestFirst() {
        document("Invoice March", 1_000_000L)
        document("old invoice", 500_000L)
        document("Receipt", 2_000_000L)
        root.newFolder("signatures")
        File(root.root, "invoice.pdf").writeBytes(byteArrayOf(1))
        val model = SearchViewModel().apply { path = root.root }

        // The match ignores case; loose files and the signatures folder are no documents.
        assertEquals(listOf("Invoice March", "old invoice"), search(model, "VOICE"))
        // The empty query keeps every document, newest first by the times above: Receipt at
        // 2,000,000, Invoice March at 1,000,000, old invoice at 500,000.
        assertEquals(listOf("Receipt", "Invoice March", "old invoice"), search(model, ""))
        // No match gives an empty list, not null.
        assertEquals(emptyList<String>(), search(model, "contract"))
    }
}
