// Stand-in for ML Kit's TextRecognition (its recognizer needs Play services): reads text with the `tesseract` command.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import java.io.File
import java.nio.ByteBuffer

object TextRecognition {

    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = TesseractRecognizer()
}

private class TesseractRecognizer : TextRecognizer {

    override fun process(image: InputImage): Task<Text> = try {
        Tasks.forResult(Text(recognize(image), emptyList<Text.TextBlock>()))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun recognize(image: InputImage): String {
        val file = File.createTempFile("ocr", ".pgm")
        try {
            file.writeBytes(image.toGrey().toPgm())
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val text = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0) throw IllegalStateException("tesseract failed")
            return text.trim()
        } finally {
            file.delete()
        }
    }

    override fun process(image: MlImage): Task<Text> = throw UnsupportedOperationException()
    override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
    override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
    override fun process(image: Image, rotation: Int, matrix: Matrix) = process(image, rotation)
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Nothing =
        throw UnsupportedOperationException()
    override fun getDetectorType() = Detector.TYPE_TEXT_RECOGNITION
    override fun getOptionalFeatures() = arrayOf<Feature>()
    override fun close() {}
}
