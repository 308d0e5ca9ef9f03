/*
 * Builds a PDF from bitmaps, one page per image, and can encrypt it with a user password. addImage
 * adds a page built by BitmapPage and draws the bitmap onto it as a JPEG. The public protect
 * builds a standard protection policy, and the private overload installs a matching security
 * handler on the same document instance.
 */
package app.convert

import android.graphics.Bitmap
import android.util.Log
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import holder.BitmapPage
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream.AppendMode
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.encryption.SecurityHandlerFactory
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.encryption.PDEncryption

class PdfImageWriter constructor(val document: PDDocument = PDDocument()) {

    fun addImage(bitmap: Bitmap) {
        val page = BitmapPage(bitmap).page as PDPage

        document.addPage(page)

        // APPEND with compression adds a compressed stream after any content the page already has.
        val contentStream = PDPageContentStream(document, page, AppendMode.APPEND, true)

        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 80 trades size for fidelity. The image is drawn at the page origin at its
            // own size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            val imageBytes = byteArrayOutputStream.toByteArray()
            val ximage = JPEGFactory.createFromByteArray(document, imageBytes)
            contentStream.drawImage(ximage, 0f, 0f)
        } catch (e: Exception) {
            // A failure here is only printed. The page stays in the document without the image,
            // and the stream is still closed below.
            e.printStackTrace()
        }
        contentStream.close()
    }

    fun protect(newPass: String) {
        // Printing is always denied. Content extraction is denied unless this permission object is
        // read-only.
        val spm = AccessPermission().apply { setCanPrint(false); if (!isReadOnly) { setCanExtractContent(false) } }
        // The owner password is a random one of its own, so opening with newPass keeps the
        // restrictions above.
        protect(StandardProtectionPolicy(newPass, newPass, spm).apply {
            ownerPassword = UUID.randomUUID().toString()
            userPassword = newPass
            permissions = spm
            // Encryption uses a 128-bit key, with newPass as the only password a user opens the
            // file with.
            encryptionKeyLength = 128
        })
    }

    private fun protect(policy: StandardProtectionPolicy) {
        val avd = this.document
        // protect needs encryption kept, so a pending remove-all-security request is cancelled
        // with a warning.
        if (avd.isAllSecurityToBeRemoved) {
            Log.w("PdfBox-Android", "do not call setAllSecurityToBeRemoved(true) before calling protect(), as protect() implies setAllSecurityToBeRemoved(false)")
            avd.isAllSecurityToBeRemoved = false
        }
        val encryptionDictionary = avd.document.trailer
        val dictionary = encryptionDictionary?.getDictionaryObject(COSName.ENCRYPT)
        // A fresh encryption dictionary is set only when the trailer has no Encrypt dictionary.
        // Otherwise the existing one receives the new handler.
        if (dictionary !is COSDictionary) {
            avd.setEncryptionDictionary(PDEncryption())
        }
        // The factory returns null when no handler is registered for the policy's type, which
        // surfaces here as an IOException.
        val securityHandler = SecurityHandlerFactory.INSTANCE.newSecurityHandlerForPolicy(policy)
            ?: throw IOException("No security handler for policy $policy")
        avd.encryption.securityHandler = securityHandler
    }
}
