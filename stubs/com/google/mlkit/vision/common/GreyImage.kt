// Stand-in helper for the ML Kit recognizers (Play services absent here): an InputImage's grey levels.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat

/** One byte a pixel, row after row. */
class GreyImage(val width: Int, val height: Int, val pixels: ByteArray) {

    /** The image as a binary PGM file, which Tesseract reads. */
    fun toPgm(): ByteArray = "P5\n$width $height\n255\n".toByteArray() + pixels
}

fun InputImage.toGrey(): GreyImage {
    bitmapInternal?.let { return it.toGrey() }
    mediaImage?.let { image ->
        val plane = image.planes[0]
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
    // NV21 / YV12 buffers start with the luma plane
    val buffer = byteBuffer!!.duplicate().apply { rewind() }
    val pixels = ByteArray(width * height).also { buffer.get(it) }
    return GreyImage(width, height, pixels)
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
