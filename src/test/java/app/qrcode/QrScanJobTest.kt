/*
 * Generates a QR code picture with ZXing, feeds it to the QR tool's camera and checks the result
 * screen. A link shows the browse button, which opens it. Plain text hides that button but can be
 * copied. Each scan restarts the tool from the same main screen.
 */
package app.qrcode

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfJobSteps
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanResultActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ProgramTestRunner
import start.StartFlow

/** Job 4: Tools -> QR code; the camera sees a QR code and the result screen shows its value. */
@RunWith(ProgramTestRunner::class)
class QrScanJobTest {

    /** A QR code of [text] as a PNG the camera stand-in shows. */
    private fun qrImage(text: String): File {
        // A 400x400 bit matrix in which true marks a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        // Dark modules become black (0) and light ones white (0xffffff), in a plain RGB image.
        for (y in 0 until 400) for (x in 0 until 400) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xffffff)
        // Written to a new temporary PNG whose file is returned.
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(image, "png", it) }
    }

    private fun scan(main: FragmentActivity, text: String): QRScanResultActivity {
        // Set before the tool opens, so the scanner's camera reads this picture.
        System.setProperty("camerax.image", qrImage(text).path)
        PdfJobSteps.tapTool(main, "qrCode")
        val scanner = StartFlow.next() as QRScanActivity
        // A longer wait, since the result screen opens only after the code is decoded.
        val result = StartFlow.next(20000) as QRScanResultActivity
        // The scanner closes itself once it hands on the result.
        assertEquals(true, scanner.isFinishing)
        return result
    }

    @Test
    fun qrCodesOfALinkAndOfTextGiveTheirValues() {
        // Granted beforehand so no permission request interrupts the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = StartFlow.toMain() as FragmentActivity

        val link = scan(main, "https://example.org/menu")
        assertEquals("https://example.org/menu", link.binding.scanResult.text.toString())
        // A URL value shows the browse button.
        assertEquals(View.VISIBLE, link.binding.browse.visibility)
        StartFlow.tap(link.binding.browse)
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Browse opens the value as a VIEW intent.
        assertEquals("https://example.org/menu", browser.dataString)

        // A second scan from the same main screen.
        val text = scan(main, "Table 12, two coffees")
        assertEquals("Table 12, two coffees", text.binding.scanResult.text.toString())
        // plain text offers no browser
        assertEquals(View.GONE, text.binding.browse.visibility)
        StartFlow.tap(text.binding.copy)
        val clipboard = text.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the value on the clipboard as the first clip item.
        assertEquals("Table 12, two coffees", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
