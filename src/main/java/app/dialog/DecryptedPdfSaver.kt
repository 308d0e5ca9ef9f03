/*
 * Re-saves the PDF at outputFile using the password stored for sourcePath, and returns without
 * touching the file when no password is stored. The file is parsed fully into memory first, then
 * flagged to drop its security, passed with the password to PdfImageWriter.protect, and written
 * back. If parsing fails, both the scratch buffer and the input stream are closed before the
 * exception propagates.
 */
package app.dialog

import com.tom_roush.pdfbox.io.IOUtils
import app.convert.PdfImageWriter
import app.main.PasswordStore
import com.tom_roush.pdfbox.io.RandomAccessBufferedFileInputStream
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.io.ScratchFile
import com.tom_roush.pdfbox.pdfparser.PDFParser

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DecryptedPdfSaver(
    val sourcePath: String?,
    val outputFile: File,
) {
    fun save() {
        // The !! throws when sourcePath is null.
        val password = PasswordStore.getPassword(sourcePath!!) ?: return

        // The file is opened without a password and written back in place
        val memorySettings = MemoryUsageSetting.setupMainMemoryOnly(-1L)
        val fileInput = RandomAccessBufferedFileInputStream(outputFile)
        val document = try {
            val scratch = ScratchFile(memorySettings)
            try {
                val parser = PDFParser(fileInput, "", scratch)
                parser.parse()
                parser.pdDocument
            } catch (e: IOException) {
                IOUtils.closeQuietly(scratch)
                throw e
            }
        } catch (e: IOException) {
            IOUtils.closeQuietly(fileInput)
            throw e
        }
        val writer = PdfImageWriter(document)
        document.isAllSecurityToBeRemoved = true
        writer.protect(password)
        val outputStream = FileOutputStream(outputFile)
        document.save(BufferedOutputStream(outputStream))
        document.close()
    }
}
