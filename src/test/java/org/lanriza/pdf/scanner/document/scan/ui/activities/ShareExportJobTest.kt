/*
 * Robolectric tests that drive the document screen's share sheet and check what it writes to disk
 * and hands to the system chooser. Each test sets up state such as a password, a purchase or a
 * prior share, opens a document, and taps through the sheet. Most tests then wait for the chooser
 * launch through sharedIntent. They reload the written PDF with PDFBox or decode the exported
 * JPEGs to check page count, encryption, quality, or the lower-right mark counted by marked. Tests
 * that share twice sleep just over a second between the two shares.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import app.main.PasswordStore
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

/** Job 7: share or export a document as PDF or as images, with the unpaid user's gates. */
@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareExportJobTest {

    /**
     * A getter, so each use asks Robolectric for the application of the test that is currently
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Dark pixels in the lower right part of a white page (where the free version's mark goes). */
    private fun marked(page: Bitmap): Int {
        // Samples every second pixel in both directions over the lower-right quarter: a 600x800
        // page gives 300x400 pixels, which is 150x200 = 30,000 samples.
        var count = 0
        for (y in page.height / 2 until page.height step 2) for (x in page.width / 2 until page.width step 2) {
            // Only the red channel is read, so black or gray marks count as dark while white
            // background does not.
            if (Color.red(page.getPixel(x, y)) < 200) count++
        }
        return count
    }

    /** The document screen's share button: the share sheet. */
    private fun openShareSheet(docs: DocumentsActivity): DialogFragment {
        StartFlow.click(docs, "fab_share")
        // The sheet is found by its fragment tag, and callers reach its controls through
        // requireView.
        return PdfJobSteps.dialog(docs, "Modal Preview Bottom Sheet")
    }

    /** What the program hands to the system's chooser once the share is written. */
    private fun sharedIntent(): Intent? {
        // peekNextStartedActivity waits without consuming the launch, so the next line can still
        // take it from the queue.
        PdfJobSteps.waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // Unwraps EXTRA_INTENT to return the inner share intent rather than the chooser itself;
        // this is null when the chooser carries none.
        return shadowOf(app).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT)
    }

    @Test
    fun sharesADocumentAsAWatermarkedPdfAndAsImages() {
        PdfJobSteps.document("Report", 2)
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Report")

        // Tab 0 (PDF) is selected when the sheet opens.
        val sheet = openShareSheet(docs)
        // The remove-watermark row is shown to a user without a purchase.
        assertEquals(View.VISIBLE, PdfJobSteps.view(sheet.requireView(), "remove_watermark_box").visibility)
        StartFlow.tap(PdfJobSteps.view(sheet.requireView(), "btn_save"))
        val send = sharedIntent()!!
        assertEquals("application/pdf", send.type)
        // The PDF is expected under Documents, in a folder named after the app string, named after
        // the document.
        val pdf = File(File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_name)), "Report.pdf")
        PDDocument.load(pdf).use { document ->
            assertEquals(2, document.numberOfPages)
            for (page in document.pages) {
                // single() fails the test unless each page holds exactly one image XObject.
                val image = page.resources.xObjectNames.map { page.resources.getXObject(it) }
                    .filterIsInstance<PDImageXObject>().single().image
                assertTrue("an unpaid user's page carries the mark", marked(image) > 10)
            }
        }

        // A second share (the sheet ignores taps within a second of the last one) as images.
        Thread.sleep(1100)
        // This is the second opening of the sheet, after the sleep above.
        val images = openShareSheet(docs)
        (PdfJobSteps.view(images.requireView(), "tab_layout") as TabLayout).getTabAt(1)!!.select()
        PdfJobSteps.run()
        StartFlow.tap(PdfJobSteps.view(images.requireView(), "btn_save"))
        val sendImages = sharedIntent()!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sendImages.action)
        // The image export goes under Downloads instead, one JPEG per page, numbered from 1.
        val folder = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name))
        // The listing is sorted because File.list returns names in no fixed order.
        assertEquals(listOf("Report_1.jpg", "Report_2.jpg"), folder.list()!!.sorted())
        assertTrue(marked(BitmapFactory.decodeFile(File(folder, "Report_1.jpg").path)) > 10)
    }

    @Test
    fun aLockedDocumentIsSharedAsAPdfThatOpensWithItsPassword() {
        val doc = PdfJobSteps.document("Deed", 2)
        // The key is the lower-cased absolute path, using Locale.ROOT. commit() writes
        // synchronously, so the entry exists before the document is opened.
        PasswordStore.preferences.value.edit().putString(doc.absolutePath.lowercase(Locale.ROOT), "1234").commit()
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Deed")
        // Opening the locked document shows pass_dialog. The test enters the stored password and
        // waits for the dialog to close before sharing.
        val ask = PdfJobSteps.dialog(docs, "pass_dialog").dialog!!
        ask.findViewById<EditText>(R.id.passwordEditText).setText("1234")
        StartFlow.tap(ask.findViewById<View>(R.id.setPassBtn))
        PdfJobSteps.waitFor { !ask.isShowing }
        StartFlow.tap(PdfJobSteps.view(openShareSheet(docs).requireView(), "btn_save"))
        assertNotNull(sharedIntent())
        val pdf = File(File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_name)), "Deed.pdf")
        PDDocument.load(pdf, "1234").use { document ->
            assertEquals(128, document.encryption.length)
            assertFalse("the password also opened it as owner", document.currentAccessPermission.isOwnerPermission)
            assertEquals(2, document.numberOfPages)
            // Index 1 is the second page, since getPage counts from zero.
            val page = document.getPage(1)
            assertNotNull(page.resources.xObjectNames.map { page.resources.getXObject(it) }
                .filterIsInstance<PDImageXObject>().single().image)
        }
    }

    @Test
    fun theSliderAtItsLowestStepSharesTheCoarsestPages() {
        // Seed 1 makes the photo the same on every run.
        val random = java.util.Random(1)
        val blocks = IntArray(150 * 200) { Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) }
        // Each of the 150x200 random colors fills a 4x4 block. For index 2405, the row is 2405/600
        // = 4 and the column is 2405%600 = 5, which gives blocks[1*150 + 1].
        val source = Bitmap.createBitmap(IntArray(600 * 800) { blocks[it / 2400 * 150 + it % 600 / 4] }, 600, 800, Bitmap.Config.ARGB_8888)
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Photo").apply { mkdirs() }
        // Saved at JPEG quality 100 into a Pictures folder whose name matches the one passed to
        // openDocument.
        File(dir, "1.jpg").outputStream().use { source.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Photo")
        val pdf = File(File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_name)), "Photo.pdf")
        // How far the shared page's upper half (away from the mark) strays from the photo.
        fun sharedError(progress: Int): Long {
            val sheet = openShareSheet(docs)
            val slider = PdfJobSteps.view(sheet.requireView(), "slider") as SeekBar
            // Setting progress in code does not call onStopTrackingTouch, so the test fires it
            // itself, as a finger being lifted would.
            slider.progress = progress
            shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
            StartFlow.tap(PdfJobSteps.view(sheet.requireView(), "btn_save"))
            assertNotNull(sharedIntent())
            PDDocument.load(pdf).use { document ->
                val page = document.getPage(0)
                val image = page.resources.xObjectNames.map { page.resources.getXObject(it) }
                    .filterIsInstance<PDImageXObject>().single().image
                var error = 0L
                // Sums red-channel differences over the upper 400 rows, away from the mark. The
                // shared image must be at least 600x400, or getPixel throws.
                for (y in 0 until 400) for (x in 0 until 600) error += Math.abs(Color.red(image.getPixel(x, y)) - Color.red(source.getPixel(x, y)))
                return error
            }
        }
        // 80 is the reference setting, and the second share must stray further from the photo at
        // 20.
        val normal = sharedError(80)
        Thread.sleep(1100)
        assertTrue("below 40 the pages are shared finer than at 80", sharedError(20) > normal)
    }

    @Test
    fun pastTheDailyFreePagesTheLimitDialogShowsInsteadOfASecondShare() {
        // This first share of 3 pages stays within the 5 free pages a day.
        PdfJobSteps.document("Ledger", 3)
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Ledger")
        StartFlow.tap(PdfJobSteps.view(openShareSheet(docs).requireView(), "btn_save"))
        assertNotNull(sharedIntent())

        // 3 pages shared of the 5 free ones a day: 3 more reach the limit.
        Thread.sleep(1100)
        // Another 3 pages would bring the day's total to 6, which is over the 5 free ones.
        StartFlow.tap(PdfJobSteps.view(openShareSheet(docs).requireView(), "btn_save"))
        PdfJobSteps.run(500)
        // The limit dialog must be attached to the activity by its tag.
        assertNotNull(docs.supportFragmentManager.findFragmentByTag("share_limit_dialog"))
        // generateSequence drains every started activity until the queue returns null, and none of
        // them may be a chooser.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun removeWatermarkAndBestQualityOpenThePaywallForAnUnpaidUser() {
        PdfJobSteps.document("Memo", 1)
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Memo")
        val sheet = openShareSheet(docs)

        StartFlow.tap(PdfJobSteps.view(sheet.requireView(), "removeWatermarkSwitch"))
        // The switch launches an activity whose open_paywall_from extra names the watermark gate.
        assertEquals("watermark", shadowOf(app).nextStartedActivity.getStringExtra("open_paywall_from"))

        // The quality slider let go at 95: best quality is for subscribers.
        val slider = PdfJobSteps.view(sheet.requireView(), "slider") as SeekBar
        slider.progress = 95
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        PdfJobSteps.run()
        // Letting go at 95 opens the paywall as best_quality and moves the slider back to 80.
        assertEquals("best_quality", shadowOf(app).nextStartedActivity.getStringExtra("open_paywall_from"))
        assertEquals(80, slider.progress)
        PdfJobSteps.run()
        // After the queued work runs, the sheet is no longer attached.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aPaidUserSharesPastTheFreePagesWithoutTheMark() {
        // A purchase JSON with purchaseState 0 and acknowledged true, given to onPurchasesUpdated
        // with an OK result as the billing library would deliver it.
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"sub_year_39.99",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        BillingManager(app).onPurchasesUpdated(ok, mutableListOf(Purchase(json, "signature")))
        // Six pages exceed the daily free five, yet the paid share still goes through.
        PdfJobSteps.document("Manual", 6)
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Manual")
        val sheet = openShareSheet(docs)
        // A paying user does not see the remove-watermark row at all.
        assertEquals(View.GONE, PdfJobSteps.view(sheet.requireView(), "remove_watermark_box").visibility)
        StartFlow.tap(PdfJobSteps.view(sheet.requireView(), "btn_save"))
        assertNotNull(sharedIntent())
        val pdf = File(File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_name)), "Manual.pdf")
        PDDocument.load(pdf).use { document ->
            assertEquals(6, document.numberOfPages)
            val page = document.getPage(0)
            val image = page.resources.xObjectNames.map { page.resources.getXObject(it) }
                .filterIsInstance<PDImageXObject>().single().image
            // No dark samples at all may appear in the lower-right quarter of the first page.
            assertEquals(0, marked(image))
        }
    }
}
