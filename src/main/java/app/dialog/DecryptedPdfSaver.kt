package app.dialog

import com.tom_roush.pdfbox.io.IOUtils as StreamUtils
import app.convert.PdfImageWriter
import app.main.PasswordStore
import com.tom_roush.pdfbox.io.RandomAccessBufferedFileInputStream as FileSource
import com.tom_roush.pdfbox.io.MemoryUsageSetting as MemorySettings
import com.tom_roush.pdfbox.io.ScratchFile as ScratchBuffer
import com.tom_roush.pdfbox.pdfparser.PDFParser as PdfParser

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DecryptedPdfSaver(
    val sourcePath: String?,
    val outputFile: File,
) {
    fun save() {
        // Does nothing when no password is stored for sourcePath. A null sourcePath throws
        // instead.
        val password = PasswordStore.getPassword(sourcePath!!) ?: return

        // The file is opened without a password and written back in place
        val memorySettings = MemorySettings.setupMainMemoryOnly(-1L)
        val fileInput = FileSource(outputFile)
        // On a parse failure, scratch and then fileInput are closed before rethrowing. On success
        // the document keeps them until close().
        val document = try {
            val scratch = ScratchBuffer(memorySettings)
            try {
                val parser = PdfParser(fileInput, "", scratch)
                parser.parse()
                parser.pdDocument
            } catch (e: IOException) {
                StreamUtils.closeQuietly(scratch)
                throw e
            }
        } catch (e: IOException) {
            StreamUtils.closeQuietly(fileInput)
            throw e
        }
        val writer = PdfImageWriter(document)
        document.isAllSecurityToBeRemoved = true
        writer.protect(password)
        // Opening this stream truncates outputFile, which is the same file that was parsed.
        val outputStream = FileOutputStream(outputFile)
        document.save(BufferedOutputStream(outputStream))
        document.close()
    }
}
