/*
 * Drives the folder and file jobs from the main screen on documents laid out by DocsJobSteps. A
 * folder is created, and a document is renamed, moved into it, opened and deleted with it. A
 * document is locked, opened with its password and unlocked, and a document is printed. Results
 * are checked on disk and in PasswordStore as well as in the lists. Printing goes through
 * PrintSpooler, a shadow of PrintManager that only keeps the adapter. The test then acts as the
 * print service, writing the PDF to a file and opening it with PDFBox.
 */
package files

import android.content.DialogInterface
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.main.PasswordStore
import com.google.android.material.textfield.TextInputLayout
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import start.ProgramTestRunner
import start.StartFlow

/** Job 16: folders and files - create, rename, move, delete; lock and unlock; print. */
@RunWith(ProgramTestRunner::class)
class FoldersJobTest {

    @Test
    fun aFolderIsCreatedAndADocumentRenamedMovedIntoItAndDeletedWithIt() {
        // One two-page document in the storage root to start with.
        DocsJobSteps.document("Letter", 2)
        val main = DocsJobSteps.toMain()

        // Home's quick tool "create folder" asks for the name.
        StartFlow.click(main, "createFolder")
        // The name is typed into the dialog tagged set_file_name and confirmed.
        val nameDialog = DocsJobSteps.dialog(main, "set_file_name").dialog!!
        nameDialog.findViewById<EditText>(R.id.editText).setText("Bills")
        StartFlow.tap(nameDialog.findViewById<View>(R.id.confirmBtn))
        DocsJobSteps.run()
        val bills = File(DocsJobSteps.root(), "Bills")
        assertTrue(bills.isDirectory)
        var files = DocsJobSteps.filesList(main)
        // The Files tab lists the new folder first, then the document.
        assertEquals(listOf("Bills", "Letter"), DocsJobSteps.names(files))

        // Rename from the document's menu.
        StartFlow.tap(DocsJobSteps.options(main, files, "Letter").findViewById<View>(R.id.btnRename))
        DocsJobSteps.run()
        // The rename dialog is taken as the latest shown dialog rather than by a fragment tag.
        val rename = ShadowDialog.getLatestDialog() as AlertDialog
        rename.findViewById<EditText>(R.id.txt_input)!!.setText("Offer")
        StartFlow.tap(rename.getButton(DialogInterface.BUTTON_POSITIVE))
        DocsJobSteps.run()
        // Checked on disk: the root's entries, sorted.
        assertEquals(listOf("Bills", "Offer"), DocumentsOnDisk.names())

        // Move into the folder: the picker lists the new folder.
        StartFlow.tap(DocsJobSteps.options(main, files, "Offer").findViewById<View>(R.id.moveTo))
        DocsJobSteps.run()
        // The folder picker is the dialog tagged progress, and its rows are TextViews showing
        // folder names.
        val picker = DocsJobSteps.dialog(main, "progress").dialog!!.findViewById<RecyclerView>(R.id.recycler)
        // Each row is laid out before it is read, so every folder is found even on the small
        // screen.
        val folders = (0 until picker.adapter!!.itemCount).map { DocsJobSteps.row(picker, it) as TextView }
        StartFlow.tap(folders.first { it.text == "Bills" })
        // (copied into the folder, then removed where it was)
        DocsJobSteps.waitFor { File(bills, "Offer").exists() && DocumentsOnDisk.names() == listOf("Bills") }
        assertEquals(listOf("Bills"), DocumentsOnDisk.names())
        // The pages arrive in the folder intact.
        assertEquals(listOf("1.jpg", "2.jpg"), DocsJobSteps.pages(File(bills, "Offer")))

        // The folder opens in the Files tab, then goes with the document in it.
        files = DocsJobSteps.filesList(main)
        // Tapping a folder row opens it in place; the tab read again lists only the folder's
        // content.
        StartFlow.tap(DocsJobSteps.row(files, "Bills"))
        DocsJobSteps.run()
        assertEquals(listOf("Offer"), DocsJobSteps.names(DocsJobSteps.filesList(main)))
        // Back leaves the folder for the storage root.
        main.onBackPressedDispatcher.onBackPressed()
        DocsJobSteps.run()
        // Back in the storage root, a new scan goes there again.
        assertEquals(DocsJobSteps.root().absolutePath, main.getRoot2())
        files = DocsJobSteps.filesList(main)
        StartFlow.tap(DocsJobSteps.options(main, files, "Bills").findViewById<View>(R.id.btnDelete))
        DocsJobSteps.run()
        // Deleting asks for confirmation in the dialog tagged delete_file.
        StartFlow.tap((DocsJobSteps.dialog(main, "delete_file").dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        DocsJobSteps.run()
        assertFalse(bills.exists())
        // On an empty list names returns an empty list at once, because all over no positions
        // holds.
        assertEquals(emptyList<String>(), DocsJobSteps.names(DocsJobSteps.filesList(main)))
    }

    @Test
    fun aLockedDocumentOpensOnlyWithItsPasswordUntilUnlocked() {
        val doc = DocsJobSteps.document("Passport", 2)
        val main = DocsJobSteps.toMain()
        val home = DocsJobSteps.homeList(main)

        // The lock is set through the row's menu in Home's own list.
        StartFlow.tap(DocsJobSteps.options(main, home, "Passport").findViewById<View>(R.id.btnLock))
        DocsJobSteps.run()
        val setPassword = DocsJobSteps.dialog(main, "set_password").requireView()
        setPassword.findViewById<EditText>(R.id.passwordEditText).setText("1234")
        setPassword.findViewById<EditText>(R.id.confirmEditText).setText("1234")
        StartFlow.tap(setPassword.findViewById<View>(R.id.setPassBtn))
        // PasswordStore is keyed by the document folder's absolute path.
        DocsJobSteps.waitFor { PasswordStore.hasPassword(doc.absolutePath) }
        assertTrue(PasswordStore.hasPassword(doc.absolutePath))

        StartFlow.tap(DocsJobSteps.row(home, "Passport"))
        val pages = StartFlow.next() as DocumentsActivity
        val ask = DocsJobSteps.dialog(pages, "pass_dialog").dialog!!
        // The wrong password 4321 must leave the dialog open, with an error on passwordInput.
        ask.findViewById<EditText>(R.id.passwordEditText).setText("4321")
        StartFlow.tap(ask.findViewById<View>(R.id.setPassBtn))
        DocsJobSteps.waitFor { ask.findViewById<TextInputLayout>(R.id.passwordInput).error != null }
        assertTrue(ask.isShowing)
        ask.findViewById<EditText>(R.id.passwordEditText).setText("1234")
        StartFlow.tap(ask.findViewById<View>(R.id.setPassBtn))
        // With 1234 the dialog closes and the pages load.
        DocsJobSteps.waitFor { !ask.isShowing }
        // Two pages and the add-pages cell.
        assertEquals(3, pages.findViewById<RecyclerView>(R.id.images_recycler).adapter!!.itemCount)
        // Finishing the pages screen returns to main for the unlock step.
        pages.finish()

        // Unlock: the menu asks for the password once more, then the lock is gone.
        val lock = DocsJobSteps.options(main, home, "Passport").findViewById<TextView>(R.id.btnLock)
        // A locked document's menu shows Unlock in the same btnLock view.
        assertEquals(main.getString(R.string.str_unlock), lock.text.toString())
        StartFlow.tap(lock)
        DocsJobSteps.run()
        val remove = DocsJobSteps.dialog(main, "pass_dialog").dialog!!
        remove.findViewById<EditText>(R.id.passwordEditText).setText("1234")
        StartFlow.tap(remove.findViewById<View>(R.id.setPassBtn))
        // The lock counts as gone once PasswordStore no longer has the path.
        DocsJobSteps.waitFor { !PasswordStore.hasPassword(doc.absolutePath) }
        assertFalse(PasswordStore.hasPassword(doc.absolutePath))
    }

    /** The device's print spooler (absent under Robolectric) takes the print job here. */
    @Implements(PrintManager::class)
    class PrintSpooler {
        /**
         * Takes the place of PrintManager.print while this shadow is active: the adapter is kept
         * and no job is returned.
         */
        @Implementation
        fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            adapter = documentAdapter
            return null
        }

        companion object {
            /**
             * Kept in the companion so the test can read what the shadow received; nothing here
             * clears it between tests.
             */
            var adapter: PrintDocumentAdapter? = null
        }
    }

    /**
     * The shadow is active only for this test.
     */
    @Test
    @Config(shadows = [PrintSpooler::class])
    fun printingHandsTheDocumentsPagesAsOnePdfToThePrintService() {
        DocsJobSteps.document("Receipt", 2)
        val main = DocsJobSteps.toMain()
        StartFlow.tap(DocsJobSteps.row(DocsJobSteps.homeList(main), "Receipt"))
        val pages = StartFlow.next() as DocumentsActivity
        // The more menu opens a bottom sheet that holds the print button.
        StartFlow.menu(pages, "item_more")
        DocsJobSteps.run()
        StartFlow.tap(DocsJobSteps.dialog(pages, "Modal Bottom Sheet").requireView().findViewById<View>(R.id.btnPrint))
        // Polls until PrintSpooler holds an adapter, which shows that print was reached.
        DocsJobSteps.waitFor { PrintSpooler.adapter != null }

        // The print service writes the job to its own file.
        val out = File(pages.cacheDir, "spooled.pdf")
        // The file is created if missing and opened write-only, as a print service's output would
        // be.
        val fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY)
        var written = false
        // All pages are asked for. onWriteFinished sets written, and the assert only passes if it
        // ran before onWrite returned, since nothing waits in between.
        PrintSpooler.adapter!!.onWrite(arrayOf(PageRange.ALL_PAGES), fd, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
            override fun onWriteFinished(pages: Array<out PageRange>?) { written = true }
        })
        // Closed before the file is read back.
        fd.close()
        assertTrue(written)
        // The PDF has one page per page of the document: two.
        PDDocument.load(out).use { assertEquals(2, it.numberOfPages) }
    }

    private object DocumentsOnDisk {
        /**
         * All entries in the storage root, folders and documents alike, sorted.
         */
        fun names() = DocsJobSteps.root().list()!!.sorted()
    }
}
