package app.dialog

import app.bridge.StreamUtils
import app.convert.PdfImageWriter
import app.main.PasswordStore
import app.pdf.io.FileSource
import app.pdf.io.MemorySettings
import app.pdf.io.ScratchBuffer
import app.pdf.parser.PdfParser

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
        val memorySettings = MemorySettings(false, -1L)
        val fileInput = FileSource(outputFile)
        // On a parse failure, scratch and then fileInput are closed before rethrowing. On success
        // the document keeps them until close().
        val document = try {
            val scratch = ScratchBuffer(memorySettings)
            try {
                val parser = PdfParser(fileInput, "", scratch)
                parser.parse()
                parser.getDocument()
            } catch (e: IOException) {
                StreamUtils.closeQuietly(scratch)
                throw e
            }
        } catch (e: IOException) {
            StreamUtils.closeQuietly(fileInput)
            throw e
        }
        val writer = PdfImageWriter(document)
        document.editing = true
        writer.setPassword(password)
        // Opening this stream truncates outputFile, which is the same file that was parsed.
        val outputStream = FileOutputStream(outputFile)
        document.save(BufferedOutputStream(outputStream))
        document.close()
    }
}
