/*
 * Checks the document list's sort orders in two ways: through the main screen's toolbar, and
 * directly. In the toolbar test, DocsJobSteps builds the documents, opens the main screen and taps
 * the sort sheet. In the direct test, folders in a temporary root are listed by FolderScanner and
 * ordered by FileSorter after the "sort_order" preference is written. A third test checks that
 * ImageFolders makes a folder of pages a JpgFile with pages in numeric order, and makes a folder
 * of documents a Directory. The private helpers use the TemporaryFolder rule, so they only work
 * inside a test.
 */
package files

import androidx.preference.PreferenceManager
import app.bridge.ImageFolders
import app.resources2.ScannerApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import android.view.View
import org.lanriza.pdf.scanner.document.scan.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import start.StartFlow

/** Job 18: sort the file list from the main screen's toolbar; the orders FileSorter keeps. */
@RunWith(start.ProgramTestRunner::class)
class SortJobTest {
    @Test
    fun theToolbarSortOrdersTheHomeListByNameAndByDate() {
        // The times are chosen so each order gives a different list: newest first gives Beta,
        // Gamma, alpha; by name ignoring case gives alpha, Beta, Gamma.
        DocsJobSteps.document("Beta", 1).setLastModified(3_000_000_000L)
        DocsJobSteps.document("alpha", 1).setLastModified(1_000_000_000L)
        DocsJobSteps.document("Gamma", 1).setLastModified(2_000_000_000L)
        val main = DocsJobSteps.toMain()
        val home = DocsJobSteps.homeList(main)
        // Newest first until the user picks another order.
        assertEquals(listOf("Beta", "Gamma", "alpha"), DocsJobSteps.names(home))
        // A list with documents shows no empty-list text.
        assertFalse(generateSequence(home as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.no_filter_text) }.isShown)

        // Opens the toolbar's sort item, lets the bottom sheet appear, taps the given button, then
        // drains pending work so the list is re-sorted before the next assertion; each call opens
        // a fresh sheet.
        fun sortBy(button: Int) {
            StartFlow.menu(main, "item_sort")
            DocsJobSteps.run()
            StartFlow.tap(DocsJobSteps.dialog(main, "Sort Bottom Sheet").requireView().findViewById<View>(button))
            DocsJobSteps.run()
        }
        sortBy(R.id.btn_alphabet)
        assertEquals(listOf("alpha", "Beta", "Gamma"), DocsJobSteps.names(home))
        // Oldest first reverses the date order: times of 1, 2 and 3 billion ms give alpha, Gamma,
        // Beta.
        sortBy(R.id.btn_oldest)
        assertEquals(listOf("alpha", "Gamma", "Beta"), DocsJobSteps.names(home))
    }

    @get:Rule
    val root = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as ScannerApplication

    /**
     * The folder's time is set after its page is written, because writing a file inside a
     * directory changes the directory's modification time.
     */
    private fun document(name: String, modified: Long) {
        root.newFolder(name).apply {
            File(this, "1.jpg").writeBytes(byteArrayOf(1))
            setLastModified(modified)
        }
    }

    /**
     * commit() writes synchronously, so FileSorter reads the new order; the entries are listed
     * afresh on each call and sorted in place.
     */
    private fun sorted(order: Int): List<String> {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("sort_order", order).commit()
        val entries = FolderScanner.listFiles2(root.root.absolutePath, "").toMutableList()
        FileSorter(app).sortFiles(entries)
        return entries.map { it.name }
    }

    @Test
    fun theFourOrdersSortDocumentsByNameAndByDate() {
        // "Alpha" is capitalised so that name order must ignore case; times of 3, 1 and 2 million
        // ms make the date orders differ from the name orders.
        document("beta", 3_000_000L)
        document("Alpha", 1_000_000L)
        document("gamma", 2_000_000L)

        // 101/102: by name, ignoring case; 103/104: newest / oldest first.
        assertEquals(listOf("Alpha", "beta", "gamma"), sorted(101))
        // 102 reverses 101.
        assertEquals(listOf("gamma", "beta", "Alpha"), sorted(102))
        assertEquals(listOf("beta", "gamma", "Alpha"), sorted(103))
        assertEquals(listOf("Alpha", "gamma", "beta"), sorted(104))
    }

    @Test
    fun aDocumentListsItsPagesInPageOrderWithoutPreview() {
        val doc = root.newFolder("scan")
        // A plain string sort would give 1, 10, 2; the expected pages are in numeric order. The
        // png and the originals folder are not counted as pages.
        listOf("10.jpg", "2.jpg", "1.jpg", "preview.png").forEach { File(doc, it).writeBytes(byteArrayOf(1)) }
        File(doc, "originals").mkdir()

        val entry = ImageFolders.detectSource(doc)
        assertEquals(JpgFile::class.java, entry.javaClass)
        assertEquals(listOf("1.jpg", "2.jpg", "10.jpg"), entry.pages.map { it.name })
        // A folder of documents is a Directory; its files are the documents' pages.
        assertEquals(Directory::class.java, ImageFolders.detectSource(root.root).javaClass)
    }
}
