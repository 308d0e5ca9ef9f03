/*
 * Renders image files into a PDF through the compressor, then saves that document into an
 * in-memory byte stream, returning null when an IOException is thrown.
 */
package app.convert

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class ExportStreamLambda(
    private val exporter: WatermarkedImageCompressor,
    private val images: List<File>,
    private val quality: Int
) {
    /**
     * No listener is passed, so no start or progress callbacks fire.
     */
    suspend fun export(): ByteArrayOutputStream? {
        var baos: ByteArrayOutputStream?
        val pdf = exporter.compressImages(images, quality, listener = null)
        try {
            baos = ByteArrayOutputStream()
            pdf.document.save(baos)
            pdf.document.close()
        } catch (e: IOException) {
            baos = null
            e.printStackTrace()
        }
        return baos
    }
}
