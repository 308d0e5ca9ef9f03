// Stand-in for ML Kit's InputImage (the served one needs ML Kit's runtime, which Play services' providers start): the image the recognizer stand-ins read.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image
import android.net.Uri
import java.io.IOException

class InputImage private constructor(
    private val bitmap: Bitmap?,
    private val image: Image?,
    val rotationDegrees: Int
) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, null, rotationDegrees)

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(null, image, rotationDegrees)

        @JvmStatic
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val bitmap = context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
            return InputImage(bitmap ?: throw IOException("Can not read $imageUri"), null, 0)
        }
    }

    /** The image's grey levels, one byte a pixel, row after row. */
    fun toGrey(): GreyImage {
        bitmap?.let { return it.toGrey() }
        val plane = image!!.planes[0]
        val buffer = plane.buffer.duplicate().apply { rewind() }
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        if (image.format == ImageFormat.JPEG) return BitmapFactory.decodeByteArray(bytes, 0, bytes.size).toGrey()
        // YUV: the first plane holds the luma
        val pixels = ByteArray(image.width * image.height)
        for (y in 0 until image.height) {
            for (x in 0 until image.width) {
                pixels[y * image.width + x] = bytes[y * plane.rowStride + x * plane.pixelStride]
            }
        }
        return GreyImage(image.width, image.height, pixels)
    }

    private fun Bitmap.toGrey(): GreyImage {
        val argb = IntArray(width * height)
        getPixels(argb, 0, width, 0, 0, width, height)
        val pixels = ByteArray(argb.size) { i ->
            val c = argb[i]
            ((((c shr 16) and 0xff) * 299 + ((c shr 8) and 0xff) * 587 + (c and 0xff) * 114) / 1000).toByte()
        }
        return GreyImage(width, height, pixels)
    }

    class GreyImage(val width: Int, val height: Int, val pixels: ByteArray) {
        /** The image as a binary PGM file, which Tesseract reads. */
        fun toPgm(): ByteArray = "P5\n$width $height\n255\n".toByteArray() + pixels
    }
}
