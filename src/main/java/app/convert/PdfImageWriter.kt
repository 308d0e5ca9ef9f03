package app.convert

import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.internal.ads.lv
import cos.PdfDictionary
import cos.PdfName
import holder.BitmapPage
import image.PdfImageFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import pdf.AppendMode
import pdf.PdfContentStream
import pdf.PdfDocument
import pdf.PdfPage
import security.SecurityHandlerRegistry
import security.SecurityPolicy
import type3.PdfObjectWrapper

class PdfImageWriter constructor(val document: PdfDocument = PdfDocument()) {

    /**
     * Each bitmap becomes its own page, drawn from a JPEG made at quality 80.
     */
    fun addImage(bitmap: Bitmap) {
        val page = BitmapPage(bitmap).page as PdfPage

        document.addPage(page)

        val contentStream = PdfContentStream(document, page, AppendMode.APPEND)

        // If encoding or drawing fails, the page stays in the document with nothing drawn, and the
        // stream is still closed.
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            val imageBytes = byteArrayOutputStream.toByteArray()
            val ximage = PdfImageFactory.fromBytes(document, imageBytes)
            contentStream.drawImage(ximage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        contentStream.close()
    }

    fun protect(newPass: String) {
        val spm = lv().apply { c(3, false); if (!b) { c(5, false) } }
        // The owner and user passwords are set to the same value.
        protect(SecurityPolicy().apply {
            ownerPassword = newPass
            userPassword = newPass
            permissions = spm
        })
    }

    private fun protect(policy: SecurityPolicy) {
        val avd = this.document
        // protect() needs the remove-all-security flag off, so a set flag is cleared here with a
        // warning.
        if (avd.allSecurityToBeRemoved) {
            Log.w("PdfBox-Android", "do not call setAllSecurityToBeRemoved(true) before calling protect(), as protect() implies setAllSecurityToBeRemoved(false)")
            avd.allSecurityToBeRemoved = false
        }
        val encryptionDictionary = avd.cosDocument.trailer
        val dictionary = encryptionDictionary?.getDictionaryObject(PdfName.ENCRYPT)
        // New encryption info is created only when the trailer has no Encrypt dictionary. An
        // existing one is kept.
        if (dictionary !is PdfDictionary) {
            avd.encryptionInfo = PdfObjectWrapper()
        }
        // The handler is chosen by the policy's class. If none is registered, an IOException is
        // thrown and no handler is set.
        val handlerClass = SecurityHandlerRegistry.INSTANCE.policyHandlers[SecurityPolicy::class.java] as Class<*>?
        val securityHandler = (if (handlerClass == null) null else SecurityHandlerRegistry.newHandler(
            handlerClass,
            arrayOf<Class<*>>(SecurityPolicy::class.java),
            arrayOf<Any>(policy)
        )) ?: throw IOException("No security handler for policy $policy")
        avd.encryption().securityHandler = securityHandler
    }
}
